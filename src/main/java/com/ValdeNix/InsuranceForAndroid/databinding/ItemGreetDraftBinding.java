/*
 * Gives typed access to the views of the item_greet_draft layout: a card holding a poster, a
 * sold-out overlay, copy, delete and more actions, and text rows. The inflate overloads build the
 * view tree and hand it to bind, which looks up each child by id and only then builds the binding.
 * As a result, a binding never exists with a missing child. Callers read the public final fields
 * directly, and getRoot returns the card that an adapter or parent container adds to the screen.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Every field is non-null once an instance exists, because bind throws before construction if any
 * lookup fails.
 */
public final class ItemGreetDraftBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FrameLayout flStateSoldOut;

  /**
   * Refers to the same CardView object as rootView, since bind casts the root rather than looking
   * up a child, so any change through either field affects one view.
   */
  @NonNull
  public final CardView itemView;

  @NonNull
  public final ImageView ivItemMore;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivStateSoldOut;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Only stores the references, with no lookups or checks, so a caller using it directly must pass
   * views that belong to one inflated tree.
   */
  public ItemGreetDraftBinding(@NonNull CardView rootView, @NonNull FrameLayout flStateSoldOut,
      @NonNull CardView itemView, @NonNull ImageView ivItemMore, @NonNull ImageView ivPoster,
      @NonNull ImageView ivStateSoldOut, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llCopy, @NonNull LinearLayout llDelete, @NonNull LinearLayout llMore,
      @NonNull RelativeLayout rlInfo, @NonNull TextView tvAudio, @NonNull TextView tvContent,
      @NonNull TextView tvMenuName, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.flStateSoldOut = flStateSoldOut;
    this.itemView = itemView;
    this.ivItemMore = ivItemMore;
    this.ivPoster = ivPoster;
    this.ivStateSoldOut = ivStateSoldOut;
    this.llContent = llContent;
    this.llCopy = llCopy;
    this.llDelete = llDelete;
    this.llMore = llMore;
    this.rlInfo = rlInfo;
    this.tvAudio = tvAudio;
    this.tvContent = tvContent;
    this.tvMenuName = tvMenuName;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGreetDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGreetDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent's type without adding the view; attaching is then done by hand below, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_greet_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGreetDraftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    // id is reassigned before each lookup, so when the block is left by a break it still holds the
    // id that failed. For example, if ivPoster is absent, id equals R.id.ivPoster and the message
    // names that resource.
    missingId: {
      id = R.id.flStateSoldOut;
      FrameLayout flStateSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (flStateSoldOut == null) {
        break missingId;
      }

      // This view is not searched for: the root itself is cast, so a root that is not a CardView
      // fails with ClassCastException instead of the missing-view exception.
      CardView itemView = (CardView) rootView;

      id = R.id.ivItemMore;
      ImageView ivItemMore = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMore == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ivStateSoldOut;
      ImageView ivStateSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (ivStateSoldOut == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llCopy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rlInfo;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMenuName;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      // Reached only after all thirteen child lookups succeed.
      return new ItemGreetDraftBinding((CardView) rootView, flStateSoldOut, itemView, ivItemMore,
          ivPoster, ivStateSoldOut, llContent, llCopy, llDelete, llMore, rlInfo, tvAudio, tvContent,
          tvMenuName, tvUpdateTime);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
