/*
 * Names the SQLite file, its compra table and that table's columns, all read by
 * BoletosYelmo1Helper. Because the helper never creates this table, every string here must match
 * the schema already in the file, or its column lookups fail.
 */
package mx.com.ia.cinepolis4.ui.boletos.yelmov1;

public class BoletosYelmo1Contract {
    /**
     * El nombre de la base de datos para los boletos de versión 1.0 de la aplicación
     */
    public static final String DATABASE_COMPRAS_YELMO_V1_FILENAME = "compra.bd";

    // Constantes de las columnas de la tabla
    public static String TABLE_COMPRA = "compra";
    /**
     * These column names are not final, but misBoletosColumns copies their values once when the
     * class initializes, so reassigning one later would not change the query projection.
     */
    public static String COLUMN_ID = "_id";
    public static String COLUMN_TIPO_COMPRA = "tipoCompra";
    public static String COLUMN_TITULO = "titulo";
    public static String COLUMN_IMAGEN_CARTEL = "imagenCartel";
    public static String COLUMN_COMPLEJO = "complejo";
    public static String COLUMN_SALA = "sala";
    public static String COLUMN_FECHA = "fecha";
    public static String COLUMN_FUNCION = "funcion";
    public static String COLUMN_FECHA_COMPRA = "fechaCompra";
    public static String COLUMN_TIPO_BOLETOS = "tipoBoletos";
    public static String COLUMN_PAGO = "pago";
    public static String COLUMN_ASIENTOS = "asientos";
    public static String COLUMN_CONFIRMACION = "confirmacion";
    public static String COLUMN_ID_COMPLEJO = "idComplejo";
    public static String COLUMN_TRANSACCION = "transaccion";

    /**
     * Passed as the query projection, so all fifteen columns are fetched even though the helper
     * reads only nine of them.
     */
    public static final String[] misBoletosColumns = {COLUMN_ID, COLUMN_TIPO_COMPRA, COLUMN_TITULO, COLUMN_IMAGEN_CARTEL, COLUMN_COMPLEJO, COLUMN_SALA, COLUMN_FECHA, COLUMN_FUNCION, COLUMN_FECHA_COMPRA, COLUMN_TIPO_BOLETOS, COLUMN_PAGO, COLUMN_ASIENTOS, COLUMN_CONFIRMACION, COLUMN_ID_COMPLEJO, COLUMN_TRANSACCION};
}
