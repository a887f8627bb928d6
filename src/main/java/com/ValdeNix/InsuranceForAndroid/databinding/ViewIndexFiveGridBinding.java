/*
 * Binds the view_index_five_grid layout: a LinearLayout root holding a title TextView and five
 * ImageViews. inflate builds the tree and passes its root to bind. bind looks up the images and
 * the title in a fixed order, reuses the root itself as llIndexFiveGrid, and constructs the
 * binding only after every lookup succeeds. The first absent child stops binding with a
 * NullPointerException naming its id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * 视图绑定类
 * 职责：
 * 1. 提供类型安全的视图访问
 * 2. 缺少必需的视图时抛出异常
 * 3. 对应布局 view_index_five_grid
 **/
public final class ViewIndexFiveGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivFiveFirst;

  @NonNull
  public final ImageView ivFiveFive;

  @NonNull
  public final ImageView ivFiveFore;

  @NonNull
  public final ImageView ivFiveSecond;

  @NonNull
  public final ImageView ivFiveThree;

  @NonNull
  public final LinearLayout llIndexFiveGrid;

  @NonNull
  public final TextView tvFiveGridTitle;

  /**
   * The fields receive the views in the order bind found them; when created by bind, rootView and
   * llIndexFiveGrid are always the same object.
   */
  public ViewIndexFiveGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFiveFirst, @NonNull ImageView ivFiveFive,
      @NonNull ImageView ivFiveFore, @NonNull ImageView ivFiveSecond,
      @NonNull ImageView ivFiveThree, @NonNull LinearLayout llIndexFiveGrid,
      @NonNull TextView tvFiveGridTitle) {
    this.rootView = rootView;
    this.ivFiveFirst = ivFiveFirst;
    this.ivFiveFive = ivFiveFive;
    this.ivFiveFore = ivFiveFore;
    this.ivFiveSecond = ivFiveSecond;
    this.ivFiveThree = ivFiveThree;
    this.llIndexFiveGrid = llIndexFiveGrid;
    this.tvFiveGridTitle = tvFiveGridTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexFiveGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexFiveGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind needs; attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_index_five_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexFiveGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image ids are searched in field order, so when both ivFiveFore and ivFiveThree are
      // missing, the message names ivFiveFore.
      id = R.id.ivFiveFirst;
      ImageView ivFiveFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivFiveFirst == null) {
        break missingId;
      }

      id = R.id.ivFiveFive;
      ImageView ivFiveFive = ViewBindings.findChildViewById(rootView, id);
      if (ivFiveFive == null) {
        break missingId;
      }

      id = R.id.ivFiveFore;
      ImageView ivFiveFore = ViewBindings.findChildViewById(rootView, id);
      if (ivFiveFore == null) {
        break missingId;
      }

      id = R.id.ivFiveSecond;
      ImageView ivFiveSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivFiveSecond == null) {
        break missingId;
      }

      id = R.id.ivFiveThree;
      ImageView ivFiveThree = ViewBindings.findChildViewById(rootView, id);
      if (ivFiveThree == null) {
        break missingId;
      }

      // 根布局本身即 llIndexFiveGrid
      LinearLayout llIndexFiveGrid = (LinearLayout) rootView;

      // The title is the last check, so a missing title is reported only once all five images have
      // been found.
      id = R.id.tvFiveGridTitle;
      TextView tvFiveGridTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFiveGridTitle == null) {
        break missingId;
      }

      return new ViewIndexFiveGridBinding((LinearLayout) rootView, ivFiveFirst, ivFiveFive,
          ivFiveFore, ivFiveSecond, ivFiveThree, llIndexFiveGrid, tvFiveGridTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
