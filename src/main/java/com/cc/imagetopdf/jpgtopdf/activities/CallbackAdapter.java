package com.cc.imagetopdf.jpgtopdf.activities;

/**
 * kind decides what a() does: kind 0 tells ViewPdf that its viewer has initialised.
 */
public final class CallbackAdapter {
    public final int kind;
    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    public void a() {
        switch (this.kind) {
            case 0:
                // Only kind 0 reacts here; all other kinds ignore the call.
                ViewPdf.onInitComplete();
                return;
            default:
                return;
        }
    }
}
