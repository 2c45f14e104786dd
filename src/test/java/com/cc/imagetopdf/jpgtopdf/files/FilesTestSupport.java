package com.cc.imagetopdf.jpgtopdf.files;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.AppTestSupport;
import com.cc.imagetopdf.jpgtopdf.activities.MainActivity;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.exceptions.BadPasswordException;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.document.dao.DocumentInfo;
import app.shared.AppState;

/** What the file-list tests share: PDFs and rows they make, waits, and answering a dialog. */
final class FilesTestSupport {
	private FilesTestSupport() {
	}

	/**
	 * A fresh database and FileProvider for this test: both keep statics (the database, the provider's storage roots)
	 * that outlive Robolectric's application and its storage folder. Shared storage is one folder, as on a device
	 * (Robolectric puts getExternalStorageDirectory() apart from the public folders), with Documents.
	 */
	static void freshState() {
		File documents = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
		ShadowEnvironment.setExternalStorageDirectory(documents.getParentFile().toPath());
		documents.mkdirs();
		((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
		AppTestSupport.newProcess();
	}

	/** Starts the app's MainActivity on the PDFs in storage (alpha.pdf older than beta.pdf); Home shows them. */
	static MainActivity startMainWithTwoPdfs() throws Exception {
		pdf("alpha.pdf", null, 1).setLastModified(System.currentTimeMillis() - 60_000);
		pdf("beta.pdf", null, 1);
		MainActivity main = AppTestSupport.startMain().get();
		RecyclerView grid = main.findViewById(R.id.container).findViewById(R.id.recyclerView);
		waitUntil(() -> grid.getAdapter().getItemCount() == 2);
		return main;
	}

	/** Taps a tab of MainActivity's bottom bar; returns the fragment its container shows. */
	@SuppressWarnings("unchecked")
	static <T extends Fragment> T tab(MainActivity main, int tab, int container) {
		main.binding.bottomNavigationView.findViewById(tab).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return (T) main.getSupportFragmentManager().findFragmentById(container);
	}

	/** Writes Documents/name with the given number of pages, locked with password unless null. */
	static File pdf(String name, String password, int pages) throws Exception {
		File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), name);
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
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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

	/** Types text into the last dialog shown with a text field (rename_edt) and taps its OK button (rename); returns the dialog. */
	static Dialog answerDialog(String text) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		Dialog dialog = shown.get(shown.size() - 1);
		for (int i = shown.size() - 1; dialog.findViewById(R.id.rename_edt) == null; i--) {
			dialog = shown.get(i - 1);
		}
		((EditText) dialog.findViewById(R.id.rename_edt)).setText(text);
		dialog.findViewById(R.id.rename).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return dialog;
	}

	/** The row of a list at position, once the list has that many rows (the list is laid out for it). */
	static View rowView(RecyclerView list, int position) {
		waitUntil(() -> list.getAdapter().getItemCount() > position);
		layOut(list);
		return list.findViewHolderForAdapterPosition(position).itemView;
	}

	/** Lays the list out at its width (tall enough for every row to be bound). */
	private static void layOut(RecyclerView list) {
		int width = list.getWidth() > 0 ? list.getWidth() : 1080;
		list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + 1920);
	}

	/** The titles a list shows, in order. */
	static List<String> titles(RecyclerView list) {
		layOut(list);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
			titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name_tv)).getText().toString());
		}
		return titles;
	}

	/** Taps a popup's entry (the popup the list's adapter shows last). */
	static void tapPopup(PopupWindow popup, int id) {
		popup.getContentView().findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
