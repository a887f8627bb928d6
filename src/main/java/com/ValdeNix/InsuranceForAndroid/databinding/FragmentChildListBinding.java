/*
 * Binds the fragment_child_list layout, a RelativeLayout root holding the ImageView ivEmpty and
 * the XRecyclerView weiList. inflate builds the tree, and bind requires both children before the
 * constructor stores them in public final fields.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class FragmentChildListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final XRecyclerView weiList;

  public FragmentChildListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull XRecyclerView weiList) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.weiList = weiList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the RelativeLayout itself; attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // If iv_empty is missing, the block exits before wei_list is searched, so the message names
    // only iv_empty.
    missingId: {
      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.wei_list;
      XRecyclerView weiList = ViewBindings.findChildViewById(rootView, id);
      if (weiList == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentChildListBinding((RelativeLayout) rootView, ivEmpty, weiList);
    }
    // getResourceName throws Resources.NotFoundException if the failed ID is unknown, replacing
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
