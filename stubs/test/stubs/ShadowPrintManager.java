package stubs;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;

import java.io.File;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Android's print system service (the print spooler behind PrintManager) on the Robolectric host:
 * Robolectric has no shadow for PrintManager and no printer exists here. print() drives the app's adapter as the
 * print framework does — onStart, onLayout, onWrite of all pages into a spool file, onFinish — and keeps that
 * file as the job's output. Registered for the tests in src/test/resources/robolectric.properties.
 */
@Implements(PrintManager.class)
public class ShadowPrintManager {
	/** The spool file of the last print job, and its name; null before any job. */
	public static File lastOutput;
	public static String lastJobName;

	@Implementation
	protected PrintJob print(String printJobName, PrintDocumentAdapter adapter, PrintAttributes attributes) {
		try {
			File output = File.createTempFile("print-job", ".pdf");
			adapter.onStart();
			adapter.onLayout(null, attributes, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
			}, new Bundle());
			// Left open: Robolectric's ParcelFileDescriptor.close() fails on JDK 17 (FileDescriptor.fd).
			ParcelFileDescriptor destination = ParcelFileDescriptor.open(output,
					ParcelFileDescriptor.MODE_WRITE_ONLY | ParcelFileDescriptor.MODE_TRUNCATE);
			adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, destination, new CancellationSignal(),
					new PrintDocumentAdapter.WriteResultCallback() {
					});
			adapter.onFinish();
			lastOutput = output;
			lastJobName = printJobName;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return null;
	}
}
