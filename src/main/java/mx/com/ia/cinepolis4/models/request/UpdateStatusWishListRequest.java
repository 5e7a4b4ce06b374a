/*
 * Request body with a boolean already-seen flag and a country code for a wish-list status update;
 * the flag is false unless set.
 */
package mx.com.ia.cinepolis4.models.request;

import mx.com.ia.cinepolis4.models.BaseBean;

public class UpdateStatusWishListRequest extends BaseBean {

    private boolean already_seen;
    private String country_code;

    public boolean isAlready_seen() {
        return already_seen;
    }

    public void setAlready_seen(boolean already_seen) {
        this.already_seen = already_seen;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }
}
