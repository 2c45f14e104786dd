/*
 * Receives each emitted document list and stores a reversed copy in the fragment, submitting the
 * same list to the adapter. The search bar and the list are then shown or hidden depending on
 * whether any document exists.
 */
package app.allfiles;

import android.util.Log;
import android.view.View;

import app.binding.AllFilesBinding;
import app.document.dao.DocumentInfo;
import app.pdf.password.AllDocumentAdapter;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DocumentListCallback extends Lambda implements Function1 {
    public final AllFilesFragment fragment;

    public DocumentListCallback(AllFilesFragment fragment) {
        // Declares an arity of 1 for the Kotlin Lambda base.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        List documentlist = (List) o;

        // Newest first: rows are stored oldest first.
        List result = CollectionsKt.toMutableList((Collection) CollectionsKt.reversed((Iterable) documentlist));


        // documents and the adapter receive the same list instance; for example, input [A, B, C]
        // becomes [C, B, A] for both.
        fragment.documents = (List<DocumentInfo>) result;
        AllDocumentAdapter adapter = fragment.adapter;
        adapter.submitList(result);
        // With no documents, the search bar is hidden too, so a search cannot start until a
        // document arrives.
        if(fragment.documents.size()==0){
            AllFilesBinding binding = fragment.binding;

            binding.searchRel.setVisibility(View.GONE);
            fragment.binding.alldocrec.setVisibility(View.GONE);
            Log.d(
                    "Rowan34","RefreshRecyclerView: recyclerview gone"
            );
        }else {
            AllFilesBinding binding = fragment.binding;
            binding.searchRel.setVisibility(View.VISIBLE);
            fragment.binding.alldocrec.setVisibility(View.VISIBLE);
            Log.d(
                    "Rowan34","RefreshRecyclerView: recyclerview visible"
            );
        }

        return Unit.INSTANCE;
    }
}
