/*
 * Filters the merge screen's document list as the user types and switches between the list and an
 * empty-state view. On each edit, afterTextChanged runs the activity's filterDocuments on
 * documentList to pick which of the two views shows and which message it carries, then checks the
 * query again to hand the adapter either the full list or the filtered one. It reads the
 * activity's binding, adapter, recyclerView and documentList directly, so each must be set before
 * the first edit or Kotlin's uninitialized-property exception is thrown.
 */
package com.cc.imagetopdf.jpgtopdf.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.imagetopdf.jpgtopdf.R;

import app.binding.MergeFileBinding;
import app.document.dao.DocumentInfo;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MergeFileTextWatcher implements TextWatcher {
    /**
     * Keeps the activity itself rather than copies of its fields, so every edit sees the current
     * documentList, adapter and binding.
     */
    public final MergeFileActivity activity;

    public MergeFileTextWatcher(MergeFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        MergeFileActivity mergeFileActivity = this.activity;
        // Filtering always starts from the full list, not from what is on screen, so deleting
        // characters widens the result again.
        List<DocumentInfo> documents = mergeFileActivity.documentList;

        // filterDocuments can run up to three times per edit with the same query and list. This
        // first result only decides visibility and message text.
        boolean noResultFound = mergeFileActivity.filterDocuments(String.valueOf(editable), documents).size() == 0;

        // Example: the query "xyz" matching nothing shows the empty view with the
        // no-relevant-result message. An empty query matching nothing means the list itself is
        // empty, so that message is swapped for file_not_found below.
        if (noResultFound) {
            Log.d("BilalEditText", "afterTextChanged: aftertext changed");
            MergeFileBinding mergeFileBinding = mergeFileActivity.binding;
            if (mergeFileBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                mergeFileBinding.emptyView.setVisibility(View.VISIBLE);
            }
            MergeFileBinding mergeFileBinding2 = mergeFileActivity.binding;
            if (mergeFileBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                mergeFileBinding2.mergeDocRec.setVisibility(View.GONE);
            }
            MergeFileBinding mergeFileBinding3 = mergeFileActivity.binding;
            if (mergeFileBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String getfiletext = mergeFileActivity.getString(R.string.no_relevant_result_found);
            mergeFileBinding3.emptyText.setText(getfiletext);

            // A null Editable throws here, even though String.valueOf above turned it into the
            // text "null".
            Intrinsics.checkNotNull(editable);
            if (editable.length() == 0) {
                MergeFileBinding mergeFileBinding4 = mergeFileActivity.binding;
                if (mergeFileBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mergeFileBinding4.emptyText.setText(mergeFileActivity.getString(R.string.file_not_found));
            }
        } else {
            // With at least one match the list is shown and the empty text is put back to
            // file_not_found while its view is hidden.
            Log.d("BilalEditText", "afterTextChanged: aftertext changed else");
            MergeFileBinding mergeFileBinding5 = mergeFileActivity.binding;
            if (mergeFileBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                mergeFileBinding5.emptyView.setVisibility(View.GONE);
            }
            MergeFileBinding mergeFileBinding6 = mergeFileActivity.binding;
            if (mergeFileBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                mergeFileBinding6.mergeDocRec.setVisibility(View.VISIBLE);
            }
            MergeFileBinding mergeFileBinding7 = mergeFileActivity.binding;
            if (mergeFileBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            mergeFileBinding7.emptyText.setText(mergeFileActivity.getString(R.string.file_not_found));
        }

        // This second emptiness check picks what the adapter receives and is separate from the
        // visibility chosen above.
        boolean isEditableEmpty = String.valueOf(editable).length() == 0;

        if (isEditableEmpty) {
            ListAdapter adapter = mergeFileActivity.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // An empty query restores the whole documentList, whatever the earlier filter
            // returned.
            adapter.submitList(mergeFileActivity.documentList);
            MergeFileBinding mergeFileBinding8 = mergeFileActivity.binding;
            if (mergeFileBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView mergeDocRec = mergeFileBinding8.mergeDocRec;
            Intrinsics.checkNotNullExpressionValue(mergeDocRec, "binding.mergeDocRec");
            // This passes the binding's mergeDocRec, while the non-empty branch below sets its
            // layout manager on the activity's recyclerView field. The two are separate
            // references.
            mergeFileActivity.refreshList(mergeDocRec);
            MergeFileBinding mergeFileBinding9 = mergeFileActivity.binding;
            if (mergeFileBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                // The clear button shows only while the query has text.
                mergeFileBinding9.clearButton.setVisibility(View.GONE);
            }
        } else {
            MergeFileBinding mergeFileBinding10 = mergeFileActivity.binding;
            if (mergeFileBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                mergeFileBinding10.clearButton.setVisibility(View.VISIBLE);
            }

            // Orientation 1 is vertical and false means not reversed. A new manager is built and
            // set on every non-empty edit.
            RecyclerView.LayoutManager recManager = new LinearLayoutManager(mergeFileActivity, 1, false);
            RecyclerView recyclerView = mergeFileActivity.recyclerView;
            if (recyclerView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            recyclerView.setLayoutManager(recManager);
            List<DocumentInfo> documentList = mergeFileActivity.documentList;

            // Repeats the no-match test from the top with the same query. On no match the adapter
            // is left alone, so it keeps the list it last received while hidden.
            if (mergeFileActivity.filterDocuments(String.valueOf(editable), documentList).size() == 0) {
                Log.d("BilalEditText", "afterTextChanged: aftertext changed 3rd");
                MergeFileBinding mergeFileBinding11 = mergeFileActivity.binding;
                if (mergeFileBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    mergeFileBinding11.emptyView.setVisibility(View.VISIBLE);
                }
                MergeFileBinding mergeFileBinding12 = mergeFileActivity.binding;
                if (mergeFileBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    mergeFileBinding12.mergeDocRec.setVisibility(View.GONE);
                }

            } else {
                ListAdapter adapter = mergeFileActivity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The filter runs a third time here instead of reusing an earlier result.
                List<DocumentInfo> filesWithResult =
                        mergeFileActivity.filterDocuments(String.valueOf(editable), mergeFileActivity.documentList);

                // ListAdapter diffs the new list against the current one off the main thread
                // before updating rows.
                adapter.submitList(filesWithResult);
                MergeFileBinding mergeFileBinding13 = mergeFileActivity.binding;
                if (mergeFileBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView mergeDocRec = mergeFileBinding13.mergeDocRec;
                Intrinsics.checkNotNullExpressionValue(mergeDocRec, "binding.mergeDocRec");
                mergeFileActivity.refreshList(mergeDocRec);
            }
        }
    }

}
