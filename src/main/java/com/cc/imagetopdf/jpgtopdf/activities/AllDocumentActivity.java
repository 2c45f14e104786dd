package com.cc.imagetopdf.jpgtopdf.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ActivityBinding;
import app.document.dao.DocumentInfo;
import app.pdf.password.DocumentAdapter;
import app.shared.SlowSmoothScroller;

// Phase 2: screen to be completed
public class AllDocumentActivity extends AppCompatActivity {
    public ActivityBinding binding;
    public DocumentAdapter adapter;
    /** The indexed documents that the list and its search start from. */
    public List<DocumentInfo> documents;
    /** The row tapped before the interstitial; ActivityCallback.onDone hands it on afterwards. */
    public DocumentInfo documentA;
    public int documentPosition;

    /** Scrolls the list smoothly back to its first row, as AllFilesFragment does after a search. */
    public final void updateRecyclerView(RecyclerView recyclerView) {
        SlowSmoothScroller smoothScroller = new SlowSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(0);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }
}
