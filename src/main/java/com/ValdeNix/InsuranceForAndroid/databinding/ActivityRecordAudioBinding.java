/*
 * Binds the audio recording screen layout to typed references for its reset, cancel and save
 * buttons, the AudioRecorderLayout, an animation image and a state label. inflate builds
 * R.layout.activity_record_audio detached and passes the root to bind. bind resolves six children
 * by id and reuses the root itself as xbPlayerlSuperview. A missing child ends binding with an
 * exception that names its id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.media.AudioRecorderLayout;

public final class ActivityRecordAudioBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAudioReset;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final AudioRecorderLayout recordAudioLayout;

  @NonNull
  public final ImageView recorderAnim;

  @NonNull
  public final TextView tvAudioState;

  /**
   * Always the same object as rootView when built by bind, not a separate child.
   */
  @NonNull
  public final RelativeLayout xbPlayerlSuperview;

  /**
   * Stores the given references as they are; passing the root twice, as bind does, is expected.
   */
  public ActivityRecordAudioBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAudioReset, @NonNull Button buttonCancel, @NonNull Button buttonSave,
      @NonNull AudioRecorderLayout recordAudioLayout, @NonNull ImageView recorderAnim,
      @NonNull TextView tvAudioState, @NonNull RelativeLayout xbPlayerlSuperview) {
    this.rootView = rootView;
    this.btnAudioReset = btnAudioReset;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.recordAudioLayout = recordAudioLayout;
    this.recorderAnim = recorderAnim;
    this.tvAudioState = tvAudioState;
    this.xbPlayerlSuperview = xbPlayerlSuperview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root, not the parent, comes back and goes to bind.
    View root = inflater.inflate(R.layout.activity_record_audio, parent, false);
    // Needs a non-null parent here, since addView runs directly on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordAudioBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in declared order, and the first null breaks out with id set to that view's id.
    // For example, id is R.id.buttonSave if both earlier buttons were found.
    missingId: {
      id = R.id.btnAudioReset;
      Button btnAudioReset = ViewBindings.findChildViewById(rootView, id);
      if (btnAudioReset == null) {
        break missingId;
      }

      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      Button buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.recordAudioLayout;
      AudioRecorderLayout recordAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordAudioLayout == null) {
        break missingId;
      }

      id = R.id.recorderAnim;
      ImageView recorderAnim = ViewBindings.findChildViewById(rootView, id);
      if (recorderAnim == null) {
        break missingId;
      }

      id = R.id.tvAudioState;
      TextView tvAudioState = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioState == null) {
        break missingId;
      }

      // The root itself is bound under this name, so it is cast rather than searched for; a root
      // that is not a RelativeLayout throws ClassCastException.
      RelativeLayout xbPlayerlSuperview = (RelativeLayout) rootView;

      return new ActivityRecordAudioBinding((RelativeLayout) rootView, btnAudioReset, buttonCancel,
          buttonSave, recordAudioLayout, recorderAnim, tvAudioState, xbPlayerlSuperview);
    }
    // Reached only through a break, so id always holds a failed lookup and is never unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
