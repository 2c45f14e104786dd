package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.SelectPagesBinding;
import app.pagelist.SinglePageAdapter;
import app.shared.AppState;
import app.shared.RatingDialog;
import callbacks.BitmapCallback;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Split, first step: the pages of the PDF named by the "split" extra, drawn one by one (renderPages);
 * a tap chooses or drops a page (AppState.selectedPages), next (ActionClickListener2 kind 6) opens
 * SplitPdfActivity, which makes the chosen pages one output PDF.
 */
public class SelectPagesActivity extends AppCompatActivity implements BitmapCallback {

    public SelectPagesBinding binding;
    /** The pages of the PDF on screen, for SplitPdfActivity to take the chosen ones from. */
    public static List<Bitmap> pages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SelectPagesBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        // A new PDF: nothing of an earlier one stays chosen.
        AppState.selectedPages.clear();
        AppState.selectedItems.clear();
        pages = bitmaps;
        selectPagesAdapter = new SinglePageAdapter(this, bitmaps, this);
        binding.splitDocList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.splitDocList.setAdapter(selectPagesAdapter);
        binding.backIcon.setOnClickListener(new DispatchClickListener(5, this));
        binding.continueButton.setOnClickListener(new ActionClickListener2(6, this));
        binding.premiumIcon.setOnClickListener(new ActivityClickListener2(4, this));
        PdfRenderer renderer;
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(new File(getIntent().getStringExtra("split")), ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> RenderPagesContinuationKt.renderPages(renderer, this, (Continuation) continuation));
    }

    /** Back from SplitPdfActivity's "add more", which cleared the choice: the check marks follow it. */
    @Override
    protected void onResume() {
        super.onResume();
        selectPagesAdapter.notifyDataSetChanged();
        binding.listSize.setText(String.valueOf(AppState.selectedPages.size()));
    }

    /** A page was chosen. */
    @Override
    public void onBitmapUpdated(int listIndex, Bitmap bitmap) {
        AppState.selectedPages.add(listIndex);
        binding.listSize.setText(String.valueOf(AppState.selectedPages.size()));
    }

    /** A page was dropped. */
    @Override
    public void onBitmapLoaded(int index, Bitmap bitmap) {
        AppState.selectedPages.remove(Integer.valueOf(index));
        binding.listSize.setText(String.valueOf(AppState.selectedPages.size()));
    }

    /** Sends the analytics event only while a network is connected (RatingDialog.logEvent); failures are swallowed. */
    public final void logEvent(Context context, String event) {
        RatingDialog.logEvent(this, event);
    }

    /** The top bar's back icon (DispatchClickListener kind 5). */
    public final void onDoneClicked() {
        finish();
    }

    /** One rendered bitmap per page, in page order; renderPages appends them as they are drawn. */
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    /** The page grid (SinglePageAdapter) over bitmaps. */
    public RecyclerView.Adapter selectPagesAdapter;
    /** Read by the merged listeners (an R8 class-init marker); no meaning of its own. */
    public static int INIT_MARKER;
}
