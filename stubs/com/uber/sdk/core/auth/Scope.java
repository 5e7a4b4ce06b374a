// Stand-in for the Uber rides SDK (no registry serves it): an access scope.
package com.uber.sdk.core.auth;

public enum Scope {
    RIDE_WIDGETS
}
