// Stand-in for the Uber rides SDK (no registry serves it): a session made from a configuration.
package com.uber.sdk.rides.client;

public class ServerTokenSession {

    public ServerTokenSession(SessionConfiguration configuration) {
    }
}
