/*
 * Binds the activity_my_fans layout into one object of final fields: a RelativeLayout root holding
 * a title bar, a page state view and an XRecyclerView. Both inflate overloads funnel into bind,
 * which resolves the three children in order and fails with a NullPointerException naming the
 * first ID it cannot find.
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

public final class ActivityMyFansBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EduTitleBar fansTitle;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final XRecyclerView rvFansList;

  public ActivityMyFansBinding(@NonNull RelativeLayout rootView, @NonNull EduTitleBar fansTitle,
      @NonNull PageStateView pageStateView, @NonNull XRecyclerView rvFansList) {
    this.rootView = rootView;
    this.fansTitle = fansTitle;
    this.pageStateView = pageStateView;
    this.rvFansList = rvFansList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only guides layout params here. Attaching is done separately by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFansBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves the failing ID in place for the error
    // message.
    missingId: {
      id = R.id.fansTitle;
      EduTitleBar fansTitle = ViewBindings.findChildViewById(rootView, id);
      if (fansTitle == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rvFansList;
      XRecyclerView rvFansList = ViewBindings.findChildViewById(rootView, id);
      if (rvFansList == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; a different root type throws
      // ClassCastException even if all three children exist.
      return new ActivityMyFansBinding((RelativeLayout) rootView, fansTitle, pageStateView,
          rvFansList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
