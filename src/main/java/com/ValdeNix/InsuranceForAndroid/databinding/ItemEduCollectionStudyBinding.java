/*
 * Binds the item_edu_collection_study layout to a holder whose final fields expose a collection
 * row's picture, state image, title, time, original and current price texts, the collection text,
 * the cancel-collection container and the layout cells. inflate creates the view tree and forwards
 * its root to bind. bind fetches each child by id in a fixed sequence and stops at the first
 * absent one. It then throws with that id's resource name instead of returning a partly filled
 * holder. The root itself is cast to RelativeLayout and stored twice: as rootView, and as
 * relativeContent.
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

public final class ItemEduCollectionStudyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView collectionText;

  @NonNull
  public final TextView itemCollectionVideoNowPrice;

  @NonNull
  public final ImageView itemCollectionVideoPic;

  @NonNull
  public final TextView itemCollectionVideoPrice;

  @NonNull
  public final ImageView itemCollectionVideoState;

  @NonNull
  public final TextView itemCollectionVideoTime;

  @NonNull
  public final TextView itemCollectionVideoTitle;

  @NonNull
  public final LinearLayout llCancelCollection;

  @NonNull
  public final RelativeLayout relativeCommonCell;

  /**
   * This refers to the same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout relativeContent;

  public ItemEduCollectionStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView collectionText, @NonNull TextView itemCollectionVideoNowPrice,
      @NonNull ImageView itemCollectionVideoPic, @NonNull TextView itemCollectionVideoPrice,
      @NonNull ImageView itemCollectionVideoState, @NonNull TextView itemCollectionVideoTime,
      @NonNull TextView itemCollectionVideoTitle, @NonNull LinearLayout llCancelCollection,
      @NonNull RelativeLayout relativeCommonCell, @NonNull RelativeLayout relativeContent) {
    this.rootView = rootView;
    this.collectionText = collectionText;
    this.itemCollectionVideoNowPrice = itemCollectionVideoNowPrice;
    this.itemCollectionVideoPic = itemCollectionVideoPic;
    this.itemCollectionVideoPrice = itemCollectionVideoPrice;
    this.itemCollectionVideoState = itemCollectionVideoState;
    this.itemCollectionVideoTime = itemCollectionVideoTime;
    this.itemCollectionVideoTitle = itemCollectionVideoTitle;
    this.llCancelCollection = llCancelCollection;
    this.relativeCommonCell = relativeCommonCell;
    this.relativeContent = relativeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduCollectionStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attaching, so the root has no container
    // LayoutParams until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduCollectionStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root matching LayoutParams. Attaching is left false so
    // inflate returns the layout root, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.item_edu_collection_study, parent, false);
    // When this is true the parent must not be null, since addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduCollectionStudyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here skips the return and lands on the throw, where id still holds the last id
    // tried. For example, if collectionText resolves but itemCollectionVideoNowPrice does not, the
    // block exits at the second check and the message names itemCollectionVideoNowPrice. Lookups
    // after the first failure never run.
    missingId: {
      id = R.id.collectionText;
      TextView collectionText = ViewBindings.findChildViewById(rootView, id);
      if (collectionText == null) {
        break missingId;
      }

      id = R.id.itemCollectionVideoNowPrice;
      TextView itemCollectionVideoNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionVideoNowPrice == null) {
        break missingId;
      }

      id = R.id.itemCollectionVideoPic;
      ImageView itemCollectionVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionVideoPic == null) {
        break missingId;
      }

      id = R.id.itemCollectionVideoPrice;
      TextView itemCollectionVideoPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionVideoPrice == null) {
        break missingId;
      }

      id = R.id.itemCollectionVideoState;
      ImageView itemCollectionVideoState = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionVideoState == null) {
        break missingId;
      }

      id = R.id.itemCollectionVideoTime;
      TextView itemCollectionVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionVideoTime == null) {
        break missingId;
      }

      id = R.id.itemCollectionVideoTitle;
      TextView itemCollectionVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCollectionVideoTitle == null) {
        break missingId;
      }

      id = R.id.llCancelCollection;
      LinearLayout llCancelCollection = ViewBindings.findChildViewById(rootView, id);
      if (llCancelCollection == null) {
        break missingId;
      }

      id = R.id.relativeCommonCell;
      RelativeLayout relativeCommonCell = ViewBindings.findChildViewById(rootView, id);
      if (relativeCommonCell == null) {
        break missingId;
      }

      // Taking the root as relativeContent needs no lookup, so it cannot fail the null checks. A
      // root of another type throws ClassCastException here.
      RelativeLayout relativeContent = (RelativeLayout) rootView;

      // Arguments bind by position, and several neighbours share a type. Swapping
      // itemCollectionVideoPrice and itemCollectionVideoNowPrice, for example, would still compile
      // but would put each field on the other view.
      return new ItemEduCollectionStudyBinding((RelativeLayout) rootView, collectionText,
          itemCollectionVideoNowPrice, itemCollectionVideoPic, itemCollectionVideoPrice,
          itemCollectionVideoState, itemCollectionVideoTime, itemCollectionVideoTitle,
          llCancelCollection, relativeCommonCell, relativeContent);
    }
    // This runs only after a failed lookup; getResourceName turns id into its package:type/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
