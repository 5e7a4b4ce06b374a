/*
 * Routes every schema, object-creation, copy, insert and JSON operation for eleven model classes
 * to static methods on the proxy class paired with each model. Each method first works out a model
 * class. It takes it either from the Class argument or, for object arguments, from the object's
 * class, using the superclass when the object is a RealmObjectProxy. It then walks an if/else
 * chain that compares that class with each model class by exact equality, and either calls the
 * matching proxy method or throws what getMissingProxyClassException returns. The only shared
 * state is the unmodifiable MODEL_CLASSES set, plus the object context in newInstance, which is
 * filled before a proxy is constructed and cleared afterwards, so adding a model class means
 * updating the set and every chain together.
 */
package io.realm;

import android.util.JsonReader;

import com.ia.alimentoscinepolis.models.realmobjects.CategoriaIngredienteRealm;
import com.ia.alimentoscinepolis.models.realmobjects.DatosEntregaRealm;
import com.ia.alimentoscinepolis.models.realmobjects.ExtraAlimentosRealm;
import com.ia.alimentoscinepolis.models.realmobjects.IngredienteRealm;
import com.ia.alimentoscinepolis.models.realmobjects.PedidoAlimentos;
import com.ia.alimentoscinepolis.models.realmobjects.ProductoRealm;
import com.ia.alimentoscinepolis.models.realmobjects.TamanioRealm;
import com.ia.alimentoscinepolis.models.realmobjects.compras.CompraRealm;
import com.ia.alimentoscinepolis.models.realmobjects.compras.ConsesionCompraRealm;
import com.ia.alimentoscinepolis.models.realmobjects.compras.TicketRealm;
import com.ia.alimentoscinepolis.models.realmobjects.favoriteproducts.FavoriteProductsRealm;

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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields, so each override's result depends only on its arguments and the static
 * set; every chain lists the same eleven classes in the same order as the static block.
 */
@RealmModule
class ModelModuleMediator extends RealmProxyMediator {

    /**
     * The eleven model classes this mediator dispatches for; it is exposed only through
     * getModelClasses as a read-only view, so callers cannot add or remove classes through it.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Filled in a local HashSet and published once at the end of the block, so the final field
        // is assigned exactly once; being a HashSet, iteration order does not follow the order of
        // the add calls.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>();
        modelClasses.add(ExtraAlimentosRealm.class);
        modelClasses.add(DatosEntregaRealm.class);
        modelClasses.add(IngredienteRealm.class);
        modelClasses.add(FavoriteProductsRealm.class);
        modelClasses.add(CompraRealm.class);
        modelClasses.add(PedidoAlimentos.class);
        modelClasses.add(CategoriaIngredienteRealm.class);
        modelClasses.add(ConsesionCompraRealm.class);
        modelClasses.add(TicketRealm.class);
        modelClasses.add(ProductoRealm.class);
        modelClasses.add(TamanioRealm.class);
        // unmodifiableSet wraps rather than copies, but the local set goes out of scope here, so
        // the view is the only remaining reference and the contents stay fixed after class
        // initialisation.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the table for one model class by calling its proxy's initTable with the given
     * SharedRealm. checkClass from the base class runs before any comparison, and the result is
     * returned unchanged.
     */
    @Override
    public Table createTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm) {
        checkClass(clazz);

        // Class.equals is identity for classes, so exactly one branch can match; a subclass of a
        // model class, or a proxy class passed directly, matches none and falls to the throw at
        // the end.
        if (clazz.equals(ExtraAlimentosRealm.class)) {
            return io.realm.ExtraAlimentosRealmRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return io.realm.DatosEntregaRealmRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(IngredienteRealm.class)) {
            return io.realm.IngredienteRealmRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(FavoriteProductsRealm.class)) {
            return io.realm.FavoriteProductsRealmRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(CompraRealm.class)) {
            return io.realm.CompraRealmRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return io.realm.PedidoAlimentosRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return io.realm.CategoriaIngredienteRealmRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return io.realm.ConsesionCompraRealmRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(TicketRealm.class)) {
            return io.realm.TicketRealmRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(ProductoRealm.class)) {
            return io.realm.ProductoRealmRealmProxy.initTable(sharedRealm);
        } else if (clazz.equals(TamanioRealm.class)) {
            return io.realm.TamanioRealmRealmProxy.initTable(sharedRealm);
        } else {
            // getMissingProxyClassException only builds the exception; this throw is what ends the
            // call for any class that none of the eleven branches matched, so the method never
            // returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Asks the proxy of the requested class to add or build its RealmObjectSchema inside the given
     * RealmSchema and returns that object; the chain is kept identical to createTable so both see
     * the same set of classes.
     */
    @Override
    public RealmObjectSchema createRealmObjectSchema(Class<? extends RealmModel> clazz, RealmSchema realmSchema) {
        // checkClass runs first here as in createTable, so an argument it rejects never reaches
        // the comparisons below.
        checkClass(clazz);

        if (clazz.equals(ExtraAlimentosRealm.class)) {
            return io.realm.ExtraAlimentosRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return io.realm.DatosEntregaRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(IngredienteRealm.class)) {
            return io.realm.IngredienteRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(FavoriteProductsRealm.class)) {
            return io.realm.FavoriteProductsRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CompraRealm.class)) {
            return io.realm.CompraRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return io.realm.PedidoAlimentosRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return io.realm.CategoriaIngredienteRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return io.realm.ConsesionCompraRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(TicketRealm.class)) {
            return io.realm.TicketRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(ProductoRealm.class)) {
            return io.realm.ProductoRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else if (clazz.equals(TamanioRealm.class)) {
            return io.realm.TamanioRealmRealmProxy.createRealmObjectSchema(realmSchema);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the ColumnInfo the proxy produces while checking the existing table for its class;
     * allowExtraColumns is forwarded as given, so whether extra columns are accepted is decided by
     * the proxy, not by this method.
     */
    @Override
    public ColumnInfo validateTable(Class<? extends RealmModel> clazz, SharedRealm sharedRealm, boolean allowExtraColumns) {
        checkClass(clazz);

        if (clazz.equals(ExtraAlimentosRealm.class)) {
            return io.realm.ExtraAlimentosRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return io.realm.DatosEntregaRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(IngredienteRealm.class)) {
            return io.realm.IngredienteRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(FavoriteProductsRealm.class)) {
            return io.realm.FavoriteProductsRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CompraRealm.class)) {
            return io.realm.CompraRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return io.realm.PedidoAlimentosRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return io.realm.CategoriaIngredienteRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return io.realm.ConsesionCompraRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(TicketRealm.class)) {
            return io.realm.TicketRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(ProductoRealm.class)) {
            return io.realm.ProductoRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else if (clazz.equals(TamanioRealm.class)) {
            // Like every other branch, the proxy call is the last step; nothing is done with the
            // ColumnInfo here beyond returning it.
            return io.realm.TamanioRealmRealmProxy.validateTable(sharedRealm, allowExtraColumns);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the proxy's list of field names as is; no copy is made here, so whether a caller may
     * change the list depends on what the proxy returns.
     */
    @Override
    public List<String> getFieldNames(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(ExtraAlimentosRealm.class)) {
            return io.realm.ExtraAlimentosRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return io.realm.DatosEntregaRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(IngredienteRealm.class)) {
            return io.realm.IngredienteRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(FavoriteProductsRealm.class)) {
            return io.realm.FavoriteProductsRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(CompraRealm.class)) {
            return io.realm.CompraRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return io.realm.PedidoAlimentosRealmProxy.getFieldNames();
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return io.realm.CategoriaIngredienteRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return io.realm.ConsesionCompraRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(TicketRealm.class)) {
            return io.realm.TicketRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(ProductoRealm.class)) {
            return io.realm.ProductoRealmRealmProxy.getFieldNames();
        } else if (clazz.equals(TamanioRealm.class)) {
            return io.realm.TamanioRealmRealmProxy.getFieldNames();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the proxy's table name for the model class; nothing is derived or cached in this
     * method, so each call asks the proxy again.
     */
    @Override
    public String getTableName(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(ExtraAlimentosRealm.class)) {
            return io.realm.ExtraAlimentosRealmRealmProxy.getTableName();
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return io.realm.DatosEntregaRealmRealmProxy.getTableName();
        } else if (clazz.equals(IngredienteRealm.class)) {
            return io.realm.IngredienteRealmRealmProxy.getTableName();
        } else if (clazz.equals(FavoriteProductsRealm.class)) {
            return io.realm.FavoriteProductsRealmRealmProxy.getTableName();
        } else if (clazz.equals(CompraRealm.class)) {
            return io.realm.CompraRealmRealmProxy.getTableName();
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return io.realm.PedidoAlimentosRealmProxy.getTableName();
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return io.realm.CategoriaIngredienteRealmRealmProxy.getTableName();
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return io.realm.ConsesionCompraRealmRealmProxy.getTableName();
        } else if (clazz.equals(TicketRealm.class)) {
            return io.realm.TicketRealmRealmProxy.getTableName();
        } else if (clazz.equals(ProductoRealm.class)) {
            return io.realm.ProductoRealmRealmProxy.getTableName();
        } else if (clazz.equals(TamanioRealm.class)) {
            return io.realm.TamanioRealmRealmProxy.getTableName();
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates a proxy object bound to an existing row. The proxy constructors take no arguments,
     * so the realm, row, column info, default-value flag and excluded fields are placed in the
     * shared object context just before construction and removed just after. Every step, including
     * checkClass, sits inside the try, so the finally block clears the context on every path,
     * whether a proxy is returned or an exception is thrown.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once and the same reference is cleared in finally, so set and
        // clear act on one object even if another call fetches the context in between.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast here; an argument that is not a BaseRealm
            // fails this cast with ClassCastException, and the finally block still runs clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass is placed after the context is filled, so a rejected class still leaves
            // through the finally block and the context is not left holding this call's values.
            checkClass(clazz);

            if (clazz.equals(ExtraAlimentosRealm.class)) {
                // clazz.cast checks the new proxy against the requested type at run time; it holds
                // because each proxy's superclass is its model class, the same relation
                // copyOrUpdate relies on when it reads getSuperclass.
                return clazz.cast(new io.realm.ExtraAlimentosRealmRealmProxy());
            } else if (clazz.equals(DatosEntregaRealm.class)) {
                return clazz.cast(new io.realm.DatosEntregaRealmRealmProxy());
            } else if (clazz.equals(IngredienteRealm.class)) {
                return clazz.cast(new io.realm.IngredienteRealmRealmProxy());
            } else if (clazz.equals(FavoriteProductsRealm.class)) {
                return clazz.cast(new io.realm.FavoriteProductsRealmRealmProxy());
            } else if (clazz.equals(CompraRealm.class)) {
                return clazz.cast(new io.realm.CompraRealmRealmProxy());
            } else if (clazz.equals(PedidoAlimentos.class)) {
                return clazz.cast(new io.realm.PedidoAlimentosRealmProxy());
            } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
                return clazz.cast(new io.realm.CategoriaIngredienteRealmRealmProxy());
            } else if (clazz.equals(ConsesionCompraRealm.class)) {
                return clazz.cast(new io.realm.ConsesionCompraRealmRealmProxy());
            } else if (clazz.equals(TicketRealm.class)) {
                return clazz.cast(new io.realm.TicketRealmRealmProxy());
            } else if (clazz.equals(ProductoRealm.class)) {
                return clazz.cast(new io.realm.ProductoRealmRealmProxy());
            } else if (clazz.equals(TamanioRealm.class)) {
                return clazz.cast(new io.realm.TamanioRealmRealmProxy());
            } else {
                // Reached for a class outside the eleven; the exception propagates after the
                // finally block has cleared the context.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Without this clear, the row and realm from this call would stay in the context and
            // could be seen by the next construction that does not set its own values.
            objectContext.clear();
        }
    }

    /**
     * Returns the same read-only view on every call; it reflects exactly the eleven classes added
     * in the static block.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies a standalone object into the realm, or updates the matching row when update is true,
     * through the proxy of its model class. No checkClass call is made; the class comes from the
     * object itself. For example, a TicketRealmRealmProxy instance resolves to TicketRealm.class
     * through getSuperclass, and a plain TicketRealm instance resolves to TicketRealm.class
     * directly. A null obj fails the instanceof test and then throws NullPointerException at
     * getClass.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The cast of obj to the model type on each branch cannot fail, because clazz equals
        // either obj's class or its direct superclass, and both are assignable to that model type.
        if (clazz.equals(ExtraAlimentosRealm.class)) {
            // The update flag and the cache map are passed through untouched, so the proxy shares
            // one cache across the whole object graph it copies.
            return clazz.cast(ExtraAlimentosRealmRealmProxy.copyOrUpdate(realm, (ExtraAlimentosRealm) obj, update, cache));
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return clazz.cast(DatosEntregaRealmRealmProxy.copyOrUpdate(realm, (DatosEntregaRealm) obj, update, cache));
        } else if (clazz.equals(IngredienteRealm.class)) {
            return clazz.cast(IngredienteRealmRealmProxy.copyOrUpdate(realm, (IngredienteRealm) obj, update, cache));
        } else if (clazz.equals(FavoriteProductsRealm.class)) {
            return clazz.cast(FavoriteProductsRealmRealmProxy.copyOrUpdate(realm, (FavoriteProductsRealm) obj, update, cache));
        } else if (clazz.equals(CompraRealm.class)) {
            return clazz.cast(CompraRealmRealmProxy.copyOrUpdate(realm, (CompraRealm) obj, update, cache));
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return clazz.cast(PedidoAlimentosRealmProxy.copyOrUpdate(realm, (PedidoAlimentos) obj, update, cache));
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return clazz.cast(CategoriaIngredienteRealmRealmProxy.copyOrUpdate(realm, (CategoriaIngredienteRealm) obj, update, cache));
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return clazz.cast(ConsesionCompraRealmRealmProxy.copyOrUpdate(realm, (ConsesionCompraRealm) obj, update, cache));
        } else if (clazz.equals(TicketRealm.class)) {
            return clazz.cast(TicketRealmRealmProxy.copyOrUpdate(realm, (TicketRealm) obj, update, cache));
        } else if (clazz.equals(ProductoRealm.class)) {
            return clazz.cast(ProductoRealmRealmProxy.copyOrUpdate(realm, (ProductoRealm) obj, update, cache));
        } else if (clazz.equals(TamanioRealm.class)) {
            return clazz.cast(TamanioRealmRealmProxy.copyOrUpdate(realm, (TamanioRealm) obj, update, cache));
        } else {
            // A user subclass of a model class that is not a proxy, say one extending TicketRealm,
            // keeps its own class here, matches no branch and throws.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object through its proxy's insert. The cache map is owned by the caller and
     * passed on as is; this method neither creates nor clears it, so several calls can share one
     * map.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Class resolution is the same as in copyOrUpdate; nothing is returned, so the proxy call
        // matters only for its effect on the realm and on the cache.
        if (clazz.equals(ExtraAlimentosRealm.class)) {
            ExtraAlimentosRealmRealmProxy.insert(realm, (ExtraAlimentosRealm) object, cache);
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            DatosEntregaRealmRealmProxy.insert(realm, (DatosEntregaRealm) object, cache);
        } else if (clazz.equals(IngredienteRealm.class)) {
            IngredienteRealmRealmProxy.insert(realm, (IngredienteRealm) object, cache);
        } else if (clazz.equals(FavoriteProductsRealm.class)) {
            FavoriteProductsRealmRealmProxy.insert(realm, (FavoriteProductsRealm) object, cache);
        } else if (clazz.equals(CompraRealm.class)) {
            CompraRealmRealmProxy.insert(realm, (CompraRealm) object, cache);
        } else if (clazz.equals(PedidoAlimentos.class)) {
            PedidoAlimentosRealmProxy.insert(realm, (PedidoAlimentos) object, cache);
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            CategoriaIngredienteRealmRealmProxy.insert(realm, (CategoriaIngredienteRealm) object, cache);
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            ConsesionCompraRealmRealmProxy.insert(realm, (ConsesionCompraRealm) object, cache);
        } else if (clazz.equals(TicketRealm.class)) {
            TicketRealmRealmProxy.insert(realm, (TicketRealm) object, cache);
        } else if (clazz.equals(ProductoRealm.class)) {
            ProductoRealmRealmProxy.insert(realm, (ProductoRealm) object, cache);
        } else if (clazz.equals(TamanioRealm.class)) {
            TamanioRealmRealmProxy.insert(realm, (TamanioRealm) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection using one proxy, chosen from the first element. A fresh cache map
     * sized to the collection is created per call and shared by both proxy calls below. An empty
     * collection makes no proxy call and returns without error. checkClass is not used, so a first
     * element of an unknown class reaches the throw.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sizing the map with objects.size() gives it room for one entry per element without
        // resizing; the map is local, so no cache entries outlive this call.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            //  For performance the first iteration will always verify the type of the object that we are inserting.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Example: for a list of three TicketRealm objects, the first is inserted here through
            // TicketRealmRealmProxy.insert with the single object, and the iterator is left
            // pointing at the second element.
            if (clazz.equals(ExtraAlimentosRealm.class)) {
                ExtraAlimentosRealmRealmProxy.insert(realm, (ExtraAlimentosRealm) object, cache);
            } else if (clazz.equals(DatosEntregaRealm.class)) {
                DatosEntregaRealmRealmProxy.insert(realm, (DatosEntregaRealm) object, cache);
            } else if (clazz.equals(IngredienteRealm.class)) {
                IngredienteRealmRealmProxy.insert(realm, (IngredienteRealm) object, cache);
            } else if (clazz.equals(FavoriteProductsRealm.class)) {
                FavoriteProductsRealmRealmProxy.insert(realm, (FavoriteProductsRealm) object, cache);
            } else if (clazz.equals(CompraRealm.class)) {
                CompraRealmRealmProxy.insert(realm, (CompraRealm) object, cache);
            } else if (clazz.equals(PedidoAlimentos.class)) {
                PedidoAlimentosRealmProxy.insert(realm, (PedidoAlimentos) object, cache);
            } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
                CategoriaIngredienteRealmRealmProxy.insert(realm, (CategoriaIngredienteRealm) object, cache);
            } else if (clazz.equals(ConsesionCompraRealm.class)) {
                ConsesionCompraRealmRealmProxy.insert(realm, (ConsesionCompraRealm) object, cache);
            } else if (clazz.equals(TicketRealm.class)) {
                TicketRealmRealmProxy.insert(realm, (TicketRealm) object, cache);
            } else if (clazz.equals(ProductoRealm.class)) {
                ProductoRealmRealmProxy.insert(realm, (ProductoRealm) object, cache);
            } else if (clazz.equals(TamanioRealm.class)) {
                TamanioRealmRealmProxy.insert(realm, (TamanioRealm) object, cache);
            } else {
                // Only the first element's class is checked against the chain; if it is unknown,
                // nothing from the collection has been written by this method before the throw.
                throw getMissingProxyClassException(clazz);
            }
            // Handling all remaining elements.
            if (iterator.hasNext()) {
                // The remaining elements are handed over as the same iterator rather than re-read
                // from the collection, so the first element is not sent twice; continuing the
                // example, TicketRealmRealmProxy.insert receives the iterator and the two elements
                // left in it. A one-element collection never reaches this chain.
                if (clazz.equals(ExtraAlimentosRealm.class)) {
                    // The cache passed here already holds whatever the first insert recorded,
                    // because it is the same map instance.
                    ExtraAlimentosRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DatosEntregaRealm.class)) {
                    DatosEntregaRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IngredienteRealm.class)) {
                    IngredienteRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FavoriteProductsRealm.class)) {
                    FavoriteProductsRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CompraRealm.class)) {
                    CompraRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PedidoAlimentos.class)) {
                    PedidoAlimentosRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
                    CategoriaIngredienteRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConsesionCompraRealm.class)) {
                    ConsesionCompraRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TicketRealm.class)) {
                    TicketRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProductoRealm.class)) {
                    ProductoRealmRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TamanioRealm.class)) {
                    TamanioRealmRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same dispatch as the single-object insert, but each branch calls the proxy's insertOrUpdate;
     * the caller's cache map is again forwarded without being created or cleared here.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // As in insert, the object's runtime class, or its superclass for a proxy, selects the
        // branch, so a plain object and a proxy of the same model class reach the same proxy
        // method.
        if (clazz.equals(ExtraAlimentosRealm.class)) {
            ExtraAlimentosRealmRealmProxy.insertOrUpdate(realm, (ExtraAlimentosRealm) obj, cache);
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            DatosEntregaRealmRealmProxy.insertOrUpdate(realm, (DatosEntregaRealm) obj, cache);
        } else if (clazz.equals(IngredienteRealm.class)) {
            IngredienteRealmRealmProxy.insertOrUpdate(realm, (IngredienteRealm) obj, cache);
        } else if (clazz.equals(FavoriteProductsRealm.class)) {
            FavoriteProductsRealmRealmProxy.insertOrUpdate(realm, (FavoriteProductsRealm) obj, cache);
        } else if (clazz.equals(CompraRealm.class)) {
            CompraRealmRealmProxy.insertOrUpdate(realm, (CompraRealm) obj, cache);
        } else if (clazz.equals(PedidoAlimentos.class)) {
            PedidoAlimentosRealmProxy.insertOrUpdate(realm, (PedidoAlimentos) obj, cache);
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            CategoriaIngredienteRealmRealmProxy.insertOrUpdate(realm, (CategoriaIngredienteRealm) obj, cache);
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            ConsesionCompraRealmRealmProxy.insertOrUpdate(realm, (ConsesionCompraRealm) obj, cache);
        } else if (clazz.equals(TicketRealm.class)) {
            TicketRealmRealmProxy.insertOrUpdate(realm, (TicketRealm) obj, cache);
        } else if (clazz.equals(ProductoRealm.class)) {
            ProductoRealmRealmProxy.insertOrUpdate(realm, (ProductoRealm) obj, cache);
        } else if (clazz.equals(TamanioRealm.class)) {
            TamanioRealmRealmProxy.insertOrUpdate(realm, (TamanioRealm) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Mirrors the collection insert step for step with insertOrUpdate in both chains: the first
     * element selects the proxy for every element, and one fresh cache map, created per call, is
     * shared by both calls.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything below, so no proxy is called and no exception is
        // thrown even though no class can be resolved.
        if (iterator.hasNext()) {
            //  For performance the first iteration will always verify the type of the object that we are inserting.
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Example: for two CompraRealm objects, the first goes through
            // CompraRealmRealmProxy.insertOrUpdate with the object, and the second through the
            // iterator-based overload below.
            if (clazz.equals(ExtraAlimentosRealm.class)) {
                ExtraAlimentosRealmRealmProxy.insertOrUpdate(realm, (ExtraAlimentosRealm) object, cache);
            } else if (clazz.equals(DatosEntregaRealm.class)) {
                DatosEntregaRealmRealmProxy.insertOrUpdate(realm, (DatosEntregaRealm) object, cache);
            } else if (clazz.equals(IngredienteRealm.class)) {
                IngredienteRealmRealmProxy.insertOrUpdate(realm, (IngredienteRealm) object, cache);
            } else if (clazz.equals(FavoriteProductsRealm.class)) {
                FavoriteProductsRealmRealmProxy.insertOrUpdate(realm, (FavoriteProductsRealm) object, cache);
            } else if (clazz.equals(CompraRealm.class)) {
                CompraRealmRealmProxy.insertOrUpdate(realm, (CompraRealm) object, cache);
            } else if (clazz.equals(PedidoAlimentos.class)) {
                PedidoAlimentosRealmProxy.insertOrUpdate(realm, (PedidoAlimentos) object, cache);
            } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
                CategoriaIngredienteRealmRealmProxy.insertOrUpdate(realm, (CategoriaIngredienteRealm) object, cache);
            } else if (clazz.equals(ConsesionCompraRealm.class)) {
                ConsesionCompraRealmRealmProxy.insertOrUpdate(realm, (ConsesionCompraRealm) object, cache);
            } else if (clazz.equals(TicketRealm.class)) {
                TicketRealmRealmProxy.insertOrUpdate(realm, (TicketRealm) object, cache);
            } else if (clazz.equals(ProductoRealm.class)) {
                ProductoRealmRealmProxy.insertOrUpdate(realm, (ProductoRealm) object, cache);
            } else if (clazz.equals(TamanioRealm.class)) {
                TamanioRealmRealmProxy.insertOrUpdate(realm, (TamanioRealm) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // Handling all remaining elements.
            if (iterator.hasNext()) {
                // Reached only when a second element exists; the iterator passed on starts at that
                // element, since the first was already taken by iterator.next above.
                if (clazz.equals(ExtraAlimentosRealm.class)) {
                    ExtraAlimentosRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DatosEntregaRealm.class)) {
                    DatosEntregaRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IngredienteRealm.class)) {
                    IngredienteRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FavoriteProductsRealm.class)) {
                    FavoriteProductsRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompraRealm.class)) {
                    CompraRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PedidoAlimentos.class)) {
                    PedidoAlimentosRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
                    CategoriaIngredienteRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ConsesionCompraRealm.class)) {
                    ConsesionCompraRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TicketRealm.class)) {
                    TicketRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProductoRealm.class)) {
                    ProductoRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TamanioRealm.class)) {
                    TamanioRealmRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates, or updates when update is true, an object of the requested class from a JSONObject
     * through that class's proxy. checkClass runs on the requested class, not on anything read
     * from the JSON. A JSONException raised by the proxy is not caught here and reaches the
     * caller.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        checkClass(clazz);

        if (clazz.equals(ExtraAlimentosRealm.class)) {
            // clazz.cast checks the proxy's result against the requested type; a null result would
            // pass through the cast as null, since Class.cast accepts null.
            return clazz.cast(io.realm.ExtraAlimentosRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return clazz.cast(io.realm.DatosEntregaRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IngredienteRealm.class)) {
            return clazz.cast(io.realm.IngredienteRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FavoriteProductsRealm.class)) {
            return clazz.cast(io.realm.FavoriteProductsRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompraRealm.class)) {
            return clazz.cast(io.realm.CompraRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return clazz.cast(io.realm.PedidoAlimentosRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return clazz.cast(io.realm.CategoriaIngredienteRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return clazz.cast(io.realm.ConsesionCompraRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TicketRealm.class)) {
            return clazz.cast(io.realm.TicketRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProductoRealm.class)) {
            return clazz.cast(io.realm.ProductoRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TamanioRealm.class)) {
            return clazz.cast(io.realm.TamanioRealmRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Reached when the requested class is not one of the eleven; no JSON has been read by
            // then.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds a new object of the requested class from the current position of a streaming
     * JsonReader through its proxy. Unlike the JSONObject variant there is no update flag. An
     * IOException from reading is not caught and propagates to the caller. How far the reader has
     * advanced when the call returns depends on the proxy.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // checkClass runs before anything is read, so a rejected class leaves the reader where the
        // caller left it.
        checkClass(clazz);

        if (clazz.equals(ExtraAlimentosRealm.class)) {
            // Each branch casts the proxy's result to the requested type, as in
            // createOrUpdateUsingJsonObject.
            return clazz.cast(io.realm.ExtraAlimentosRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return clazz.cast(io.realm.DatosEntregaRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IngredienteRealm.class)) {
            return clazz.cast(io.realm.IngredienteRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FavoriteProductsRealm.class)) {
            return clazz.cast(io.realm.FavoriteProductsRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompraRealm.class)) {
            return clazz.cast(io.realm.CompraRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return clazz.cast(io.realm.PedidoAlimentosRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return clazz.cast(io.realm.CategoriaIngredienteRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return clazz.cast(io.realm.ConsesionCompraRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TicketRealm.class)) {
            return clazz.cast(io.realm.TicketRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProductoRealm.class)) {
            return clazz.cast(io.realm.ProductoRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TamanioRealm.class)) {
            return clazz.cast(io.realm.TamanioRealmRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Builds an unmanaged copy of a realm object, following links up to maxDepth, through the
     * proxy of its model class. The superclass is taken with no instanceof test, so only a proxy
     * instance maps to its model class. A plain model object resolves to its own superclass
     * instead and reaches the throw unless that superclass happens to be one of the eleven model
     * classes.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(ExtraAlimentosRealm.class)) {
            // Every branch passes the literal 0 ahead of maxDepth, so each copy starts from the
            // top-level object, and the caller's cache map is shared with the proxy.
            return clazz.cast(ExtraAlimentosRealmRealmProxy.createDetachedCopy((ExtraAlimentosRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DatosEntregaRealm.class)) {
            return clazz.cast(DatosEntregaRealmRealmProxy.createDetachedCopy((DatosEntregaRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IngredienteRealm.class)) {
            return clazz.cast(IngredienteRealmRealmProxy.createDetachedCopy((IngredienteRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FavoriteProductsRealm.class)) {
            return clazz.cast(FavoriteProductsRealmRealmProxy.createDetachedCopy((FavoriteProductsRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CompraRealm.class)) {
            return clazz.cast(CompraRealmRealmProxy.createDetachedCopy((CompraRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PedidoAlimentos.class)) {
            return clazz.cast(PedidoAlimentosRealmProxy.createDetachedCopy((PedidoAlimentos) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CategoriaIngredienteRealm.class)) {
            return clazz.cast(CategoriaIngredienteRealmRealmProxy.createDetachedCopy((CategoriaIngredienteRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ConsesionCompraRealm.class)) {
            return clazz.cast(ConsesionCompraRealmRealmProxy.createDetachedCopy((ConsesionCompraRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TicketRealm.class)) {
            return clazz.cast(TicketRealmRealmProxy.createDetachedCopy((TicketRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProductoRealm.class)) {
            return clazz.cast(ProductoRealmRealmProxy.createDetachedCopy((ProductoRealm) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TamanioRealm.class)) {
            return clazz.cast(TamanioRealmRealmProxy.createDetachedCopy((TamanioRealm) realmObject, 0, maxDepth, cache));
        } else {
            // Example: passing a plain IngredienteRealm object that is not a proxy resolves to
            // IngredienteRealm's superclass rather than IngredienteRealm, so no branch matches and
            // the exception is thrown.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the constant true on every call; it reads no state of this mediator and takes no
     * arguments.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
