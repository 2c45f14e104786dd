package com.cc.imagetopdf.jpgtopdf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.cc.imagetopdf.jpgtopdf.activities.MainActivity;
import com.cc.imagetopdf.jpgtopdf.databse.AppDatabase;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.document.dao.DocumentInfo;
import app.shared.AppState;

/** Shared by the tests that go through the app's start: a new process's state, waiting, input PDFs, pictures. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /**
     * Robolectric keeps static fields from test to test: puts back what a new process starts with (the start flags,
     * the database of this test's app, as MyApplication opens it).
     */
    public static void newProcess() {
        AppDatabase old = AppDatabase.INSTANCE;
        if (old != null && old.isOpen() && old.getOpenHelper() != null) {
            old.close();
        }
        AppDatabase.INSTANCE = null;
        AppState.appContext = RuntimeEnvironment.getApplication();
        AppState.initDatabase();
        AppState.loadFilesOnStart = true;
        AppState.isReady = false;
        AppState.currentScreen = "";
        AppState.subscriptionShown = false;
        AppState.selectedTab = "";
        AppState.documents.clear();
    }

    /** Runs the main looper (and lets the app's worker threads go on) until the condition holds, at most 20 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The document table's rows, read off the main thread as Room asks. */
    public static List<DocumentInfo> rows() {
        try {
            return Executors.newSingleThreadExecutor().submit(
                    () -> AppState.documentViewModel().getRepository().getDocumentInfoDao().getAllDocuments()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper in step with the clock for that long, as a device would. */
    public static void runFor(Duration time) {
        long last = System.nanoTime();
        long end = last + time.toNanos();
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

    /** Writes a one-page PDF; with a password it opens only with that password. */
    public static File writePdf(File file, String password) throws Exception {
        file.getParentFile().mkdirs();
        Document document = new Document();
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        if (password != null) {
            writer.setEncryption(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        }
        document.open();
        document.add(new Paragraph(file.getName()));
        document.close();
        return file;
    }

    /** The activity that the manifest names for MAIN/LAUNCHER, as the launcher resolves it. */
    public static Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        ResolveInfo info = found.get(0);
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** The next activity that the app started, built and brought up as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /**
     * Starts MainActivity as the splash hands on to it (first run's index included); returns it once the tabs are
     * loaded.
     */
    public static ActivityController<MainActivity> startMain() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The index's last step closes the loading dialog and shows the Home container.
        waitUntil(() -> main.get().binding.container.getVisibility() == View.VISIBLE && !main.get().Fetchdialog.isShowing());
        return main;
    }

    /** Draws the activity's window (and a dialog's window on top, if given) into target/screens/NAME.png. */
    public static File savePng(Activity activity, android.app.Dialog dialog, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View top = dialog.getWindow().getDecorView();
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
        return out;
    }
}
