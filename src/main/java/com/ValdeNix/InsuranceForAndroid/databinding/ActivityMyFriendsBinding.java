/*
 * Binds the activity_my_friends layout into final fields: a LinearLayout root with text views,
 * four RelativeLayout rows with matching text views, and an included title section. inflate always
 * ends in bind, which looks up thirteen children by ID in a fixed order and stops at the first
 * absent one with a NullPointerException naming it. The included title is not kept as a bare View.
 * Its root is found by the include's ID and handed to TitleLayoutBinding.bind, and the resulting
 * nested binding is what the holder exposes.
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

public final class ActivityMyFriendsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView TextView09;

  @NonNull
  public final TextView carinsuranceLeft;

  @NonNull
  public final RelativeLayout friendRl1;

  @NonNull
  public final RelativeLayout friendRl2;

  @NonNull
  public final RelativeLayout friendRl3;

  @NonNull
  public final RelativeLayout friendRl4;

  @NonNull
  public final TextView friendTxt1;

  @NonNull
  public final TextView friendTxt2;

  @NonNull
  public final TextView friendTxt3;

  @NonNull
  public final TextView friendTxt4;

  @NonNull
  public final TextView hehe;

  /**
   * Nested binding built by TitleLayoutBinding.bind from the view carrying include_top, not that
   * view itself.
   */
  @NonNull
  public final TitleLayoutBinding includeTop;

  @NonNull
  public final TextView tvMakeCard;

  public ActivityMyFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TextView09, @NonNull TextView carinsuranceLeft,
      @NonNull RelativeLayout friendRl1, @NonNull RelativeLayout friendRl2,
      @NonNull RelativeLayout friendRl3, @NonNull RelativeLayout friendRl4,
      @NonNull TextView friendTxt1, @NonNull TextView friendTxt2, @NonNull TextView friendTxt3,
      @NonNull TextView friendTxt4, @NonNull TextView hehe, @NonNull TitleLayoutBinding includeTop,
      @NonNull TextView tvMakeCard) {
    this.rootView = rootView;
    this.TextView09 = TextView09;
    this.carinsuranceLeft = carinsuranceLeft;
    this.friendRl1 = friendRl1;
    this.friendRl2 = friendRl2;
    this.friendRl3 = friendRl3;
    this.friendRl4 = friendRl4;
    this.friendTxt1 = friendTxt1;
    this.friendTxt2 = friendTxt2;
    this.friendTxt3 = friendTxt3;
    this.friendTxt4 = friendTxt4;
    this.hehe = hehe;
    this.includeTop = includeTop;
    this.tvMakeCard = tvMakeCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; addView does it afterwards, so attachToParent true with a
    // null parent throws before bind runs.
    View root = inflater.inflate(R.layout.activity_my_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFriendsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so any break leaves id at the failing resource for the
    // message below. Field names are camel case while several resource IDs use underscores; for
    // example, friendRl1 comes from friend_rl1.
    missingId: {
      id = R.id.TextView09;
      TextView TextView09 = ViewBindings.findChildViewById(rootView, id);
      if (TextView09 == null) {
        break missingId;
      }

      id = R.id.carinsurance_left;
      TextView carinsuranceLeft = ViewBindings.findChildViewById(rootView, id);
      if (carinsuranceLeft == null) {
        break missingId;
      }

      id = R.id.friend_rl1;
      RelativeLayout friendRl1 = ViewBindings.findChildViewById(rootView, id);
      if (friendRl1 == null) {
        break missingId;
      }

      id = R.id.friend_rl2;
      RelativeLayout friendRl2 = ViewBindings.findChildViewById(rootView, id);
      if (friendRl2 == null) {
        break missingId;
      }

      id = R.id.friend_rl3;
      RelativeLayout friendRl3 = ViewBindings.findChildViewById(rootView, id);
      if (friendRl3 == null) {
        break missingId;
      }

      id = R.id.friend_rl4;
      RelativeLayout friendRl4 = ViewBindings.findChildViewById(rootView, id);
      if (friendRl4 == null) {
        break missingId;
      }

      id = R.id.friend_txt1;
      TextView friendTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (friendTxt1 == null) {
        break missingId;
      }

      id = R.id.friend_txt2;
      TextView friendTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (friendTxt2 == null) {
        break missingId;
      }

      id = R.id.friend_txt3;
      TextView friendTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (friendTxt3 == null) {
        break missingId;
      }

      id = R.id.friend_txt4;
      TextView friendTxt4 = ViewBindings.findChildViewById(rootView, id);
      if (friendTxt4 == null) {
        break missingId;
      }

      id = R.id.hehe;
      TextView hehe = ViewBindings.findChildViewById(rootView, id);
      if (hehe == null) {
        break missingId;
      }

      id = R.id.include_top;
      // Looked up as a plain View because only the included layout's root is needed here; its
      // typed children come from the nested bind.
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // If TitleLayoutBinding.bind throws, the exception passes straight out of this method before
      // tv_make_card is looked up, and it does not go through the missingId message here.
      TitleLayoutBinding binding_includeTop = TitleLayoutBinding.bind(includeTop);

      id = R.id.tv_make_card;
      TextView tvMakeCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeCard == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the constructor stores the nested binding, not the
      // include_top view.
      return new ActivityMyFriendsBinding((LinearLayout) rootView, TextView09, carinsuranceLeft,
          friendRl1, friendRl2, friendRl3, friendRl4, friendTxt1, friendTxt2, friendTxt3,
          friendTxt4, hehe, binding_includeTop, tvMakeCard);
    }
    // Only lookups in this method reach here. For example, a layout lacking friend_rl3 fails after
    // four earlier lookups succeed, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
