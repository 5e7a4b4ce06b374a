// Stand-in for the Uber rides SDK (no registry serves it): the client id and scopes of a session.
package com.uber.sdk.rides.client;

import com.uber.sdk.core.auth.Scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SessionConfiguration {

    private final String clientId;
    private final List<Scope> scopes;

    private SessionConfiguration(String clientId, List<Scope> scopes) {
        this.clientId = clientId;
        this.scopes = Collections.unmodifiableList(scopes);
    }

    public String getClientId() {
        return clientId;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    public static class Builder {

        private String clientId;
        private final List<Scope> scopes = new ArrayList<>();

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setScopes(Collection<Scope> scopes) {
            this.scopes.clear();
            this.scopes.addAll(scopes);
            return this;
        }

        public SessionConfiguration build() {
            return new SessionConfiguration(clientId, new ArrayList<>(scopes));
        }
    }
}
