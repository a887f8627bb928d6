/*
 * Binds the edu_chatroom_input_layout resource to typed fields. inflate builds the view tree from
 * that layout, optionally adds it to a parent, and hands its root to bind. bind looks up eight
 * required children by ID and passes them, with the LinearLayout root, to the constructor. Callers
 * then reach the input field, the toggle images and the other children through public final fields
 * instead of repeated lookups. A missing child, or a root of another type, makes bind throw, so a
 * binding exists only when every field is set.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.easefun.polyv.livecommon.ui.widget.gif.GifEditText;

public final class EduChatroomInputLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageGetAward;

  @NonNull
  public final ImageView imageSignUp;

  @NonNull
  public final GifEditText inputEt;

  @NonNull
  public final ImageView plvlcIvShowPointReward;

  @NonNull
  public final LinearLayout rightLy;

  @NonNull
  public final RelativeLayout rlSign;

  @NonNull
  public final ImageView toggleEmojiIv;

  @NonNull
  public final ImageView toggleMoreIv;

  public EduChatroomInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageGetAward, @NonNull ImageView imageSignUp,
      @NonNull GifEditText inputEt, @NonNull ImageView plvlcIvShowPointReward,
      @NonNull LinearLayout rightLy, @NonNull RelativeLayout rlSign,
      @NonNull ImageView toggleEmojiIv, @NonNull ImageView toggleMoreIv) {
    this.rootView = rootView;
    this.imageGetAward = imageGetAward;
    this.imageSignUp = imageSignUp;
    this.inputEt = inputEt;
    this.plvlcIvShowPointReward = plvlcIvShowPointReward;
    this.rightLy = rightLy;
    this.rlSign = rlSign;
    this.toggleEmojiIv = toggleEmojiIv;
    this.toggleMoreIv = toggleMoreIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EduChatroomInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into LayoutParams, so the
    // caller must supply them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EduChatroomInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams. attachToRoot is
    // false so this returns the layout's own root rather than the parent, which is what bind
    // needs. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.edu_chatroom_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EduChatroomInputLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // A failed lookup breaks out with id still holding the ID that failed. For example, if
    // input_et is absent, id equals R.id.input_et at the break, and the later IDs are never
    // searched.
    missingId: {
      id = R.id.imageGetAward;
      ImageView imageGetAward = ViewBindings.findChildViewById(rootView, id);
      if (imageGetAward == null) {
        break missingId;
      }

      id = R.id.imageSignUp;
      ImageView imageSignUp = ViewBindings.findChildViewById(rootView, id);
      if (imageSignUp == null) {
        break missingId;
      }

      id = R.id.input_et;
      GifEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.plvlc_iv_show_point_reward;
      ImageView plvlcIvShowPointReward = ViewBindings.findChildViewById(rootView, id);
      if (plvlcIvShowPointReward == null) {
        break missingId;
      }

      id = R.id.right_ly;
      LinearLayout rightLy = ViewBindings.findChildViewById(rootView, id);
      if (rightLy == null) {
        break missingId;
      }

      id = R.id.rlSign;
      RelativeLayout rlSign = ViewBindings.findChildViewById(rootView, id);
      if (rlSign == null) {
        break missingId;
      }

      id = R.id.toggle_emoji_iv;
      ImageView toggleEmojiIv = ViewBindings.findChildViewById(rootView, id);
      if (toggleEmojiIv == null) {
        break missingId;
      }

      id = R.id.toggle_more_iv;
      ImageView toggleMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (toggleMoreIv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new EduChatroomInputLayoutBinding((LinearLayout) rootView, imageGetAward, imageSignUp,
          inputEt, plvlcIvShowPointReward, rightLy, rlSign, toggleEmojiIv, toggleMoreIv);
    }
    // getResourceName gives a name of the form package:id/entry, and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
