/*
 * Binds the scrollpager_dot_layout layout: an AutoScrollViewPager, its surrounding RelativeLayout
 * and a LinearLayout `vb`, all inside a root LinearLayout. inflate creates the tree and passes it
 * to bind. bind finds the three children by id in order and returns an immutable holder, or throws
 * naming the first absent id.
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

public final class ScrollpagerDotLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoScrollViewPager myPager;

  @NonNull
  public final RelativeLayout relativeMyPager;

  @NonNull
  public final LinearLayout vb;

  public ScrollpagerDotLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoScrollViewPager myPager, @NonNull RelativeLayout relativeMyPager,
      @NonNull LinearLayout vb) {
    this.rootView = rootView;
    this.myPager = myPager;
    this.relativeMyPager = relativeMyPager;
    this.vb = vb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollpagerDotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollpagerDotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees this layout's own root. With attachToParent true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.scrollpager_dot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollpagerDotLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myPager;
      // The generic lookup enforces the type at this assignment. A myPager view of another type
      // throws ClassCastException rather than being reported as missing.
      AutoScrollViewPager myPager = ViewBindings.findChildViewById(rootView, id);
      if (myPager == null) {
        break missingId;
      }

      id = R.id.relative_myPager;
      RelativeLayout relativeMyPager = ViewBindings.findChildViewById(rootView, id);
      if (relativeMyPager == null) {
        break missingId;
      }

      // Reached only if myPager and relative_myPager were both found. id now holds vb's id, so a
      // missing vb is the view reported.
      id = R.id.vb;
      LinearLayout vb = ViewBindings.findChildViewById(rootView, id);
      if (vb == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ScrollpagerDotLayoutBinding((LinearLayout) rootView, myPager, relativeMyPager, vb);
    }
    // id names the lookup that returned null, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
