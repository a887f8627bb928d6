/*
 * Maps the item_interaction_layout row onto typed fields: a BorderCircleImageView, a
 * RelativeLayout, five TextViews and a plain View, all under a LinearLayout root. Views reach a
 * binding either through inflate, which inflates the layout and then calls bind, or by passing an
 * existing tree straight to bind. bind checks every child before constructing, so a binding is
 * never partly filled.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.BorderCircleImageView;

public final class ItemInteractionLayoutBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared with the project's own image class, so the value from bind's generic lookup is cast
   * to that type. A plain ImageView under imageView_iactor would fail there with
   * ClassCastException.
   */
  @NonNull
  public final BorderCircleImageView imageViewIactor;

  @NonNull
  public final RelativeLayout relativeImg;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNum;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewType;

  @NonNull
  public final View viewLine;

  public ItemInteractionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BorderCircleImageView imageViewIactor, @NonNull RelativeLayout relativeImg,
      @NonNull TextView textViewMessage, @NonNull TextView textViewName,
      @NonNull TextView textViewNum, @NonNull TextView textViewTime,
      @NonNull TextView textViewType, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageViewIactor = imageViewIactor;
    this.relativeImg = relativeImg;
    this.textViewMessage = textViewMessage;
    this.textViewName = textViewName;
    this.textViewNum = textViewNum;
    this.textViewTime = textViewTime;
    this.textViewType = textViewType;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers get the layout
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_interaction_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    // The labeled block gives a single exit for all eight failure checks. Control can leave it
    // without returning only through a break, because the block's last statement returns.
    missingId: {
      id = R.id.imageView_iactor;
      BorderCircleImageView imageViewIactor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIactor == null) {
        break missingId;
      }

      id = R.id.relative_img;
      RelativeLayout relativeImg = ViewBindings.findChildViewById(rootView, id);
      if (relativeImg == null) {
        break missingId;
      }

      id = R.id.textView_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textView_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_num;
      TextView textViewNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewNum == null) {
        break missingId;
      }

      id = R.id.textView_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textView_type;
      TextView textViewType = ViewBindings.findChildViewById(rootView, id);
      if (textViewType == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every constructor argument is non-null.
      return new ItemInteractionLayoutBinding((LinearLayout) rootView, imageViewIactor, relativeImg,
          textViewMessage, textViewName, textViewNum, textViewTime, textViewType, viewLine);
    }
    // For a missing textView_time the message reads Missing required view with ID:
    // com.ValdeNix.InsuranceForAndroid:id/textView_time, since getResourceName returns
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
