package mx.com.ia.cinepolis4.utils;

/**
 * The food module's ParseUtil under the app's package; all its methods are inherited.
 */
public class ParseUtil extends com.ia.alimentoscinepolis.utils.ParseUtil {
}
