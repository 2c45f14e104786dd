package com.cc.imagetopdf.jpgtopdf.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cc.imagetopdf.jpgtopdf.R;

/** The privacy policy (Settings and the subscription screen's terms): the code names no address, so the page ships with the app. */
public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
    }
}
