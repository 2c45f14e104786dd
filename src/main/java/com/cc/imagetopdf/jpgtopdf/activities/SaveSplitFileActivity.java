package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.databinding.ActivitySaveSplitFileBinding;

import app.pdf.password.SavedFilesAdapter;
import callbacks.SkuPairCallback;
import java.io.File;
import java.util.ArrayList;
import kotlin.Pair;
import kotlin.io.FilesKt;

/**
 * Split, last step: the PDFs the split wrote (the "splitlist" extra, (path, name) pairs). The first
 * is chosen until a row is tapped (SavedFilesAdapter); open, share, rename, delete and save act on the
 * chosen one.
 */
public class SaveSplitFileActivity extends AppCompatActivity implements SkuPairCallback {
    public ActivitySaveSplitFileBinding binding;
    /** Path and name of the split result the screen's buttons act on; a rename updates both. */
    public String singleFilePath;
    public String singleFileName;
    /** The files the list shows, and the list. */
    public ArrayList<Pair<String, String>> files;
    public SavedFilesAdapter savedFilesAdapter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySaveSplitFileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        RecyclerView list = findViewById(R.id.saved_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        files = (ArrayList<Pair<String, String>>) getIntent().getSerializableExtra("splitlist");
        savedFilesAdapter = new SavedFilesAdapter(this, files, this);
        list.setAdapter(savedFilesAdapter);
        binding.fileNameText.setOnClickListener(new ActionClickListener2(5, this));
        findViewById(R.id.open_btn).setOnClickListener(new ActivityClickHandler(3, this));
        findViewById(R.id.share_btn).setOnClickListener(new ActionClickListener3(3, this));
        findViewById(R.id.rename_btn).setOnClickListener(new ScreenClickListener(3, this));
        findViewById(R.id.delete_btn).setOnClickListener(new ActivityClickListener(2, this));
        findViewById(R.id.save_btn).setOnClickListener(new ViewClickDispatcher(4, this));
    }

    /** The user's choice of row. */
    @Override
    public void onPurchaseUpdated(String path, String name) {
        singleFilePath = path;
        singleFileName = name;
        binding.fileNameText.setText(FilesKt.getNameWithoutExtension(new File(path)));
    }

    /** The first row, chosen until the user taps one. */
    @Override
    public void onPurchaseFailed(String path, String name) {
        onPurchaseUpdated(path, name);
    }

    /** A rename (DialogConfirmClickListener kind 0): the file's row follows it. */
    public final void onFileRenamed(String oldPath, String newPath, String newName) {
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).getFirst().equals(oldPath)) {
                files.set(i, new Pair<>(newPath, newName));
                savedFilesAdapter.notifyItemChanged(i);
            }
        }
    }

    /** Opens the file in ViewPdf, which reads the path from the "filepdf" extra. */
    public final void openFile(String path) {
        Intent intent = new Intent(this, ViewPdf.class);
        intent.putExtra("filepdf", path);
        startActivity(intent);
    }

    // Save handlers of the merged listeners (ActivityClickListener2 kind 3, DispatchClickListener kind 3); no control of
    // this screen is known to use them apart from the save button, and they save as it does.
    public final void handleSaveClick() {
        saveSplitFile(getFilePath());
    }

    public final void onSaveClicked() {
        saveSplitFile(getFilePath());
    }

    /** The path the save button acts on: the chosen file's, kept current by a rename. */
    public String getFilePath() {
        return singleFilePath;
    }

    /** The save button (ViewClickDispatcher kind 4): the chosen file opens in the preview, the screen for a saved PDF. */
    public final void saveSplitFile(String path) {
        Intent intent = new Intent(this, FilePreviewActivity.class);
        intent.putExtra("file", path);
        startActivity(intent);
    }

    /** Read by the merged listeners (R8 class-init markers); no meaning of their own. */
    public static int CLASS_INIT;
    public static int INIT_MARKER;
    public static int REQUEST_CODE;
}
