/*
 * Reacts to compression spinner selections by writing a label and a blue color into the activity's
 * titleText, hiding headerText, and storing a batchSize for the chosen position. It then records
 * the position in pendingIndex. It relies on CompressionOptionAdapter having bound a row first,
 * because only the adapter's getView sets those view fields. While they are still null, the Kotlin
 * checks throw UninitializedPropertyAccessException. The stored pendingIndex in turn decides which
 * row the adapter highlights.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.cc.imagetopdf.jpgtopdf.R;

import kotlin.jvm.internal.Intrinsics;

public final class CompressionSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SwapImageActivity this$0;

    public CompressionSpinnerListener(SwapImageActivity swapImageActivity) {
        this.this$0 = swapImageActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        Intrinsics.checkNotNullParameter(adapterView, "parent");

        // Positions map to labels and batchSize values: 0 is low with 100, 1 is max with 20, 2 is
        // medium with 30, and 3 is regular with 60. The checks are separate ifs, but at most one
        // can match a given i.
        if (i == 0) {
            TextView textView = this.this$0.titleText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressText");
                throw null;
            }
            textView.setText(this.this$0.getString(R.string.low_compression));
            TextView textView2 = this.this$0.titleText;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressText");
                throw null;
            }
            textView2.setTextColor(ContextCompat.getColor(this.this$0, R.color.BaseBlue));
            View view2 = this.this$0.headerText;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressSmallText");
                throw null;
            }
            // Value 8 is View.GONE, so the subtitle takes no space and the label stands alone.
            view2.setVisibility(8);
            // batchSize is written only for positions 0 to 3, so its value before the first such
            // selection comes from the activity.
            this.this$0.batchSize = 100;
        }

        if (i == 1) {
            TextView textView = this.this$0.titleText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressText");
                throw null;
            }
            textView.setText(this.this$0.getString(R.string.max_compression));
            TextView textView2 = this.this$0.titleText;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressText");
                throw null;
            }
            textView2.setTextColor(ContextCompat.getColor(this.this$0, R.color.BaseBlue));
            View view2 = this.this$0.headerText;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressSmallText");
                throw null;
            }
            view2.setVisibility(8);
            this.this$0.batchSize = 20;
        }

        if (i == 2) {
            TextView textView = this.this$0.titleText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressText");
                throw null;
            }
            textView.setText(this.this$0.getString(R.string.medium_compression));
            TextView textView2 = this.this$0.titleText;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressText");
                throw null;
            }
            textView2.setTextColor(ContextCompat.getColor(this.this$0, R.color.BaseBlue));
            View view2 = this.this$0.headerText;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressSmallText");
                throw null;
            }
            view2.setVisibility(8);
            this.this$0.batchSize = 30;
        }

        if (i == 3) {
            TextView textView = this.this$0.titleText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressText");
                throw null;
            }
            textView.setText(this.this$0.getString(R.string.regular_compression));
            TextView textView2 = this.this$0.titleText;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressText");
                throw null;
            }
            textView2.setTextColor(ContextCompat.getColor(this.this$0, R.color.BaseBlue));
            View view2 = this.this$0.headerText;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("compressSmallText");
                throw null;
            }
            view2.setVisibility(8);
            this.this$0.batchSize = 60;
        }

        // This is stored for every position, including those above 3 that change neither the label
        // nor batchSize. The adapter compares it with each row index to pick the highlighted row.
        this.this$0.pendingIndex = i;
    }

    /**
     * With no selection, the previous label, batchSize and pendingIndex stay in place.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
