/*
 * Tests MainActivity's in-app update check against Play Core's app-update API. In one test the
 * activity keeps the manager it built at startup; the check ends with no snackbar and the activity
 * stays open. The other test swaps in a FakeAppUpdateManager that is already in the downloaded
 * state, then checks the snackbar's message and its install action. That manager must be driven to
 * completion and set before checkForUpdate runs, because the check reads its state at that call.
 */
package com.cc.imagetopdf.jpgtopdf.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.cc.imagetopdf.jpgtopdf.AppTestSupport;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.MainActivity;

/** MainActivity's in-app update check on the real Play app-update package. */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    @Before
    public void setUp() {
        AppTestSupport.newProcess();
    }

    @Test
    public void withoutPlayStoreTheCheckEndsQuietly() {
        MainActivity main = AppTestSupport.startMain();
        // The manager exists once startup has finished, even though no Play Store is present.
        assertNotNull(main.getAppUpdateManager());
        assertNull(main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text));
        assertFalse(main.isFinishing());
    }

    @Test
    public void downloadedUpdateIsInstalledFromTheSnackbar() throws Exception {
        MainActivity main = AppTestSupport.startMain();
        FakeAppUpdateManager play = new FakeAppUpdateManager(main);
        // The steps run in the flexible flow's order: an update with version code 2, the flow
        // started, the update accepted, and the download started and completed. The manager's
        // install status is therefore downloaded before the activity asks.
        play.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        play.startUpdateFlowForResult(play.getAppUpdateInfo().getResult(), AppUpdateType.FLEXIBLE, main, 1);
        play.userAcceptsUpdate();
        play.downloadStarts();
        play.downloadCompletes();
        // The swap has to come before checkForUpdate, or the check would query the startup
        // manager.
        main.setAppUpdateManager(play);
        main.checkForUpdate();
        // Idling delivers the manager's task results to the activity's listeners, which raise the
        // snackbar.
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(main.getString(R.string.new_app_is_ready), message.getText().toString());
        View install = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_action);
        // The snackbar action asks the manager to complete the update, which FakeAppUpdateManager
        // records as its install splash being visible.
        install.performClick();
        assertTrue(play.isInstallSplashScreenVisible());
    }
}
