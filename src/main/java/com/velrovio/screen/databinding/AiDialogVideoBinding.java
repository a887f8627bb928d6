/*
 * Wraps the ai_dialog_video layout, whose root is a LinearLayout, in a holder of typed references
 * to its buttons, video view, AISwitch, seek bar, text views and one RelativeLayout. Both inflate
 * overloads end in bind, and bind can also be called on a root that was inflated elsewhere. bind
 * looks up all thirteen children by id and builds the holder only if every one is found. Otherwise
 * it throws and names the first id that was not found. The fields are final, so a binding stays
 * tied to one view tree for its whole life.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;
import com.velrovio.screen.view.AISwitch;
import com.tencent.rtmp.ui.TXCloudVideoView;

public final class AiDialogVideoBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, exposed through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton beautyCancel;

  @NonNull
  public final AppCompatButton beautyConfirm;

  @NonNull
  public final TXCloudVideoView beautyVideoView;

  @NonNull
  public final AISwitch claritySwitch;

  @NonNull
  public final AppCompatTextView left1;

  @NonNull
  public final AppCompatTextView left2;

  @NonNull
  public final AppCompatTextView left3;

  @NonNull
  public final AppCompatTextView naturalButton;

  @NonNull
  public final AppCompatSeekBar paymentSeekbar;

  @NonNull
  public final RelativeLayout relative4;

  @NonNull
  public final AppCompatTextView seekProgress;

  @NonNull
  public final AppCompatTextView smoothButton;

  @NonNull
  public final AppCompatTextView utoButton;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has returned a view; no field is ever null.
   */
  private AiDialogVideoBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton beautyCancel,
      @NonNull AppCompatButton beautyConfirm, @NonNull TXCloudVideoView beautyVideoView,
      @NonNull AISwitch claritySwitch, @NonNull AppCompatTextView left1,
      @NonNull AppCompatTextView left2, @NonNull AppCompatTextView left3,
      @NonNull AppCompatTextView naturalButton, @NonNull AppCompatSeekBar paymentSeekbar,
      @NonNull RelativeLayout relative4, @NonNull AppCompatTextView seekProgress,
      @NonNull AppCompatTextView smoothButton, @NonNull AppCompatTextView utoButton) {
    this.rootView = rootView;
    this.beautyCancel = beautyCancel;
    this.beautyConfirm = beautyConfirm;
    this.beautyVideoView = beautyVideoView;
    this.claritySwitch = claritySwitch;
    this.left1 = left1;
    this.left2 = left2;
    this.left3 = left3;
    this.naturalButton = naturalButton;
    this.paymentSeekbar = paymentSeekbar;
    this.relative4 = relative4;
    this.seekProgress = seekProgress;
    this.smoothButton = smoothButton;
    this.utoButton = utoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout attributes against, and
   * the view is returned detached; the caller must add it somewhere itself.
   */
  @NonNull
  public static AiDialogVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDialogVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the parent only supplies layout params, then attaches
    // by hand; attachToParent true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.ai_dialog_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDialogVideoBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so when a lookup fails and breaks out, this is the id of
    // the missing view.
    int id;
    // Any break skips the constructor and falls through to the throw. Lookups run in field order,
    // so only the first gap is reported: if clarity_switch is absent, the three lookups before it
    // succeed and the message names clarity_switch.
    missingId: {
      id = R.id.beautyCancel;
      AppCompatButton beautyCancel = ViewBindings.findChildViewById(rootView, id);
      if (beautyCancel == null) {
        break missingId;
      }

      id = R.id.beautyConfirm;
      AppCompatButton beautyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (beautyConfirm == null) {
        break missingId;
      }

      id = R.id.beautyVideoView;
      TXCloudVideoView beautyVideoView = ViewBindings.findChildViewById(rootView, id);
      if (beautyVideoView == null) {
        break missingId;
      }

      // The resource id is clarity_switch while the field is claritySwitch; a rename in the layout
      // must be matched here.
      id = R.id.clarity_switch;
      AISwitch claritySwitch = ViewBindings.findChildViewById(rootView, id);
      if (claritySwitch == null) {
        break missingId;
      }

      id = R.id.left1;
      AppCompatTextView left1 = ViewBindings.findChildViewById(rootView, id);
      if (left1 == null) {
        break missingId;
      }

      id = R.id.left2;
      AppCompatTextView left2 = ViewBindings.findChildViewById(rootView, id);
      if (left2 == null) {
        break missingId;
      }

      id = R.id.left3;
      AppCompatTextView left3 = ViewBindings.findChildViewById(rootView, id);
      if (left3 == null) {
        break missingId;
      }

      id = R.id.naturalButton;
      AppCompatTextView naturalButton = ViewBindings.findChildViewById(rootView, id);
      if (naturalButton == null) {
        break missingId;
      }

      id = R.id.payment_seekbar;
      AppCompatSeekBar paymentSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentSeekbar == null) {
        break missingId;
      }

      id = R.id.relative4;
      RelativeLayout relative4 = ViewBindings.findChildViewById(rootView, id);
      if (relative4 == null) {
        break missingId;
      }

      id = R.id.seekProgress;
      AppCompatTextView seekProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekProgress == null) {
        break missingId;
      }

      id = R.id.smoothButton;
      AppCompatTextView smoothButton = ViewBindings.findChildViewById(rootView, id);
      if (smoothButton == null) {
        break missingId;
      }

      id = R.id.utoButton;
      AppCompatTextView utoButton = ViewBindings.findChildViewById(rootView, id);
      if (utoButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a LinearLayout, even when
      // every child was found.
      return new AiDialogVideoBinding((LinearLayout) rootView, beautyCancel, beautyConfirm,
          beautyVideoView, claritySwitch, left1, left2, left3, naturalButton, paymentSeekbar,
          relative4, seekProgress, smoothButton, utoButton);
    }
    // Turns the int id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, not returning null, means callers never hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
