/*
 * Gives typed access to a web-content layout: a full-screen video container, a content area, a
 * PageStateView and a progress bar under a RelativeLayout root. The PageStateView type here is the
 * one from com.valdenix.baselibrary.views, not the one the other layouts in this package use.
 * inflate always ends in bind, which looks up the four views in a fixed order and throws with the
 * name of the first missing one.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;

public final class FragmentWebContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flVideoFullView;

  /**
   * Although the name begins with fl, this field is typed RelativeLayout, so the element with this
   * ID must be a RelativeLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flWebContent;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final ProgressBar progressbar;

  public FragmentWebContentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flVideoFullView, @NonNull RelativeLayout flWebContent,
      @NonNull PageStateView pageStateView, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.flVideoFullView = flVideoFullView;
    this.flWebContent = flWebContent;
    this.pageStateView = pageStateView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated view itself as the return value, so bind sees the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.fragment_web_content, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching. When one search returns null the break skips every
    // later lookup and goes straight to the throw, so only the first missing view is ever
    // reported.
    missingId: {
      id = R.id.flVideoFullView;
      FrameLayout flVideoFullView = ViewBindings.findChildViewById(rootView, id);
      if (flVideoFullView == null) {
        break missingId;
      }

      id = R.id.flWebContent;
      // The typed assignment checks the found view's class, so a view with this ID that is not a
      // RelativeLayout fails here with ClassCastException instead of returning null.
      RelativeLayout flWebContent = ViewBindings.findChildViewById(rootView, id);
      if (flWebContent == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentWebContentBinding((RelativeLayout) rootView, flVideoFullView, flWebContent,
          pageStateView, progressbar);
    }
    // Resolves id, which after the break names the failed lookup, into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
