/*
 * Wraps the activity_splash layout: the inflate overloads inflate it unattached, add it to the
 * parent only on request, and pass it to bind, which looks up the title and progress TextViews and
 * either returns the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.cc.imagetopdf.jpgtopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.imagetopdf.jpgtopdf.R;

/**
 * View binding of layout activity_splash. SplashActivity looks the two views up itself and builds
 * the binding with the public constructor.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /** R.id.settingup_tv */
  @NonNull
  public final TextView tituloTv;

  /** R.id.waittv */
  @NonNull
  public final TextView progressTv;

  public ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView tituloTv,
      @NonNull TextView progressTv) {
    this.rootView = rootView;
    this.tituloTv = tituloTv;
    this.progressTv = progressTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's layout params without adding it;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settingup_tv;
      TextView tituloTv = ViewBindings.findChildViewById(rootView, id);
      if (tituloTv == null) {
        break missingId;
      }

      // Looked up only after settingup_tv is found, so when both are missing the message names
      // settingup_tv.
      id = R.id.waittv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivitySplashBinding((RelativeLayout) rootView, tituloTv, progressTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
