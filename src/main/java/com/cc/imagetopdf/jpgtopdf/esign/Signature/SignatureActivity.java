package com.cc.imagetopdf.jpgtopdf.esign.Signature;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.signature.ui.SignatureAdapter;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickHandler;
import com.cc.imagetopdf.jpgtopdf.activities.DialogClickListener4;
import com.cc.imagetopdf.jpgtopdf.activities.MultiTaskCallback;
import com.cc.imagetopdf.jpgtopdf.activities.ScreenClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.ViewClickDispatcher;
import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import kotlin.Lazy;
import kotlin.LazyKt;
import signature.SignatureData;

/**
 * The saved signatures (filesDir/FreeHand), oldest first. A tapped row shows the signature in a dialog that hands it
 * back to the signing screen ("SubmitFileName"); its button deletes it; "draw" opens FreeHandActivity, whose new
 * signature is handed back at once (MultiTaskCallback).
 */
public class SignatureActivity extends AppCompatActivity implements SignatureAdapter.SignatureActionListener {

    /** The saved signatures' list; a signature drawn in FreeHandActivity is appended to it. */
    public Lazy<SignatureAdapter> signatureAdapter = LazyKt.lazy(() -> new SignatureAdapter(this, this));
    /** Starts FreeHandActivity; its result (MultiTaskCallback kind for this screen) adds the new signature. */
    public ActivityResultLauncher<Intent> freeHandLauncher;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        freeHandLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MultiTaskCallback(0, this));
        File[] saved = new File(getFilesDir(), "FreeHand").listFiles();
        if (saved != null) {
            Arrays.sort(saved, Comparator.comparingLong(File::lastModified));
            signatureAdapter.getValue().signatures.addAll(Arrays.asList(saved));
        }
        RecyclerView list = findViewById(R.id.signature_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(signatureAdapter.getValue());
        findViewById(R.id.back_ic).setOnClickListener(new ScreenClickListener(7, this));
        findViewById(R.id.draw_btn).setOnClickListener(new ViewClickDispatcher(9, this));
    }

    // Nothing on this screen runs long enough to show progress: MultiTaskCallback only turns it off.
    public final void showProgress(boolean show) {
    }

    /** A tapped row: the signature in a dialog whose "use" hands it back (DialogClickListener4 3). */
    @Override
    public void onShare(File file) {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.signature_choose_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogview = dialog.findViewById(R.id.sign_dialog_view);
        FrameLayout preview = dialog.findViewById(R.id.sign_preview);
        preview.addView(SignatureData.createSignatureView((int) getResources().getDimension(R.dimen.sign_menu_width),
                (int) getResources().getDimension(R.dimen.sign_button_height), file, this));
        dialog.findViewById(R.id.close_sign).setOnClickListener(new ActivityClickHandler(6, this));
        dialog.findViewById(R.id.use_sign).setOnClickListener(new DialogClickListener4(this, 3, file));
        dialog.show();
    }

    /** A row's delete button: the file and its row go. */
    @Override
    public void onDelete(File file) {
        if (file.delete()) {
            signatureAdapter.getValue().signatures.remove(file);
            // Every row is bound again: the click listeners keep the position they were bound at.
            signatureAdapter.getValue().notifyDataSetChanged();
        }
    }

    /** Read by the merged listeners (an R8 class-init marker); no meaning of its own. */
    public static int INIT_MARKER;
    public static int initMarker;

    /** Root layout of the screen's dialog; its close animation runs before the dialog is dismissed. */
    public LinearLayout dialogview;
    public Dialog dialog;
}
