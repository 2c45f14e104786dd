/*
 * View binding for the merge-file screen. inflate builds the layout, and bind finds its five
 * required children by id, creating the binding only when all of them exist. A missing child ends
 * the lookup at once and is reported by its resource name in a NullPointerException.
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
 * View binding of layout activity_merge_file (MergeFileActivity).
 */
public final class MergeFileBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to LinearLayout, so a layout with another root type fails
   * with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /** R.id.input_text: the search field. */
  @NonNull
  public final EditText inputText;

  /** R.id.clear_button: clears the search (ActivityClickHandler kind 2). */
  @NonNull
  public final ImageView clearButton;

  /** R.id.empty_view: shown when no document matches. */
  @NonNull
  public final LinearLayout emptyView;

  /** R.id.empty_text: the empty view's message. */
  @NonNull
  public final TextView emptyText;

  /** R.id.merge_doc_rec: the documents (MergeFileAdapter). */
  @NonNull
  public final RecyclerView mergeDocRec;

  /**
   * Private, so bind is the only way to build one, and every field is non-null afterwards.
   */
  private MergeFileBinding(@NonNull LinearLayout rootView, @NonNull EditText inputText, @NonNull ImageView clearButton, @NonNull LinearLayout emptyView, @NonNull TextView emptyText, @NonNull RecyclerView mergeDocRec) {
    this.rootView = rootView;
    this.inputText = inputText;
    this.clearButton = clearButton;
    this.emptyView = emptyView;
    this.emptyText = emptyText;
    this.mergeDocRec = mergeDocRec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand below, so bind gets the layout's own
    // root rather than the parent. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_merge_file, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeFileBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: the first failed lookup jumps past it with id naming the missing view, and
    // later views are not checked.
    missingId: {
      id = R.id.input_text;
      EditText inputText = ViewBindings.findChildViewById(rootView, id);
      if (inputText == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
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

      id = R.id.merge_doc_rec;
      RecyclerView mergeDocRec = ViewBindings.findChildViewById(rootView, id);
      if (mergeDocRec == null) {
        break missingId;
      }

      // Reached only when all five lookups found their view.
      return new MergeFileBinding((LinearLayout) rootView, inputText, clearButton, emptyView, emptyText, mergeDocRec);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing
    // merge_doc_rec gives a message ending in id/merge_doc_rec.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
