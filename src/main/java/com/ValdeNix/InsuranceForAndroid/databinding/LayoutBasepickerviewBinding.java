/*
 * Binds the picker base layout, whose root FrameLayout holds one child FrameLayout that is found
 * by id. Because bind needs only that single lookup, it throws as soon as the child is missing
 * instead of leaving a labeled block. The root is stored twice, as both rootView and
 * outmostContainer.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class LayoutBasepickerviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Refers to the same object as rootView, so changes made through either field act on one view.
   */
  @NonNull
  public final FrameLayout outmostContainer;

  public LayoutBasepickerviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout outmostContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.outmostContainer = outmostContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBasepickerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_basepickerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBasepickerviewBinding bind(@NonNull View rootView) {
    // The child lookup searches only beneath the root and never matches the root itself, which is
    // why the outer container comes from a cast below instead.
    int id = R.id.content_container;
    FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
    if (contentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root view itself is the outmost container.
    FrameLayout outmostContainer = (FrameLayout) rootView;

    // The same reference fills both the rootView and the outmostContainer slots of the
    // constructor; a root that is not a FrameLayout has already failed the cast with
    // ClassCastException.
    return new LayoutBasepickerviewBinding(outmostContainer, contentContainer,
        outmostContainer);
  }
}
