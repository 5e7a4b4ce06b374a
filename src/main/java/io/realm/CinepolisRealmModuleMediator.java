/*
 * Routes each schema, creation, insert, copy and JSON operation for three model classes
 * (RealmSeatSelected, Boleto and Transaction) to the matching static method on that class's proxy
 * type. Methods that receive a Class run checkClass first and then pick a proxy through the same
 * three-way if-chain. Methods that receive an object work out its model class from its runtime
 * type: for a proxy instance the superclass is used, otherwise its own class. Any class outside
 * the three reaches getMissingProxyClassException and is thrown. A new model class therefore needs
 * a branch added in every method and an entry in MODEL_CLASSES.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mx.com.ia.cinepolis4.ui.boletos.model.Boleto;
import mx.com.ia.cinepolis4.ui.boletos.model.RealmSeatSelected;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

import org.json.JSONException;
import org.json.JSONObject;

@RealmModule
class CinepolisRealmModuleMediator extends RealmProxyMediator {

    /**
     * The fixed set of the three model classes this mediator can route. It is wrapped as
     * unmodifiable, so callers of getModelClasses cannot add or remove entries. Its HashSet
     * iteration order is not defined.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(RealmSeatSelected.class);
        modelClasses.add(Boleto.class);
        modelClasses.add(Transaction.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Creates the table for one model class by calling that proxy's initTable with the given
     * SharedRealm.
     */
    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        checkClass(clazz);

        if (clazz.equals(RealmSeatSelected.class)) {
            return RealmSeatSelectedRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(Boleto.class)) {
            return BoletoRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(Transaction.class)) {
            return TransactionRealmProxy.initTable(sharedRealm);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds the RealmObjectSchema for one model class by delegating to the proxy's own
     * createRealmObjectSchema.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        checkClass(clazz);

        if (clazz.equals(RealmSeatSelected.class)) {
            return RealmSeatSelectedRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Boleto.class)) {
            return BoletoRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(Transaction.class)) {
            return TransactionRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Checks an existing table against the proxy's expected layout, passing allowExtraColumns
     * through unchanged, and returns the ColumnInfo the proxy builds.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        checkClass(clazz);

        if (clazz.equals(RealmSeatSelected.class)) {
            return RealmSeatSelectedRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Boleto.class)) {
            return BoletoRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(Transaction.class)) {
            return TransactionRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(RealmSeatSelected.class)) {
            return RealmSeatSelectedRealmProxy.getFieldNames();
        } else if (clazz.equals(Boleto.class)) {
            return BoletoRealmProxy.getFieldNames();
        } else if (clazz.equals(Transaction.class)) {
            return TransactionRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(RealmSeatSelected.class)) {
            return RealmSeatSelectedRealmProxy.getTableName();
        } else if (clazz.equals(Boleto.class)) {
            return BoletoRealmProxy.getTableName();
        } else if (clazz.equals(Transaction.class)) {
            return TransactionRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an empty proxy bound to an existing row. Realm, row and column data do not reach the
     * constructor as arguments; they go through the thread-local objectContext.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is set before the proxy is constructed so that the constructor can read it.
        // The finally block clears it even when checkClass or the missing-class branch throws, so
        // stale row data never carries over to the next instance built on this thread.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(RealmSeatSelected.class)) {
                return clazz.cast(new RealmSeatSelectedRealmProxy());
            } else if (clazz.equals(Boleto.class)) {
                return clazz.cast(new BoletoRealmProxy());
            } else if (clazz.equals(Transaction.class)) {
                return clazz.cast(new TransactionRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    /**
     * Returns the same shared unmodifiable set on every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Resolves the model class from the object itself. For example, a managed Boleto is a
     * BoletoRealmProxy whose superclass is Boleto, so the Boleto branch runs; a plain new Boleto()
     * is not a proxy and matches by its own class. A null obj fails the instanceof test and then
     * throws NullPointerException at getClass. The update flag and the cache go to the proxy
     * unchanged.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy) ?
                (Class<E>) obj.getClass().getSuperclass() : (Class<E>) obj.getClass();

        if (clazz.equals(RealmSeatSelected.class)) {
            return clazz.cast(RealmSeatSelectedRealmProxy.copyOrUpdate(realm, (RealmSeatSelected) obj, update, cache));
        } else if (clazz.equals(Boleto.class)) {
            return clazz.cast(BoletoRealmProxy.copyOrUpdate(realm, (Boleto) obj, update, cache));
        } else if (clazz.equals(Transaction.class)) {
            return clazz.cast(TransactionRealmProxy.copyOrUpdate(realm, (Transaction) obj, update, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object. The caller's cache map goes to the proxy, so several calls can share the
     * same object-to-Long entries.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ?
                (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

        if (clazz.equals(RealmSeatSelected.class)) {
            RealmSeatSelectedRealmProxy.insert(realm, (RealmSeatSelected) object, cache);
        } else if (clazz.equals(Boleto.class)) {
            BoletoRealmProxy.insert(realm, (Boleto) object, cache);
        } else if (clazz.equals(Transaction.class)) {
            TransactionRealmProxy.insert(realm, (Transaction) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert that uses the first element's class for the whole collection. An empty
     * collection does nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is sized to the collection and shared by the first insert and the bulk call
        // that follows it.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  For the first element we can be sure that the list is not empty.
            //  We need to insert the first element to get the correct Realm.Class object and
            //  to cache some data.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ?
                    (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            if (clazz.equals(RealmSeatSelected.class)) {
                RealmSeatSelectedRealmProxy.insert(realm, (RealmSeatSelected) object, cache);
            } else if (clazz.equals(Boleto.class)) {
                BoletoRealmProxy.insert(realm, (Boleto) object, cache);
            } else if (clazz.equals(Transaction.class)) {
                TransactionRealmProxy.insert(realm, (Transaction) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // The iterator-based proxy insert runs only when elements remain after the first.
            // Example: for three Boleto objects, the first goes through
            // BoletoRealmProxy.insert(realm, object, cache) and the other two go through
            // BoletoRealmProxy.insert(realm, iterator, cache). Every remaining element goes to the
            // same proxy as the first.
            if (iterator.hasNext()) {
                if (clazz.equals(RealmSeatSelected.class)) {
                    RealmSeatSelectedRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Boleto.class)) {
                    BoletoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Transaction.class)) {
                    TransactionRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Single-object insertOrUpdate. It resolves the class the same way as insert, with no
     * checkClass call, and passes the caller's cache through.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (obj instanceof RealmObjectProxy) ?
                (Class<RealmModel>) obj.getClass().getSuperclass() : (Class<RealmModel>) obj.getClass();

        if (clazz.equals(RealmSeatSelected.class)) {
            RealmSeatSelectedRealmProxy.insertOrUpdate(realm, (RealmSeatSelected) obj, cache);
        } else if (clazz.equals(Boleto.class)) {
            BoletoRealmProxy.insertOrUpdate(realm, (Boleto) obj, cache);
        } else if (clazz.equals(Transaction.class)) {
            TransactionRealmProxy.insertOrUpdate(realm, (Transaction) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insertOrUpdate. Like the bulk insert, it handles the first element alone, then passes
     * the rest as an iterator to the proxy chosen by that first element. An empty collection does
     * nothing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  For the first element we can be sure that the list is not empty.
            //  We need to insert the first element to get the correct Realm.Class object and
            //  to cache some data.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (object instanceof RealmObjectProxy) ?
                    (Class<RealmModel>) object.getClass().getSuperclass() : (Class<RealmModel>) object.getClass();

            if (clazz.equals(RealmSeatSelected.class)) {
                RealmSeatSelectedRealmProxy.insertOrUpdate(realm, (RealmSeatSelected) object, cache);
            } else if (clazz.equals(Boleto.class)) {
                BoletoRealmProxy.insertOrUpdate(realm, (Boleto) object, cache);
            } else if (clazz.equals(Transaction.class)) {
                TransactionRealmProxy.insertOrUpdate(realm, (Transaction) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            if (iterator.hasNext()) {
                if (clazz.equals(RealmSeatSelected.class)) {
                    RealmSeatSelectedRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Boleto.class)) {
                    BoletoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Transaction.class)) {
                    TransactionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates an object from a JSONObject through the proxy. The update flag passes
     * straight through, and JSONException from the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) throws JSONException {
        checkClass(clazz);

        if (clazz.equals(RealmSeatSelected.class)) {
            return clazz.cast(RealmSeatSelectedRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Boleto.class)) {
            return clazz.cast(BoletoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Transaction.class)) {
            return clazz.cast(TransactionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object by reading from a JsonReader stream through the proxy. IOException from
     * reading propagates.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) throws IOException {
        checkClass(clazz);

        if (clazz.equals(RealmSeatSelected.class)) {
            return clazz.cast(RealmSeatSelectedRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Boleto.class)) {
            return clazz.cast(BoletoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Transaction.class)) {
            return clazz.cast(TransactionRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Unlike copyOrUpdate, this takes the superclass without an instanceof check, so realmObject
     * must be a proxy instance. A plain model object's superclass matches none of the branches and
     * reaches the missing-class exception. Each proxy copy starts at depth 0 and is bounded by
     * maxDepth.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(RealmSeatSelected.class)) {
            return clazz.cast(RealmSeatSelectedRealmProxy.createDetachedCopy((RealmSeatSelected) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Boleto.class)) {
            return clazz.cast(BoletoRealmProxy.createDetachedCopy((Boleto) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Transaction.class)) {
            return clazz.cast(TransactionRealmProxy.createDetachedCopy((Transaction) realmObject, 0, maxDepth, cache));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns the constant true; nothing here computes it.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
