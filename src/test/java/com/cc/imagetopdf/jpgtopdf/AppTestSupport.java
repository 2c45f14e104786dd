package com.cc.imagetopdf.jpgtopdf;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.activities.MainActivity;
import com.cc.imagetopdf.jpgtopdf.databse.AppDatabase;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.allfiles.AllFilesFragment;
import app.allfiles.AllToolsFragment;
import app.document.dao.DocumentInfo;
import app.shared.AppState;

/** What the tests share: a new process's state, storage, input PDFs and rows, waits, screens, lists and dialogs. */
public final class AppTestSupport {
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private AppTestSupport() {
    }

    /**
     * Robolectric keeps static fields from test to test: puts back what a new process starts with (the start flags,
     * a fresh database of this test's app, as MyApplication opens it).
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

    /**
     * Shared storage as one folder, as on a device (Robolectric puts getExternalStorageDirectory() apart from the
     * public folders), with Documents; and the FileProvider's storage roots of this test (its cache outlives the test).
     */
    public static void oneStorageRoot() {
        File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        ShadowEnvironment.setExternalStorageDirectory(documents.getParentFile().toPath());
        documents.mkdirs();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** A file at that path under the external storage root (Documents/a.pdf, ...), its folder made. */
    public static File storage(String path) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        return file;
    }

    /** Writes a PDF whose pages are as wide as given (points, 400 high), locked with password unless null. */
    public static File pdf(File file, String password, float... pageWidths) throws Exception {
        file.getParentFile().mkdirs();
        Document document = new Document(new Rectangle(pageWidths[0], 400));
        PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
        if (password != null) {
            writer.setEncryption(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        }
        document.open();
        for (int i = 0; i < pageWidths.length; i++) {
            document.setPageSize(new Rectangle(pageWidths[i], 400));
            if (i > 0) {
                document.newPage();
            }
            document.add(new Paragraph("page " + (i + 1)));
        }
        document.close();
        return file;
    }

    /** The widths of a PDF's pages, in order, opened with password unless null (a locked one throws without it). */
    public static float[] pageWidths(File file, String password) throws Exception {
        PdfReader reader = new PdfReader(file.getPath(), password == null ? null : password.getBytes());
        float[] widths = new float[reader.getNumberOfPages()];
        for (int i = 0; i < widths.length; i++) {
            widths[i] = reader.getPageSize(i + 1).getWidth();
        }
        reader.close();
        return widths;
    }

    /** The image drawn on a page of a PDF (its dictionary: WIDTH, HEIGHT in pixels). */
    public static PdfDictionary pageImage(PdfReader reader, int page) {
        PdfDictionary images = reader.getPageN(page).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        return (PdfDictionary) PdfReader.getPdfObject(images.get(images.getKeys().iterator().next()));
    }

    /** Writes a picture of one colour, as PNG or (by its name) JPEG. */
    public static File image(File file, int color, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(file.getName().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** Lists a file as the index does (title = name without .pdf), a locked one marked; waits until it is stored. */
    public static void index(File file, boolean locked) {
        AppState.documentViewModel().insertDocumentInfo(new DocumentInfo(file.getName().replace(".pdf", ""), file.getPath(),
                file.getParentFile().getName(), file.lastModified(), file.length(), false, locked));
        waitUntil(() -> row(file.getPath()) != null);
    }

    /** The document table's rows, read off the main thread as Room asks. */
    public static List<DocumentInfo> rows() {
        try {
            return BACKGROUND.submit(() -> AppState.documentViewModel().getRepository().getDocumentInfoDao().getAllDocuments()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The stored row of a path, or null. */
    public static DocumentInfo row(String path) {
        return rows().stream().filter(row -> row.path.equals(path)).findFirst().orElse(null);
    }

    /** Runs the main looper (and lets the app's worker threads go on) until the condition holds, at most 20 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts MainActivity as the splash hands on to it (first run's index included); returns it once the tabs are loaded. */
    public static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The index's last step closes the loading dialog and shows the Home container.
        waitUntil(() -> main.binding.container.getVisibility() == View.VISIBLE && !main.Fetchdialog.isShowing());
        return main;
    }

    /** Starts MainActivity on the PDFs in shared storage Documents (alpha.pdf older than beta.pdf); Home shows them. */
    public static MainActivity startMainWithTwoPdfs() throws Exception {
        pdf(storage("Documents/alpha.pdf"), null, 300).setLastModified(System.currentTimeMillis() - 60_000);
        pdf(storage("Documents/beta.pdf"), null, 300);
        MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.container).findViewById(R.id.recyclerView);
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        return main;
    }

    /** Waits until MainActivity's Home grid and then its All files tab list just these titles, each once. */
    public static void waitUntilListed(MainActivity main, String... titles) {
        List<String> expected = sorted(Arrays.asList(titles));
        RecyclerView grid = main.findViewById(R.id.container).findViewById(R.id.recyclerView);
        waitUntil(() -> sorted(titles(grid)).equals(expected));
        AllFilesFragment files = tab(main, R.id.files, R.id.container2);
        waitUntil(() -> sorted(titles(files.binding.alldocrec)).equals(expected));
    }

    private static List<String> sorted(List<String> titles) {
        List<String> sorted = new ArrayList<>(titles);
        sorted.sort(null);
        return sorted;
    }

    /** Taps a tab of MainActivity's bottom bar; returns the fragment its container shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity main, int tab, int container) {
        main.binding.bottomNavigationView.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return (T) main.getSupportFragmentManager().findFragmentById(container);
    }

    /** The Tools tab, shown in an activity of its own. */
    public static AllToolsFragment toolsTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AllToolsFragment tools = new AllToolsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tools).commitNow();
        return tools;
    }

    /** The next intent that activity started, waiting for it. */
    public static Intent startedBy(Activity activity) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The activity an intent names, built and brought up as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity that the app started from that one, brought up. */
    public static <T extends Activity> ActivityController<T> follow(Activity from) {
        return open(startedBy(from));
    }

    /** Taps a tile or button and brings up the screen it starts. */
    public static <T extends Activity> T tap(Activity from, View button) {
        button.performClick();
        return AppTestSupport.<T>follow(from).get();
    }

    /** Hands a finished screen's result back to the screen that asked for it with request. */
    public static void passResult(Activity from, Activity to, Intent request) {
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Sends one touch event to a view. */
    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The row of a list at position, once the list has that many rows (the list is laid out for it). */
    public static View rowView(RecyclerView list, int position) {
        waitUntil(() -> list.getAdapter().getItemCount() > position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles a list shows, in order. */
    public static List<String> titles(RecyclerView list) {
        layOut(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name_tv)).getText().toString());
        }
        return titles;
    }

    /** Lays the list out at its width (tall enough for every row to be bound). */
    private static void layOut(RecyclerView list) {
        int width = list.getWidth() > 0 ? list.getWidth() : 1080;
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 1920);
    }

    /** Taps an entry of a popup (the one a list's adapter showed last). */
    public static void tapPopup(PopupWindow popup, int id) {
        popup.getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into field of the last dialog shown that has it and taps its OK button (rename); returns the dialog. */
    public static Dialog answerDialog(int field, String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        int last = shown.size() - 1;
        while (shown.get(last).findViewById(field) == null) {
            last--;
        }
        Dialog dialog = shown.get(last);
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.findViewById(R.id.rename).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return dialog;
    }
}
