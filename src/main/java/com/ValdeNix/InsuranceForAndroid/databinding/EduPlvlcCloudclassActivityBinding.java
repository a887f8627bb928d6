/*
 * Binds the edu_plvlc_cloudclass_activity layout, rooted in a ConstraintLayout, to fifteen typed
 * fields. inflate builds the tree and hands its root to bind, which resolves every required child
 * by ID before the constructor runs. Five fields are ViewStub placeholders whose content callers
 * inflate later. The others are containers and views such as EduLivePageMenuLayout,
 * PLVLCFloatingPPTLayout and PLVMarqueeView. The binding only holds references; it sets no
 * listeners and inflates no stub itself.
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
import com.ValdeNix.InsuranceForAndroid.eduonline.polyv.edu.EduLivePageMenuLayout;
import com.easefun.polyv.livecloudclass.modules.ppt.PLVLCFloatingPPTLayout;
import com.easefun.polyv.livecommon.module.modules.marquee.PLVMarqueeView;

public final class EduPlvlcCloudclassActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView inviteView;

  @NonNull
  public final FrameLayout plvlcChatroomInputLayoutContainer;

  /**
   * A ViewStub removes itself from its parent when inflated. After that this field refers to a
   * detached stub, so keep the view that inflate() returns, since a second inflate() on the stub
   * throws IllegalStateException.
   */
  @NonNull
  public final ViewStub plvlcLinkmicViewstub;

  @NonNull
  public final EduLivePageMenuLayout plvlcLivePageMenuLayout;

  /**
   * Also a ViewStub despite the Layout in its name, so the same one-time inflation rule applies.
   */
  @NonNull
  public final ViewStub plvlcPopoverLayout;

  @NonNull
  public final FrameLayout plvlcPopupContainer;

  @NonNull
  public final PLVLCFloatingPPTLayout plvlcPptFloatingPptLayout;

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

  public EduPlvlcCloudclassActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView inviteView, @NonNull FrameLayout plvlcChatroomInputLayoutContainer,
      @NonNull ViewStub plvlcLinkmicViewstub,
      @NonNull EduLivePageMenuLayout plvlcLivePageMenuLayout, @NonNull ViewStub plvlcPopoverLayout,
      @NonNull FrameLayout plvlcPopupContainer,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EduPlvlcCloudclassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout_ attributes until it is
    // added somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EduPlvlcCloudclassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated ConstraintLayout rather than the
    // parent, which is what bind must receive; the parent still supplies LayoutParams. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.edu_plvlc_cloudclass_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EduPlvlcCloudclassActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // Lookups run in field order, so when several children are missing only the first in that
    // order is named. For example, with both plvlc_popover_layout and rlNotes absent, the message
    // names plvlc_popover_layout.
    missingId: {
      id = R.id.invite_view;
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
      // This lookup expects the stub itself, so bind must run on the tree before any of these
      // stubs has been inflated and removed.
      ViewStub plvlcLinkmicViewstub = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicViewstub == null) {
        break missingId;
      }

      id = R.id.plvlc_live_page_menu_layout;
      EduLivePageMenuLayout plvlcLivePageMenuLayout = ViewBindings.findChildViewById(rootView, id);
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

      // Throws ClassCastException if the root is not a ConstraintLayout; all fifteen children are
      // known to be non-null at this point.
      return new EduPlvlcCloudclassActivityBinding((ConstraintLayout) rootView, inviteView,
          plvlcChatroomInputLayoutContainer, plvlcLinkmicViewstub, plvlcLivePageMenuLayout,
          plvlcPopoverLayout, plvlcPopupContainer, plvlcPptFloatingPptLayout,
          plvlcPptLandscapeChannelController, plvlcPptLinkmicController, plvlcVideoViewstub,
          polyvMarqueeView, rlInvitation, rlNotes, shareLuckyDraw);
    }
    // id holds the first ID whose lookup returned null. getResourceName turns it into a
    // package:id/entry name and throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
