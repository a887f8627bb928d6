/*
 * Holds typed references to the views of the view_icon_title_view layout. Both inflate overloads
 * build the view tree and pass its root to bind, which finds each required child by id and throws
 * a NullPointerException naming the first one absent. The root FrameLayout fills both rootView and
 * rootLayout, so those two fields refer to one object.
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

public final class ViewIconTitleViewBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvTitle;

  public ViewIconTitleViewBinding(@NonNull FrameLayout rootView,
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
  public static ViewIconTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the inflater never attaches the root. The
    // addView below does that, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_icon_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconTitleViewBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing view. For example, if
    // clRootLayout is found but recyclerView is absent, the message ends with the resource name of
    // R.id.recyclerView, such as package:id/recyclerView.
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

      // The root is cast, not looked up. A root that is not a FrameLayout throws
      // ClassCastException here, but only after the first two lookups have passed.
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

      return new ViewIconTitleViewBinding((FrameLayout) rootView, clRootLayout, recyclerView,
          rootLayout, topLine, tvTitle);
    }
    // Reached only by a break from the block above. getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
