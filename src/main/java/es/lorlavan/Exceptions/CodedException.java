package es.lorlavan.Exceptions;

/**
 * Excepción que permite informar del código de error al mensaje
 * devuelto
 *
 */
public class CodedException extends Exception {
	
    /**
     * Starts equal to getMessage(), but the setters can change errorMsg and errorCode on their own
     * afterwards.
     */
    String errorMsg = null;
    String errorCode = null;
	
    /**
     * Copies e's stack trace rather than setting e as the cause, and prints the trace as soon as
     * it is built, so the error is logged even when caught.
     */
    public CodedException(Exception e,String message, String errorCode) {
    	this(message,errorCode);
    	setStackTrace(e.getStackTrace());
    	this.printStackTrace();
    }
	
    public CodedException(String message, String errorCode) {
        super(message);
        this.setErrorCode(errorCode);
        this.setErrorMsg(message);
    }

    /**
     * Getter for property errorMsg.
     * @return Value of property errorMsg.
     */
    public java.lang.String getErrorMsg() {
        return this.errorMsg;
    }
    
    /**
     * Setter for property errorMsg.
     * @param errorMsg New value of property errorMsg.
     */
    public void setErrorMsg(java.lang.String errorMsg) {
        this.errorMsg = errorMsg;
    }
    
    /**
     * Getter for property errorCode.
     * @return Value of property errorCode.
     */
    public java.lang.String getErrorCode() {
        return this.errorCode;
    }
    
    /**
     * Setter for property errorCode.
     * @param errorCode New value of property errorCode.
     */
    public void setErrorCode(java.lang.String errorCode) {
        this.errorCode = errorCode;
    }

    
}
