// Stand-in for Realm (no registry serves a JVM copy): a to-many link is a plain list.
package io.realm;

import java.util.ArrayList;

public class RealmList<E extends RealmModel> extends ArrayList<E> {
}
