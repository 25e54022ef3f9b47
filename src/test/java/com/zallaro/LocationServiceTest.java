/*
 * Drives MyLocationService under Robolectric against the TaxiServer from StandIn. A simulated GPS
 * position must reach the server, and a newer login elsewhere must end the app's session. A start
 * without a session must stop the service, and destroying it must cancel its timer. Waiting uses
 * StandIn.idleUntil because the replies arrive asynchronously.
 */
package com.zallaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.android.volley.RequestQueue;
import com.zallaro.retrofit.ApiClient;
import com.zallaro.retrofit.GetApiMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.TimerTask;

import taxiserver.TaxiServer;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    @Test
    public void positionsReachTheServerUntilTheSessionIsSupersededThenTheDriverIsLoggedOut() throws Exception {
        TaxiServer server = StandIn.empty();
        server.addDriver("D7", "Asha Menon", "9000000007");
        Application app = RuntimeEnvironment.getApplication();
        MainActivity login = LoginTest.logIn("D7", "9000000007");
        // The login screen finishing marks that the session was saved.
        StandIn.idleUntil(login::isFinishing);
        // Clears the main screen launch left by the login, so the later check sees only the launch
        // caused by the logout.
        shadowOf(app).clearNextStartedActivities();

        Robolectric.buildService(MyLocationService.class).create().startCommand(0, 1);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(13.0827);
        location.setLongitude(80.2707);
        // Feeds one position through the shadow LocationManager. The server stores the coordinates
        // as strings, hence the parse with a tolerance.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        StandIn.idleUntil(() -> server.driver("D7").driver_latitude != null);
        assertEquals(13.0827, Double.parseDouble(server.driver("D7").driver_latitude), 1e-9);
        assertEquals(80.2707, Double.parseDouble(server.driver("D7").driver_longtitude), 1e-9);

        GetApiMethods elsewhere = ApiClient.getClient().create(GetApiMethods.class);
        // A second login for D7 through a separate proxy makes the server issue a new session key.
        // The service's next report uses the old key, and the service then clears the session and
        // opens MainActivity.
        assertEquals("1", elsewhere.createLogIn("D7", "9000000007").execute().body().getMessage().get(0).getStatus());
        StandIn.idleUntil(() -> !new SessionManager(app).isLoggedIn());
        assertFalse(new SessionManager(app).isLoggedIn());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startedWhileLoggedOutTheServiceStopsItself() {
        // No session was saved in this test, so the service stops itself during its start command.
        MyLocationService service = Robolectric.buildService(MyLocationService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void reportsShareOneQueueAndStopWhenTheServiceIsDestroyed() throws Exception {
        StandIn.empty();
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("D7", "", "", "", "key");
        ServiceController<MyLocationService> controller = Robolectric.buildService(MyLocationService.class).create().startCommand(0, 1);
        MyLocationService service = controller.get();
        service.DriverCurrentStatus(ApiClient.BASE_URL + "driver_lat_long.php?driver_id=D7");
        // Captured after the first call so that the second call can be checked to reuse the same
        // queue instead of building a new one.
        RequestQueue queue = service.requestQueue;
        service.DriverCurrentStatus(ApiClient.BASE_URL + "driver_lat_long.php?driver_id=D7");
        assertSame(queue, service.requestQueue);

        controller.destroy();
        // java.util.Timer rejects new tasks with IllegalStateException once cancelled, so this
        // proves that destroying the service cancelled its timer.
        assertThrows(IllegalStateException.class, () -> service.timer.schedule(new TimerTask() {
            public void run() {
            }
        }, 0));
    }
}
