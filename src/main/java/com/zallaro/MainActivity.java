/*
 * Decides on launch whether to show the login form or skip it: a session saved by SessionManager
 * sends the driver straight to MainFragmerntActivity, otherwise the button passes both fields to
 * logIn. logIn posts them through the shared Retrofit client and handles the reply in its
 * callback. A status "1" entry is written to SessionManager before openMainScreen runs, so the
 * next screen finds the session; any other outcome leaves the session untouched and keeps this
 * screen open.
 */
package com.zallaro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.zallaro.retrofit.ApiClient;
import com.zallaro.retrofit.GetApiMethods;
import com.zallaro.retrofit.pojo_class.Message_l;
import com.zallaro.retrofit.pojo_class.Registration_l;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The login screen: sends the driver id and mobile number to driver_login.php and, on status "1",
 * saves the session and opens MainFragmerntActivity. A driver already logged in goes straight on.
 */
public class MainActivity extends AppCompatActivity {

    SessionManager sessionManager;
    EditText driverIdText, mobileText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionManager = new SessionManager(this);
        // Returns before setContentView, so with a session the form fields are never set and logIn
        // is not reachable from the button.
        if (sessionManager.isLoggedIn()) {
            openMainScreen();
            return;
        }
        setContentView(R.layout.activity_main);
        driverIdText = findViewById(R.id.driver_id);
        mobileText = findViewById(R.id.mobile_number);
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logIn(driverIdText.getText().toString(), mobileText.getText().toString());
            }
        });
    }

    public void logIn(String driverId, String mobileNumber) {
        GetApiMethods apiMethods = ApiClient.getClient().create(GetApiMethods.class);
        Call<Registration_l> call = apiMethods.createLogIn(driverId, mobileNumber);
        call.enqueue(new Callback<Registration_l>() {
            @Override
            public void onResponse(Call<Registration_l> call, Response<Registration_l> response) {
                Registration_l result = response.body();
                // A missing body or an empty message list only logs the HTTP code; the driver sees
                // nothing and can press the button again.
                if (result == null || result.getMessage().isEmpty()) {
                    Log.e("login", "code " + response.code());
                    return;
                }
                Message_l login = result.getMessage().get(0);
                // Only the first message entry is read. Status "1", in any letter case, saves id,
                // name, mobile, photo and session key.
                if (login.getStatus().equalsIgnoreCase("1")) {
                    sessionManager.createLoginSession(login.getDriverId(), login.getDriverName(),
                            login.getDriverMobileNum(), login.getDriverPhoto(), login.getSessionkey());
                    openMainScreen();
                } else {
                    // On refusal the server's result text, such as the mobile number mismatch
                    // reason, is shown as a long toast.
                    Toast.makeText(MainActivity.this, login.getResult(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Registration_l> call, Throwable t) {
                Log.d("login", "" + t);
            }
        });
    }

    private void openMainScreen() {
        startActivity(new Intent(this, MainFragmerntActivity.class));
        // finish takes the login screen off the back stack, so Back from the main screen does not
        // return here.
        finish();
    }
}
