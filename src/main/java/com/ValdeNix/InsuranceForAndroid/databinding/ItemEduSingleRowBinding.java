/*
 * Binds the item_edu_single_row layout: a RelativeLayout root whose children include count, price,
 * time and title TextViews, a StarView, two ImageViews, a LinearLayout, a nested RelativeLayout
 * and a RecyclerView. The inflate overloads create the view tree and delegate to bind. bind
 * resolves every child by id in a fixed order and builds the holder, or stops at the first absent
 * id and throws with that id's resource name. All fields are final, and each is filled only when
 * every lookup has succeeded.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.eduview.StarView;

public final class ItemEduSingleRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemIndexVideoCount;

  @NonNull
  public final TextView itemIndexVideoNowPrice;

  @NonNull
  public final ImageView itemIndexVideoPic;

  @NonNull
  public final TextView itemIndexVideoPrice;

  /**
   * StarView is the app's own view class; bind only finds it by id and stores it, without
   * configuring it.
   */
  @NonNull
  public final StarView itemIndexVideoStar;

  @NonNull
  public final ImageView itemIndexVideoState;

  @NonNull
  public final TextView itemIndexVideoTime;

  @NonNull
  public final TextView itemIndexVideoTitle;

  @NonNull
  public final LinearLayout llStartLayout;

  @NonNull
  public final RelativeLayout relativeCommonCell;

  /**
   * This field comes from casting the root rather than from a lookup, so it is identical to
   * rootView.
   */
  @NonNull
  public final RelativeLayout relativeContent;

  /**
   * bind stores the RecyclerView as found and does not attach any adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView rvSecTag;

  public ItemEduSingleRowBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemIndexVideoCount, @NonNull TextView itemIndexVideoNowPrice,
      @NonNull ImageView itemIndexVideoPic, @NonNull TextView itemIndexVideoPrice,
      @NonNull StarView itemIndexVideoStar, @NonNull ImageView itemIndexVideoState,
      @NonNull TextView itemIndexVideoTime, @NonNull TextView itemIndexVideoTitle,
      @NonNull LinearLayout llStartLayout, @NonNull RelativeLayout relativeCommonCell,
      @NonNull RelativeLayout relativeContent, @NonNull RecyclerView rvSecTag) {
    this.rootView = rootView;
    this.itemIndexVideoCount = itemIndexVideoCount;
    this.itemIndexVideoNowPrice = itemIndexVideoNowPrice;
    this.itemIndexVideoPic = itemIndexVideoPic;
    this.itemIndexVideoPrice = itemIndexVideoPrice;
    this.itemIndexVideoStar = itemIndexVideoStar;
    this.itemIndexVideoState = itemIndexVideoState;
    this.itemIndexVideoTime = itemIndexVideoTime;
    this.itemIndexVideoTitle = itemIndexVideoTitle;
    this.llStartLayout = llStartLayout;
    this.relativeCommonCell = relativeCommonCell;
    this.relativeContent = relativeContent;
    this.rvSecTag = rvSecTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduSingleRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduSingleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout's root, which bind expects. The
    // parent argument still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_edu_single_row, parent, false);
    // parent is used directly here, so calling with true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduSingleRowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    // Each failed lookup breaks out with id still set to the view it sought, so the exception
    // names the earliest missing view in this order, not every missing one.
    missingId: {
      id = R.id.itemIndexVideoCount;
      TextView itemIndexVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexVideoCount == null) {
        break missingId;
      }

      id = R.id.itemIndexVideoNowPrice;
      TextView itemIndexVideoNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexVideoNowPrice == null) {
        break missingId;
      }

      id = R.id.itemIndexVideoPic;
      ImageView itemIndexVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexVideoPic == null) {
        break missingId;
      }

      id = R.id.itemIndexVideoPrice;
      TextView itemIndexVideoPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexVideoPrice == null) {
        break missingId;
      }

      id = R.id.itemIndexVideoStar;
      StarView itemIndexVideoStar = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexVideoStar == null) {
        break missingId;
      }

      id = R.id.itemIndexVideoState;
      ImageView itemIndexVideoState = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexVideoState == null) {
        break missingId;
      }

      id = R.id.itemIndexVideoTime;
      TextView itemIndexVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexVideoTime == null) {
        break missingId;
      }

      id = R.id.itemIndexVideoTitle;
      TextView itemIndexVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemIndexVideoTitle == null) {
        break missingId;
      }

      id = R.id.llStartLayout;
      LinearLayout llStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (llStartLayout == null) {
        break missingId;
      }

      id = R.id.relativeCommonCell;
      RelativeLayout relativeCommonCell = ViewBindings.findChildViewById(rootView, id);
      if (relativeCommonCell == null) {
        break missingId;
      }

      // The root's own id cannot be found by findChildViewById, which searches only descendants,
      // so it is cast instead. This cast runs before the rvSecTag lookup: a root that is not a
      // RelativeLayout throws ClassCastException here, even if rvSecTag is also missing.
      RelativeLayout relativeContent = (RelativeLayout) rootView;

      id = R.id.rvSecTag;
      RecyclerView rvSecTag = ViewBindings.findChildViewById(rootView, id);
      if (rvSecTag == null) {
        break missingId;
      }

      return new ItemEduSingleRowBinding((RelativeLayout) rootView, itemIndexVideoCount,
          itemIndexVideoNowPrice, itemIndexVideoPic, itemIndexVideoPrice, itemIndexVideoStar,
          itemIndexVideoState, itemIndexVideoTime, itemIndexVideoTitle, llStartLayout,
          relativeCommonCell, relativeContent, rvSecTag);
    }
    // getResourceName expands the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
