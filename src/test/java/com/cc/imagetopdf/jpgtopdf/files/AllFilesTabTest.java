/*
 * Tests the All files tab of MainActivity: its list, case-insensitive search, opening a row, and
 * the row actions for rename, password lock and unlock, share and delete. setUp makes a single
 * storage root and a new process, then starts MainActivity with two PDFs, alpha and beta. It
 * switches to the files tab and waits until both rows are listed. The list runs newest first, so
 * alpha sits at index 1. Every action is checked both on disk and through row(path), the stored
 * record for that path. A change must reach the file, the store and the list.
 */
package com.cc.imagetopdf.jpgtopdf.files;

import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ViewPdf;
import com.lowagie.text.exceptions.BadPasswordException;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.allfiles.AllFilesFragment;

/** MainActivity's All files tab: its list, search and the actions of its rows. */
@RunWith(RobolectricTestRunner.class)
public class AllFilesTabTest {
	private AllFilesFragment files;
	private RecyclerView list;
	private File alpha;

	@Before
	public void setUp() throws Exception {
		oneStorageRoot();
		newProcess();
		files = tab(startMainWithTwoPdfs(), R.id.files, R.id.container2);
		list = files.binding.alldocrec;
		alpha = storage("Documents/alpha.pdf");
		// The list fills asynchronously, so tests must not read rows before both are in.
		waitUntil(() -> list.getAdapter().getItemCount() == 2);
	}

	/** alpha's row: the list is newest first, so alpha, the older file, is the second row. */
	private void popup(int entry) {
		// The row's menu icon opens the popup whose entry is then tapped.
		rowView(list, 1).findViewById(R.id.ic_menu).performClick();
		tapPopup(files.adapter.popupWindow, entry);
	}

	@Test
	public void listsNewestFirstSearchesAndOpens() {
		assertEquals(Arrays.asList("beta", "alpha"), titles(list));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		// "ALP" matching "alpha" shows the filter ignores case. The wait is needed because
		// filtered rows arrive asynchronously.
		files.binding.nameText.setText("ALP");
		waitUntil(() -> titles(list).equals(Arrays.asList("alpha")));
		assertEquals(View.VISIBLE, files.binding.clearSearch.getVisibility());
		files.binding.clearSearch.performClick();
		waitUntil(() -> titles(list).equals(Arrays.asList("beta", "alpha")));

		// Clicking alpha's row starts ViewPdf through the application context, with the file's
		// path in the "filepdf" extra.
		rowView(list, 1).performClick();
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ViewPdf.class.getName(), open.getComponent().getClassName());
		assertEquals(alpha.getPath(), open.getStringExtra("filepdf"));
	}

	@Test
	public void renameFromThePopupRefusesATakenName() {
		// The third popup entry renames. Typing "beta" clashes with the existing beta.pdf, so a
		// toast appears and alpha stays on disk.
		popup(R.id.btn3);
		answerDialog(R.id.rename_edt, "beta");
		assertEquals(files.getString(R.string.file_with_same_name_already_exist), ShadowToast.getTextOfLatestToast());
		assertTrue(alpha.exists());

		// Typed with or without ".pdf", the name becomes gamma.pdf on disk. The stored title drops
		// the extension.
		answerDialog(R.id.rename_edt, "gamma.pdf");
		File gamma = new File(alpha.getParentFile(), "gamma.pdf");
		assertTrue(gamma.exists() && !alpha.exists());
		waitUntil(() -> titles(list).equals(Arrays.asList("beta", "gamma")));
		assertEquals("gamma", row(gamma.getPath()).title);
	}

	@Test
	public void setThenRemovePasswordFromThePopup() throws Exception {
		// The fourth entry sets a password. Afterwards the file opens only with "pw" and throws
		// BadPasswordException without one. The row thumbnail is then marked selected to show the
		// lock.
		popup(R.id.btn4);
		answerDialog(R.id.rename_edt, "pw");
		waitUntil(() -> row(alpha.getPath()).isProtected);
		assertThrows(BadPasswordException.class, () -> pageWidths(alpha, null));
		assertEquals(1, pageWidths(alpha, "pw").length);
		waitUntil(() -> rowView(list, 1).findViewById(R.id.thumb).isSelected());

		popup(R.id.btn5);
		// The fifth entry removes the password. A wrong one shows a toast and leaves the file
		// encrypted. The dialog stays open, so the right password can then be given in the same
		// dialog.
		answerDialog(R.id.rename_edt, "nope");
		waitUntil(() -> files.getString(R.string.wrong_password).equals(ShadowToast.getTextOfLatestToast()));
		assertThrows(BadPasswordException.class, () -> pageWidths(alpha, null));
		answerDialog(R.id.rename_edt, "pw");
		waitUntil(() -> !row(alpha.getPath()).isProtected);
		assertEquals(1, pageWidths(alpha, null).length);
		waitUntil(() -> !rowView(list, 1).findViewById(R.id.thumb).isSelected());
	}

	@Test
	public void shareAndDeleteFromARow() {
		rowView(list, 1).findViewById(R.id.ic_share).performClick();
		// The share button starts a chooser that carries the send intent in EXTRA_INTENT.
		Intent share = shadowOf(files.requireActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/pdf", share.getType());

		popup(R.id.btn1);
		// The first entry opens a delete confirmation. Confirming removes the file, its stored
		// record and its row.
		ShadowDialog.getLatestDialog().findViewById(R.id.deletepdf).performClick();
		waitUntil(() -> titles(list).equals(Arrays.asList("beta")));
		assertFalse(alpha.exists());
		assertNull(row(alpha.getPath()));
	}
}
