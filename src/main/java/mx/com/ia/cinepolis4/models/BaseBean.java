package mx.com.ia.cinepolis4.models;

/**
 * The app's bean root: the food module's BaseBean under the name the app's imports use.
 */
public class BaseBean extends com.ia.alimentoscinepolis.base.BaseBean {
}
