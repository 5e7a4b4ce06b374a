/*
 * Folio response type that adds nothing of its own to BaseBean.
 */
package mx.com.ia.cinepolis4.ui.folio.models;

import mx.com.ia.cinepolis4.models.BaseBean;

public class FolioResponse extends BaseBean {

}
