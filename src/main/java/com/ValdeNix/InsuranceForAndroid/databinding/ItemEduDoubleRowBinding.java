/*
 * Gives typed, final references to the children of the item_edu_double_row layout, so callers can
 * fill a list row without repeating id lookups. Both inflate overloads build the view tree and
 * pass its root to bind, and bind is also the entry point for a tree that was inflated elsewhere.
 * bind either returns a binding with every view resolved or throws, never a partial one. The
 * layout root also serves as relativeContent, so those two fields always hold the same
 * RelativeLayout.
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

public final class ItemEduDoubleRowBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; it is the same object as relativeContent.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView itemIndexVideoCount;

  @NonNull
  public final TextView itemIndexVideoNowPrice;

  @NonNull
  public final ImageView itemIndexVideoPic;

  @NonNull
  public final TextView itemIndexVideoPrice;

  /**
   * Declared as the app's StarView, so the view under this id must be that class, or the
   * assignment in bind fails with a ClassCastException.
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
  public final LinearLayout llPriceLayout;

  @NonNull
  public final LinearLayout llStartLayout;

  @NonNull
  public final RelativeLayout relativeCommonCell;

  @NonNull
  public final RelativeLayout relativeContent;

  @NonNull
  public final RecyclerView rvSecTag;

  public ItemEduDoubleRowBinding(@NonNull RelativeLayout root,
      @NonNull TextView itemIndexVideoCount, @NonNull TextView itemIndexVideoNowPrice,
      @NonNull ImageView itemIndexVideoPic, @NonNull TextView itemIndexVideoPrice,
      @NonNull StarView itemIndexVideoStar, @NonNull ImageView itemIndexVideoState,
      @NonNull TextView itemIndexVideoTime, @NonNull TextView itemIndexVideoTitle,
      @NonNull LinearLayout llPriceLayout, @NonNull LinearLayout llStartLayout,
      @NonNull RelativeLayout relativeCommonCell, @NonNull RelativeLayout relativeContent,
      @NonNull RecyclerView rvSecTag) {
    this.root = root;
    this.itemIndexVideoCount = itemIndexVideoCount;
    this.itemIndexVideoNowPrice = itemIndexVideoNowPrice;
    this.itemIndexVideoPic = itemIndexVideoPic;
    this.itemIndexVideoPrice = itemIndexVideoPrice;
    this.itemIndexVideoStar = itemIndexVideoStar;
    this.itemIndexVideoState = itemIndexVideoState;
    this.itemIndexVideoTime = itemIndexVideoTime;
    this.itemIndexVideoTitle = itemIndexVideoTitle;
    this.llPriceLayout = llPriceLayout;
    this.llStartLayout = llStartLayout;
    this.relativeCommonCell = relativeCommonCell;
    this.relativeContent = relativeContent;
    this.rvSecTag = rvSecTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_ attributes into layout params, so
   * the root has none until it is added to a container.
   */
  @NonNull
  public static ItemEduDoubleRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduDoubleRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, while attaching
    // is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_edu_double_row, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduDoubleRowBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was
    // missing. Example: if itemIndexVideoPic is absent, the first two lookups succeed, id stays at
    // R.id.itemIndexVideoPic, and no later view is checked.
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

      id = R.id.llPriceLayout;
      LinearLayout llPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPriceLayout == null) {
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

      // relativeContent is the root itself, so it is cast rather than looked up and has no null
      // check, because findChildViewById searches only below the root. A root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout relativeContent = (RelativeLayout) rootView;

      id = R.id.rvSecTag;
      RecyclerView rvSecTag = ViewBindings.findChildViewById(rootView, id);
      if (rvSecTag == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as relativeContent.
      return new ItemEduDoubleRowBinding((RelativeLayout) rootView, itemIndexVideoCount,
          itemIndexVideoNowPrice, itemIndexVideoPic, itemIndexVideoPrice, itemIndexVideoStar,
          itemIndexVideoState, itemIndexVideoTime, itemIndexVideoTitle, llPriceLayout,
          llStartLayout, relativeCommonCell, relativeContent, rvSecTag);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
