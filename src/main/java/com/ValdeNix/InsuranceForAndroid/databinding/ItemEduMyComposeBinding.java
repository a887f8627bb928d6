/*
 * Turns the item_edu_my_compose layout into a binding with eleven typed child references plus the
 * root, among them a StarView, two ImageViews, four TextViews and nested RelativeLayouts. The
 * inflate overloads create the tree and pass its root to bind. bind resolves the children in the
 * order the fields are declared and returns only when every one is present. ivHasComment is held
 * as a plain View, so callers get only View methods through it without a cast. As in the other
 * bindings, the root is cast, not searched for, and is stored in both rootView and
 * relativeContent.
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
import com.ValdeNix.InsuranceForAndroid.view.eduview.StarView;

public final class ItemEduMyComposeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView itemComposeVideoCount;

  @NonNull
  public final ImageView itemComposeVideoPic;

  @NonNull
  public final StarView itemComposeVideoStar;

  @NonNull
  public final ImageView itemComposeVideoState;

  @NonNull
  public final TextView itemComposeVideoTime;

  @NonNull
  public final TextView itemComposeVideoTitle;

  @NonNull
  public final View ivHasComment;

  @NonNull
  public final RelativeLayout llToComment;

  @NonNull
  public final RelativeLayout relativeCommonCell;

  @NonNull
  public final RelativeLayout relativeContent;

  @NonNull
  public final TextView tvToComment;

  public ItemEduMyComposeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemComposeVideoCount, @NonNull ImageView itemComposeVideoPic,
      @NonNull StarView itemComposeVideoStar, @NonNull ImageView itemComposeVideoState,
      @NonNull TextView itemComposeVideoTime, @NonNull TextView itemComposeVideoTitle,
      @NonNull View ivHasComment, @NonNull RelativeLayout llToComment,
      @NonNull RelativeLayout relativeCommonCell, @NonNull RelativeLayout relativeContent,
      @NonNull TextView tvToComment) {
    this.rootView = rootView;
    this.itemComposeVideoCount = itemComposeVideoCount;
    this.itemComposeVideoPic = itemComposeVideoPic;
    this.itemComposeVideoStar = itemComposeVideoStar;
    this.itemComposeVideoState = itemComposeVideoState;
    this.itemComposeVideoTime = itemComposeVideoTime;
    this.itemComposeVideoTitle = itemComposeVideoTitle;
    this.ivHasComment = ivHasComment;
    this.llToComment = llToComment;
    this.relativeCommonCell = relativeCommonCell;
    this.relativeContent = relativeContent;
    this.tvToComment = tvToComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduMyComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduMyComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflater from adding the root; the explicit
    // addView below does that. addView requires parent to be non-null whenever the flag is true.
    View root = inflater.inflate(R.layout.item_edu_my_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduMyComposeBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in sequence, and a null from any of them breaks out with id set to that
    // view's id. For example, if the first six succeed and ivHasComment is not found, the thrown
    // NullPointerException carries ivHasComment's resource name, and later views such as
    // llToComment are never looked up.
    missingId: {
      id = R.id.itemComposeVideoCount;
      TextView itemComposeVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (itemComposeVideoCount == null) {
        break missingId;
      }

      id = R.id.itemComposeVideoPic;
      ImageView itemComposeVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (itemComposeVideoPic == null) {
        break missingId;
      }

      id = R.id.itemComposeVideoStar;
      StarView itemComposeVideoStar = ViewBindings.findChildViewById(rootView, id);
      if (itemComposeVideoStar == null) {
        break missingId;
      }

      id = R.id.itemComposeVideoState;
      ImageView itemComposeVideoState = ViewBindings.findChildViewById(rootView, id);
      if (itemComposeVideoState == null) {
        break missingId;
      }

      id = R.id.itemComposeVideoTime;
      TextView itemComposeVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (itemComposeVideoTime == null) {
        break missingId;
      }

      id = R.id.itemComposeVideoTitle;
      TextView itemComposeVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemComposeVideoTitle == null) {
        break missingId;
      }

      id = R.id.ivHasComment;
      View ivHasComment = ViewBindings.findChildViewById(rootView, id);
      if (ivHasComment == null) {
        break missingId;
      }

      id = R.id.llToComment;
      RelativeLayout llToComment = ViewBindings.findChildViewById(rootView, id);
      if (llToComment == null) {
        break missingId;
      }

      id = R.id.relativeCommonCell;
      RelativeLayout relativeCommonCell = ViewBindings.findChildViewById(rootView, id);
      if (relativeCommonCell == null) {
        break missingId;
      }

      // The cast sits between the relativeCommonCell and tvToComment lookups. A root that is not a
      // RelativeLayout therefore throws ClassCastException here once the first nine children are
      // found, before tvToComment is checked.
      RelativeLayout relativeContent = (RelativeLayout) rootView;

      id = R.id.tvToComment;
      TextView tvToComment = ViewBindings.findChildViewById(rootView, id);
      if (tvToComment == null) {
        break missingId;
      }

      return new ItemEduMyComposeBinding(relativeContent, itemComposeVideoCount,
          itemComposeVideoPic, itemComposeVideoStar, itemComposeVideoState, itemComposeVideoTime,
          itemComposeVideoTitle, ivHasComment, llToComment, relativeCommonCell, relativeContent,
          tvToComment);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message. It
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
