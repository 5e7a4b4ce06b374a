/*
 * Wraps one public UpdateApp field named update_app, null until set.
 */
package mx.com.ia.cinepolis4.models.responses;

import mx.com.ia.cinepolis4.models.BaseBean;
import mx.com.ia.cinepolis4.models.UpdateApp;

public class UpdateResponse extends BaseBean {

    public UpdateApp update_app;
}
