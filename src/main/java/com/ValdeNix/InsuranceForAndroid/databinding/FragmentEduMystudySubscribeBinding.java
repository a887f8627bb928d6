/*
 * Wraps the fragment_edu_mystudy_subscribe layout. A RelativeLayout root holds an XRecyclerView
 * stored as myStudyBuyRecycler, a page-state view and a title bar. The entry points are inflate,
 * which builds the tree detached and may attach it, and bind, which takes an existing root. bind
 * checks the three children in order and throws at the first missing one, so a returned holder
 * always has every field set.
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

public final class FragmentEduMystudySubscribeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This field reuses the ID myStudyBuyRecycler, the same ID the buy-list binding uses for its own
   * layout. Each lookup only searches below its own root.
   */
  @NonNull
  public final XRecyclerView myStudyBuyRecycler;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final EduTitleBar subscribeTitle;

  public FragmentEduMystudySubscribeBinding(@NonNull RelativeLayout rootView,
      @NonNull XRecyclerView myStudyBuyRecycler, @NonNull PageStateView pageStateView,
      @NonNull EduTitleBar subscribeTitle) {
    this.rootView = rootView;
    this.myStudyBuyRecycler = myStudyBuyRecycler;
    this.pageStateView = pageStateView;
    this.subscribeTitle = subscribeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEduMystudySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEduMystudySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attachment is done by hand. A true attachToParent with
    // a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.fragment_edu_mystudy_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEduMystudySubscribeBinding bind(@NonNull View rootView) {
    int id;
    // One labelled block covers all three lookups. Each break leaves id set to the view that was
    // not found, and the return below is skipped.
    missingId: {
      id = R.id.myStudyBuyRecycler;
      XRecyclerView myStudyBuyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myStudyBuyRecycler == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.subscribeTitle;
      EduTitleBar subscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root must be a RelativeLayout or this cast
      // throws a ClassCastException.
      return new FragmentEduMystudySubscribeBinding((RelativeLayout) rootView, myStudyBuyRecycler,
          pageStateView, subscribeTitle);
    }
    // The exception message carries the full resource name of the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
