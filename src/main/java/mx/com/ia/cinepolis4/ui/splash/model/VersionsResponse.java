/*
 * Extends BaseBean with one public string field, minimum.
 */
package mx.com.ia.cinepolis4.ui.splash.model;

import mx.com.ia.cinepolis4.models.BaseBean;

public class VersionsResponse extends BaseBean {

    public String minimum;

}
