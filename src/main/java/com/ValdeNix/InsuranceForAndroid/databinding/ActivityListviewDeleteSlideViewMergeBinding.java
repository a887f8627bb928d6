/*
 * Binds a merge layout whose children are inflated straight into a caller-supplied parent rather
 * than under a root of their own. inflate adds the children to parent and hands parent to bind.
 * bind looks up each required child by id and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * 侧滑删除列表
 */
public final class ActivityListviewDeleteSlideViewMergeBinding implements ViewBinding {
  /**
   * Holds the parent the merged children were added to, typed only as View, since any container
   * can host them.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final RelativeLayout holder;

  @NonNull
  public final LinearLayout viewContent;

  public ActivityListviewDeleteSlideViewMergeBinding(@NonNull View rootView,
      @NonNull TextView delete, @NonNull RelativeLayout holder,
      @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.delete = delete;
    this.holder = holder;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListviewDeleteSlideViewMergeBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id last tried, so a break reports the first missing view; with delete found but
    // holder absent, the message names holder.
    missingId: {
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.holder;
      RelativeLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.view_content;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      return new ActivityListviewDeleteSlideViewMergeBinding(rootView, delete, holder,
          viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityListviewDeleteSlideViewMergeBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout has no root to inflate on its own, so a null parent is refused before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.activity_listview_delete_slide_view_merge, parent);
    return bind(parent);
  }
}
