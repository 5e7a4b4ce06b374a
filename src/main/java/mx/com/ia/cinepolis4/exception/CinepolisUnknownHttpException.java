/*
 * Carries an HTTP response code, or -1 from the constructors that take none, just like
 * CinepolisHttpException.
 */
package mx.com.ia.cinepolis4.exception;

/**
 * Extends CinepolisException directly, not CinepolisHttpException, so a catch or instanceof test
 * for CinepolisHttpException does not match it.
 */
public class CinepolisUnknownHttpException extends CinepolisException {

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
