/*
 * Runs the image-to-PDF flow under Robolectric with native graphics. The flow picks images in the
 * picker, arranges them in SwapImageActivity, and converts them into PDFs whose pages are read
 * back with PdfReader. setUp writes three coloured JPEGs into storage and registers each in a
 * FakeMediaStore provider, so the picker's grid and albums come from those rows. Helpers open the
 * picker through the result proxy, route its result back, drive drags and spinners, and fill in
 * the convert dialog. proxy, pickerIntent and preview carry state between helpers, so openPicker
 * must run before done, and convert before preview is read.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PlayerBinding;
import app.document.dao.DocumentInfo;
import app.shared.AppState;
import app.gallery.MediaGridAdapter;
import app.gallery.SelectedMediaAdapter;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.imagepicker.TedImagePickerActivity;
import com.cc.imagetopdf.jpgtopdf.imagepicker.zoom.TedImageZoomActivity;
import com.gun0912.tedonactivityresult.ProxyActivity;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.FakeMediaStore;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Image to PDF: pick images, arrange them, convert them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageToPdfTest {
    /** Red 300x200, green 200x400, blue 500x500, added to the gallery in that order (blue newest). */
    private final List<File> images = new ArrayList<>();

    private FakeMediaStore mediaStore;

    @After
    public void closeMediaStore() {
        mediaStore.shutdown();
    }

    @Before
    public void setUp() throws IOException {
        newProcess();
        oneStorageRoot();
        // Registering the fake under MediaStore.AUTHORITY sends the app's gallery queries to it;
        // the loop below inserts one row per image.
        mediaStore = Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        // Each spec is a colour, a width and a height in pixels.
        int[][] specs = {{Color.RED, 300, 200}, {Color.GREEN, 200, 400}, {Color.BLUE, 500, 500}};
        for (int i = 0; i < specs.length; i++) {
            File file = image(storage("DCIM/Camera/img" + i + ".jpg"), specs[i][0], specs[i][1], specs[i][2]);
            images.add(file);
            ContentValues row = new ContentValues();
            row.put("_data", file.getPath());
            row.put("mime_type", "image/jpeg");
            row.put("_size", file.length());
            // Only the green image goes into the Other album, which gives the picker a one-image
            // album to switch to.
            row.put("bucket_display_name", i == 1 ? "Other" : "Camera");
            // The date rises with i, so in newest-first order the gallery reads blue, green, red.
            row.put("date_added", 1_700_000_000L + i);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
    }

    private static void idle() {
        // Lets main-looper work that is due within 100 ms run before the next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void clickItem(RecyclerView list, int position) {
        rowView(list, position).performClick();
        idle();
    }

    /** Starts the picker the way TedRxOnActivityResult does, through its proxy screen. */
    private TedImagePickerActivity openPicker(Activity from) throws InterruptedException {
        // follow gives the activity that from started, the proxy; the proxy starts the picker for
        // a result, and that intent is kept so done can send the result back under it.
        proxy = (ProxyActivity) follow(from).get();
        pickerIntent = shadowOf(proxy).getNextStartedActivityForResult().intent;
        TedImagePickerActivity picker = Robolectric.buildActivity(TedImagePickerActivity.class, pickerIntent).setup().get();
        // The grid fills once the media rows are loaded, so this waits for all three images.
        waitUntil(() -> picker.mediaAdapter.getItemCount() == 3);
        idle();
        return picker;
    }

    /**
     * Set by openPicker and read by done; each openPicker call replaces them, so a picker's result
     * goes to the latest proxy.
     */
    private ProxyActivity proxy;
    private Intent pickerIntent;

    /** Done, then the picker's result back through the proxy to the caller's Single. */
    private void done(TedImagePickerActivity picker) {
        // The bottom sheet acts as the picker's done button; passResult then hands the picker's
        // result to the proxy under pickerIntent, and the last idle lets it reach the caller.
        picker.binding.bottomSheet.getRoot().performClick();
        idle();
        passResult(picker, proxy, pickerIntent);
        idle();
    }

    private List<String> paths(int... indexes) {
        List<String> paths = new ArrayList<>();
        for (int i : indexes) {
            paths.add("file://" + images.get(i).getPath());
        }
        return paths;
    }

    private static void chooseAlbum(TedImagePickerActivity picker, int position) {
        // The folder item opens the album list, which is binding.imageList, not the grid at
        // binding.imagePicker.imageList; choosing an album hides the list again.
        picker.binding.folderItem.getRoot().performClick();
        idle();
        assertEquals(View.VISIBLE, picker.binding.imageList.getVisibility());
        clickItem(picker.binding.imageList, position);
        assertEquals(View.GONE, picker.binding.imageList.getVisibility());
    }

    @Test
    public void pickFromHomePlusReachesSwapImageActivityInPickedOrder() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.findViewById(R.id.plus).performClick();
        TedImagePickerActivity picker = openPicker(main);
        RecyclerView grid = picker.binding.imagePicker.imageList;
        RecyclerView strip = picker.binding.imagePicker.folderList;

        picker.binding.bottomSheet.getRoot().performClick();
        // Done with nothing picked only shows this toast.
        assertEquals(picker.getString(R.string.minimum_one_image_required), ShadowToast.getTextOfLatestToast());

        // Newest first: blue, green, red. Pick red and blue, then green from its own album ("Other").
        clickItem(grid, 2);
        clickItem(grid, 0);
        chooseAlbum(picker, 2);
        // The Other album is at position 2 of the album list, and its grid holds just green.
        assertEquals(1, grid.getAdapter().getItemCount());
        clickItem(grid, 0);
        // The strip shows the three picks; clearing blue there unpicks it; blue is picked again last.
        assertEquals(3, strip.getAdapter().getItemCount());
        ((SelectedMediaAdapter.SelectedMediaViewHolder) strip.findViewHolderForAdapterPosition(1)).binding.leftImage.performClick();
        idle();
        assertEquals(2, strip.getAdapter().getItemCount());
        chooseAlbum(picker, 0);
        clickItem(grid, 0);
        // Zoom on the newest image (blue), and back (last: Robolectric then lays out only the zoom window).
        ((PlayerBinding) ((MediaGridAdapter.MediaViewHolder) grid.findViewHolderForAdapterPosition(0)).binding).playerContainer.performClick();
        Intent zoomIntent = shadowOf(picker).getNextStartedActivity();
        // The zoom screen's EXTRA_URI resolves, through the gallery row, to blue's file.
        assertEquals(images.get(2).getPath(), dataOf(zoomIntent.getParcelableExtra("EXTRA_URI")));
        TedImageZoomActivity zoom = Robolectric.buildActivity(TedImageZoomActivity.class, zoomIntent).setup().get();
        zoom.findViewById(R.id.back_zoom).performClick();
        assertTrue(zoom.isFinishing());

        done(picker);

        Intent swapIntent = shadowOf(main).getNextStartedActivity();
        // Pick order decides the list: red and green stay picked, and blue was cleared and then
        // picked again last, so the result is red, green, blue, that is images 0, 1 and 2.
        assertEquals(paths(0, 1, 2), swapIntent.getStringArrayListExtra("mimages"));
        Robolectric.buildActivity(SwapImageActivity.class, swapIntent).setup();
        // Setting up SwapImageActivity copies the intent's list into its static selectedImages.
        assertEquals(paths(0, 1, 2), SwapImageActivity.selectedImages);
    }

    @Test
    public void pickFromToolsImageToPdfReachesSwapImageActivity() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.binding.bottomNavigationView.setSelectedItemId(R.id.tools);
        main.findViewById(R.id.imgtopdf).performClick();
        idle();
        TedImagePickerActivity picker = openPicker(main);
        // In newest-first order grid positions 1 and 2 are green and red, so the result lists
        // image 1 and then image 0.
        clickItem(picker.binding.imagePicker.imageList, 1);
        clickItem(picker.binding.imagePicker.imageList, 2);
        done(picker);

        assertEquals(paths(1, 0), shadowOf(main).getNextStartedActivity().getStringArrayListExtra("mimages"));
    }

    private SwapImageActivity openSwap(List<String> paths) {
        // Starts the arrange screen directly with a ready list, without going through the picker.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SwapImageActivity.class)
                .putStringArrayListExtra("mimages", new ArrayList<>(paths)).putExtra("from", "convert");
        SwapImageActivity swap = Robolectric.buildActivity(SwapImageActivity.class, intent).setup().get();
        idle();
        return swap;
    }

    /** Long-presses the first cell and drags it onto the third (ItemTouchHelper). */
    private static void dragFirstOntoThird(RecyclerView list) {
        View from = list.findViewHolderForAdapterPosition(0).itemView;
        View to = list.findViewHolderForAdapterPosition(2).itemView;
        // The touch starts at the centre of the first cell.
        float y = from.getY() + from.getHeight() / 2f;
        float x = from.getX() + from.getWidth() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        idle();
        // Holding still past the long-press timeout lets ItemTouchHelper start the drag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The cell moves on once its edge passes the target cell's edge.
        float endX = to.getX() + to.getWidth() * 0.75f;
        // Ten moves carry the touch from the start point to three quarters of the way across the
        // third cell; only x changes, so the path runs along the first cell's row.
        for (int step = 1; step <= 10; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x + (endX - x) * step / 10, y);
            idle();
        }
        touch(list, MotionEvent.ACTION_UP, endX, y);
        idle();
    }

    @Test
    public void arrangeReordersRemovesCropsAndAddsImages() throws Exception {
        SwapImageActivity swap = openSwap(paths(0, 1, 2));
        RecyclerView grid = swap.findViewById(R.id.rvMovies);

        dragFirstOntoThird(grid);
        // Red, dragged from first place to third, ends last, while green and blue each move one
        // place left.
        assertEquals(paths(1, 2, 0), SwapImageActivity.selectedImages);

        // Deleting position 1 removes blue, which leaves green and red.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete).performClick();
        // The adapter's list updates after the click, so this waits for the count before reading
        // the list.
        waitUntil(() -> swap.adapter.getItemCount() == 2);
        assertEquals(paths(1, 0), swap.adapter.differ.getCurrentList());

        // Crop the second image: the cropper's output replaces it in place.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.edit).performClick();
        Intent cropIntent = shadowOf(swap).getNextStartedActivityForResult().intent;
        // The real UCropActivity is set up from the intent that the edit button started, and its
        // result goes back to the arrange screen.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup().get();
        passResult(crop, swap, cropIntent);
        idle();
        // Position 1 now holds UCrop's output URI in place of red, and the file written there is
        // not empty.
        String cropped = SwapImageActivity.selectedImages.get(1);
        assertEquals(UCrop.getOutput(cropIntent).toString(), cropped);
        assertTrue(new File(Uri.parse(cropped).getPath()).length() > 0);
        assertEquals(Arrays.asList(paths(1).get(0), cropped), swap.adapter.differ.getCurrentList());

        // Add more: the picker's images are appended in a new arrange screen; its back goes home.
        swap.findViewById(R.id.add_images).performClick();
        // This picker is opened from the arrange screen; its grid position 0 is blue.
        TedImagePickerActivity picker = openPicker(swap);
        clickItem(picker.binding.imagePicker.imageList, 0);
        done(picker);
        SwapImageActivity more = (SwapImageActivity) follow(swap).get();
        // The new arrange screen's list is the two kept entries with blue appended at the end.
        assertEquals(Arrays.asList(paths(1).get(0), cropped, paths(2).get(0)), SwapImageActivity.selectedImages);
        more.findViewById(R.id.back).performClick();
        assertTrue(more.isFinishing());
        // Back on this screen finishes it, clears AppState.selectedPaths and starts MainActivity.
        assertTrue(AppState.selectedPaths.isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the convert dialog on the three images and fills it in; page size and compression are spinner positions. */
    private SwapImageActivity openConvertDialog(String name, String password, int pageSize, int compression) {
        SwapImageActivity swap = openSwap(paths(0, 1, 2));
        swap.findViewById(R.id.converttopdf).performClick();
        idle();
        ((EditText) swap.dialog.findViewById(R.id.rename_edt)).setText(name);
        ((EditText) swap.dialog.findViewById(R.id.password_edt)).setText(password);
        // Spinner positions map as dialogChoicesSetJpegQualityAndPageSize checks; the idle lets
        // the selection listeners run.
        swap.settingSpinner.setSelection(pageSize);
        swap.compressedSpinner.setSelection(compression);
        idle();
        return swap;
    }

    /**
     * Holds the intent from the last convert call; the convert test builds the preview screen from
     * it, so it refers to the "a5 locked" file.
     */
    private Intent preview;

    /** Converts, and returns the PDF that the preview screen is opened on. */
    private File convert(String name, String password, int pageSize) throws InterruptedException {
        SwapImageActivity swap = openConvertDialog(name, password, pageSize, 0);
        swap.dialog.findViewById(R.id.button_yes).performClick();
        // The PDF is written off the main thread, so this waits; peek leaves the intent in the
        // queue for the next line to take.
        waitUntil(() -> shadowOf(swap).peekNextStartedActivity() != null);
        preview = shadowOf(swap).getNextStartedActivity();
        assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(swap.isFinishing());
        File pdf = new File(preview.getStringExtra("file"));
        // Each output lands in Documents/Image PDF under the name typed in the dialog.
        assertEquals(storage("Documents/Image PDF/" + name + ".pdf"), pdf);
        return pdf;
    }

    /** Each page's image size in pixels, and its page size in points. */
    private static List<String> pages(PdfReader reader) {
        List<String> pages = new ArrayList<>();
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            PdfDictionary image = pageImage(reader, page);
            Rectangle size = reader.getPageSize(page);
            // Width and height come from the page's image dictionary, and page sizes are rounded
            // to whole points.
            pages.add(image.getAsNumber(PdfName.WIDTH).intValue() + "x" + image.getAsNumber(PdfName.HEIGHT).intValue()
                    + " on " + Math.round(size.getWidth()) + "x" + Math.round(size.getHeight()));
        }
        return pages;
    }

    @Test
    public void convertWritesPagesInOrderWithTheChosenPageSizeAndPassword() throws Exception {
        // The app as started, its first index done: the lists show the new PDFs with no new start.
        MainActivity main = startMain();
        // Page size choices: 0 A4, 1 auto-fit, 3 A5. Auto-fit pages are 1000 pt wide, images scaled to that width.
        PdfReader reader = new PdfReader(convert("fixed", "", 0).getPath());
        // With A4 the images keep their pixel size and every page is 595x842.
        assertEquals(Arrays.asList("300x200 on 595x842", "200x400 on 595x842", "500x500 on 595x842"), pages(reader));
        // The image is scaled to fit the page and centred: 300x200 fills the width, 396.67 high, 222.67 up.
        assertTrue(new String(reader.getPageContent(1), "ISO-8859-1").contains("595 0 0 396.67 0 222.67 cm"));
        reader.close();

        reader = new PdfReader(convert("auto", "", 1).getPath());
        // Auto-fit trace: 300x200 scales to 1000 by 666.67, yet the image is 666 high and the page
        // rounds to 666, not 667, so the height is cut to a whole number before the page is sized;
        // 200x400 and 500x500 become 1000x2000 and 1000x1000.
        assertEquals(Arrays.asList("1000x666 on 1000x666", "1000x2000 on 1000x2000", "1000x1000 on 1000x1000"), pages(reader));
        reader.close();

        File autoLocked = convert("auto locked", "secret", 1);
        // Without the password the file cannot be read; with it, the pages match the unlocked
        // auto-fit output.
        assertThrows(BadPasswordException.class, () -> pageWidths(autoLocked, null));
        reader = new PdfReader(autoLocked.getPath(), "secret".getBytes());
        assertEquals(3, reader.getNumberOfPages());
        assertEquals("1000x2000 on 1000x2000", pages(reader).get(1));
        reader.close();

        File a5Locked = convert("a5 locked", "secret", 3);
        assertThrows(BadPasswordException.class, () -> pageWidths(a5Locked, null));
        reader = new PdfReader(a5Locked.getPath(), "secret".getBytes());
        // A5 pages are 420x595, and, as with A4, the images keep their pixel size.
        assertEquals(Arrays.asList("300x200 on 420x595", "200x400 on 420x595", "500x500 on 420x595"), pages(reader));
        reader.close();

        // Home by the preview's button, and back to the MainActivity that was open: both list the four PDFs.
        FilePreviewActivity shown = Robolectric.buildActivity(FilePreviewActivity.class, preview).setup().get();
        shown.findViewById(R.id.home_btn).performClick();
        // follow gives the MainActivity that the home button started; both it and the earlier one
        // must list all four names.
        waitUntilListed((MainActivity) follow(shown).get(), "fixed", "auto", "auto locked", "a5 locked");
        waitUntilListed(main, "fixed", "auto", "auto locked", "a5 locked");
        assertTrue(row(a5Locked.getPath()).isProtected);
        // All four rows point into the folder that the converted files were written to.
        for (DocumentInfo row : rows()) {
            assertEquals(a5Locked.getParent(), new File(row.path).getParent());
        }
    }

    @Test
    public void convertRefusesAnEmptyOrTakenNameAndNoCloses() throws Exception {
        // An existing taken.pdf makes that name unavailable.
        storage("Documents/Image PDF/taken.pdf").createNewFile();
        // A name made only of spaces counts as empty.
        SwapImageActivity swap = openConvertDialog("   ", "", 0, 0);
        View yes = swap.dialog.findViewById(R.id.button_yes);
        yes.performClick();
        assertEquals(swap.getString(R.string.enter_file_name), ShadowToast.getTextOfLatestToast());
        ((EditText) swap.dialog.findViewById(R.id.rename_edt)).setText("taken");
        yes.performClick();
        assertEquals(swap.getString(R.string.file_with_same_name_already_exist), ShadowToast.getTextOfLatestToast());
        // Either refusal leaves the dialog open for another try.
        assertTrue(swap.dialog.isShowing());

        swap.dialog.findViewById(R.id.button_no).performClick();
        assertTrue(!swap.dialog.isShowing());
        idle();
        assertEquals(null, shadowOf(swap).getNextStartedActivity());
        // Cancelling writes nothing, so the folder still holds only taken.pdf.
        assertEquals(1, storage("Documents/Image PDF").list().length);
    }

    @Test
    public void theEyeAndThePasswordFieldAgreeFromTheFirstTap() {
        SwapImageActivity swap = openConvertDialog("x", "secret", 0, 0);
        EditText password = swap.dialog.findViewById(R.id.password_edt);
        View eye = swap.dialog.findViewById(R.id.togglepass);
        // The eye's flag starts at "shown", and so does the field; each tap turns it over.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        eye.performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void dialogChoicesSetJpegQualityAndPageSize() {
        SwapImageActivity swap = openConvertDialog("x", "", 0, 0);
        // Compression positions 0 to 3 map to JPEG qualities 100, 20, 30 and 60, which are kept in
        // batchSize.
        int[] qualities = {100, 20, 30, 60};
        for (int i = 0; i < qualities.length; i++) {
            swap.compressedSpinner.setSelection(i);
            idle();
            assertEquals(qualities[i], swap.batchSize);
        }
        // Positions 0 and 1 both give A4; only isFirstLaunch tells auto-fit apart.
        Rectangle[] sizes = {PageSize.A4, PageSize.A4, PageSize.A3, PageSize.A5, PageSize.B4, PageSize.B5,
                PageSize.LETTER, PageSize.LEGAL, PageSize.EXECUTIVE, PageSize.ID_1};
        // Counting down makes every setSelection a change away from position 0, which
        // openConvertDialog left selected; a Spinner reports a selection only when the selection
        // changes.
        for (int i = sizes.length - 1; i >= 0; i--) {
            swap.settingSpinner.setSelection(i);
            idle();
            assertEquals(sizes[i], swap.ioDispatcher);
            // Only "auto-fit" (1) sizes each page to its image.
            assertEquals(i == 1, swap.isFirstLaunch);
        }
    }

    private String dataOf(Uri uri) {
        // Reads the file path from the _data column of the row that the URI names;
        // try-with-resources closes the cursor.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
