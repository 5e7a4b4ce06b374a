/*
 * Checked base exception of the app's error family, carrying a message and optionally the
 * underlying cause.
 */
package mx.com.ia.cinepolis4.exception;

public class CinepolisException extends Exception {
    public CinepolisException(String detailMessage) {
        super(detailMessage);
    }

    public CinepolisException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
