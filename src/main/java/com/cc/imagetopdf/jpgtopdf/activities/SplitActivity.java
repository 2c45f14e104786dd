package com.cc.imagetopdf.jpgtopdf.activities;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ActivityBinding2;
import app.document.dao.DocumentInfo;
import app.pdf.password.FileListAdapter;
import app.shared.SlowSmoothScroller;
import java.util.ArrayList;
import java.util.List;
import kotlin.text.StringsKt;

// Phase 2: screen to be completed
public class SplitActivity extends AppCompatActivity {

    public ActivityBinding2 binding;
    /** The indexed documents that the list and its search start from. */
    public List<DocumentInfo> allDocuments = new ArrayList<>();
    public FileListAdapter adapter;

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
    public final void refreshRecyclerView(RecyclerView recyclerView) {
        SlowSmoothScroller smoothScroller = new SlowSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(0);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }
}
