/*
 * Opens and closes a Realm file with ModelModule. open must come before close, because close uses
 * the instance that open stored.
 */
package com.ia.alimentoscinepolis.realm;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmMigrationNeededException;

public class ProductsRealmHelper {

    private static final String REALM_NAME = "yelmo.alimentos.realm";

    private Realm realm;
    private final RealmConfiguration realmConfig = new RealmConfiguration.Builder()
            .name(REALM_NAME)
            .modules(new ModelModule())
            .build();

    public void open() {
        try {
            realm = Realm.getInstance(realmConfig);
        } catch (RealmMigrationNeededException ex) {
            // On a schema mismatch the whole file is deleted and reopened empty, so all stored
            // data is lost rather than migrated.
            Realm.deleteRealm(realmConfig);
            realm = Realm.getInstance(realmConfig);
        }
    }

    public void close() {
        realm.close();
    }
}
