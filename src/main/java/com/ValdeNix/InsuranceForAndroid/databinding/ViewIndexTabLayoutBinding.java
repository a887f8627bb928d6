/*
 * Wraps the view_index_tab_layout layout: a RelativeLayout root, also exposed as rlTabLayout,
 * holding one SlidingTabNoPagerLayout. The inflate overloads inflate the layout and delegate to
 * bind, so bind alone resolves the child and decides whether construction succeeds. A missing
 * tabNoPager ends in a NullPointerException naming that id.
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
import com.flyco.tablayout.SlidingTabNoPagerLayout;

public final class ViewIndexTabLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not a separate child: bind assigns the cast root view to this field, so it is always the same
   * instance as rootView.
   */
  @NonNull
  public final RelativeLayout rlTabLayout;

  @NonNull
  public final SlidingTabNoPagerLayout tabNoPager;

  public ViewIndexTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTabLayout, @NonNull SlidingTabNoPagerLayout tabNoPager) {
    this.rootView = rootView;
    this.rlTabLayout = rlTabLayout;
    this.tabNoPager = tabNoPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters, never for attaching; with
    // attachToParent true the parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.view_index_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexTabLayoutBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      RelativeLayout rlTabLayout = (RelativeLayout) rootView;

      id = R.id.tabNoPager;
      // The element type is inferred from the assignment, so a view carrying this id but of
      // another class fails with ClassCastException here rather than reaching the null check.
      SlidingTabNoPagerLayout tabNoPager = ViewBindings.findChildViewById(rootView, id);
      if (tabNoPager == null) {
        break missingId;
      }

      return new ViewIndexTabLayoutBinding((RelativeLayout) rootView, rlTabLayout, tabNoPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
