/*
 * Runs as a started background service. It listens for passive location fixes and, every 10
 * seconds while the driver is logged in, reports the newest fix to the server together with the
 * driver id and session key read in onCreate. The listener writes the shared mlocation field, a
 * timer thread reads it, and DriverCurrentStatus sends a Volley GET whose reply can log the driver
 * out. onStartCommand depends on the sessionManager that onCreate creates, which the service
 * lifecycle guarantees by running onCreate first. onDestroy cancels the timer, stops the queue and
 * removes the listener.
 */
package com.zallaro;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.zallaro.retrofit.ApiClient;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyLocationService extends Service {

    private static final String TAG = "MyLocationService";
    private LocationManager mLocationManager = null;
    /**
     * The listener is asked for updates at most every 1000 ms and after at least 10 metres of
     * movement.
     */
    private static final int LOCATION_INTERVAL = 1000;
    private static final float LOCATION_DISTANCE = 10f;
    RequestQueue requestQueue;
    Timer timer;
    String driverId = "", sessionKey = "", status = "";
    SessionManager sessionManager;
    /**
     * Holds the latest fix, written by the listener on the main thread and read by the timer
     * thread. It is null until the first fix arrives, and the timer reports nothing until then.
     */
    Location mlocation;

    private class LocationListener implements android.location.LocationListener {
        Location mLastLocation;

        public LocationListener(String provider) {
            Log.e(TAG, "LocationListener " + provider);
            mLastLocation = new Location(provider);
        }

        @Override
        public void onLocationChanged(Location location) {
            Log.e(TAG, "onLocationChanged: " + location);
            // Besides updating mLastLocation, the listener keeps the reference in the outer
            // mlocation field, which is the value the timer reports.
            mLastLocation.set(location);
            mlocation = location;
        }

        @Override
        public void onProviderDisabled(String provider) {
            Log.e(TAG, "onProviderDisabled: " + provider);
        }

        @Override
        public void onProviderEnabled(String provider) {
            Log.e(TAG, "onProviderEnabled: " + provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Log.e(TAG, "onStatusChanged: " + provider);
        }
    }

    /**
     * The single listener is bound to PASSIVE_PROVIDER. That provider only passes on fixes that
     * other apps or components request, so no fix arrives unless something else is asking for
     * location.
     */
    LocationListener[] mLocationListeners = new LocationListener[]{new LocationListener(LocationManager.PASSIVE_PROVIDER)};

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // When no one is logged in, stopSelf(startId) stops the service if this is its latest
        // start request. START_STICKY is returned either way.
        if (sessionManager.isLoggedIn()) {
            Log.e(TAG, "onStartCommand");
            super.onStartCommand(intent, flags, startId);
        } else {
            stopSelf(startId);
        }

        return START_STICKY;
    }

    @Override
    public void onCreate() {
        Log.e(TAG, "onCreate");
        sessionManager = new SessionManager(MyLocationService.this);
        HashMap<String, String> user = sessionManager.getUserDetails();
        // driverId and sessionKey are read once here and stay fixed for this instance. Before any
        // login both are null, and a later login is only picked up when the service is created
        // again.
        driverId = user.get(sessionManager.KEY_DRIVER_ID);
        sessionKey = user.get(sessionManager.KEY_SESSION_KEY);

        initializeLocationManager();
        // A SecurityException (missing location permission) or an IllegalArgumentException
        // (unknown provider) is only logged. The service keeps running with its timer but receives
        // no fixes.
        try {
            mLocationManager.requestLocationUpdates(
                    LocationManager.PASSIVE_PROVIDER, LOCATION_INTERVAL, LOCATION_DISTANCE,
                    mLocationListeners[0]);
        } catch (java.lang.SecurityException ex) {
            Log.i(TAG, "fail to request location update, ignore", ex);
        } catch (IllegalArgumentException ex) {
            Log.d(TAG, "network provider does not exist, " + ex.getMessage());
        }
        // Report the last known position every 10 seconds while logged in
        timer = new Timer();
        // With delay 0 and period 10 000 ms, the first check runs at once and then every 10 s on
        // the Timer's own thread. Because the rate is fixed, runs that fall behind are caught up.
        timer.scheduleAtFixedRate(new TimerTask() {
                                  @Override
                                  public void run() {

                                      if (mlocation != null) {
                                          if (sessionManager.isLoggedIn()) {
                                              // The values go into the query as raw text. With
                                              // driverId 7, latitude 12.5 and longitude 77.25, the
                                              // URL ends in
                                              // driver_lat_long.php?driver_id=7&driver_latitude=12.5&driver_longtitude=77.25&sessionkey=
                                              // followed by the key.
                                              DriverCurrentStatus(ApiClient.BASE_URL + "driver_lat_long.php?driver_id=" + driverId + "&driver_latitude=" + mlocation.getLatitude() + "&driver_longtitude=" + mlocation.getLongitude() + "&sessionkey=" + sessionKey);
                                          }
                                      }

                                  }
                              },
                0, 10 * 1000);

    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        super.onDestroy();
        // Cancelling the timer stops further reports. The queue is stopped only if a report ever
        // created it.
        timer.cancel();
        if (requestQueue != null) {
            requestQueue.stop();
        }
        if (mLocationManager != null) {
            for (int i = 0; i < mLocationListeners.length; i++) {
                try {
                    // When neither fine nor coarse location permission is held, the method returns
                    // at once without calling removeUpdates.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    mLocationManager.removeUpdates(mLocationListeners[i]);
                } catch (Exception ex) {
                    Log.i(TAG, "fail to remove location listener, ignore", ex);
                }
            }
        }
    }

    private void initializeLocationManager() {
        Log.e(TAG, "initializeLocationManager - LOCATION_INTERVAL: " + LOCATION_INTERVAL + " LOCATION_DISTANCE: " + LOCATION_DISTANCE);
        if (mLocationManager == null) {
            mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }

    public void DriverCurrentStatus(String url) {
        // One queue serves every report of this service
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        // Log the request without the session key
        int keyIndex = url.indexOf("&sessionkey=");
        // indexOf gives -1 when the parameter is absent, and then the whole URL is logged. For
        // "...driver_id=7&sessionkey=k", only "...driver_id=7" is logged.
        Log.e("url", "" + (keyIndex < 0 ? url : url.substring(0, keyIndex)));
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                // status is reset before parsing. A reply without the array, or with an empty
                // array, therefore leaves "" and cannot trigger the logout. With several entries,
                // the last one's status wins.
                status = "";
                try {
                    final JSONArray j = response.getJSONArray("drivercurrentstatus");
                    for (int i = 0; i < j.length(); i++) {
                        JSONObject c = j.getJSONObject(i);
                        status = c.getString("status");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // "-1" means the session is no longer valid
                if (status.equalsIgnoreCase("-1")) {
                    // logoutUser clears the saved session and opens MainActivity. It also starts
                    // this service again, and onStartCommand then finds no login and stops it.
                    // Until then, the timer's isLoggedIn check keeps it from sending reports.
                    sessionManager.logoutUser();
                }


            }
        },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged; the next report goes out on the following
                        // timer tick.
                        Log.e("Volley", "Error");

                    }
                }
        );

        // Each attempt may wait 600 000 ms (ten minutes), with Volley's default retry count and
        // backoff. Because a new report is queued every 10 s, several can be pending at the same
        // time.
        request.setRetryPolicy(new DefaultRetryPolicy(600000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
}
