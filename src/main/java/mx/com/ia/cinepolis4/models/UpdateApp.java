/*
 * Carries six public strings that Gson fills from the keys title, description, ok_button,
 * no_button, url_app and limit_date; the date stays unparsed text.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

public class UpdateApp extends BaseBean {
    @SerializedName("title")
    public String titleMessage;
    @SerializedName("description")
    public String descriptionMessage;
    @SerializedName("ok_button")
    public String okButton;
    @SerializedName("no_button")
    public String noButton;
    @SerializedName("url_app")
    public String urlApp;
    @SerializedName ("limit_date")
    public String limitDate;
}
