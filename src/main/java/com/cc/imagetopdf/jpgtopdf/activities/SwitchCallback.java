package com.cc.imagetopdf.jpgtopdf.activities;

import ads.AdInitListener;

/**
 * An empty ads-initialised callback. (The merged class also held pieces of data transport,
 * Crashlytics and in-app messaging, in which kind picked the branch; they are not part of the app
 * and are left out.)
 */
public final class SwitchCallback implements AdInitListener {
    public final int kind;

    public SwitchCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onInitialized() {
    }
}
