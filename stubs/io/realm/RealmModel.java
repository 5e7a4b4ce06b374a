// Stand-in for Realm (no registry serves a JVM copy): the type every stored class has.
package io.realm;

public interface RealmModel {
}
