/*
 * Drives the storage-permission screen through one refusal and one grant of all-files access.
 * allFilesAccess sets the app-op mode that the screen reads, and allow clicks the screen's button
 * and returns the intent that the click started. Each outcome is fed back with receiveResult, so
 * no real settings screen is involved.
 */
package com.cc.imagetopdf.jpgtopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;

import com.cc.imagetopdf.jpgtopdf.activities.MainActivity;
import com.cc.imagetopdf.jpgtopdf.activities.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/** The storage-permission screen: its button asks for all-files access; MainActivity opens once it is granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    @Test
    public void allowAsksForAllFilesAccessAndGoesOnToMainActivityOnceGranted() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Access starts out refused, so the first click has something to ask for.
        allFilesAccess(screen, AppOpsManager.MODE_ERRORED);

        Intent asked = allow(screen);
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", asked.getAction());
        assertEquals("package:" + screen.getPackageName(), asked.getDataString());
        // receiveResult finds the request by the intent that allow returned; a cancelled return
        // while access is still refused starts nothing and leaves the screen open.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        // Granting access and then clicking again gives a fresh request to answer; this time
        // MainActivity is started and the screen finishes.
        allFilesAccess(screen, AppOpsManager.MODE_ALLOWED);
        shadowOf(screen).receiveResult(allow(screen), Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** What the settings screen leaves behind: all-files access granted or refused. */
    private static void allFilesAccess(Activity screen, int mode) {
        ShadowEnvironment.addExternalDir("storage"); // the volume the check looks at; Robolectric starts with none
        AppOpsManager appOps = (AppOpsManager) screen.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, screen.getApplicationInfo().uid,
                screen.getPackageName(), mode);
    }

    private static Intent allow(PermissionActivity screen) {
        screen.findViewById(R.id.allow_access).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so each call sees only
        // what its own click started.
        return shadowOf(screen).getNextStartedActivity();
    }
}
