/*
 * Binds the fragment_xb_mystudy_cell_foot_funclist layout, a LinearLayout root with three
 * DrawableTextView children, to a holder with one final field per view. The inflate overloads
 * create the view tree and hand its root to bind. bind fetches the three children by id in a fixed
 * order and returns the holder only when all of them are present.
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
import com.ValdeNix.InsuranceForAndroid.view.DrawableTextView;

public final class FragmentXbMystudyCellFootFunclistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DrawableTextView xbMystudyCellFootBoardwriting;

  @NonNull
  public final DrawableTextView xbMystudyCellFootCache;

  @NonNull
  public final DrawableTextView xbMystudyCellFootComment;

  public FragmentXbMystudyCellFootFunclistBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView xbMystudyCellFootBoardwriting,
      @NonNull DrawableTextView xbMystudyCellFootCache,
      @NonNull DrawableTextView xbMystudyCellFootComment) {
    this.rootView = rootView;
    this.xbMystudyCellFootBoardwriting = xbMystudyCellFootBoardwriting;
    this.xbMystudyCellFootCache = xbMystudyCellFootCache;
    this.xbMystudyCellFootComment = xbMystudyCellFootComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXbMystudyCellFootFunclistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXbMystudyCellFootFunclistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the returned view is the layout root that bind expects; a
    // parent given here only lends its layout params until the root is added to it by hand.
    View root = inflater.inflate(R.layout.fragment_xb_mystudy_cell_foot_funclist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXbMystudyCellFootFunclistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Lookups run boardwriting, then cache, then comment. If cache is missing, id still holds
    // R.id.xb_mystudy_cell_foot_cache when the block is left, so the message names cache even if
    // comment is missing too.
    missingId: {
      id = R.id.xb_mystudy_cell_foot_boardwriting;
      DrawableTextView xbMystudyCellFootBoardwriting = ViewBindings.findChildViewById(rootView, id);
      if (xbMystudyCellFootBoardwriting == null) {
        break missingId;
      }

      id = R.id.xb_mystudy_cell_foot_cache;
      DrawableTextView xbMystudyCellFootCache = ViewBindings.findChildViewById(rootView, id);
      if (xbMystudyCellFootCache == null) {
        break missingId;
      }

      id = R.id.xb_mystudy_cell_foot_comment;
      DrawableTextView xbMystudyCellFootComment = ViewBindings.findChildViewById(rootView, id);
      if (xbMystudyCellFootComment == null) {
        break missingId;
      }

      return new FragmentXbMystudyCellFootFunclistBinding((LinearLayout) rootView,
          xbMystudyCellFootBoardwriting, xbMystudyCellFootCache, xbMystudyCellFootComment);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
