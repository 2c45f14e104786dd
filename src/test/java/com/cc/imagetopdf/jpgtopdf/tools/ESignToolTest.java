/*
 * Drives the e-sign screen end to end under native graphics, so views lay out and bitmaps really
 * draw. Helpers place a drawn signature or a picked red image by tapping a page's centre, add a
 * freshly generated PKCS#12 certificate, and save under a name, returning the written file. That
 * file is then checked by two separate readers: PDFBox renders pages so red pixels can be counted
 * inside the placed rectangle, and AcroFields lists the signature fields and verifies them.
 * Activity results are passed between screens by hand, and waitUntil covers work that has not
 * finished when a click returns.
 */
package com.cc.imagetopdf.jpgtopdf.tools;

import static com.cc.imagetopdf.jpgtopdf.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.FilePreviewActivity;
import com.cc.imagetopdf.jpgtopdf.activities.SplitActivity;
import com.cc.imagetopdf.jpgtopdf.esign.Signature.FreeHandActivity;
import com.cc.imagetopdf.jpgtopdf.esign.Signature.SignatureActivity;
import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity;
import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PdfReader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Date;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.allfiles.AllToolsFragment;
import app.subscription.AppUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ESignToolTest {
	@Before
	public void setUp() {
		// Runs the shared reset before every test, so each starts from the state it sets up.
		newProcess();
	}

	@Test
	public void aDrawnSignaturePlacedOnPage2IsStampedThere() throws Exception {
		// Only this test reaches the screen through the tools tab; the others build it straight
		// from an intent and do not set this flag.
		AppUtils.setPremiumUser(true);
		// Each number after the password is one page's width, so this makes two unprotected pages
		// 300 points wide, the same file signingScreen uses.
		File contract = pdf(storage("Documents/contract.pdf"), null, 300, 300);
		index(contract, false);
		AllToolsFragment tools = toolsTab();
		SplitActivity chooser = tap(tools.requireActivity(), tools.binding.eSign);
		rowView(chooser.binding.splitdocrec, 0).performClick();
		DigitalSignatureActivity signing = (DigitalSignatureActivity) follow(chooser).get();
		// Save stays off until at least one element is placed.
		assertFalse(signing.findViewById(R.id.save_btn).isEnabled());
		placeDrawnSignature(signing, 1);

		File signed = save(signing, "Signed");
		// The same rectangle is checked on both rendered pages: page 0 must have no red there and
		// page 1 more than 50 red pixels, so the mark landed only on the tapped page.
		RectF placed = signing.pdfData.getPage(1).elements.get(0).rect;
		PDFRenderer pages = new PDFRenderer(Loader.loadPDF(signed));
		assertEquals(0, redPixels(pages.renderImage(0), placed));
		assertTrue(redPixels(pages.renderImage(1), placed) > 50);
	}

	@Test
	public void aCertificateSignsTheDocument() throws Exception {
		DigitalSignatureActivity signing = signingScreen();
		placePickedImage(signing, 1);
		addCertificate(signing, "secret", "secret");
		// A correct password closes the dialog.
		assertFalse(signing.passwordDialog.isShowing());

		PdfReader reader = new PdfReader(save(signing, "Certified").getPath());
		AcroFields fields = reader.getAcroFields();
		List<String> names = fields.getSignedFieldNames();
		assertEquals(1, names.size());
		// The first entry of getFieldPositions is the page number counted from 1, so 2 is the
		// second page, where the image was placed at index 1.
		assertEquals(2, (int) fields.getFieldPositions(names.get(0))[0]);
		// verify() checks the signed digest against the file's bytes, so any change after signing
		// makes it fail.
		assertTrue(fields.verifySignature(names.get(0)).verify());
	}

	@Test
	public void withACertificateEveryPlacedImageStaysAndTheFirstSigns() throws Exception {
		DigitalSignatureActivity signing = signingScreen();
		placePickedImage(signing, 0);
		placePickedImage(signing, 1);
		addCertificate(signing, "secret", "secret");

		File certified = save(signing, "Certified");
		AcroFields fields = new PdfReader(certified.getPath()).getAcroFields();
		List<String> names = fields.getSignedFieldNames();
		assertEquals(1, names.size());
		// Page 1 counted from 1 is the first page, so the signature field goes with the first
		// placed image, while both images still render red below.
		assertEquals(1, (int) fields.getFieldPositions(names.get(0))[0]);
		assertTrue(fields.verifySignature(names.get(0)).verify());
		PDFRenderer pages = new PDFRenderer(Loader.loadPDF(certified));
		for (int page = 0; page < 2; page++) {
			assertTrue(redPixels(pages.renderImage(page), signing.pdfData.getPage(page).elements.get(0).rect) > 50);
		}
	}

	@Test
	public void aWrongCertificatePasswordIsRefused() throws Exception {
		DigitalSignatureActivity signing = signingScreen();
		addCertificate(signing, "secret", "guess");
		// The message is compared as a literal, not through a string resource.
		assertEquals("Password is incorrect or certificate is corrupted", ShadowToast.getTextOfLatestToast());
		assertTrue(signing.passwordDialog.isShowing());
		// No alias is kept when loading fails.
		assertNull(signing.certificateAlias);
	}

	@Test
	public void anEmptyNameIsRefused() throws Exception {
		DigitalSignatureActivity signing = signingScreen();
		placePickedImage(signing, 0);
		signing.findViewById(R.id.save_btn).performClick();
		// A single space counts as an invalid name: the dialog stays open, and the output folder
		// is never created, so list() returns null.
		Dialog dialog = answerDialog(R.id.filename_edt, " ");
		assertEquals(signing.getString(R.string.not_vald_name), ShadowToast.getTextOfLatestToast());
		assertTrue(dialog.isShowing());
		assertNull(storage("Documents/Image PDF").list());
	}

	@Test
	public void deletingTheLastElementTurnsSaveOff() throws Exception {
		DigitalSignatureActivity signing = signingScreen();
		placePickedImage(signing, 0);
		View placed = signing.pdfData.getPage(0).elements.get(0).holder.elementView;
		placed.performClick();
		// Clicking the placed element shows a popup, and clicking that popup's content view
		// removes the element.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
		assertTrue(signing.pdfData.getPage(0).elements.isEmpty());
		// The view is detached from the page as well as removed from the page's element list.
		assertNull(placed.getParent());
		assertFalse(signing.findViewById(R.id.save_btn).isEnabled());
	}

	@Test
	public void aSavedSignatureIsChosenByItsRowAndDeletedByItsButton() throws Exception {
		File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "FreeHand");
		folder.mkdirs();
		File first = new File(folder, "first");
		File second = new File(folder, "second");
		for (File file : new File[] {first, second}) {
			// Both files hold the same single-stroke signature in the JSON form the screen reads
			// from the FreeHand folder: ink points, bounding box, stroke colour and width.
			Files.writeString(file.toPath(), "{\"inkList\": [[0, 0, 50, 20]], \"boundingBox\": [0, 0, 50, 20], \"strokeColor\": -16777216, \"strokeWidth\": 3}");
		}
		// The later timestamp puts second after first, so row 0 is first until it is deleted.
		second.setLastModified(first.lastModified() + 1000);
		SignatureActivity signatures = Robolectric.buildActivity(SignatureActivity.class).setup().get();
		RecyclerView list = signatures.findViewById(R.id.signature_list);
		rowView(list, 0).performClick();
		Dialog shown = ShadowDialog.getLatestDialog();
		shown.findViewById(R.id.close_sign).performClick();
		// The dialog closes only after the click returns, so the test waits for it.
		waitUntil(() -> !shown.isShowing());
		list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteSignature).performClick();
		assertFalse(first.exists());
		rowView(list, 0).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.use_sign).performClick();
		waitUntil(signatures::isFinishing);
		// The chosen signature's path comes back under "SubmitFileName".
		assertEquals(second.getPath(), shadowOf(signatures).getResultIntent().getStringExtra("SubmitFileName"));
	}

	/** The red pixels of a page (rendered at 72 dpi) inside a rectangle given in points from its top left. */
	private static int redPixels(BufferedImage page, RectF rect) {
		int red = 0;
		// The rectangle's bounds are used directly as pixel indices, so it must lie inside the
		// image or getRGB throws.
		for (int x = (int) rect.left; x < rect.right; x++) {
			for (int y = (int) rect.top; y < rect.bottom; y++) {
				int rgb = page.getRGB(x, y);
				// A pixel counts when red is above 150 and green and blue are both below 100; pure
				// red (255, 0, 0) counts, white or black never does.
				red += (rgb >> 16 & 0xFF) > 150 && (rgb >> 8 & 0xFF) < 100 && (rgb & 0xFF) < 100 ? 1 : 0;
			}
		}
		return red;
	}

	/** The e-sign screen on a 2-page PDF, opened as the chooser opens it. */
	private static DigitalSignatureActivity signingScreen() throws Exception {
		File contract = pdf(storage("Documents/contract.pdf"), null, 300, 300);
		// The extras are the file's URI as a string and its name without extension.
		Intent intent = new Intent().putExtra("file_data", Uri.fromFile(contract).toString()).putExtra("file_name", "contract");
		return Robolectric.buildActivity(DigitalSignatureActivity.class, intent).setup().get();
	}

	/** Draws a red signature in FreeHandActivity (through SignatureActivity) and places it in the middle of a page. */
	private static void placeDrawnSignature(DigitalSignatureActivity signing, int page) {
		signing.findViewById(R.id.add_signature).performClick();
		Intent toSignatures = startedBy(signing);
		SignatureActivity signatures = (SignatureActivity) open(toSignatures).get();
		signatures.findViewById(R.id.draw_btn).performClick();
		Intent toPad = startedBy(signatures);
		FreeHandActivity pad = (FreeHandActivity) open(toPad).get();
		// Colour entry 2 is chosen before drawing; the red-pixel checks rely on it being red.
		rowView(pad.findViewById(R.id.color_list), 2).performClick();
		// Down, move and up make one stroke, from (20, 60) up to (90, 10) and down to (160, 70).
		touch(pad.signatureView, MotionEvent.ACTION_DOWN, 20, 60);
		touch(pad.signatureView, MotionEvent.ACTION_MOVE, 90, 10);
		touch(pad.signatureView, MotionEvent.ACTION_UP, 160, 70);
		pad.findViewById(R.id.save_btn).performClick();
		// Robolectric does not pass results between activities, so each result is handed back by
		// hand, with the intent that started that screen.
		passResult(pad, signatures, toPad);
		passResult(signatures, signing, toSignatures);
		tapPage(signing, page);
	}

	/** Picks a red image from the files (the chooser's first choice) and places it in the middle of a page. */
	private static void placePickedImage(DigitalSignatureActivity signing, int page) throws Exception {
		signing.findViewById(R.id.add_image).performClick();
		// pick_file is the add-image dialog's choice that opens a file picker.
		ShadowDialog.getLatestDialog().findViewById(R.id.pick_file).performClick();
		Intent picker = startedBy(signing);
		File file = image(storage("Pictures/stamp.png"), Color.RED, 80, 40);
		// The result is delivered as if the system picker had returned this file.
		shadowOf(signing).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		tapPage(signing, page);
	}

	private static void tapPage(DigitalSignatureActivity signing, int page) {
		View pageView = signing.pageEditors.get(page).pageView;
		// A down then up at the centre of the page counts as a tap there.
		touch(pageView, MotionEvent.ACTION_DOWN, pageView.getWidth() / 2f, pageView.getHeight() / 2f);
		touch(pageView, MotionEvent.ACTION_UP, pageView.getWidth() / 2f, pageView.getHeight() / 2f);
		// Waits until the first element's view has a width, so its rectangle is settled before
		// saving or rendering.
		waitUntil(() -> signing.pdfData.getPage(page).elements.get(0).holder.elementView.getWidth() > 0);
	}

	/** Picks a new PKCS#12 certificate (password right) and answers its dialog with typed. */
	private static void addCertificate(DigitalSignatureActivity signing, String right, String typed) throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		// A 2048-bit RSA key with a self-signed certificate valid from a day before now to a day
		// after, so it is current when signing.
		generator.initialize(2048);
		KeyPair pair = generator.generateKeyPair();
		X500Name name = new X500Name("CN=Test Signer");
		Certificate certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name, BigInteger.ONE,
				new Date(System.currentTimeMillis() - 86400000L), new Date(System.currentTimeMillis() + 86400000L), name, pair.getPublic())
				.build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())));
		KeyStore store = KeyStore.getInstance("PKCS12", new BouncyCastleProvider());
		// Loading with nulls starts an empty store.
		store.load(null, null);
		// The key and the store share the password right; the dialog is answered with typed, which
		// differs only in the wrong-password test.
		store.setKeyEntry("signer", pair.getPrivate(), right.toCharArray(), new Certificate[] {certificate});
		File file = storage("Download/signer.p12");
		try (FileOutputStream out = new FileOutputStream(file)) {
			store.store(out, right.toCharArray());
		}
		signing.findViewById(R.id.add_certificate).performClick();
		Intent picker = startedBy(signing);
		shadowOf(signing).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.certificate_password)).setText(typed);
		dialog.findViewById(R.id.certificate_ok).performClick();
	}

	/** Saves under name; returns the PDF the preview shows, once the lists have it. */
	private static File save(DigitalSignatureActivity signing, String name) {
		signing.findViewById(R.id.save_btn).performClick();
		answerDialog(R.id.filename_edt, name);
		Intent preview = startedBy(signing);
		assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());
		File signed = storage("Documents/Image PDF/" + name + ".pdf");
		// The preview gets the saved path under "file"; the wait below returns only once the
		// document list has a row for that path.
		assertEquals(signed.getPath(), preview.getStringExtra("file"));
		waitUntil(() -> row(signed.getPath()) != null);
		return signed;
	}
}
