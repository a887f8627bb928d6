/*
 * Gives typed access to the views of the activity_debug_tools layout, so callers can reach its
 * buttons, input field, video area and title bar without their own lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by id and hands
 * them all, with the root cast to LinearLayout, to the constructor. If any child is missing, bind
 * throws instead of returning a partly filled object, so every field of a returned instance is
 * non-null. The object holds no other state.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.MainTitleBar;

/**
 * Holds one final field per id'd view, each set once by the constructor and never reassigned.
 */
public final class ActivityDebugToolsBinding implements ViewBinding {
  /**
   * bind casts whatever view it receives to LinearLayout, so passing a root of another type fails
   * there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnInputUrl;

  @NonNull
  public final TextView btnMoreIcons;

  @NonNull
  public final TextView btnOpenBeauty;

  @NonNull
  public final TextView btnOpenRecord;

  @NonNull
  public final TextView btnOpenRecordAudio;

  @NonNull
  public final TextView btnOpenRemote;

  @NonNull
  public final TextView btnOpenWebsplit;

  @NonNull
  public final TextView btnPauseVideo;

  @NonNull
  public final TextView btnPlayVideo;

  @NonNull
  public final TextView btnPreviewConfirm;

  @NonNull
  public final TextView btnStopVideo;

  @NonNull
  public final TextView btnTestH5;

  @NonNull
  public final TextView btnTestJump;

  @NonNull
  public final TextView btnVerifySecurity;

  /**
   * The only editable text input among these views; every other control is typed as a plain
   * TextView.
   */
  @NonNull
  public final EditText etPreviewId;

  @NonNull
  public final LinearLayout llVideoControls;

  @NonNull
  public final MainTitleBar titleBar;

  @NonNull
  public final TextView tvVerifyResult;

  @NonNull
  public final TextView tvVideoPath;

  /**
   * Typed as a FrameLayout container, so code that uses it must add or find its content itself.
   */
  @NonNull
  public final FrameLayout videoView;

  public ActivityDebugToolsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnInputUrl,
      @NonNull TextView btnMoreIcons, @NonNull TextView btnOpenBeauty,
      @NonNull TextView btnOpenRecord, @NonNull TextView btnOpenRecordAudio,
      @NonNull TextView btnOpenRemote, @NonNull TextView btnOpenWebsplit,
      @NonNull TextView btnPauseVideo, @NonNull TextView btnPlayVideo,
      @NonNull TextView btnPreviewConfirm, @NonNull TextView btnStopVideo,
      @NonNull TextView btnTestH5, @NonNull TextView btnTestJump,
      @NonNull TextView btnVerifySecurity, @NonNull EditText etPreviewId,
      @NonNull LinearLayout llVideoControls, @NonNull MainTitleBar titleBar,
      @NonNull TextView tvVerifyResult, @NonNull TextView tvVideoPath,
      @NonNull FrameLayout videoView) {
    this.rootView = rootView;
    this.btnInputUrl = btnInputUrl;
    this.btnMoreIcons = btnMoreIcons;
    this.btnOpenBeauty = btnOpenBeauty;
    this.btnOpenRecord = btnOpenRecord;
    this.btnOpenRecordAudio = btnOpenRecordAudio;
    this.btnOpenRemote = btnOpenRemote;
    this.btnOpenWebsplit = btnOpenWebsplit;
    this.btnPauseVideo = btnPauseVideo;
    this.btnPlayVideo = btnPlayVideo;
    this.btnPreviewConfirm = btnPreviewConfirm;
    this.btnStopVideo = btnStopVideo;
    this.btnTestH5 = btnTestH5;
    this.btnTestJump = btnTestJump;
    this.btnVerifySecurity = btnVerifySecurity;
    this.etPreviewId = etPreviewId;
    this.llVideoControls = llVideoControls;
    this.titleBar = titleBar;
    this.tvVerifyResult = tvVerifyResult;
    this.tvVideoPath = tvVideoPath;
    this.videoView = videoView;
  }

  /**
   * Returns the same LinearLayout the constructor received, which is the whole inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the XML layout params of the root are not
   * resolved against any container.
   */
  @NonNull
  public static ActivityDebugToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that the inflater returns the inflated root rather than the
    // parent. Attachment, if requested, is done explicitly below, and bind still receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_debug_tools, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the twenty children in a fixed order and stops at the first one that is absent. A
   * layout that lacks several views therefore reports only the earliest of them in this sequence.
   */
  @NonNull
  public static ActivityDebugToolsBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first view that was not found.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return. Only a pass
    // through all twenty checks reaches the constructor.
    missingId: {
      id = R.id.btn_input_url;
      TextView btnInputUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnInputUrl == null) {
        break missingId;
      }

      id = R.id.btn_more_icons;
      TextView btnMoreIcons = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreIcons == null) {
        break missingId;
      }

      id = R.id.btn_open_beauty;
      TextView btnOpenBeauty = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBeauty == null) {
        break missingId;
      }

      id = R.id.btn_open_record;
      TextView btnOpenRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenRecord == null) {
        break missingId;
      }

      id = R.id.btn_open_record_audio;
      TextView btnOpenRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenRecordAudio == null) {
        break missingId;
      }

      id = R.id.btn_open_remote;
      TextView btnOpenRemote = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenRemote == null) {
        break missingId;
      }

      id = R.id.btn_open_websplit;
      TextView btnOpenWebsplit = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenWebsplit == null) {
        break missingId;
      }

      id = R.id.btn_pause_video;
      TextView btnPauseVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseVideo == null) {
        break missingId;
      }

      id = R.id.btn_play_video;
      TextView btnPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayVideo == null) {
        break missingId;
      }

      id = R.id.btn_preview_confirm;
      TextView btnPreviewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviewConfirm == null) {
        break missingId;
      }

      id = R.id.btn_stop_video;
      TextView btnStopVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnStopVideo == null) {
        break missingId;
      }

      id = R.id.btn_test_h5;
      TextView btnTestH5 = ViewBindings.findChildViewById(rootView, id);
      if (btnTestH5 == null) {
        break missingId;
      }

      id = R.id.btn_test_jump;
      TextView btnTestJump = ViewBindings.findChildViewById(rootView, id);
      if (btnTestJump == null) {
        break missingId;
      }

      id = R.id.btn_verify_security;
      TextView btnVerifySecurity = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifySecurity == null) {
        break missingId;
      }

      id = R.id.et_preview_id;
      EditText etPreviewId = ViewBindings.findChildViewById(rootView, id);
      if (etPreviewId == null) {
        break missingId;
      }

      id = R.id.ll_video_controls;
      LinearLayout llVideoControls = ViewBindings.findChildViewById(rootView, id);
      if (llVideoControls == null) {
        break missingId;
      }

      id = R.id.titleBar;
      MainTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_verify_result;
      TextView tvVerifyResult = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyResult == null) {
        break missingId;
      }

      id = R.id.tv_video_path;
      TextView tvVideoPath = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPath == null) {
        break missingId;
      }

      id = R.id.video_view;
      FrameLayout videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast happens only after every child has been found, so a wrong root type is reported
      // after the missing-view checks, never before them.
      return new ActivityDebugToolsBinding((LinearLayout) rootView, btnInputUrl, btnMoreIcons,
          btnOpenBeauty, btnOpenRecord, btnOpenRecordAudio, btnOpenRemote, btnOpenWebsplit,
          btnPauseVideo, btnPlayVideo, btnPreviewConfirm, btnStopVideo, btnTestH5, btnTestJump,
          btnVerifySecurity, etPreviewId, llVideoControls, titleBar, tvVerifyResult, tvVideoPath,
          videoView);
    }
    // getResourceName turns the numeric id into its "package:type/name" form. For example, a
    // missing btn_test_h5 produces a message ending in "id/btn_test_h5".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked exception, so callers that do not catch it crash at bind
    // time rather than holding a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
