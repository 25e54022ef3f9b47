/*
 * Guards the main screen with the session, then starts the location service and fills the booking
 * text from the intent extras that a push notification set. The options menu swaps one fragment at
 * a time into R.id.container; the profile and history screens are reached only that way here.
 */
package com.zallaro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.zallaro.fragment.ProfileScreen;
import com.zallaro.history.RideHistory;

/**
 * The main screen of a logged-in driver: starts MyLocationService, shows the booking that a push
 * handed in, and puts ProfileScreen or RideHistory into its container from the options menu.
 */
public class MainFragmerntActivity extends AppCompatActivity {

    SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);
        // checkLogin returning true means there is no session: the activity finishes before any
        // layout or service start, and the login screen is what opens next.
        if (sessionManager.checkLogin()) {
            finish();
            return;
        }
        startService(new Intent(this, MyLocationService.class));
        setContentView(R.layout.main_fragment_activity);

        // screenStatus "1" is a booking and "0" its cancellation, as MyFirebaseMessagingService sets it.
        Intent intent = getIntent();
        // Missing name extras concatenate as the text "null", so a launch without a push builds a
        // string that is shown only for screenStatus "0" or "1".
        String customer = intent.getStringExtra("first_name") + " " + intent.getStringExtra("last_name");
        TextView bookingView = findViewById(R.id.booking_text);
        // Any other or absent screenStatus leaves the booking text as the layout defines it.
        if ("1".equals(intent.getStringExtra("screenStatus"))) {
            bookingView.setText("Booking: " + customer + "\nMobile: " + intent.getStringExtra("mobile_number")
                    + "\nPickup: " + intent.getStringExtra("start_location")
                    + "\nDrop: " + intent.getStringExtra("end_location"));
        } else if ("0".equals(intent.getStringExtra("screenStatus"))) {
            bookingView.setText("Booking cancelled by " + customer);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        if (item.getItemId() == R.id.profile) {
            fragment = new ProfileScreen();
        } else if (item.getItemId() == R.id.ride_history) {
            fragment = new RideHistory();
        } else {
            return super.onOptionsItemSelected(item);
        }
        // replace drops whatever fragment the container held; commit is applied later on the main
        // thread, which is why callers idle the looper before looking.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        return true;
    }
}
