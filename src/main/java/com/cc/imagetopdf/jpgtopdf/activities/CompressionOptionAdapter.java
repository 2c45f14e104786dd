/*
 * Spinner adapter that renders each compression option string as a title and a smaller subtitle.
 * It highlights the option whose index equals the activity's pendingIndex. The same getView builds
 * both the closed spinner and its dropdown rows. Each bind stores the row's views into the
 * activity's titleText, headerText and headerLayout fields. Those fields therefore refer to the
 * row bound most recently, and that row is what CompressionSpinnerListener writes to.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cc.imagetopdf.jpgtopdf.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class CompressionOptionAdapter extends ArrayAdapter<String> {
    /**
     * Activity whose view fields and pendingIndex this adapter reads and overwrites.
     */
    public final SwapImageActivity this$0;

    public CompressionOptionAdapter(SwapImageActivity swapImageActivity, List<String> list) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default view.
        super(swapImageActivity, 0, list);
        this.this$0 = swapImageActivity;
    }

    @Override
    public final View getDropDownView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Dropdown rows reuse the same binding, so they also get the split text and the selection
        // highlight.
        return getView(i, view, viewGroup);
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");

        // A recycled row is reused as it is; only a null convertView inflates a new spinner_item.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item, viewGroup, false);
        }

        View findViewById = view.findViewById(R.id.item_text1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.item_text1)");
        this.this$0.titleText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.item_text2);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.item_text2)");
        this.this$0.headerText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.spinner_select);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.spinner_select)");
        this.this$0.headerLayout = (LinearLayout) findViewById3;

        String item = getItem(i);
        // Items take the form title/subtitle: "Low/Best quality" splits into "Low" and "Best
        // quality". A limit of 0 means no limit, so "a/b/c" gives three parts.
        List list = item != null ? StringsKt.split(item, new String[]{"/"}, false, 0) : null;
        // Only an exact two-part split is rendered. A null item, an item without a slash, or one
        // with several slashes keeps the texts and visibility the inflated or recycled view
        // already had.
        if (list != null && list.size() == 2) {
            String str = (String) list.get(0);
            String str2 = (String) list.get(1);

            TextView textView = this.this$0.titleText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressText");
                throw null;
            }
            textView.setText(str);

            TextView textView2 = this.this$0.titleText;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressText");
                throw null;
            }
            // Normal colors are set on every bind, so a recycled row that was highlighted before
            // loses its blue ahead of the selection check.
            textView2.setTextColor(ContextCompat.getColor(this.this$0, R.color.textcolor));

            TextView textView3 = this.this$0.titleText;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressText");
                throw null;
            }
            // setTextSize with a float uses scaled pixels, so the title is 15sp and the subtitle
            // below is 10sp.
            textView3.setTextSize(15.0f);

            View view2 = this.this$0.headerText;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressSmallText");
                throw null;
            }
            ((TextView) view2).setText(str2);

            View view3 = this.this$0.headerText;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressSmallText");
                throw null;
            }
            ((TextView) view3).setTextColor(ContextCompat.getColor(this.this$0, R.color.textcolor));

            View view4 = this.this$0.headerText;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressSmallText");
                throw null;
            }
            ((TextView) view4).setTextSize(10.0f);

            // CompressionSpinnerListener sets pendingIndex on selection, so the chosen row shows
            // its marker layout and blue texts.
            if (i == this.this$0.pendingIndex) {
                View view5 = this.this$0.headerLayout;
                if (view5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("compressedSelection");
                    throw null;
                }
                view5.setVisibility(0);

                View view6 = this.this$0.headerText;
                if (view6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("compressSmallText");
                    throw null;
                }
                ((TextView) view6).setTextColor(ContextCompat.getColor(this.this$0, R.color.BaseBlue));

                TextView textView4 = this.this$0.titleText;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("compressText");
                    throw null;
                }
                textView4.setTextColor(ContextCompat.getColor(this.this$0, R.color.BaseBlue));
            } else {
                View view7 = this.this$0.headerLayout;
                if (view7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("compressedSelection");
                    throw null;
                }
                // Value 4 is View.INVISIBLE, which hides the marker but keeps its space, so
                // selected and unselected rows lay out alike.
                view7.setVisibility(4);
            }
        }

        return view;
    }
}
