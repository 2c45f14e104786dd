package com.cc.imagetopdf.jpgtopdf.tools;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.databse.AppDatabase;
import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.allfiles.AllToolsFragment;
import app.document.dao.DocumentInfo;
import app.shared.AppState;

/** What the Tools tests share: PDFs and rows they make, the Tools tab, taps and waits. */
final class ToolsTestSupport {
	private ToolsTestSupport() {
	}

	/** A fresh database for this test (the singleton outlives Robolectric's application). */
	static void freshDatabase() {
		if (AppDatabase.INSTANCE != null) {
			AppDatabase.INSTANCE.close();
			AppDatabase.INSTANCE = null;
		}
		AppState.initDatabase();
	}

	/** A folder of shared storage (Documents, Download, ...), made if absent. */
	static File storage(String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), name);
		dir.mkdirs();
		return dir;
	}

	/** Writes a PDF whose pages are as wide as given (points), locked with password unless null. */
	static File pdf(String name, String password, float... pageWidths) throws Exception {
		storage(Environment.DIRECTORY_DOWNLOADS);
		File file = new File(storage(Environment.DIRECTORY_DOCUMENTS), name);
		Document document = new Document(new Rectangle(pageWidths[0], 400));
		PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(file));
		if (password != null) {
			writer.setEncryption(password.getBytes(), password.getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
		}
		document.open();
		for (int i = 0; i < pageWidths.length; i++) {
			document.setPageSize(new Rectangle(pageWidths[i], 400));
			if (i > 0) {
				document.newPage();
			}
			document.add(new Paragraph("page " + (i + 1)));
		}
		document.close();
		return file;
	}

	/** The widths of a PDF's pages, in order (opened with password unless null). */
	static float[] pageWidths(File file, String password) throws Exception {
		PdfReader reader = new PdfReader(file.getPath(), password == null ? null : password.getBytes());
		float[] widths = new float[reader.getNumberOfPages()];
		for (int i = 0; i < widths.length; i++) {
			widths[i] = reader.getPageSize(i + 1).getWidth();
		}
		reader.close();
		return widths;
	}

	/** Lists a file as the index does, a locked one marked (isProtected); waits until the row is stored. */
	static void index(File file, boolean locked) {
		AppState.documentViewModel().insertDocumentInfo(new DocumentInfo(file.getName().replace(".pdf", ""), file.getPath(),
				file.getParentFile().getName(), file.lastModified(), file.length(), false, locked));
		waitUntil(() -> rows().stream().anyMatch(row -> row.path.equals(file.getPath())));
	}

	private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

	/** The database's rows, read off the main thread as Room asks. */
	static List<DocumentInfo> rows() {
		try {
			return BACKGROUND.submit(() -> AppState.documentViewModel().getRepository().getDocumentInfoDao().getAllDocuments()).get();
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

	/** The Tools tab, shown in an activity of its own. */
	static AllToolsFragment toolsTab() {
		AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
		AllToolsFragment tools = new AllToolsFragment();
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tools).commitNow();
		return tools;
	}

	/** Taps a tile or button and opens the screen it starts. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T tap(Activity from, View button) {
		button.performClick();
		return (T) open(startedBy(from));
	}

	static Activity open(Intent intent) {
		try {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The next intent that activity started, waiting for it. */
	static Intent startedBy(Activity activity) {
		Intent[] started = new Intent[1];
		waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
		return started[0];
	}

	/** Taps a list's row once the list shows rows. */
	static void tapRow(RecyclerView list, int position) {
		waitUntil(() -> list.getAdapter().getItemCount() > position);
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
		assertNotNull(row);
		row.itemView.performClick();
	}

	/** Types a password (or name) into the dialog on screen and confirms it; returns the dialog. */
	static Dialog answerDialog(int field, String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(field)).setText(text);
		dialog.findViewById(R.id.rename).performClick();
		return dialog;
	}
}
