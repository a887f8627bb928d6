/*
 * Holds typed references to the views of the view_icon_view layout. Both inflate overloads build
 * the tree and hand its root to bind. bind resolves clRootLayout, recyclerView and topLine by id
 * and stops with a NullPointerException at the first one missing. rootView and rootLayout both
 * refer to the root FrameLayout.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewIconViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final View topLine;

  public ViewIconViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRootLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootLayout, @NonNull View topLine) {
    this.rootView = rootView;
    this.clRootLayout = clRootLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left detached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs on parent only when attachToParent is true, so a null parent is allowed only in
    // the false case.
    View root = inflater.inflate(R.layout.view_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one throw. Checks run in the order
    // written, so only the first absent view is reported even if several are gone.
    missingId: {
      id = R.id.clRootLayout;
      ConstraintLayout clRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRootLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the same object as rootView. The cast throws ClassCastException if the layout root
      // is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      return new ViewIconViewBinding((FrameLayout) rootView, clRootLayout, recyclerView,
          rootLayout, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
