/*
 * Filters the document list of an AllDocumentActivity as the user edits a search field, and
 * switches between the results list, an empty-state layout and a clear button. Only
 * afterTextChanged does any work. It filters a fresh copy of the activity's documents through
 * HomeFragment.filterDocuments, first to choose the empty-state message and which view is visible,
 * then again to decide what the adapter shows. The activity's binding and adapter must be assigned
 * before text changes arrive, or the null check on them throws
 * UninitializedPropertyAccessException.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.RecyclerView;

import app.allfiles.HomeFragment;
import app.binding.ActivityBinding;

import com.cc.imagetopdf.jpgtopdf.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AllDocumentSearchWatcher implements TextWatcher {
    /**
     * Activity whose documents, adapter and binding are read and changed on every edit; set once
     * by the constructor.
     */
    public final AllDocumentActivity activity;

    /**
     * Left empty; the filtering runs once per edit, in afterTextChanged.
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        AllDocumentActivity allDocumentActivity = this.activity;
        // The activity's list is copied before filtering, so filterDocuments never receives the
        // activity's own list; each later filtering pass makes its own copy the same way.
        List documents = CollectionsKt.toMutableList((java.util.Collection) allDocumentActivity.documents);
        int size = HomeFragment.filterDocuments(String.valueOf(editable), documents).size();
        // This first pass only decides the empty state. Zero matches shows the empty layout in
        // place of the list, and any match does the reverse.
        if (size == 0) {
            ActivityBinding activityBinding = allDocumentActivity.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so after either branch exactly one of the
            // list and the empty layout is shown.
            activityBinding.emptyLayout.setVisibility(0);
            ActivityBinding activityBinding2 = allDocumentActivity.binding;
            if (activityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding2.alldocrec.setVisibility(8);
            ActivityBinding activityBinding3 = allDocumentActivity.binding;
            if (activityBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String string = allDocumentActivity.getString(R.string.no_relevant_result_found);
            activityBinding3.emptyMessage.setText(string);
            // Throws if editable is null, before its length is read.
            Intrinsics.checkNotNull(editable);
            // With an empty query, the search-specific message set just above is replaced by the
            // file-not-found message.
            if (editable.length() == 0) {
                ActivityBinding activityBinding4 = allDocumentActivity.binding;
                if (activityBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding4.emptyMessage.setText(allDocumentActivity.getString(R.string.file_not_found));
            }
        } else {
            ActivityBinding activityBinding5 = allDocumentActivity.binding;
            if (activityBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding5.emptyLayout.setVisibility(8);
            ActivityBinding activityBinding6 = allDocumentActivity.binding;
            if (activityBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding6.alldocrec.setVisibility(0);
            ActivityBinding activityBinding7 = allDocumentActivity.binding;
            if (activityBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding7.emptyMessage.setText(allDocumentActivity.getString(R.string.file_not_found));
        }
        // Empty query: the adapter gets the full, unfiltered copy of documents and the clear
        // button hides. The return skips the second filtering pass.
        if (String.valueOf(editable).length() == 0) {
            androidx.recyclerview.widget.ListAdapter adapter = allDocumentActivity.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter.submitList(CollectionsKt.toMutableList((java.util.Collection) allDocumentActivity.documents));
            ActivityBinding activityBinding8 = allDocumentActivity.binding;
            if (activityBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = activityBinding8.alldocrec;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.alldocrec");
            allDocumentActivity.updateRecyclerView(recyclerView);
            ActivityBinding activityBinding9 = allDocumentActivity.binding;
            if (activityBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding9.clearButton.setVisibility(8);
            return;
        }
        ActivityBinding activityBinding10 = allDocumentActivity.binding;
        if (activityBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Any non-empty query shows the clear button, whether or not it matches anything.
        activityBinding10.clearButton.setVisibility(0);
        List documents2 = CollectionsKt.toMutableList((java.util.Collection) allDocumentActivity.documents);
        // Second pass on a fresh copy. With no match it only swaps visibility and returns, so the
        // adapter keeps whatever list it last received.
        if (HomeFragment.filterDocuments(String.valueOf(editable), documents2).size() == 0) {
            ActivityBinding activityBinding11 = allDocumentActivity.binding;
            if (activityBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding11.emptyLayout.setVisibility(0);
            ActivityBinding activityBinding12 = allDocumentActivity.binding;
            if (activityBinding12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityBinding12.alldocrec.setVisibility(8);
            return;
        }
        androidx.recyclerview.widget.ListAdapter adapter2 = allDocumentActivity.adapter;
        if (adapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        List documents3 = CollectionsKt.toMutableList((java.util.Collection) allDocumentActivity.documents);
        // A third filter pass supplies the list actually shown. For example, a query matching 2 of
        // 5 documents submits those 2, then the recycler view is refreshed.
        adapter2.submitList(HomeFragment.filterDocuments(String.valueOf(editable), documents3));
        ActivityBinding activityBinding13 = allDocumentActivity.binding;
        if (activityBinding13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView recyclerView2 = activityBinding13.alldocrec;
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.alldocrec");
        allDocumentActivity.updateRecyclerView(recyclerView2);
    }

    /**
     * Stores the activity; nothing on it is read until the first text change.
     */
    public AllDocumentSearchWatcher(AllDocumentActivity allDocumentActivity) {
        this.activity = allDocumentActivity;
    }
}
