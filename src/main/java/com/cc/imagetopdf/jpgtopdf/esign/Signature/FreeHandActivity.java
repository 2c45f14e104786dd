package com.cc.imagetopdf.jpgtopdf.esign.Signature;

import androidx.appcompat.app.AppCompatActivity;

// Phase 2: screen to be completed
public class FreeHandActivity extends AppCompatActivity {

    /** The drawing pad (R.id.inkSignatureOverlayView). */
    public SignatureView signatureView;
    /** Read by the merged listeners (an R8 class-init marker); no meaning of its own. */
    public static int INIT_MARKER;
}
