/*
 * Drives one whole app start under Robolectric. It writes two PDFs to public storage, resolves the
 * launcher activity from the manifest and runs it through the splash delay. It then backs out of
 * the paywall that MainActivity starts, checks each bottom tab, and cancels and then confirms the
 * exit dialog. Robolectric's looper moves only through runFor, waitUntil and idleFor, so these
 * waits decide when each screen appears.
 */
package com.cc.imagetopdf.jpgtopdf;

import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.follow;
import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.open;
import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.pdf;
import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.tab;
import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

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
        // Static app state lasts from test to test in one JVM, so it is reset first. Otherwise a
        // paywall flag or database left by an earlier test could change what starts.
        AppTestSupport.newProcess();
    }

    @Test
    public void startsFromTheLauncherThroughTheSplashToMainActivityAndItsTabs() throws Exception {
        // Two PDFs in different public folders, each one page 300 points wide; the Home list is
        // later expected to hold exactly these two.
        pdf(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Report.pdf"), null, 300);
        pdf(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Invoice.pdf"), null, 300);

        ActivityController<Activity> splash = open(launcherIntent());
        assertTrue(splash.get() instanceof SplashActivity);
        // 300 ms lets the splash draw before its picture is taken; the next 5 seconds let it
        // finish and start MainActivity.
        runFor(Duration.ofMillis(300));
        savePng(splash.get(), null, "1-splash");
        runFor(Duration.ofSeconds(5));
        assertTrue(splash.get().isFinishing());

        ActivityController<MainActivity> main = follow(splash.get());
        MainActivity home = main.get();
        // MainActivity is paused before the paywall comes up and stopped after it, the order
        // Android uses when one activity covers another.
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

        // The four arrays are parallel: index i pairs a tab, its container, the expected fragment
        // and a screenshot name. Home comes last, so the loop ends on it.
        int[] tabs = {R.id.tools, R.id.files, R.id.profile, R.id.home1};
        int[] containers = {R.id.container1, R.id.container2, R.id.container3, R.id.container};
        Class<?>[] fragments = {AllToolsFragment.class, AllFilesFragment.class, SettingsFragment.class, HomeFragment.class};
        String[] names = {"4-main-tools", "5-main-files", "6-main-settings", "7-main-home"};
        for (int i = 0; i < tabs.length; i++) {
            Fragment shown = tab(home, tabs[i], containers[i]);
            assertTrue(fragments[i].isInstance(shown));
            assertTrue(shown.requireView().isShown());
            for (int other : containers) {
                assertEquals(other == containers[i], home.findViewById(other).getVisibility() == View.VISIBLE);
            }
            savePng(home, null, names[i]);
        }

        // The paywall opens once per run: a later MainActivity (a tool's way home) opens none.
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity());

        // The first back press opens the exit dialog, and cancel keeps the activity. A second back
        // press and the exit button finish it.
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

    /** The activity that the manifest names for MAIN/LAUNCHER, as the launcher resolves it. */
    private static Intent launcherIntent() {
        // setPackage limits the query to this app. found.get(0) takes the first match and fails if
        // the manifest declares no launcher activity.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        ResolveInfo info = found.get(0);
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Runs the main looper in step with the clock for that long, as a device would. */
    private static void runFor(Duration time) {
        long last = System.nanoTime();
        long end = last + time.toNanos();
        // Each pass sleeps 10 ms, then idles the looper for the wall time that passed, so posted
        // delays fire as they would on a device. Cutting the last step at end makes the total
        // looper time equal the duration exactly.
        while (last < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            long now = Math.min(System.nanoTime(), end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            last = now;
        }
    }

    /** Draws the activity's window (and a dialog's window on top, if given) into target/screens/NAME.png. */
    private static void savePng(Activity activity, Dialog dialog, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
            // Half-transparent black dims the activity as a dialog's scrim would, and the dialog
            // window is then drawn centred on top. Save and restore keep the translate from
            // affecting anything drawn after this block.
            canvas.drawARGB(128, 0, 0, 0);
            canvas.save();
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
