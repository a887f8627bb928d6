/*
 * Binds the item_edu_buy_study layout to one holder object whose final fields point at the row's
 * views. inflate builds the view tree from the layout resource and passes its root to bind. bind
 * looks up each required child by id and hands them all to the constructor. A caller either
 * inflates a fresh row or binds a root it already has, then reads the fields and getRoot. The root
 * must be a RelativeLayout and every looked-up child must exist, or bind throws before any holder
 * is made.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemEduBuyStudyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView itemBuyVideoPic;

  @NonNull
  public final ImageView itemBuyVideoState;

  @NonNull
  public final TextView itemBuyVideoTime;

  @NonNull
  public final TextView itemBuyVideoTitle;

  @NonNull
  public final TextView itemRecentlyVideoNowPrice;

  @NonNull
  public final TextView itemRecentlyVideoPrice;

  @NonNull
  public final RelativeLayout relativeCommonCell;

  /**
   * This is the same object as rootView, because bind passes the cast root for both, so a change
   * made through either field affects one view.
   */
  @NonNull
  public final RelativeLayout relativeContent;

  public ItemEduBuyStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemBuyVideoPic, @NonNull ImageView itemBuyVideoState,
      @NonNull TextView itemBuyVideoTime, @NonNull TextView itemBuyVideoTitle,
      @NonNull TextView itemRecentlyVideoNowPrice, @NonNull TextView itemRecentlyVideoPrice,
      @NonNull RelativeLayout relativeCommonCell, @NonNull RelativeLayout relativeContent) {
    this.rootView = rootView;
    this.itemBuyVideoPic = itemBuyVideoPic;
    this.itemBuyVideoState = itemBuyVideoState;
    this.itemBuyVideoTime = itemBuyVideoTime;
    this.itemBuyVideoTitle = itemBuyVideoTitle;
    this.itemRecentlyVideoNowPrice = itemRecentlyVideoNowPrice;
    this.itemRecentlyVideoPrice = itemRecentlyVideoPrice;
    this.relativeCommonCell = relativeCommonCell;
    this.relativeContent = relativeContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduBuyStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams;
    // whoever adds the root to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduBuyStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams matching that container. Attaching
    // stays false here so inflate returns the layout root itself rather than the parent, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.item_edu_buy_study, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduBuyStudyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block and skips the return, so control reaches the throw below with id
    // still holding the id whose lookup came back null. For example, if itemBuyVideoPic and
    // itemBuyVideoState are found but itemBuyVideoTime is not, id stays at R.id.itemBuyVideoTime
    // and the message names that view.
    missingId: {
      id = R.id.itemBuyVideoPic;
      ImageView itemBuyVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyVideoPic == null) {
        break missingId;
      }

      id = R.id.itemBuyVideoState;
      ImageView itemBuyVideoState = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyVideoState == null) {
        break missingId;
      }

      id = R.id.itemBuyVideoTime;
      TextView itemBuyVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyVideoTime == null) {
        break missingId;
      }

      id = R.id.itemBuyVideoTitle;
      TextView itemBuyVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyVideoTitle == null) {
        break missingId;
      }

      id = R.id.itemRecentlyVideoNowPrice;
      TextView itemRecentlyVideoNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentlyVideoNowPrice == null) {
        break missingId;
      }

      id = R.id.itemRecentlyVideoPrice;
      TextView itemRecentlyVideoPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemRecentlyVideoPrice == null) {
        break missingId;
      }

      id = R.id.relativeCommonCell;
      RelativeLayout relativeCommonCell = ViewBindings.findChildViewById(rootView, id);
      if (relativeCommonCell == null) {
        break missingId;
      }

      // The root serves as relativeContent, so it needs no lookup and no null check. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeContent = (RelativeLayout) rootView;

      return new ItemEduBuyStudyBinding((RelativeLayout) rootView, itemBuyVideoPic,
          itemBuyVideoState, itemBuyVideoTime, itemBuyVideoTitle, itemRecentlyVideoNowPrice,
          itemRecentlyVideoPrice, relativeCommonCell, relativeContent);
    }
    // This is reached only after a failed lookup; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
