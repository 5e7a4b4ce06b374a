package es.lorlavan.Exceptions;

/**
 * Problema en la comunicación HTTP.
 */
public class HttpRequestException extends Exception{

	// Empty constructor
	public HttpRequestException(){
		// Thrown unchecked from HttpPetitionClient.post on encoding or transport failure, so it is
		// not declared anywhere.
		super();
	}
}
