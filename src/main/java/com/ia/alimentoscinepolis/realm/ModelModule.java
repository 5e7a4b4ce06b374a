/*
 * Realm module that registers every Realm model class in this library; both realm helpers build
 * their configurations with it.
 */
package com.ia.alimentoscinepolis.realm;

import io.realm.annotations.RealmModule;

@RealmModule(library = true, allClasses = true)
public class ModelModule {
}
