/*
 * Binds a small layout holding a list with a divider line above it, exposing the inner
 * ConstraintLayout, the RecyclerView and the line as non-null references. inflate creates the tree
 * and hands it to bind. bind looks up the three ids in order and either returns the binding or
 * throws, naming the first missing one.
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

public final class ViewIconDefViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View topLine;

  public ViewIconDefViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRootLayout, @NonNull RecyclerView recyclerView,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.clRootLayout = clRootLayout;
    this.recyclerView = recyclerView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconDefViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconDefViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is done next and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.view_icon_def_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconDefViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves id on the lookup that failed. For example, if recyclerView is missing, the
    // later topLine lookup is skipped and recyclerView is reported.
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

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // The root must be a FrameLayout, and clRootLayout is a separate view found below it.
      return new ViewIconDefViewBinding((FrameLayout) rootView, clRootLayout, recyclerView,
          topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
