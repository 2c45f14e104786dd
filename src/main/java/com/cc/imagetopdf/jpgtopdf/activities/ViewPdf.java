package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cc.imagetopdf.jpgtopdf.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.shockwave.pdfium.PdfPasswordException;

import java.io.File;

import app.shared.AppState;
import app.shared.PdfScrollHandle;
import app.subscription.AppUtils;
import app.ui.ToastHelper;

/**
 * Shows the PDF whose path comes in the "filepdf" extra. A locked PDF asks for its password first.
 */
public class ViewPdf extends AppCompatActivity {
    public File file;
    public PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof FilePreviewActivity) {
            // The preview builds its own screen; it takes only the password prompt from here.
            return;
        }
        setContentView(R.layout.activity_view_pdf);
        file = new File(String.valueOf(getIntent().getStringExtra("filepdf")));
        ((TextView) findViewById(R.id.title_tv)).setText(file.getName());
        findViewById(R.id.back_ic_preview).setOnClickListener(new DispatchClickListener(7, this));
        pdfView = findViewById(R.id.pdfView);
        pdfView.fromFile(file).scrollHandle(new PdfScrollHandle(this)).onError(new MultiCallbackAdapter(this)).load();
        if (!AppUtils.isPremium()) {
            MultiTaskCallback consent = new MultiTaskCallback(0, this);
            UserMessagingPlatform.getConsentInformation(this).requestConsentInfoUpdate(this, new ConsentRequestParameters.Builder().build(), consent, consent);
        }
    }

    /** The back button. */
    public static void handleClick(ViewPdf activity, View view) {
        activity.finish();
    }

    /** The password dialog's cancel button: without the password there is nothing to show. */
    public static void onDialogButtonClick(InputMethodManager inputMethodManager, EditText editText, Dialog dialog, ViewPdf activity, View view) {
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        dialog.dismiss();
        activity.finish();
    }

    /** The password dialog's confirm button: opens the document with the password typed. */
    public static void onDialogConfirmClick(InputMethodManager inputMethodManager, EditText editText, Dialog dialog, ViewPdf activity, View view) {
        String password = editText.getText().toString();
        if (!AppState.isNotBlank(password)) {
            ToastHelper.show(5, activity, activity.getString(R.string.please_enter_password));
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        dialog.dismiss();
        activity.pdfView.fromFile(activity.file).password(password).scrollHandle(new PdfScrollHandle(activity))
                .onError(new MultiCallbackHandler(0, activity)).load();
    }

    // Called once the ads SDK has initialised; the screen waits for nothing.
    public static void onInitComplete() {
    }

    /** The first load failed: a locked document asks for its password, any other failure closes the screen. */
    public static void handleLoadError(ViewPdf activity, Throwable error) {
        if (error instanceof PdfPasswordException) {
            activity.askPassword();
        } else {
            ToastHelper.show(5, activity, activity.getString(R.string.file_not_found));
            activity.finish();
        }
    }

    /** The load with a password failed: the password was wrong, so it is asked again. */
    public static void showError(ViewPdf activity, Throwable error) {
        ToastHelper.show(5, activity, activity.getString(R.string.wrong_password));
        activity.askPassword();
    }

    /** The banner that onCreate loads once consent is gathered (MultiTaskCallback.onConsentInfoUpdateSuccess). */
    public static void loadBanner(ViewPdf activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        ((FrameLayout) activity.findViewById(R.id.banner)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void askPassword() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.delpass_dalog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().width = (int) (getResources().getDisplayMetrics().widthPixels * 0.85);
        EditText editText = dialog.findViewById(R.id.rename_edt);
        dialog.findViewById(R.id.clear_name).setVisibility(View.GONE);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        dialog.findViewById(R.id.cancel_rename).setOnClickListener(new DialogClickListener2(imm, editText, dialog, this));
        dialog.findViewById(R.id.rename).setOnClickListener(new DialogClickListener3(editText, imm, this, dialog, 0));
        dialog.show();
        editText.requestFocus();
        AppState.animateScaleIn((LinearLayout) dialog.findViewById(R.id.rename_lay_view));
    }

    /** Log tag of the screen (its consent-failure log, MultiTaskCallback). */
    public final String tag = "ViewPdf";
}
