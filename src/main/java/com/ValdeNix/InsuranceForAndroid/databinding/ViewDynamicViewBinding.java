/*
 * Binds the view_dynamic_view layout, whose FrameLayout root contains a ConstraintLayout, a
 * RecyclerView, a plain View and a TextView. inflate builds the tree, optionally adds it to a
 * parent, and hands the root to bind. bind resolves each child by id and throws on the first one
 * missing. The rootLayout field is the root itself, so it and rootView always refer to the same
 * object.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewDynamicViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Always the same object as rootView, taken by casting the root in bind rather than by a child
   * lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTitle;

  public ViewDynamicViewBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRootLayout, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootLayout, @NonNull View topLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRootLayout = clRootLayout;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.topLine = topLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDynamicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand. Passing true for attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_dynamic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDynamicViewBinding bind(@NonNull View rootView) {
    // The first required child that is missing ends the lookup and its id is reported.
    int id;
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

      // Needs no null check, because the root is the view that was passed in and cannot be
      // missing. A root that is not a FrameLayout throws ClassCastException at this cast, before
      // topLine and tvTitle are looked up.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewDynamicViewBinding((FrameLayout) rootView, clRootLayout, recyclerView,
          rootLayout, topLine, tvTitle);
    }
    // Only clRootLayout, recyclerView, topLine or tvTitle can be named here, since rootLayout is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
