package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

// Phase 2: screen to be completed
public class PermissionActivity extends AppCompatActivity {
    /** Runtime permissions asked below API 30; from API 30 all-files access is asked instead. */
    public static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /** All-files-access settings screen; its result goes to ActivityCallback.onActivityResult. */
    public ActivityResultLauncher<Intent> manageStorageLauncher;
    public ActivityResultLauncher<String[]> permissionLauncher;
}
