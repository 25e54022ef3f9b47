/*
 * Checks the login screen from typed input to saved session. A right mobile number saves the
 * server's details and opens the main screen, a wrong one shows the server's reason and saves
 * nothing, and each screen redirects by session state. setUp registers one driver and saves no
 * session, so every test starts logged out.
 */
package com.zallaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import taxiserver.TaxiServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    TaxiServer server;
    Application app;

    @Before
    public void setUp() throws Exception {
        server = StandIn.empty();
        server.addDriver("D7", "Asha Menon", "9000000007");
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Shared with LocationServiceTest: builds the login screen without a session so that the form
     * exists, types both fields and clicks. It returns before the reply, so callers wait on its
     * effects.
     */
    static MainActivity logIn(String driverId, String mobile) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.driver_id)).setText(driverId);
        ((EditText) activity.findViewById(R.id.mobile_number)).setText(mobile);
        activity.findViewById(R.id.login_button).performClick();
        return activity;
    }

    @Test
    public void aGoodLoginSavesTheSessionAndOpensTheMainScreen() throws Exception {
        MainActivity activity = logIn("D7", "9000000007");
        // openMainScreen calls finish, so finishing signals that the reply was handled and the
        // session saved.
        StandIn.idleUntil(activity::isFinishing);

        HashMap<String, String> user = new SessionManager(app).getUserDetails();
        assertEquals("Asha Menon", user.get(SessionManager.KEY_DRIVER_NAME));
        assertEquals("9000000007", user.get(SessionManager.KEY_DRIVER_MOBILE));
        // The saved key must equal the key the server now holds for this driver.
        assertEquals(server.driver("D7").sessionkey, user.get(SessionManager.KEY_SESSION_KEY));
        assertEquals(MainFragmerntActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWrongMobileNumberShowsTheServersReasonAndSavesNothing() throws Exception {
        MainActivity activity = logIn("D7", "9999999999");
        // A refused login starts no activity, so the toast is the only thing to wait for.
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("The mobile number does not match this driver", ShadowToast.getTextOfLatestToast());
        assertFalse(new SessionManager(app).isLoggedIn());
        // Null proves that openMainScreen never ran.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theSessionGateSendsALoggedOutDriverToLoginAndALoggedInOneOn() {
        // With no saved session the main screen finishes at once, and MainActivity is the next
        // start.
        MainFragmerntActivity main = Robolectric.buildActivity(MainFragmerntActivity.class).setup().get();
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        new SessionManager(app).createLoginSession("D7", "Asha Menon", "9000000007", "D7.jpg", "key");
        // Once a session exists, the login screen finishes during onCreate and forwards to the
        // main screen without showing its form.
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainFragmerntActivity.class.getName(), next.getComponent().getClassName());
    }
}
