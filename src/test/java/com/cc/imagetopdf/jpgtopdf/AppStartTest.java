package com.cc.imagetopdf.jpgtopdf;

import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.follow;
import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.savePng;
import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.waitUntil;
import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.writePdf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.activities.MainActivity;
import com.cc.imagetopdf.jpgtopdf.activities.SplashActivity;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.allfiles.AllFilesFragment;
import app.allfiles.AllToolsFragment;
import app.allfiles.HomeFragment;
import app.allfiles.SettingsFragment;

/**
 * The app's start, as the README's start command runs it: the launcher activity, the splash's course, MainActivity
 * (with the paywall once on top) and its four tabs, back's exit dialog. Each screen is saved under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {
    @Before
    public void setUp() {
        AppTestSupport.newProcess();
    }

    @Test
    public void startsFromTheLauncherThroughTheSplashToMainActivityAndItsTabs() throws Exception {
        writePdf(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Report.pdf"), null);
        writePdf(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Invoice.pdf"), null);

        Intent launcher = AppTestSupport.launcherIntent();
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup();
        assertTrue(splash.get() instanceof SplashActivity);
        AppTestSupport.runFor(Duration.ofMillis(300));
        savePng(splash.get(), null, "1-splash");
        AppTestSupport.runFor(Duration.ofSeconds(5));
        assertTrue(splash.get().isFinishing());

        ActivityController<MainActivity> main = follow(splash.get());
        MainActivity home = main.get();
        main.pause();
        ActivityController<Activity> paywall = follow(home);
        main.stop();
        assertTrue(paywall.get() instanceof SubscriptionActivity_new);
        savePng(paywall.get(), null, "2-subscription");
        paywall.get().onBackPressed();
        paywall.pause().stop().destroy();
        main.restart().resume();

        waitUntil(() -> home.binding.container.getVisibility() == View.VISIBLE && !home.Fetchdialog.isShowing());
        RecyclerView list = home.findViewById(R.id.container).findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        savePng(home, null, "3-main-home");

        int[] tabs = {R.id.tools, R.id.files, R.id.profile, R.id.home1};
        int[] containers = {R.id.container1, R.id.container2, R.id.container3, R.id.container};
        Class<?>[] fragments = {AllToolsFragment.class, AllFilesFragment.class, SettingsFragment.class, HomeFragment.class};
        String[] names = {"4-main-tools", "5-main-files", "6-main-settings", "7-main-home"};
        for (int i = 0; i < tabs.length; i++) {
            home.binding.bottomNavigationView.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Fragment shown = home.getSupportFragmentManager().findFragmentById(containers[i]);
            assertTrue(fragments[i].isInstance(shown));
            assertTrue(shown.requireView().isShown());
            for (int other : containers) {
                assertEquals(other == containers[i], home.findViewById(other).getVisibility() == View.VISIBLE);
            }
            savePng(home, null, names[i]);
        }

        // The paywall opens once per run: a later MainActivity (a tool's way home) opens none.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity());

        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog exitDialog = ShadowDialog.getLatestDialog();
        assertTrue(exitDialog.isShowing());
        savePng(home, exitDialog, "8-exit-dialog");
        exitDialog.findViewById(R.id.cancel_exit).performClick();
        assertFalse(exitDialog.isShowing());
        assertFalse(home.isFinishing());
        home.getOnBackPressedDispatcher().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(home.isFinishing());
    }
}
