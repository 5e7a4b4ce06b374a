/*
 * A Gson bean for account creation with setters only. The caller fills each field and Gson
 * serializes them under the snake_case keys. No format checks are made, so birth_date, phone and
 * card_number are sent exactly as given, and any field left unset is null.
 */
package mx.com.ia.cinepolis4.ui.socialconnect.models;

import com.google.gson.annotations.SerializedName;
import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Body of the sign-up call.
 */
public class SignupRequest extends BaseBean {

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("birth_date")
    private String birthDate;

    @SerializedName("password")
    private String password;

    /**
     * Nothing here requires a card number; if setCardNumber is never called, the field stays null.
     */
    @SerializedName("card_number")
    private String cardNumber;

    @SerializedName("phone")
    private String phone;

    @SerializedName("country_code")
    private String countryCode;

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
