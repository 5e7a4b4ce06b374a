/*
 * Request body for validating an annual pass: a country code that Gson serializes under
 * "country_code", plus the pass itself under its field name "pass".
 */
package mx.com.ia.cinepolis4.ui.paseanual.models;

import com.google.gson.annotations.SerializedName;

import mx.com.ia.cinepolis4.models.BaseBean;

public class ValidaPaseAnualRequest extends BaseBean {

    @SerializedName("country_code")
    private String countryCode;

    private PaseAnual pass;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public PaseAnual getPass() { return pass; }

    public void setPass(PaseAnual pass) { this.pass = pass; }
}
