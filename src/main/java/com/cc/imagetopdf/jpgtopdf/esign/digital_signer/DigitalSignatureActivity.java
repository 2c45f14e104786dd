package com.cc.imagetopdf.jpgtopdf.esign.digital_signer;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.activities.ActionClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.ActionClickListener2;
import com.cc.imagetopdf.jpgtopdf.activities.ActionClickListener3;
import com.cc.imagetopdf.jpgtopdf.activities.ActivityClickHandler;
import com.cc.imagetopdf.jpgtopdf.activities.ClearTextClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.DeferredActivityTask;
import com.cc.imagetopdf.jpgtopdf.activities.DialogClickHandler;
import com.cc.imagetopdf.jpgtopdf.activities.DialogClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.DialogClickListener4;
import com.cc.imagetopdf.jpgtopdf.activities.ScreenClickListener;
import com.cc.imagetopdf.jpgtopdf.activities.ViewClickDispatcher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;

import app.shared.AppState;
import document.Page;
import document.PdfDocumentData;
import editor.ElementEditor;
import editor.PageEditor;
import elements.PageElement;
import signature.SignatureData;

/**
 * The e-sign screen ("file_data" = the PDF's file URI, "file_name"): the PDF's pages one under the other. A signature
 * (SignatureActivity, request 43) or an image (request 45) is placed where the user then taps a page; a placed one is
 * tapped to delete it. An optional PKCS#12 certificate signs the document; save writes Documents/Image PDF/<name>.pdf
 * (SignFileCoroutine).
 */
public class DigitalSignatureActivity extends AppCompatActivity {
    /** Request code of the certificate picker. */
    private static final int PICK_CERTIFICATE = 46;

    /** The PDF being signed, with the elements placed on its pages. */
    public PdfDocumentData pdfData;
    /** The page editors, one a page, in the document's order. */
    public final ArrayList<PageEditor> pageEditors = new ArrayList<>();
    /** The PKCS#12 certificate the user added (DialogClickListener4), its first alias and its password. */
    public KeyStore keyStore;
    public String certificateAlias;
    public String certificatePassword;

    /** The signature or image chosen and not placed yet: the next tap on a page places it. */
    private PageElement pendingElement;
    private File pendingSignature;
    private View saveButton;
    private View progressView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_digital_signature);
        saveButton = findViewById(R.id.save_btn);
        progressView = findViewById(R.id.sign_progress);
        ((TextView) findViewById(R.id.file_name_text)).setText(getIntent().getStringExtra("file_name"));
        findViewById(R.id.back_ic).setOnClickListener(new ViewClickDispatcher(10, this));
        findViewById(R.id.add_signature).setOnClickListener(new ScreenClickListener(8, this));
        // One chooser: pick an image (ActionClickListener2 8, ActionClickListener3 7) or a signature (ActivityClickHandler 7).
        chooserDialog = dialog = new Dialog(this);
        chooserDialog.setContentView(R.layout.sign_image_chooser);
        chooserDialog.findViewById(R.id.pick_file).setOnClickListener(new ActionClickListener2(8, this));
        chooserDialog.findViewById(R.id.pick_gallery).setOnClickListener(new ActionClickListener3(7, this));
        chooserDialog.findViewById(R.id.draw_signature).setOnClickListener(new ActivityClickHandler(7, this));
        findViewById(R.id.add_image).setOnClickListener(view -> chooserDialog.show());
        findViewById(R.id.add_certificate).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/x-pkcs12");
            startActivityForResult(intent, PICK_CERTIFICATE);
        });
        saveButton.setOnClickListener(view -> showSaveDialog());
        // No element is placed yet (ActionClickListener 1 counts them down under "value").
        SharedPreferences preferences = getSharedPreferences("signature_elements", MODE_PRIVATE);
        preferences.edit().putInt("value", 0).apply();
        setSaveEnabled(false);
        pdfData = new PdfDocumentData(this, Uri.parse(getIntent().getStringExtra("file_data")));
        try {
            showPages(preferences);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.file_not_found, Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /** Draws every page as wide as the screen, each in a page editor that takes the elements placed on it. */
    private void showPages(SharedPreferences preferences) throws IOException {
        LinearLayout pagesView = findViewById(R.id.pages);
        int width = getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(pdfData.uri, "r");
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                PageEditor editor = new PageEditor();
                Bitmap bitmap;
                int height;
                try {
                    editor.scale = width / (float) page.getWidth();
                    height = Math.round(page.getHeight() * editor.scale);
                    // Every page is held at once, so all of them share a quarter of the heap: the
                    // pages of a long PDF are drawn at a lower resolution, shown stretched to width.
                    double sample = Math.min(1, Math.sqrt(Runtime.getRuntime().maxMemory() / 16.0 / renderer.getPageCount() / width / height));
                    bitmap = Bitmap.createBitmap(Math.max(1, (int) (width * sample)), Math.max(1, (int) (height * sample)), Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                } finally {
                    page.close();
                }
                editor.preferences = preferences;
                editor.signatureActivity = this;
                editor.page = new Page();
                FrameLayout pageView = new FrameLayout(this);
                ImageView pageImage = new ImageView(this);
                pageImage.setImageBitmap(bitmap);
                pageImage.setScaleType(ImageView.ScaleType.FIT_XY);
                pageView.addView(pageImage, new FrameLayout.LayoutParams(width, height));
                // With an element waiting, a tap on the page places it there.
                pageView.setOnTouchListener((view, event) -> {
                    if (pendingElement != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
                        place(editor, width, height, event.getX(), event.getY());
                    }
                    return pendingElement != null;
                });
                editor.pageView = pageView;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = Math.round(8 * getResources().getDisplayMetrics().density);
                pagesView.addView(pageView, params);
                pdfData.pages.add(editor.page);
                pageEditors.add(editor);
            }
        }
    }

    /** Places the waiting element centred on (x, y) of the page, 2/5 of its width wide, inside the page. */
    private void place(PageEditor editor, int pageWidth, int pageHeight, float x, float y) {
        PageElement element = pendingElement;
        pendingElement = null;
        int width = pageWidth * 2 / 5;
        int height = element.type == 2 ? width / 2 : width * element.bitmap.getHeight() / element.bitmap.getWidth();
        int left = Math.max(0, Math.min(Math.round(x - width / 2f), pageWidth - width));
        int top = Math.max(0, Math.min(Math.round(y - height / 2f), pageHeight - height));
        View view;
        if (element.type == 2) {
            view = SignatureData.createSignatureView(width, height, pendingSignature, this);
        } else {
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            image.setImageBitmap(element.bitmap);
            view = image;
        }
        // The element's place in PDF points from the page's top left, as SignFileCoroutine reads it.
        element.rect = new RectF(left / editor.scale, top / editor.scale, (left + width) / editor.scale, (top + height) / editor.scale);
        ElementEditor holder = new ElementEditor();
        holder.elementView = view;
        holder.pageEditor = editor;
        element.holder = holder;
        view.setTag(element);
        view.setOnClickListener(tapped -> showElementMenu(editor, holder));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = left;
        params.topMargin = top;
        editor.pageView.addView(view, params);
        editor.page.elements.add(element);
        editor.preferences.edit().putInt("value", editor.preferences.getInt("value", 0) + 1).apply();
        setSaveEnabled(true);
    }

    /** A placed element's menu: delete (ActionClickListener 1). */
    private void showElementMenu(PageEditor editor, ElementEditor holder) {
        TextView delete = new TextView(this);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        delete.setPadding(padding, padding, padding, padding);
        delete.setText(R.string.delete_label);
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(ContextCompat.getColor(this, R.color.delete_button));
        PopupWindow menu = new PopupWindow(delete, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ActionClickListener remove = new ActionClickListener(editor, 1, holder);
        delete.setOnClickListener(view -> {
            menu.dismiss();
            remove.onClick(view);
        });
        menu.showAsDropDown(holder.elementView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 43 && data.getStringExtra("SubmitFileName") != null) {
            pendingSignature = new File(data.getStringExtra("SubmitFileName"));
            pendingElement = new PageElement();
            pendingElement.type = 2;
        } else if (requestCode == 45 && data.getData() != null) {
            chooserDialog.dismiss();
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                bitmap = null;
            }
            if (bitmap == null) {
                Toast.makeText(this, R.string.file_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
            pendingElement = new PageElement();
            pendingElement.type = 1;
            pendingElement.bitmap = bitmap;
        } else if (requestCode == PICK_CERTIFICATE && data.getData() != null) {
            certificateUri = data.getData();
            passwordDialog = new Dialog(this);
            passwordDialog.setContentView(R.layout.certificate_password_dialog);
            EditText password = passwordDialog.findViewById(R.id.certificate_password);
            passwordDialog.findViewById(R.id.certificate_ok).setOnClickListener(new DialogClickListener4(password, this));
            passwordDialog.findViewById(R.id.certificate_cancel).setOnClickListener(view -> passwordDialog.dismiss());
            passwordDialog.show();
            return;
        } else {
            return;
        }
        Toast.makeText(this, R.string.tap_page_to_place, Toast.LENGTH_LONG).show();
    }

    /** The name dialog of save (file_create_dialog): cancel, clear, save (DialogClickHandler's e-sign kind). */
    private void showSaveDialog() {
        Dialog saveDialog = new Dialog(this);
        saveDialog.setContentView(R.layout.file_create_dialog);
        saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        saveDialog.setCancelable(false);
        WindowManager.LayoutParams attributes = saveDialog.getWindow().getAttributes();
        attributes.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        saveDialog.getWindow().setAttributes(attributes);
        EditText name = saveDialog.findViewById(R.id.filename_edt);
        LinearLayout layout = saveDialog.findViewById(R.id.rename_lay_view);
        name.setText(Editable.Factory.getInstance().newEditable("SignedPDF_" + System.currentTimeMillis() / 1000));
        AppState.restrictFileNameChars(name);
        name.requestFocus();
        name.postDelayed(new DeferredActivityTask(this, 1, name), 150L);
        saveDialog.findViewById(R.id.clear_name).setOnClickListener(new ClearTextClickListener(name, 1));
        saveDialog.findViewById(R.id.cancel_name).setOnClickListener(new DialogClickListener(layout, saveDialog, 3));
        saveDialog.findViewById(R.id.rename).setOnClickListener(new DialogClickHandler(name, this, layout, saveDialog));
        saveDialog.show();
    }

    /** Shows or hides the screen's progress indicator while the signed PDF is written (SignFileCoroutine). */
    public void showProgress(boolean show) {
        progressView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Dialog offering to pick a signature image or draw one (ActionClickListener2 8, ActivityClickHandler 7). */
    public Dialog chooserDialog;
    public Dialog dialog;
    /** Asks the certificate's password; closed once the certificate loads (DialogClickListener4 4). */
    public Dialog passwordDialog;
    /** The PKCS#12 file the user picked. */
    public Uri certificateUri;

    /** The save control: off until an element is placed, and again once the last one is deleted. */
    public void setSaveEnabled(boolean enabled) {
        saveButton.setEnabled(enabled);
        saveButton.setAlpha(enabled ? 1f : 0.4f);
    }

    /** Read by the merged listeners (an R8 class-init marker); no meaning of its own. */
    public static int initMarker;
}
