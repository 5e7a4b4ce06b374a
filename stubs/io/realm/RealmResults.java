// Stand-in for Realm (no registry serves a JVM copy): the stored objects a query matched, in order.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    RealmResults(Collection<E> rows) {
        super(rows);
    }
}
