/*
 * Turns the fragment_edu_more_live layout into an object with typed fields. inflate builds the
 * view tree without attaching it, adds it to a parent only on request, and passes the root to
 * bind. bind finds the page-state view and the list by ID and stores them, with the root, in final
 * fields. Callers keep the returned object and use its fields instead of repeating view lookups.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;

public final class FragmentEduMoreLiveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RecyclerView rvMoreLiveList;

  public FragmentEduMoreLiveBinding(@NonNull FrameLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull RecyclerView rvMoreLiveList) {
    this.rootView = rootView;
    this.pageStateView = pageStateView;
    this.rvMoreLiveList = rvMoreLiveList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEduMoreLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEduMoreLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from the
    // parent without attaching the view. Attaching is done by hand below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edu_more_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEduMoreLiveBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup last tried. After a break it therefore names the first
    // view that was not found: if pageStateView is found but rvMoreLiveList is not, the message
    // names rvMoreLiveList.
    int id;
    missingId: {
      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rvMoreLiveList;
      RecyclerView rvMoreLiveList = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreLiveList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new FragmentEduMoreLiveBinding((FrameLayout) rootView, pageStateView, rvMoreLiveList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
