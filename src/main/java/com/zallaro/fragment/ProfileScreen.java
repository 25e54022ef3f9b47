/*
 * Shows the driver details held by SessionManager in a profile layout and sends the back key to
 * MainFragmerntActivity. When the view is created, it reads the stored details map, copies the
 * employee id, mobile number and name into their views, and attaches a key listener to the root
 * view. The values are read once per view creation, so a change to the stored details shows only
 * after the view is rebuilt.
 */
package com.zallaro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MaterialEditText;
import android.widget.TextView;

import com.zallaro.MainFragmerntActivity;
import com.zallaro.R;
import com.zallaro.SessionManager;

import java.util.HashMap;

public class ProfileScreen extends Fragment{

    String mobileNumber="", emailId="", empId="", nameText="";
    SessionManager sessionManager;
    TextView nameView;
    MaterialEditText  mobileMaterialEditText, emailMaterialEditText, empMaterialEditText;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.profile_screen, container, false);

        // The session details are read by key, and a key that was never stored yields null from
        // the map.
        sessionManager = new SessionManager(getActivity());
        HashMap<String, String> user = sessionManager.getUserDetails();
        mobileNumber = user.get("driverMobileNumber");
        empId = user.get("driverId");
        nameText = user.get("driverName");


        empMaterialEditText = view.findViewById(R.id.employee_id);
        mobileMaterialEditText = view.findViewById(R.id.mobile_number);
        emailMaterialEditText = view.findViewById(R.id.email_id);
        nameView = view.findViewById(R.id.name_text);

        empMaterialEditText.setText(empId);
        mobileMaterialEditText.setText(mobileNumber);
        nameView.setText(nameText);

        // The root view must be focusable and hold focus, otherwise key events would not reach the
        // listener set below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {

                // Only the key-down of back is handled and consumed; every other key and action
                // returns false, so the default handling still runs.
                if( event.getAction() == KeyEvent.ACTION_DOWN )
                {
                    switch( keyCode )
                    {
                        case KeyEvent.KEYCODE_BACK:
                        // handle back button
                            Intent intent = new Intent(getActivity(), MainFragmerntActivity.class);
                            getActivity().startActivity(intent);
                            return true;
                    }

                }

                return false;
            }
        } );

        return view;
    }

}
