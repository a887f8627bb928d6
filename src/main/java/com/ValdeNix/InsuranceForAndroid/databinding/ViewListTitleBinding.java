/*
 * Wraps the view_list_title layout: a FrameLayout root holding a topLine view and two TextViews,
 * tvNext and tvTitle. inflate builds the layout without attaching it, adds it to the parent only
 * on request, and then calls bind. bind finds the three children in order, constructs the binding
 * only when all are present, and otherwise throws for the first one missing.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewListTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Declared as a plain View, so any view class carrying the topLine id satisfies the lookup.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  public ViewListTitleBinding(@NonNull FrameLayout rootView, @NonNull View topLine,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.topLine = topLine;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done by addView below, so the parent here
    // only shapes layout parameters; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.view_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListTitleBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The id is assigned ahead of each search so that the failure path can name the view. If
      // tvNext is absent, topLine is found, id stays R.id.tvNext at the break, and tvTitle is not
      // looked up.
      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast of the root happens only after all three lookups succeed, so a root
      // of another type surfaces as ClassCastException rather than a missing-view error.
      return new ViewListTitleBinding((FrameLayout) rootView, topLine, tvNext, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
