/*
 * Drives the Merge tool through its screens under Robolectric: the PDF chooser, the screen of
 * chosen files, and the name prompt that starts the merge. The chosen files live in
 * AppState.selectedFiles, a static list these screens share, which the tests read and also fill
 * directly. setUp calls newProcess before each test, and the name test still clears the list
 * before filling it. Each test ends by checking what the app produced: the merged file's page
 * widths, a toast, or that no screen was started.
 */
package com.cc.imagetopdf.jpgtopdf.tools;

import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.FilePreviewActivity;
import com.cc.imagetopdf.jpgtopdf.activities.MergeFileActivity;
import com.cc.imagetopdf.jpgtopdf.activities.SelectedMergeFilesActivity;

import java.io.File;

import kotlin.Triple;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.allfiles.AllToolsFragment;
import app.shared.AppState;

@RunWith(RobolectricTestRunner.class)
public class MergeToolTest {
	@Before
	public void setUp() {
		newProcess();
	}

	@Test
	public void mergesTheChosenPdfsInTheirOrder() throws Exception {
		File twoPages = pdf(storage("Documents/two.pdf"), null, 200, 210);
		File threePagesLocked = pdf(storage("Documents/three.pdf"), "pw", 400, 410, 420);
		index(twoPages, false);
		index(threePagesLocked, true);
		AllToolsFragment tools = toolsTab();

		MergeFileActivity chooser = tap(tools.requireActivity(), tools.binding.merge);
		// Row 1 is the locked three-page file, since it brings up the password prompt; it is
		// tapped first, so the expected output below starts with its pages.
		rowView(chooser.binding.mergeDocRec, 1).performClick();
		answerDialog(R.id.rename_edt, "pw");
		// The locked file joins the selection only after its password is accepted, and not at
		// once, so the test waits for it before the second tap.
		waitUntil(() -> AppState.selectedFiles.size() == 1);
		rowView(chooser.binding.mergeDocRec, 0).performClick();
		SelectedMergeFilesActivity selected = tap(chooser, chooser.findViewById(R.id.next_btn));
		selected.findViewById(R.id.merge_btn).performClick();
		answerDialog(R.id.filename_edt, "Joined");

		Intent preview = startedBy(selected);
		File merged = storage("Documents/Image PDF/Joined.pdf");
		assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
		assertEquals(merged.getPath(), preview.getStringExtra("file"));
		// The widths run 400, 410, 420 and then 200, 210, so tap order decides the result, not
		// list order; the file also opens with no password.
		assertArrayEquals(new float[] {400, 410, 420, 200, 210}, pageWidths(merged, null), 0);
		// The chooser's list later gains a row for the merged file.
		waitUntil(() -> chooser.adapter.getCurrentList().stream().anyMatch(row -> row.path.equals(merged.getPath())));
	}

	@Test
	public void nextNeedsAtLeastTwoPdfs() throws Exception {
		index(pdf(storage("Documents/only.pdf"), null, 200), false);
		MergeFileActivity chooser = Robolectric.buildActivity(MergeFileActivity.class).setup().get();
		rowView(chooser.binding.mergeDocRec, 0).performClick();
		chooser.findViewById(R.id.next_btn).performClick();
		assertEquals(chooser.getString(R.string.please_select_at_least_2_pdf_files), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(chooser).getNextStartedActivity());
	}

	@Test
	public void atTheLimitOfAHundredPdfsAChosenOneCanStillBeLeftOut() throws Exception {
		index(pdf(storage("Documents/one.pdf"), null, 200), false);
		MergeFileActivity chooser = Robolectric.buildActivity(MergeFileActivity.class).setup().get();
		for (int i = 1; i < 100; i++) {
			// Fills the selection to 99, one short of the hundred the test name gives as the
			// limit; these files are never created.
			AppState.selectedFiles.add(new Triple<>(i, storage("Documents/other" + i + ".pdf").getPath(), "other" + i));
		}
		rowView(chooser.binding.mergeDocRec, 0).performClick();
		assertEquals(100, AppState.selectedFiles.size());
		// A second tap on a chosen file at the full hundred removes it rather than being refused.
		rowView(chooser.binding.mergeDocRec, 0).performClick();
		assertEquals(99, AppState.selectedFiles.size());
	}

	@Test
	public void theNewNameMustBeFreeAndNotBlank() throws Exception {
		File first = pdf(storage("Documents/a.pdf"), null, 200);
		File second = pdf(storage("Documents/b.pdf"), null, 300);
		// An empty file already holding the name Taken in the output folder, so that name counts
		// as used.
		storage("Documents/Image PDF/Taken.pdf").createNewFile();
		AppState.selectedFiles.clear();
		AppState.selectedFiles.add(new Triple<>(0, first.getPath(), "a"));
		AppState.selectedFiles.add(new Triple<>(1, second.getPath(), "b"));
		SelectedMergeFilesActivity selected = Robolectric.buildActivity(SelectedMergeFilesActivity.class).setup().get();
		selected.findViewById(R.id.merge_btn).performClick();

		Dialog dialog = answerDialog(R.id.filename_edt, "Taken");
		assertEquals(selected.getString(R.string.file_with_same_name_already_exist), ShadowToast.getTextOfLatestToast());
		// A name of whitespace alone is refused too.
		answerDialog(R.id.filename_edt, "   ");
		assertEquals(selected.getString(R.string.not_vald_name), ShadowToast.getTextOfLatestToast());
		// After both refusals the same prompt is still open and no screen was started.
		assertTrue(dialog.isShowing());
		assertNull(shadowOf(selected).getNextStartedActivity());
	}
}
