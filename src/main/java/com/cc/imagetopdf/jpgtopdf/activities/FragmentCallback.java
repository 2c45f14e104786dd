package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Context;

import java.lang.ref.WeakReference;

import ads.AdDismissListener;
import album.AlbumType;
import app.allfiles.AllToolsFragment;
import app.allfiles.UriListHandler;
import io.reactivex.Single;
import picker.ImagePickerBuilder;
import picker.ImagePickerRequest;

/**
 * What a fragment does once the interstitial in front of it is over. Kind 1 (Tools tab, "Image to
 * PDF", ActionClickListener3 kind 8): opens the image picker with the drop-down album list and no
 * camera tile; the picked images go to SwapImageActivity through UriListHandler.
 */
public final class FragmentCallback implements AdDismissListener {
    public final int kind;
    public final Object target;

    public FragmentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDone() {
        AllToolsFragment fragment = (AllToolsFragment) this.target;
        ImagePickerBuilder options = new ImagePickerRequest(new WeakReference<Context>(fragment.requireActivity()));
        options.albumType = AlbumType.DROP_DOWN;
        options.cameraTileEnabled = false;
        options.countFormat = "%s";
        Single.create(new MultiCallbackAdapter(options)).subscribe(
                new ResultForwardingConsumer(new UriListHandler(fragment), 0),
                new ResultConsumer(0, MainActivity.StackTracePrinter.INSTANCE));
    }
}
