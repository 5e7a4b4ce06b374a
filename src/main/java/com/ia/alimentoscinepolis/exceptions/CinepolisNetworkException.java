/*
 * Checked subtype of CinepolisException for network failures; it adds nothing beyond passing the
 * message and the cause to the parent.
 */
package com.ia.alimentoscinepolis.exceptions;

public class CinepolisNetworkException extends CinepolisException {

    public CinepolisNetworkException(String detailMessage) {
        super(detailMessage);
    }

    public CinepolisNetworkException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
