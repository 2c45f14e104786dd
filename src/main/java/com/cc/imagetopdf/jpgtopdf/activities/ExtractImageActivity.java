package com.cc.imagetopdf.jpgtopdf.activities;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;

import app.pagelist.ExtractedImagesAdapter;
import app.pagelist.SaveImageClickListener;
import app.shared.AppState;
import callbacks.CountCallback;
import com.cc.imagetopdf.jpgtopdf.R;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * PDF to images: every page of the PDF named by the "split" extra (extractPages); a page's download
 * icon saves it as a PNG under Pictures/Extracted Images (SaveImageClickListener), the button below
 * saves every page not saved yet.
 */
public class ExtractImageActivity extends AppCompatActivity implements CountCallback {
    /** One rendered bitmap per page, in page order; extractImagesAdapter shows them. */
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public ExtractedImagesAdapter extractImagesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_image);
        extractImagesAdapter = new ExtractedImagesAdapter(this, bitmaps, this);
        RecyclerView list = findViewById(R.id.pages_list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(extractImagesAdapter);
        findViewById(R.id.extract_btn).setOnClickListener(new ViewClickDispatcher(1, this));
        PdfRenderer renderer;
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(getIntent().getStringExtra("split")), ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> ExtractPagesContinuationKt.extractPages(renderer, this, (Continuation) continuation));
    }

    /** How many pages are saved. */
    @Override
    public void onCountChanged(int count) {
        ((TextView) findViewById(R.id.saved_count)).setText(getString(R.string.images_saved, count));
    }

    /** The extract button (ViewClickDispatcher kind 1): saves each page not saved yet. */
    public final void extractImages() {
        for (int page = 0; page < bitmaps.size(); page++) {
            if (!AppState.savedPageIndices.contains(page)) {
                new SaveImageClickListener(page, extractImagesAdapter, bitmaps.get(page)).onClick(null);
            }
        }
    }
}
