// Stand-in for Realm (no registry serves a JVM copy): an in-memory store per configuration name, shared by every instance in the process.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each configuration's objects in lists inside a static in-memory map, so data lasts only as
 * long as the process, unlike Realm, which writes them to a file; the open count on the shared
 * Store is what lets deleteRealm refuse while an instance is open.
 */
public class Realm {

    private static final Map<String, Store> STORES = new HashMap<>();

    private final Store store;
    private boolean closed;

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * The in-memory store needs no files, so there is nothing to set up.
     */
    public static void init(Context context) {
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Store store = STORES.get(configuration.getName());
        if (store == null) {
            store = new Store();
            STORES.put(configuration.getName(), store);
        }
        store.openInstances++;
        return new Realm(store);
    }

    /**
     * Drops every object of the configuration. Fails while an instance of it is open.
     */
    public static synchronized boolean deleteRealm(RealmConfiguration configuration) {
        Store store = STORES.get(configuration.getName());
        if (store != null && store.openInstances > 0) {
            throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm");
        }
        STORES.remove(configuration.getName());
        return true;
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        if (!closed) {
            closed = true;
            synchronized (Realm.class) {
                store.openInstances--;
            }
        }
    }

    /**
     * Runs the transaction; if it throws, the tables go back to how they were and the exception
     * is passed on.
     */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (store) {
            if (store.inTransaction) {
                throw new IllegalStateException("The Realm is already in a write transaction");
            }
            Map<Class<?>, List<RealmModel>> before = new HashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> table : store.tables.entrySet()) {
                before.put(table.getKey(), new ArrayList<>(table.getValue()));
            }
            store.inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                for (Map.Entry<Class<?>, List<RealmModel>> table : store.tables.entrySet()) {
                    List<RealmModel> rows = table.getValue();
                    rows.clear();
                    if (before.containsKey(table.getKey())) {
                        rows.addAll(before.get(table.getKey()));
                    }
                    for (RealmModel row : rows) {
                        if (row instanceof RealmObject) {
                            ((RealmObject) row).table = rows;
                            ((RealmObject) row).store = store;
                        }
                    }
                }
                throw e;
            } finally {
                store.inTransaction = false;
            }
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        List<E> rows = new ArrayList<>();
        for (RealmModel row : store.table(clazz)) {
            rows.add(clazz.cast(row));
        }
        return new RealmQuery<>(rows);
    }

    /**
     * Stores a copy of the object (and of the objects it links to) and returns the stored copy.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkOpen();
        store.checkInTransaction();
        E stored = copy(object);
        // Linked objects are copied along but are not added to their own tables, so where() on
        // their class does not find them, unlike Realm, which stores them as well.
        List<RealmModel> table = store.table(object.getClass());
        table.add(stored);
        if (stored instanceof RealmObject) {
            ((RealmObject) stored).table = table;
            ((RealmObject) stored).store = store;
        }
        return stored;
    }

    /**
     * A stored object is already up to date; any other object is stored as a copy.
     */
    public void insertOrUpdate(RealmModel object) {
        checkOpen();
        store.checkInTransaction();
        // No primary key is looked at, so an unmanaged object whose key is already stored is added
        // as a second row, where Realm would update the stored one.
        if (!(object instanceof RealmObject) || ((RealmObject) object).store != store) {
            copyToRealm(object);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkOpen();
        store.checkInTransaction();
        List<RealmModel> table = store.table(clazz);
        for (RealmModel row : table) {
            if (row instanceof RealmObject) {
                ((RealmObject) row).table = null;
                ((RealmObject) row).store = null;
            }
        }
        table.clear();
    }

    /**
     * A detached copy: changing it leaves the stored object as it is.
     */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkOpen();
        // Any object is copied here, managed or not, unlike Realm, which rejects objects it does
        // not manage.
        return copy(object);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed");
        }
    }

    /**
     * Copies every field; linked objects and lists of them are copied too, other values are
     * shared.
     */
    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        if (object == null) {
            return null;
        }
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            for (Class<?> c = object.getClass(); c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    field.set(copy, copyValue(field.get(object)));
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot copy " + object.getClass().getName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object copyValue(Object value) {
        if (value instanceof RealmModel) {
            return copy(value);
        }
        if (value instanceof RealmList) {
            RealmList list = new RealmList();
            for (Object item : (RealmList) value) {
                list.add(copy(item));
            }
            return list;
        }
        return value;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** The tables of one configuration. */
    static class Store {
        final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
        boolean inTransaction;
        int openInstances;

        List<RealmModel> table(Class<?> clazz) {
            List<RealmModel> table = tables.get(clazz);
            if (table == null) {
                table = new ArrayList<>();
                tables.put(clazz, table);
            }
            return table;
        }

        void checkInTransaction() {
            if (!inTransaction) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction");
            }
        }
    }
}
