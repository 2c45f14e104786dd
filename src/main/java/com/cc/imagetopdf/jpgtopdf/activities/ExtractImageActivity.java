package com.cc.imagetopdf.jpgtopdf.activities;

import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.pagelist.ExtractedImagesAdapter;

// Phase 2: screen to be completed
public class ExtractImageActivity extends AppCompatActivity {
    /** One rendered bitmap per page, in page order; extractImagesAdapter shows them. */
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public ExtractedImagesAdapter extractImagesAdapter;

    // Phase 2: the screen's extract button (ViewClickDispatcher kind 1).
    public final void extractImages() {
    }
}
