package com.cc.imagetopdf.jpgtopdf;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileOutputStream;
import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void resourcesLoad() throws Exception {
		assertEquals("Image to PDF", RuntimeEnvironment.getApplication().getString(R.string.app_name));
		File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "t.pdf");
		Document d = new Document(PageSize.A4);
		PdfWriter.getInstance(d, new FileOutputStream(f));
		d.open(); d.add(new Paragraph("one")); d.newPage(); d.add(new Paragraph("two")); d.close();
		PdfRenderer r = new PdfRenderer(ParcelFileDescriptor.open(f, ParcelFileDescriptor.MODE_READ_ONLY));
		assertEquals(2, r.getPageCount());
		PdfRenderer.Page p = r.openPage(1);
		assertEquals(595, p.getWidth());
		Bitmap b = Bitmap.createBitmap(p.getWidth(), p.getHeight(), Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.WHITE);
		p.render(b, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
		int dark = 0;
		for (int y = 0; y < b.getHeight(); y++) for (int x = 0; x < b.getWidth(); x++) if (Color.red(b.getPixel(x, y)) < 128) dark++;
		System.out.println("dark pixels: " + dark);
		org.junit.Assert.assertTrue(dark > 10);
	}
}
