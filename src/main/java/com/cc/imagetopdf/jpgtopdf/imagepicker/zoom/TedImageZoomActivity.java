package com.cc.imagetopdf.jpgtopdf.imagepicker.zoom;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickListener2;

import app.binding.ZoomImageBinding;

/**
 * One picked image ("EXTRA_URI"), full screen and zoomable, opened from the zoom button of a grid
 * cell with a shared-element transition named after the uri.
 */
public class TedImageZoomActivity extends AppCompatActivity {
    public static final int u = 0;
    public static final int INIT_MARKER = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ZoomImageBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_zoom_out);
        Uri uri = getIntent().getParcelableExtra("EXTRA_URI");
        ViewCompat.setTransitionName(binding.mediaImage, uri.toString());
        Glide.with(this).load(uri).into(binding.mediaImage);
        BackCallback callback = new BackCallback();
        getOnBackPressedDispatcher().addCallback(this, callback);
        binding.backZoom.setOnClickListener(new ActivityClickListener2(9, callback));
    }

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
