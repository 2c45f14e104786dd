/*
 * Handles clicks inside several dialogs and a password field, with kind picking the branch and the
 * four stored objects cast differently by each. Kind 0 hands off to ViewPdf; kind 1 deletes a
 * document's file, then removes it from three shared AppState file lists and from the document
 * view model; kind 2 toggles password visibility using a flag on FavoritesAdapter; any other kind
 * hides the keyboard and closes a dialog through an animation. The two typed constructors fix
 * kinds 3 and 2, while the general one accepts any kind, so its arguments must match what that
 * branch casts.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cc.imagetopdf.jpgtopdf.R;

import app.pdf.password.AllDocumentAdapter;
import app.pdf.password.FavoritesAdapter;
import app.pdf.password.FilePathMatcher3;
import app.pdf.password.FilePathMatcher4;
import app.pdf.password.FilePathMatcherAlt;
import app.pdf.password.FunctionPredicateA;
import app.pdf.password.LambdaPredicate;
import app.pdf.password.LambdaPredicateAlt;
import app.document.dao.DocumentInfo;
import kotlin.jvm.internal.Intrinsics;
import app.shared.AllFileModel;
import app.shared.AppState;
import app.ui.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int kind;
    /**
     * These four fields have no fixed meaning: payload, for instance, is a Dialog in kinds 0, 1
     * and the default branch but a Typeface in kind 2.
     */
    public final Object firstArg;
    public final View firstView;
    public final Object secondArg;
    public final Object payload;

    /**
     * General constructor; payload is typed Dialog here, so kind 2, whose payload is a Typeface,
     * has to use its dedicated constructor.
     */
    public DialogClickListener3(final View firstView, final Object firstArg, final Object secondArg, final Dialog payload, final int kind) {
        this.kind = kind;
        this.firstView = firstView;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.payload = payload;
    }

    public final void onClick(final View view) {
        final int kind = this.kind;
        final Object payload = this.payload;
        final Object secondArg = this.secondArg;
        final Object firstArg = this.firstArg;
        final View view2 = this.firstView;
        int inputType = 0;
        switch (kind) {
            // Kind 3 from the dedicated constructor lands here, as does any other kind not listed.
            default: {
                final InputMethodManager inputMethodManager = (InputMethodManager) firstArg;
                final EditText editText = (EditText)view2;
                final LinearLayout linearLayout = (LinearLayout)secondArg;
                final Dialog dialog = (Dialog)payload;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                // A null manager only skips hiding the keyboard; the dialog is still closed.
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                final boolean animationFlag = AppState.dialogAnimationFlag;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "dialogLayout");
                // Dismissal is handed to the animation helper together with a DialogDismissAction
                // wrapping the dialog.
                AppState.animateScaleOutAndRun((View)linearLayout, new DialogDismissAction(dialog));
                return;
            }
            case 2: {
                final FavoritesAdapter favoritesAdapter = (FavoritesAdapter)firstArg;
                final ImageView imageView = (ImageView)secondArg;
                final EditText editText2 = (EditText)view2;
                final Typeface typeface = (Typeface)payload;
                Intrinsics.checkNotNullParameter((Object)favoritesAdapter, "this$0");
                // Each click inverts the adapter's flag, so two clicks return the field and icon
                // to their starting state.
                favoritesAdapter.popupVisible ^= true;
                final int n = favoritesAdapter.popupVisible ? 1 : 0;
                // 145 shows the password as plain text, 129 hides it
                if (n != 0) {
                    imageView.setSelected(true);
                    inputType = 145;
                }
                else {
                    imageView.setSelected(false);
                    inputType = 129;
                }
                editText2.setInputType(inputType);
                // setInputType can switch a password field to a monospace typeface, so the passed
                // typeface is set again afterwards.
                editText2.setTypeface(typeface);
                // Changing the input type can move the cursor, so it goes back to the end, e.g.
                // position 8 for an eight-character password.
                editText2.setSelection(editText2.getText().length());
                return;
            }
            case 1: {
                final DocumentInfo documentInfo = (DocumentInfo)firstArg;
                final LinearLayout linearLayout2 = (LinearLayout)view2;
                final AllDocumentAdapter allDocumentAdapter = (AllDocumentAdapter)secondArg;
                final Dialog dialog2 = (Dialog)payload;
                Intrinsics.checkNotNullParameter(documentInfo, "$item");
                Intrinsics.checkNotNullParameter((Object)allDocumentAdapter, "this$0");
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                final boolean animationFlag = AppState.dialogAnimationFlag;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "dialoglay");
                // The dialog starts closing before the file is touched, so it goes away whatever
                // the delete outcome.
                AppState.animateScaleOutAndRun((View)linearLayout2, new DialogDismissAction(dialog2));
                // The document's path decides both the file to delete and which list entries and
                // database record are dropped.
                final File file = new File(documentInfo.path);
                if (file.exists()) {
                    // Shared lists and the database record change only when delete() returns true;
                    // a failed delete only shows a toast.
                    if (file.delete()) {
                        // older APIs: drop matching entries by hand
                        if (Build.VERSION.SDK_INT < 24) {
                            // Each list is walked with an explicit iterator so iterator.remove
                            // drops entries without a ConcurrentModificationException; every entry
                            // with an equal path goes, duplicates included.
                            final Iterator<AllFileModel> iterator = AppState.lockedFiles.iterator();
                            Intrinsics.checkNotNullExpressionValue((Object)iterator, "MyAppVariables.LockedFileList.iterator()");
                            while (iterator.hasNext()) {
                                final Object next = iterator.next();
                                Intrinsics.checkNotNullExpressionValue(next, "iterator1.next()");
                                if (Intrinsics.areEqual(((AllFileModel)next).path, file.getPath())) {
                                    iterator.remove();
                                }
                            }
                            final Iterator<AllFileModel> iterator2 = AppState.unlockedFiles.iterator();
                            Intrinsics.checkNotNullExpressionValue((Object)iterator2, "MyAppVariables.UnlockedFileList.iterator()");
                            while (iterator2.hasNext()) {
                                final Object next2 = iterator2.next();
                                Intrinsics.checkNotNullExpressionValue(next2, "iterator2.next()");
                                if (Intrinsics.areEqual(((AllFileModel)next2).path, file.getPath())) {
                                    iterator2.remove();
                                }
                            }
                            final Iterator<AllFileModel> iterator3 = AppState.allFiles.iterator();
                            Intrinsics.checkNotNullExpressionValue((Object)iterator3, "MyAppVariables.AllFileList.iterator()");
                            while (iterator3.hasNext()) {
                                final Object next3 = iterator3.next();
                                Intrinsics.checkNotNullExpressionValue(next3, "iterator3.next()");
                                if (Intrinsics.areEqual(((AllFileModel)next3).path, file.getPath())) {
                                    iterator3.remove();
                                }
                            }
                        }
                        // API 24+: drop matching entries with removeIf
                        if (Build.VERSION.SDK_INT > 23) {
                            // Exactly one of the two SDK branches runs, since every level is
                            // either below 24 or above 23.
                            final ArrayList<AllFileModel> lockedFiles = AppState.lockedFiles;
                            final FilePathMatcher3 filePathMatcher3 = new FilePathMatcher3(file);
                            lockedFiles.removeIf(new LambdaPredicate(filePathMatcher3, 0));
                            final ArrayList<AllFileModel> unlockedFiles = AppState.unlockedFiles;
                            final FilePathMatcher4 filePathMatcher4 = new FilePathMatcher4(file);
                            unlockedFiles.removeIf(new LambdaPredicateAlt(filePathMatcher4, 0));
                            final ArrayList<AllFileModel> allFiles = AppState.allFiles;
                            final FilePathMatcherAlt filePathMatcherAlt = new FilePathMatcherAlt(file);
                            allFiles.removeIf(new FunctionPredicateA(filePathMatcherAlt));
                        }
                        // The view model record goes by the same path after the lists, whichever
                        // SDK branch ran.
                        AppState.documentViewModel().deleteDocumentInfoByPath(documentInfo.path);
                    }
                    else {
                        final Context context = allDocumentAdapter.context;
                        ToastHelper.show(5, (Context)context, context.getString(R.string.file_could_not_deleted));
                    }
                }
                else {
                    // A missing file leaves lists and database untouched and only shows a toast
                    // through the adapter's context.
                    final Context context2 = allDocumentAdapter.context;
                    ToastHelper.show(5, (Context)context2, context2.getString(R.string.file_not_found));
                }
                return;
            }
            case 0: {
                final EditText editText3 = (EditText)view2;
                final InputMethodManager inputMethodManager2 = (InputMethodManager)firstArg;
                final ViewPdf viewPdf2 = (ViewPdf)secondArg;
                // Kind 0 delegates fully to ViewPdf's static handler, passing the keyboard
                // manager, field, dialog, activity and clicked view.
                ViewPdf.onDialogConfirmClick(inputMethodManager2, editText3, (Dialog)payload, viewPdf2, view);
                return;
            }
        }
    }

    /**
     * Fixes kind 3, which the switch handles in its default branch: hide the keyboard, then
     * animate the dialog away.
     */
    public DialogClickListener3(final InputMethodManager firstArg, final EditText firstView, final LinearLayout secondArg, final Dialog payload) {
        this.kind = 3;
        this.firstArg = firstArg;
        this.firstView = firstView;
        this.secondArg = secondArg;
        this.payload = payload;
    }

    /**
     * Fixes kind 2 for the password visibility toggle; the view is the EditText and payload the
     * Typeface to keep.
     */
    public DialogClickListener3(final FavoritesAdapter firstArg, final ImageView secondArg, final EditText firstView, final Typeface payload) {
        this.kind = 2;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.firstView = firstView;
        this.payload = payload;
    }
}
