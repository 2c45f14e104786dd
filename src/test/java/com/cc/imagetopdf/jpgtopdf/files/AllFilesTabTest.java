package com.cc.imagetopdf.jpgtopdf.files;

import static com.cc.imagetopdf.jpgtopdf.files.FilesTestSupport.answerDialog;
import static com.cc.imagetopdf.jpgtopdf.files.FilesTestSupport.pages;
import static com.cc.imagetopdf.jpgtopdf.files.FilesTestSupport.row;
import static com.cc.imagetopdf.jpgtopdf.files.FilesTestSupport.rowView;
import static com.cc.imagetopdf.jpgtopdf.files.FilesTestSupport.startMainWithTwoPdfs;
import static com.cc.imagetopdf.jpgtopdf.files.FilesTestSupport.tab;
import static com.cc.imagetopdf.jpgtopdf.files.FilesTestSupport.tapPopup;
import static com.cc.imagetopdf.jpgtopdf.files.FilesTestSupport.titles;
import static com.cc.imagetopdf.jpgtopdf.files.FilesTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ViewPdf;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;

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

/** MainActivity's All files tab: its list, search, premium button and the actions of its rows. */
@RunWith(RobolectricTestRunner.class)
public class AllFilesTabTest {
	private AllFilesFragment files;
	private RecyclerView list;
	private File alpha;

	@Before
	public void setUp() throws Exception {
		FilesTestSupport.freshState();
		files = tab(startMainWithTwoPdfs(), R.id.files, R.id.container2);
		list = files.binding.alldocrec;
		alpha = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "alpha.pdf");
		waitUntil(() -> list.getAdapter().getItemCount() == 2);
	}

	/** alpha's row: the list is newest first, so alpha, the older file, is the second row. */
	private void popup(int entry) {
		rowView(list, 1).findViewById(R.id.ic_menu).performClick();
		tapPopup(files.adapter.popupWindow, entry);
	}

	@Test
	public void listsNewestFirstSearchesAndOpens() {
		assertEquals(Arrays.asList("beta", "alpha"), titles(list));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		files.binding.nameText.setText("ALP");
		waitUntil(() -> titles(list).equals(Arrays.asList("alpha")));
		files.binding.clearSearch.performClick();
		waitUntil(() -> titles(list).equals(Arrays.asList("beta", "alpha")));

		rowView(list, 1).performClick();
		Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ViewPdf.class.getName(), open.getComponent().getClassName());
		assertEquals(alpha.getPath(), open.getStringExtra("filepdf"));

		files.binding.premiumIc.performClick();
		Intent premium = shadowOf(files.requireActivity()).getNextStartedActivity();
		assertEquals(SubscriptionActivity_new.class.getName(), premium.getComponent().getClassName());
	}

	@Test
	public void renameFromThePopupRefusesATakenName() {
		popup(R.id.btn3);
		answerDialog("beta");
		assertEquals(files.getString(R.string.file_with_same_name_already_exist), ShadowToast.getTextOfLatestToast());
		assertTrue(alpha.exists());

		answerDialog("gamma.pdf");
		File gamma = new File(alpha.getParentFile(), "gamma.pdf");
		assertTrue(gamma.exists() && !alpha.exists());
		waitUntil(() -> titles(list).equals(Arrays.asList("beta", "gamma")));
		assertEquals("gamma", row(gamma.getPath()).title);
	}

	@Test
	public void setThenRemovePasswordFromThePopup() throws Exception {
		popup(R.id.btn4);
		answerDialog("pw");
		waitUntil(() -> row(alpha.getPath()).isProtected);
		assertEquals(-1, pages(alpha, null));
		assertEquals(1, pages(alpha, "pw"));
		waitUntil(() -> rowView(list, 1).findViewById(R.id.thumb).isSelected());

		popup(R.id.btn5);
		answerDialog("nope");
		waitUntil(() -> files.getString(R.string.wrong_password).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(-1, pages(alpha, null));
		answerDialog("pw");
		waitUntil(() -> !row(alpha.getPath()).isProtected);
		assertEquals(1, pages(alpha, null));
		waitUntil(() -> !rowView(list, 1).findViewById(R.id.thumb).isSelected());
	}

	@Test
	public void shareAndDeleteFromARow() {
		rowView(list, 1).findViewById(R.id.ic_share).performClick();
		Intent share = shadowOf(files.requireActivity()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("application/pdf", share.getType());

		popup(R.id.btn1);
		ShadowDialog.getLatestDialog().findViewById(R.id.deletepdf).performClick();
		waitUntil(() -> titles(list).equals(Arrays.asList("beta")));
		assertFalse(alpha.exists());
		assertNull(row(alpha.getPath()));
	}
}
