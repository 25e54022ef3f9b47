/*
 * Receives push data messages for booking events and acts only on two types, "customer booked" and
 * "customer cancel". For either type it copies the payload values into this service's string
 * fields, starts MainFragmerntActivity at once with those values as extras, and posts a
 * notification whose tap reopens the same activity with the same extras. The two branches differ
 * only in the screenStatus extra ("1" for booked, "0" for cancel) and in whether the type extra is
 * passed. Any other type, or a message with no type key, does nothing. sendNotification builds a
 * separate big-text notification with sound under its own id.
 */
package com.zallaro;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFire";
    /**
     * Each branch overwrites these fields from the message's data map. Map.get returns null for an
     * absent key, so a missing payload value replaces the empty-string default with null, and the
     * logs below then print "null". Values last only as long as this service instance.
     */
    String type = "", message = "", status = "", booking_id = "", customer_id = "", first_name = "", last_name = "", email = "",
            mobile_number = "", driver_id = "", booking_status = "", book_confirm = "", start_stop_status = "", vehicle_type = "",
            confirm_latitude = "", confirm_longtitude = "", start_location = "", end_location = "", to_location = "", from_location = "",
            to_lattitude = "", to_longtitud = "", trip = "", condition = "";
    SessionManager sessionManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // type alone chooses the branch. Calling equalsIgnoreCase on the literal cannot fail on a
        // null type, and it matches any casing, such as "Customer Booked".
        type = remoteMessage.getData().get("type");
        if ("customer booked".equalsIgnoreCase(type)) {
            status = remoteMessage.getData().get("status");
            // condition becomes the notification's content text further down. The other values are
            // read one by one under the same key names the server sends.
            condition = remoteMessage.getData().get("condition");
            booking_id = remoteMessage.getData().get("booking_id");
            customer_id = remoteMessage.getData().get("customer_id");
            first_name = remoteMessage.getData().get("first_name");
            last_name = remoteMessage.getData().get("last_name");
            email = remoteMessage.getData().get("email");
            mobile_number = remoteMessage.getData().get("mobile_number");
            driver_id = remoteMessage.getData().get("driver_id");
            booking_status = remoteMessage.getData().get("booking_status");
            book_confirm = remoteMessage.getData().get("book_confirm");
            start_stop_status = remoteMessage.getData().get("start_stop_status");
            vehicle_type = remoteMessage.getData().get("vehicle_type");
            confirm_latitude = remoteMessage.getData().get("confirm_latitude");
            confirm_longtitude = remoteMessage.getData().get("confirm_longtitude");
            start_location = remoteMessage.getData().get("start_location");
            end_location = remoteMessage.getData().get("end_location");
            to_location = remoteMessage.getData().get("to_location");
            from_location = remoteMessage.getData().get("from_location");
            to_lattitude = remoteMessage.getData().get("to_lattitude");
            to_longtitud = remoteMessage.getData().get("to_longtitud");
            trip = remoteMessage.getData().get("trip");

            // The "start_location" and "end_location" log tags print from_location and
            // to_location. These are different payload keys from the start_location and
            // end_location extras sent to the activity.
            Log.e("type", "" + type);
            Log.e("first_name", "" + first_name);
            Log.e("last_name", "" + last_name);
            Log.e("start_location", "" + from_location);
            Log.e("end_location", "" + to_location);
            Log.e("screenStatus", "1");

            // The activity is launched directly from the service. A Service context has no task of
            // its own, so startActivity from it needs FLAG_ACTIVITY_NEW_TASK. The extras match the
            // notification intent below, so both entry points give the activity the same values.
            Intent intentt = new Intent(this, MainFragmerntActivity.class);
            intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentt.putExtra("first_name", first_name);
            intentt.putExtra("last_name", last_name);
            intentt.putExtra("email", email);
            intentt.putExtra("mobile_number", mobile_number);
            intentt.putExtra("driver_id", driver_id);
            intentt.putExtra("start_location", start_location);
            intentt.putExtra("end_location", end_location);
            intentt.putExtra("to_lattitude", to_lattitude);
            intentt.putExtra("to_longtitud", to_longtitud);
            intentt.putExtra("confirm_latitude", confirm_latitude);
            intentt.putExtra("confirm_longtitude", confirm_longtitude);
            intentt.putExtra("type", type);
            // screenStatus "1" marks the booked case for the receiving activity; the cancel branch
            // sends "0" under the same key.
            intentt.putExtra("screenStatus", "1");
            startActivity(intentt);

            // A second intent backs the notification. With FLAG_ACTIVITY_CLEAR_TOP, a tap on it
            // clears any activities above an existing MainFragmerntActivity instead of piling
            // another copy on top of them.
            Intent notificationIntent = new Intent(this, MainFragmerntActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("first_name", first_name);
            notificationIntent.putExtra("last_name", last_name);
            notificationIntent.putExtra("email", email);
            notificationIntent.putExtra("mobile_number", mobile_number);
            notificationIntent.putExtra("driver_id", driver_id);
            notificationIntent.putExtra("start_location", start_location);
            notificationIntent.putExtra("end_location", end_location);
            notificationIntent.putExtra("to_lattitude", to_lattitude);
            notificationIntent.putExtra("to_longtitud", to_longtitud);
            notificationIntent.putExtra("confirm_latitude", confirm_latitude);
            notificationIntent.putExtra("confirm_longtitude", confirm_longtitude);
            notificationIntent.putExtra("type", type);
            notificationIntent.putExtra("screenStatus", "1");
            // FLAG_ONE_SHOT lets the notification's intent fire only once. The request code 1410
            // is the same one the cancel branch uses.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1410, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            // setAutoCancel removes the notification when it is tapped. The text shown is the
            // payload's condition value, which may be null if the key was missing.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("Taxi app driver").setContentText(condition).setAutoCancel(true).setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification id 1410 is shared with the cancel branch, so every new booking or
            // cancel notification replaces the previous one instead of adding a second entry.
            notificationManager.notify(1410, notificationBuilder.build());
        } else if ("customer cancel".equalsIgnoreCase(type)) {
            // The cancel branch reads the same keys in the same order as the booked branch, so the
            // fields hold the cancel payload afterwards.
            status = remoteMessage.getData().get("status");
            condition = remoteMessage.getData().get("condition");
            booking_id = remoteMessage.getData().get("booking_id");
            customer_id = remoteMessage.getData().get("customer_id");
            first_name = remoteMessage.getData().get("first_name");
            last_name = remoteMessage.getData().get("last_name");
            email = remoteMessage.getData().get("email");
            mobile_number = remoteMessage.getData().get("mobile_number");
            driver_id = remoteMessage.getData().get("driver_id");
            booking_status = remoteMessage.getData().get("booking_status");
            book_confirm = remoteMessage.getData().get("book_confirm");
            start_stop_status = remoteMessage.getData().get("start_stop_status");
            vehicle_type = remoteMessage.getData().get("vehicle_type");
            confirm_latitude = remoteMessage.getData().get("confirm_latitude");
            confirm_longtitude = remoteMessage.getData().get("confirm_longtitude");
            start_location = remoteMessage.getData().get("start_location");
            end_location = remoteMessage.getData().get("end_location");
            to_location = remoteMessage.getData().get("to_location");
            from_location = remoteMessage.getData().get("from_location");
            to_lattitude = remoteMessage.getData().get("to_lattitude");
            to_longtitud = remoteMessage.getData().get("to_longtitud");
            trip = remoteMessage.getData().get("trip");

            Log.e("type", "" + type);
            Log.e("first_name", "" + first_name);
            Log.e("last_name", "" + last_name);
            Log.e("start_location", "" + from_location);

            Log.e("end_location", "" + to_location);
            Log.e("screenStatus", "0");

            // This launch matches the booked one, except that no type extra is put and
            // screenStatus is "0". An activity reading the type extra gets null for a
            // cancellation.
            Intent intentt = new Intent(this, MainFragmerntActivity.class);
            intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentt.putExtra("first_name", first_name);
            intentt.putExtra("last_name", last_name);
            intentt.putExtra("email", email);
            intentt.putExtra("mobile_number", mobile_number);
            intentt.putExtra("driver_id", driver_id);
            intentt.putExtra("start_location", start_location);
            intentt.putExtra("end_location", end_location);
            intentt.putExtra("to_lattitude", to_lattitude);
            intentt.putExtra("to_longtitud", to_longtitud);
            intentt.putExtra("confirm_latitude", confirm_latitude);
            intentt.putExtra("confirm_longtitude", confirm_longtitude);

            intentt.putExtra("screenStatus", "0");
            startActivity(intentt);

            Intent notificationIntent = new Intent(this, MainFragmerntActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notificationIntent.putExtra("first_name", first_name);
            notificationIntent.putExtra("last_name", last_name);
            notificationIntent.putExtra("email", email);
            notificationIntent.putExtra("mobile_number", mobile_number);
            notificationIntent.putExtra("driver_id", driver_id);
            notificationIntent.putExtra("start_location", start_location);
            notificationIntent.putExtra("end_location", end_location);
            notificationIntent.putExtra("to_lattitude", to_lattitude);
            notificationIntent.putExtra("to_longtitud", to_longtitud);
            notificationIntent.putExtra("confirm_latitude", confirm_latitude);
            notificationIntent.putExtra("confirm_longtitude", confirm_longtitude);

            notificationIntent.putExtra("screenStatus", "0");
            // This branch uses the same request code and notification id 1410 as the booked
            // branch, so a cancel notification replaces a still-visible booking notification.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1410, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("Taxi app driver").setContentText(condition).setAutoCancel(true).setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(1410, notificationBuilder.build());
        }

    }

    /**
     * Builds a standalone notification. A tap opens MainFragmerntActivity with CLEAR_TOP through
     * request code 0, and the default notification sound plays. It is posted under id 0, apart
     * from the 1410 used in onMessageReceived, so the two kinds never replace each other.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, MainFragmerntActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);

        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle("Reliefz");
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // COLOR_DEFAULT leaves the accent colour to the system.
        notificationBuilder.setColor(NotificationCompat.COLOR_DEFAULT);
        // BigTextStyle lets a long messageBody expand to its full text instead of being cut to a
        // single line.
        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle(
                notificationBuilder);
        textStyle.bigText(messageBody);
        // build() on the style builds through the builder it was attached to, so every setting
        // made above is kept.
        notificationManager.notify(0, textStyle.build());
    }
}
