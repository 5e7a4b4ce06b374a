/*
 * Mutable holder that JsonParser fills with the HTTP status code, a remote status code and a
 * status message.
 */
package es.lorlavan.wspetitions.support;

/**
 * Encapsula la información sobre el estado de la respuesta 
 */
public class ResponseStatus {
	
	private int statusCode = 0;
	/**
	 * Keeps -1 when a 200 response has no status_code header; for a non-200 response, JsonParser
	 * copies the HTTP code here.
	 */
	private int remoteStatusCode = -1;
	private String statusMsg = "";

	public String getStatusMsg() {
		return statusMsg;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	} 

	public void setStatusMsg(String statusMsg) {
		this.statusMsg = statusMsg;
	}

	public void setRemoteStatusCode(int remoteStatusCode) {
		this.remoteStatusCode = remoteStatusCode;
	}
	
	

}
