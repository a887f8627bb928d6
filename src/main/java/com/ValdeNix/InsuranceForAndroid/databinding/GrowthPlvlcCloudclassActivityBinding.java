/*
 * Binds the cloud-class live activity layout, a ConstraintLayout root, to typed fields. These
 * cover chat input and popup containers, a page menu, a floating PPT layout, a marquee view,
 * invitation, notes and sign rows, and five ViewStub placeholders. The static inflate methods
 * build the tree from the layout resource and pass its root to bind, which resolves all fourteen
 * children in a fixed order and throws on the first absent one. A returned instance therefore
 * holds a non-null reference for every field.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.eduonline.polyv.growth.GrowthLivePageMenuLayout;
import com.easefun.polyv.livecloudclass.modules.ppt.PLVLCFloatingPPTLayout;
import com.easefun.polyv.livecommon.module.modules.marquee.PLVMarqueeView;

/**
 * Every field is final and set once by the constructor, so a binding reflects the tree as it was
 * when bind ran; views swapped in later, such as inflated stubs, are not picked up.
 */
public final class GrowthPlvlcCloudclassActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout groShareLuckyDraw;

  @NonNull
  public final FrameLayout plvlcChatroomInputLayoutContainer;

  /**
   * Holds the stub itself; once inflate is called on it, the stub is removed from the hierarchy
   * and replaced by its layout, so this field then points to a detached view and the inflated
   * content comes from the stub's inflate result.
   */
  @NonNull
  public final ViewStub plvlcLinkmicViewstub;

  @NonNull
  public final GrowthLivePageMenuLayout plvlcLivePageMenuLayout;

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
  public final RelativeLayout rlSign;

  /**
   * Takes views already resolved and performs no checks of its own; bind is the path that
   * guarantees each argument was found under the root.
   */
  public GrowthPlvlcCloudclassActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout groShareLuckyDraw,
      @NonNull FrameLayout plvlcChatroomInputLayoutContainer,
      @NonNull ViewStub plvlcLinkmicViewstub,
      @NonNull GrowthLivePageMenuLayout plvlcLivePageMenuLayout,
      @NonNull ViewStub plvlcPopoverLayout, @NonNull FrameLayout plvlcPopupContainer,
      @NonNull PLVLCFloatingPPTLayout plvlcPptFloatingPptLayout,
      @NonNull ViewStub plvlcPptLandscapeChannelController,
      @NonNull ViewStub plvlcPptLinkmicController, @NonNull ViewStub plvlcVideoViewstub,
      @NonNull PLVMarqueeView polyvMarqueeView, @NonNull RelativeLayout rlInvitation,
      @NonNull RelativeLayout rlNotes, @NonNull RelativeLayout rlSign) {
    this.rootView = rootView;
    this.groShareLuckyDraw = groShareLuckyDraw;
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
    this.rlSign = rlSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrowthPlvlcCloudclassActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached;
    // callers add getRoot to a window or view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrowthPlvlcCloudclassActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; attaching is done by addView just below, before bind, so
    // with attachToParent true parent must be non-null.
    View root = inflater.inflate(R.layout.growth_plvlc_cloudclass_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrowthPlvlcCloudclassActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so breaking out leaves id naming the view that
    // was not found, and lookups after the first failure never run.
    missingId: {
      id = R.id.groShareLuckyDraw;
      LinearLayout groShareLuckyDraw = ViewBindings.findChildViewById(rootView, id);
      if (groShareLuckyDraw == null) {
        break missingId;
      }

      id = R.id.plvlc_chatroom_input_layout_container;
      FrameLayout plvlcChatroomInputLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (plvlcChatroomInputLayoutContainer == null) {
        break missingId;
      }

      id = R.id.plvlc_linkmic_viewstub;
      // A ViewStub keeps its place and id only until it is inflated, so bind must run on a fresh
      // tree; a later bind on the same root no longer finds a ViewStub under this id.
      ViewStub plvlcLinkmicViewstub = ViewBindings.findChildViewById(rootView, id);
      if (plvlcLinkmicViewstub == null) {
        break missingId;
      }

      id = R.id.plvlc_live_page_menu_layout;
      GrowthLivePageMenuLayout plvlcLivePageMenuLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rlSign;
      RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast throws ClassCastException
      // if the layout's top element is not a ConstraintLayout.
      return new GrowthPlvlcCloudclassActivityBinding((ConstraintLayout) rootView,
          groShareLuckyDraw, plvlcChatroomInputLayoutContainer, plvlcLinkmicViewstub,
          plvlcLivePageMenuLayout, plvlcPopoverLayout, plvlcPopupContainer,
          plvlcPptFloatingPptLayout, plvlcPptLandscapeChannelController,
          plvlcPptLinkmicController, plvlcVideoViewstub, polyvMarqueeView, rlInvitation, rlNotes,
          rlSign);
    }
    // getResourceName yields the full package:type/name form, so a missing rlSign, for example, is
    // reported by its resource name ending in id/rlSign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
