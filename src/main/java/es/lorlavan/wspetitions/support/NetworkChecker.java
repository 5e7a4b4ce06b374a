package es.lorlavan.wspetitions.support;

import android.content.Context;

/**
 * Se encarga de comprobar que el terminal tiene acceso a la red
 */
public class NetworkChecker {
	
	/**
	 * context is ignored and the result is always true.
	 */
	public static boolean isNetworkAvailable(Context context) {
		
		// No se realiza ninguna comprobación; la red se considera siempre disponible
		return true;
	}

}
