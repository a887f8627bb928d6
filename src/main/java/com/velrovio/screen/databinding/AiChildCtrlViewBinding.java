/*
 * Binds the control overlay layout, exposing its top and bottom control bars, their buttons, text
 * labels and two image views as final fields. inflate creates the view tree and passes the root to
 * bind. bind resolves all sixteen children by id before constructing the holder, so a returned
 * binding has every field non-null. The lookups run in a fixed order, and the first one that finds
 * nothing aborts with a NullPointerException carrying that view's resource name.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

public final class AiChildCtrlViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView addH5File;

  @NonNull
  public final RelativeLayout bottomAnim;

  @NonNull
  public final LinearLayout bottomCtrl;

  @NonNull
  public final AppCompatTextView fileTitle;

  @NonNull
  public final AppCompatTextView hangUp;

  @NonNull
  public final AppCompatTextView hktSetting;

  /**
   * micphone is an AppCompatImageView, while micphoneView below is a separate LinearLayout; both
   * are required and looked up under their own ids.
   */
  @NonNull
  public final AppCompatImageView micphone;

  @NonNull
  public final LinearLayout micphoneView;

  @NonNull
  public final AppCompatImageView netState;

  @NonNull
  public final AppCompatTextView onlineNum;

  @NonNull
  public final AppCompatTextView recordAudioButton;

  @NonNull
  public final AppCompatTextView screenCtrl;

  @NonNull
  public final AppCompatTextView shareWx;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final RelativeLayout topCtrl;

  @NonNull
  public final AppCompatTextView videoCtrl;

  /**
   * The arguments follow the same order as the lookups in bind. Because most of them share the
   * type AppCompatTextView, swapping two in the call would still compile but bind the wrong views.
   */
  private AiChildCtrlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView addH5File, @NonNull RelativeLayout bottomAnim,
      @NonNull LinearLayout bottomCtrl, @NonNull AppCompatTextView fileTitle,
      @NonNull AppCompatTextView hangUp, @NonNull AppCompatTextView hktSetting,
      @NonNull AppCompatImageView micphone, @NonNull LinearLayout micphoneView,
      @NonNull AppCompatImageView netState, @NonNull AppCompatTextView onlineNum,
      @NonNull AppCompatTextView recordAudioButton, @NonNull AppCompatTextView screenCtrl,
      @NonNull AppCompatTextView shareWx, @NonNull AppCompatTextView timeText,
      @NonNull RelativeLayout topCtrl, @NonNull AppCompatTextView videoCtrl) {
    this.rootView = rootView;
    this.addH5File = addH5File;
    this.bottomAnim = bottomAnim;
    this.bottomCtrl = bottomCtrl;
    this.fileTitle = fileTitle;
    this.hangUp = hangUp;
    this.hktSetting = hktSetting;
    this.micphone = micphone;
    this.micphoneView = micphoneView;
    this.netState = netState;
    this.onlineNum = onlineNum;
    this.recordAudioButton = recordAudioButton;
    this.screenCtrl = screenCtrl;
    this.shareWx = shareWx;
    this.timeText = timeText;
    this.topCtrl = topCtrl;
    this.videoCtrl = videoCtrl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiChildCtrlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned unattached,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiChildCtrlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater; the attach is done by hand
    // below so that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.ai_child_ctrl_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiChildCtrlViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named.
    int id;
    // The checks run in the order listed, from addH5File to videoCtrl. When several views are
    // missing, only the first in this order is reported, and after one is restored the next run
    // may name another.
    missingId: {
      id = R.id.addH5File;
      AppCompatTextView addH5File = ViewBindings.findChildViewById(rootView, id);
      if (addH5File == null) {
        break missingId;
      }

      id = R.id.bottomAnim;
      RelativeLayout bottomAnim = ViewBindings.findChildViewById(rootView, id);
      if (bottomAnim == null) {
        break missingId;
      }

      id = R.id.bottomCtrl;
      LinearLayout bottomCtrl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCtrl == null) {
        break missingId;
      }

      id = R.id.fileTitle;
      AppCompatTextView fileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }

      id = R.id.hangUp;
      AppCompatTextView hangUp = ViewBindings.findChildViewById(rootView, id);
      if (hangUp == null) {
        break missingId;
      }

      id = R.id.hktSetting;
      AppCompatTextView hktSetting = ViewBindings.findChildViewById(rootView, id);
      if (hktSetting == null) {
        break missingId;
      }

      id = R.id.micphone;
      AppCompatImageView micphone = ViewBindings.findChildViewById(rootView, id);
      if (micphone == null) {
        break missingId;
      }

      id = R.id.micphoneView;
      LinearLayout micphoneView = ViewBindings.findChildViewById(rootView, id);
      if (micphoneView == null) {
        break missingId;
      }

      id = R.id.netState;
      AppCompatImageView netState = ViewBindings.findChildViewById(rootView, id);
      if (netState == null) {
        break missingId;
      }

      id = R.id.onlineNum;
      AppCompatTextView onlineNum = ViewBindings.findChildViewById(rootView, id);
      if (onlineNum == null) {
        break missingId;
      }

      id = R.id.recordAudioButton;
      AppCompatTextView recordAudioButton = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioButton == null) {
        break missingId;
      }

      id = R.id.screenCtrl;
      AppCompatTextView screenCtrl = ViewBindings.findChildViewById(rootView, id);
      if (screenCtrl == null) {
        break missingId;
      }

      id = R.id.shareWx;
      AppCompatTextView shareWx = ViewBindings.findChildViewById(rootView, id);
      if (shareWx == null) {
        break missingId;
      }

      id = R.id.timeText;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.topCtrl;
      RelativeLayout topCtrl = ViewBindings.findChildViewById(rootView, id);
      if (topCtrl == null) {
        break missingId;
      }

      id = R.id.videoCtrl;
      AppCompatTextView videoCtrl = ViewBindings.findChildViewById(rootView, id);
      if (videoCtrl == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws a
      // ClassCastException instead of reaching the missing-id path.
      return new AiChildCtrlViewBinding((RelativeLayout) rootView, addH5File, bottomAnim,
          bottomCtrl, fileTitle, hangUp, hktSetting, micphone, micphoneView, netState, onlineNum,
          recordAudioButton, screenCtrl, shareWx, timeText, topCtrl, videoCtrl);
    }
    // Any break lands here with id equal to the failed lookup. If hangUp is absent, for example,
    // the lookups from hktSetting to videoCtrl are skipped and hangUp's resource name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
