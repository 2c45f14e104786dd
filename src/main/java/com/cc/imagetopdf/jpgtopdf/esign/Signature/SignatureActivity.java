package com.cc.imagetopdf.jpgtopdf.esign.Signature;

import android.app.Dialog;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import app.signature.ui.SignatureAdapter;
import kotlin.Lazy;

// Phase 2: screen to be completed
public class SignatureActivity extends AppCompatActivity {

    /** The saved signatures' list; a signature drawn in FreeHandActivity is appended to it. */
    public Lazy<SignatureAdapter> signatureAdapter;
    /** Starts FreeHandActivity; its result (MultiTaskCallback kind for this screen) adds the new signature. */
    public ActivityResultLauncher<Intent> freeHandLauncher;

    // Phase 2: shows or hides the screen's progress view.
    public final void showProgress(boolean show) {
    }

    /** Read by the merged listeners (an R8 class-init marker); no meaning of its own. */
    public static int INIT_MARKER;
    public static int initMarker;

    /** Root layout of the screen's dialog; its close animation runs before the dialog is dismissed. */
    public LinearLayout dialogview;
    public Dialog dialog;
}
