// Stand-in for Realm (no registry serves a JVM copy): a stored schema that differs from the code's; the in-memory store has none to differ.
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String path, String message) {
        super(message + " (" + path + ")");
    }
}
