/*
 * Checked exception with the same code-carrying shape as CinepolisHttpException, but it extends
 * CinepolisException directly, so a catch for either type does not catch the other.
 */
package com.ia.alimentoscinepolis.exceptions;

public class CinepolisUnknownHttpException extends CinepolisException {

    /**
     * Holds -1 when the constructor is given no code, otherwise the code passed in.
     */
    private final int responseCode;

    public CinepolisUnknownHttpException(String detailMessage) {
        super(detailMessage);
        responseCode = -1;
    }

    public CinepolisUnknownHttpException(String detailMessage, int errorCode) {
        super(detailMessage);
        responseCode = errorCode;
    }

    public CinepolisUnknownHttpException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
        responseCode = -1;
    }

    public CinepolisUnknownHttpException(String detailMessage, Throwable throwable, int errorCode) {
        super(detailMessage, throwable);
        responseCode = errorCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
