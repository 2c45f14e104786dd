/*
 * Binds the activity_main layout to typed fields. inflate builds the view tree, and bind looks up
 * each of the ten required children by id, then hands them with the root to the private
 * constructor. The root is cast to RelativeLayout, so a layout with another root type throws
 * ClassCastException. The first child not found ends the search, and bind throws
 * NullPointerException naming that child's resource, so no binding is ever made with a missing
 * view.
 */
package com.cc.imagetopdf.jpgtopdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cc.imagetopdf.jpgtopdf.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of layout activity_main (the home shell of MainActivity).
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated layout's root, the view that getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout container1;

  @NonNull
  public final FrameLayout container2;

  @NonNull
  public final FrameLayout container3;

  @NonNull
  public final ImageView floatingIv;

  @NonNull
  public final TextView importImagesShowCase;

  @NonNull
  public final TextView loadingtextslide;

  @NonNull
  public final TextView plus;

  /**
   * Private, so bind is the only way to build one, and each field comes from a view that was
   * found.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout banner,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout container,
      @NonNull FrameLayout container1, @NonNull FrameLayout container2,
      @NonNull FrameLayout container3, @NonNull ImageView floatingIv,
      @NonNull TextView importImagesShowCase, @NonNull TextView loadingtextslide,
      @NonNull TextView plus) {
    this.rootView = rootView;
    this.banner = banner;
    this.bottomNavigationView = bottomNavigationView;
    this.container = container;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.floatingIv = floatingIv;
    this.importImagesShowCase = importImagesShowCase;
    this.loadingtextslide = loadingtextslide;
    this.plus = plus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is attached to nothing, and the layout's root layout
    // parameters have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in this call; when the root is added by hand after inflation, the
    // view passed to bind is the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the view just missed. The lookups run
    // in a fixed order and stop at the first miss. For example, if floatingIv is absent, the six
    // views before it are found and the message names floatingIv's resource.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container1;
      FrameLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      FrameLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container3;
      FrameLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.floatingIv;
      ImageView floatingIv = ViewBindings.findChildViewById(rootView, id);
      if (floatingIv == null) {
        break missingId;
      }

      id = R.id.importImagesShowCase;
      TextView importImagesShowCase = ViewBindings.findChildViewById(rootView, id);
      if (importImagesShowCase == null) {
        break missingId;
      }

      id = R.id.loadingtextslide;
      TextView loadingtextslide = ViewBindings.findChildViewById(rootView, id);
      if (loadingtextslide == null) {
        break missingId;
      }

      id = R.id.plus;
      TextView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, banner, bottomNavigationView,
          container, container1, container2, container3, floatingIv, importImagesShowCase,
          loadingtextslide, plus);
    }
    // getResourceName gives the full package:type/entry name of the missing id, which makes the
    // message readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
