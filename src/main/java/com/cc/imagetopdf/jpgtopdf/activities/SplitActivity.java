package com.cc.imagetopdf.jpgtopdf.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ActivitySplitBinding;
import app.allfiles.HomeFragment;
import app.document.dao.DocumentInfo;
import app.pdf.password.FileListAdapter;
import app.shared.AppState;
import app.shared.SlowSmoothScroller;
import com.cc.imagetopdf.jpgtopdf.R;
import java.util.ArrayList;
import java.util.List;

/**
 * The PDF chooser of the Tools tab's split, PDF to images and e-sign tools: a searchable list of the
 * indexed PDFs. A tapped row opens the tool that AppState.selectedTool names (ItemActionClickListener2
 * kind 1), a locked PDF after its password.
 */
public class SplitActivity extends AppCompatActivity {

    public ActivitySplitBinding binding;
    /** The indexed documents that the list and its search start from. */
    public List<DocumentInfo> allDocuments = new ArrayList<>();
    public FileListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new FileListAdapter(this);
        binding.splitdocrec.setLayoutManager(new LinearLayoutManager(this));
        binding.splitdocrec.setAdapter(adapter);
        SplitSearchWatcher searchWatcher = new SplitSearchWatcher(this);
        // The database's rows, kept current: a split adds rows while this screen waits below.
        AppState.documentViewModel().getAllDocuments().observe(this, rows -> {
            allDocuments = rows;
            searchWatcher.afterTextChanged(binding.selectedFileText.getText());
        });
        binding.selectedFileText.addTextChangedListener(searchWatcher);
        binding.clearSearch.setOnClickListener(new ScreenClickListener(5, this));
        findViewById(R.id.back_ic).setOnClickListener(new ViewClickDispatcher(6, this));
    }

    /** The documents whose title contains query, ignoring case, in their order. */
    public final List<DocumentInfo> filterDocuments(String query, List<DocumentInfo> documents) {
        return HomeFragment.filterDocuments(query, documents);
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
