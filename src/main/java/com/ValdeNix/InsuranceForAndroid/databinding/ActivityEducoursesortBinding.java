/*
 * Binds the activity_educoursesort layout to five child views under a RelativeLayout root. inflate
 * builds the tree, attaches it if asked, and passes it to bind. bind looks up each id in order and
 * throws on the first one missing rather than returning a binding with a null field. The fields
 * are final, so the binding always refers to the tree it was built from.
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
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.verticalscroll.VerticalListView;
import com.ValdeNix.InsuranceForAndroid.view.viewpager.viewpager.SViewPager;

/**
 * RelativeLayout 课程分类界面
 */
public final class ActivityEducoursesortBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final LinearLayout recyclerParent;

  @NonNull
  public final EduTitleBar sortTitleBar;

  /**
   * bind assigns whatever view has this id to a VerticalListView variable. A view of a different
   * type under that id therefore fails with ClassCastException inside bind.
   */
  @NonNull
  public final VerticalListView tabmainIndicator;

  @NonNull
  public final SViewPager tabmanViewpager;

  public ActivityEducoursesortBinding(@NonNull RelativeLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull LinearLayout recyclerParent,
      @NonNull EduTitleBar sortTitleBar, @NonNull VerticalListView tabmainIndicator,
      @NonNull SViewPager tabmanViewpager) {
    this.rootView = rootView;
    this.pageStateView = pageStateView;
    this.recyclerParent = recyclerParent;
    this.sortTitleBar = sortTitleBar;
    this.tabmainIndicator = tabmainIndicator;
    this.tabmanViewpager = tabmanViewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEducoursesortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEducoursesortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_educoursesort, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    // The attach also happens before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEducoursesortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      // This looks up R.id.recycler_parent, the only id in this binding whose spelling differs
      // from its field name, recyclerParent.
      id = R.id.recycler_parent;
      LinearLayout recyclerParent = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParent == null) {
        break missingId;
      }

      id = R.id.sortTitleBar;
      EduTitleBar sortTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sortTitleBar == null) {
        break missingId;
      }

      id = R.id.tabmainIndicator;
      VerticalListView tabmainIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabmainIndicator == null) {
        break missingId;
      }

      id = R.id.tabmanViewpager;
      SViewPager tabmanViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabmanViewpager == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. Otherwise control falls to the throw
      // below, with id naming the lookup that failed.
      return new ActivityEducoursesortBinding((RelativeLayout) rootView, pageStateView,
          recyclerParent, sortTitleBar, tabmainIndicator, tabmanViewpager);
    }
    // getResourceName gives the full package:type/entry name. For example, the message would end
    // in id/sortTitleBar if that view were the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
