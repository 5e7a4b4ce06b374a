/*
 * Drives PaymentSender against the replacement server that Screens.server starts and names in the
 * "cinepolis.server" property, and checks which PetitionHandler callback each outcome reaches. One
 * test lets the server refuse a card payment. The other points the property at a closed port, so
 * both the payment and the form's signature request fail to connect.
 */
package es.lorlavan.wspetitions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;

import es.lorlavan.wspetitions.callback.PetitionHandler;
import es.lorlavan.wspetitions.comun.IAPetitionResponse;
import es.lorlavan.wspetitions.comun.PetitionMarker;
import mx.com.ia.cinepolis4.Screens;

/** The payment library's job: a card payment sent to the gateway, whose answer reaches the caller's handler. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSenderJobTest {

    @Test
    public void aCardPaymentReachesTheGatewayAndItsRefusalReachesTheHandler() throws Exception {
        Screens.server();
        // One-element arrays let the anonymous handler record its results from inside; the checks
        // read them after waiting.
        IAPetitionResponse[] approved = new IAPetitionResponse[1];
        IAPetitionResponse[] refused = new IAPetitionResponse[1];
        PetitionHandler handler = new PetitionHandler() {
            @Override
            public void onResponse(IAPetitionResponse response) {
                approved[0] = response;
            }

            @Override
            public void onFinalResponse(IAPetitionResponse response) {
                refused[0] = response;
            }
        };
        PaymentSender sender = new PaymentSender(handler, "999000001", "1", "000112345678", 12.50, "978",
                "4548812049400004", "123", "2912", null, 0);
        sender.setContext(RuntimeEnvironment.getApplication());
        sender.sendPetition();
        // Screens.await idles the main looper every 50 ms for up to 20 s, which lets the job's
        // answer be delivered.
        assertTrue(Screens.await(() -> refused[0] != null, 20000));
        assertNull(approved[0]);
        // The refusal arrives through onFinalResponse with code 9912, and onResponse is never
        // called.
        assertEquals("9912", refused[0].getResponseCodigo());
    }

    /** With the gateway unreachable, the payment and the form's signature request each report a fault. */
    @Test
    public void anUnreachableGatewayReachesTheHandlerAsAFault() throws Exception {
        Screens.server();
        AtomicInteger faults = new AtomicInteger();
        PetitionHandler handler = new PetitionHandler() {
            @Override
            public void onFault(PetitionMarker marker) {
                faults.incrementAndGet();
            }
        };
        // Binding port 0 takes a free port; closing it leaves a port nothing listens on, so each
        // connection is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("cinepolis.server", "http://127.0.0.1:" + closed.getLocalPort());
        try {
            for (int i = 0; i < 2; i++) {
                PaymentSender sender = new PaymentSender(handler, "999000001", "1", "000112345678", 12.50, "978",
                        "4548812049400004", "123", "2912", null, 0);
                sender.setContext(RuntimeEnvironment.getApplication());
                if (i == 0) {
                    sender.sendPetition();
                } else {
                    sender.sendFormPetition();
                }
            }
            // Each of the two requests must report exactly one fault for the count to reach 2.
            assertTrue(Screens.await(() -> faults.get() == 2, 20000));
        } finally {
            // Calling server() again sets "cinepolis.server" back to the replacement server for
            // the tests that follow.
            Screens.server();
        }
    }
}
