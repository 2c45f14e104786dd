package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pagelist.PageListAdapter;
import app.shared.AppState;
import app.shared.SplitDataModel;
import com.cc.imagetopdf.jpgtopdf.R;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import kotlin.Pair;

/**
 * Split, second step: the PDFs to write, one per group of pages (AppState.selectedItems). Each visit
 * adds the pages just chosen as a new group; add more (ActivityClickListener kind 3) goes back for
 * another, save (ActionClickListener2 kind 7) writes them all (createAndSavePdf).
 */
public class SplitPdfActivity extends AppCompatActivity implements PageListAdapter.Callback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_split_pdf);
        ArrayList<Bitmap> images = new ArrayList<>();
        LinkedHashSet<Integer> pageNumbers = new LinkedHashSet<>();
        for (int page : AppState.selectedPages) {
            images.add(SelectPagesActivity.pages.get(page));
            pageNumbers.add(page + 1);
        }
        // The group's number keeps two groups made in the same second apart.
        if (savedInstanceState == null) {
            String name = "SplitPDF_" + System.currentTimeMillis() / 1000 + "_" + (AppState.selectedItems.size() + 1) + ".pdf";
            AppState.selectedItems.add(new SplitDataModel(images, pageNumbers, name));
        }
        RecyclerView list = findViewById(R.id.split_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new PageListAdapter(this, AppState.selectedItems, this));
        findViewById(R.id.back_ic).setOnClickListener(new ActivityClickHandler(4, this));
        findViewById(R.id.add_more).setOnClickListener(new ActivityClickListener(3, this));
        findViewById(R.id.save_btn).setOnClickListener(new ActionClickListener2(7, this));
    }

    /** The last group was deleted: back to the page choice, whose pages still make the group again. */
    @Override
    public void onEmpty() {
        finish();
    }

    /** Leaving asks first, so that the groups are not left behind for the next visit to add to. */
    @Override
    public void onBackPressed() {
        splitPdf();
    }

    /** The back icon (ActivityClickHandler kind 4): the leave dialog, home or close. */
    public final void splitPdf() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.split_home_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.go_home).setOnClickListener(new SplitActivityClickListener(dialog, 0, this));
        dialog.findViewById(R.id.close_dialog).setOnClickListener(new ActivityClickListener2(5, dialog));
        dialog.show();
    }

    public final void scaleAnimation(View view) {
        AppState.animateScaleIn(view);
    }

    public final void alphaInAnimation(View view) {
        AppState.animateFadeIn(view);
    }

    /** (path, name) of each PDF that createAndSavePdf wrote; sent on as the "splitlist" extra. */
    public final ArrayList<Pair<String, String>> documents = new ArrayList<>();

    /** Read by the merged listeners (an R8 class-init marker); no meaning of its own. */
    public static int initMarker;
    public static int INIT_MARKER;
    public static int SPLIT_TYPE;
}
