package es.lorlavan.Exceptions;

/**
 * Problema en la comunicación HTTP.
 */
public class HttpRequestException extends Exception{

	// Empty constructor
	public HttpRequestException(){
		// Thrown from HttpPetitionClient.post on encoding or transport failure.
		super();
	}
}
