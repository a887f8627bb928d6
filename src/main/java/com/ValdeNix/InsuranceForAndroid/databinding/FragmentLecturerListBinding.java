/*
 * Binds the fragment_lecturer_list layout: a RelativeLayout root, a PageStateView from the
 * consortium package, and an XRecyclerView under rvMyAttentionList. inflate builds the tree and
 * passes it to bind. bind checks pageStateView first and then rvMyAttentionList, throwing on the
 * first one absent and otherwise constructing the binding with both set.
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
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class FragmentLecturerListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final XRecyclerView rvMyAttentionList;

  public FragmentLecturerListBinding(@NonNull RelativeLayout rootView,
      @NonNull PageStateView pageStateView, @NonNull XRecyclerView rvMyAttentionList) {
    this.rootView = rootView;
    this.pageStateView = pageStateView;
    this.rvMyAttentionList = rvMyAttentionList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLecturerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attaching, so the root carries no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLecturerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout; the addView below does it, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lecturer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLecturerListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      // Reached only when pageStateView was found; if both views are missing, the message names
      // pageStateView.
      id = R.id.rvMyAttentionList;
      XRecyclerView rvMyAttentionList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAttentionList == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new FragmentLecturerListBinding((RelativeLayout) rootView, pageStateView,
          rvMyAttentionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
