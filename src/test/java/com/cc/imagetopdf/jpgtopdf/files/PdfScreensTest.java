/*
 * Tests ViewPdf and FilePreviewActivity on generated PDFs. ViewPdf takes a path in the "filepdf"
 * extra. FilePreviewActivity takes one in the "file" extra and shows the current tool's title from
 * AppState. drawnPages counts how many pages a PDFView has drawn, and each test waits on that
 * count. Two widths of 300 give the two-page files these tests expect. In the preview test the
 * rename dialog stays open after each refused name, so later answers go into the same dialog.
 */
package com.cc.imagetopdf.jpgtopdf.files;

import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.FilePreviewActivity;
import com.cc.imagetopdf.jpgtopdf.activities.MainActivity;
import com.cc.imagetopdf.jpgtopdf.activities.ViewPdf;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.shared.AppState;

/** ViewPdf and FilePreviewActivity show a document's pages; the preview's buttons rename, share, open it and go home. */
@RunWith(RobolectricTestRunner.class)
public class PdfScreensTest {
	@Before
	public void setUp() {
		oneStorageRoot();
		newProcess();
	}

	/** The pages a PDFView shows with a drawn bitmap (its stand-in stacks one image per page). */
	private static int drawnPages(PDFView view) {
		// The page images sit two levels down: the view's first child holds a group with one
		// ImageView per page. A page counts only once its image has a drawable.
		ViewGroup pages = (ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(0);
		int drawn = 0;
		for (int i = 0; i < pages.getChildCount(); i++) {
			drawn += ((ImageView) pages.getChildAt(i)).getDrawable() != null ? 1 : 0;
		}
		return drawn;
	}

	private static ViewPdf viewPdf(File file) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPdf.class).putExtra("filepdf", file.getPath());
		// setup() carries the activity through create, start and resume, so loading has begun when
		// the screen is returned.
		return Robolectric.buildActivity(ViewPdf.class, intent).setup().get();
	}

	@Test
	public void viewPdfShowsEveryPage() throws Exception {
		ViewPdf screen = viewPdf(pdf(storage("Documents/two.pdf"), null, 300, 300));
		waitUntil(() -> drawnPages(screen.pdfView) == 2);
		assertEquals("two.pdf", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
	}

	@Test
	public void viewPdfOpensALockedFileOnlyWithItsPassword() throws Exception {
		ViewPdf screen = viewPdf(pdf(storage("Documents/locked.pdf"), "secret", 300));
		// A locked file first shows the password dialog and loads no pages.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, screen.pdfView.getPageCount());

		// A wrong password shows a toast and keeps the dialog open with zero pages loaded.
		answerDialog(R.id.rename_edt, "wrong");
		assertEquals(screen.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, screen.pdfView.getPageCount());

		answerDialog(R.id.rename_edt, "secret");
		// The right password closes the dialog, and the single page is then drawn.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		waitUntil(() -> drawnPages(screen.pdfView) == 1);
	}

	@Test
	public void previewShowsTheToolsTitleAndRenamesTheFile() throws Exception {
		File file = pdf(storage("Documents/made.pdf"), null, 300, 300);
		index(file, false);
		File taken = pdf(storage("Documents/taken.pdf"), null, 300);
		// The action type and message are set before launch, because the preview shows them as its
		// title.
		AppState.actionType = "tool";
		AppState.actionMessage = "Lock PDF";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilePreviewActivity.class).putExtra("file", file.getPath());
		FilePreviewActivity screen = Robolectric.buildActivity(FilePreviewActivity.class, intent).setup().get();
		assertEquals("Lock PDF", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());
		waitUntil(() -> drawnPages(screen.findViewById(R.id.pdfView)) == 2);

		screen.findViewById(R.id.rename_ic).performClick();
		// Answering with the file's current name just closes the dialog and leaves the file in
		// place.
		assertFalse(answerDialog(R.id.rename_edt, "made").isShowing());
		assertTrue(file.exists());
		screen.findViewById(R.id.rename_ic).performClick();
		answerDialog(R.id.rename_edt, "  ");
		assertEquals(screen.getString(R.string.not_vald_name), ShadowToast.getTextOfLatestToast());
		// "taken.pdf" clashes with an existing file, so a toast appears and both files stay.
		answerDialog(R.id.rename_edt, "taken.pdf");
		assertEquals(screen.getString(R.string.file_with_same_name_already_exist), ShadowToast.getTextOfLatestToast());
		assertTrue(file.exists() && taken.exists());

		// A valid name renames the file on disk, updates the shown name with its extension, and
		// stores the title "renamed" without it.
		assertFalse(answerDialog(R.id.rename_edt, "renamed").isShowing());
		File renamed = new File(file.getParentFile(), "renamed.pdf");
		assertTrue(renamed.exists() && !file.exists());
		assertEquals("renamed.pdf", ((TextView) screen.findViewById(R.id.name_tv)).getText().toString());
		waitUntil(() -> row(renamed.getPath()) != null);
		assertEquals("renamed", row(renamed.getPath()).title);

		screen.findViewById(R.id.share_btn).performClick();
		Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/pdf", share.getType());
		screen.findViewById(R.id.open_btn).performClick();
		assertEquals(renamed.getPath(), shadowOf(screen).getNextStartedActivity().getStringExtra("filepdf"));
		// The home button starts MainActivity and finishes the preview.
		screen.findViewById(R.id.home_btn).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}
