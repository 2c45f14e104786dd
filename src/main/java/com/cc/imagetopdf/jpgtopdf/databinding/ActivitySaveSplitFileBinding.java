/*
 * Wraps the activity_save_split_file layout for its activity: either inflate overload inflates it
 * without letting the inflater attach it, adds it to the parent only when asked, then hands it to
 * bind, which finds the single required TextView and returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.cc.imagetopdf.jpgtopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.imagetopdf.jpgtopdf.R;

/**
 * View binding of layout activity_save_split_file (SaveSplitFileActivity).
 */
public final class ActivitySaveSplitFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** R.id.file_name_text: name of the split result the screen shows. */
  @NonNull
  public final TextView fileNameText;

  private ActivitySaveSplitFileBinding(@NonNull LinearLayout rootView, @NonNull TextView fileNameText) {
    this.rootView = rootView;
    this.fileNameText = fileNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveSplitFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveSplitFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent needs a non-null parent, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_save_split_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveSplitFileBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.file_name_text;
      TextView fileNameText = ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySaveSplitFileBinding((LinearLayout) rootView, fileNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
