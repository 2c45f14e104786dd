/*
 * Checks the Print tile: it opens the document chooser with AppState.selectedTool set to print,
 * and tapping a row hands a PDF to printing. The printed file is read from
 * ShadowPrintManager.lastOutput, a static field that the test clears before each tap so that an
 * earlier result cannot pass the check. Page widths tell the two files apart.
 */
package com.cc.imagetopdf.jpgtopdf.tools;

import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.AllDocumentActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.allfiles.AllToolsFragment;
import app.shared.AppState;
import stubs.ShadowPrintManager;

@RunWith(RobolectricTestRunner.class)
public class PrintToolTest {
	@Test
	public void printHandsThePagesToThePrintFramework() throws Exception {
		newProcess();
		File plain = pdf(storage("Documents/plain.pdf"), null, 300, 320);
		File locked = pdf(storage("Documents/locked.pdf"), "pw", 500, 520, 540);
		index(plain, false);
		index(locked, true);
		AllToolsFragment tools = toolsTab();

		AllDocumentActivity chooser = tap(tools.requireActivity(), tools.binding.printpdf);
		assertEquals("print", AppState.selectedTool);
		// Cleared so that only this tap can set it.
		ShadowPrintManager.lastOutput = null;
		rowView(chooser.binding.alldocrec, 0).performClick();
		// The plain file is printed without a prompt, and is already there when the click returns.
		assertArrayEquals(new float[] {300, 320}, pageWidths(ShadowPrintManager.lastOutput, null), 0);

		// A locked PDF asks its password; an unlocked temp copy is printed, the file stays locked.
		ShadowPrintManager.lastOutput = null;
		rowView(chooser.binding.alldocrec, 1).performClick();
		answerDialog(R.id.rename_edt, "pw");
		// After the password the locked file's output arrives later, so the test waits for it.
		waitUntil(() -> ShadowPrintManager.lastOutput != null);
		assertArrayEquals(new float[] {500, 520, 540}, pageWidths(ShadowPrintManager.lastOutput, null), 0);
		// The original still opens only with pw.
		assertArrayEquals(new float[] {500, 520, 540}, pageWidths(locked, "pw"), 0);
	}
}
