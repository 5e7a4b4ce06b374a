// Stand-in for Realm (no registry serves a JVM copy): sort order of a query.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
