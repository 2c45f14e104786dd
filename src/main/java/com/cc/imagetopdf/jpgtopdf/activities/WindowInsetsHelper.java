package com.cc.imagetopdf.jpgtopdf.activities;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper {
    // Clears the light navigation bars appearance flag (16)
    public static void clearLightNavigationBars(WindowInsetsController controller) {
        // Mask 16 limits the change to that one flag. Value 0 turns it off and leaves every other
        // appearance flag as it was.
        controller.setSystemBarsAppearance(0, 16);
    }
}
