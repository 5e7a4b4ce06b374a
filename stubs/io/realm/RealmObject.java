// Stand-in for Realm (no registry serves a JVM copy): base of the stored classes; a stored copy knows its table.
package io.realm;

import java.util.List;

public abstract class RealmObject implements RealmModel {

    /** The table holding this object, null while it is not stored. */
    transient List<RealmModel> table;
    transient Realm.Store store;

    /**
     * Removes this stored object; only inside a write transaction.
     */
    public final void deleteFromRealm() {
        if (table == null) {
            throw new IllegalStateException("Object is not stored in a Realm");
        }
        store.checkInTransaction();
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == this) {
                table.remove(i);
                break;
            }
        }
        table = null;
        store = null;
    }
}
