/*
 * Refilters the fragment's documents after each edit of the search field. afterTextChanged first
 * sets the empty-state layout and message from whether the query matches anything. It then either
 * restores the full list or submits the filtered one, scrolling to the top whenever a list is
 * submitted.
 */
package app.allfiles;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AllFilesBinding;
import app.document.dao.DocumentInfo;
import app.pdf.password.AllDocumentAdapter;

import com.cc.imagetopdf.jpgtopdf.R;

import java.util.List;

public final class SearchTextWatcher implements TextWatcher {
    public final AllFilesFragment fragment;

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged( CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged( Editable s) {
        List<DocumentInfo> list = fragment.documents;
        // An empty query matches every title, so this branch with an empty query is reached only
        // when documents itself is empty.
        if (AllFilesFragment.filterModels(String.valueOf(s), list).size() == 0) {
            AllFilesBinding binding = fragment.binding;

            binding.emplistLay.setVisibility(View.VISIBLE);
            binding = fragment.binding;

            binding.alldocrec.setVisibility(View.GONE);
            binding = fragment.binding;

            binding.detailText.setText(fragment.getString(R.string.no_relevant_result_found));
            boolean isEmpty = s.length() == 0;

            // For an empty field the no-result message is replaced by the file-not-found one.
            if (isEmpty) {
                binding = fragment.binding;

                binding.detailText.setText(fragment.getString(R.string.file_not_found));
            }

        } else {
            AllFilesBinding binding = fragment.binding;
            binding.emplistLay.setVisibility(View.GONE);
            binding = fragment.binding;
            binding.alldocrec.setVisibility(View.VISIBLE);
            binding = fragment.binding;

            // Resets the message so a later no-match or empty state starts from a known text.
            binding.detailText.setText(fragment.getString(R.string.file_not_found));
        }

        String query = String.valueOf(s);
        boolean queryEmpty = query.length() == 0;

        // Clearing the query resubmits the full list, scrolls to the top and hides the clear
        // button.
        if (queryEmpty) {
            AllDocumentAdapter adapter = fragment.adapter;

            List documents = fragment.documents;
            adapter.submitList(documents);
            AllFilesBinding binding = fragment.binding;

            RecyclerView recyclerView = binding.alldocrec;
            fragment.addDivider(recyclerView);
            binding = fragment.binding;
            binding.clearSearch.setVisibility(View.GONE);
        } else {
            fragment.binding.clearSearch.setVisibility(View.VISIBLE);
            List documents = fragment.documents;
            // On no match the adapter keeps its previous list, and only the list view is hidden.
            if (AllFilesFragment.filterModels(String.valueOf(s), documents).size() == 0) {
                AllFilesBinding binding = fragment.binding;
                binding.emplistLay.setVisibility(View.VISIBLE);
                binding = fragment.binding;
                binding.alldocrec.setVisibility(View.GONE);
            } else {
                AllDocumentAdapter adapter = fragment.adapter;
                List allDocuments = fragment.documents;
                // The filtered list is computed again here rather than reused from the check
                // above.
                adapter.submitList(AllFilesFragment.filterModels(String.valueOf(s), allDocuments));
                AllFilesBinding binding = fragment.binding;

                RecyclerView recyclerView = binding.alldocrec;
                fragment.addDivider(recyclerView);
            }
        }

    }

    public SearchTextWatcher(AllFilesFragment fragment) {
        this.fragment = fragment;
    }
}
