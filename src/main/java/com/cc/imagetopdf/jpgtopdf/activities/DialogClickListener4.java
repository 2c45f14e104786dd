/*
 * Handles clicks for several dialogs, with mode picking the action: confirming
 * FilePreviewActivity's input dialog, opening a delete confirmation for a HomeAdapter document,
 * animating that dialog closed, closing the signature dialog before handing a file on, loading a
 * PKCS#12 certificate with a typed password, and a MovieAdapter branch that only checks its
 * arguments. The delete dialog's cancel button is itself a DialogClickListener4 in mode 2, so one
 * class both builds and closes that dialog. target and payload are cast according to the mode, and
 * a wrong type throws ClassCastException.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.document.dao.DocumentInfo;
import app.pdf.password.DismissDialogCallback;
import app.pdf.password.HomeAdapter;
import app.shared.AppState;
import app.shared.MovieAdapter;
import signature.SignatureFileListener;
import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.esign.Signature.SignatureActivity;
import com.cc.imagetopdf.jpgtopdf.esign.digital_signer.DigitalSignatureActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

import java.io.File;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.Enumeration;

public final class DialogClickListener4 implements View.OnClickListener {
    public final int mode;
    public final Object payload;
    public final Object target;

    /**
     * Shorthand for the certificate password dialog; it always selects mode 4, with the password
     * field as payload.
     */
    public DialogClickListener4(EditText editText, DigitalSignatureActivity digitalSignatureActivity) {
        this.mode = 4;
        this.payload = editText;
        this.target = digitalSignatureActivity;
    }

    public DialogClickListener4(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String alias;
        int mode = this.mode;
        Object payload = this.payload;
        Object target = this.target;
        switch (mode) {
            case 0:
                FilePreviewActivity.onInputDialogConfirm((FilePreviewActivity) target, (EditText) payload, view);
                return;
            case 1: {
                HomeAdapter adapter = (HomeAdapter) target;
                DocumentInfo document = (DocumentInfo) payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(document, "$document");
                final Dialog dialog = new Dialog(adapter.context);
                dialog.setContentView(R.layout.dialog_delete);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A transparent window background lets only the inflated layout be drawn.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                Window attributesWindow = dialog.getWindow();
                WindowManager.LayoutParams attributes = attributesWindow != null ? attributesWindow.getAttributes() : null;
                if (attributes != null) {
                    // The dialog is sized to 85% of the screen width: on a 1080-pixel-wide screen
                    // the width becomes (int)(1080 * 0.85) = 918. If AppState.appContext is null,
                    // UninitializedPropertyAccessException is thrown before the dialog is shown.
                    Context context = AppState.appContext;
                    if (context != null) {
                        attributes.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85d);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        throw null;
                    }
                }
                if (attributesWindow != null) {
                    attributesWindow.setAttributes(attributes);
                }
                CardView deleteButton = (CardView) dialog.findViewById(R.id.deletepdf);
                CardView cancelButton = (CardView) dialog.findViewById(R.id.cancel);

                final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.del_lay_view);
                // Delete goes to DialogClickHandler with the document and adapter, while cancel
                // reuses this class in mode 2 with the same layout and dialog.
                deleteButton.setOnClickListener(new DialogClickHandler(linearLayout, dialog, document, adapter));
                cancelButton.setOnClickListener(new DialogClickListener4(linearLayout, 2, dialog));
                Window decorWindow = dialog.getWindow();
                if (decorWindow != null) {
                    View decorView = decorWindow.getDecorView();
                    if (decorView != null) {
                        // The enter animations are applied to the decor view just before the
                        // dialog is shown.
                        AppState.animateScaleIn(decorView);
                        AppState.animateFadeIn(decorView);
                    }
                }
                dialog.show();
                // The popup menu is closed once the dialog is up; if the adapter has no popup,
                // nothing is dismissed.
                PopupWindow popupWindow = adapter.popupWindow;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    return;
                }
                return;
            }
            case 2: {
                LinearLayout dialoglay = (LinearLayout) target;
                Dialog dialog = (Dialog) payload;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");

                boolean isActive = AppState.animationFlag;
                Intrinsics.checkNotNullExpressionValue(dialoglay, "dialoglay");
                // Dismissal is passed as the callback of the scale-out animation, so the dialog
                // closes only after the layout has shrunk.
                AppState.animateScaleOutAndRun(dialoglay, new DismissDialogCallback(dialog));
                return;
            }
            case 3: {
                SignatureActivity signatureActivity = (SignatureActivity) target;
                File file = (File) payload;
                int marker = SignatureActivity.initMarker;
                Intrinsics.checkNotNullParameter(signatureActivity, "this$0");
                Intrinsics.checkNotNullParameter(file, "$obj");

                boolean isActive = AppState.animationFlag;
                LinearLayout dialogview = signatureActivity.dialogview;
                if (dialogview != null) {
                    // The file is handed to SignatureFileListener, which runs after the dialog
                    // view's scale-out animation; if dialogview was never set,
                    // UninitializedPropertyAccessException is thrown instead.
                    AppState.animateScaleOutAndRun(dialogview, new SignatureFileListener(file, signatureActivity));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogview");
                    throw null;
                }
            }
            case 4: {
                EditText password = (EditText) payload;
                DigitalSignatureActivity activity = (DigitalSignatureActivity) target;
                int marker = DigitalSignatureActivity.initMarker;
                Intrinsics.checkNotNullParameter(password, "$password");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // An empty field shows a long toast and returns before any key store work, leaving
                // the dialog open.
                if (password.length() == 0) {
                    Toast.makeText(activity, "Password can't be blank", 1).show();
                    return;
                }
                activity.certificatePassword = password.getText().toString();
                // The BouncyCastle provider is registered before KeyStore.getInstance looks it up
                // by name, so the pkcs12 store comes from that provider.
                final Provider provider = new BouncyCastleProvider();
                Security.addProvider(provider);
                InputStream openInputStream = null;
                try {
                    ContentResolver contentResolver = activity.getContentResolver();
                    Uri certificateUri = activity.certificateUri;
                    // certificateUri must already be set; a null value throws inside the try and
                    // ends in the generic failure branch.
                    Intrinsics.checkNotNull(certificateUri);
                    openInputStream = contentResolver.openInputStream(certificateUri);
                    KeyStore keyStore = KeyStore.getInstance("pkcs12", provider.getName());
                    activity.keyStore = keyStore;
                    if (keyStore != null) {
                        String storedPassword = activity.certificatePassword;
                        Intrinsics.checkNotNull(storedPassword);
                        char[] charArray = storedPassword.toCharArray();
                        Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
                        // load reads the whole PKCS#12 stream and checks it against the password;
                        // a wrong password or a damaged file throws and jumps to the catch.
                        keyStore.load(openInputStream, charArray);
                    }
                    alias = null;
                    KeyStore loadedStore = activity.keyStore;
                    if (loadedStore != null) {
                        // Only the first alias is kept as certificateAlias. An empty store makes
                        // nextElement throw NoSuchElementException, which the catch handles as a
                        // generic failure.
                        Enumeration<String> aliases = loadedStore.aliases();
                        if (aliases != null) {
                            alias = aliases.nextElement();
                        }
                    }
                    activity.certificateAlias = alias;
                    Dialog passwordDialog = activity.passwordDialog;
                    Intrinsics.checkNotNull(passwordDialog);
                    passwordDialog.dismiss();
                    Toast.makeText(activity, "Digital certificate is added with Signature", 1).show();
                    return;
                } catch (Exception e) {
                    String message = String.valueOf(e.getMessage());
                    Intrinsics.checkNotNull(message);
                    // The match is case-sensitive on the exception text. A null message becomes
                    // the string "null", so it falls to the generic branch.
                    if (StringsKt.contains(message, "wrong password", false)) {
                        // On a wrong password the dialog stays open so the password can be typed
                        // again; other failures close it.
                        Toast.makeText(activity, "Password is incorrect or certificate is corrupted", 1).show();
                    } else {
                        Toast.makeText(activity, "Something went wrong while adding Digital certificate", 1).show();
                        Dialog passwordDialog = activity.passwordDialog;
                        // passwordDialog must be non-null here too, or the check throws out of the
                        // catch.
                        Intrinsics.checkNotNull(passwordDialog);
                        passwordDialog.dismiss();
                    }
                    e.printStackTrace();
                    return;
                } finally {
                    // The certificate stream is closed on every path out of the try, including the
                    // success return, and errors from close are swallowed.
                    if (openInputStream != null) {
                        try {
                            openInputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            default: {
                MovieAdapter movieAdapter = (MovieAdapter) target;
                String movieItem = (String) payload;
                int viewType = MovieAdapter.MovieViewHolder.viewType;
                Intrinsics.checkNotNullParameter(movieAdapter, "this$0");
                Intrinsics.checkNotNullParameter(movieItem, "$movieItem");
                return;
            }
        }
    }
}
