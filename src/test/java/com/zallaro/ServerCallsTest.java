/*
 * Calls the GetApiMethods endpoints synchronously with execute against the TaxiServer and checks
 * both the replies and the server's records. It covers login and its session key, registration and
 * forgot password, and one booking taken from booked through accept, reached, start and stop to
 * completed. The outcome is always read from the first message entry of each reply.
 */
package com.zallaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zallaro.retrofit.ApiClient;
import com.zallaro.retrofit.GetApiMethods;
import com.zallaro.retrofit.pojo_class.AcceptList;
import com.zallaro.retrofit.pojo_class.Message_l;
import com.zallaro.retrofit.pojo_class.Register;
import com.zallaro.retrofit.pojo_class.TripHistoryMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import taxiserver.TaxiServer;

@RunWith(RobolectricTestRunner.class)
public class ServerCallsTest {

    TaxiServer server;
    GetApiMethods api;

    @Before
    public void setUp() throws Exception {
        server = StandIn.empty();
        server.addDriver("D7", "Asha Menon", "9000000007");
        api = ApiClient.getClient().create(GetApiMethods.class);
    }

    @Test
    public void loginGivesAFreshSessionKeyOnlyForTheRightMobileNumber() throws Exception {
        Message_l login = api.createLogIn("D7", "9000000007").execute().body().getMessage().get(0);
        assertEquals("1", login.getStatus());
        assertEquals("Asha Menon", login.getDriverName());
        // The key returned must be the one the server now stores.
        assertEquals(server.driver("D7").sessionkey, login.getSessionkey());

        Message_l wrong = api.createLogIn("D7", "9999999999").execute().body().getMessage().get(0);
        assertEquals("0", wrong.getStatus());
        assertEquals("The mobile number does not match this driver", wrong.getResult());
        // A refused login leaves the earlier key in place.
        assertEquals(login.getSessionkey(), server.driver("D7").sessionkey);
    }

    @Test
    public void registrationRefusesARepeatedEmailAndForgotPasswordKnowsTheDriver() throws Exception {
        Register first = api.createRegistration("Ravi", "K", "ravi@example.com", "9111111111", "9222222222", "secret").execute().body();
        assertEquals("1", first.getStatus());
        // The same email with a new mobile number is refused, so here the email alone decides
        // duplicates.
        Register again = api.createRegistration("Ravi", "K", "ravi@example.com", "9333333333", "9222222222", "secret").execute().body();
        assertEquals("0", again.getStatus());
        assertEquals("This email is already registered", again.getResult());

        assertEquals("1", api.forgotPassword("D7").execute().body().getMessage().get(0).getStatus());
        // D8 was never added, so forgot password answers "0".
        assertEquals("0", api.forgotPassword("D8").execute().body().getMessage().get(0).getStatus());
    }

    @Test
    public void aBookedRideGoesThroughItsStepsInOrderAndEndsCompleted() throws Exception {
        server.addCustomer("C5", "Leela", "9444444444");
        // Status "1" makes this the driver's open trip, and the special request must come back on
        // accept.
        server.addTrip("D7", "C5", "Anna%20Nagar", "Guindy", "2026-12-10 10:00:00", "1").special_request = "AC";
        assertEquals("booked", api.driverCurrentStatus("D7").execute().body().getMessage().get(0).getStatus());
        // Starting before accept and reached is refused.
        assertEquals("0", api.startride("D7").execute().body().getMessage().get(0).getStatus());

        // Accept returns the customer's name, mobile number and special request for the open trip.
        AcceptList accept = api.acceptride("D7").execute().body().getMessage().get(0);
        assertEquals("1", accept.getStatus());
        assertEquals("Leela", accept.getFirst_name());
        assertEquals("9444444444", accept.getMoblie_number());
        assertEquals("AC", accept.getSpecial_request());
        assertEquals("1", api.reachedride("D7").execute().body().getMessage().get(0).getStatus());
        // After reached, start succeeds and the current status becomes "started".
        assertEquals("1", api.startride("D7").execute().body().getMessage().get(0).getStatus());
        assertEquals("started", api.driverCurrentStatus("D7").execute().body().getMessage().get(0).getStatus());
        assertEquals("1", api.stopride("D7").execute().body().getMessage().get(0).getStatus());

        // After stop no trip is open, so the current status is "0".
        assertEquals("0", api.driverCurrentStatus("D7").execute().body().getMessage().get(0).getStatus());
        TripHistoryMessage trip = api.rideHistory("D7").execute().body().getMessage().get(0);
        // The stopped trip is now first in the history, with booking status "3" and its booking
        // date unchanged.
        assertEquals("3", trip.getBooking_status());
        assertEquals("Leela", trip.getFirst_name());
        assertEquals("2026-12-10 10:00:00", trip.getDate());
        assertNotNull(trip.getFrom_location());
    }
}
