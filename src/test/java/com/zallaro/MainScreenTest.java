/*
 * Follows a push through MyFirebaseMessagingService into the main screen, then exercises the
 * options menu. push builds a data message, hands it straight to onMessageReceived and returns
 * whatever activity that started. bookingShownFor launches the main screen with that intent and
 * reads the booking text it filled. setUp saves a session so that the main screen does not send
 * the driver back to login.
 */
package com.zallaro;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.zallaro.fragment.ProfileScreen;
import com.zallaro.history.RideHistory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    Application app;

    @Before
    public void setUp() throws Exception {
        StandIn.empty().addDriver("D7", "Asha Menon", "9000000007");
        app = RuntimeEnvironment.getApplication();
        new SessionManager(app).createLoginSession("D7", "Asha Menon", "9000000007", "D7.jpg", "key");
    }

    private Intent push(String type) {
        // setupService creates the service first, so onMessageReceived runs on a created instance.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The condition value becomes the notification text, and the name, mobile and location
        // values become extras of the launch intent.
        service.onMessageReceived(new RemoteMessage.Builder("driver@fcm.googleapis.com")
                .addData("type", type).addData("condition", "Leela " + type)
                .addData("first_name", "Leela").addData("last_name", "Das").addData("mobile_number", "9444444444")
                .addData("start_location", "Adyar").addData("end_location", "Guindy").build());
        // Null when the message started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    private String bookingShownFor(Intent intent) {
        MainFragmerntActivity main = Robolectric.buildActivity(MainFragmerntActivity.class, intent).setup().get();
        return ((TextView) main.findViewById(R.id.booking_text)).getText().toString();
    }

    @Test
    public void aBookingPushOpensTheMainScreenWithTheBookingAndPostsTheNotification() {
        Intent opened = push("customer booked");
        assertEquals(MainFragmerntActivity.class.getName(), opened.getComponent().getClassName());
        // A type of "customer booked" maps to screenStatus "1".
        assertEquals("1", opened.getStringExtra("screenStatus"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 1410, the id the service posts it with.
        Notification notification = shadowOf(manager).getNotification(1410);
        assertEquals("Taxi app driver", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Leela customer booked", notification.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification must open the main screen too, not only the direct launch.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainFragmerntActivity.class.getName(), tap.getComponent().getClassName());

        // First and last name are joined with one space, and each field sits on its own line.
        assertEquals("Booking: Leela Das\nMobile: 9444444444\nPickup: Adyar\nDrop: Guindy", bookingShownFor(opened));
    }

    @Test
    public void aCancelPushShowsTheBookingCancelled() {
        Intent opened = push("customer cancel");
        // A type of "customer cancel" maps to screenStatus "0", and only the customer's name is
        // shown.
        assertEquals("0", opened.getStringExtra("screenStatus"));
        assertEquals("Booking cancelled by Leela Das", bookingShownFor(opened));
    }

    @Test
    public void aPushWithoutATypeOpensNothing() {
        // Without a type nothing is launched.
        assertNull(push(null));
    }

    @Test
    public void theMenuShowsTheProfileFromTheSessionAndTheRideHistory() {
        MainFragmerntActivity main = Robolectric.buildActivity(MainFragmerntActivity.class).setup().get();
        // Building the main screen with a session starts MyLocationService.
        assertEquals(MyLocationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.profile);
        // The fragment transaction is committed asynchronously, so the looper must run before the
        // container holds the profile.
        shadowOf(getMainLooper()).idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof ProfileScreen);
        // These three texts match the session saved in setUp.
        assertEquals("D7", ((TextView) main.findViewById(R.id.employee_id)).getText().toString());
        assertEquals("9000000007", ((TextView) main.findViewById(R.id.mobile_number)).getText().toString());
        assertEquals("Asha Menon", ((TextView) main.findViewById(R.id.name_text)).getText().toString());
        // Back pressed on the profile view starts the main screen again instead of popping a
        // fragment.
        shown.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainFragmerntActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        shadowOf(main).clickMenuItem(R.id.ride_history);
        shadowOf(getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RideHistory);
    }
}
