/*
 * Binds the item_edu_cache_study layout to a holder whose final fields reach the row's progress
 * text, state and picture images, title, delete-cache container and cache image and text. inflate
 * creates the tree from the layout and passes the root to bind. bind resolves every child by id
 * and builds the holder only if all of them are present. Otherwise it throws, naming the first id
 * that could not be found. getRoot returns the RelativeLayout root, which must be of that type.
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

public final class ItemEduCacheStudyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView downLoadProgress;

  @NonNull
  public final ImageView downloadState;

  @NonNull
  public final ImageView itemCacheVideoPic;

  @NonNull
  public final TextView itemCacheVideoTitle;

  @NonNull
  public final LinearLayout llDeleteCache;

  @NonNull
  public final RelativeLayout relativeCommonCell;

  /**
   * This is the same view as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout relativeContent;

  @NonNull
  public final ImageView tvCacheImage;

  @NonNull
  public final TextView tvCacheText;

  public ItemEduCacheStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView downLoadProgress, @NonNull ImageView downloadState,
      @NonNull ImageView itemCacheVideoPic, @NonNull TextView itemCacheVideoTitle,
      @NonNull LinearLayout llDeleteCache, @NonNull RelativeLayout relativeCommonCell,
      @NonNull RelativeLayout relativeContent, @NonNull ImageView tvCacheImage,
      @NonNull TextView tvCacheText) {
    this.rootView = rootView;
    this.downLoadProgress = downLoadProgress;
    this.downloadState = downloadState;
    this.itemCacheVideoPic = itemCacheVideoPic;
    this.itemCacheVideoTitle = itemCacheVideoTitle;
    this.llDeleteCache = llDeleteCache;
    this.relativeCommonCell = relativeCommonCell;
    this.relativeContent = relativeContent;
    this.tvCacheImage = tvCacheImage;
    this.tvCacheText = tvCacheText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduCacheStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduCacheStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root LayoutParams for that container while
    // keeping the returned view the layout root.
    View root = inflater.inflate(R.layout.item_edu_cache_study, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduCacheStudyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out to the throw below, and the most recent assignment to id
    // identifies the missing view. If downLoadProgress through llDeleteCache resolve but
    // relativeCommonCell does not, the message names relativeCommonCell.
    missingId: {
      id = R.id.downLoadProgress;
      TextView downLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downLoadProgress == null) {
        break missingId;
      }

      id = R.id.downloadState;
      ImageView downloadState = ViewBindings.findChildViewById(rootView, id);
      if (downloadState == null) {
        break missingId;
      }

      id = R.id.itemCacheVideoPic;
      ImageView itemCacheVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (itemCacheVideoPic == null) {
        break missingId;
      }

      id = R.id.itemCacheVideoTitle;
      TextView itemCacheVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCacheVideoTitle == null) {
        break missingId;
      }

      id = R.id.llDeleteCache;
      LinearLayout llDeleteCache = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteCache == null) {
        break missingId;
      }

      id = R.id.relativeCommonCell;
      RelativeLayout relativeCommonCell = ViewBindings.findChildViewById(rootView, id);
      if (relativeCommonCell == null) {
        break missingId;
      }

      // This step sits between lookups but does not touch id, so a later failure still reports
      // tvCacheImage or tvCacheText. Because the cast runs before those two lookups, a root that
      // is not a RelativeLayout throws ClassCastException before they are attempted.
      RelativeLayout relativeContent = (RelativeLayout) rootView;

      id = R.id.tvCacheImage;
      ImageView tvCacheImage = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheImage == null) {
        break missingId;
      }

      id = R.id.tvCacheText;
      TextView tvCacheText = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheText == null) {
        break missingId;
      }

      // The constructor arguments are positional, so they must stay in the constructor's parameter
      // order.
      return new ItemEduCacheStudyBinding((RelativeLayout) rootView, downLoadProgress, downloadState,
          itemCacheVideoPic, itemCacheVideoTitle, llDeleteCache, relativeCommonCell, relativeContent,
          tvCacheImage, tvCacheText);
    }
    // This runs only on a failed lookup; getResourceName gives the id's package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
