/*
 * Opens the ride history from the main screen's menu and checks the list against trips put on the
 * TaxiServer. It covers grouping by day, the row texts, the bill a tap opens and the empty
 * message. It also checks that the loading dialog comes down on success, on failure and when the
 * screen is left early.
 */
package com.zallaro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zallaro.retrofit.ApiClient;
import com.zallaro.stickylistheaders.StickyListHeadersListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import okhttp3.OkHttpClient;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import taxiserver.TaxiServer;

@RunWith(RobolectricTestRunner.class)
public class RideHistoryTest {

    TaxiServer server;
    MainFragmerntActivity main;

    @Before
    public void setUp() throws Exception {
        server = StandIn.empty();
        server.addDriver("D7", "Asha Menon", "9000000007");
        server.addCustomer("C1", "Leela", "9444444444");
        // Locations carry %20 as the server sends them. Statuses cover a cancelled "2", a
        // completed "3" and an open "1"; the first two share a day and the third is on another.
        server.addTrip("D7", "C1", "Anna%20Nagar", "T%20Nagar", "2026-12-01 09:15:00", "2");
        TaxiServer.Trip completed = server.addTrip("D7", "C1", "Egmore", "Airport", "2026-12-01 18:40:00", "3");
        completed.prise = "420";
        completed.total_distance = "18.5";
        server.addTrip("D7", "C1", "Adyar", "Velachery", "2026-12-14 08:05:00", "1");
        // D8 has no trips and serves the empty-list case.
        server.addDriver("D8", "Meena Raj", "9000000008");
    }

    /**
     * Saves a session for the given driver, opens the history and waits for the dialog to close,
     * so every check sees a finished load.
     */
    private StickyListHeadersListView historyOf(String driverId) throws Exception {
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession(driverId, "", "", "", "key");
        main = Robolectric.buildActivity(MainFragmerntActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.ride_history);
        shadowOf(getMainLooper()).idle();
        // The dialog shown while loading closes once the reply or the failure has been handled.
        StandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return (StickyListHeadersListView) main.findViewById(R.id.grid_view);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void tripsStandUnderTheirDatesAndATapOpensTheirBill() throws Exception {
        StickyListHeadersListView list = historyOf("D7");
        StickyListHeadersAdapter adapter = list.getAdapter();
        assertEquals(3, adapter.getCount());
        // Headers show the day as weekday, month, day and year; positions 0 and 2 fall on the two
        // different days.
        assertEquals("Tue Dec 01 2026", text(adapter.getHeaderView(0, null, list), R.id.date_text));
        assertEquals("Mon Dec 14 2026", text(adapter.getHeaderView(2, null, list), R.id.date_text));
        // Equal header ids keep the two same-day trips under one header, and a new id starts the
        // next one.
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        assertNotEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));

        View row = adapter.getView(0, null, list);
        assertEquals("Anna Nagar", text(row, R.id.pickup_text));
        assertEquals("T Nagar", text(row, R.id.drop_text));
        assertEquals("Cancelled", text(row, R.id.trip_status));
        assertEquals("Completed", text(adapter.getView(1, row, list), R.id.trip_status));
        // Any status other than "2" or "3" shows as empty text in the list, while the bill shows
        // it as received. Passing row back in checks that a recycled view is rewritten.
        assertEquals("", text(adapter.getView(2, row, list), R.id.trip_status));

        // Position 1 is the completed trip, so its bill must carry its fare and distance.
        list.getWrappedList().performItemClick(row, 1, 1);
        Intent bill = shadowOf(main).getNextStartedActivity();
        assertEquals(BillingScreen.class.getName(), bill.getComponent().getClassName());
        BillingScreen billing = Robolectric.buildActivity(BillingScreen.class, bill).setup().get();
        // Name is the customer's first name and Date is the server's raw string.
        assertEquals("Pickup: Egmore\nDrop: Airport\nName: Leela\nDate: 2026-12-01 18:40:00\nCash: 420\nDistance: 18.5\nStatus: Completed",
                text(billing.getWindow().getDecorView(), R.id.bill_text));

        main.getSupportFragmentManager().findFragmentById(R.id.container).getView()
                .dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on the history view starts the main screen again.
        assertEquals(MainFragmerntActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDriverWithoutTripsIsToldSo() throws Exception {
        historyOf("D8");
        assertEquals("Sorry! You have not made any journey with us", text(main.getWindow().getDecorView(), R.id.empty_text));
    }

    @Test
    public void aLoadThatFailsTakesTheSpinnerDown() throws Exception {
        String port = System.getProperty("https.proxyPort");
        int closed;
        // Binding to port 0 and then closing the socket yields a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Pointing the HTTPS proxy there and evicting pooled connections forces the history call
        // to open a new connection, which fails.
        System.setProperty("https.proxyPort", String.valueOf(closed));
        ((OkHttpClient) ApiClient.getClient().callFactory()).connectionPool().evictAll();
        try {
            historyOf("D7");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restored in finally so that later tests reach the server again.
            System.setProperty("https.proxyPort", port);
        }
    }

    @Test
    public void leavingBeforeTheHistoryArrivesDoesNotCrash() throws Exception {
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("D7", "", "", "", "key");
        main = Robolectric.buildActivity(MainFragmerntActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.ride_history);
        main.getSupportFragmentManager().executePendingTransactions();
        // Switching to the profile before the reply arrives replaces the history fragment while
        // its call is still running.
        shadowOf(main).clickMenuItem(R.id.profile);
        main.getSupportFragmentManager().executePendingTransactions();
        StandIn.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Reaching this point with the dialog closed shows that the late reply was handled without
        // a crash.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
