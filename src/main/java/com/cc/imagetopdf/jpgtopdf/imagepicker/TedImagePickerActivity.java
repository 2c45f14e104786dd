package com.cc.imagetopdf.jpgtopdf.imagepicker;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding.HomeBinding;
import app.gallery.MediaGridAdapter;

import java.util.ArrayList;

// Phase 2: screen to be completed
public class TedImagePickerActivity extends AppCompatActivity {
    public static final int REQUEST_CODE = 0;
    public static final int CLASS_INIT = 0;
    /**
     * Result extra: the picked images (ArrayList of Uri), in the order they were picked.
     */
    public static final String EXTRA_SELECTED_URI_LIST = "EXTRA_SELECTED_URI_LIST";

    public HomeBinding binding;
    public MediaGridAdapter mediaAdapter;

    /**
     * Logs an analytics event when the device is online.
     */
    public void logEvent(Context context, String eventName) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        if (network != null && network.isConnected()) {
            FirebaseAnalytics.getInstance(context).logEvent(eventName, new Bundle());
        }
    }

    /**
     * Returns the selected images to the caller and closes the picker.
     */
    public void completeSelection() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_SELECTED_URI_LIST, new ArrayList<Uri>(mediaAdapter.selectedUris));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * The interstitial shown before Done has closed.
     */
    public void continueAfterAd() {
        completeSelection();
    }
}
