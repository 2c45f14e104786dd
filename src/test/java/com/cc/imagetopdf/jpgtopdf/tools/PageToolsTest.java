/*
 * Each test drives the Tools tab, or one of its screens built directly, under Robolectric with
 * native graphics, so thumbnails and rendered pages are real bitmaps whose sizes can be read. The
 * split flow runs a chooser, a page picker and a list of groups in turn, and the test taps the
 * same page picker again for each further group. The other flows lead from a chooser to a tool
 * screen and, where a file is written, a name prompt. Results are read back from disk with
 * OpenPDF's PdfReader and ImageIO, and from state the screens share: AppState's static fields and
 * the premium flag set through AppUtils.
 */
package com.cc.imagetopdf.jpgtopdf.tools;

import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.AllDocumentActivity;
import com.cc.imagetopdf.jpgtopdf.activities.ExtractImageActivity;
import com.cc.imagetopdf.jpgtopdf.activities.FilePreviewActivity;
import com.cc.imagetopdf.jpgtopdf.activities.MainActivity;
import com.cc.imagetopdf.jpgtopdf.activities.RearangePagesActivity;
import com.cc.imagetopdf.jpgtopdf.activities.RearrangePagesTouchCallback;
import com.cc.imagetopdf.jpgtopdf.activities.SaveSplitFileActivity;
import com.cc.imagetopdf.jpgtopdf.activities.SelectPagesActivity;
import com.cc.imagetopdf.jpgtopdf.activities.SplitActivity;
import com.cc.imagetopdf.jpgtopdf.activities.SplitPdfActivity;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import kotlin.Pair;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.allfiles.AllToolsFragment;
import app.shared.AppState;
import app.subscription.AppUtils;

/** The Tools tab's split, PDF to images and rearrange pages, and its premium tools' gate; pages are told apart by their widths. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageToolsTest {
	/**
	 * The Tools tab fragment; the tiles in its binding are where most tests start.
	 */
	private AllToolsFragment tools;

	/** The app as it starts (MainActivity, the index of an empty storage done), on its Tools tab. */
	@Before
	public void setUp() {
		newProcess();
		tools = tab(startMain(), R.id.tools, R.id.container1);
	}

	@Test
	public void splitWritesOnePdfPerGroupOfPages() throws Exception {
		// Split is a premium tool: without this flag its tile opens the subscription screen, as
		// the last test shows.
		AppUtils.setPremiumUser(true);
		index(pdf(storage("Documents/four.pdf"), "pw", 200, 250, 300, 350), true);

		SplitActivity chooser = tap(tools.requireActivity(), tools.binding.split);
		// Tapping the locked row opens the password prompt examined below.
		rowView(chooser.binding.splitdocrec, 0).performClick();
		// The password prompt's eye shows a text field, then masks it again.
		Dialog prompt = ShadowDialog.getLatestDialog();
		EditText field = prompt.findViewById(R.id.rename_edt);
		prompt.findViewById(R.id.clear_name).performClick();
		// Masking with TYPE_MASK_CLASS compares only the input class and ignores any variation
		// flags; the masked state is checked through the transformation method instead.
		assertEquals(InputType.TYPE_CLASS_TEXT, field.getInputType() & InputType.TYPE_MASK_CLASS);
		prompt.findViewById(R.id.clear_name).performClick();
		assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
		answerDialog(R.id.rename_edt, "pw");
		// Once the right password is given, the chooser starts the page picker.
		SelectPagesActivity pages = (SelectPagesActivity) follow(chooser).get();
		rowView(pages.binding.splitDocList, 0).performClick();
		// Pages 1 and 2, 200 and 250 wide, make the first group.
		rowView(pages.binding.splitDocList, 1).performClick();
		SplitPdfActivity groups = tap(pages, pages.binding.continueButton);
		// Asks for a further group; the page picker instance from before is tapped again for it.
		groups.findViewById(R.id.add_more).performClick();
		// Page 4 alone, 350 wide, forms the second group; page 3 is in no group and in no output.
		rowView(pages.binding.splitDocList, 3).performClick();
		pages.binding.continueButton.performClick();
		// The screen turns before saving: still two groups.
		ActivityController<SplitPdfActivity> turned = follow(pages);
		// recreate rebuilds the activity as a rotation does, and turned.get() then returns the new
		// instance, which must still hold both groups.
		turned.recreate();
		groups = turned.get();
		groups.findViewById(R.id.save_btn).performClick();

		Intent result = startedBy(groups);
		assertEquals(SaveSplitFileActivity.class.getName(), result.getComponent().getClassName());
		@SuppressWarnings("unchecked")
		List<Pair<String, String>> files = (List<Pair<String, String>>) result.getSerializableExtra("splitlist");
		assertEquals(2, files.size());
		// The first output holds the 200 and 250 pages, the second only the 350 one.
		assertArrayEquals(new int[] {200, 250}, imageWidths(new File(files.get(0).getFirst())));
		assertArrayEquals(new int[] {350}, imageWidths(new File(files.get(1).getFirst())));
		SplitActivity list = chooser;
		// Exactly one row for the second output, so the chooser's list picks it up without a
		// duplicate.
		waitUntil(() -> list.adapter.getCurrentList().stream().filter(row -> row.path.equals(files.get(1).getFirst())).count() == 1);
		SaveSplitFileActivity saved = (SaveSplitFileActivity) open(result).get();
		// The result screen opened from that intent starts on the first output file.
		assertEquals(files.get(0).getFirst(), saved.singleFilePath);
	}

	@Test
	public void theSplitResultsRenameAndDeleteTheChosenFile() throws Exception {
		File first = pdf(storage("Documents/first.pdf"), null, 200);
		File second = pdf(storage("Documents/second.pdf"), null, 300);
		index(second, false);
		ArrayList<Pair<String, String>> files = new ArrayList<>();
		files.add(new Pair<>(first.getPath(), first.getName()));
		files.add(new Pair<>(second.getPath(), second.getName()));
		// The result screen is built straight from a splitlist extra of two existing files, only
		// the second of which is indexed.
		SaveSplitFileActivity saved = Robolectric.buildActivity(SaveSplitFileActivity.class,
				new Intent().putExtra("splitlist", files)).setup().get();
		// Selects the second entry, so rename and delete act on it.
		rowView(saved.findViewById(R.id.saved_list), 1).performClick();
		saved.findViewById(R.id.rename_btn).performClick();
		answerDialog(R.id.rename_edt, "renamed");

		// The new name keeps the folder and gains the .pdf extension.
		File renamed = new File(second.getParent(), "renamed.pdf");
		assertTrue(renamed.isFile());
		// The screen's own list now holds the new path in place of the old one.
		assertEquals(renamed.getPath(), saved.files.get(1).getFirst());
		// The index takes up the renamed file, possibly later, hence the wait.
		waitUntil(() -> row(renamed.getPath()) != null);
		saved.findViewById(R.id.delete_btn).performClick();
		// The confirm dialog's delete button.
		ShadowDialog.getLatestDialog().findViewById(R.id.deletepdf).performClick();
		assertFalse(renamed.exists());
		// With the only indexed file deleted the index is empty, and the screen then closes.
		waitUntil(() -> rows().isEmpty());
		assertTrue(saved.isFinishing());
	}

	@Test
	public void pdfToImagesSavesPagesAsPng() throws Exception {
		AppUtils.setPremiumUser(true);
		// Three pages 200, 250 and 300 wide, with no password, so no prompt opens.
		index(pdf(storage("Documents/three.pdf"), null, 200, 250, 300), false);

		SplitActivity chooser = tap(tools.requireActivity(), tools.binding.pdftoimg);
		rowView(chooser.binding.splitdocrec, 0).performClick();
		ExtractImageActivity images = (ExtractImageActivity) follow(chooser).get();
		RecyclerView list = images.findViewById(R.id.pages_list);
		// Page 3, the 300 wide one, is selected and then saved on its own through its row's
		// download icon.
		rowView(list, 2).performClick();
		list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ic_download_Pages).performClick();
		assertEquals(1, AppState.savedImagePaths.size());
		// The saved image is as many pixels wide as the width given for the page: 300.
		assertEquals(300, ImageIO.read(new File(AppState.savedImagePaths.get(0))).getWidth());

		// Saved again: refused. Save all: the other pages, each a file of its own though saved in the same second.
		list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ic_download_Pages).performClick();
		assertEquals(images.getString(R.string.already_saved), ShadowToast.getTextOfLatestToast());
		images.findViewById(R.id.extract_btn).performClick();
		File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Extracted Images");
		// Three files: page 3 from before plus pages 1 and 2, so page 3 was not written a second
		// time.
		assertEquals(3, folder.list().length);
		// images_saved is a format string, here filled with the count 3.
		assertEquals(images.getString(R.string.images_saved, 3), ((android.widget.TextView) images.findViewById(R.id.saved_count)).getText().toString());
	}

	@Test
	public void rearrangeFromTheToolsTabSavesALockedPdfsPagesAndListsTheResult() throws Exception {
		// Three pages 200, 300 and 400 wide, locked with pw.
		index(pdf(storage("Documents/three.pdf"), "pw", 200, 300, 400), true);

		AllDocumentActivity chooser = tap(tools.requireActivity(), tools.binding.rearange);
		rowView(chooser.binding.alldocrec, 0).performClick();
		answerDialog(R.id.rename_edt, "pw");
		// With the password accepted, the chooser starts the rearrange screen.
		RearangePagesActivity screen = (RearangePagesActivity) follow(chooser).get();
		// The order and deletes are aDragAcrossARowOfTheGridSavesTheOrderShown's; here all three pages are saved.
		rowView(screen.pagesList, 2);
		screen.findViewById(R.id.save_btn).performClick();
		// The name is given without an extension and becomes Reordered.pdf in the Image PDF
		// folder.
		answerDialog(R.id.filename_edt, "Reordered");

		Intent preview = startedBy(screen);
		File saved = storage("Documents/Image PDF/Reordered.pdf");
		assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(saved.getPath(), preview.getStringExtra("file"));
		// Pages are 1000 wide, as high as their shape asks: 200 x 400 gives 2000, 400 x 400 gives 1000.
		PdfReader reader = new PdfReader(saved.getPath());
		assertEquals(3, reader.getNumberOfPages());
		assertEquals(2000, reader.getPageSize(1).getHeight(), 1);
		// A height of 2000 means a 200 wide page and 1000 a 400 wide one, so the pages keep their
		// first order.
		assertEquals(1000, reader.getPageSize(3).getHeight(), 1);

		// Home by the preview's button, and back to the MainActivity that was open: both list the new PDF.
		FilePreviewActivity shown = (FilePreviewActivity) open(preview).get();
		shown.findViewById(R.id.home_btn).performClick();
		waitUntilListed((MainActivity) follow(shown).get(), "three", "Reordered");
		// The MainActivity from setUp is checked as well, not only the new one the home button
		// opened.
		waitUntilListed((MainActivity) tools.requireActivity(), "three", "Reordered");
	}

	@Test
	public void aDragAcrossARowOfTheGridSavesTheOrderShown() throws Exception {
		File file = pdf(storage("Documents/four.pdf"), null, 200, 250, 320, 400);
		RearangePagesActivity screen = Robolectric.buildActivity(RearangePagesActivity.class,
				new Intent().putExtra("split", file.getPath())).setup().get();
		RecyclerView pages = screen.pagesList;
		// Two columns: page 4 goes up its column onto place 2, then onto place 1; then the second page shown is deleted.
		RearrangePagesTouchCallback drag = new RearrangePagesTouchCallback(screen);
		// onMove from place 4 to place 2 shifts the pages in between: 200, 250, 320, 400 becomes
		// 200, 400, 250, 320; a swap would instead give 200, 400, 320, 250 and fail the check
		// below.
		drag.onMove(pages, pages.getChildViewHolder(rowView(pages, 3)), pages.getChildViewHolder(rowView(pages, 1)));
		// Then 400 moves to the front: 400, 200, 250, 320; the delete below removes the 200 page,
		// leaving 400, 250, 320.
		drag.onMove(pages, pages.getChildViewHolder(rowView(pages, 1)), pages.getChildViewHolder(rowView(pages, 0)));
		rowView(pages, 1).findViewById(R.id.delete).performClick();
		List<Integer> shown = new ArrayList<>();
		for (int i = 0; i < 3; i++) {
			// Each thumbnail's bitmap is as wide as the page it shows, so these widths read back
			// the order on screen.
			shown.add(((BitmapDrawable) ((ImageView) rowView(pages, i).findViewById(R.id.iv_Select_Page)).getDrawable()).getBitmap().getWidth());
		}
		assertEquals(Arrays.asList(400, 250, 320), shown);

		screen.findViewById(R.id.save_btn).performClick();
		answerDialog(R.id.filename_edt, "Reordered pages");
		startedBy(screen);
		// Saved pages are 1000 wide, so a 400 high page of width w is 400000 / w high.
		PdfReader reader = new PdfReader(storage("Documents/Image PDF/Reordered pages.pdf").getPath());
		List<Integer> saved = new ArrayList<>();
		for (int page = 1; page <= reader.getNumberOfPages(); page++) {
			// Inverts the height rule: heights of 1000, 1600 and 1250 give 400, 250 and 320;
			// Math.round absorbs float error.
			saved.add(Math.round(400_000 / reader.getPageSize(page).getHeight()));
		}
		// The written file keeps the order and the deletion shown on screen.
		assertEquals(shown, saved);
	}

	@Test
	public void nextNeedsAtLeastOnePage() throws Exception {
		File file = pdf(storage("Documents/one.pdf"), null, 200);
		// The split extra names the PDF whose pages are offered.
		SelectPagesActivity pages = Robolectric.buildActivity(SelectPagesActivity.class,
				new Intent().putExtra("split", file.getPath())).setup().get();
		// Continue with no page selected.
		pages.binding.continueButton.performClick();
		assertEquals(pages.getString(R.string.please_select_at_least_1_page), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(pages).getNextStartedActivity());
	}

	@Test
	public void premiumToolsSendAFreeUserToTheSubscriptionScreen() {
		// With the premium flag left unset, each of eSign, split and PDF to images sends the user
		// to the subscription screen.
		for (View tile : new View[] {tools.binding.eSign, tools.binding.split, tools.binding.pdftoimg}) {
			tile.performClick();
			assertEquals(SubscriptionActivity_new.class.getName(), startedBy(tools.requireActivity()).getComponent().getClassName());
		}
		// A split-type tool is left waiting for the return from the subscription screen.
		assertTrue(tools.pendingSplitLaunch);
		// Once premium, the pending tool opens on the way back.
		AppUtils.setPremiumUser(true);
		// onResume is called directly, as returning from the subscription screen would call it.
		tools.onResume();
		assertEquals(SplitActivity.class.getName(), startedBy(tools.requireActivity()).getComponent().getClassName());
		// The pending tool is the last tile tapped, PDF to images, so SplitActivity opens with
		// selectedTool set to pdftoimg.
		assertEquals("pdftoimg", AppState.selectedTool);
	}

	/** The pixel widths of the images on a PDF's pages, one per page. */
	private static int[] imageWidths(File file) throws Exception {
		// PdfReader numbers pages from 1, hence i + 1 below.
		PdfReader reader = new PdfReader(file.getPath());
		int[] widths = new int[reader.getNumberOfPages()];
		for (int i = 0; i < widths.length; i++) {
			// The image's Width entry from the dictionary pageImage returns, a pixel count.
			widths[i] = pageImage(reader, i + 1).getAsNumber(PdfName.WIDTH).intValue();
		}
		return widths;
	}
}
