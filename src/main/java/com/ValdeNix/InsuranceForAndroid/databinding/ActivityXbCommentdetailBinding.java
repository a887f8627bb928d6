/*
 * Wraps the comment-detail layout, a RelativeLayout holding a title bar, a page-state view and a
 * recycler list, so callers read those views as typed fields instead of looking them up by id.
 * Both inflate methods end in bind, and bind can also be given a root that was inflated elsewhere;
 * it resolves every child once and the resulting object keeps them for its lifetime.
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

public final class ActivityXbCommentdetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EduTitleBar commentDetailTitle;

  @NonNull
  public final PageStateView xbCommentdetailPagestateview;

  @NonNull
  public final XRecyclerView xbCommentdetailRecyclerView;

  public ActivityXbCommentdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EduTitleBar commentDetailTitle,
      @NonNull PageStateView xbCommentdetailPagestateview,
      @NonNull XRecyclerView xbCommentdetailRecyclerView) {
    this.rootView = rootView;
    this.commentDetailTitle = commentDetailTitle;
    this.xbCommentdetailPagestateview = xbCommentdetailPagestateview;
    this.xbCommentdetailRecyclerView = xbCommentdetailRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Typed as RelativeLayout because bind already cast the root, so callers need no cast of their
    // own.
    return rootView;
  }

  @NonNull
  public static ActivityXbCommentdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXbCommentdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply layout params while the add stays
    // under the check below; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_xb_commentdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXbCommentdetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups run in field order, so the first missing view in that order is the one reported: if
    // the title bar resolves but the page-state view does not, id still holds
    // xb_commentdetail_pagestateview when the block is left.
    missingId: {
      id = R.id.commentDetailTitle;
      EduTitleBar commentDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailTitle == null) {
        break missingId;
      }

      id = R.id.xb_commentdetail_pagestateview;
      PageStateView xbCommentdetailPagestateview = ViewBindings.findChildViewById(rootView, id);
      if (xbCommentdetailPagestateview == null) {
        break missingId;
      }

      id = R.id.xb_commentdetail_recyclerView;
      XRecyclerView xbCommentdetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xbCommentdetailRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout, even when all three
      // children were found.
      return new ActivityXbCommentdetailBinding((RelativeLayout) rootView, commentDetailTitle,
          xbCommentdetailPagestateview, xbCommentdetailRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
