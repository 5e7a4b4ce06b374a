package mx.com.ia.cinepolis4.realm;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;

import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

/**
 * Opens the on-disk realm named by REALM_NAME, using every RealmObject class that
 * CinepolisRealmModule includes.
 */
public class RealmHelper {

    private static final String REALM_NAME = "cinepolis.realm";
    private static final String BOOKING_ID="bookingId";

    private final RealmConfiguration realmConfig;
    private Realm realm;

    public RealmHelper() {
        realmConfig = new RealmConfiguration.Builder().name(REALM_NAME).modules(new CinepolisRealmModule()).build();

    }

    /**
     * Open the realm
     */
    public void open() {

        try {
            realm = Realm.getInstance(realmConfig);
        }catch (RealmMigrationNeededException e){
            // On a schema mismatch the file is deleted and recreated, so stored Transactions are
            // lost instead of migrated.
            Realm.deleteRealm(realmConfig);
            realm = Realm.getInstance(realmConfig);
        }

    }

    /**
     * @return lista de Transactions
     */
    public ArrayList<Transaction> getTransactions(){
        ArrayList<Transaction> transactions = new ArrayList<>();
        // This method opens the realm itself if it is not already open. The returned objects are
        // managed and stay valid only while that realm is open.
        if (realm == null || realm.isClosed()) {
            open();
        }
        RealmResults<Transaction> results = realm.where(Transaction.class).findAll();
        for (Transaction transaction:results) {
            transactions.add(transaction);
        }
        return transactions;
    }

    /**
     * Borrar Transaction de la BD que haga match con el booking ID recibido
     * @param bookingId
     */
    public void borrarTransaccion(final String bookingId){
        // Requires a prior open(), since realm is only assigned there. Deletes at most the first
        // match, and an unknown bookingId does nothing.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Transaction transaction = realm.where(Transaction.class).equalTo(BOOKING_ID,bookingId).findFirst();

                if(transaction != null){
                    transaction.deleteFromRealm();
                }
            }
        });
    }

    /**
     * Close the realm
     */
    public void close() {
        realm.close();
    }

}
