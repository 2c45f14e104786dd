package com.cc.imagetopdf.jpgtopdf.imagepicker.zoom;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

// Phase 2: screen to be completed
public class TedImageZoomActivity extends AppCompatActivity {
    public static final int u = 0;
    public static final int INIT_MARKER = 0;

    /**
     * Back (the back key or the back_zoom button): closes the zoom with the shared-element
     * transition back to the grid cell.
     */
    public final class BackCallback extends OnBackPressedCallback {
        public BackCallback() {
            super(true);
        }

        @Override
        public void handleOnBackPressed() {
            supportFinishAfterTransition();
        }
    }
}
