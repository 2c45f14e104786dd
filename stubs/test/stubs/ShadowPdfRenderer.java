/*
 * Loads the descriptor's bytes into one PDFBox document, and every page's shadow reaches back to
 * it through Shadow.extract for size and drawing.
 */
package stubs;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for Android's PdfRenderer on the Robolectric host: Robolectric has no shadow for it and the real class
 * can't open a file descriptor on the JVM. This shadow reads the PDF and draws its pages with Apache PDFBox.
 * Registered for the tests and the start command in src/test/resources/robolectric.properties.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
	@RealObject
	private PdfRenderer realRenderer;
	private PDDocument document;
	private PDFRenderer renderer;

	@Implementation
	protected void __constructor__(ParcelFileDescriptor input) throws IOException {
		if (input == null) {
			throw new NullPointerException("input cannot be null");
		}
		// The descriptor is read but never closed, here or in close(); Android's PdfRenderer owns
		// the descriptor and closes it when the renderer closes.
		byte[] bytes;
		try (InputStream in = new FileInputStream(input.getFileDescriptor())) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			bytes = out.toByteArray();
		}
		try {
			document = Loader.loadPDF(bytes);
		} catch (InvalidPasswordException e) {
			// Android's PdfRenderer refuses password-protected documents this way.
			throw new SecurityException("file requires password or security is unsupported");
		}
		renderer = new PDFRenderer(document);
	}

	@Implementation
	protected int getPageCount() {
		return document.getNumberOfPages();
	}

	@Implementation
	protected PdfRenderer.Page openPage(int index) {
		// Android also throws IllegalStateException while another page is still open; this shadow
		// does not check, and its page close() does nothing.
		if (index < 0 || index >= document.getNumberOfPages()) {
			throw new IllegalArgumentException("Invalid page index");
		}
		return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
				ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
	}

	@Implementation
	protected void close() {
		try {
			if (document != null) {
				document.close();
			}
		} catch (IOException ignored) {
			// nothing is left to release
		}
	}

	@Implements(PdfRenderer.Page.class)
	public static class ShadowPage {
		private ShadowPdfRenderer owner;
		private int index;

		@Implementation
		protected void __constructor__(PdfRenderer renderer, int index) {
			this.owner = Shadow.extract(renderer);
			this.index = index;
		}

		private PDRectangle box() {
			PDPage page = owner.document.getPage(index);
			PDRectangle box = page.getCropBox();
			int rotation = page.getRotation();
			return rotation % 180 == 0 ? box : new PDRectangle(box.getHeight(), box.getWidth());
		}

		@Implementation
		protected int getIndex() {
			return index;
		}

		@Implementation
		protected int getWidth() {
			return Math.round(box().getWidth());
		}

		@Implementation
		protected int getHeight() {
			return Math.round(box().getHeight());
		}

		/** Draws the page over the bitmap's pixels: scaled to the bitmap (or the clip) when no transform is given, as Android does. */
		@Implementation
		protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
			// renderMode and the bitmap's config are ignored here; Android throws
			// IllegalArgumentException for modes other than display or print, and for bitmaps that
			// are not ARGB_8888.
			int left = destClip != null ? destClip.left : 0;
			int top = destClip != null ? destClip.top : 0;
			int width = destClip != null ? destClip.width() : destination.getWidth();
			int height = destClip != null ? destClip.height() : destination.getHeight();
			AffineTransform at;
			if (transform == null) {
				at = AffineTransform.getScaleInstance(width / (double) getWidth(), height / (double) getHeight());
			} else {
				float[] v = new float[9];
				transform.getValues(v);
				at = new AffineTransform(v[0], v[3], v[1], v[4], v[2] - left, v[5] - top);
			}
			try {
				// Render at a scale that gives enough pixels, then map into the destination.
				float scale = (float) Math.max(1.0, Math.max(Math.abs(at.getScaleX()), Math.abs(at.getScaleY())));
				BufferedImage page = owner.renderer.renderImage(index, scale, ImageType.ARGB);
				BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
				int[] existing = new int[width * height];
				destination.getPixels(existing, 0, width, left, top, width, height);
				out.setRGB(0, 0, width, height, existing, 0, width);
				Graphics2D g = out.createGraphics();
				g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
				AffineTransform draw = new AffineTransform(at);
				draw.scale(1.0 / scale, 1.0 / scale);
				g.drawImage(page, draw, null);
				g.dispose();
				int[] pixels = out.getRGB(0, 0, width, height, null, 0, width);
				destination.setPixels(pixels, 0, width, left, top, width, height);
			} catch (IOException e) {
				throw new IllegalStateException("page " + index + " could not be rendered", e);
			}
		}

		@Implementation
		protected void close() {
		}
	}
}
