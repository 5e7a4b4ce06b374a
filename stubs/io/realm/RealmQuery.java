// Stand-in for Realm (no registry serves a JVM copy): filters and sorts the stored objects of one class by field name.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Filters by reading the named field reflectively from a list copied when where() ran, so its
 * results never see later writes, unlike Realm's live queries and results.
 */
public class RealmQuery<E extends RealmModel> {

    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return keep(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return keep(fieldName, value);
    }

    private RealmQuery<E> keep(String fieldName, Object value) {
        List<E> kept = new ArrayList<>();
        for (E row : rows) {
            Object fieldValue = read(row, fieldName);
            if (value == null ? fieldValue == null : value.equals(fieldValue)) {
                kept.add(row);
            }
        }
        return new RealmQuery<>(kept);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }

    /**
     * Null when nothing matched.
     */
    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    /**
     * Null values come first in ascending order.
     */
    public RealmResults<E> findAllSorted(final String fieldName, Sort sortOrder) {
        List<E> sorted = new ArrayList<>(rows);
        Comparator<E> ascending = new Comparator<E>() {
            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public int compare(E a, E b) {
                Comparable x = (Comparable) read(a, fieldName);
                Comparable y = (Comparable) read(b, fieldName);
                if (x == null || y == null) {
                    return x == y ? 0 : x == null ? -1 : 1;
                }
                return x.compareTo(y);
            }
        };
        Collections.sort(sorted, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(ascending) : ascending);
        return new RealmResults<>(sorted);
    }

    private static Object read(Object row, String fieldName) {
        for (Class<?> c = row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(row);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Field not found: " + fieldName);
    }
}
