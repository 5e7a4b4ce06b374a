/*
 * Holds one wish-list flag, false by default; its getter is is_in_wishlist(), not a bean-style
 * name.
 */
package mx.com.ia.cinepolis4.models.responses;

import mx.com.ia.cinepolis4.models.BaseBean;

public class VerifyMovieResponse extends BaseBean {

    private boolean is_in_wishlist;

    public boolean is_in_wishlist() {
        return is_in_wishlist;
    }

    public void setIs_in_wishlist(boolean is_in_wishlist) {
        this.is_in_wishlist = is_in_wishlist;
    }
}
