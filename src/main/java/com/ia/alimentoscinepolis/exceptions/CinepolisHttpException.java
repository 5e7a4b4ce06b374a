/*
 * Checked subtype of CinepolisException that carries an HTTP response code along with the message
 * and an optional cause, readable through getResponseCode.
 */
package com.ia.alimentoscinepolis.exceptions;

public class CinepolisHttpException extends CinepolisException {

    /**
     * Set once by each constructor; the two constructors that take no code store -1, which no HTTP
     * status uses, so callers can tell that no code was given.
     */
    private final int responseCode;

    public CinepolisHttpException(String detailMessage) {
        super(detailMessage);
        responseCode = -1;
    }

    public CinepolisHttpException(String detailMessage, int errorCode) {
        super(detailMessage);
        responseCode = errorCode;
    }

    public CinepolisHttpException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        responseCode = -1;
    }

    public CinepolisHttpException(String detailMessage, Throwable throwable, int errorCode) {
        super(detailMessage, throwable);
        responseCode = errorCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
