/*
 * Reads purchases from the SQLite file named in BoletosYelmo1Contract, turning each compra row
 * into a Compra holding one TicketCompra, and can empty that table. open() attaches to the file
 * only when it already exists; getCompras and deleteCompras each call open() first and close()
 * when done, so a missing file gives an empty list or a no-op. The schema is never created or
 * upgraded by this helper.
 */
package mx.com.ia.cinepolis4.ui.boletos.yelmov1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.Compra;
import com.ia.alimentoscinepolis.models.realmobjects.compras.responses.TicketCompra;
import com.ia.alimentoscinepolis.utils.DateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoletosYelmo1Helper extends SQLiteOpenHelper {
    /**
     * Set only by open() when the file exists; null means there is no file to read, and close()
     * releases it.
     */
    private SQLiteDatabase database;
    private Context context;

    public BoletosYelmo1Helper(Context context){
        // Version 1 with empty onCreate and onUpgrade; open() goes through
        // SQLiteDatabase.openDatabase instead of getWritableDatabase, so those hooks never run.
        super(context, BoletosYelmo1Contract.DATABASE_COMPRAS_YELMO_V1_FILENAME, null, 1);
        this.context = context;
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }

    @Override
    public synchronized void close() {
        // The handle from open() is not tracked by SQLiteOpenHelper, so it is closed here before
        // super.close() releases any handle the helper itself opened.
        if(database != null){
            database.close();
        }
        super.close();
    }

    /**
     * Checks only that the file exists in the app's database directory, not that it holds the
     * compra table.
     */
    private boolean checkDataBase(){
        File dbFile = context.getDatabasePath(BoletosYelmo1Contract.DATABASE_COMPRAS_YELMO_V1_FILENAME);
        return dbFile.exists();
    }

    /**
     * Any exception is swallowed, leaving database with its previous value, which callers test for
     * null.
     */
    public void open(){
        try {
            if(checkDataBase()){
                database = SQLiteDatabase.openDatabase(context.getDatabasePath(BoletosYelmo1Contract.DATABASE_COMPRAS_YELMO_V1_FILENAME).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            }
        }catch(Exception e){}
    }

    public List<Compra> getCompras(){
        List<Compra> compras = new ArrayList<>();
        open();
        if (database!=null) {
            // No selection or ordering, so every row is returned in whatever order SQLite yields.
            Cursor cursor = database.query(BoletosYelmo1Contract.TABLE_COMPRA,
                    BoletosYelmo1Contract.misBoletosColumns,
                    null,
                    null,
                    null,
                    null,
                    null);

            //Recorrido por cada registro
            cursor.moveToFirst();
            // On an empty table moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and an empty list is returned.
            while (!cursor.isAfterLast()){
                Compra compra = new Compra();
                String nombrePelicula = cursor.getString(cursor.getColumnIndex(BoletosYelmo1Contract.COLUMN_TITULO));
                String imagenPoster = cursor.getString(cursor.getColumnIndex(BoletosYelmo1Contract.COLUMN_IMAGEN_CARTEL));
                String nombreCinema = cursor.getString(cursor.getColumnIndex(BoletosYelmo1Contract.COLUMN_COMPLEJO));
                String sala = cursor.getString(cursor.getColumnIndex(BoletosYelmo1Contract.COLUMN_SALA));
                String fechaFuncion = cursor.getString(cursor.getColumnIndex(BoletosYelmo1Contract.COLUMN_FECHA));
                String horaFuncion  = cursor.getString(cursor.getColumnIndex(BoletosYelmo1Contract.COLUMN_FUNCION));
                String boletos = cursor.getString(cursor.getColumnIndex(BoletosYelmo1Contract.COLUMN_TIPO_BOLETOS));
                String asientos = cursor.getString(cursor.getColumnIndex(BoletosYelmo1Contract.COLUMN_ASIENTOS));
                String boockingID = cursor.getString(cursor.getColumnIndex(BoletosYelmo1Contract.COLUMN_CONFIRMACION));

                // The purchase date is derived from the show date column, not from fechaCompra.
                compra.setPurchaseDate( DateUtil.getDateServerFormatFromMigration(fechaFuncion));
                // The confirmation column becomes the purchase id.
                compra.setPurchaseId(boockingID);
                // Joins date and hour with "T" and adds seconds, so a funcion of "20:30" yields
                // the fecha value followed by "T20:30:00"; this only forms a full time if the
                // column holds hours and minutes.
                String showtime = fechaFuncion+"T"+horaFuncion+":00";
                TicketCompra ticketCompra = new TicketCompra();
                ticketCompra.setMovieName(nombrePelicula);
                ticketCompra.setCinemaName(nombreCinema);
                ticketCompra.setShowtime(showtime);///fecha y hora
                // The ticket-type text is copied unparsed into the ticket.
                ticketCompra.setTickets(boletos);
                ticketCompra.setSeats(asientos);
                ticketCompra.setImageURL(imagenPoster);
                ticketCompra.setScreen(sala);

                compra.setTickets(ticketCompra);
                compras.add(compra);
                cursor.moveToNext();
            }
            // Runs only after every row has been copied, since the cursor is read inside the loop
            // above.
            close();
            cursor.close();
        }
        return compras;
    }

    /**
     * Removes every row of the compra table but keeps the file, so later checkDataBase calls still
     * find it; does nothing when the file is absent.
     */
    public void deleteCompras(){
        open();
        if (database!=null) {
            database.delete(BoletosYelmo1Contract.TABLE_COMPRA, null, null);
            close();
        }
    }
}
