/*
 * Maps the Transaction model onto rows of the class_Transaction table. Each realmGet$/realmSet$
 * pair reads or writes one column of the row held in proxyState, using column indices resolved
 * once into TransactionColumnInfo. Static methods cover the schema side (object schema, table
 * creation, validation of an existing table) and the data side (JSON import, copying unmanaged
 * objects in, bulk native inserts, detached copies). Because tickets links to Boleto rows, every
 * data path hands list items to BoletoRealmProxy and threads one cache map through, so an object
 * met twice maps to one row or copy. Accessors first pull the realm, row and column info from the
 * thread-local BaseRealm.objectContext.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mx.com.ia.cinepolis4.ui.boletos.model.Boleto;
import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of Transaction whose instances are each bound to a single row. The
 * realmGet$/realmSet$ implementations send every field access to that row rather than to Java
 * fields. The only Java-side state besides the binding is a cached wrapper for the tickets list.
 */
public class TransactionRealmProxy extends Transaction
        implements RealmObjectProxy, TransactionRealmProxyInterface {

    /**
     * Holds the table column index of each of the 16 persisted fields, so accessors can address
     * columns by number. It is built by validateTable for the table found in a Realm file, and can
     * be cloned or refilled in place from another instance.
     */
    static final class TransactionColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Column indices are positions read from the table, not the field order of the model, so
         * code must go through these fields rather than assume, for example, that reservationDate
         * is column 0.
         */
        public long reservationDateIndex;
        public long movieIDIndex;
        public long movieNameIndex;
        public long posterIndex;
        public long cinemaNameIndex;
        public long cinemaVistaIdIndex;
        public long showtimeIDIndex;
        public long showtimeIndex;
        public long screenIndex;
        public long ticketsIndex;
        public long seatsIndex;
        public long totalIndex;
        public long bookingIdIndex;
        public long bookingNumberIndex;
        public long transactionNumberIndex;
        public long paymentMethodIndex;

        /**
         * Resolves the index of every field in the given table and records each one in a
         * name-to-index map, so the same numbers can be read either through the typed fields or by
         * field name.
         */
        TransactionColumnInfo(String path, Table table) {
            // The initial capacity equals the field count, but with HashMap's default 0.75 load
            // factor the threshold is 12, so putting the 13th entry still makes the map grow once.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(16);
            // getValidColumnIndex receives the Realm path, the table, the class name and the field
            // name; its result is stored both in the typed field and in indicesMap under the same
            // name.
            this.reservationDateIndex = getValidColumnIndex(path, table, "Transaction", "reservationDate");
            indicesMap.put("reservationDate", this.reservationDateIndex);
            this.movieIDIndex = getValidColumnIndex(path, table, "Transaction", "movieID");
            indicesMap.put("movieID", this.movieIDIndex);
            this.movieNameIndex = getValidColumnIndex(path, table, "Transaction", "movieName");
            indicesMap.put("movieName", this.movieNameIndex);
            this.posterIndex = getValidColumnIndex(path, table, "Transaction", "poster");
            indicesMap.put("poster", this.posterIndex);
            this.cinemaNameIndex = getValidColumnIndex(path, table, "Transaction", "cinemaName");
            indicesMap.put("cinemaName", this.cinemaNameIndex);
            this.cinemaVistaIdIndex = getValidColumnIndex(path, table, "Transaction", "cinemaVistaId");
            indicesMap.put("cinemaVistaId", this.cinemaVistaIdIndex);
            this.showtimeIDIndex = getValidColumnIndex(path, table, "Transaction", "showtimeID");
            indicesMap.put("showtimeID", this.showtimeIDIndex);
            this.showtimeIndex = getValidColumnIndex(path, table, "Transaction", "showtime");
            indicesMap.put("showtime", this.showtimeIndex);
            this.screenIndex = getValidColumnIndex(path, table, "Transaction", "screen");
            indicesMap.put("screen", this.screenIndex);
            this.ticketsIndex = getValidColumnIndex(path, table, "Transaction", "tickets");
            indicesMap.put("tickets", this.ticketsIndex);
            this.seatsIndex = getValidColumnIndex(path, table, "Transaction", "seats");
            indicesMap.put("seats", this.seatsIndex);
            this.totalIndex = getValidColumnIndex(path, table, "Transaction", "total");
            indicesMap.put("total", this.totalIndex);
            this.bookingIdIndex = getValidColumnIndex(path, table, "Transaction", "bookingId");
            indicesMap.put("bookingId", this.bookingIdIndex);
            this.bookingNumberIndex = getValidColumnIndex(path, table, "Transaction", "bookingNumber");
            indicesMap.put("bookingNumber", this.bookingNumberIndex);
            this.transactionNumberIndex = getValidColumnIndex(path, table, "Transaction", "transactionNumber");
            indicesMap.put("transactionNumber", this.transactionNumberIndex);
            this.paymentMethodIndex = getValidColumnIndex(path, table, "Transaction", "paymentMethod");
            indicesMap.put("paymentMethod", this.paymentMethodIndex);

            // The map is handed to ColumnInfo only after all 16 lookups have run, so if any lookup
            // throws, setIndicesMap is never reached.
            setIndicesMap(indicesMap);
        }

        /**
         * Refreshes this instance in place from another TransactionColumnInfo. Proxies keep a
         * reference to their column info, so they see the new indices without being rebuilt.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // Passing any ColumnInfo that is not a TransactionColumnInfo fails here with
            // ClassCastException, before any field changes.
            final TransactionColumnInfo otherInfo = (TransactionColumnInfo) other;
            this.reservationDateIndex = otherInfo.reservationDateIndex;
            this.movieIDIndex = otherInfo.movieIDIndex;
            this.movieNameIndex = otherInfo.movieNameIndex;
            this.posterIndex = otherInfo.posterIndex;
            this.cinemaNameIndex = otherInfo.cinemaNameIndex;
            this.cinemaVistaIdIndex = otherInfo.cinemaVistaIdIndex;
            this.showtimeIDIndex = otherInfo.showtimeIDIndex;
            this.showtimeIndex = otherInfo.showtimeIndex;
            this.screenIndex = otherInfo.screenIndex;
            this.ticketsIndex = otherInfo.ticketsIndex;
            this.seatsIndex = otherInfo.seatsIndex;
            this.totalIndex = otherInfo.totalIndex;
            this.bookingIdIndex = otherInfo.bookingIdIndex;
            this.bookingNumberIndex = otherInfo.bookingNumberIndex;
            this.transactionNumberIndex = otherInfo.transactionNumberIndex;
            this.paymentMethodIndex = otherInfo.paymentMethodIndex;

            // The indices map comes from the other instance via getIndicesMap, which keeps name
            // lookups consistent with the copied index fields.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Returns the ColumnInfo clone narrowed to TransactionColumnInfo so callers can read the
         * index fields directly. The cast fails if the superclass clone yields another type.
         */
        @Override
        public final TransactionColumnInfo clone() {
            return (TransactionColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table, taken from the object context in injectObjectContext.
     * Every accessor reads its column number from here.
     */
    private TransactionColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm instance and row. It stays null until injectObjectContext
     * runs, which is why every accessor tests it before use.
     */
    private ProxyState<Transaction> proxyState;
    /**
     * Lazily built wrapper around the tickets link list: it is created on the first
     * realmGet$tickets call and reused afterwards.
     */
    private RealmList<Boleto> ticketsRealmList;
    /**
     * Persisted field names, in the same order as the columns added by initTable and the
     * properties added by createRealmObjectSchema.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("reservationDate");
        fieldNames.add("movieID");
        fieldNames.add("movieName");
        fieldNames.add("poster");
        fieldNames.add("cinemaName");
        fieldNames.add("cinemaVistaId");
        fieldNames.add("showtimeID");
        fieldNames.add("showtime");
        fieldNames.add("screen");
        fieldNames.add("tickets");
        fieldNames.add("seats");
        fieldNames.add("total");
        fieldNames.add("bookingId");
        fieldNames.add("bookingNumber");
        fieldNames.add("transactionNumber");
        fieldNames.add("paymentMethod");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change the shared static
        // list; any add or remove throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private, so instances are made by the Realm machinery, which fills
     * BaseRealm.objectContext first. If the Transaction superclass constructor already touched an
     * accessor, proxyState is set by then and injection is not repeated.
     */
    TransactionRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Marking construction finished only here, after the superclass constructor and its field
        // initialisers have run, is what switches the setters from default-value handling to
        // ordinary managed writes.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded field names from the
     * thread-local context into a fresh ProxyState. The context must be filled on this thread
     * before the proxy is created, and the cast fails if it holds column info for another class.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TransactionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Transaction>(Transaction.class, this);
        // The realm and row come from the context rather than from constructor arguments, because
        // accessors may run from the superclass constructor before this class's constructor body.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads reservationDate from the row on every call, so it reflects the current stored value; a
     * null column returns null, and nothing is cached on the Java side.
     */
    @SuppressWarnings("cast")
    public String realmGet$reservationDate() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // checkIfValid runs before each read, so a read through a Realm instance that is no longer
        // usable fails at this call.
        proxyState.getRealm$realm().checkIfValid();
        // The column index comes from columnInfo, so the read is only correct when that column
        // info matches the table this row belongs to.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reservationDateIndex);
    }

    /**
     * Writes reservationDate in one of two modes. While the proxy is under construction, the value
     * is a default coming from the Transaction constructor: it is dropped unless the context
     * accepted defaults, and otherwise written through the Table with true as the last argument.
     * After construction, the write goes through the Row setter once the Realm passes its validity
     * check.
     */
    public void realmSet$reservationDate(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // Returning here silently discards the constructor's value, so the row keeps whatever
            // the new row already held in that column.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null needs its own setNull call because setString is only given non-null values in
            // this class; the column was created nullable in initTable, so null is a legal stored
            // value.
            if (value == null) {
                // Construction-phase writes address the row by its index through the Table rather
                // than through the Row object.
                row.getTable().setNull(columnInfo.reservationDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.reservationDateIndex, row.getIndex(), value, true);
            }
            // The early return skips checkIfValid and the Row path, so construction-phase writes
            // go only through the Table calls above.
            return;
        }

        // From here on the write is an ordinary assignment on a managed object, guarded by the
        // validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reservationDateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.reservationDateIndex, value);
        }
    }

    /**
     * Reads movieID from its column. Null comes back when the row stores null, for example after
     * createOrUpdateUsingJsonObject saw "movieID": null.
     */
    @SuppressWarnings("cast")
    public String realmGet$movieID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.movieIDIndex);
    }

    /**
     * Uses the same two-phase write as realmSet$reservationDate, against movieIDIndex:
     * construction-phase values honour the accept-default flag, and later values go through the
     * Row after a validity check.
     */
    public void realmSet$movieID(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.movieIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.movieIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.movieIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.movieIDIndex, value);
        }
    }

    /**
     * Returns movieName from the row; the cast to String only restates getString's declared
     * result.
     */
    @SuppressWarnings("cast")
    public String realmGet$movieName() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.movieNameIndex);
    }

    /**
     * Writes movieName. Null is stored as a real null rather than an empty string, since the null
     * branch calls setNull.
     */
    public void realmSet$movieName(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.movieNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.movieNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.movieNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.movieNameIndex, value);
        }
    }

    /**
     * Reads poster from the row; the value is whatever string was stored, and nothing here checks
     * its form.
     */
    @SuppressWarnings("cast")
    public String realmGet$poster() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.posterIndex);
    }

    /**
     * Writes poster using the shared two-phase rule: during construction, a value is dropped
     * entirely when defaults are not accepted.
     */
    public void realmSet$poster(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.posterIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.posterIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.posterIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.posterIndex, value);
        }
    }

    /**
     * Returns cinemaName, or null when the nullable column holds null.
     */
    @SuppressWarnings("cast")
    public String realmGet$cinemaName() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cinemaNameIndex);
    }

    /**
     * Writes cinemaName. toString, copy and the insert paths all read it back through
     * realmGet$cinemaName.
     */
    public void realmSet$cinemaName(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cinemaNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cinemaNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cinemaNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cinemaNameIndex, value);
        }
    }

    /**
     * Reads cinemaVistaId from its nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$cinemaVistaId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.cinemaVistaIdIndex);
    }

    /**
     * Writes cinemaVistaId, choosing setNull or setString depending on whether the value is null.
     */
    public void realmSet$cinemaVistaId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cinemaVistaIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.cinemaVistaIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cinemaVistaIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.cinemaVistaIdIndex, value);
        }
    }

    /**
     * Reads showtimeID. It is a separate column from showtime, and the two are never combined
     * here.
     */
    @SuppressWarnings("cast")
    public String realmGet$showtimeID() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.showtimeIDIndex);
    }

    /**
     * Writes showtimeID with the same construction-phase and managed-phase branches as the other
     * string setters.
     */
    public void realmSet$showtimeID(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showtimeIDIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.showtimeIDIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showtimeIDIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.showtimeIDIndex, value);
        }
    }

    /**
     * Reads showtime as a plain string; no parsing of its content happens in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$showtime() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.showtimeIndex);
    }

    /**
     * Writes showtime as given; JSON input arrives here unchanged from getString or nextString.
     */
    public void realmSet$showtime(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.showtimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.showtimeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.showtimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.showtimeIndex, value);
        }
    }

    /**
     * Reads screen from an INTEGER column that stores 64-bit values, then narrows it to int.
     * Values outside the int range wrap, so a stored 4294967297 comes back as 1. validateTable
     * requires this column to be non-nullable, so there is no null case.
     */
    @SuppressWarnings("cast")
    public int realmGet$screen() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.screenIndex);
    }

    /**
     * Writes screen as a long; an int always fits, so widening loses nothing. There is no null
     * branch because the field is primitive.
     */
    public void realmSet$screen(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The construction-phase write also goes through the Table with true as the last
            // argument, like the string setters.
            row.getTable().setLong(columnInfo.screenIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.screenIndex, value);
    }

    /**
     * Returns a RealmList backed by the row's link list. The wrapper is created once per proxy and
     * then reused. Because it wraps the link list rather than copying it, later link changes show
     * through the same object.
     */
    public RealmList<Boleto> realmGet$tickets() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (ticketsRealmList != null) {
            return ticketsRealmList;
        } else {
            // The wrapper is built from the Boleto class, the native link list of this row's
            // tickets column, and this proxy's Realm.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.ticketsIndex);
            ticketsRealmList = new RealmList<Boleto>(Boleto.class, linkView, proxyState.getRealm$realm());
            return ticketsRealmList;
        }
    }

    /**
     * Replaces the whole tickets link list. During construction the call is ignored when defaults
     * are not accepted, or when tickets is among the excluded fields, as
     * createOrUpdateUsingJsonObject arranges when its JSON has a tickets key. Unlike the scalar
     * setters, the construction branch does not return: after optionally copying items in, it
     * falls through to the same replacement code used afterwards.
     */
    public void realmSet$tickets(RealmList<Boleto> value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluding tickets lets the JSON import fill the list itself, without the
            // constructor's default list being written first.
            if (proxyState.getExcludeFields$realm().contains("tickets")) {
                return;
            }
            // An unmanaged list is rebuilt item by item: managed items and nulls are kept as they
            // are, and unmanaged items are copied into this Realm with copyToRealm.
            if (value != null && !value.isManaged()) {
                // The cast requires the proxy's Realm to be a Realm instance, since copyToRealm is
                // called on it.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Boleto> original = value;
                value = new RealmList<Boleto>();
                for (Boleto item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Any value reaching this point, whether from the construction branch or a normal call, is
        // checked element by element below.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.ticketsIndex);
        // The list is cleared before adding, so the result is exactly the given items in order,
        // and passing null leaves the tickets list empty. If an element fails a check, the items
        // added before it stay and the rest are not added.
        links.clear();
        if (value != null) {
            for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
                // Unmanaged objects, and objects that are no longer valid, are refused with
                // IllegalArgumentException.
                if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                    throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
                }
                // The Realm instance is compared by reference, so an object from another instance
                // of the same file is rejected as well.
                if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                    throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
                }
                // Links are stored as row indices in the Boleto table, taken from each item's own
                // proxy state.
                links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads seats as a single string column; any structure inside the string is not interpreted
     * here.
     */
    @SuppressWarnings("cast")
    public String realmGet$seats() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.seatsIndex);
    }

    /**
     * Writes seats with the same null-aware, two-phase logic as the other string setters.
     */
    public void realmSet$seats(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.seatsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.seatsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.seatsIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.seatsIndex, value);
        }
    }

    /**
     * Reads total from its non-nullable INTEGER column. The long cast is a no-op, so the full
     * 64-bit range comes back unchanged.
     */
    @SuppressWarnings("cast")
    public long realmGet$total() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.totalIndex);
    }

    /**
     * Writes total directly as a long, so unlike screen there is no narrowing on either side.
     */
    public void realmSet$total(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.totalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.totalIndex, value);
    }

    /**
     * Reads bookingId from its nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$bookingId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bookingIdIndex);
    }

    /**
     * Writes bookingId; null and non-null values take separate Table or Row calls.
     */
    public void realmSet$bookingId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bookingIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bookingIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookingIdIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bookingIdIndex, value);
        }
    }

    /**
     * Reads bookingNumber, which is stored independently of bookingId and transactionNumber.
     */
    @SuppressWarnings("cast")
    public String realmGet$bookingNumber() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bookingNumberIndex);
    }

    /**
     * Writes bookingNumber following the same rules as the other string setters.
     */
    public void realmSet$bookingNumber(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bookingNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bookingNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bookingNumberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.bookingNumberIndex, value);
        }
    }

    /**
     * Reads transactionNumber from its nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$transactionNumber() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.transactionNumberIndex);
    }

    /**
     * Writes transactionNumber; during construction the write is skipped when defaults are not
     * accepted.
     */
    public void realmSet$transactionNumber(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.transactionNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.transactionNumberIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.transactionNumberIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.transactionNumberIndex, value);
        }
    }

    /**
     * Reads paymentMethod, the last of the 16 fields in FIELD_NAMES order.
     */
    @SuppressWarnings("cast")
    public String realmGet$paymentMethod() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.paymentMethodIndex);
    }

    /**
     * Writes paymentMethod with the same construction-phase and managed-phase branches.
     */
    public void realmSet$paymentMethod(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.paymentMethodIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.paymentMethodIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.paymentMethodIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.paymentMethodIndex, value);
        }
    }

    /**
     * Returns the Transaction object schema, creating it only when the schema lacks one; when
     * created, the 16 properties are added in FIELD_NAMES order. The last boolean is true only for
     * screen and total, matching the two non-nullable integer columns made by initTable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        final RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("Transaction")) {
            // create returns a new object schema named Transaction, to which the properties are
            // then added one by one.
            realmObjectSchema = realmSchema.create("Transaction");
            realmObjectSchema.add(new Property("reservationDate", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("movieID", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("movieName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("poster", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("cinemaName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("cinemaVistaId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("showtimeID", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("showtime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("screen", RealmFieldType.INTEGER, false, false, true));
            // Boleto must be in the schema before tickets is added, because the tickets property
            // is built from realmSchema.get("Boleto").
            if (!realmSchema.contains("Boleto")) {
                BoletoRealmProxy.createRealmObjectSchema(realmSchema);
            }
            // tickets is a LIST property whose element schema is the Boleto entry that was just
            // ensured to exist.
            realmObjectSchema.add(new Property("tickets", RealmFieldType.LIST, realmSchema.get("Boleto")));
            realmObjectSchema.add(new Property("seats", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("total", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("bookingId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("bookingNumber", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("transactionNumber", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("paymentMethod", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("Transaction");
    }

    /**
     * Creates class_Transaction with its columns when the file lacks it; otherwise it returns the
     * existing table without checking its columns, which is validateTable's job. String columns
     * are created nullable and the two integer columns non-nullable, exactly as validateTable
     * later requires.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_Transaction")) {
            Table table = sharedRealm.getTable("class_Transaction");
            table.addColumn(RealmFieldType.STRING, "reservationDate", true);
            table.addColumn(RealmFieldType.STRING, "movieID", true);
            table.addColumn(RealmFieldType.STRING, "movieName", true);
            table.addColumn(RealmFieldType.STRING, "poster", true);
            table.addColumn(RealmFieldType.STRING, "cinemaName", true);
            table.addColumn(RealmFieldType.STRING, "cinemaVistaId", true);
            table.addColumn(RealmFieldType.STRING, "showtimeID", true);
            table.addColumn(RealmFieldType.STRING, "showtime", true);
            table.addColumn(RealmFieldType.INTEGER, "screen", false);
            // The link column needs class_Boleto as its target, so that table is created first
            // when missing.
            if (!sharedRealm.hasTable("class_Boleto")) {
                BoletoRealmProxy.initTable(sharedRealm);
            }
            // addColumnLink ties the tickets column to class_Boleto, which is fetched only after
            // it was ensured to exist.
            table.addColumnLink(RealmFieldType.LIST, "tickets", sharedRealm.getTable("class_Boleto"));
            table.addColumn(RealmFieldType.STRING, "seats", true);
            table.addColumn(RealmFieldType.INTEGER, "total", false);
            table.addColumn(RealmFieldType.STRING, "bookingId", true);
            table.addColumn(RealmFieldType.STRING, "bookingNumber", true);
            table.addColumn(RealmFieldType.STRING, "transactionNumber", true);
            table.addColumn(RealmFieldType.STRING, "paymentMethod", true);
            table.setPrimaryKey("");
            return table;
        }
        return sharedRealm.getTable("class_Transaction");
    }

    /**
     * Checks an existing class_Transaction table against the model and returns its column indices,
     * throwing RealmMigrationNeededException at the first mismatch. It checks that the table
     * exists, the column count, and that there is no primary key. For each field it checks
     * presence, type and nullability; tickets must instead be a LIST whose target has the same
     * schema as class_Boleto.
     */
    public static TransactionColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Transaction")) {
            // A missing table is reported as needing migration, with the Realm file path included
            // in the exception.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Transaction' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Transaction");
        final long columnCount = table.getColumnCount();
        // Exactly 16 columns passes silently. For example, 15 columns throws, while 18 is logged
        // at debug level and accepted only when allowExtraColumns is true, and otherwise also
        // throws.
        if (columnCount != 16) {
            if (columnCount < 16) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 16 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 16 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 16 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Columns are scanned by position from 0 to columnCount minus 1; the map covers every
        // column, extras included, so each field below is found by name, not by position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the per-field checks, so the nullability and link-target
        // tests can address columns by number.
        final TransactionColumnInfo columnInfo = new TransactionColumnInfo(sharedRealm.getPath(), table);

        // The model declares no primary key, so a table that has one needs migration.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        if (!columnTypes.containsKey("reservationDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'reservationDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("reservationDate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'reservationDate' in existing Realm file.");
        }
        // String fields must be nullable columns, since the setters are allowed to write null into
        // them.
        if (!table.isColumnNullable(columnInfo.reservationDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'reservationDate' is required. Either set @Required to field 'reservationDate' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("movieID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'movieID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("movieID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'movieID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.movieIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'movieID' is required. Either set @Required to field 'movieID' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("movieName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'movieName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("movieName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'movieName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.movieNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'movieName' is required. Either set @Required to field 'movieName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("poster")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'poster' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("poster") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'poster' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.posterIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'poster' is required. Either set @Required to field 'poster' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cinemaName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cinemaName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cinemaName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cinemaName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cinemaNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cinemaName' is required. Either set @Required to field 'cinemaName' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("cinemaVistaId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cinemaVistaId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("cinemaVistaId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'cinemaVistaId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.cinemaVistaIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cinemaVistaId' is required. Either set @Required to field 'cinemaVistaId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("showtimeID")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'showtimeID' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("showtimeID") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'showtimeID' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.showtimeIDIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'showtimeID' is required. Either set @Required to field 'showtimeID' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("showtime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'showtime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("showtime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'showtime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.showtimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'showtime' is required. Either set @Required to field 'showtime' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("screen")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'screen' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("screen") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'screen' in existing Realm file.");
        }
        // For the primitive int field the rule is reversed: a nullable column fails, because a
        // stored null would have no int value to return.
        if (table.isColumnNullable(columnInfo.screenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'screen' does support null values in the existing Realm file. Use corresponding boxed type for field 'screen' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("tickets")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tickets'");
        }
        if (columnTypes.get("tickets") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boleto' for field 'tickets'");
        }
        // The link column is valid only if class_Boleto exists and the column's actual target
        // table has the same schema as it.
        if (!sharedRealm.hasTable("class_Boleto")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Boleto' for field 'tickets'");
        }
        Table boletoTable = sharedRealm.getTable("class_Boleto");
        if (!table.getLinkTarget(columnInfo.ticketsIndex).hasSameSchema(boletoTable)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'tickets': '" + table.getLinkTarget(columnInfo.ticketsIndex).getName() + "' expected - was '" + boletoTable.getName() + "'");
        }

        if (!columnTypes.containsKey("seats")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'seats' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("seats") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'seats' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.seatsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'seats' is required. Either set @Required to field 'seats' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("total")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'total' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("total") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'total' in existing Realm file.");
        }
        // total follows the same non-nullable rule as screen.
        if (table.isColumnNullable(columnInfo.totalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'total' does support null values in the existing Realm file. Use corresponding boxed type for field 'total' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("bookingId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bookingId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bookingId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'bookingId' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bookingIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bookingId' is required. Either set @Required to field 'bookingId' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("bookingNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bookingNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("bookingNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'bookingNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.bookingNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bookingNumber' is required. Either set @Required to field 'bookingNumber' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("transactionNumber")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'transactionNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("transactionNumber") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'transactionNumber' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.transactionNumberIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'transactionNumber' is required. Either set @Required to field 'transactionNumber' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("paymentMethod")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'paymentMethod' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("paymentMethod") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'paymentMethod' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.paymentMethodIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'paymentMethod' is required. Either set @Required to field 'paymentMethod' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reaching this point means every field passed; the returned indices are the ones the
        // proxies later use.
        return columnInfo;
    }

    /**
     * The stored table name is the class name with a class_ prefix, the same string initTable and
     * validateTable use.
     */
    public static String getTableName() {
        return "class_Transaction";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed Transaction and sets each field present in the JSON. Keys that are
     * absent keep the values left by the construction phase, and unknown keys are ignored. The
     * update flag is not used for Transaction itself and is only forwarded when creating the
     * tickets items. Creating the object writes to the Realm, so this runs inside a write
     * transaction.
     */
    @SuppressWarnings("cast")
    public static Transaction createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1, because tickets is the only field that can be excluded here.
        final List<String> excludeFields = new ArrayList<String>(1);
        // When the JSON supplies tickets, the constructor's default list is kept out, so the list
        // is built only from the JSON array below.
        if (json.has("tickets")) {
            excludeFields.add("tickets");
        }
        // The object exists in the Realm from this point, before any JSON field is read, so an
        // exception further down is thrown after this row was created.
        Transaction obj = realm.createObjectInternal(Transaction.class, true, excludeFields);

        // The setters below run after construction, so they all take the managed Row path.
        final TransactionRealmProxyInterface objProxy = (TransactionRealmProxyInterface) obj;
        if (json.has("reservationDate")) {
            // has and isNull are tested separately, so an explicit JSON null writes null while a
            // missing key leaves the field alone.
            if (json.isNull("reservationDate")) {
                objProxy.realmSet$reservationDate(null);
            } else {
                objProxy.realmSet$reservationDate((String) json.getString("reservationDate"));
            }
        }
        if (json.has("movieID")) {
            if (json.isNull("movieID")) {
                objProxy.realmSet$movieID(null);
            } else {
                objProxy.realmSet$movieID((String) json.getString("movieID"));
            }
        }
        if (json.has("movieName")) {
            if (json.isNull("movieName")) {
                objProxy.realmSet$movieName(null);
            } else {
                objProxy.realmSet$movieName((String) json.getString("movieName"));
            }
        }
        if (json.has("poster")) {
            if (json.isNull("poster")) {
                objProxy.realmSet$poster(null);
            } else {
                objProxy.realmSet$poster((String) json.getString("poster"));
            }
        }
        if (json.has("cinemaName")) {
            if (json.isNull("cinemaName")) {
                objProxy.realmSet$cinemaName(null);
            } else {
                objProxy.realmSet$cinemaName((String) json.getString("cinemaName"));
            }
        }
        if (json.has("cinemaVistaId")) {
            if (json.isNull("cinemaVistaId")) {
                objProxy.realmSet$cinemaVistaId(null);
            } else {
                objProxy.realmSet$cinemaVistaId((String) json.getString("cinemaVistaId"));
            }
        }
        if (json.has("showtimeID")) {
            if (json.isNull("showtimeID")) {
                objProxy.realmSet$showtimeID(null);
            } else {
                objProxy.realmSet$showtimeID((String) json.getString("showtimeID"));
            }
        }
        if (json.has("showtime")) {
            if (json.isNull("showtime")) {
                objProxy.realmSet$showtime(null);
            } else {
                objProxy.realmSet$showtime((String) json.getString("showtime"));
            }
        }
        // screen cannot be null: a JSON null throws IllegalArgumentException, while a missing key
        // leaves the column as created.
        if (json.has("screen")) {
            if (json.isNull("screen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'screen' to null.");
            } else {
                // getInt narrows numbers to int, so 7.9 becomes 7; a value that is neither a
                // number nor a numeric string throws JSONException.
                objProxy.realmSet$screen((int) json.getInt("screen"));
            }
        }
        // A JSON null empties the link list through realmSet$tickets(null). An array replaces the
        // list contents with one new Boleto per array element, in array order.
        if (json.has("tickets")) {
            if (json.isNull("tickets")) {
                objProxy.realmSet$tickets(null);
            } else {
                // The list is cleared first, so existing links are replaced rather than appended
                // to.
                objProxy.realmGet$tickets().clear();
                // getJSONArray throws JSONException if tickets is present but is not an array; by
                // then the list has already been cleared.
                JSONArray array = json.getJSONArray("tickets");
                for (int i = 0; i < array.length(); i++) {
                    // Each element must be a JSON object, since getJSONObject throws JSONException
                    // otherwise.
                    Boleto item = BoletoRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$tickets().add(item);
                }
            }
        }
        if (json.has("seats")) {
            if (json.isNull("seats")) {
                objProxy.realmSet$seats(null);
            } else {
                objProxy.realmSet$seats((String) json.getString("seats"));
            }
        }
        // total follows the same rule as screen: null throws, and a number is read with getLong.
        if (json.has("total")) {
            if (json.isNull("total")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'total' to null.");
            } else {
                objProxy.realmSet$total((long) json.getLong("total"));
            }
        }
        if (json.has("bookingId")) {
            if (json.isNull("bookingId")) {
                objProxy.realmSet$bookingId(null);
            } else {
                objProxy.realmSet$bookingId((String) json.getString("bookingId"));
            }
        }
        if (json.has("bookingNumber")) {
            if (json.isNull("bookingNumber")) {
                objProxy.realmSet$bookingNumber(null);
            } else {
                objProxy.realmSet$bookingNumber((String) json.getString("bookingNumber"));
            }
        }
        if (json.has("transactionNumber")) {
            if (json.isNull("transactionNumber")) {
                objProxy.realmSet$transactionNumber(null);
            } else {
                objProxy.realmSet$transactionNumber((String) json.getString("transactionNumber"));
            }
        }
        if (json.has("paymentMethod")) {
            if (json.isNull("paymentMethod")) {
                objProxy.realmSet$paymentMethod(null);
            } else {
                objProxy.realmSet$paymentMethod((String) json.getString("paymentMethod"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged Transaction, then copies it into the
     * Realm, so the managed copy is returned rather than the instance built here. Keys may come in
     * any order, unknown keys are skipped, and a repeated key overwrites the earlier value.
     */
    @TargetApi(11)
    public static Transaction createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance is filled first, and nothing is written to the Realm until
        // copyToRealm at the end.
        Transaction obj = new Transaction();
        final TransactionRealmProxyInterface objProxy = (TransactionRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("reservationDate")) {
                // A null token must still be consumed with skipValue before the next name is read;
                // otherwise the reader would be left positioned on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$reservationDate(null);
                } else {
                    objProxy.realmSet$reservationDate((String) reader.nextString());
                }
            } else if (name.equals("movieID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieID(null);
                } else {
                    objProxy.realmSet$movieID((String) reader.nextString());
                }
            } else if (name.equals("movieName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$movieName(null);
                } else {
                    objProxy.realmSet$movieName((String) reader.nextString());
                }
            } else if (name.equals("poster")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$poster(null);
                } else {
                    objProxy.realmSet$poster((String) reader.nextString());
                }
            } else if (name.equals("cinemaName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cinemaName(null);
                } else {
                    objProxy.realmSet$cinemaName((String) reader.nextString());
                }
            } else if (name.equals("cinemaVistaId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cinemaVistaId(null);
                } else {
                    objProxy.realmSet$cinemaVistaId((String) reader.nextString());
                }
            } else if (name.equals("showtimeID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$showtimeID(null);
                } else {
                    objProxy.realmSet$showtimeID((String) reader.nextString());
                }
            } else if (name.equals("showtime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$showtime(null);
                } else {
                    objProxy.realmSet$showtime((String) reader.nextString());
                }
            } else if (name.equals("screen")) {
                // For screen the null token is consumed and then rejected, since the int field
                // cannot hold null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'screen' to null.");
                } else {
                    // nextInt throws if the token cannot be read as an int, for example 2.5.
                    objProxy.realmSet$screen((int) reader.nextInt());
                }
            } else if (name.equals("tickets")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tickets(null);
                } else {
                    // A fresh unmanaged list is set before the array is read, so items are
                    // appended to it through realmGet$tickets; an empty array leaves an empty
                    // list.
                    objProxy.realmSet$tickets(new RealmList<Boleto>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed by BoletoRealmProxy from the same reader,
                        // which moves it past that element.
                        Boleto item = BoletoRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$tickets().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("seats")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$seats(null);
                } else {
                    objProxy.realmSet$seats((String) reader.nextString());
                }
            } else if (name.equals("total")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'total' to null.");
                } else {
                    // nextLong reads total as a 64-bit value.
                    objProxy.realmSet$total((long) reader.nextLong());
                }
            } else if (name.equals("bookingId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bookingId(null);
                } else {
                    objProxy.realmSet$bookingId((String) reader.nextString());
                }
            } else if (name.equals("bookingNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$bookingNumber(null);
                } else {
                    objProxy.realmSet$bookingNumber((String) reader.nextString());
                }
            } else if (name.equals("transactionNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$transactionNumber(null);
                } else {
                    objProxy.realmSet$transactionNumber((String) reader.nextString());
                }
            } else if (name.equals("paymentMethod")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$paymentMethod(null);
                } else {
                    objProxy.realmSet$paymentMethod((String) reader.nextString());
                }
            } else {
                // For unknown names the value is skipped, including any nested objects and arrays.
                reader.skipValue();
            }
        }
        // endObject expects the reader to be at the end of the object, which the loop guarantees
        // by consuming every name and its value.
        reader.endObject();

        // copyToRealm turns the unmanaged result into a managed object, and the variable now
        // refers to that managed copy.
        obj = realm.copyToRealm(obj);
        return obj;
    }

    /**
     * Returns a managed Transaction for the given object. An object managed by a Realm on another
     * thread is refused; one managed by a Realm with the same path is returned unchanged. One
     * already copied in this operation comes from the cache, and anything else is copied. The
     * thread test comes first, so an object from the same file on another thread throws instead of
     * being returned.
     */
    public static Transaction copyOrUpdate(Realm realm, Transaction object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same-path objects are already in this Realm file, so no copy is made and the original
        // managed object is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in the same operation, so an object
        // reached twice yields one copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Transaction) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row and copies every field from newObject into it, recursing into tickets. The
     * new object is put in the cache before its fields are copied, so if a Boleto leads back to
     * this same Transaction, the recursion finds the copy instead of creating another one.
     */
    public static Transaction copy(Realm realm, Transaction newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Transaction) cachedRealmObject;
        } else {
            Transaction realmObject = realm.createObjectInternal(Transaction.class, false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            TransactionRealmProxyInterface realmObjectSource = (TransactionRealmProxyInterface) newObject;
            TransactionRealmProxyInterface realmObjectCopy = (TransactionRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$reservationDate(realmObjectSource.realmGet$reservationDate());
            realmObjectCopy.realmSet$movieID(realmObjectSource.realmGet$movieID());
            realmObjectCopy.realmSet$movieName(realmObjectSource.realmGet$movieName());
            realmObjectCopy.realmSet$poster(realmObjectSource.realmGet$poster());
            realmObjectCopy.realmSet$cinemaName(realmObjectSource.realmGet$cinemaName());
            realmObjectCopy.realmSet$cinemaVistaId(realmObjectSource.realmGet$cinemaVistaId());
            realmObjectCopy.realmSet$showtimeID(realmObjectSource.realmGet$showtimeID());
            realmObjectCopy.realmSet$showtime(realmObjectSource.realmGet$showtime());
            realmObjectCopy.realmSet$screen(realmObjectSource.realmGet$screen());

            // A source with a null tickets list leaves the new row's list as created; otherwise
            // items are appended in source order.
            RealmList<Boleto> ticketsList = realmObjectSource.realmGet$tickets();
            if (ticketsList != null) {
                RealmList<Boleto> ticketsRealmList = realmObjectCopy.realmGet$tickets();
                for (int i = 0; i < ticketsList.size(); i++) {
                    Boleto ticketsItem = ticketsList.get(i);
                    // Items already copied during this operation are reused, so a Boleto shared by
                    // several lists ends up as one row linked several times.
                    Boleto cachetickets = (Boleto) cache.get(ticketsItem);
                    if (cachetickets != null) {
                        ticketsRealmList.add(cachetickets);
                    } else {
                        // Uncached items are copied by BoletoRealmProxy.copyOrUpdate with the same
                        // update flag and cache.
                        ticketsRealmList.add(BoletoRealmProxy.copyOrUpdate(realm, ticketsList.get(i), update, cache));
                    }
                }
            }

            realmObjectCopy.realmSet$seats(realmObjectSource.realmGet$seats());
            realmObjectCopy.realmSet$total(realmObjectSource.realmGet$total());
            realmObjectCopy.realmSet$bookingId(realmObjectSource.realmGet$bookingId());
            realmObjectCopy.realmSet$bookingNumber(realmObjectSource.realmGet$bookingNumber());
            realmObjectCopy.realmSet$transactionNumber(realmObjectSource.realmGet$transactionNumber());
            realmObjectCopy.realmSet$paymentMethod(realmObjectSource.realmGet$paymentMethod());
            return realmObject;
        }
    }

    /**
     * Writes one Transaction into a new row through direct native table calls and returns the row
     * index. An object already managed by a Realm with the same path is not inserted again; its
     * existing row index is returned. Null strings are simply not written, leaving the new row's
     * initial value for that column, while the two integer fields are always written.
     */
    public static long insert(Realm realm, Transaction object, Map<RealmModel,Long> cache) {
        // The path test accepts objects managed by any Realm instance for the same file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The table, native pointer and column info are fetched on every call here; the batch
        // version below fetches them once for all objects.
        Table table = realm.getTable(Transaction.class);
        long tableNativePtr = table.getNativeTablePointer();
        TransactionColumnInfo columnInfo = (TransactionColumnInfo) realm.schema.getColumnInfo(Transaction.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // The object is cached with its row index before tickets are processed, so a Boleto that
        // leads back to it links to this row instead of inserting another.
        cache.put(object, rowIndex);
        String realmGet$reservationDate = ((TransactionRealmProxyInterface)object).realmGet$reservationDate();
        if (realmGet$reservationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reservationDateIndex, rowIndex, realmGet$reservationDate, false);
        }
        String realmGet$movieID = ((TransactionRealmProxyInterface)object).realmGet$movieID();
        if (realmGet$movieID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieIDIndex, rowIndex, realmGet$movieID, false);
        }
        String realmGet$movieName = ((TransactionRealmProxyInterface)object).realmGet$movieName();
        if (realmGet$movieName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieNameIndex, rowIndex, realmGet$movieName, false);
        }
        String realmGet$poster = ((TransactionRealmProxyInterface)object).realmGet$poster();
        if (realmGet$poster != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.posterIndex, rowIndex, realmGet$poster, false);
        }
        String realmGet$cinemaName = ((TransactionRealmProxyInterface)object).realmGet$cinemaName();
        if (realmGet$cinemaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, realmGet$cinemaName, false);
        }
        String realmGet$cinemaVistaId = ((TransactionRealmProxyInterface)object).realmGet$cinemaVistaId();
        if (realmGet$cinemaVistaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaVistaIdIndex, rowIndex, realmGet$cinemaVistaId, false);
        }
        String realmGet$showtimeID = ((TransactionRealmProxyInterface)object).realmGet$showtimeID();
        if (realmGet$showtimeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeIDIndex, rowIndex, realmGet$showtimeID, false);
        }
        String realmGet$showtime = ((TransactionRealmProxyInterface)object).realmGet$showtime();
        if (realmGet$showtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeIndex, rowIndex, realmGet$showtime, false);
        }
        // screen is widened from int to long for the native setter.
        Table.nativeSetLong(tableNativePtr, columnInfo.screenIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$screen(), false);

        // Each Boleto is linked by row index. Items already in the cache reuse their row; others
        // are inserted first through BoletoRealmProxy.insert with the same cache.
        RealmList<Boleto> ticketsList = ((TransactionRealmProxyInterface)object).realmGet$tickets();
        if (ticketsList != null) {
            long ticketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ticketsIndex, rowIndex);
            for (Boleto ticketsItem : ticketsList) {
                Long cacheItemIndextickets = cache.get(ticketsItem);
                if (cacheItemIndextickets == null) {
                    cacheItemIndextickets = BoletoRealmProxy.insert(realm, ticketsItem, cache);
                }
                LinkView.nativeAdd(ticketsNativeLinkViewPtr, cacheItemIndextickets);
            }
        }

        String realmGet$seats = ((TransactionRealmProxyInterface)object).realmGet$seats();
        if (realmGet$seats != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatsIndex, rowIndex, realmGet$seats, false);
        }
        // total is written unconditionally, since a primitive long has no null.
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$total(), false);
        String realmGet$bookingId = ((TransactionRealmProxyInterface)object).realmGet$bookingId();
        if (realmGet$bookingId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookingIdIndex, rowIndex, realmGet$bookingId, false);
        }
        String realmGet$bookingNumber = ((TransactionRealmProxyInterface)object).realmGet$bookingNumber();
        if (realmGet$bookingNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookingNumberIndex, rowIndex, realmGet$bookingNumber, false);
        }
        String realmGet$transactionNumber = ((TransactionRealmProxyInterface)object).realmGet$transactionNumber();
        if (realmGet$transactionNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionNumberIndex, rowIndex, realmGet$transactionNumber, false);
        }
        String realmGet$paymentMethod = ((TransactionRealmProxyInterface)object).realmGet$paymentMethod();
        if (realmGet$paymentMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
        }
        return rowIndex;
    }

    /**
     * Inserts a sequence of Transaction objects with one shared cache, so an object appearing
     * twice in the iterator, or already inserted as a link target, gets only one row. Objects
     * managed by a Realm with the same path are only recorded with their existing row index.
     * Unlike the single-object version, it returns nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Transaction.class);
        long tableNativePtr = table.getNativeTablePointer();
        TransactionColumnInfo columnInfo = (TransactionColumnInfo) realm.schema.getColumnInfo(Transaction.class);
        Transaction object = null;
        while (objects.hasNext()) {
            object = (Transaction) objects.next();
            // Cached objects are skipped entirely, which is what removes repeated entries.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object adds exactly one empty row before its fields are set.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$reservationDate = ((TransactionRealmProxyInterface)object).realmGet$reservationDate();
                if (realmGet$reservationDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reservationDateIndex, rowIndex, realmGet$reservationDate, false);
                }
                String realmGet$movieID = ((TransactionRealmProxyInterface)object).realmGet$movieID();
                if (realmGet$movieID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieIDIndex, rowIndex, realmGet$movieID, false);
                }
                String realmGet$movieName = ((TransactionRealmProxyInterface)object).realmGet$movieName();
                if (realmGet$movieName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieNameIndex, rowIndex, realmGet$movieName, false);
                }
                String realmGet$poster = ((TransactionRealmProxyInterface)object).realmGet$poster();
                if (realmGet$poster != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.posterIndex, rowIndex, realmGet$poster, false);
                }
                String realmGet$cinemaName = ((TransactionRealmProxyInterface)object).realmGet$cinemaName();
                if (realmGet$cinemaName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, realmGet$cinemaName, false);
                }
                String realmGet$cinemaVistaId = ((TransactionRealmProxyInterface)object).realmGet$cinemaVistaId();
                if (realmGet$cinemaVistaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaVistaIdIndex, rowIndex, realmGet$cinemaVistaId, false);
                }
                String realmGet$showtimeID = ((TransactionRealmProxyInterface)object).realmGet$showtimeID();
                if (realmGet$showtimeID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeIDIndex, rowIndex, realmGet$showtimeID, false);
                }
                String realmGet$showtime = ((TransactionRealmProxyInterface)object).realmGet$showtime();
                if (realmGet$showtime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeIndex, rowIndex, realmGet$showtime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.screenIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$screen(), false);

                RealmList<Boleto> ticketsList = ((TransactionRealmProxyInterface)object).realmGet$tickets();
                if (ticketsList != null) {
                    long ticketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ticketsIndex, rowIndex);
                    for (Boleto ticketsItem : ticketsList) {
                        Long cacheItemIndextickets = cache.get(ticketsItem);
                        if (cacheItemIndextickets == null) {
                            cacheItemIndextickets = BoletoRealmProxy.insert(realm, ticketsItem, cache);
                        }
                        LinkView.nativeAdd(ticketsNativeLinkViewPtr, cacheItemIndextickets);
                    }
                }

                String realmGet$seats = ((TransactionRealmProxyInterface)object).realmGet$seats();
                if (realmGet$seats != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatsIndex, rowIndex, realmGet$seats, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$total(), false);
                String realmGet$bookingId = ((TransactionRealmProxyInterface)object).realmGet$bookingId();
                if (realmGet$bookingId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookingIdIndex, rowIndex, realmGet$bookingId, false);
                }
                String realmGet$bookingNumber = ((TransactionRealmProxyInterface)object).realmGet$bookingNumber();
                if (realmGet$bookingNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookingNumberIndex, rowIndex, realmGet$bookingNumber, false);
                }
                String realmGet$transactionNumber = ((TransactionRealmProxyInterface)object).realmGet$transactionNumber();
                if (realmGet$transactionNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transactionNumberIndex, rowIndex, realmGet$transactionNumber, false);
                }
                String realmGet$paymentMethod = ((TransactionRealmProxyInterface)object).realmGet$paymentMethod();
                if (realmGet$paymentMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
                }
            }
        }
    }

    /**
     * Works like insert for a single object, with three differences: null strings are written as
     * explicit nulls, the tickets link list is cleared before items are added, and items go
     * through BoletoRealmProxy.insertOrUpdate. With no primary key to match on, an unmanaged
     * object still gets a newly appended row.
     */
    public static long insertOrUpdate(Realm realm, Transaction object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Transaction.class);
        long tableNativePtr = table.getNativeTablePointer();
        TransactionColumnInfo columnInfo = (TransactionColumnInfo) realm.schema.getColumnInfo(Transaction.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$reservationDate = ((TransactionRealmProxyInterface)object).realmGet$reservationDate();
        if (realmGet$reservationDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reservationDateIndex, rowIndex, realmGet$reservationDate, false);
        } else {
            // Writing null explicitly, rather than skipping as insert does, sets the column to
            // null whatever the new row held initially.
            Table.nativeSetNull(tableNativePtr, columnInfo.reservationDateIndex, rowIndex, false);
        }
        String realmGet$movieID = ((TransactionRealmProxyInterface)object).realmGet$movieID();
        if (realmGet$movieID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieIDIndex, rowIndex, realmGet$movieID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieIDIndex, rowIndex, false);
        }
        String realmGet$movieName = ((TransactionRealmProxyInterface)object).realmGet$movieName();
        if (realmGet$movieName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.movieNameIndex, rowIndex, realmGet$movieName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.movieNameIndex, rowIndex, false);
        }
        String realmGet$poster = ((TransactionRealmProxyInterface)object).realmGet$poster();
        if (realmGet$poster != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.posterIndex, rowIndex, realmGet$poster, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.posterIndex, rowIndex, false);
        }
        String realmGet$cinemaName = ((TransactionRealmProxyInterface)object).realmGet$cinemaName();
        if (realmGet$cinemaName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, realmGet$cinemaName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, false);
        }
        String realmGet$cinemaVistaId = ((TransactionRealmProxyInterface)object).realmGet$cinemaVistaId();
        if (realmGet$cinemaVistaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.cinemaVistaIdIndex, rowIndex, realmGet$cinemaVistaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cinemaVistaIdIndex, rowIndex, false);
        }
        String realmGet$showtimeID = ((TransactionRealmProxyInterface)object).realmGet$showtimeID();
        if (realmGet$showtimeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeIDIndex, rowIndex, realmGet$showtimeID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showtimeIDIndex, rowIndex, false);
        }
        String realmGet$showtime = ((TransactionRealmProxyInterface)object).realmGet$showtime();
        if (realmGet$showtime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.showtimeIndex, rowIndex, realmGet$showtime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.showtimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.screenIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$screen(), false);

        // The new row's link list is fetched before the source list is read, whether or not the
        // source has any tickets.
        long ticketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ticketsIndex, rowIndex);
        // Clearing first makes the link list hold exactly the source items.
        LinkView.nativeClear(ticketsNativeLinkViewPtr);
        RealmList<Boleto> ticketsList = ((TransactionRealmProxyInterface)object).realmGet$tickets();
        if (ticketsList != null) {
            for (Boleto ticketsItem : ticketsList) {
                Long cacheItemIndextickets = cache.get(ticketsItem);
                if (cacheItemIndextickets == null) {
                    cacheItemIndextickets = BoletoRealmProxy.insertOrUpdate(realm, ticketsItem, cache);
                }
                LinkView.nativeAdd(ticketsNativeLinkViewPtr, cacheItemIndextickets);
            }
        }

        String realmGet$seats = ((TransactionRealmProxyInterface)object).realmGet$seats();
        if (realmGet$seats != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.seatsIndex, rowIndex, realmGet$seats, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.seatsIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$total(), false);
        String realmGet$bookingId = ((TransactionRealmProxyInterface)object).realmGet$bookingId();
        if (realmGet$bookingId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookingIdIndex, rowIndex, realmGet$bookingId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookingIdIndex, rowIndex, false);
        }
        String realmGet$bookingNumber = ((TransactionRealmProxyInterface)object).realmGet$bookingNumber();
        if (realmGet$bookingNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bookingNumberIndex, rowIndex, realmGet$bookingNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bookingNumberIndex, rowIndex, false);
        }
        String realmGet$transactionNumber = ((TransactionRealmProxyInterface)object).realmGet$transactionNumber();
        if (realmGet$transactionNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.transactionNumberIndex, rowIndex, realmGet$transactionNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.transactionNumberIndex, rowIndex, false);
        }
        String realmGet$paymentMethod = ((TransactionRealmProxyInterface)object).realmGet$paymentMethod();
        if (realmGet$paymentMethod != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Table data is resolved once, and cached or same-Realm objects
     * are skipped as in the batch insert. Each remaining object gets a new row, with explicit
     * nulls and a cleared link list.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Transaction.class);
        long tableNativePtr = table.getNativeTablePointer();
        TransactionColumnInfo columnInfo = (TransactionColumnInfo) realm.schema.getColumnInfo(Transaction.class);
        Transaction object = null;
        while (objects.hasNext()) {
            object = (Transaction) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A new row is appended for each object not yet in the cache.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$reservationDate = ((TransactionRealmProxyInterface)object).realmGet$reservationDate();
                if (realmGet$reservationDate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reservationDateIndex, rowIndex, realmGet$reservationDate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reservationDateIndex, rowIndex, false);
                }
                String realmGet$movieID = ((TransactionRealmProxyInterface)object).realmGet$movieID();
                if (realmGet$movieID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieIDIndex, rowIndex, realmGet$movieID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.movieIDIndex, rowIndex, false);
                }
                String realmGet$movieName = ((TransactionRealmProxyInterface)object).realmGet$movieName();
                if (realmGet$movieName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.movieNameIndex, rowIndex, realmGet$movieName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.movieNameIndex, rowIndex, false);
                }
                String realmGet$poster = ((TransactionRealmProxyInterface)object).realmGet$poster();
                if (realmGet$poster != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.posterIndex, rowIndex, realmGet$poster, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.posterIndex, rowIndex, false);
                }
                String realmGet$cinemaName = ((TransactionRealmProxyInterface)object).realmGet$cinemaName();
                if (realmGet$cinemaName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, realmGet$cinemaName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cinemaNameIndex, rowIndex, false);
                }
                String realmGet$cinemaVistaId = ((TransactionRealmProxyInterface)object).realmGet$cinemaVistaId();
                if (realmGet$cinemaVistaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.cinemaVistaIdIndex, rowIndex, realmGet$cinemaVistaId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.cinemaVistaIdIndex, rowIndex, false);
                }
                String realmGet$showtimeID = ((TransactionRealmProxyInterface)object).realmGet$showtimeID();
                if (realmGet$showtimeID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeIDIndex, rowIndex, realmGet$showtimeID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showtimeIDIndex, rowIndex, false);
                }
                String realmGet$showtime = ((TransactionRealmProxyInterface)object).realmGet$showtime();
                if (realmGet$showtime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.showtimeIndex, rowIndex, realmGet$showtime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.showtimeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.screenIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$screen(), false);

                long ticketsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.ticketsIndex, rowIndex);
                LinkView.nativeClear(ticketsNativeLinkViewPtr);
                RealmList<Boleto> ticketsList = ((TransactionRealmProxyInterface)object).realmGet$tickets();
                if (ticketsList != null) {
                    for (Boleto ticketsItem : ticketsList) {
                        Long cacheItemIndextickets = cache.get(ticketsItem);
                        if (cacheItemIndextickets == null) {
                            cacheItemIndextickets = BoletoRealmProxy.insertOrUpdate(realm, ticketsItem, cache);
                        }
                        LinkView.nativeAdd(ticketsNativeLinkViewPtr, cacheItemIndextickets);
                    }
                }

                String realmGet$seats = ((TransactionRealmProxyInterface)object).realmGet$seats();
                if (realmGet$seats != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.seatsIndex, rowIndex, realmGet$seats, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.seatsIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.totalIndex, rowIndex, ((TransactionRealmProxyInterface)object).realmGet$total(), false);
                String realmGet$bookingId = ((TransactionRealmProxyInterface)object).realmGet$bookingId();
                if (realmGet$bookingId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookingIdIndex, rowIndex, realmGet$bookingId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bookingIdIndex, rowIndex, false);
                }
                String realmGet$bookingNumber = ((TransactionRealmProxyInterface)object).realmGet$bookingNumber();
                if (realmGet$bookingNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bookingNumberIndex, rowIndex, realmGet$bookingNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bookingNumberIndex, rowIndex, false);
                }
                String realmGet$transactionNumber = ((TransactionRealmProxyInterface)object).realmGet$transactionNumber();
                if (realmGet$transactionNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.transactionNumberIndex, rowIndex, realmGet$transactionNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.transactionNumberIndex, rowIndex, false);
                }
                String realmGet$paymentMethod = ((TransactionRealmProxyInterface)object).realmGet$paymentMethod();
                if (realmGet$paymentMethod != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, realmGet$paymentMethod, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.paymentMethodIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Transaction, following tickets links down to maxDepth
     * levels. Null input, or a depth beyond maxDepth, gives null. The cache holds one unmanaged
     * object per source, together with the smallest depth at which it was filled.
     */
    public static Transaction createDetachedCopy(Transaction realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        Transaction unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a greater depth, the earlier copy is at least as
                // complete and is returned as is; for example, an object first copied at depth 1
                // and met again at depth 2 is returned unchanged.
                return (Transaction)cachedObject.object;
            } else {
                // When met at a shallower depth, for example cached at depth 2 and now reached at
                // depth 1, the same object is refilled so links cut off by the depth limit are
                // copied further, and the recorded depth drops to the current one.
                unmanagedObject = (Transaction)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // On a first visit, the new object is cached before its fields are filled, so a cycle
            // back to this source returns this same object.
            unmanagedObject = new Transaction();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        TransactionRealmProxyInterface unmanagedCopy = (TransactionRealmProxyInterface) unmanagedObject;
        TransactionRealmProxyInterface realmSource = (TransactionRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$reservationDate(realmSource.realmGet$reservationDate());
        unmanagedCopy.realmSet$movieID(realmSource.realmGet$movieID());
        unmanagedCopy.realmSet$movieName(realmSource.realmGet$movieName());
        unmanagedCopy.realmSet$poster(realmSource.realmGet$poster());
        unmanagedCopy.realmSet$cinemaName(realmSource.realmGet$cinemaName());
        unmanagedCopy.realmSet$cinemaVistaId(realmSource.realmGet$cinemaVistaId());
        unmanagedCopy.realmSet$showtimeID(realmSource.realmGet$showtimeID());
        unmanagedCopy.realmSet$showtime(realmSource.realmGet$showtime());
        unmanagedCopy.realmSet$screen(realmSource.realmGet$screen());

        // Deep copy of tickets
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than empty, so a caller can tell a
            // cut-off list from an empty one. With maxDepth 0, the top-level copy has its scalar
            // fields but null tickets.
            unmanagedCopy.realmSet$tickets(null);
        } else {
            // The source is managed, so realmGet$tickets returns its list wrapper built from the
            // link list.
            RealmList<Boleto> managedticketsList = realmSource.realmGet$tickets();
            RealmList<Boleto> unmanagedticketsList = new RealmList<Boleto>();
            unmanagedCopy.realmSet$tickets(unmanagedticketsList);
            // Items are copied one level deeper; with maxDepth 1, each Boleto is copied with
            // currentDepth 1, equal to maxDepth.
            int nextDepth = currentDepth + 1;
            // The size is read once before the loop, and each get reads the corresponding item
            // from the managed source list.
            int size = managedticketsList.size();
            for (int i = 0; i < size; i++) {
                Boleto item = BoletoRealmProxy.createDetachedCopy(managedticketsList.get(i), nextDepth, maxDepth, cache);
                unmanagedticketsList.add(item);
            }
        }

        // The remaining scalar fields are copied after tickets, in the same field order as the
        // schema.
        unmanagedCopy.realmSet$seats(realmSource.realmGet$seats());
        unmanagedCopy.realmSet$total(realmSource.realmGet$total());
        unmanagedCopy.realmSet$bookingId(realmSource.realmGet$bookingId());
        unmanagedCopy.realmSet$bookingNumber(realmSource.realmGet$bookingNumber());
        unmanagedCopy.realmSet$transactionNumber(realmSource.realmGet$transactionNumber());
        unmanagedCopy.realmSet$paymentMethod(realmSource.realmGet$paymentMethod());

        return unmanagedObject;
    }

    /**
     * Renders every field as {name:value}, separated by commas inside "Transaction = [" and "]".
     * Null strings print as the word null, and tickets prints only its size, for example
     * {tickets:RealmList<Boleto>[3]}. An invalid object, such as one deleted from its Realm,
     * yields just "Invalid object".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Transaction = [");
        stringBuilder.append("{reservationDate:");
        // Each non-null getter is called twice, once for the test and once for the value, so each
        // such field is read from the row twice.
        stringBuilder.append(realmGet$reservationDate() != null ? realmGet$reservationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieID:");
        stringBuilder.append(realmGet$movieID() != null ? realmGet$movieID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{movieName:");
        stringBuilder.append(realmGet$movieName() != null ? realmGet$movieName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{poster:");
        stringBuilder.append(realmGet$poster() != null ? realmGet$poster() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cinemaName:");
        stringBuilder.append(realmGet$cinemaName() != null ? realmGet$cinemaName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cinemaVistaId:");
        stringBuilder.append(realmGet$cinemaVistaId() != null ? realmGet$cinemaVistaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showtimeID:");
        stringBuilder.append(realmGet$showtimeID() != null ? realmGet$showtimeID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{showtime:");
        stringBuilder.append(realmGet$showtime() != null ? realmGet$showtime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{screen:");
        stringBuilder.append(realmGet$screen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tickets:");
        // The size is read through the cached tickets wrapper; the items themselves are not
        // printed, so the output never follows links.
        stringBuilder.append("RealmList<Boleto>[").append(realmGet$tickets().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{seats:");
        stringBuilder.append(realmGet$seats() != null ? realmGet$seats() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total:");
        stringBuilder.append(realmGet$total());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookingId:");
        stringBuilder.append(realmGet$bookingId() != null ? realmGet$bookingId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bookingNumber:");
        stringBuilder.append(realmGet$bookingNumber() != null ? realmGet$bookingNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{transactionNumber:");
        stringBuilder.append(realmGet$transactionNumber() != null ? realmGet$transactionNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{paymentMethod:");
        stringBuilder.append(realmGet$paymentMethod() != null ? realmGet$paymentMethod() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the binding to the realm and row, which the copy and insert paths and the tickets
     * setter use to find this object's Realm and row index.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the object's place in the database (Realm path, table name and row index), not its
     * field values, so two proxies for the same row get the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the usual 17 and 31 multiplier scheme; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The row index is folded into 32 bits by XOR-ing its halves, so index 5 contributes 5 and
        // index 4294967296 (2^32) contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row of the same
     * table in a Realm file with the same path; field values are not compared. This matches
     * hashCode, which uses the same three values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An unmanaged Transaction or any other class is never equal to a proxy, because getClass
        // must match exactly.
        if (o == null || getClass() != o.getClass()) return false;

        TransactionRealmProxy aTransaction = (TransactionRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTransaction.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTransaction.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, only after path and table name agree.
        if (proxyState.getRow$realm().getIndex() != aTransaction.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
