/*
 * Read-only profile record filled by Gson from five snake_case keys; there are no setters, and a
 * key missing from the JSON leaves its getter returning null.
 */
package mx.com.ia.cinepolis4.models;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in member's profile.
 */
public class ProfileResponse extends BaseBean {

    @SerializedName("email")
    private String email;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("card_number")
    private String cardNumber;

    /**
     * A string as sent by the service; fetching any image it points to is up to the caller.
     */
    @SerializedName("profile_picture")
    private String profilePicture;

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getProfilePicture() {
        return profilePicture;
    }
}
