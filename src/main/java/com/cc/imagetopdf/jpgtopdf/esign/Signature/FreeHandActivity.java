package com.cc.imagetopdf.jpgtopdf.esign.Signature;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickListener2;
import com.cc.imagetopdf.jpgtopdf.activities.DispatchClickListener;

import java.util.ArrayList;

import app.signature.ui.ColorAdapter;
import model.ColorItem;
import signer.ColorListener;

/**
 * The drawing pad: a signature drawn in the pen colour chosen below it. Clear empties the pad
 * (ActivityClickListener2 6); save writes it to filesDir/FreeHand and hands it back as "new_sign_uri"
 * (DispatchClickListener 8).
 */
public class FreeHandActivity extends AppCompatActivity implements ColorListener {
    /** The pen colours; ColorAdapter starts with the second one chosen. */
    private static final int[] PEN_COLORS = {0xFF1E88E5, 0xFF000000, 0xFFE53935, 0xFF43A047};

    /** The drawing pad (R.id.inkSignatureOverlayView). */
    public SignatureView signatureView;
    /** Read by the merged listeners (an R8 class-init marker); no meaning of its own. */
    public static int INIT_MARKER;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_hand);
        signatureView = findViewById(R.id.inkSignatureOverlayView);
        ArrayList<ColorItem> colors = new ArrayList<>();
        for (int color : PEN_COLORS) {
            colors.add(new ColorItem(color, ContextCompat.getColor(this, R.color.pen_selected_ring)));
        }
        ColorAdapter colorAdapter = new ColorAdapter(this, colors, this);
        RecyclerView colorList = findViewById(R.id.color_list);
        colorList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        colorList.setAdapter(colorAdapter);
        signatureView.setMStrokeColor(PEN_COLORS[colorAdapter.selectedColor]);
        findViewById(R.id.back_ic).setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        findViewById(R.id.clear_btn).setOnClickListener(new ActivityClickListener2(6, this));
        findViewById(R.id.save_btn).setOnClickListener(new DispatchClickListener(8, this));
    }

    @Override
    public void onColorSelected(int color) {
        signatureView.setMStrokeColor(color);
    }
}
