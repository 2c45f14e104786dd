package com.cc.imagetopdf.jpgtopdf.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cc.imagetopdf.jpgtopdf.esign.Signature.FreeHandActivity;
import com.cc.imagetopdf.jpgtopdf.esign.Signature.SignatureView;
import com.cc.imagetopdf.jpgtopdf.imagepicker.zoom.TedImageZoomActivity;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity;
import com.cc.imagetopdf.jpgtopdf.subscription.SubscriptionActivity_new;
import com.yalantis.ucrop.UCropActivity;

/**
 * One click listener for many screens. type selects the action, and target must be the matching
 * object or the cast throws ClassCastException.
 */
public final class ActivityClickListener2 implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ActivityClickListener2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        int typeInt = this.type;
        switch (typeInt) {
            case 0:
                FilePreviewActivity.handleClick((FilePreviewActivity) target, v);
                break;
            case 1:
                int bulkCodeInt200 = MainActivity.NO_FLAGS;
                MainActivity mainActivity = (MainActivity) this.target;
                checks.NullChecks.checkParameterNotNull(mainActivity, "this$0");
                updates.UpdatePrompt updatePrompt = mainActivity.appUpdateManager;
                // Does nothing when appUpdateManager is null.
                if (updatePrompt != null) {
                    updatePrompt.launch();
                    return;
                }
                return;
            case 2:
                RearangePagesActivity r = (RearangePagesActivity) this.target;
                int i = RearangePagesActivity.INIT_MARKER;
                checks.NullChecks.checkParameterNotNull(r, "this$0");
                r.startActivity(new Intent(r, SubscriptionActivity_new.class));
                return;
            case 3:
                SaveSplitFileActivity saveSplitFileActivity = (SaveSplitFileActivity) this.target;
                int i2 = SaveSplitFileActivity.INIT_MARKER;
                checks.NullChecks.checkParameterNotNull(saveSplitFileActivity, "this$0");
                saveSplitFileActivity.handleSaveClick();
                return;
            case 4:
                SelectPagesActivity selectPagesActivity = (SelectPagesActivity) this.target;
                int i3 = SelectPagesActivity.INIT_MARKER;
                checks.NullChecks.checkParameterNotNull(selectPagesActivity, "this$0");
                selectPagesActivity.startActivity(new Intent(selectPagesActivity, SubscriptionActivity_new.class));
                return;
            case 5:
                Dialog dialog = (Dialog) this.target;
                int i4 = SplitPdfActivity.INIT_MARKER;
                checks.NullChecks.checkParameterNotNull(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 6:
                int renameFileInt = FreeHandActivity.INIT_MARKER;
                FreeHandActivity freeHandActivity = (FreeHandActivity) this.target;
                checks.NullChecks.checkParameterNotNull(freeHandActivity, "this$0");
                // signatureView is read and null-checked twice. clear() runs before
                // setEditable(true), so the pad becomes empty and editable.
                SignatureView signatureView = freeHandActivity.signatureView;
                checks.NullChecks.checkNotNull(signatureView);
                signatureView.clear();
                SignatureView signatureView2 = freeHandActivity.signatureView;
                checks.NullChecks.checkNotNull(signatureView2);
                signatureView2.setEditable(true);
                return;
            case 7:
                fragments.ToolsFragment toolsFragment = (fragments.ToolsFragment) this.target;
                int i6 = fragments.ToolsFragment.INIT_MARKER;
                checks.NullChecks.checkParameterNotNull(toolsFragment, "this$0");
                toolsFragment.logEvent(toolsFragment.P(), "M_tols_lockpdf");
                // The global toolMode is set to "lock" before the document list opens.
                app.shared.AppState.toolMode = "lock";
                Intent intent = new Intent(toolsFragment.P(), AllDocumentActivity.class);
                toolsFragment.U(intent);
                return;
            case 8:
                app.allfiles.SettingsFragment settingsFragment = (app.allfiles.SettingsFragment) this.target;
                int i7 = app.allfiles.SettingsFragment.INIT_MARKER;
                checks.NullChecks.checkParameterNotNull(settingsFragment, "this$0");
                settingsFragment.logConnectionEvent(settingsFragment.P(), "M_stng_prvcyplcy");
                settingsFragment.U(new Intent(settingsFragment.P(), PrivacyPolicyActivity.class));
                return;
            case 9:
                TedImageZoomActivity.BackCallback callback = (TedImageZoomActivity.BackCallback) this.target;
                int i8 = TedImageZoomActivity.INIT_MARKER;
                checks.NullChecks.checkParameterNotNull(callback, "$callback");
                callback.handleOnBackPressed();
                return;
            case 10:
                SubscriptionActivity subscriptionActivity = (SubscriptionActivity) this.target;
                int i9 = SubscriptionActivity.INIT_MARKER;
                checks.NullChecks.checkParameterNotNull(subscriptionActivity, "this$0");
                subscriptionActivity.getOnBackPressedDispatcher().b();
                return;
            case 11:
                int btnBackInt = SubscriptionActivity_new.INIT_MARKER;
                SubscriptionActivity_new sub = (SubscriptionActivity_new) this.target;
                checks.NullChecks.checkParameterNotNull(sub, "this$0");
                // Plan selection is reset before the clicked view is marked selected and plan 1 is
                // chosen.
                sub.updatePlanSelection();
                checks.NullChecks.checkExpressionNotNull(v, "it");
                sub.setSelectedView(v);
                viewmodels.SubscriptionViewModel viewModel = sub.subscriptionViewModel;
                if (viewModel != null) {
                    viewModel.selectPlan(1);
                    break;
                } else {
                    checks.NullChecks.throwUninitialized("subscriptionViewModel");
                    // The throw keeps this case from falling through into default.
                    throw null;
                }
            default:
                // Any type above 11 is handled by UCropActivity.
                UCropActivity.r((UCropActivity) this.target, v);
                break;
        }
    }
}
