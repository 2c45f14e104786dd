package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import android.graphics.Bitmap;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

// Phase 2: screen to be completed
public class SelectPagesActivity extends AppCompatActivity {

    /** Sends the analytics event only while a network is connected; failures are swallowed. */
    public final void logEvent(Context context, String event) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            if (networkInfo != null && networkInfo.isConnected()) {
                FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // Phase 2: the screen's "done" button.
    public final void onDoneClicked() {
    }

    /** One rendered bitmap per page, in page order; renderPages appends them as they are drawn. */
    public final List<Bitmap> bitmaps = new ArrayList<>();
    /** The page grid (SinglePageAdapter) over bitmaps. */
    public RecyclerView.Adapter selectPagesAdapter;
    /** Read by the merged listeners (an R8 class-init marker); no meaning of its own. */
    public static int INIT_MARKER;
}
