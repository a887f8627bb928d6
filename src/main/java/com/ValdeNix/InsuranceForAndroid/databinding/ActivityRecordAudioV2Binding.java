/*
 * Holds final, typed references to the views of the activity_record_audio_v2 layout, so callers
 * reach them without repeated findViewById calls. An instance comes either from inflate, which
 * inflates the layout and then hands the root to bind, or from bind on a root that is already
 * inflated. bind resolves each required child by ID in a fixed order and either builds the binding
 * or throws, naming the first ID it could not find.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.view.MP3RecordView;

public final class ActivityRecordAudioV2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRecorderAnim;

  @NonNull
  public final LinearLayout llDeal;

  @NonNull
  public final RelativeLayout llRecordLayout;

  @NonNull
  public final MP3RecordView recordView;

  @NonNull
  public final TextView tvAudioReset;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPressPlayAudio;

  @NonNull
  public final TextView tvPressRecordAudio;

  @NonNull
  public final TextView tvSave;

  /**
   * bind sets this from the root view itself, so it is always the same object as rootView and not
   * a separate child.
   */
  @NonNull
  public final RelativeLayout xbPlayerlSuperview;

  public ActivityRecordAudioV2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivRecorderAnim, @NonNull LinearLayout llDeal,
      @NonNull RelativeLayout llRecordLayout, @NonNull MP3RecordView recordView,
      @NonNull TextView tvAudioReset, @NonNull TextView tvCancel,
      @NonNull TextView tvPressPlayAudio, @NonNull TextView tvPressRecordAudio,
      @NonNull TextView tvSave, @NonNull RelativeLayout xbPlayerlSuperview) {
    this.rootView = rootView;
    this.ivRecorderAnim = ivRecorderAnim;
    this.llDeal = llDeal;
    this.llRecordLayout = llRecordLayout;
    this.recordView = recordView;
    this.tvAudioReset = tvAudioReset;
    this.tvCancel = tvCancel;
    this.tvPressPlayAudio = tvPressPlayAudio;
    this.tvPressRecordAudio = tvPressRecordAudio;
    this.tvSave = tvSave;
    this.xbPlayerlSuperview = xbPlayerlSuperview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordAudioV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordAudioV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // adding the view. The add happens below only on request, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_record_audio_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAudioV2Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report the ID that was not found.
    int id;
    // Each step stores its ID in id before searching. When break leaves the block, id still holds
    // the ID that failed, so the first missing view in this order is the one reported.
    missingId: {
      id = R.id.ivRecorderAnim;
      // The local's declared type fixes the cast applied to the found view. A view of another
      // class under this ID throws ClassCastException instead of breaking out.
      ImageView ivRecorderAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivRecorderAnim == null) {
        break missingId;
      }

      id = R.id.llDeal;
      LinearLayout llDeal = ViewBindings.findChildViewById(rootView, id);
      if (llDeal == null) {
        break missingId;
      }

      id = R.id.llRecordLayout;
      RelativeLayout llRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (llRecordLayout == null) {
        break missingId;
      }

      id = R.id.recordView;
      MP3RecordView recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      id = R.id.tvAudioReset;
      TextView tvAudioReset = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioReset == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvPressPlayAudio;
      TextView tvPressPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvPressPlayAudio == null) {
        break missingId;
      }

      id = R.id.tvPressRecordAudio;
      TextView tvPressRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvPressRecordAudio == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a RelativeLayout fails
      // here, and again in the cast below, with ClassCastException.
      RelativeLayout xbPlayerlSuperview = (RelativeLayout) rootView;

      return new ActivityRecordAudioV2Binding((RelativeLayout) rootView, ivRecorderAnim, llDeal,
          llRecordLayout, recordView, tvAudioReset, tvCancel, tvPressPlayAudio, tvPressRecordAudio,
          tvSave, xbPlayerlSuperview);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if the tvSave
    // lookup broke out, the message ends in that name with its package and id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
