package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.cc.imagetopdf.jpgtopdf.R;

/**
 * The storage-permission screen the splash hands on to after its interstitial: its button asks for access
 * (ActionClickListener3 kind 2); once granted, MainActivity opens (ActivityCallback / MultiCallback).
 */
public class PermissionActivity extends AppCompatActivity {
    /** Runtime permissions asked below API 30; from API 30 all-files access is asked instead. */
    public static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /** All-files-access settings screen; its result goes to ActivityCallback.onActivityResult. */
    public ActivityResultLauncher<Intent> manageStorageLauncher;
    public ActivityResultLauncher<String[]> permissionLauncher;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        manageStorageLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityCallback(this));
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new MultiCallback(0, this));
        findViewById(R.id.allow_access).setOnClickListener(new ActionClickListener3(2, this));
    }
}
