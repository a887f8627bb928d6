/*
 * Wraps an inflated item_notice_layout tree under a RelativeLayout root and keeps five of its
 * child views as final fields. The inflate overloads create the tree, optionally add it to a
 * parent, and pass it to bind; bind can also be called on a tree inflated elsewhere. bind looks
 * the children up by id in a fixed order and builds the binding only when all five are present.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemNoticeLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llNoticeItem;

  /**
   * Typed as plain View, so any view class with this id passes bind, and callers cast it if they
   * need more.
   */
  @NonNull
  public final View noticeItemLine;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  public ItemNoticeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llNoticeItem, @NonNull View noticeItemLine, @NonNull TextView tvNum,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llNoticeItem = llNoticeItem;
    this.noticeItemLine = noticeItemLine;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; the inflater gets the parent only to build layout
   * params, and addView attaches the root afterwards.
   */
  @NonNull
  public static ItemNoticeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // With, say, both tv_num and tv_title absent, the break at tv_num leaves id at R.id.tv_num, so
    // only that one is reported.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_notice_item;
      LinearLayout llNoticeItem = ViewBindings.findChildViewById(rootView, id);
      if (llNoticeItem == null) {
        break missingId;
      }

      id = R.id.notice_item_line;
      View noticeItemLine = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemLine == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNoticeLayoutBinding((RelativeLayout) rootView, ivIcon, llNoticeItem,
          noticeItemLine, tvNum, tvTitle);
    }
    // Resolves the numeric id to its package:id/entry resource name so the message names the view,
    // for example ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
