package com.cc.imagetopdf.jpgtopdf.imagepicker.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The picker's binding adapter for "imageUri": loads the image at the uri into the view, with a
 * tenth-size thumbnail first.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void loadImage(ImageView imageView, Uri uri) {
        Glide.with(imageView).load(uri).thumbnail(0.1f).into(imageView);
    }
}
