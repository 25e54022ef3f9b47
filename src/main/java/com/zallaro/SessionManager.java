/*
 * Keeps the driver's login flag and profile in a private SharedPreferences file.
 * createLoginSession writes them, isLoggedIn and getUserDetails read them, and checkLogin and
 * logoutUser send the user to MainActivity when there is no login. A second private preferences
 * file is opened alongside the first. Separate instances, such as the one MyLocationService
 * creates, share state only through these files.
 */
package com.zallaro;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;

public class SessionManager {

    SharedPreferences pref, Tutorial_sharePref;
    SharedPreferences.Editor editor, tutorial_editor;
    Context context;
    int PRIVATE_MODE = Context.MODE_PRIVATE, TUTORIAL_MODE = Context.MODE_PRIVATE;
    private static final String PREF_NAME = "AndroidHivePref", PREF_TUTORIAL = "TutorialStatus";
    private static final String IS_LOGIN = "IsLoggedIn", IS_STATUS = "IsStatusIn";

    // All Shared Preferences Keys
    public static final String KEY_DRIVER_ID = "driverId";
    public static final String KEY_DRIVER_NAME = "driverName";
    public static final String KEY_DRIVER_MOBILE = "driverMobileNumber";
    public static final String KEY_DRIVER_PHOTO = "driverPhoto";
    public static final String KEY_SESSION_KEY = "session_key";

    // Constructor
    public SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        // One editor is kept per instance and reused. commit writes its pending changes
        // synchronously.
        editor = pref.edit();
        Tutorial_sharePref = context.getSharedPreferences(PREF_TUTORIAL, TUTORIAL_MODE);
        tutorial_editor = Tutorial_sharePref.edit();
    }

    public HashMap<String, String> getUserDetails() {
        HashMap<String, String> user = new HashMap<String, String>();
        // Missing keys map to null, so before any login every value in the returned map is null.
        user.put(KEY_DRIVER_ID, pref.getString(KEY_DRIVER_ID, null));
        user.put(KEY_DRIVER_NAME, pref.getString(KEY_DRIVER_NAME, null));
        user.put(KEY_DRIVER_MOBILE, pref.getString(KEY_DRIVER_MOBILE, null));
        user.put(KEY_DRIVER_PHOTO, pref.getString(KEY_DRIVER_PHOTO, null));
        user.put(KEY_SESSION_KEY, pref.getString(KEY_SESSION_KEY, null));
        // Log the details without the session key
        HashMap<String, String> loggedUser = new HashMap<String, String>(user);
        loggedUser.remove(KEY_SESSION_KEY);
        Log.e("user", "" + loggedUser);
        return user;
    }

    public boolean checkLogin() {
        // Check login status
        boolean returnValue = false;
        // Returns true when nobody was logged in and MainActivity was started, and false
        // otherwise. NEW_TASK is added because context may be a non-activity context.
        if (!this.isLoggedIn()) {
            Intent i = new Intent(context, MainActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
            returnValue = true;
        }
        return returnValue;
    }

    public void logoutUser() {
        // clear removes every key in the main file, IS_LOGIN included, so isLoggedIn becomes
        // false. The tutorial file is not touched.
        editor.clear();
        editor.commit();
        // Because the clear happens first, MyLocationService's onStartCommand sees a logged-out
        // state and stops the service.
        context.startService(new Intent(context, MyLocationService.class));
        // After logout redirect user to Login Activity
        Intent i = new Intent(context, MainActivity.class);
        // Closing all the Activities
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Add new Flag to start new Activity
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    boolean isLoggedIn() {
        return pref.getBoolean(IS_LOGIN, false);
    }

    public void createLoginSession(String driver_id, String driver_name, String driver_mobile, String photo_image, String sessionKey) {
        // The flag and all five values are written in a single commit, so the login state and the
        // details are saved together.
        editor.putBoolean(IS_LOGIN, true);
        editor.putString(KEY_DRIVER_ID, driver_id);
        editor.putString(KEY_DRIVER_NAME, driver_name);
        editor.putString(KEY_DRIVER_MOBILE, driver_mobile);
        editor.putString(KEY_DRIVER_PHOTO, photo_image);
        editor.putString(KEY_SESSION_KEY, sessionKey);
        editor.commit();
    }
}
