/*
 * Reads the trip fields from the starting intent's string extras and writes them as one labelled
 * block into the bill text view; nothing is fetched or computed beyond small display adjustments.
 */
package com.zallaro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * The bill of one trip, as RideHistory hands it in: pickup, drop, name, date, cash, kg and status.
 */
public class BillingScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing_screen);
        Intent intent = getIntent();
        // Status "2" reads Cancelled and "3" Completed; any other value, such as "1", is shown as
        // received. Pickup and drop turn each "%20" into a space, so "Anna%20Nagar" reads "Anna
        // Nagar".
        String status = intent.getStringExtra("status");
        ((TextView) findViewById(R.id.bill_text)).setText(
                "Pickup: " + intent.getStringExtra("pickup").replace("%20", " ")
                + "\nDrop: " + intent.getStringExtra("drop").replace("%20", " ")
                + "\nName: " + intent.getStringExtra("name")
                + "\nDate: " + intent.getStringExtra("date")
                + "\nCash: " + intent.getStringExtra("cash")
                + "\nDistance: " + intent.getStringExtra("kg")
                + "\nStatus: " + ("2".equals(status) ? "Cancelled" : "3".equals(status) ? "Completed" : status));
    }
}
