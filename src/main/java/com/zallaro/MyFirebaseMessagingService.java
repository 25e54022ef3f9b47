package com.zallaro;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFire";
    String type = "", messsgae = "", status = "", booking_id = "", customer_id = "", first_name = "", last_name = "", email = "",
            mobile_number = "", driver_id = "", booking_status = "", book_confirm = "", start_stop_status = "", vehicle_type = "",
            confirm_latitude = "", confirm_longtitude = "", start_location = "", end_location = "", to_location = "", from_location = "",
            to_lattitude = "", to_longtitud = "", trip = "", condition = "";
    SessionManager sessionManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        type = remoteMessage.getData().get("type");
        if ("customer booked".equalsIgnoreCase(type)) {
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
            Log.e("screenStatus", "1");

            Intent intentt = new Intent(this, MainFragmerntActivity.class);
            intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentt.putExtra("first_name", first_name);
            intentt.putExtra("last_name", last_name);
            intentt.putExtra("email", email);
            intentt.putExtra("mobile_number", mobile_number);
            intentt.putExtra("driver_id", driver_id);
            intentt.putExtra("last_name", last_name);
            intentt.putExtra("start_location", start_location);
            intentt.putExtra("end_location", end_location);
            intentt.putExtra("to_lattitude", to_lattitude);
            intentt.putExtra("to_longtitud", to_longtitud);
            intentt.putExtra("confirm_latitude", confirm_latitude);
            intentt.putExtra("confirm_longtitude", confirm_longtitude);
            intentt.putExtra("type", type);
            intentt.putExtra("screenStatus", "1");
            startActivity(intentt);

            Intent intent15 = new Intent(this, MainFragmerntActivity.class);
            intent15.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent15.putExtra("first_name", first_name);
            intent15.putExtra("last_name", last_name);
            intent15.putExtra("email", email);
            intent15.putExtra("mobile_number", mobile_number);
            intent15.putExtra("driver_id", driver_id);
            intent15.putExtra("last_name", last_name);
            intent15.putExtra("start_location", start_location);
            intent15.putExtra("end_location", end_location);
            intent15.putExtra("to_lattitude", to_lattitude);
            intent15.putExtra("to_longtitud", to_longtitud);
            intent15.putExtra("confirm_latitude", confirm_latitude);
            intent15.putExtra("confirm_longtitude", confirm_longtitude);
            intent15.putExtra("type", type);
            intent15.putExtra("screenStatus", "1");
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1410, intent15, PendingIntent.FLAG_ONE_SHOT);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("Taxi app driver").setContentText(condition).setAutoCancel(true).setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(1410, notificationBuilder.build());
        } else if ("customer cancel".equalsIgnoreCase(type)) {
            status = remoteMessage.getData().get("status");
            condition = remoteMessage.getData().get("condition");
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

            Intent intentt = new Intent(this, MainFragmerntActivity.class);
            intentt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentt.putExtra("first_name", first_name);
            intentt.putExtra("last_name", last_name);
            intentt.putExtra("email", email);
            intentt.putExtra("mobile_number", mobile_number);
            intentt.putExtra("driver_id", driver_id);
            intentt.putExtra("last_name", last_name);
            intentt.putExtra("start_location", start_location);
            intentt.putExtra("end_location", end_location);
            intentt.putExtra("to_lattitude", to_lattitude);
            intentt.putExtra("to_longtitud", to_longtitud);
            intentt.putExtra("confirm_latitude", confirm_latitude);
            intentt.putExtra("confirm_longtitude", confirm_longtitude);

            intentt.putExtra("screenStatus", "0");
            startActivity(intentt);

            Intent intent14 = new Intent(this, MainFragmerntActivity.class);
            intent14.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent14.putExtra("first_name", first_name);
            intent14.putExtra("last_name", last_name);
            intent14.putExtra("email", email);
            intent14.putExtra("mobile_number", mobile_number);
            intent14.putExtra("driver_id", driver_id);
            intent14.putExtra("last_name", last_name);
            intent14.putExtra("start_location", start_location);
            intent14.putExtra("end_location", end_location);
            intent14.putExtra("to_lattitude", to_lattitude);
            intent14.putExtra("to_longtitud", to_longtitud);
            intent14.putExtra("confirm_latitude", confirm_latitude);
            intent14.putExtra("confirm_longtitude", confirm_longtitude);

            intent14.putExtra("screenStatus", "0");
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 1410, intent14, PendingIntent.FLAG_ONE_SHOT);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher).setContentTitle("Taxi app driver").setContentText(condition).setAutoCancel(true).setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(1410, notificationBuilder.build());
        }

    }

    private void sendNotification(String messageBodye) {
        Intent intent = new Intent(this, MainFragmerntActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

        }
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle("Reliefz");
        notificationBuilder.setContentText(messageBodye);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder.setColor(0);
        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle(
                notificationBuilder);
        textStyle.bigText(messageBodye);
        notificationManager.notify(0, textStyle.build());
    }
}
