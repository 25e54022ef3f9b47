/*
 * Declares an empty AppCompat activity with no behaviour of its own.
 */
package com.zallaro;

import android.support.v7.app.AppCompatActivity;

public class SampleActivity extends AppCompatActivity {

}
