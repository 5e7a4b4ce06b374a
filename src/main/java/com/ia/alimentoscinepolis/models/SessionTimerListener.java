/*
 * Callbacks for ending, cancelling and refreshing a session, plus the SESSION_INTENT constant 100.
 */
package com.ia.alimentoscinepolis.models;

public interface SessionTimerListener {

    int SESSION_INTENT = 100;

    void onSessionEnd();
    void cancelSession();
    void refreshSession();
}
