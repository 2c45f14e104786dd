package com.cc.imagetopdf.jpgtopdf.activities;

import ads.AdDismissListener;

/**
 * The empty ad-dismissed callbacks of MainActivity (kind 0) and MergeFileActivity (other kinds).
 * (The merged class also held pieces of Crashlytics, Firebase components and in-app messaging,
 * which are not part of the app and are left out.)
 */
public final class MultiPurposeHandler implements AdDismissListener {
    public final int kind;

    public MultiPurposeHandler(int i) {
        this.kind = i;
    }

    @Override
    public void onDone() {
        switch (this.kind) {
            case 0:
                // Reading the static field makes sure the class is initialized
                int i = MainActivity.NO_FLAGS;
                return;
            default:
                int mergeInit = MergeFileActivity.CLASS_INIT;
                return;
        }
    }
}
