/*
 * Binds the activity_xb_polyvliveguide layout: an included title section, a PageStateView and two
 * ViewStubs under a RelativeLayout root. bind resolves each child by id and wraps the included
 * section with TitleLayoutBinding.bind, so callers reach its views through includeTop. Any missing
 * child aborts with a NullPointerException naming its id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;

public final class ActivityXbPolyvliveguideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included layout, not the included root view; the included
   * views are reached through it.
   */
  @NonNull
  public final TitleLayoutBinding includeTop;

  @NonNull
  public final PageStateView pageStateView;

  /**
   * These fields keep pointing at the ViewStub objects. Once a stub is inflated it removes itself
   * from the tree, so the inflated content must be taken from the inflate result instead.
   */
  @NonNull
  public final ViewStub viewStub1;

  @NonNull
  public final ViewStub viewStub2;

  public ActivityXbPolyvliveguideBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleLayoutBinding includeTop, @NonNull PageStateView pageStateView,
      @NonNull ViewStub viewStub1, @NonNull ViewStub viewStub2) {
    this.rootView = rootView;
    this.includeTop = includeTop;
    this.pageStateView = pageStateView;
    this.viewStub1 = viewStub1;
    this.viewStub2 = viewStub2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXbPolyvliveguideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXbPolyvliveguideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xb_polyvliveguide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXbPolyvliveguideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // The include is bound before pageStateView is checked, so problems inside the included
      // layout surface ahead of any missing sibling.
      TitleLayoutBinding binding_includeTop = TitleLayoutBinding.bind(includeTop);

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.view_stub_1;
      ViewStub viewStub1 = ViewBindings.findChildViewById(rootView, id);
      if (viewStub1 == null) {
        break missingId;
      }

      id = R.id.view_stub_2;
      ViewStub viewStub2 = ViewBindings.findChildViewById(rootView, id);
      if (viewStub2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast.
      return new ActivityXbPolyvliveguideBinding((RelativeLayout) rootView, binding_includeTop,
          pageStateView, viewStub1, viewStub2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
