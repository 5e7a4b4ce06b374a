package mx.com.ia.cinepolis4.realm;

import io.realm.annotations.RealmModule;

/**
 * Listado de RealmObject que se incluyen en la BD
 */
@RealmModule(allClasses = true)
public class CinepolisRealmModule {
}
