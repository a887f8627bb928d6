/*
 * Binds the list footer layout: inflate builds it, and bind looks up five children by id beneath
 * the LinearLayout root. bind returns them as one instance or throws with the resource name of the
 * first missing id. Callers reach the load-more container, its text view, the ProgressBarItem,
 * loadview1 and loadview2 through the public fields; the class keeps no other state.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.ProgressBarItem;

public final class ListviewFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLoadmore;

  @NonNull
  public final TextView listviewFootMore;

  /**
   * Typed as ProgressBarItem, so the view under this id must be that class or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final ProgressBarItem listviewFootProgressbar;

  /**
   * loadview1 and loadview2 are both plain View, so bind accepts any view class under either id.
   */
  @NonNull
  public final View loadview1;

  @NonNull
  public final View loadview2;

  /**
   * Keeps the given views without checks; bind is the method that proves they all exist before
   * calling this.
   */
  public ListviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLoadmore, @NonNull TextView listviewFootMore,
      @NonNull ProgressBarItem listviewFootProgressbar, @NonNull View loadview1,
      @NonNull View loadview2) {
    this.rootView = rootView;
    this.linearLoadmore = linearLoadmore;
    this.listviewFootMore = listviewFootMore;
    this.listviewFootProgressbar = listviewFootProgressbar;
    this.loadview1 = loadview1;
    this.loadview2 = loadview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters for
    // the root, while leaving the decision to add it to the lines below.
    View root = inflater.inflate(R.layout.listview_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.linear_loadmore;
      LinearLayout linearLoadmore = ViewBindings.findChildViewById(rootView, id);
      if (linearLoadmore == null) {
        break missingId;
      }

      id = R.id.listview_foot_more;
      TextView listviewFootMore = ViewBindings.findChildViewById(rootView, id);
      if (listviewFootMore == null) {
        break missingId;
      }

      // Runs only after linear_loadmore and listview_foot_more were found; a missing progress bar
      // is reported even if loadview1 or loadview2 is also absent.
      id = R.id.listview_foot_progressbar;
      ProgressBarItem listviewFootProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (listviewFootProgressbar == null) {
        break missingId;
      }

      id = R.id.loadview1;
      View loadview1 = ViewBindings.findChildViewById(rootView, id);
      if (loadview1 == null) {
        break missingId;
      }

      id = R.id.loadview2;
      View loadview2 = ViewBindings.findChildViewById(rootView, id);
      if (loadview2 == null) {
        break missingId;
      }

      return new ListviewFooterBinding((LinearLayout) rootView, linearLoadmore, listviewFootMore,
          listviewFootProgressbar, loadview1, loadview2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
