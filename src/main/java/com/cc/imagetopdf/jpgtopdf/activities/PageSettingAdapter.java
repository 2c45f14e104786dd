/*
 * Adapts SwapImageActivity's page-setting list for a spinner, drawing each item written as "title
 * / subtitle" as a two-line row. Every getView call stores that row's title, subtitle and
 * selection views in the activity's pageSetting fields and then styles the row through those
 * fields, so afterwards the fields point at whichever row was bound last. The row whose position
 * equals the activity's lastIndex shows its selection marker and blue text; other two-part rows
 * hide the marker. Drop-down rows go through the same getView, so the closed spinner and its open
 * list look alike.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cc.imagetopdf.jpgtopdf.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class PageSettingAdapter extends ArrayAdapter<String> {


    /**
     * The activity both supplies lastIndex and receives the bound row views; apart from the item
     * list held by ArrayAdapter, this is the adapter's only state.
     */
    public final SwapImageActivity activity;

    public @NonNull View getDropDownView(int i, View view, @NonNull ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return getView(i, view, viewGroup);
    }

    public @NonNull View getView(int i, View view, @NonNull ViewGroup viewGroup) {
        List parts;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // A recycled row is reused as is; a new one is inflated against the parent for layout
        // parameters but not attached, since the spinner attaches the returned view itself.
        View inflate = view == null ? LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, viewGroup, false) : view;
        View findViewById = inflate.findViewById(R.id.item_text1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.item_text1)");
        TextView textView = (TextView) findViewById;
        SwapImageActivity activity = this.activity;
        // Overwrites the activity's field on every call, so any other reader of pageSettingText
        // sees only the most recently bound row.
        activity.pageSettingText = textView;
        View findViewById2 = inflate.findViewById(R.id.item_text2);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.item_text2)");
        activity.pageSettingSmallText = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.spinner_select);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.spinner_select)");
        activity.pageSettingSelection = (LinearLayout) findViewById3;
        String item = getItem(i);
        if (item != null) {
            // Splits on the exact " / " separator with no limit: "Title / Sub" gives two parts, "A
            // / B / C" gives three, and an item without the separator gives one.
            parts = StringsKt.split(item, new String[]{" / "}, false, 0);
        } else {
            parts = null;
        }
        // Items are "title / subtitle"; anything else is left as inflated.
        if (parts != null && parts.size() == 2) {

            String str = (String) parts.get(0);
            String str2 = (String) parts.get(1);
            TextView text = activity.pageSettingText;
            if (text == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                throw null;
            }
            text.setText(str);
            TextView text2 = activity.pageSettingText;
            if (text2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                throw null;
            }
            // Both texts are reset to the normal color before the selection test, so a recycled
            // row that was drawn selected loses its blue when bound to another position.
            text2.setTextColor(ContextCompat.getColor(activity, R.color.textcolor));
            TextView text3 = activity.pageSettingText;
            if (text3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                throw null;
            }

            text3.setTextSize(15.0f);
            TextView text5 = activity.pageSettingSmallText;
            if (text5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingSmallText");
                throw null;
            }
            text5.setText(str2);
            TextView text6 = activity.pageSettingSmallText;
            if (text6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingSmallText");
                throw null;
            }
            text6.setTextColor(ContextCompat.getColor(activity, R.color.textcolor));
            TextView text7 = activity.pageSettingSmallText;
            if (text7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pageSettingSmallText");
                throw null;
            }

            text7.setTextSize(10.0f);
            // Only the position equal to lastIndex is marked; when lastIndex is -1, as after the
            // conversion dialog is cancelled, no row is.
            if (i == activity.lastIndex) {
                LinearLayout linearLayout = activity.pageSettingSelection;
                if (linearLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSettingSelection");
                    throw null;
                }
                linearLayout.setVisibility(View.VISIBLE);
                TextView text8 = activity.pageSettingText;
                if (text8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSettingText");
                    throw null;
                }
                text8.setTextColor(ContextCompat.getColor(activity, R.color.BaseBlue));
                TextView text9 = activity.pageSettingSmallText;
                if (text9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSettingSmallText");
                    throw null;
                }
                text9.setTextColor(ContextCompat.getColor(activity, R.color.BaseBlue));
            } else {
                LinearLayout linearLayout2 = activity.pageSettingSelection;
                if (linearLayout2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pageSettingSelection");
                    throw null;
                }
                // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected
                // rows keep the same layout.
                linearLayout2.setVisibility(View.INVISIBLE);
            }
        }
        return inflate;
    }

    public PageSettingAdapter(SwapImageActivity activity, List<String> list) {
        // Resource 0 is passed because getView inflates spinner_item itself and never relies on
        // ArrayAdapter creating rows.
        super(activity, 0, list);
        this.activity = activity;
    }
}
