/*
 * Binds the activity_custom_localization layout. inflate builds the view tree, and bind finds its
 * one required child, lang_code, then wraps that child together with the root, which it casts to
 * LinearLayout. If the child is missing, bind throws NullPointerException naming the resource, so
 * a layout that drops or renames the id fails when it is inflated, not later.
 */
package com.cc.imagetopdf.jpgtopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.imagetopdf.jpgtopdf.R;

/**
 * View binding of layout activity_custom_localization (CustomLocalization).
 */
public final class ActivityCustomLocalizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /** R.id.lang_code: the language code the user types. */
  @NonNull
  public final EditText langCode;

  private ActivityCustomLocalizationBinding(@NonNull LinearLayout rootView, @NonNull EditText langCode) {
    this.rootView = rootView;
    this.langCode = langCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomLocalizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomLocalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the view returned is the layout's
    // own root, not the parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_custom_localization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomLocalizationBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup fails, the break leaves id holding the id it searched for, and the code after
    // the block turns that into the resource name in the message.
    missingId: {
      id = R.id.lang_code;
      EditText langCode = ViewBindings.findChildViewById(rootView, id);
      if (langCode == null) {
        break missingId;
      }

      return new ActivityCustomLocalizationBinding((LinearLayout) rootView, langCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
