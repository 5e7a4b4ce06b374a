/*
 * Checks that deleting a booking id from the on-device Realm store removes one record with that id
 * and leaves an unknown id alone. The store helper writes Transaction objects straight into the
 * named realm in a single write transaction. The bookingIds helper reads the ids back through
 * RealmHelper.getTransactions, in the order that method returns them.
 */
package mx.com.ia.cinepolis4.realm;

import static org.junit.Assert.assertEquals;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

import mx.com.ia.cinepolis4.ui.boletos.model.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    /**
     * Each id becomes its own Transaction, so repeating an id, as the test does with A1, stores a
     * second record instead of replacing the first.
     */
    private static void store(final String... bookingIds) {
        Realm realm = Realm.getInstance(new RealmConfiguration.Builder().name("cinepolis.realm").build());
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (String bookingId : bookingIds) {
                    Transaction transaction = new Transaction();
                    transaction.setBookingId(bookingId);
                    realm.copyToRealm(transaction);
                }
            }
        });
        // executeTransaction has committed by the time it returns, so a RealmHelper created after
        // this close sees the rows.
        realm.close();
    }

    private static List<String> bookingIds(RealmHelper helper) {
        List<String> ids = new ArrayList<>();
        for (Transaction transaction : helper.getTransactions()) {
            ids.add(transaction.getBookingId());
        }
        return ids;
    }

    @Test
    public void borrarTransaccionDeletesOnlyTheFirstMatchAndIgnoresUnknownIds() {
        store("A1", "B2", "A1");
        RealmHelper helper = new RealmHelper();

        // Three rows before any delete, with both A1 records counted.
        assertEquals(3, bookingIds(helper).size());
        helper.borrarTransaccion("A1");
        helper.borrarTransaccion("unknown");

        List<String> left = bookingIds(helper);
        assertEquals(2, left.size());
        // B2 followed by the second A1 shows that only the first A1 stored was removed and that
        // the unknown id removed nothing.
        assertEquals("B2", left.get(0));
        assertEquals("A1", left.get(1));
        helper.close();
    }
}
