package es.lorlavan.Exceptions.utils;

import es.lorlavan.Exceptions.CodedException;

import java.io.Serializable;

/**
 * Encapsula la información de un error en un tratamiento,  proporcionado por
 * el SDK.
 */
public class IAErrReturnObject implements Serializable{

	private static final long serialVersionUID = 8978515468290182068L;
	
	String errorCode = null;
	
	String errorMsg = null;

	/**
	 * Copies only the code and message, so just two strings travel in the handler message; codedEx
	 * must not be null.
	 */
	public IAErrReturnObject(CodedException codedEx) {
		super();
		this.errorCode = codedEx.getErrorCode();
		this.errorMsg = codedEx.getErrorMsg();
	}

	
	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
	
}
