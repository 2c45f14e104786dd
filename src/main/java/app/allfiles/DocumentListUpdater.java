/*
 * Reacts to each new list of documents from the observed query. It stores the list on the owning
 * HomeFragment and hands it to the fragment's adapter. It publishes copies of the whole list and
 * of its favorite entries into the shared AppState. It then switches the fragment between its
 * empty-state layout and its search and results layouts. LiveDataObserver wraps it, and
 * HomeFragment.onCreateView registers it only after setting both the binding and the adapter.
 */
package app.allfiles;

import android.util.Log;

import androidx.recyclerview.widget.ListAdapter;

import app.binding.FileListFragmentBinding;
import app.document.dao.DocumentInfo;
import app.shared.AppState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class DocumentListUpdater extends Lambda implements Function1 {
   /**
    * The fragment whose fields this function reads and writes; this instance holds it strongly.
    */
   public final HomeFragment fragment;

   public DocumentListUpdater(HomeFragment homeFragment) {
      // Declares the arity, one argument, as Lambda requires for a Function1.
      super(1);
      this.fragment = homeFragment;
   }

   @Override
   public final Object invoke(Object value) {
      // The value is the observed list; a null list fails the check on the next line with an
      // exception instead of clearing the screen.
      List documentlist = (List)value;
      Intrinsics.checkNotNullExpressionValue(documentlist, "documentlist");
      HomeFragment homeFragment = this.fragment;
      // The list is stored before the adapter check below, so the fragment's documents are
      // replaced even when that check then throws.
      homeFragment.documents = documentlist;
      Log.d("JordanDataBaseInspection23", "HomeAdapter: FileLocked observer");
      int size = documentlist.size();
      Log.d("JordanDataBaseInspection23", "onCreateView: " + size);
      homeFragment = this.fragment;
      ListAdapter adapter = homeFragment.documentAdapter;
      if (adapter != null) {
         // The adapter gets the same list object the fragment keeps, not a copy.
         adapter.submitList((List)homeFragment.documents);
         // AppState gets its own mutable copy, so later edits to that copy leave the fragment's
         // list untouched.
         AppState.allDocuments = (ArrayList)CollectionsKt.toMutableList((Collection)this.fragment.documents);

         // Filtering keeps list order; for example three documents with only the second marked
         // favorite give a one-element list holding that second document.
         ArrayList protectedDocuments = new ArrayList();
         Iterator iterator = ((Iterable)this.fragment.documents).iterator();

         while(iterator.hasNext()) {
            Object element = iterator.next();
            DocumentInfo it = (DocumentInfo)element;
            if (it.isFavorite) {
               protectedDocuments.add(element);
            }
         }

         // AppState.favorites receives the documents with isFavorite set, taken from the list
         // just received.
         AppState.favoriteDocuments = (ArrayList)CollectionsKt.toMutableList((Collection)protectedDocuments);
         // An empty list shows the empty-state layout (VISIBLE is 0) and removes the search and
         // results layouts (GONE is 8) so they take no space.
         if (this.fragment.documents.size() == 0) {
            homeFragment = this.fragment;
            FileListFragmentBinding currentBinding = homeFragment.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            currentBinding.emptyLayout.setVisibility(0);
            currentBinding = homeFragment.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            currentBinding.searchLayout.setVisibility(8);
            currentBinding = homeFragment.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            currentBinding.resultsLayout.setVisibility(8);
            String message = "RefreshRecyclerView: recyclerview gone";
            Log.d("Jordan34", message);
         } else {
            // Any entries at all give the reverse: the empty layout is gone and the search and
            // results layouts are shown, so a list going from one document to zero and back flips
            // the screen each time.
            homeFragment = this.fragment;
            FileListFragmentBinding currentBinding = homeFragment.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            currentBinding.emptyLayout.setVisibility(8);
            currentBinding = homeFragment.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            currentBinding.searchLayout.setVisibility(0);
            currentBinding = homeFragment.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            currentBinding.resultsLayout.setVisibility(0);
            String message = "RefreshRecyclerView: recyclerview visible";
            Log.d("Jordan34", message);
         }

         return Unit.INSTANCE;
      } else {
         // Reached only when no adapter has been created yet; the fragment's documents are already
         // replaced here, but AppState and the layouts are left as they were.
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
   }
}
