package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding.MergeFileBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.document.dao.DocumentInfo;
import app.pdf.password.MergeFileAdapter;
import app.shared.SlowSmoothScroller;
import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

// Phase 2: screen to be completed
public class MergeFileActivity extends AppCompatActivity {
    public MergeFileBinding binding;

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

    /** The indexed documents that the list and its search start from. */
    public List<DocumentInfo> documentList = new ArrayList<>();
    public MergeFileAdapter adapter;
    /** The list view (binding.mergeDocRec). */
    public RecyclerView recyclerView;

    /** The documents whose title contains query, ignoring case, in their order. */
    public final List<DocumentInfo> filterDocuments(String query, List<DocumentInfo> documents) {
        ArrayList<DocumentInfo> matches = new ArrayList<>();
        for (DocumentInfo document : documents) {
            if (StringsKt.contains(document.title, query, true)) {
                matches.add(document);
            }
        }
        return matches;
    }

    /** Scrolls the list smoothly back to its first row after a search. */
    public final void refreshList(RecyclerView recyclerView) {
        SlowSmoothScroller smoothScroller = new SlowSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(0);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    /** Read by the merged listeners (an R8 class-init marker); no meaning of its own. */
    public static int CLASS_INIT;
    public static int REQUEST_CODE;
}
