/*
 * Binds the ai_activity_same_screen_v2 layout, a RelativeLayout root with twenty-three descendants
 * that include several app-specific view types. inflate builds the tree, attaches it only on
 * request and passes the root to bind. bind resolves every id in declaration order and stops at
 * the first required view it cannot find, throwing with that view's resource name. Twenty-two
 * lookups are required, but shareScreenBackground is optional, so it is the only field that may be
 * null on a successfully built instance. Each field is assigned once in the private constructor,
 * and the instance holds references to views in that single tree.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;
import com.velrovio.screen.ui.activities.view.AISettingView;
import com.velrovio.screen.ui.activities.view.AIVideoRoomRootView;
import com.velrovio.screen.ui.activities.view.AIVideoRootView;
import com.velrovio.screen.ui.activities.view.RotateImageShowView;
import com.velrovio.screen.view.AIPageStateView;

public final class AiActivitySameScreenV2Binding implements ViewBinding {
  /**
   * Exposed through getRoot with the RelativeLayout type; bind casts the passed root to this type
   * only after every required child has been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AIPageStateView aiPageStateView;

  @NonNull
  public final AISettingView baseSetting;

  @NonNull
  public final LinearLayout boardCtrlView;

  @NonNull
  public final RelativeLayout boardView;

  @NonNull
  public final FrameLayout boardViewContainer;

  @NonNull
  public final AppCompatImageView closeNewBoard;

  @NonNull
  public final FrameLayout fragmentView;

  @NonNull
  public final AppCompatImageView ideaHint;

  @NonNull
  public final AppCompatTextView ideaText;

  @NonNull
  public final ScrollView ideaView;

  @NonNull
  public final RotateImageShowView imageShowView;

  @NonNull
  public final AppCompatTextView moreSwitch;

  @NonNull
  public final AppCompatImageButton nextPage;

  @NonNull
  public final AppCompatImageView openVideo;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final AppCompatImageButton previousPage;

  @NonNull
  public final LinearLayout rightOperate;

  @NonNull
  public final AppCompatImageButton shareScreen;

  /**
   * The only field without a presence guarantee: it is null when the tree has no view with this
   * id, so callers must check it before use.
   */
  @Nullable
  public final AppCompatTextView shareScreenBackground;

  @NonNull
  public final RelativeLayout shareScreenView;

  @NonNull
  public final AIVideoRootView trtcRootView;

  @NonNull
  public final ScrollView trtcScrollView;

  @NonNull
  public final AIVideoRoomRootView videoRoomLinear;

  /**
   * Private and called only from bind, with arguments in the same order as the lookups there.
   */
  private AiActivitySameScreenV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AIPageStateView aiPageStateView, @NonNull AISettingView baseSetting,
      @NonNull LinearLayout boardCtrlView, @NonNull RelativeLayout boardView,
      @NonNull FrameLayout boardViewContainer, @NonNull AppCompatImageView closeNewBoard,
      @NonNull FrameLayout fragmentView, @NonNull AppCompatImageView ideaHint,
      @NonNull AppCompatTextView ideaText, @NonNull ScrollView ideaView,
      @NonNull RotateImageShowView imageShowView, @NonNull AppCompatTextView moreSwitch,
      @NonNull AppCompatImageButton nextPage, @NonNull AppCompatImageView openVideo,
      @NonNull RelativeLayout parentView, @NonNull AppCompatImageButton previousPage,
      @NonNull LinearLayout rightOperate, @NonNull AppCompatImageButton shareScreen,
      @Nullable AppCompatTextView shareScreenBackground, @NonNull RelativeLayout shareScreenView,
      @NonNull AIVideoRootView trtcRootView, @NonNull ScrollView trtcScrollView,
      @NonNull AIVideoRoomRootView videoRoomLinear) {
    this.rootView = rootView;
    this.aiPageStateView = aiPageStateView;
    this.baseSetting = baseSetting;
    this.boardCtrlView = boardCtrlView;
    this.boardView = boardView;
    this.boardViewContainer = boardViewContainer;
    this.closeNewBoard = closeNewBoard;
    this.fragmentView = fragmentView;
    this.ideaHint = ideaHint;
    this.ideaText = ideaText;
    this.ideaView = ideaView;
    this.imageShowView = imageShowView;
    this.moreSwitch = moreSwitch;
    this.nextPage = nextPage;
    this.openVideo = openVideo;
    this.parentView = parentView;
    this.previousPage = previousPage;
    this.rightOperate = rightOperate;
    this.shareScreen = shareScreen;
    this.shareScreenBackground = shareScreenBackground;
    this.shareScreenView = shareScreenView;
    this.trtcRootView = trtcRootView;
    this.trtcScrollView = trtcScrollView;
    this.videoRoomLinear = videoRoomLinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiActivitySameScreenV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the returned root has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiActivitySameScreenV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false keeps the return value as the layout's root, so bind's lookups start from the
    // right view even when a parent is supplied.
    View root = inflater.inflate(R.layout.ai_activity_same_screen_v2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiActivitySameScreenV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aiPageStateView;
      AIPageStateView aiPageStateView = ViewBindings.findChildViewById(rootView, id);
      if (aiPageStateView == null) {
        // Each required lookup follows the same pattern: on null, break out of the block with id
        // set to the failing value, so later lookups and the constructor call are skipped.
        break missingId;
      }

      id = R.id.baseSetting;
      AISettingView baseSetting = ViewBindings.findChildViewById(rootView, id);
      if (baseSetting == null) {
        break missingId;
      }

      id = R.id.boardCtrlView;
      LinearLayout boardCtrlView = ViewBindings.findChildViewById(rootView, id);
      if (boardCtrlView == null) {
        break missingId;
      }

      id = R.id.board_view;
      RelativeLayout boardView = ViewBindings.findChildViewById(rootView, id);
      if (boardView == null) {
        break missingId;
      }

      // board_view and board_view_container are separate ids, and each is checked on its own, so
      // both must be present in the tree.
      id = R.id.board_view_container;
      FrameLayout boardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardViewContainer == null) {
        break missingId;
      }

      id = R.id.closeNewBoard;
      AppCompatImageView closeNewBoard = ViewBindings.findChildViewById(rootView, id);
      if (closeNewBoard == null) {
        break missingId;
      }

      // Because failures are reported in lookup order, if both closeNewBoard and nextPage are
      // absent, the exception names closeNewBoard, since it is checked first.
      id = R.id.fragmentView;
      FrameLayout fragmentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentView == null) {
        break missingId;
      }

      id = R.id.ideaHint;
      AppCompatImageView ideaHint = ViewBindings.findChildViewById(rootView, id);
      if (ideaHint == null) {
        break missingId;
      }

      id = R.id.ideaText;
      AppCompatTextView ideaText = ViewBindings.findChildViewById(rootView, id);
      if (ideaText == null) {
        break missingId;
      }

      id = R.id.ideaView;
      ScrollView ideaView = ViewBindings.findChildViewById(rootView, id);
      if (ideaView == null) {
        break missingId;
      }

      id = R.id.imageShowView;
      RotateImageShowView imageShowView = ViewBindings.findChildViewById(rootView, id);
      if (imageShowView == null) {
        break missingId;
      }

      id = R.id.moreSwitch;
      AppCompatTextView moreSwitch = ViewBindings.findChildViewById(rootView, id);
      if (moreSwitch == null) {
        break missingId;
      }

      id = R.id.nextPage;
      AppCompatImageButton nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.openVideo;
      AppCompatImageView openVideo = ViewBindings.findChildViewById(rootView, id);
      if (openVideo == null) {
        break missingId;
      }

      id = R.id.parent_view;
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.previousPage;
      AppCompatImageButton previousPage = ViewBindings.findChildViewById(rootView, id);
      if (previousPage == null) {
        break missingId;
      }

      id = R.id.rightOperate;
      LinearLayout rightOperate = ViewBindings.findChildViewById(rootView, id);
      if (rightOperate == null) {
        break missingId;
      }

      id = R.id.shareScreen;
      AppCompatImageButton shareScreen = ViewBindings.findChildViewById(rootView, id);
      if (shareScreen == null) {
        break missingId;
      }

      id = R.id.shareScreenBackground;
      // No null check follows, so an absent view here does not stop binding; the null is passed
      // straight to the constructor.
      AppCompatTextView shareScreenBackground = ViewBindings.findChildViewById(rootView, id);

      // Overwriting id right away means the shareScreenBackground id can never appear in the
      // missing-view message.
      id = R.id.shareScreenView;
      RelativeLayout shareScreenView = ViewBindings.findChildViewById(rootView, id);
      if (shareScreenView == null) {
        break missingId;
      }

      id = R.id.trtc_root_view;
      AIVideoRootView trtcRootView = ViewBindings.findChildViewById(rootView, id);
      if (trtcRootView == null) {
        break missingId;
      }

      id = R.id.trtc_scroll_view;
      ScrollView trtcScrollView = ViewBindings.findChildViewById(rootView, id);
      if (trtcScrollView == null) {
        break missingId;
      }

      id = R.id.videoRoomLinear;
      AIVideoRoomRootView videoRoomLinear = ViewBindings.findChildViewById(rootView, id);
      if (videoRoomLinear == null) {
        break missingId;
      }

      // Reached only when the twenty-two required lookups all succeed; a root that is not a
      // RelativeLayout throws ClassCastException here instead.
      return new AiActivitySameScreenV2Binding((RelativeLayout) rootView, aiPageStateView,
          baseSetting, boardCtrlView, boardView, boardViewContainer, closeNewBoard, fragmentView,
          ideaHint, ideaText, ideaView, imageShowView, moreSwitch, nextPage, openVideo, parentView,
          previousPage, rightOperate, shareScreen, shareScreenBackground, shareScreenView,
          trtcRootView, trtcScrollView, videoRoomLinear);
    }
    // The resolved name has the form package:id/shareScreenView, so the exception names the exact
    // view id that the tree lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
