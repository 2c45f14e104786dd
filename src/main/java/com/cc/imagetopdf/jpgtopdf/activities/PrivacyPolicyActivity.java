package com.cc.imagetopdf.jpgtopdf.activities;

import androidx.appcompat.app.AppCompatActivity;

// Phase 2: screen to be completed
public class PrivacyPolicyActivity extends AppCompatActivity {
}
