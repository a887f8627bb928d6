/*
 * Connects the dialog_voice_red_envelope layout to typed fields. inflate builds the tree and
 * passes the root to bind. bind finds four required children, one of them an AudioRecordAnim, and
 * stores them with the ConstraintLayout root in final fields. A missing child ends binding with a
 * NullPointerException that names its id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.practive.AudioRecordAnim;

public final class DialogVoiceRedEnvelopeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudioRecord;

  /**
   * Typed as AudioRecordAnim, so the view under this id must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final AudioRecordAnim ivAudioStatus;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEnvelopeBg;

  public DialogVoiceRedEnvelopeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAudioRecord, @NonNull AudioRecordAnim ivAudioStatus,
      @NonNull ImageView ivClose, @NonNull ImageView ivEnvelopeBg) {
    this.rootView = rootView;
    this.ivAudioRecord = ivAudioRecord;
    this.ivAudioStatus = ivAudioStatus;
    this.ivClose = ivClose;
    this.ivEnvelopeBg = ivEnvelopeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root; any attachment
    // happens next through addView.
    View root = inflater.inflate(R.layout.dialog_voice_red_envelope, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceRedEnvelopeBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error message.
    int id;
    // ivAudioRecord is checked first, so a layout missing both it and ivClose reports
    // ivAudioRecord.
    missingId: {
      id = R.id.ivAudioRecord;
      ImageView ivAudioRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioRecord == null) {
        break missingId;
      }

      id = R.id.ivAudioStatus;
      AudioRecordAnim ivAudioStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioStatus == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEnvelopeBg;
      ImageView ivEnvelopeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEnvelopeBg == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout top view; any other root type throws
      // ClassCastException only after all four children were found.
      return new DialogVoiceRedEnvelopeBinding((ConstraintLayout) rootView, ivAudioRecord,
          ivAudioStatus, ivClose, ivEnvelopeBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
