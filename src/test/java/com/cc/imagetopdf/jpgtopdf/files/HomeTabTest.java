/*
 * Tests MainActivity's Home tab: the grid of stored PDFs and the actions in each row's popup.
 * setUp starts MainActivity with alpha and beta, which Home shows in that order. popup(row, entry)
 * opens a row's menu and taps one entry. The tests cover rename checks, a long name, how a file's
 * size is shown, locking and unlocking (including a damaged file), sharing, opening, deleting and
 * search. Each change is confirmed on disk, in the stored record from row(path), and in the grid.
 */
package com.cc.imagetopdf.jpgtopdf.files;

import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.MainActivity;
import com.cc.imagetopdf.jpgtopdf.activities.ViewPdf;
import com.lowagie.text.exceptions.BadPasswordException;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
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
import app.allfiles.HomeFragment;
import app.shared.AppState;

/** MainActivity's Home tab: the grid of the PDFs in storage and the actions of its rows. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
	private HomeFragment home;
	private RecyclerView grid;
	private File alpha;

	@Before
	public void setUp() throws Exception {
		oneStorageRoot();
		newProcess();
		MainActivity main = startMainWithTwoPdfs();
		home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
		grid = home.binding.recyclerView;
		alpha = storage("Documents/alpha.pdf");
	}

	private void popup(int row, int entry) {
		rowView(grid, row).findViewById(R.id.icman).performClick();
		tapPopup(home.documentAdapter.popupWindow, entry);
	}

	@Test
	public void renameFromThePopupRenamesTheFileAndTheRow() {
		popup(0, R.id.btn3);
		// A blank name is refused with a toast, and the dialog stays open for the next answer.
		answerDialog(R.id.rename_edt, " ");
		assertEquals(home.getString(R.string.not_vald_name), ShadowToast.getTextOfLatestToast());
		// "gamma" is given the ".pdf" extension on disk, and the renamed file keeps the first
		// place in the grid.
		answerDialog(R.id.rename_edt, "gamma");
		File gamma = new File(alpha.getParentFile(), "gamma.pdf");
		assertTrue(gamma.exists() && !alpha.exists());
		waitUntil(() -> titles(grid).equals(Arrays.asList("gamma", "beta")));
		assertEquals("gamma", row(gamma.getPath()).title);
	}

	@Test
	public void aNameOfSeventyEightLettersTypedOverTheOldOneIsKeptWhole() {
		popup(0, R.id.btn3);
		EditText field = ShadowDialog.getLatestDialog().findViewById(R.id.rename_edt);
		String name = "a".repeat(78);
		// The whole field is replaced so that none of the old name is left. The 78 letters plus
		// ".pdf" make an 82-character file name, which must be kept without cutting.
		field.getText().replace(0, field.length(), name);
		answerDialog(R.id.rename_edt, field.getText().toString());
		assertTrue(new File(alpha.getParentFile(), name + ".pdf").exists());
	}

	@Test
	public void aSizeJustUnderAMegabyteIsShownInKilobytes() throws Exception {
		File big = storage("Documents/big.pdf");
		try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
			// 1,040,000 bytes is below one megabyte of 1,048,576 bytes, so the size shows in
			// kilobytes. 1,040,000 / 1024 = 1015.625, which formats as "1015.6 KB".
			file.setLength(1_040_000);
		}
		index(big, false);
		String expected = String.format("%.1f KB", 1_040_000 / 1024.0);
		waitUntil(() -> titles(grid).contains("big"));
		assertEquals(expected, ((TextView) rowView(grid, titles(grid).indexOf("big")).findViewById(R.id.file_size_tv)).getText().toString());
		// The All files tab must format the same size the same way.
		AllFilesFragment files = tab((MainActivity) home.requireActivity(), R.id.files, R.id.container2);
		waitUntil(() -> titles(files.binding.alldocrec).contains("big"));
		RecyclerView list = files.binding.alldocrec;
		assertEquals(expected, ((TextView) rowView(list, titles(list).indexOf("big")).findViewById(R.id.file_size_tv)).getText().toString());
	}

	@Test
	public void unlockingADamagedFileSaysItFailed() throws Exception {
		// The record is marked protected while the file is still unencrypted. The file is then
		// overwritten with bytes that only begin like a PDF, and the test waits for the locked
		// icon.
		AppState.documentViewModel().setProtected(alpha.getPath(), true);
		waitUntil(() -> row(alpha.getPath()).isProtected);
		Files.write(alpha.toPath(), "%PDF-1.4 not a document".getBytes());
		waitUntil(() -> shadowOf(((ImageView) rowView(grid, 0).findViewById(R.id.file_img)).getDrawable()).getCreatedFromResId() == R.drawable.locked_selected);
		popup(0, R.id.btn5);
		answerDialog(R.id.rename_edt, "pw");
		// Unlocking a file that cannot be parsed reports failed_to_unlock, not wrong_password.
		waitUntil(() -> home.getString(R.string.failed_to_unlock).equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void setThenRemovePasswordFromThePopup() throws Exception {
		popup(0, R.id.btn4);
		answerDialog(R.id.rename_edt, "pw");
		waitUntil(() -> row(alpha.getPath()).isProtected);
		assertThrows(BadPasswordException.class, () -> pageWidths(alpha, null));
		assertEquals(1, pageWidths(alpha, "pw").length);

		waitUntil(() -> shadowOf(((ImageView) rowView(grid, 0).findViewById(R.id.file_img)).getDrawable()).getCreatedFromResId() == R.drawable.locked_selected);
		popup(0, R.id.btn5);
		// While the file is locked, the popup hides the set-password entry.
		assertEquals(View.GONE, home.documentAdapter.popupWindow.getContentView().findViewById(R.id.btn4).getVisibility());
		// A wrong password leaves the file readable only with "pw", and the record stays
		// protected.
		answerDialog(R.id.rename_edt, "nope");
		waitUntil(() -> home.getString(R.string.wrong_password).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, pageWidths(alpha, "pw").length);
		assertTrue(row(alpha.getPath()).isProtected);
		answerDialog(R.id.rename_edt, "pw");
		waitUntil(() -> !row(alpha.getPath()).isProtected);
		assertEquals(1, pageWidths(alpha, null).length);
	}

	@Test
	public void aFailedLockLeavesTheFileAsItWas() throws Exception {
		byte[] damaged = "%PDF-1.4 not a document".getBytes();
		// Locking a damaged file fails with set_password_failed. The bytes on disk stay exactly as
		// written, and the record stays unprotected.
		Files.write(alpha.toPath(), damaged);
		popup(0, R.id.btn4);
		answerDialog(R.id.rename_edt, "pw");
		waitUntil(() -> home.getString(R.string.set_password_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertArrayEquals(damaged, Files.readAllBytes(alpha.toPath()));
		assertFalse(row(alpha.getPath()).isProtected);
	}

	@Test
	public void deleteShareAndOpenFromARow() {
		popup(0, R.id.btn2);
		Intent chooser = shadowOf(home.requireActivity()).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/pdf", share.getType());
		// The shared stream is a content URI, not a file path.
		assertEquals("content", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

		rowView(grid, 0).findViewById(R.id.file_pdf).performClick();
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ViewPdf.class.getName(), open.getComponent().getClassName());
		assertEquals(alpha.getPath(), open.getStringExtra("filepdf"));

		popup(0, R.id.btn1);
		ShadowDialog.getLatestDialog().findViewById(R.id.deletepdf).performClick();
		waitUntil(() -> titles(grid).equals(Arrays.asList("beta")));
		assertFalse(alpha.exists());
		assertNull(row(alpha.getPath()));
	}

	@Test
	public void searchFiltersTheGridAndClearShowsAll() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		home.binding.inputText.setText("ALP");
		waitUntil(() -> titles(grid).equals(Arrays.asList("alpha")));
		// "zzz" matches nothing, so the empty layout shows at once.
		home.binding.inputText.setText("zzz");
		assertEquals(View.VISIBLE, home.binding.emptyLayout.getVisibility());
		home.binding.clearButton.performClick();
		// Clearing the search brings both rows back in their original order.
		waitUntil(() -> titles(grid).equals(Arrays.asList("alpha", "beta")));
	}
}
