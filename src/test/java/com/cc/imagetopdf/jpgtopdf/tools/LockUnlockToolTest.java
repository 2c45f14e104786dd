/*
 * Runs the lock and unlock tools from the tools tab, choosing the first document in each chooser
 * list and answering the password dialog. Each result is checked on the file itself with
 * pageWidths, which reads page widths with a given password and throws BadPasswordException when
 * it is missing or wrong. It is also checked on the chooser's list, whose protected flag changes
 * after the action. A further test opens the locked file's preview to see a wrong password load no
 * pages.
 */
package com.cc.imagetopdf.jpgtopdf.tools;

import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.AllDocumentActivity;
import com.cc.imagetopdf.jpgtopdf.activities.FilePreviewActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.lowagie.text.exceptions.BadPasswordException;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.allfiles.AllToolsFragment;
import app.shared.AppState;

@RunWith(RobolectricTestRunner.class)
public class LockUnlockToolTest {
	private AllToolsFragment tools;

	@Before
	public void setUp() {
		newProcess();
		tools = toolsTab();
	}

	@Test
	public void lockThenUnlockFromTheToolsTab() throws Exception {
		File file = pdf(storage("Documents/report.pdf"), null, 300, 350);
		// The flag matches the file: false here for an unprotected file, true below for one made
		// with a password.
		index(file, false);

		AllDocumentActivity chooser = tap(tools.requireActivity(), tools.binding.adpass);
		rowView(chooser.binding.alldocrec, 0).performClick();
		// The password dialog reuses the rename field id.
		answerDialog(R.id.rename_edt, "s3cret");
		Intent preview = startedBy(chooser);
		assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(file.getPath(), preview.getStringExtra("file"));
		assertEquals(chooser.getString(R.string.lock_pdf), AppState.actionMessage);
		// The preview points at the same path, and that file now needs the password, so locking
		// rewrote it in place.
		assertThrows(BadPasswordException.class, () -> pageWidths(file, null));
		// The widths 300 and 350 read back under the password, so both pages survived encryption.
		assertArrayEquals(new float[] {300, 350}, pageWidths(file, "s3cret"), 0);
		// The list's protected flag changes only after the click returns, hence the wait.
		waitUntil(() -> chooser.adapter.getCurrentList().get(0).isProtected);

		AllDocumentActivity unlockChooser = tap(tools.requireActivity(), tools.binding.removepass);
		rowView(unlockChooser.binding.alldocrec, 0).performClick();
		answerDialog(R.id.rename_edt, "s3cret");
		preview = startedBy(unlockChooser);
		assertEquals(file.getPath(), preview.getStringExtra("file"));
		assertEquals(unlockChooser.getString(R.string.unlock_pdf), AppState.actionMessage);
		assertArrayEquals(new float[] {300, 350}, pageWidths(file, null), 0);
		waitUntil(() -> !unlockChooser.adapter.getCurrentList().get(0).isProtected);
	}

	@Test
	public void thePreviewOfTheLockedPdfAsksForItsPassword() throws Exception {
		index(pdf(storage("Documents/report.pdf"), null, 300, 350), false);
		AllDocumentActivity chooser = tap(tools.requireActivity(), tools.binding.adpass);
		rowView(chooser.binding.alldocrec, 0).performClick();
		answerDialog(R.id.rename_edt, "s3cret");
		FilePreviewActivity preview = (FilePreviewActivity) follow(chooser).get();
		PDFView pages = preview.findViewById(R.id.pdfView);
		// The preview asks for the password before loading any pages.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		answerDialog(R.id.rename_edt, "wrong");
		assertEquals(preview.getString(R.string.wrong_password), ShadowToast.getTextOfLatestToast());
		// A wrong password leaves the viewer with no pages.
		assertEquals(0, pages.getPageCount());
		answerDialog(R.id.rename_edt, "s3cret");
		waitUntil(() -> pages.getPageCount() == 2);
	}

	@Test
	public void unlockRefusesAWrongPassword() throws Exception {
		File file = pdf(storage("Documents/locked.pdf"), "right", 300);
		index(file, true);

		AllDocumentActivity chooser = tap(tools.requireActivity(), tools.binding.removepass);
		rowView(chooser.binding.alldocrec, 0).performClick();
		Dialog dialog = answerDialog(R.id.rename_edt, "wrong");
		// The refusal toast comes after the click returns, so the test waits for its text; the
		// dialog stays open for another try and the file stays locked.
		waitUntil(() -> chooser.getString(R.string.wrong_password).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(dialog.isShowing());
		assertThrows(BadPasswordException.class, () -> pageWidths(file, null));
	}
}
