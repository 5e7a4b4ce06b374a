package mx.com.ia.cinepolis4.ui.base.geolocation;

import mx.com.ia.cinepolis4.models.BaseBean;

/**
 * Presentation model of the geolocation activities. They keep their state in the activity, so it
 * carries no fields.
 */
public class BaseGeolocationModel extends BaseBean {
}
