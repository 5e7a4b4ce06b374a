/*
 * Public-field bean holding a single image string, nested in promotions responses.
 */
package mx.com.ia.cinepolis4.ui.home.models;

import mx.com.ia.cinepolis4.models.BaseBean;

public class Routes extends BaseBean {
    public String image;
}
