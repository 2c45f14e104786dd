package com.cc.imagetopdf.jpgtopdf.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.app.ProgressDialog;

import com.cc.imagetopdf.jpgtopdf.R;

import java.util.ArrayList;

import app.pdf.password.SelectedMergeAdapter;
import app.shared.AppState;
import callbacks.PurchaseListCallback;
import kotlin.Triple;

/**
 * Merge, second step: the chosen PDFs in merge order, each removable; the merge button asks the new
 * file's name (ViewClickDispatcher kind 5).
 */
public class SelectedMergeFilesActivity extends AppCompatActivity implements PurchaseListCallback {

    /** The merge's progress dialog; MergePdfClickListener opens it, the merge job closes it. */
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_merge_files);
        RecyclerView recyclerView = findViewById(R.id.selected_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SelectedMergeAdapter(AppState.selectedFiles, this, this));
        findViewById(R.id.back_ic).setOnClickListener(new ScreenClickListener(4, this));
        findViewById(R.id.merge_btn).setOnClickListener(new ViewClickDispatcher(5, this));
    }

    @Override
    public void onPurchasesQueried(ArrayList<Triple<Integer, String, String>> items) {
    }

    /** A row was removed; the adapter redraws the list itself. */
    @Override
    public void onPurchasesRestored(ArrayList<Triple<Integer, String, String>> items) {
    }
}
