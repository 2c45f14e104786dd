package com.cc.imagetopdf.jpgtopdf.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.shared.AppState;
import java.util.ArrayList;
import kotlin.Pair;

// Phase 2: screen to be completed
public class SplitPdfActivity extends AppCompatActivity {

    // Phase 2: the screen's split button.
    public final void splitPdf() {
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
