package es.lorlavan.Exceptions;

/**
 * Indica que no hay conexión de red disponible.
 */
public class NetworkUnavailableException extends Exception{

	// Empty constructor
	public NetworkUnavailableException(){
		// Thrown unchecked from HttpPetitionClient.post, so callers must catch it without any
		// throws clause telling them to.
		super();
	}
	
}
