package com.cc.imagetopdf.jpgtopdf.activities;

import android.content.Intent;

import ads.AdDismissListener;

/**
 * What an activity does once the interstitial in front of it is over. Kind 0 (merge, "next" with at
 * least two PDFs chosen, ActivityClickListener kind 1): opens SelectedMergeFilesActivity with the
 * chosen files, which stay in AppState.selectedFiles.
 */
public final class ActivityActionCallback implements AdDismissListener {
    public final int kind;
    public final Object target;

    public ActivityActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDone() {
        MergeFileActivity activity = (MergeFileActivity) this.target;
        activity.startActivity(new Intent(activity, SelectedMergeFilesActivity.class));
    }
}
