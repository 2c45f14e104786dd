package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;


import app.binding.MergeFileBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.allfiles.HomeFragment;
import app.document.dao.DocumentInfo;
import app.pdf.password.MergeFileAdapter;
import app.shared.AppState;
import app.shared.RatingDialog;
import app.shared.SlowSmoothScroller;
import callbacks.PurchaseListCallback;
import com.cc.imagetopdf.jpgtopdf.R;
import kotlin.Triple;
import java.util.ArrayList;
import java.util.List;

/**
 * Merge, first step: a searchable list of the indexed PDFs to tap in merge order (a locked one asks its
 * password and adds an unlocked copy); the choice is AppState.selectedFiles. Next goes on with at least two.
 */
public class MergeFileActivity extends AppCompatActivity implements PurchaseListCallback {
    public MergeFileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MergeFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A new merge starts with nothing chosen.
        AppState.selectedFiles.clear();
        recyclerView = binding.mergeDocRec;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MergeFileAdapter(this, this, LifecycleOwnerKt.getLifecycleScope(this));
        recyclerView.setAdapter(adapter);
        MergeFileTextWatcher searchWatcher = new MergeFileTextWatcher(this);
        AppState.documentViewModel().getAllDocuments().observe(this, rows -> {
            documentList = rows;
            searchWatcher.afterTextChanged(binding.inputText.getText());
        });
        binding.inputText.addTextChangedListener(searchWatcher);
        binding.clearButton.setOnClickListener(new ActivityClickHandler(2, this));
        findViewById(R.id.back_ic).setOnClickListener(new ActionClickListener2(3, this));
        findViewById(R.id.premium_ic).setOnClickListener(new ActionClickListener3(1, this));
        findViewById(R.id.next_btn).setOnClickListener(new ActivityClickListener(1, this));
    }

    /** Back from the selected list, whose removals the check marks show. */
    @Override
    protected void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
    }

    /** A file was added to the choice; its row shows the check already. */
    @Override
    public void onPurchasesQueried(ArrayList<Triple<Integer, String, String>> items) {
    }

    /** A file was taken out of the choice; its row shows the check already. */
    @Override
    public void onPurchasesRestored(ArrayList<Triple<Integer, String, String>> items) {
    }

    /** Sends the analytics event only while a network is connected (RatingDialog.logEvent); failures are swallowed. */
    public final void logEvent(Context context, String event) {
        RatingDialog.logEvent(this, event);
    }

    /** The indexed documents that the list and its search start from. */
    public List<DocumentInfo> documentList = new ArrayList<>();
    public MergeFileAdapter adapter;
    /** The list view (binding.mergeDocRec). */
    public RecyclerView recyclerView;

    /** The documents whose title contains query, ignoring case, in their order. */
    public final List<DocumentInfo> filterDocuments(String query, List<DocumentInfo> documents) {
        return HomeFragment.filterDocuments(query, documents);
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
