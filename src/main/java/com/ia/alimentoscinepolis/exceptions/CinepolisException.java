/*
 * Checked base exception for the app; both constructors pass the message, and the cause when
 * given, straight to Exception.
 */
package com.ia.alimentoscinepolis.exceptions;

public class CinepolisException extends Exception {

    public CinepolisException(String detailMessage) {
        super(detailMessage);
    }

    public CinepolisException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
