/*
 * Filters SplitActivity's document list as the search text changes and switches between the list
 * and the empty view. afterTextChanged first uses one filter pass to pick which of the two views
 * is shown and which empty message is set. It then decides on the clear button and which list the
 * adapter gets. binding and adapter are read from the activity on each use, and each must be
 * initialized or UninitializedPropertyAccessException is thrown.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.ActivitySplitBinding;
import app.document.dao.DocumentInfo;
import com.cc.imagetopdf.jpgtopdf.R;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SplitSearchWatcher implements TextWatcher {
    /**
     * Owner of the binding, adapter, allDocuments and filterDocuments used on every change.
     */
    public final SplitActivity activity;

    public SplitSearchWatcher(SplitActivity splitActivity) {
        this.activity = splitActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ActivitySplitBinding binding;
        SplitActivity activity = this.activity;
        List<DocumentInfo> originalList = activity.allDocuments;
        // filterDocuments runs up to three times per change with the same text and list, and each
        // run feeds a separate decision.
        if ((activity.filterDocuments(String.valueOf(editable), originalList).size() == 0)) {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 0 is View.VISIBLE and 8 is View.GONE: with no matches the empty view is shown and
            // the list is removed from the layout.
            binding.emptyView.setVisibility(0);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.splitdocrec.setVisibility(8);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.emptyText.setText(activity.getString(R.string.no_relevant_result_found));
            // editable must be non-null here, or checkNotNull throws NullPointerException.
            Intrinsics.checkNotNull(editable);
            // For an empty query with no matches, the no-result message is replaced with
            // file_not_found.
            if ((editable.length() == 0)) {
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.emptyText.setText(activity.getString(R.string.file_not_found));
            }
        } else {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.emptyView.setVisibility(8);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.splitdocrec.setVisibility(0);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The message is reset to file_not_found even though the empty view is hidden.
            binding.emptyText.setText(activity.getString(R.string.file_not_found));
        }
        // String.valueOf turns a null editable into the text "null", which is not empty.
        if ((String.valueOf(editable).length() == 0)) {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // With no query the clear button is removed and the full allDocuments list is
            // submitted unfiltered.
            binding.clearSearch.setVisibility(8);
            ListAdapter listAdapter = activity.adapter;
            if (listAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            originalList = activity.allDocuments;
            listAdapter.submitList(originalList);
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = binding.splitdocrec;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.splitdocrec");
            // refreshRecyclerView is called after each submitList on the search list.
            activity.refreshRecyclerView(recyclerView);
            return;
        }
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.clearSearch.setVisibility(0);
        originalList = activity.allDocuments;
        // With a query and no matches the empty view is shown and the method returns without
        // submitting, so the adapter keeps its previous list while hidden. For example, typing a
        // term no document matches leaves the earlier results in the adapter.
        if ((activity.filterDocuments(String.valueOf(editable), originalList).size() == 0)) {
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.emptyView.setVisibility(0);
            binding = activity.binding;
            if (binding != null) {
                binding.splitdocrec.setVisibility(8);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        ListAdapter listAdapter = activity.adapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        originalList = activity.allDocuments;
        // Otherwise the filtered result is submitted and the list is refreshed.
        listAdapter.submitList(activity.filterDocuments(String.valueOf(editable), originalList));
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView = binding.splitdocrec;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.splitdocrec");
        activity.refreshRecyclerView(recyclerView);
    }

    /**
     * Not used: TextWatcher requires both callbacks, and all the work happens after the text has
     * changed.
     */
    @Override 
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override 
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
