package com.cc.imagetopdf.jpgtopdf.files;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.databse.AppDatabase;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import app.document.dao.DocumentInfo;
import app.shared.AppState;

/** What the file-list tests share: PDFs and rows they make, waits, and answering a dialog. */
final class FilesTestSupport {
	private FilesTestSupport() {
	}

	/** A fresh database for this test (the singleton outlives Robolectric's application). */
	static void freshDatabase() {
		if (AppDatabase.INSTANCE != null) {
			AppDatabase.INSTANCE.close();
			AppDatabase.INSTANCE = null;
		}
		AppState.initDatabase();
	}

	/** Writes Documents/name with the given number of pages, locked with password unless null. */
	static File pdf(String name, String password, int pages) throws Exception {
		File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
		dir.mkdirs();
		File file = new File(dir, name);
		Document document = new Document(new Rectangle(300, 200));
		PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
		if (password != null) {
			writer.setEncryption(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
		}
		document.open();
		for (int i = 0; i < pages; i++) {
			document.newPage();
			document.add(new Paragraph("page " + (i + 1)));
		}
		document.close();
		return file;
	}

	/** The file's page count opened with password (null: none); -1 when that password is refused. */
	static int pages(File file, String password) throws Exception {
		try {
			PdfReader reader = new PdfReader(file.getPath(), password == null ? null : password.getBytes());
			int count = reader.getNumberOfPages();
			reader.close();
			return count;
		} catch (BadPasswordException e) {
			return -1;
		}
	}

	/** Lists a file as the index does (title = name without .pdf) and waits until the row is stored. */
	static DocumentInfo index(File file, boolean locked) {
		DocumentInfo row = new DocumentInfo(file.getName().replace(".pdf", ""), file.getPath(), file.getParentFile().getName(),
				file.lastModified(), file.length(), false, locked);
		AppState.documentViewModel().insertDocumentInfo(row);
		waitUntil(() -> row(file.getPath()) != null);
		return row;
	}

	/** The stored row of a path, or null; read off the main thread as Room asks. */
	static DocumentInfo row(String path) {
		try {
			List<DocumentInfo> rows = Executors.newSingleThreadExecutor()
					.submit(() -> AppState.documentViewModel().getRepository().getDocumentInfoDao().getAllDocuments()).get();
			return rows.stream().filter(r -> r.path.equals(path)).findFirst().orElse(null);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Runs the main looper until the condition holds (background work lands there), for at most 20 s. */
	static void waitUntil(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** Types text into the dialog on screen (rename_edt) and taps its OK button (rename); returns the dialog. */
	static Dialog answerDialog(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.rename_edt)).setText(text);
		dialog.findViewById(R.id.rename).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}
}
