/*
 * Binds a screen whose RelativeLayout root holds a title bar, a page-state view and a recycler
 * list, giving each as a typed final field. The inflate overloads inflate the layout and call
 * bind, and bind can also take a root inflated elsewhere. Each child is looked up once; the first
 * one missing makes bind throw with its resource name instead of returning a partial binding.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class ActivityXbMycomposeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EduTitleBar composeTitleBar;

  @NonNull
  public final PageStateView xbMycomposePagestateview;

  @NonNull
  public final XRecyclerView xbMycomposeRecyclerview;

  public ActivityXbMycomposeBinding(@NonNull RelativeLayout rootView,
      @NonNull EduTitleBar composeTitleBar, @NonNull PageStateView xbMycomposePagestateview,
      @NonNull XRecyclerView xbMycomposeRecyclerview) {
    this.rootView = rootView;
    this.composeTitleBar = composeTitleBar;
    this.xbMycomposePagestateview = xbMycomposePagestateview;
    this.xbMycomposeRecyclerview = xbMycomposeRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXbMycomposeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached root without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXbMycomposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends its layout params here, since attach is false; the addView below then
    // attaches when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_xb_mycompose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXbMycomposeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // With the title bar present and the page-state view absent, the block breaks with id equal to
    // xb_mycompose_pagestateview, so that id and not the recycler's is named even if both are
    // missing.
    missingId: {
      id = R.id.composeTitleBar;
      EduTitleBar composeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (composeTitleBar == null) {
        break missingId;
      }

      id = R.id.xb_mycompose_pagestateview;
      PageStateView xbMycomposePagestateview = ViewBindings.findChildViewById(rootView, id);
      if (xbMycomposePagestateview == null) {
        break missingId;
      }

      id = R.id.xb_mycompose_recyclerview;
      XRecyclerView xbMycomposeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (xbMycomposeRecyclerview == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityXbMycomposeBinding((RelativeLayout) rootView, composeTitleBar,
          xbMycomposePagestateview, xbMycomposeRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
