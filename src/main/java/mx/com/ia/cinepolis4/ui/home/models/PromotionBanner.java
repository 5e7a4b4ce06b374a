/*
 * Public-field bean for one promotion banner: type, image, name and action strings.
 */
package mx.com.ia.cinepolis4.ui.home.models;

import mx.com.ia.cinepolis4.models.BaseBean;

public class PromotionBanner extends BaseBean {
    public String type;
    public String image;
    public String name;
    public String action;
}
