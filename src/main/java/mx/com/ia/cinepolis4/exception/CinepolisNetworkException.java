/*
 * CinepolisException subtype that SelectSeatsInteractor uses to wrap an IOException, keeping it as
 * the cause.
 */
package mx.com.ia.cinepolis4.exception;

public class CinepolisNetworkException extends CinepolisException {
    public CinepolisNetworkException(String detailMessage) {
        super(detailMessage);
    }

    public CinepolisNetworkException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
