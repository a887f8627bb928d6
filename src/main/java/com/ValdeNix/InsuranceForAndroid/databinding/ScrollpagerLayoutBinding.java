/*
 * Binds the scrollpager_layout layout: an AutoScrollViewPager, the RelativeLayouts relative_circle
 * and relative_myPager, and a LinearLayout `vbs`, all under a root LinearLayout. inflate creates
 * the tree and hands it to bind. bind looks up each child by id in order and returns an immutable
 * holder, or throws naming the first absent id. It reuses the myPager and relative_myPager ids
 * also used by the dot layout's binding.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.scroll.AutoScrollViewPager;

public final class ScrollpagerLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoScrollViewPager myPager;

  @NonNull
  public final RelativeLayout relativeCircle;

  @NonNull
  public final RelativeLayout relativeMyPager;

  @NonNull
  public final LinearLayout vbs;

  public ScrollpagerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScrollViewPager myPager, @NonNull RelativeLayout relativeCircle,
      @NonNull RelativeLayout relativeMyPager, @NonNull LinearLayout vbs) {
    this.rootView = rootView;
    this.myPager = myPager;
    this.relativeCircle = relativeCircle;
    this.relativeMyPager = relativeMyPager;
    this.vbs = vbs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is this layout's own. With attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.scrollpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollpagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R ids are shared across the whole app. Calling this bind on a scrollpager_dot_layout tree
      // would find myPager and relative_myPager, but would fail at relative_circle, which that
      // layout does not provide.
      id = R.id.myPager;
      AutoScrollViewPager myPager = ViewBindings.findChildViewById(rootView, id);
      if (myPager == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so if relative_circle is absent the exception names
      // relative_circle, not myPager.
      id = R.id.relative_circle;
      RelativeLayout relativeCircle = ViewBindings.findChildViewById(rootView, id);
      if (relativeCircle == null) {
        break missingId;
      }

      id = R.id.relative_myPager;
      RelativeLayout relativeMyPager = ViewBindings.findChildViewById(rootView, id);
      if (relativeMyPager == null) {
        break missingId;
      }

      id = R.id.vbs;
      LinearLayout vbs = ViewBindings.findChildViewById(rootView, id);
      if (vbs == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new ScrollpagerLayoutBinding((LinearLayout) rootView, myPager, relativeCircle,
          relativeMyPager, vbs);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
