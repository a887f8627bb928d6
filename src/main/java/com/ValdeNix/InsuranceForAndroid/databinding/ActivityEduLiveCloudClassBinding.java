/*
 * Holds typed references to fourteen required child views of the activity_edu_live_cloud_class
 * layout under a ConstraintLayout root. They include several plvlc-prefixed views, five ViewStub
 * placeholders, a PLVMarqueeView and plain RelativeLayout, LinearLayout, FrameLayout and ImageView
 * children. inflate turns the layout resource into a view tree and hands its root to bind. bind
 * fetches each child by id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. The references are final, so they stay fixed for the life of the
 * binding.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.easefun.polyv.livecloudclass.modules.pagemenu.PLVLCLivePageMenuLayout;
import com.easefun.polyv.livecloudclass.modules.ppt.PLVLCFloatingPPTLayout;
import com.easefun.polyv.livecommon.module.modules.marquee.PLVMarqueeView;

public final class ActivityEduLiveCloudClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView inviteView;

  @NonNull
  public final FrameLayout plvlcChatroomInputLayoutContainer;

  /**
   * Held as a ViewStub. Once the stub is inflated it removes itself from the hierarchy, so this
   * field still points at the detached stub, not at the view it produced. The produced view is the
   * one returned by inflate().
   */
  @NonNull
  public final ViewStub plvlcLinkmicViewstub;

  @NonNull
  public final PLVLCLivePageMenuLayout plvlcLivePageMenuLayout;

  /**
   * This field is a ViewStub despite its name, so the same detached-stub rule applies to it.
   */
  @NonNull
  public final ViewStub plvlcPopoverLayout;

  @NonNull
  public final FrameLayout plvlcPopupContainer;

  @NonNull
  public final PLVLCFloatingPPTLayout plvlcPptFloatingPptLayout;

  /**
   * This stub and the next two can each be inflated only once. After the first inflate() a stub
   * has no parent, and inflating it again throws IllegalStateException.
   */
  @NonNull
  public final ViewStub plvlcPptLandscapeChannelController;

  @NonNull
  public final ViewStub plvlcPptLinkmicController;

  @NonNull
  public final ViewStub plvlcVideoViewstub;

  @NonNull
  public final PLVMarqueeView polyvMarqueeView;

  @NonNull
  public final RelativeLayout rlInvitation;

  @NonNull
  public final RelativeLayout rlNotes;

  @NonNull
  public final LinearLayout shareLuckyDraw;

  /**
   * The constructor only stores its arguments and does no null checks. The non-null promise on the
   * fields rests on bind, which calls this only after every lookup has succeeded.
   */
  public ActivityEduLiveCloudClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inviteView,
      @NonNull FrameLayout plvlcChatroomInputLayoutContainer,
      @NonNull ViewStub plvlcLinkmicViewstub,
      @NonNull PLVLCLivePageMenuLayout plvlcLivePageMenuLayout,
      @NonNull ViewStub plvlcPopoverLayout, @NonNull FrameLayout plvlcPopupContainer,
      @NonNull PLVLCFloatingPPTLayout plvlcPptFloatingPptLayout,
      @NonNull ViewStub plvlcPptLandscapeChannelController,
      @NonNull ViewStub plvlcPptLinkmicController, @NonNull ViewStub plvlcVideoViewstub,
      @NonNull PLVMarqueeView polyvMarqueeView, @NonNull RelativeLayout rlInvitation,
      @NonNull RelativeLayout rlNotes, @NonNull LinearLayout shareLuckyDraw) {
    this.rootView = rootView;
    this.inviteView = inviteView;
    this.plvlcChatroomInputLayoutContainer = plvlcChatroomInputLayoutContainer;
    this.plvlcLinkmicViewstub = plvlcLinkmicViewstub;
    this.plvlcLivePageMenuLayout = plvlcLivePageMenuLayout;
    this.plvlcPopoverLayout = plvlcPopoverLayout;
    this.plvlcPopupContainer = plvlcPopupContainer;
    this.plvlcPptFloatingPptLayout = plvlcPptFloatingPptLayout;
    this.plvlcPptLandscapeChannelController = plvlcPptLandscapeChannelController;
    this.plvlcPptLinkmicController = plvlcPptLinkmicController;
    this.plvlcVideoViewstub = plvlcVideoViewstub;
    this.polyvMarqueeView = polyvMarqueeView;
    this.rlInvitation = rlInvitation;
    this.rlNotes = rlNotes;
    this.shareLuckyDraw = shareLuckyDraw;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEduLiveCloudClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEduLiveCloudClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the return value is the layout's own root even when a
    // parent is given. The parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_edu_live_cloud_class, parent, false);
    // A true attachToParent with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * An inflated ViewStub is gone from the tree, so bind finds the stubs below only while they are
   * still uninflated. Otherwise that lookup can return null and end in the exception.
   */
  @NonNull
  public static ActivityEduLiveCloudClassBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A break jumps over the return to the throw, with id left at the id just checked. For
    // example, if plvlc_popover_layout is absent, the four views before it were found, id equals
    // R.id.plvlc_popover_layout, and later ones such as shareLuckyDraw are never looked up.
    missingId: {
      id = R.id.invite_view;
      // findChildViewById casts to the type of the local variable, so a view of another class
      // under this id throws ClassCastException rather than the missing-view exception.
      ImageView inviteView = ViewBindings.findChildViewById(rootView, id);
      if (inviteView == null) {
        break missingId;
      }

      id = R.id.plvlc_chatroom_input_layout_container;
      FrameLayout plvlcChatroomInputLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (plvlcChatroomInputLayoutContainer == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_viewstub;
      ViewStub plvlcLinkmicViewstub = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicViewstub == null) {
        break missingId;
      }

      id = R.id.plvlc_live_page_menu_layout;
      PLVLCLivePageMenuLayout plvlcLivePageMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLivePageMenuLayout == null) {
        break missingId;
      }

      id = R.id.plvlc_popover_layout;
      ViewStub plvlcPopoverLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvlcPopoverLayout == null) {
        break missingId;
      }

      id = R.id.plvlc_popup_container;
      FrameLayout plvlcPopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (plvlcPopupContainer == null) {
        break missingId;
      }

      id = R.id.plvlc_ppt_floating_ppt_layout;
      PLVLCFloatingPPTLayout plvlcPptFloatingPptLayout = ViewBindings.findChildViewById(rootView, id);
      if (plvlcPptFloatingPptLayout == null) {
        break missingId;
      }

      id = R.id.plvlc_ppt_landscape_channel_controller;
      ViewStub plvlcPptLandscapeChannelController = ViewBindings.findChildViewById(rootView, id);
      if (plvlcPptLandscapeChannelController == null) {
        break missingId;
      }

      id = R.id.plvlc_ppt_linkmic_controller;
      ViewStub plvlcPptLinkmicController = ViewBindings.findChildViewById(rootView, id);
      if (plvlcPptLinkmicController == null) {
        break missingId;
      }

      id = R.id.plvlc_video_viewstub;
      ViewStub plvlcVideoViewstub = ViewBindings.findChildViewById(rootView, id);
      if (plvlcVideoViewstub == null) {
        break missingId;
      }

      id = R.id.polyv_marquee_view;
      PLVMarqueeView polyvMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (polyvMarqueeView == null) {
        break missingId;
      }

      id = R.id.rlInvitation;
      RelativeLayout rlInvitation = ViewBindings.findChildViewById(rootView, id);
      if (rlInvitation == null) {
        break missingId;
      }

      id = R.id.rlNotes;
      RelativeLayout rlNotes = ViewBindings.findChildViewById(rootView, id);
      if (rlNotes == null) {
        break missingId;
      }

      id = R.id.shareLuckyDraw;
      LinearLayout shareLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (shareLuckyDraw == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a layout with another root type throws
      // ClassCastException here after all fourteen lookups succeeded.
      return new ActivityEduLiveCloudClassBinding((ConstraintLayout) rootView, inviteView,
          plvlcChatroomInputLayoutContainer, plvlcLinkmicViewstub, plvlcLivePageMenuLayout,
          plvlcPopoverLayout, plvlcPopupContainer, plvlcPptFloatingPptLayout,
          plvlcPptLandscapeChannelController, plvlcPptLinkmicController, plvlcVideoViewstub,
          polyvMarqueeView, rlInvitation, rlNotes, shareLuckyDraw);
    }
    // The full resource name makes the message readable. Only the first missing id is reported,
    // even if others are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
