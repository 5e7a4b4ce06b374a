package es.lorlavan.Exceptions;

/**
 * Checked error raised by the hashing helpers when a digest algorithm or text encoding is
 * unavailable; computeSignature rewraps it as a CodedException.
 */
public class LorlavanException extends Exception {

	/**
     * Default constructor
     *
     */
    public LorlavanException(){
        super();
    }


     /**
     * Constructor que añade un mensaje al error.
     *
     * @param message String con el mensaje de error.
     */
    public LorlavanException(String message){
    	super(message);
    }

}
