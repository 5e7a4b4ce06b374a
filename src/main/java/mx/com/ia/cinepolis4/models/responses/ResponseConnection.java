/*
 * Serializable holder pairing a response code and message with a payload that must itself be
 * Serializable.
 */
package mx.com.ia.cinepolis4.models.responses;

import java.io.Serializable;

public class ResponseConnection implements Serializable {

    public String responseMessage;
    public Serializable objectResponse;
    public int responseCode;

}
