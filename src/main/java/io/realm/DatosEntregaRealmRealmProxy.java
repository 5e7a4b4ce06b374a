/*
 * Binds the DatosEntregaRealm model, ten nullable string fields, to rows of the Realm table
 * class_DatosEntregaRealm. Static methods create or verify the schema and table and resolve each
 * field's column position into a DatosEntregaRealmColumnInfo, which instance accessors then use
 * through proxyState to read and write the bound row. A proxy takes its realm, row and column info
 * from the thread-local BaseRealm.objectContext, either in the constructor or on the first
 * accessor call. Data enters from JSON, by copying an unmanaged object, or by direct native row
 * inserts, and createDetachedCopy copies a row back out into a plain object.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ia.alimentoscinepolis.models.realmobjects.DatosEntregaRealm;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each realmGet$ and realmSet$ override here replaces plain field storage with a read or write of
 * the bound row, so a managed instance keeps no field values of its own; every access goes through
 * proxyState and columnInfo.
 */
public class DatosEntregaRealmRealmProxy extends DatosEntregaRealm
    implements RealmObjectProxy, DatosEntregaRealmRealmProxyInterface {

    /**
     * Holds the position of each field's column in this model's table; validateTable builds it and
     * proxies receive it through the object context, so accessors index columns by number instead
     * of by name.
     */
    static final class DatosEntregaRealmColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each index is the column position found by name in the constructor; a table created by
         * initTable gets its columns in field order, but an existing table may hold them at other
         * positions, which is why they are looked up rather than fixed.
         */
        public long idCinemaIndex;
        public long nombreCinemaIndex;
        public long idPeliculaIndex;
        public long nombrePeliculaIndex;
        public long idFuncionIndex;
        public long horaFuncionIndex;
        public long salaIndex;
        public long asientoIndex;
        public long horaEntregaIndex;
        public long horaFuncionOriginalFormatIndex;

        /**
         * Resolves the ten columns through getValidColumnIndex, passing the realm path, table and
         * class name with each field name, and records every name with its index so the base class
         * can answer lookups by field name; the initial map capacity of 10 matches the field
         * count.
         */
        DatosEntregaRealmColumnInfo(String path, Table table) {
            Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.idCinemaIndex = getValidColumnIndex(path, table, "DatosEntregaRealm", "idCinema");
            indicesMap.put("idCinema", this.idCinemaIndex);

            this.nombreCinemaIndex = getValidColumnIndex(path, table, "DatosEntregaRealm", "nombreCinema");
            indicesMap.put("nombreCinema", this.nombreCinemaIndex);

            this.idPeliculaIndex = getValidColumnIndex(path, table, "DatosEntregaRealm", "idPelicula");
            indicesMap.put("idPelicula", this.idPeliculaIndex);

            this.nombrePeliculaIndex = getValidColumnIndex(path, table, "DatosEntregaRealm", "nombrePelicula");
            indicesMap.put("nombrePelicula", this.nombrePeliculaIndex);

            this.idFuncionIndex = getValidColumnIndex(path, table, "DatosEntregaRealm", "idFuncion");
            indicesMap.put("idFuncion", this.idFuncionIndex);

            this.horaFuncionIndex = getValidColumnIndex(path, table, "DatosEntregaRealm", "horaFuncion");
            indicesMap.put("horaFuncion", this.horaFuncionIndex);

            this.salaIndex = getValidColumnIndex(path, table, "DatosEntregaRealm", "sala");
            indicesMap.put("sala", this.salaIndex);

            this.asientoIndex = getValidColumnIndex(path, table, "DatosEntregaRealm", "asiento");
            indicesMap.put("asiento", this.asientoIndex);

            this.horaEntregaIndex = getValidColumnIndex(path, table, "DatosEntregaRealm", "horaEntrega");
            indicesMap.put("horaEntrega", this.horaEntregaIndex);

            this.horaFuncionOriginalFormatIndex = getValidColumnIndex(path, table, "DatosEntregaRealm", "horaFuncionOriginalFormat");
            indicesMap.put("horaFuncionOriginalFormat", this.horaFuncionOriginalFormatIndex);

            // The name-to-index map is handed over only after all ten entries are in, so the base
            // class is never given a partial map.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indices with those of other, field by field, so code already
         * holding this object sees the new positions without replacing its reference; other must
         * be a DatosEntregaRealmColumnInfo or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final DatosEntregaRealmColumnInfo otherInfo = (DatosEntregaRealmColumnInfo) other;
            this.idCinemaIndex = otherInfo.idCinemaIndex;
            this.nombreCinemaIndex = otherInfo.nombreCinemaIndex;
            this.idPeliculaIndex = otherInfo.idPeliculaIndex;
            this.nombrePeliculaIndex = otherInfo.nombrePeliculaIndex;
            this.idFuncionIndex = otherInfo.idFuncionIndex;
            this.horaFuncionIndex = otherInfo.horaFuncionIndex;
            this.salaIndex = otherInfo.salaIndex;
            this.asientoIndex = otherInfo.asientoIndex;
            this.horaEntregaIndex = otherInfo.horaEntregaIndex;
            this.horaFuncionOriginalFormatIndex = otherInfo.horaFuncionOriginalFormatIndex;

            // The name map is replaced as well, keeping lookups by field name in step with the
            // index fields just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type so callers get a DatosEntregaRealmColumnInfo without casting;
         * the copying itself is done by the base class clone.
         */
        @Override
        public final DatosEntregaRealmColumnInfo clone() {
            return (DatosEntregaRealmColumnInfo) super.clone();
        }

    }
    /**
     * Set by injectObjectContext and read by every accessor to turn a field into a column index;
     * null until the constructor or the first accessor call runs.
     */
    private DatosEntregaRealmColumnInfo columnInfo;
    /**
     * Has no initializer, so a value assigned by injectObjectContext while the superclass
     * constructor is still running is not reset when this class's own field initialization
     * follows; the null checks in every accessor rely on that.
     */
    private ProxyState<DatosEntregaRealm> proxyState;
    /**
     * Field names in the same order as the columns initTable adds and the indices
     * DatosEntregaRealmColumnInfo resolves; wrapped as unmodifiable because getFieldNames hands
     * this single list to every caller.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("idCinema");
        fieldNames.add("nombreCinema");
        fieldNames.add("idPelicula");
        fieldNames.add("nombrePelicula");
        fieldNames.add("idFuncion");
        fieldNames.add("horaFuncion");
        fieldNames.add("sala");
        fieldNames.add("asiento");
        fieldNames.add("horaEntrega");
        fieldNames.add("horaFuncionOriginalFormat");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The superclass constructor may already have called an accessor that injected the context, so
     * injection runs here only when that did not happen; setConstructionFinished then ends the
     * phase in which setters only write values when defaults are accepted.
     */
    DatosEntregaRealmRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and the default-value and excluded-field settings from
     * the thread-local object context, so whoever creates the proxy must fill that context on the
     * same thread beforehand; the cast assumes the context carries column info for this model.
     */
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DatosEntregaRealmColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DatosEntregaRealm>(DatosEntregaRealm.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Ensures the proxy is initialised, checks that the owning realm is still usable, then reads
     * the idCinema cell of the bound row; the column is nullable, so a null cell comes back as
     * null and the cast only restates the type.
     */
    @SuppressWarnings("cast")
    public String realmGet$idCinema() {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idCinemaIndex);
    }

    /**
     * Has two paths. While the object is still under construction, a write is kept only if the
     * creator accepted default values, and it then goes through the table with the final flag
     * true; once construction has finished, the realm is checked and the row is updated directly.
     * Example: copy creates its target with defaults refused, so values assigned by the model's
     * own constructor are dropped and only copy's explicit setter calls reach the row.
     */
    public void realmSet$idCinema(String value) {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        // isUnderConstruction holds from injection until the constructor calls
        // setConstructionFinished, which is the window in which the model's own constructor
        // assigns its fields.
        if (proxyState.isUnderConstruction()) {
            // Defaults refused: the assignment is discarded and the row keeps whatever it already
            // holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The write goes through the row's table with the row's index, passing true as the
            // last flag, which the normal path below does not pass.
            final Row row = proxyState.getRow$realm();
            // A null value is stored as a null cell, which the nullable column allows, instead of
            // being handed to setString.
            if (value == null) {
                row.getTable().setNull(columnInfo.idCinemaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idCinemaIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Ordinary writes check the realm first, so a write on an unusable realm fails before the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idCinemaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idCinemaIndex, value);
        }
    }

    /**
     * Reads nombreCinema with the same initialise-then-check steps as realmGet$idCinema, using
     * nombreCinemaIndex; a null cell returns null.
     */
    @SuppressWarnings("cast")
    public String realmGet$nombreCinema() {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nombreCinemaIndex);
    }

    /**
     * Writes nombreCinema through the same construction-time and normal paths as
     * realmSet$idCinema; null becomes a null cell.
     */
    public void realmSet$nombreCinema(String value) {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nombreCinemaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nombreCinemaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nombreCinemaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nombreCinemaIndex, value);
        }
    }

    /**
     * Reads idPelicula from the bound row at idPeliculaIndex after checking the realm; may return
     * null.
     */
    @SuppressWarnings("cast")
    public String realmGet$idPelicula() {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idPeliculaIndex);
    }

    /**
     * Writes idPelicula; during construction the value is kept only when defaults are accepted,
     * afterwards it is written straight to the row.
     */
    public void realmSet$idPelicula(String value) {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idPeliculaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idPeliculaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idPeliculaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idPeliculaIndex, value);
        }
    }

    /**
     * Reads nombrePelicula at nombrePeliculaIndex; fails through checkIfValid if the realm is no
     * longer usable.
     */
    @SuppressWarnings("cast")
    public String realmGet$nombrePelicula() {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nombrePeliculaIndex);
    }

    /**
     * Writes nombrePelicula, mapping null to a null cell on both the construction-time and the
     * normal path.
     */
    public void realmSet$nombrePelicula(String value) {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nombrePeliculaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nombrePeliculaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nombrePeliculaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.nombrePeliculaIndex, value);
        }
    }

    /**
     * Reads idFuncion at idFuncionIndex after the realm check; a null cell returns null.
     */
    @SuppressWarnings("cast")
    public String realmGet$idFuncion() {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idFuncionIndex);
    }

    /**
     * Writes idFuncion; a write during construction with defaults refused is silently dropped.
     */
    public void realmSet$idFuncion(String value) {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.idFuncionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.idFuncionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.idFuncionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.idFuncionIndex, value);
        }
    }

    /**
     * Reads horaFuncion at horaFuncionIndex; the value is returned exactly as stored, without any
     * parsing.
     */
    @SuppressWarnings("cast")
    public String realmGet$horaFuncion() {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.horaFuncionIndex);
    }

    /**
     * Writes horaFuncion as a plain string or a null cell, with the same two paths as the other
     * setters.
     */
    public void realmSet$horaFuncion(String value) {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.horaFuncionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.horaFuncionIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.horaFuncionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.horaFuncionIndex, value);
        }
    }

    /**
     * Reads sala at salaIndex after the realm check; may return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$sala() {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.salaIndex);
    }

    /**
     * Writes sala; after construction the realm is checked before the row is changed.
     */
    public void realmSet$sala(String value) {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.salaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.salaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.salaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.salaIndex, value);
        }
    }

    /**
     * Reads asiento at asientoIndex; a null cell returns null.
     */
    @SuppressWarnings("cast")
    public String realmGet$asiento() {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.asientoIndex);
    }

    /**
     * Writes asiento, keeping a construction-time value only when the creator accepted defaults.
     */
    public void realmSet$asiento(String value) {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.asientoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.asientoIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.asientoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.asientoIndex, value);
        }
    }

    /**
     * Reads horaEntrega at horaEntregaIndex after the realm check; the stored string is returned
     * unchanged.
     */
    @SuppressWarnings("cast")
    public String realmGet$horaEntrega() {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.horaEntregaIndex);
    }

    /**
     * Writes horaEntrega as a string or a null cell through the same two paths.
     */
    public void realmSet$horaEntrega(String value) {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.horaEntregaIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.horaEntregaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.horaEntregaIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.horaEntregaIndex, value);
        }
    }

    /**
     * Reads horaFuncionOriginalFormat at its own column index, independently of horaFuncion; may
     * return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$horaFuncionOriginalFormat() {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.horaFuncionOriginalFormatIndex);
    }

    /**
     * Writes horaFuncionOriginalFormat with the same construction-time and normal paths as the
     * other nine setters.
     */
    public void realmSet$horaFuncionOriginalFormat(String value) {
        if (proxyState == null) {
            // Called from base class constructor.
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.horaFuncionOriginalFormatIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.horaFuncionOriginalFormatIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.horaFuncionOriginalFormatIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.horaFuncionOriginalFormatIndex, value);
        }
    }

    /**
     * Returns the schema entry for DatosEntregaRealm, creating it with ten STRING properties, each
     * with all three boolean flags false, when the schema lacks it; an existing entry is returned
     * as it is, without comparing its properties to these.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        final RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("DatosEntregaRealm")) {
            realmObjectSchema = realmSchema.create("DatosEntregaRealm");
            realmObjectSchema.add(new Property("idCinema", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("nombreCinema", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("idPelicula", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("nombrePelicula", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("idFuncion", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("horaFuncion", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("sala", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("asiento", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("horaEntrega", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("horaFuncionOriginalFormat", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.get("DatosEntregaRealm");
    }

    /**
     * Creates the class_DatosEntregaRealm table with ten nullable STRING columns on first use, or
     * returns the existing table; columns are added in the same order as FIELD_NAMES, and any
     * mismatch in an existing table is left for validateTable to report.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        final Table table;
        if (!sharedRealm.hasTable("class_DatosEntregaRealm")) {
            table = sharedRealm.getTable("class_DatosEntregaRealm");
            // The final true makes each column nullable, which validateTable requires and which
            // lets the setters store null.
            table.addColumn(RealmFieldType.STRING, "idCinema", true);
            table.addColumn(RealmFieldType.STRING, "nombreCinema", true);
            table.addColumn(RealmFieldType.STRING, "idPelicula", true);
            table.addColumn(RealmFieldType.STRING, "nombrePelicula", true);
            table.addColumn(RealmFieldType.STRING, "idFuncion", true);
            table.addColumn(RealmFieldType.STRING, "horaFuncion", true);
            table.addColumn(RealmFieldType.STRING, "sala", true);
            table.addColumn(RealmFieldType.STRING, "asiento", true);
            table.addColumn(RealmFieldType.STRING, "horaEntrega", true);
            table.addColumn(RealmFieldType.STRING, "horaFuncionOriginalFormat", true);
            table.setPrimaryKey("");
            return table;
        }
        // An existing table is returned without any change, even when its columns differ from the
        // ten above.
        table = sharedRealm.getTable("class_DatosEntregaRealm");
        return table;
    }

    /**
     * Checks that the stored table matches this model and returns the resolved column indices. The
     * checks run in order: table present, column count, no primary key, then for each field its
     * presence, STRING type and nullability; the first failure throws
     * RealmMigrationNeededException carrying the realm path. Example: a table with 12 columns
     * passes the count check only when allowExtraColumns is true, and still needs all ten named
     * fields.
     */
    public static DatosEntregaRealmColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_DatosEntregaRealm")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'DatosEntregaRealm' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_DatosEntregaRealm");
        final long columnCount = table.getColumnCount();
        // Fewer than 10 columns always fails; more than 10 is only logged at debug level when
        // extra columns are allowed and fails otherwise.
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Maps every column name to its type, extra columns included, so each field below is
        // checked by name regardless of its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Indices are resolved before the field checks because the nullability checks below read
        // them from columnInfo.
        final DatosEntregaRealmColumnInfo columnInfo = new DatosEntregaRealmColumnInfo(sharedRealm.getPath(), table);

        // No field here is a primary key, so a stored table that has one fails validation, and the
        // message names the column it is on.
        if (table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
        }

        // Presence is checked before type: for a missing name columnTypes.get returns null, which
        // would otherwise be reported as a wrong type instead of a missing field.
        if (!columnTypes.containsKey("idCinema")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idCinema' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idCinema") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'idCinema' in existing Realm file.");
        }
        // A column that does not accept null is rejected, since the setters and insertOrUpdate
        // write null cells.
        if (!table.isColumnNullable(columnInfo.idCinemaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'idCinema' is required. Either set @Required to field 'idCinema' or migrate using RealmObjectSchema.setNullable().");
        }
        // Same three checks for nombreCinema: the column must exist, be STRING and be nullable.
        if (!columnTypes.containsKey("nombreCinema")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nombreCinema' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nombreCinema") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nombreCinema' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nombreCinemaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nombreCinema' is required. Either set @Required to field 'nombreCinema' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("idPelicula")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idPelicula' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idPelicula") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'idPelicula' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idPeliculaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'idPelicula' is required. Either set @Required to field 'idPelicula' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("nombrePelicula")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nombrePelicula' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("nombrePelicula") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nombrePelicula' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.nombrePeliculaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nombrePelicula' is required. Either set @Required to field 'nombrePelicula' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("idFuncion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idFuncion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idFuncion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'idFuncion' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.idFuncionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'idFuncion' is required. Either set @Required to field 'idFuncion' or migrate using RealmObjectSchema.setNullable().");
        }
        // horaFuncion must likewise be a nullable STRING column; a stored time in another column
        // type fails here.
        if (!columnTypes.containsKey("horaFuncion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'horaFuncion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("horaFuncion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'horaFuncion' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.horaFuncionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'horaFuncion' is required. Either set @Required to field 'horaFuncion' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sala")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sala' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sala") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sala' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.salaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sala' is required. Either set @Required to field 'sala' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("asiento")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'asiento' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("asiento") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'asiento' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.asientoIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'asiento' is required. Either set @Required to field 'asiento' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("horaEntrega")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'horaEntrega' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("horaEntrega") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'horaEntrega' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.horaEntregaIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'horaEntrega' is required. Either set @Required to field 'horaEntrega' or migrate using RealmObjectSchema.setNullable().");
        }
        // The last of the ten fields; only if it also passes does the method return.
        if (!columnTypes.containsKey("horaFuncionOriginalFormat")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'horaFuncionOriginalFormat' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("horaFuncionOriginalFormat") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'horaFuncionOriginalFormat' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.horaFuncionOriginalFormatIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'horaFuncionOriginalFormat' is required. Either set @Required to field 'horaFuncionOriginalFormat' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every field has passed; the indices in this object are what the
        // accessors later read.
        return columnInfo;
    }

    /**
     * The table name is the class name with the class_ prefix, the same name initTable and
     * validateTable use.
     */
    public static String getTableName() {
        return "class_DatosEntregaRealm";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot reorder or change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed row, accepting model defaults, then applies each key that json
     * contains: a JSON null sets the field to null, any other value goes through getString. Keys
     * absent from json leave the field at its default. Example: {"sala":"4","asiento":null} sets
     * sala to "4" and asiento to null and leaves the other eight fields untouched. Creating the
     * object needs an open write transaction on realm.
     */
    @SuppressWarnings("cast")
    public static DatosEntregaRealm createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // The true argument lets values assigned during construction reach the row, so model
        // defaults stand for every key json omits.
        DatosEntregaRealm obj = realm.createObjectInternal(DatosEntregaRealm.class, true, excludeFields);
        // has and isNull are both checked so a missing key and an explicit JSON null differ: the
        // first leaves the field alone, the second clears it.
        if (json.has("idCinema")) {
            if (json.isNull("idCinema")) {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$idCinema(null);
            } else {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$idCinema((String) json.getString("idCinema"));
            }
        }
        if (json.has("nombreCinema")) {
            if (json.isNull("nombreCinema")) {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$nombreCinema(null);
            } else {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$nombreCinema((String) json.getString("nombreCinema"));
            }
        }
        if (json.has("idPelicula")) {
            if (json.isNull("idPelicula")) {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$idPelicula(null);
            } else {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$idPelicula((String) json.getString("idPelicula"));
            }
        }
        if (json.has("nombrePelicula")) {
            if (json.isNull("nombrePelicula")) {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$nombrePelicula(null);
            } else {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$nombrePelicula((String) json.getString("nombrePelicula"));
            }
        }
        if (json.has("idFuncion")) {
            if (json.isNull("idFuncion")) {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$idFuncion(null);
            } else {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$idFuncion((String) json.getString("idFuncion"));
            }
        }
        // horaFuncion is stored as whatever string getString yields; no time format is checked
        // here.
        if (json.has("horaFuncion")) {
            if (json.isNull("horaFuncion")) {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$horaFuncion(null);
            } else {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$horaFuncion((String) json.getString("horaFuncion"));
            }
        }
        if (json.has("sala")) {
            if (json.isNull("sala")) {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$sala(null);
            } else {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$sala((String) json.getString("sala"));
            }
        }
        if (json.has("asiento")) {
            if (json.isNull("asiento")) {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$asiento(null);
            } else {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$asiento((String) json.getString("asiento"));
            }
        }
        if (json.has("horaEntrega")) {
            if (json.isNull("horaEntrega")) {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$horaEntrega(null);
            } else {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$horaEntrega((String) json.getString("horaEntrega"));
            }
        }
        // Same missing, null or value rule for the last field.
        if (json.has("horaFuncionOriginalFormat")) {
            if (json.isNull("horaFuncionOriginalFormat")) {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$horaFuncionOriginalFormat(null);
            } else {
                ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$horaFuncionOriginalFormat((String) json.getString("horaFuncionOriginalFormat"));
            }
        }
        // The object returned is the managed one created above, already holding the JSON values.
        return obj;
    }

    /**
     * Reads one JSON object from reader into an unmanaged DatosEntregaRealm and only then copies
     * it into realm, so nothing is written until the whole object has been read. Unknown names are
     * skipped, and a JSON number is accepted for a field because nextString returns numbers in
     * their string form.
     */
    @TargetApi(11)
    public static DatosEntregaRealm createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not tied to any realm; values collect here until copyToRealm.
        DatosEntregaRealm obj = new DatosEntregaRealm();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idCinema")) {
                // A JSON null must still be consumed with skipValue so the reader moves on to the
                // next name; the field is then set to null explicitly.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$idCinema(null);
                } else {
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$idCinema((String) reader.nextString());
                }
            } else if (name.equals("nombreCinema")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$nombreCinema(null);
                } else {
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$nombreCinema((String) reader.nextString());
                }
            } else if (name.equals("idPelicula")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$idPelicula(null);
                } else {
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$idPelicula((String) reader.nextString());
                }
            } else if (name.equals("nombrePelicula")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$nombrePelicula(null);
                } else {
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$nombrePelicula((String) reader.nextString());
                }
            } else if (name.equals("idFuncion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$idFuncion(null);
                } else {
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$idFuncion((String) reader.nextString());
                }
            } else if (name.equals("horaFuncion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$horaFuncion(null);
                } else {
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$horaFuncion((String) reader.nextString());
                }
            } else if (name.equals("sala")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$sala(null);
                } else {
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$sala((String) reader.nextString());
                }
            } else if (name.equals("asiento")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$asiento(null);
                } else {
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$asiento((String) reader.nextString());
                }
            } else if (name.equals("horaEntrega")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$horaEntrega(null);
                } else {
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$horaEntrega((String) reader.nextString());
                }
            } else if (name.equals("horaFuncionOriginalFormat")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$horaFuncionOriginalFormat(null);
                } else {
                    ((DatosEntregaRealmRealmProxyInterface) obj).realmSet$horaFuncionOriginalFormat((String) reader.nextString());
                }
            } else {
                // Names that are not fields of this model are skipped together with their value,
                // so extra keys in the stream are ignored.
                reader.skipValue();
            }
        }
        // Reached once hasNext is false, when the reader stands at the object's closing brace.
        reader.endObject();
        // copyToRealm performs the managed write, which needs a write transaction on realm; the
        // managed copy is returned, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Decides how to bring object into realm. A proxy belonging to a realm on another thread is
     * refused; one already in a realm with the same path is returned unchanged; one already copied
     * during this operation is taken from cache; anything else goes to copy. Example: passing a
     * managed object from this same realm file returns that very object and adds no row.
     */
    public static DatosEntregaRealm copyOrUpdate(Realm realm, DatosEntregaRealm object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Managed objects are bound to the thread of their realm instance, so one from another
        // thread's instance is refused with IllegalArgumentException before anything is read from
        // it.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed copies within one operation, so the same
        // source met twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DatosEntregaRealm) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Makes a new managed row and fills all ten fields from newObject's getters. The row is
     * created with defaults refused because every field is set explicitly afterwards. A cache hit
     * returns the earlier copy without creating a row.
     */
    public static DatosEntregaRealm copy(Realm realm, DatosEntregaRealm newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DatosEntregaRealm) cachedRealmObject;
        } else {
            // Default values are not accepted since all the setters will be called.
            DatosEntregaRealm realmObject = realm.createObjectInternal(DatosEntregaRealm.class, false, Collections.<String>emptyList());
            // The new object is cached before its fields are set, so any later lookup of newObject
            // in the same operation finds this copy.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((DatosEntregaRealmRealmProxyInterface) realmObject).realmSet$idCinema(((DatosEntregaRealmRealmProxyInterface) newObject).realmGet$idCinema());
            ((DatosEntregaRealmRealmProxyInterface) realmObject).realmSet$nombreCinema(((DatosEntregaRealmRealmProxyInterface) newObject).realmGet$nombreCinema());
            ((DatosEntregaRealmRealmProxyInterface) realmObject).realmSet$idPelicula(((DatosEntregaRealmRealmProxyInterface) newObject).realmGet$idPelicula());
            ((DatosEntregaRealmRealmProxyInterface) realmObject).realmSet$nombrePelicula(((DatosEntregaRealmRealmProxyInterface) newObject).realmGet$nombrePelicula());
            ((DatosEntregaRealmRealmProxyInterface) realmObject).realmSet$idFuncion(((DatosEntregaRealmRealmProxyInterface) newObject).realmGet$idFuncion());
            ((DatosEntregaRealmRealmProxyInterface) realmObject).realmSet$horaFuncion(((DatosEntregaRealmRealmProxyInterface) newObject).realmGet$horaFuncion());
            ((DatosEntregaRealmRealmProxyInterface) realmObject).realmSet$sala(((DatosEntregaRealmRealmProxyInterface) newObject).realmGet$sala());
            ((DatosEntregaRealmRealmProxyInterface) realmObject).realmSet$asiento(((DatosEntregaRealmRealmProxyInterface) newObject).realmGet$asiento());
            ((DatosEntregaRealmRealmProxyInterface) realmObject).realmSet$horaEntrega(((DatosEntregaRealmRealmProxyInterface) newObject).realmGet$horaEntrega());
            ((DatosEntregaRealmRealmProxyInterface) realmObject).realmSet$horaFuncionOriginalFormat(((DatosEntregaRealmRealmProxyInterface) newObject).realmGet$horaFuncionOriginalFormat());
            // Every field, nulls included, has been copied from newObject into the new row.
            return realmObject;
        }
    }

    /**
     * Writes object into a new row through native table calls, without creating a proxy, and
     * returns the row index. An object already managed by a realm with the same path is not
     * duplicated; its current row index is returned instead. A null field is skipped, so that cell
     * keeps the value the new row started with.
     */
    public static long insert(Realm realm, DatosEntregaRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DatosEntregaRealm.class);
        // The native pointer and column info are fetched once and reused for all ten writes below.
        long tableNativePtr = table.getNativeTablePointer();
        DatosEntregaRealmColumnInfo columnInfo = (DatosEntregaRealmColumnInfo) realm.schema.getColumnInfo(DatosEntregaRealm.class);
        // Adds one empty row and takes its index; the object is recorded in cache at once, before
        // its fields are written.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$idCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idCinema();
        if (realmGet$idCinema != null) {
            // Passes false as the last flag, unlike the construction-time setter path, which
            // passes true.
            Table.nativeSetString(tableNativePtr, columnInfo.idCinemaIndex, rowIndex, realmGet$idCinema, false);
        }
        String realmGet$nombreCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombreCinema();
        if (realmGet$nombreCinema != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nombreCinemaIndex, rowIndex, realmGet$nombreCinema, false);
        }
        String realmGet$idPelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idPelicula();
        if (realmGet$idPelicula != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idPeliculaIndex, rowIndex, realmGet$idPelicula, false);
        }
        String realmGet$nombrePelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombrePelicula();
        if (realmGet$nombrePelicula != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nombrePeliculaIndex, rowIndex, realmGet$nombrePelicula, false);
        }
        String realmGet$idFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idFuncion();
        if (realmGet$idFuncion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idFuncionIndex, rowIndex, realmGet$idFuncion, false);
        }
        String realmGet$horaFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncion();
        if (realmGet$horaFuncion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionIndex, rowIndex, realmGet$horaFuncion, false);
        }
        String realmGet$sala = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$sala();
        if (realmGet$sala != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salaIndex, rowIndex, realmGet$sala, false);
        }
        String realmGet$asiento = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$asiento();
        if (realmGet$asiento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.asientoIndex, rowIndex, realmGet$asiento, false);
        }
        String realmGet$horaEntrega = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaEntrega();
        if (realmGet$horaEntrega != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horaEntregaIndex, rowIndex, realmGet$horaEntrega, false);
        }
        String realmGet$horaFuncionOriginalFormat = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncionOriginalFormat();
        if (realmGet$horaFuncionOriginalFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionOriginalFormatIndex, rowIndex, realmGet$horaFuncionOriginalFormat, false);
        }
        // The index of the row just added, which callers can use as the object's position in the
        // table.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table pointer and column info are fetched once for the whole
     * iterator. Each element is cast to DatosEntregaRealm, so an element of another model type
     * throws ClassCastException. Null fields are skipped as in the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DatosEntregaRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        DatosEntregaRealmColumnInfo columnInfo = (DatosEntregaRealmColumnInfo) realm.schema.getColumnInfo(DatosEntregaRealm.class);
        DatosEntregaRealm object = null;
        while (objects.hasNext()) {
            object = (DatosEntregaRealm) objects.next();
            // An object already in cache was handled earlier in this operation, so duplicates in
            // objects produce one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed in this realm file are recorded with their existing row
            // index and no new row is added for them.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // Each remaining object gets its own new row.
            long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            cache.put(object, rowIndex);
            String realmGet$idCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idCinema();
            if (realmGet$idCinema != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idCinemaIndex, rowIndex, realmGet$idCinema, false);
            }
            String realmGet$nombreCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombreCinema();
            if (realmGet$nombreCinema != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nombreCinemaIndex, rowIndex, realmGet$nombreCinema, false);
            }
            String realmGet$idPelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idPelicula();
            if (realmGet$idPelicula != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idPeliculaIndex, rowIndex, realmGet$idPelicula, false);
            }
            String realmGet$nombrePelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombrePelicula();
            if (realmGet$nombrePelicula != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nombrePeliculaIndex, rowIndex, realmGet$nombrePelicula, false);
            }
            String realmGet$idFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idFuncion();
            if (realmGet$idFuncion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idFuncionIndex, rowIndex, realmGet$idFuncion, false);
            }
            String realmGet$horaFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncion();
            if (realmGet$horaFuncion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionIndex, rowIndex, realmGet$horaFuncion, false);
            }
            String realmGet$sala = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$sala();
            if (realmGet$sala != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.salaIndex, rowIndex, realmGet$sala, false);
            }
            String realmGet$asiento = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$asiento();
            if (realmGet$asiento != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.asientoIndex, rowIndex, realmGet$asiento, false);
            }
            String realmGet$horaEntrega = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaEntrega();
            if (realmGet$horaEntrega != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.horaEntregaIndex, rowIndex, realmGet$horaEntrega, false);
            }
            String realmGet$horaFuncionOriginalFormat = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncionOriginalFormat();
            if (realmGet$horaFuncionOriginalFormat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionOriginalFormatIndex, rowIndex, realmGet$horaFuncionOriginalFormat, false);
            }
        }
    }

    /**
     * Like insert, except that a null field is written as an explicit null through nativeSetNull
     * instead of being skipped. No field is a key, so there is nothing to match an existing row
     * against: an object not already managed in this realm file always gets a new row, while a
     * managed one returns its current index unchanged.
     */
    public static long insertOrUpdate(Realm realm, DatosEntregaRealm object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DatosEntregaRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        DatosEntregaRealmColumnInfo columnInfo = (DatosEntregaRealmColumnInfo) realm.schema.getColumnInfo(DatosEntregaRealm.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$idCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idCinema();
        if (realmGet$idCinema != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idCinemaIndex, rowIndex, realmGet$idCinema, false);
        } else {
            // Explicit null: the cell ends up null whatever the fresh row held.
            Table.nativeSetNull(tableNativePtr, columnInfo.idCinemaIndex, rowIndex, false);
        }
        String realmGet$nombreCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombreCinema();
        if (realmGet$nombreCinema != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nombreCinemaIndex, rowIndex, realmGet$nombreCinema, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nombreCinemaIndex, rowIndex, false);
        }
        String realmGet$idPelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idPelicula();
        if (realmGet$idPelicula != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idPeliculaIndex, rowIndex, realmGet$idPelicula, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idPeliculaIndex, rowIndex, false);
        }
        String realmGet$nombrePelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombrePelicula();
        if (realmGet$nombrePelicula != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nombrePeliculaIndex, rowIndex, realmGet$nombrePelicula, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nombrePeliculaIndex, rowIndex, false);
        }
        String realmGet$idFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idFuncion();
        if (realmGet$idFuncion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.idFuncionIndex, rowIndex, realmGet$idFuncion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.idFuncionIndex, rowIndex, false);
        }
        String realmGet$horaFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncion();
        if (realmGet$horaFuncion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionIndex, rowIndex, realmGet$horaFuncion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.horaFuncionIndex, rowIndex, false);
        }
        String realmGet$sala = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$sala();
        if (realmGet$sala != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.salaIndex, rowIndex, realmGet$sala, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.salaIndex, rowIndex, false);
        }
        String realmGet$asiento = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$asiento();
        if (realmGet$asiento != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.asientoIndex, rowIndex, realmGet$asiento, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.asientoIndex, rowIndex, false);
        }
        String realmGet$horaEntrega = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaEntrega();
        if (realmGet$horaEntrega != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horaEntregaIndex, rowIndex, realmGet$horaEntrega, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.horaEntregaIndex, rowIndex, false);
        }
        String realmGet$horaFuncionOriginalFormat = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncionOriginalFormat();
        if (realmGet$horaFuncionOriginalFormat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionOriginalFormatIndex, rowIndex, realmGet$horaFuncionOriginalFormat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.horaFuncionOriginalFormatIndex, rowIndex, false);
        }
        // The index of the row just added.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache and managed-object checks as the bulk
     * insert; null fields are written as nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(DatosEntregaRealm.class);
        long tableNativePtr = table.getNativeTablePointer();
        DatosEntregaRealmColumnInfo columnInfo = (DatosEntregaRealmColumnInfo) realm.schema.getColumnInfo(DatosEntregaRealm.class);
        DatosEntregaRealm object = null;
        while (objects.hasNext()) {
            object = (DatosEntregaRealm) objects.next();
            // Skips objects this operation has already placed.
            if(cache.containsKey(object)) {
                continue;
            }
            // A managed object from the same realm path is mapped to its own row index instead of
            // being written again.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // One new row per remaining object; cache is updated before the fields, so a repeat
            // later in the iterator is skipped.
            long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
            cache.put(object, rowIndex);
            String realmGet$idCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idCinema();
            if (realmGet$idCinema != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idCinemaIndex, rowIndex, realmGet$idCinema, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idCinemaIndex, rowIndex, false);
            }
            String realmGet$nombreCinema = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombreCinema();
            if (realmGet$nombreCinema != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nombreCinemaIndex, rowIndex, realmGet$nombreCinema, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nombreCinemaIndex, rowIndex, false);
            }
            String realmGet$idPelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idPelicula();
            if (realmGet$idPelicula != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idPeliculaIndex, rowIndex, realmGet$idPelicula, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idPeliculaIndex, rowIndex, false);
            }
            String realmGet$nombrePelicula = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$nombrePelicula();
            if (realmGet$nombrePelicula != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.nombrePeliculaIndex, rowIndex, realmGet$nombrePelicula, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.nombrePeliculaIndex, rowIndex, false);
            }
            String realmGet$idFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$idFuncion();
            if (realmGet$idFuncion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.idFuncionIndex, rowIndex, realmGet$idFuncion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.idFuncionIndex, rowIndex, false);
            }
            String realmGet$horaFuncion = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncion();
            if (realmGet$horaFuncion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionIndex, rowIndex, realmGet$horaFuncion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.horaFuncionIndex, rowIndex, false);
            }
            String realmGet$sala = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$sala();
            if (realmGet$sala != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.salaIndex, rowIndex, realmGet$sala, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.salaIndex, rowIndex, false);
            }
            String realmGet$asiento = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$asiento();
            if (realmGet$asiento != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.asientoIndex, rowIndex, realmGet$asiento, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.asientoIndex, rowIndex, false);
            }
            String realmGet$horaEntrega = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaEntrega();
            if (realmGet$horaEntrega != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.horaEntregaIndex, rowIndex, realmGet$horaEntrega, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.horaEntregaIndex, rowIndex, false);
            }
            String realmGet$horaFuncionOriginalFormat = ((DatosEntregaRealmRealmProxyInterface) object).realmGet$horaFuncionOriginalFormat();
            if (realmGet$horaFuncionOriginalFormat != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.horaFuncionOriginalFormatIndex, rowIndex, realmGet$horaFuncionOriginalFormat, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.horaFuncionOriginalFormatIndex, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged DatosEntregaRealm, limited by depth. Returns
     * null for a null input or when currentDepth exceeds maxDepth. cache maps each source to its
     * copy and the smallest depth at which it was copied. Example with maxDepth 1: a call at depth
     * 2 returns null; an object cached at depth 1 and met again at depth 1 is returned as is; met
     * at depth 0 it is refilled and its minDepth lowered to 0.
     */
    public static DatosEntregaRealm createDetachedCopy(DatosEntregaRealm realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        DatosEntregaRealm unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DatosEntregaRealm)cachedObject.object;
            } else {
                unmanagedObject = (DatosEntregaRealm)cachedObject.object;
                // The earlier copy object is kept rather than replaced, so references to it stay
                // valid; only its fields are set again below.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new DatosEntregaRealm();
            // A new copy is cached before its fields are filled, tagged with the current depth.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((DatosEntregaRealmRealmProxyInterface) unmanagedObject).realmSet$idCinema(((DatosEntregaRealmRealmProxyInterface) realmObject).realmGet$idCinema());
        ((DatosEntregaRealmRealmProxyInterface) unmanagedObject).realmSet$nombreCinema(((DatosEntregaRealmRealmProxyInterface) realmObject).realmGet$nombreCinema());
        ((DatosEntregaRealmRealmProxyInterface) unmanagedObject).realmSet$idPelicula(((DatosEntregaRealmRealmProxyInterface) realmObject).realmGet$idPelicula());
        ((DatosEntregaRealmRealmProxyInterface) unmanagedObject).realmSet$nombrePelicula(((DatosEntregaRealmRealmProxyInterface) realmObject).realmGet$nombrePelicula());
        ((DatosEntregaRealmRealmProxyInterface) unmanagedObject).realmSet$idFuncion(((DatosEntregaRealmRealmProxyInterface) realmObject).realmGet$idFuncion());
        ((DatosEntregaRealmRealmProxyInterface) unmanagedObject).realmSet$horaFuncion(((DatosEntregaRealmRealmProxyInterface) realmObject).realmGet$horaFuncion());
        ((DatosEntregaRealmRealmProxyInterface) unmanagedObject).realmSet$sala(((DatosEntregaRealmRealmProxyInterface) realmObject).realmGet$sala());
        ((DatosEntregaRealmRealmProxyInterface) unmanagedObject).realmSet$asiento(((DatosEntregaRealmRealmProxyInterface) realmObject).realmGet$asiento());
        ((DatosEntregaRealmRealmProxyInterface) unmanagedObject).realmSet$horaEntrega(((DatosEntregaRealmRealmProxyInterface) realmObject).realmGet$horaEntrega());
        ((DatosEntregaRealmRealmProxyInterface) unmanagedObject).realmSet$horaFuncionOriginalFormat(((DatosEntregaRealmRealmProxyInterface) realmObject).realmGet$horaFuncionOriginalFormat());
        // All ten fields have been copied into the unmanaged object, which is returned.
        return unmanagedObject;
    }

    /**
     * Builds text like DatosEntregaRealm = [{idCinema:7},{nombreCinema:null},...] with the fields
     * in schema order and a null value shown as the word null; each getter is called twice per
     * field.
     */
    @Override
    public String toString() {
        // Checked first because the getters would fail on an invalid object; such an object prints
        // only Invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DatosEntregaRealm = [");
        stringBuilder.append("{idCinema:");
        stringBuilder.append(realmGet$idCinema() != null ? realmGet$idCinema() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nombreCinema:");
        stringBuilder.append(realmGet$nombreCinema() != null ? realmGet$nombreCinema() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idPelicula:");
        stringBuilder.append(realmGet$idPelicula() != null ? realmGet$idPelicula() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nombrePelicula:");
        stringBuilder.append(realmGet$nombrePelicula() != null ? realmGet$nombrePelicula() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{idFuncion:");
        stringBuilder.append(realmGet$idFuncion() != null ? realmGet$idFuncion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{horaFuncion:");
        stringBuilder.append(realmGet$horaFuncion() != null ? realmGet$horaFuncion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sala:");
        stringBuilder.append(realmGet$sala() != null ? realmGet$sala() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{asiento:");
        stringBuilder.append(realmGet$asiento() != null ? realmGet$asiento() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{horaEntrega:");
        stringBuilder.append(realmGet$horaEntrega() != null ? realmGet$horaEntrega() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{horaFuncionOriginalFormat:");
        stringBuilder.append(realmGet$horaFuncionOriginalFormat() != null ? realmGet$horaFuncionOriginalFormat() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state that copyOrUpdate, insert and insertOrUpdate inspect to tell whether an
     * object is managed and by which realm; the constructor sets it, so it is non-null on any
     * constructed proxy.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: realm path, table name and row index,
     * combined with the usual 17 and 31 multipliers. The long index is folded into an int by xor
     * of its two halves; for row 5 that term is 5. Two proxies on the same row therefore get equal
     * hashes, in line with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point to the same realm path, table
     * name and row index, with a null path or name equal only to null; field values are not
     * compared, so two rows holding identical values are not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared instead of instanceof, so a proxy never equals a plain
        // DatosEntregaRealm.
        if (o == null || getClass() != o.getClass()) return false;

        DatosEntregaRealmRealmProxy aDatosEntregaRealm = (DatosEntregaRealmRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDatosEntregaRealm.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDatosEntregaRealm.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, once path and table are known to match.
        if (proxyState.getRow$realm().getIndex() != aDatosEntregaRealm.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
