/*
 * Keeps the document list in step with a search field: after each edit it filters the fragment's
 * documents by the typed text, switches between the empty, results and loading panels, shows or
 * hides the clear button, and submits either the full or the filtered list to the fragment's
 * adapter before scrolling to the top. The watcher keeps no state of its own. It reads and writes
 * the fragment's binding, documents, documentAdapter and gridLayoutManager, so those must be set
 * before the field receives text. A missing binding, adapter or layout manager surfaces as an
 * UninitializedPropertyAccessException naming that property.
 */
package app.allfiles;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import app.binding.FileListFragmentBinding;

import com.cc.imagetopdf.jpgtopdf.R;
import com.cc.imagetopdf.jpgtopdf.utils.SmoothGridLayoutManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only afterTextChanged does any work, so each pass sees the whole, already edited text rather
 * than the changed range.
 */
public final class SearchWatcher implements TextWatcher {
    /**
     * The source of every piece of state the watcher touches; the reference is held for the
     * watcher's whole lifetime.
     */
    public final HomeFragment fragment;

    public SearchWatcher(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean queryEmpty;
        // This first pass only sets up the panels. filterDocuments runs again further down, so a
        // non-empty query with matches is filtered three times per edit.
        if (HomeFragment.filterDocuments(String.valueOf(editable), fragment.documents).size() == 0) {
            FileListFragmentBinding binding = fragment.binding;
            boolean textEmpty = false;
            // Every read of fragment.binding is null-checked and throws
            // UninitializedPropertyAccessException naming binding; the trailing throw null is
            // never reached because that helper always throws.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.emptyLayout.setVisibility(View.VISIBLE);
            FileListFragmentBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.resultsLayout.setVisibility(View.GONE);
            FileListFragmentBinding binding3 = fragment.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding3.loadingView.setVisibility(View.GONE);
            FileListFragmentBinding binding4 = fragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // This is the default message for a query that matches nothing; it is overwritten just
            // below when the text is empty.
            String relevantResult = fragment.getString(R.string.no_relevant_result_found);
            binding4.emptyText.setText(relevantResult);
            // A null Editable throws NullPointerException here, while String.valueOf above would
            // have turned it into the text "null" and filtered by that.
            Intrinsics.checkNotNull(editable);
            // With empty text and still no matches, the message switches to file_not_found instead
            // of the no-relevant-result text.
            if (editable.length() == 0) {
                textEmpty = true;
            }
            if (textEmpty) {
                FileListFragmentBinding binding5 = fragment.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String fileNotFound = fragment.getString(R.string.file_not_found);
                binding5.emptyText.setText(fileNotFound);
            }
        } else {
            FileListFragmentBinding binding6 = fragment.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding6.loadingView.setVisibility(View.GONE);
            FileListFragmentBinding binding7 = fragment.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding7.emptyLayout.setVisibility(View.GONE);
            FileListFragmentBinding binding8 = fragment.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding8.resultsLayout.setVisibility(View.VISIBLE);
            FileListFragmentBinding binding9 = fragment.binding;
            if (binding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The results panel is showing, so this text is not visible; it only resets the empty
            // message while emptyLayout is hidden.
            String fileNotFound = fragment.getString(R.string.file_not_found);
            binding9.emptyText.setText(fileNotFound);
        }
        // The choice is made on the raw text: an empty field restores the full list, and anything
        // else filters it.
        if (String.valueOf(editable).length() == 0) {
            queryEmpty = true;
        } else {
            queryEmpty = false;
        }
        if (queryEmpty) {
            // For an empty query, this submits the unfiltered documents, scrolls to the first item
            // and hides the clear button, then returns so the filter branch below is skipped.
            ListAdapter adapter = fragment.documentAdapter;
            if (adapter != null) {
                adapter.submitList(fragment.documents);
                SmoothGridLayoutManager smoothGridLayoutManager = fragment.gridLayoutManager;
                if (smoothGridLayoutManager != null) {
                    FileListFragmentBinding binding = fragment.binding;
                    if (binding != null) {
                        // Scrolling to position 0 makes the restored list start at its first item
                        // rather than where the filtered list left off.
                        smoothGridLayoutManager.smoothScrollToPosition(binding.recyclerView, null, 0);
                        FileListFragmentBinding binding2 = fragment.binding;
                        if (binding2 != null) {
                            binding2.clearButton.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("smoothGridLayoutManager");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            return;
        }
        FileListFragmentBinding binding3 = fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Any non-empty text shows the clear button, even when nothing matches.
        binding3.clearButton.setVisibility(View.VISIBLE);
        // When nothing matches, only the panels are switched and the method returns; the adapter
        // keeps the list it was last given and no scroll happens.
        if (HomeFragment.filterDocuments(String.valueOf(editable), fragment.documents).size() == 0) {
            FileListFragmentBinding binding4 = fragment.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding4.emptyLayout.setVisibility(View.VISIBLE);
            FileListFragmentBinding binding5 = fragment.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding5.resultsLayout.setVisibility(View.GONE);
            return;
        }
        ListAdapter adapter2 = fragment.documentAdapter;
        if (adapter2 != null) {
            // Submits a freshly filtered list; ListAdapter diffs it against the current one off
            // the main thread before updating rows.
            adapter2.submitList(HomeFragment.filterDocuments(String.valueOf(editable), fragment.documents));
            SmoothGridLayoutManager smoothGridLayoutManager2 = fragment.gridLayoutManager;
            if (smoothGridLayoutManager2 != null) {
                FileListFragmentBinding binding7 = fragment.binding;
                if (binding7 != null) {
                    smoothGridLayoutManager2.smoothScrollToPosition(binding7.recyclerView, null, 0);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("smoothGridLayoutManager");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * Left empty because all updates happen in afterTextChanged, once the edit has been applied.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
