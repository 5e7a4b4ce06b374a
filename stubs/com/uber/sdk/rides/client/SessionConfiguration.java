// Stand-in for the Uber rides SDK (no registry serves it): the client id and scopes of a session.
package com.uber.sdk.rides.client;

import com.uber.sdk.core.auth.Scope;

import java.util.Collection;

public class SessionConfiguration {

    private SessionConfiguration() {
    }

    public static class Builder {

        public Builder setClientId(String clientId) {
            return this;
        }

        public Builder setScopes(Collection<Scope> scopes) {
            return this;
        }

        public SessionConfiguration build() {
            return new SessionConfiguration();
        }
    }
}
