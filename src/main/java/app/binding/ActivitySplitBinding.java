/*
 * Binds the split screen's search field, clear button, empty view and list to typed fields.
 * inflate creates the tree, and bind fetches the five children in a fixed order, failing with the
 * first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cc.imagetopdf.jpgtopdf.R;

/**
 * View binding of layout activity_split (SplitActivity).
 */
public final class ActivitySplitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** R.id.selected_file_text: the search field. */
  @NonNull
  public final EditText selectedFileText;

  /** R.id.clear_search: clears the search (ScreenClickListener kind 5). */
  @NonNull
  public final ImageView clearSearch;

  /** R.id.empty_view: shown when no document matches. */
  @NonNull
  public final LinearLayout emptyView;

  /** R.id.empty_text: the empty view's message. */
  @NonNull
  public final TextView emptyText;

  /** R.id.splitdocrec: the documents (FileListAdapter). */
  @NonNull
  public final RecyclerView splitdocrec;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivitySplitBinding(@NonNull LinearLayout rootView, @NonNull EditText selectedFileText, @NonNull ImageView clearSearch, @NonNull LinearLayout emptyView, @NonNull TextView emptyText, @NonNull RecyclerView splitdocrec) {
    this.rootView = rootView;
    this.selectedFileText = selectedFileText;
    this.clearSearch = clearSearch;
    this.emptyView = emptyView;
    this.emptyText = emptyText;
    this.splitdocrec = splitdocrec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as the LinearLayout that bind cast it to.
    return rootView;
  }

  @NonNull
  public static ActivitySplitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent supplies layout parameters only. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_split, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplitBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup leaves this block with id set to the view that was not found.
    missingId: {
      id = R.id.selected_file_text;
      // ViewBindings.findChildViewById looks only among rootView's descendants.
      EditText selectedFileText = ViewBindings.findChildViewById(rootView, id);
      if (selectedFileText == null) {
        break missingId;
      }

      id = R.id.clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.splitdocrec;
      RecyclerView splitdocrec = ViewBindings.findChildViewById(rootView, id);
      if (splitdocrec == null) {
        break missingId;
      }

      // Returned only after all five lookups succeed; the root must be a LinearLayout for this
      // cast to pass.
      return new ActivitySplitBinding((LinearLayout) rootView, selectedFileText, clearSearch, emptyView, emptyText, splitdocrec);
    }
    // The message carries the full resource name. For example, a missing R.id.splitdocrec gives a
    // message ending in id/splitdocrec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
