package es.lorlavan.Exceptions;

/**
 * Indica que no hay conexión de red disponible.
 */
public class NetworkUnavailableException extends Exception{

	// Empty constructor
	public NetworkUnavailableException(){
		// Thrown from HttpPetitionClient.post when no network is available.
		super();
	}
	
}
