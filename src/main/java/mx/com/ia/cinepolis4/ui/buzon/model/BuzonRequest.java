/*
 * Holds the fields of one user message together with the sending device's type, OS version and app
 * version, as a plain Serializable bean. Gson reads and writes each field under the snake_case key
 * in its SerializedName annotation, so the JSON keys stay fixed even if a Java field is renamed.
 * Callers fill it through the setters, and there is no validation or required order.
 */
package mx.com.ia.cinepolis4.ui.buzon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field defaults to null, except userPhoneNumber, which defaults to 0 and is serialized as
 * that number when never set.
 */
public class BuzonRequest implements Serializable{

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("cinema")
    private String cinema;

    @SerializedName("comment_type")
    private String commentType;

    @SerializedName("service_type")
    private String serviceType;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("user_email")
    private String userEmail;

    /**
     * Stored as a long, so any leading zeros or a plus sign in an entered number cannot be kept. A
     * value like "0155..." becomes 155... once it is parsed into this field.
     */
    @SerializedName("user_phone_number")
    private long userPhoneNumber;

    @SerializedName("user_message")
    private String userMessage;

    @SerializedName("device_type")
    private String deviceType;

    /**
     * The JSON key keeps its mixed case exactly, and the server key must match it character for
     * character.
     */
    @SerializedName("device_SO_version")
    private String deviceSOVersion;

    @SerializedName("app_version")
    private String appVersion;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCinema() {
        return cinema;
    }

    public void setCinema(String cinema) {
        this.cinema = cinema;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public long getUserPhoneNumber() {
        return userPhoneNumber;
    }

    public void setUserPhoneNumber(long userPhoneNumber) {
        this.userPhoneNumber = userPhoneNumber;
    }

    public String getUserMessage() {
        return userMessage;
    }

    public void setUserMessage(String userMessage) {
        this.userMessage = userMessage;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceSOVersion() {
        return deviceSOVersion;
    }

    public void setDeviceSOVersion(String deviceSOVersion) {
        this.deviceSOVersion = deviceSOVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
