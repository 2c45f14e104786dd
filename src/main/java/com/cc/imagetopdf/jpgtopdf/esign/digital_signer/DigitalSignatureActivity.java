package com.cc.imagetopdf.jpgtopdf.esign.digital_signer;

import android.app.Dialog;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import java.security.KeyStore;

import document.PdfDocumentData;

// Phase 2: screen to be completed
public class DigitalSignatureActivity extends AppCompatActivity {
    /** The PDF being signed, with the elements placed on its pages. */
    public PdfDocumentData pdfData;
    /** The PKCS#12 certificate the user added (DialogClickListener4), its first alias and its password. */
    public KeyStore keyStore;
    public String certificateAlias;
    public String certificatePassword;

    /** Shows or hides the screen's progress indicator while the signed PDF is written (SignFileCoroutine). */
    public void showProgress(boolean show) {
        // Phase 2: toggles the progress view of the screen's layout.
    }

    /** Dialog offering to pick a signature image or draw one (ActionClickListener2 8, ActivityClickHandler 7). */
    public Dialog chooserDialog;
    public Dialog dialog;
    /** Asks the certificate's password; closed once the certificate loads (DialogClickListener4 4). */
    public Dialog passwordDialog;
    /** The PKCS#12 file the user picked. */
    public Uri certificateUri;

    // Phase 2: enables or disables the screen's save control; off once the last element is deleted.
    public void setSaveEnabled(boolean enabled) {
    }

    /** Read by the merged listeners (an R8 class-init marker); no meaning of its own. */
    public static int initMarker;
}
