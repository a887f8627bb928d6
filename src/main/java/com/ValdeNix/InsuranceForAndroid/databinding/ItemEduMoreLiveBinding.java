/*
 * Turns the item_edu_more_live layout into a binding that holds its root RelativeLayout, two
 * ImageViews, a CircleImageView and two TextViews. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one that is absent. The root is cast rather than looked up, so it is stored twice:
 * rootView and relativeContent always refer to the same object.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEduMoreLiveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemLiveBehavior;

  @NonNull
  public final ImageView ivItemLiveState;

  @NonNull
  public final CircleImageView liveHeader;

  @NonNull
  public final RelativeLayout relativeContent;

  @NonNull
  public final TextView tvItemLiveState;

  @NonNull
  public final TextView tvTitle;

  public ItemEduMoreLiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivItemLiveBehavior, @NonNull ImageView ivItemLiveState,
      @NonNull CircleImageView liveHeader, @NonNull RelativeLayout relativeContent,
      @NonNull TextView tvItemLiveState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivItemLiveBehavior = ivItemLiveBehavior;
    this.ivItemLiveState = ivItemLiveState;
    this.liveHeader = liveHeader;
    this.relativeContent = relativeContent;
    this.tvItemLiveState = tvItemLiveState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduMoreLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduMoreLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. With attachToParent true, the root is added by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edu_more_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduMoreLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // exception below names exactly the first missing view. For example, if liveHeader is absent
    // after both ImageViews were found, the message ends with liveHeader's resource name, such as
    // package:id/liveHeader.
    missingId: {
      id = R.id.ivItemLiveBehavior;
      ImageView ivItemLiveBehavior = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLiveBehavior == null) {
        break missingId;
      }

      id = R.id.ivItemLiveState;
      ImageView ivItemLiveState = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLiveState == null) {
        break missingId;
      }

      id = R.id.liveHeader;
      CircleImageView liveHeader = ViewBindings.findChildViewById(rootView, id);
      if (liveHeader == null) {
        break missingId;
      }

      // The root layout itself serves as the content container.
      RelativeLayout relativeContent = (RelativeLayout) rootView;

      id = R.id.tvItemLiveState;
      TextView tvItemLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLiveState == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEduMoreLiveBinding(relativeContent, ivItemLiveBehavior,
          ivItemLiveState, liveHeader, relativeContent, tvItemLiveState, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
