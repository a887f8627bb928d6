/*
 * Exposes the views of the "report mine" layout: a LinearLayout root holding a title bar, a
 * page-state view and an XRecyclerView. inflate produces the tree, and bind resolves the three
 * children by id in a fixed order. bind builds the binding only if none are missing, and otherwise
 * throws with the name of the first absent id. Because the fields are final and set in one
 * constructor call, they always describe one consistent inflated tree.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class ActivityXbReportmineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EduTitleBar replyMineTitle;

  @NonNull
  public final PageStateView xbReportminePagestateview;

  @NonNull
  public final XRecyclerView xbReportmineRecyclerview;

  public ActivityXbReportmineBinding(@NonNull LinearLayout rootView,
      @NonNull EduTitleBar replyMineTitle, @NonNull PageStateView xbReportminePagestateview,
      @NonNull XRecyclerView xbReportmineRecyclerview) {
    this.rootView = rootView;
    this.replyMineTitle = replyMineTitle;
    this.xbReportminePagestateview = xbReportminePagestateview;
    this.xbReportmineRecyclerview = xbReportmineRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXbReportmineBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with no parent and no attaching, so the caller owns placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXbReportmineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens only through the explicit addView, which
    // keeps a single path for adding the root.
    View root = inflater.inflate(R.layout.activity_xb_reportmine, parent, false);
    // A true flag requires a non-null parent, or addView throws before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXbReportmineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The checks stop at the first null. If only the recycler view were absent, the title bar and
    // page-state view already found would be discarded, and id would name
    // xb_reportmine_recyclerview.
    missingId: {
      id = R.id.replyMineTitle;
      EduTitleBar replyMineTitle = ViewBindings.findChildViewById(rootView, id);
      if (replyMineTitle == null) {
        break missingId;
      }

      id = R.id.xb_reportmine_pagestateview;
      PageStateView xbReportminePagestateview = ViewBindings.findChildViewById(rootView, id);
      if (xbReportminePagestateview == null) {
        break missingId;
      }

      id = R.id.xb_reportmine_recyclerview;
      XRecyclerView xbReportmineRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (xbReportmineRecyclerview == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout. A different root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityXbReportmineBinding((LinearLayout) rootView, replyMineTitle,
          xbReportminePagestateview, xbReportmineRecyclerview);
    }
    // The only exit of the labeled block other than the return. The message carries the full
    // resource name for id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
