/*
 * CinepolisException that also records an HTTP response code; the constructors without an
 * errorCode store -1, so -1 reads as no code given.
 */
package mx.com.ia.cinepolis4.exception;

public class CinepolisHttpException extends CinepolisException {

    /**
     * Final and set in every constructor, to -1 when the caller supplied none.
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
