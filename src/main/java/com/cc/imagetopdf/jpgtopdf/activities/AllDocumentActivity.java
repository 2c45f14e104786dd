package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;

import java.util.List;

import ads.InterstitialAdManager;
import app.binding.ActivityBinding;
import app.document.dao.DocumentInfo;
import app.pdf.password.DocumentAdapter;
import app.shared.AppState;
import app.shared.SlowSmoothScroller;
import callbacks.ImageExtractionCallback;
import callbacks.ItemCallback;

/**
 * The document chooser of the Tools tab's lock, unlock, print and rearrange tools: a searchable list
 * of the indexed PDFs. What a tapped row does is decided by AppState.selectedTool (FileMenuClickListener).
 */
public class AllDocumentActivity extends AppCompatActivity implements ImageExtractionCallback, ItemCallback {
    public ActivityBinding binding;
    public DocumentAdapter adapter;
    /** The indexed documents that the list and its search start from. */
    public List<DocumentInfo> documents;
    /** The row tapped before the interstitial; ActivityCallback.onDone hands it on afterwards. */
    public DocumentInfo documentA;
    public int documentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        adapter = new DocumentAdapter(this, LifecycleOwnerKt.getLifecycleScope(this), this, this);
        binding.alldocrec.setLayoutManager(new LinearLayoutManager(this));
        binding.alldocrec.setAdapter(adapter);
        AllDocumentSearchWatcher searchWatcher = new AllDocumentSearchWatcher(this);
        // The database's rows, kept current: a tool that locks, unlocks or adds a file changes its row.
        AppState.documentViewModel().getAllDocuments().observe(this, rows -> {
            documents = rows;
            searchWatcher.afterTextChanged(binding.selectedFileText.getText());
        });
        binding.selectedFileText.addTextChangedListener(searchWatcher);
        binding.clearButton.setOnClickListener(new ScreenClickListener(0, this));
        findViewById(R.id.back_ic).setOnClickListener(new ViewClickDispatcher(0, this));
        findViewById(R.id.premium_ic).setOnClickListener(new ActionClickListener2(0, this));
    }

    /** Rearrange: the row is handed on once the interstitial is over (ActivityCallback.onDone). */
    @Override
    public void onDocumentSelected(DocumentInfo document, int position) {
        documentA = document;
        documentPosition = position;
        InterstitialAdManager.Companion.getInstance().showAd(this, new ActivityCallback(this));
    }

    /** Rearrange of a locked PDF: its unlocked temp copy is ready. */
    @Override
    public void onItemAdded(DocumentInfo item, int position) {
        Intent intent = new Intent(this, RearangePagesActivity.class);
        intent.putExtra("split", item.path);
        startActivity(intent);
    }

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
