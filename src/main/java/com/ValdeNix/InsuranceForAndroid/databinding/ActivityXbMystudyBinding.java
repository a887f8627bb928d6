/*
 * Binds a tabbed screen: a RelativeLayout with a title bar, a SlidingTabLayout, a plain divider
 * view and a NoScrollViewPager. Callers inflate it through either inflate overload, both ending in
 * bind, or call bind on a root they already have. bind resolves the four children in a fixed order
 * and builds the binding only when every one is found, so the tab strip and pager fields are
 * always non-null for any instance it returns.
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
import com.ValdeNix.InsuranceForAndroid.view.NoScrollViewPager;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.flyco.tablayout.SlidingTabLayout;

public final class ActivityXbMystudyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EduTitleBar myStudyTitleBar;

  @NonNull
  public final SlidingTabLayout tlEduBuyTitle;

  /**
   * Typed as plain View, so any widget with this id passes the lookup and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View xbMystudyUpline;

  @NonNull
  public final NoScrollViewPager xbMystudyViewpage;

  public ActivityXbMystudyBinding(@NonNull RelativeLayout rootView,
      @NonNull EduTitleBar myStudyTitleBar, @NonNull SlidingTabLayout tlEduBuyTitle,
      @NonNull View xbMystudyUpline, @NonNull NoScrollViewPager xbMystudyViewpage) {
    this.rootView = rootView;
    this.myStudyTitleBar = myStudyTitleBar;
    this.tlEduBuyTitle = tlEduBuyTitle;
    this.xbMystudyUpline = xbMystudyUpline;
    this.xbMystudyViewpage = xbMystudyViewpage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXbMystudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params, since no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXbMystudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so parent can still supply layout params; passing
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_xb_mystudy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXbMystudyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The tab strip is looked up before the divider and the pager, so if the tab strip and the
    // pager are both missing, the message names tlEduBuyTitle and the pager is never searched.
    missingId: {
      id = R.id.myStudyTitleBar;
      EduTitleBar myStudyTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (myStudyTitleBar == null) {
        break missingId;
      }

      id = R.id.tlEduBuyTitle;
      // Assignment casts the found view, so a view under this id that is not a SlidingTabLayout
      // throws ClassCastException instead of reaching the null check.
      SlidingTabLayout tlEduBuyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlEduBuyTitle == null) {
        break missingId;
      }

      id = R.id.xb_mystudy_upline;
      View xbMystudyUpline = ViewBindings.findChildViewById(rootView, id);
      if (xbMystudyUpline == null) {
        break missingId;
      }

      id = R.id.xb_mystudy_viewpage;
      NoScrollViewPager xbMystudyViewpage = ViewBindings.findChildViewById(rootView, id);
      if (xbMystudyViewpage == null) {
        break missingId;
      }

      return new ActivityXbMystudyBinding((RelativeLayout) rootView, myStudyTitleBar, tlEduBuyTitle,
          xbMystudyUpline, xbMystudyViewpage);
    }
    // getResourceName turns the failing int id into a package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
