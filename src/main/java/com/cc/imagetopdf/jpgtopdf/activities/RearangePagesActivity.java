package com.cc.imagetopdf.jpgtopdf.activities;

import app.pagelist.PageReorderAdapter;
import android.app.Dialog;
import androidx.appcompat.app.AppCompatActivity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import callbacks.BitmapCallback;
import com.cc.imagetopdf.jpgtopdf.R;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Rearrange pages: the pages of the PDF named by the "split" extra, drawn one by one
 * (getPagesProgressively); a thumbnail is dragged to its new place (RearrangePagesTouchCallback), a
 * page deleted with its icon; save (ActionClickListener2 kind 4) writes them in the order shown.
 */
public class RearangePagesActivity extends AppCompatActivity implements BitmapCallback {

    /** The page list; its images are saved in their shown order. */
    public PageReorderAdapter rearangePagesAdapter;
    /** Progress dialog of the save: savePages shows it, createPdfFromBitmapsAutoWidth dismisses it. */
    public Dialog progressDialog;

    /** The pages shown, in their order; rearangePagesAdapter is built over this same list. */
    public final List<Bitmap> pageBitmaps = new ArrayList<>();
    /** The save dialog's progress text ("processing n / total"). */
    public TextView progressText;
    public RecyclerView pagesList;
    public ItemTouchHelper itemTouchHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rearange_pages);
        rearangePagesAdapter = new PageReorderAdapter(this, (ArrayList) pageBitmaps, this);
        pagesList = findViewById(R.id.pages_list);
        pagesList.setLayoutManager(new GridLayoutManager(this, 2));
        pagesList.setAdapter(rearangePagesAdapter);
        itemTouchHelper = new ItemTouchHelper(new RearrangePagesTouchCallback(this));
        itemTouchHelper.attachToRecyclerView(pagesList);
        progressDialog = new Dialog(this);
        progressDialog.setContentView(R.layout.custom_progress_bar);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setCancelable(false);
        progressText = progressDialog.findViewById(R.id.customProgressText);
        findViewById(R.id.back_ic).setOnClickListener(new DispatchClickListener(2, this));
        findViewById(R.id.premium_ic).setOnClickListener(new ActivityClickListener2(2, this));
        findViewById(R.id.save_btn).setOnClickListener(new ActionClickListener2(4, this));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> getPagesProgressively(this, (Continuation) continuation));
    }

    /** A thumbnail is pressed (ReorderTouchListener): the drag starts at once. */
    @Override
    public void onBitmapUpdated(int listIndex, Bitmap bitmap) {
        RecyclerView.ViewHolder holder = pagesList.findViewHolderForAdapterPosition(listIndex);
        if (holder != null) {
            itemTouchHelper.startDrag(holder);
        }
    }

    @Override
    public void onBitmapLoaded(int index, Bitmap bitmap) {
    }

    /**
     * Draws the pages of the PDF named by the "split" extra one at a time; PagesProgressiveLambda
     * appends each to pageBitmaps on the main thread and tells the adapter. This is the suspend
     * function written out as its state machine, resumed through GetPagesProgressivelyContinuation.
     */
    public static Object getPagesProgressively(RearangePagesActivity activity, Continuation<? super Unit> continuation) {
        GetPagesProgressivelyContinuation state;
        if (continuation instanceof GetPagesProgressivelyContinuation
                && (((GetPagesProgressivelyContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (GetPagesProgressivelyContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new GetPagesProgressivelyContinuation(activity, (Continuation) continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(state.result);
                state.activity = activity;
                try {
                    state.renderer = new PdfRenderer(ParcelFileDescriptor.open(
                            new File(activity.getIntent().getStringExtra("split")), ParcelFileDescriptor.MODE_READ_ONLY));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                state.pageTotal = state.renderer.getPageCount();
                state.pageIndex = 0;
                break;
            case 1:
                try {
                    ResultKt.throwOnFailure(state.result);
                } catch (Throwable t) {
                    state.page.close();
                    state.renderer.close();
                    throw t;
                }
                activity = state.activity;
                state.page.close();
                state.pageIndex++;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        while (state.pageIndex < state.pageTotal) {
            PdfRenderer.Page page = state.renderer.openPage(state.pageIndex);
            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
            // White first: unpainted parts of a page would stay transparent, which turns black once
            // the pages are saved as JPEG.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            state.page = page;
            state.label = 1;
            Object drawn;
            try {
                drawn = BuildersKt.withContext(Dispatchers.getMain(), new PagesProgressiveLambda(activity, bitmap, null), state);
            } catch (Throwable t) {
                page.close();
                state.renderer.close();
                throw t;
            }
            if (drawn == suspended) {
                return suspended;
            }
            // PdfRenderer keeps one page open at a time, so it closes before the next openPage.
            page.close();
            state.pageIndex++;
        }
        state.renderer.close();
        return Unit.INSTANCE;
    }

    /** Read by the merged listeners (an R8 class-init marker); no meaning of its own. */
    public static int INIT_MARKER;
}
