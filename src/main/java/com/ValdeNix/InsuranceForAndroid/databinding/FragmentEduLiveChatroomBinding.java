/*
 * Holds typed references to the views of the fragment_edu_live_chatroom layout, so callers can
 * reach the chat room's bulletin, greeting, likes, lottery, reward and input widgets without
 * repeated lookups. Control enters through one of the inflate methods, which inflate the layout
 * and hand its root to bind, or directly through bind when the view tree already exists. bind
 * resolves each required view by id in a fixed order, wraps the included input view in its own
 * binding and passes everything to the constructor. The resulting final fields all point into the
 * one tree that the root owns. A missing view aborts with an exception naming the first id that
 * was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.eduonline.polyv.view.VerticalTextView;
import com.easefun.polyv.livecloudclass.modules.chatroom.chatmore.PLVLCChatMoreLayout;
import com.easefun.polyv.livecloudclass.modules.chatroom.layout.PLVLCChatReplyMessageLayout;
import com.easefun.polyv.livecloudclass.modules.chatroom.widget.PLVLCBulletinTextView;
import com.easefun.polyv.livecloudclass.modules.chatroom.widget.PLVLCGreetingTextView;
import com.easefun.polyv.livecloudclass.modules.chatroom.widget.PLVLCLikeIconView;
import com.easefun.polyv.livecommon.module.modules.interact.entrance.PLVInteractEntranceLayout;
import com.easefun.polyv.livecommon.module.modules.reward.view.effect.PLVPointRewardEffectWidget;
import com.easefun.polyv.livecommon.ui.widget.PLVSimpleSwipeRefreshLayout;
import com.easefun.polyv.livecommon.ui.widget.pressedview.PLVPressedBgTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentEduLiveChatroomBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final VerticalTextView addLotteryNumHint;

  @NonNull
  public final LinearLayout bottomInputLy;

  @NonNull
  public final FrameLayout bottomParentLy;

  @NonNull
  public final FrameLayout bulletinLy;

  @NonNull
  public final PLVLCBulletinTextView bulletinTv;

  @NonNull
  public final TextView countdown;

  /**
   * Typed as plain View, so only View methods are reachable through this field without a cast.
   */
  @NonNull
  public final View emojiLy;

  @NonNull
  public final RelativeLayout greetingFl;

  @NonNull
  public final ImageView greetingStartLeft;

  @NonNull
  public final ImageView greetingStartRight;

  @NonNull
  public final PLVLCGreetingTextView greetingTv;

  /**
   * Holds a nested binding for the included input layout rather than the raw view; that binding's
   * own fields reach the input's children.
   */
  @NonNull
  public final EduChatroomInputLayoutBinding inputLy;

  @NonNull
  public final ImageView ivActive;

  @NonNull
  public final ImageView ivLuckDraw;

  @NonNull
  public final TextView likesCountTv;

  @NonNull
  public final LinearLayout likesLy;

  @NonNull
  public final PLVLCLikeIconView likesView;

  @NonNull
  public final TextView lotteryNumber;

  @NonNull
  public final RelativeLayout luckyDraw;

  @NonNull
  public final PLVLCChatMoreLayout plvlcChatMoreLayout;

  @NonNull
  public final TextView plvlcChatPlaybackTipsTv;

  @NonNull
  public final PLVLCChatReplyMessageLayout plvlcChatReplyLayout;

  @NonNull
  public final PLVInteractEntranceLayout plvlcInteractEntranceLy;

  @NonNull
  public final PLVPointRewardEffectWidget plvlcPointRewardEffect;

  @NonNull
  public final SVGAImageView plvlcRewardSvg;

  @NonNull
  public final LinearLayout shareLuckyDraw;

  @NonNull
  public final PLVSimpleSwipeRefreshLayout swipeLoadView;

  @NonNull
  public final PLVPressedBgTextView unreadMsgTv;

  public FragmentEduLiveChatroomBinding(@NonNull RelativeLayout rootView,
      @NonNull VerticalTextView addLotteryNumHint, @NonNull LinearLayout bottomInputLy,
      @NonNull FrameLayout bottomParentLy, @NonNull FrameLayout bulletinLy,
      @NonNull PLVLCBulletinTextView bulletinTv, @NonNull TextView countdown,
      @NonNull View emojiLy, @NonNull RelativeLayout greetingFl, @NonNull ImageView greetingStartLeft,
      @NonNull ImageView greetingStartRight, @NonNull PLVLCGreetingTextView greetingTv,
      @NonNull EduChatroomInputLayoutBinding inputLy, @NonNull ImageView ivActive,
      @NonNull ImageView ivLuckDraw, @NonNull TextView likesCountTv, @NonNull LinearLayout likesLy,
      @NonNull PLVLCLikeIconView likesView, @NonNull TextView lotteryNumber,
      @NonNull RelativeLayout luckyDraw, @NonNull PLVLCChatMoreLayout plvlcChatMoreLayout,
      @NonNull TextView plvlcChatPlaybackTipsTv,
      @NonNull PLVLCChatReplyMessageLayout plvlcChatReplyLayout,
      @NonNull PLVInteractEntranceLayout plvlcInteractEntranceLy,
      @NonNull PLVPointRewardEffectWidget plvlcPointRewardEffect,
      @NonNull SVGAImageView plvlcRewardSvg, @NonNull LinearLayout shareLuckyDraw,
      @NonNull PLVSimpleSwipeRefreshLayout swipeLoadView, @NonNull PLVPressedBgTextView unreadMsgTv) {
    // Each field is assigned once here and never changes, so the binding stays tied to the views
    // it was built from for its whole life.
    this.rootView = rootView;
    this.addLotteryNumHint = addLotteryNumHint;
    this.bottomInputLy = bottomInputLy;
    this.bottomParentLy = bottomParentLy;
    this.bulletinLy = bulletinLy;
    this.bulletinTv = bulletinTv;
    this.countdown = countdown;
    this.emojiLy = emojiLy;
    this.greetingFl = greetingFl;
    this.greetingStartLeft = greetingStartLeft;
    this.greetingStartRight = greetingStartRight;
    this.greetingTv = greetingTv;
    this.inputLy = inputLy;
    this.ivActive = ivActive;
    this.ivLuckDraw = ivLuckDraw;
    this.likesCountTv = likesCountTv;
    this.likesLy = likesLy;
    this.likesView = likesView;
    this.lotteryNumber = lotteryNumber;
    this.luckyDraw = luckyDraw;
    this.plvlcChatMoreLayout = plvlcChatMoreLayout;
    this.plvlcChatPlaybackTipsTv = plvlcChatPlaybackTipsTv;
    this.plvlcChatReplyLayout = plvlcChatReplyLayout;
    this.plvlcInteractEntranceLy = plvlcInteractEntranceLy;
    this.plvlcPointRewardEffect = plvlcPointRewardEffect;
    this.plvlcRewardSvg = plvlcRewardSvg;
    this.shareLuckyDraw = shareLuckyDraw;
    this.swipeLoadView = swipeLoadView;
    this.unreadMsgTv = unreadMsgTv;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers get the concrete
   * root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEduLiveChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the attach branch in the three-argument
    // overload is never taken from here; the returned root is detached, and the caller must add it
    // to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEduLiveChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout's own root rather than parent,
    // which is the view bind must search; when a parent is given, it still supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_edu_live_chatroom, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEduLiveChatroomBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // The labeled block is the single exit for failures: each null lookup breaks out with id still
    // holding the view that was missing, and only a complete set reaches the return inside.
    // Example: if greeting_tv and countdown were both absent, countdown is checked first, so the
    // message names countdown.
    missingId: {
      id = R.id.addLotteryNumHint;
      // findChildViewById searches the views beneath rootView, not rootView itself; the result is
      // assigned to the declared type, so a view of another class under this id fails with
      // ClassCastException rather than with the missing-id message.
      VerticalTextView addLotteryNumHint = ViewBindings.findChildViewById(rootView, id);
      if (addLotteryNumHint == null) {
        break missingId;
      }

      id = R.id.bottom_input_ly;
      LinearLayout bottomInputLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomInputLy == null) {
        break missingId;
      }

      id = R.id.bottom_parent_ly;
      FrameLayout bottomParentLy = ViewBindings.findChildViewById(rootView, id);
      if (bottomParentLy == null) {
        break missingId;
      }

      id = R.id.bulletin_ly;
      FrameLayout bulletinLy = ViewBindings.findChildViewById(rootView, id);
      if (bulletinLy == null) {
        break missingId;
      }

      id = R.id.bulletin_tv;
      PLVLCBulletinTextView bulletinTv = ViewBindings.findChildViewById(rootView, id);
      if (bulletinTv == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.emoji_ly;
      View emojiLy = ViewBindings.findChildViewById(rootView, id);
      if (emojiLy == null) {
        break missingId;
      }

      id = R.id.greeting_fl;
      RelativeLayout greetingFl = ViewBindings.findChildViewById(rootView, id);
      if (greetingFl == null) {
        break missingId;
      }

      id = R.id.greeting_start_left;
      ImageView greetingStartLeft = ViewBindings.findChildViewById(rootView, id);
      if (greetingStartLeft == null) {
        break missingId;
      }

      id = R.id.greeting_start_right;
      ImageView greetingStartRight = ViewBindings.findChildViewById(rootView, id);
      if (greetingStartRight == null) {
        break missingId;
      }

      id = R.id.greeting_tv;
      PLVLCGreetingTextView greetingTv = ViewBindings.findChildViewById(rootView, id);
      if (greetingTv == null) {
        break missingId;
      }

      id = R.id.input_ly;
      View inputLy = ViewBindings.findChildViewById(rootView, id);
      if (inputLy == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null; the later
      // lookups still follow it in the same fixed order.
      EduChatroomInputLayoutBinding binding_inputLy = EduChatroomInputLayoutBinding.bind(inputLy);

      id = R.id.ivActive;
      ImageView ivActive = ViewBindings.findChildViewById(rootView, id);
      if (ivActive == null) {
        break missingId;
      }

      id = R.id.ivLuckDraw;
      ImageView ivLuckDraw = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckDraw == null) {
        break missingId;
      }

      id = R.id.likes_count_tv;
      TextView likesCountTv = ViewBindings.findChildViewById(rootView, id);
      if (likesCountTv == null) {
        break missingId;
      }

      id = R.id.likes_ly;
      LinearLayout likesLy = ViewBindings.findChildViewById(rootView, id);
      if (likesLy == null) {
        break missingId;
      }

      id = R.id.likes_view;
      PLVLCLikeIconView likesView = ViewBindings.findChildViewById(rootView, id);
      if (likesView == null) {
        break missingId;
      }

      id = R.id.lotteryNumber;
      TextView lotteryNumber = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNumber == null) {
        break missingId;
      }

      id = R.id.luckyDraw;
      RelativeLayout luckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (luckyDraw == null) {
        break missingId;
      }

      id = R.id.plvlc_chat_more_layout;
      PLVLCChatMoreLayout plvlcChatMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvlcChatMoreLayout == null) {
        break missingId;
      }

      id = R.id.plvlc_chat_playback_tips_tv;
      TextView plvlcChatPlaybackTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (plvlcChatPlaybackTipsTv == null) {
        break missingId;
      }

      id = R.id.plvlc_chat_reply_layout;
      PLVLCChatReplyMessageLayout plvlcChatReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvlcChatReplyLayout == null) {
        break missingId;
      }

      id = R.id.plvlc_interact_entrance_ly;
      PLVInteractEntranceLayout plvlcInteractEntranceLy = ViewBindings.findChildViewById(rootView, id);
      if (plvlcInteractEntranceLy == null) {
        break missingId;
      }

      id = R.id.plvlc_point_reward_effect;
      PLVPointRewardEffectWidget plvlcPointRewardEffect = ViewBindings.findChildViewById(rootView, id);
      if (plvlcPointRewardEffect == null) {
        break missingId;
      }

      id = R.id.plvlc_reward_svg;
      SVGAImageView plvlcRewardSvg = ViewBindings.findChildViewById(rootView, id);
      if (plvlcRewardSvg == null) {
        break missingId;
      }

      id = R.id.shareLuckyDraw;
      LinearLayout shareLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (shareLuckyDraw == null) {
        break missingId;
      }

      id = R.id.swipe_load_view;
      PLVSimpleSwipeRefreshLayout swipeLoadView = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadView == null) {
        break missingId;
      }

      id = R.id.unread_msg_tv;
      PLVPressedBgTextView unreadMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (unreadMsgTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all 28 lookups have succeeded.
      return new FragmentEduLiveChatroomBinding((RelativeLayout) rootView, addLotteryNumHint,
          bottomInputLy, bottomParentLy, bulletinLy, bulletinTv, countdown, emojiLy, greetingFl,
          greetingStartLeft, greetingStartRight, greetingTv, binding_inputLy, ivActive, ivLuckDraw,
          likesCountTv, likesLy, likesView, lotteryNumber, luckyDraw, plvlcChatMoreLayout,
          plvlcChatPlaybackTipsTv, plvlcChatReplyLayout, plvlcInteractEntranceLy,
          plvlcPointRewardEffect, plvlcRewardSvg, shareLuckyDraw, swipeLoadView, unreadMsgTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // "package:type/name" form, e.g. a string ending in "id/bulletin_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers always get either a fully populated binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
