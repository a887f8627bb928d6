/*
 * Provides typed access to the fragment_edu_mystudy_last layout: an XRecyclerView, a page-state
 * view and a title bar, all under a RelativeLayout root. inflate builds the tree detached and adds
 * it to a parent on request before handing the root to bind. bind finds the children in a fixed
 * order and constructs the holder only once every one exists. A missing view ends the process with
 * a NullPointerException naming that view.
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

public final class FragmentEduMystudyLastBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final XRecyclerView myStudyRecentlyRecycler;

  @NonNull
  public final PageStateView pageStateView;

  /**
   * Declared last and looked up last, so it is the final check in bind.
   */
  @NonNull
  public final EduTitleBar recentlyTitle;

  public FragmentEduMystudyLastBinding(@NonNull RelativeLayout rootView,
      @NonNull XRecyclerView myStudyRecentlyRecycler, @NonNull PageStateView pageStateView,
      @NonNull EduTitleBar recentlyTitle) {
    this.rootView = rootView;
    this.myStudyRecentlyRecycler = myStudyRecentlyRecycler;
    this.pageStateView = pageStateView;
    this.recentlyTitle = recentlyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEduMystudyLastBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root comes back detached, and its layout params are not
    // taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEduMystudyLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately after inflation, so the binding is always made from the
    // layout's own root and never from the parent.
    View root = inflater.inflate(R.layout.fragment_edu_mystudy_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEduMystudyLastBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If myStudyRecentlyRecycler is missing, the block exits at once
    // and the later IDs are never tried.
    missingId: {
      id = R.id.myStudyRecentlyRecycler;
      XRecyclerView myStudyRecentlyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myStudyRecentlyRecycler == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.recentlyTitle;
      // Needs an EduTitleBar with ID recentlyTitle somewhere below the root; without it, bind
      // fails even if the other two views exist.
      EduTitleBar recentlyTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentlyTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. All three lookups have already succeeded by this
      // point.
      return new FragmentEduMystudyLastBinding((RelativeLayout) rootView, myStudyRecentlyRecycler,
          pageStateView, recentlyTitle);
    }
    // Builds the error from the failed ID's resource name, for instance one ending in
    // id/recentlyTitle when only the title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
