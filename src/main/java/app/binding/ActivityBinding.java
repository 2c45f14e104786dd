/*
 * Gives typed access to the all-documents screen. inflate creates the view tree and hands it to
 * bind. bind looks up each required child by id and returns a binding only when all five are
 * found; otherwise it throws, naming the first one that is absent.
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
 * View binding of layout activity_all_document (AllDocumentActivity).
 */
public final class ActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** R.id.selected_file_text: the search field. */
  @NonNull
  public final EditText selectedFileText;

  /** R.id.clear_button: clears the search (ScreenClickListener kind 0). */
  @NonNull
  public final ImageView clearButton;

  /** R.id.empty_layout: shown when no document matches. */
  @NonNull
  public final LinearLayout emptyLayout;

  /** R.id.empty_message: the empty view's message. */
  @NonNull
  public final TextView emptyMessage;

  /** R.id.alldocrec: the documents (DocumentAdapter). */
  @NonNull
  public final RecyclerView alldocrec;

  /**
   * Private, so bind is the only way to build one, and every view passed in is already known to be
   * present.
   */
  private ActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText selectedFileText, @NonNull ImageView clearButton, @NonNull LinearLayout emptyLayout, @NonNull TextView emptyMessage, @NonNull RecyclerView alldocrec) {
    this.rootView = rootView;
    this.selectedFileText = selectedFileText;
    this.clearButton = clearButton;
    this.emptyLayout = emptyLayout;
    this.emptyMessage = emptyMessage;
    this.alldocrec = alldocrec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attaching is done by hand below. So
    // attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_all_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. When a view is absent, the break leaves id naming
    // that view for the message below.
    missingId: {
      id = R.id.selected_file_text;
      // findChildViewById searches rootView's children, not rootView itself.
      EditText selectedFileText = ViewBindings.findChildViewById(rootView, id);
      if (selectedFileText == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.alldocrec;
      RecyclerView alldocrec = ViewBindings.findChildViewById(rootView, id);
      if (alldocrec == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast fails if the layout's root is not a
      // LinearLayout.
      return new ActivityBinding((LinearLayout) rootView, selectedFileText, clearButton, emptyLayout, emptyMessage, alldocrec);
    }
    // getResourceName gives the full package:type/name form. For example, a missing clear button
    // yields a message ending in id/clear_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
