package com.cc.imagetopdf.jpgtopdf.esign.Signature;

import androidx.appcompat.app.AppCompatActivity;

// Phase 2: screen to be completed
public class FreeHandActivity extends AppCompatActivity {

    /** The drawing pad (R.id.inkSignatureOverlayView). */
    public SignatureView signatureView;
}
