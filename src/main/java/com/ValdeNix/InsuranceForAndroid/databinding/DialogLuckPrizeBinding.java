/*
 * Collects the views of the dialog_luck_prize layout into one object with a final field per view,
 * so callers look each one up only once. The usual path is inflate, which builds the layout
 * detached, adds it to a parent if asked, and hands the root to bind; bind also works on a view
 * inflated elsewhere. bind finds every required child by id in a fixed order and either builds the
 * object or throws, naming the first id it could not find. Each instance only holds references
 * into one inflated tree and shares nothing with other instances.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogLuckPrizeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnVerifyCocde;

  @NonNull
  public final EditText etGetPrizePAddress;

  @NonNull
  public final EditText etGetPrizePName;

  @NonNull
  public final EditText etGetPrizePPhone;

  @NonNull
  public final EditText etVerifyCocde;

  @NonNull
  public final ImageView ivElecData;

  @NonNull
  public final ImageView ivPrizePic;

  @NonNull
  public final TextView tvAwardPrize;

  /**
   * Declared as an ImageView although its name starts with tv, so the view under this id in the
   * layout must be an image view, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvInputLab;

  @NonNull
  public final TextView tvPrizeName;

  @NonNull
  public final TextView tvPrizeTitle;

  @NonNull
  public final LinearLayout verifyCocdeSuper;

  /**
   * Stores the references exactly as given; only bind guarantees each argument was actually found,
   * so code calling this directly must do its own null checks.
   */
  public DialogLuckPrizeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnVerifyCocde, @NonNull EditText etGetPrizePAddress,
      @NonNull EditText etGetPrizePName, @NonNull EditText etGetPrizePPhone,
      @NonNull EditText etVerifyCocde, @NonNull ImageView ivElecData, @NonNull ImageView ivPrizePic,
      @NonNull TextView tvAwardPrize, @NonNull ImageView tvClose, @NonNull TextView tvInputLab,
      @NonNull TextView tvPrizeName, @NonNull TextView tvPrizeTitle,
      @NonNull LinearLayout verifyCocdeSuper) {
    this.rootView = rootView;
    this.btnVerifyCocde = btnVerifyCocde;
    this.etGetPrizePAddress = etGetPrizePAddress;
    this.etGetPrizePName = etGetPrizePName;
    this.etGetPrizePPhone = etGetPrizePPhone;
    this.etVerifyCocde = etVerifyCocde;
    this.ivElecData = ivElecData;
    this.ivPrizePic = ivPrizePic;
    this.tvAwardPrize = tvAwardPrize;
    this.tvClose = tvClose;
    this.tvInputLab = tvInputLab;
    this.tvPrizeName = tvPrizeName;
    this.tvPrizeTitle = tvPrizeTitle;
    this.verifyCocdeSuper = verifyCocdeSuper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, while parent
    // is still used to build layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_luck_prize, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first miss, so the exception names only that id even
   * if later ones are absent too. Example: with tvAwardPrize missing, the first seven lookups
   * succeed, id holds R.id.tvAwardPrize at the break, and that name goes into the message.
   */
  @NonNull
  public static DialogLuckPrizeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in 'id'.
    int id;
    missingId: {
      id = R.id.btnVerifyCocde;
      TextView btnVerifyCocde = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyCocde == null) {
        break missingId;
      }

      id = R.id.etGetPrizePAddress;
      EditText etGetPrizePAddress = ViewBindings.findChildViewById(rootView, id);
      if (etGetPrizePAddress == null) {
        break missingId;
      }

      id = R.id.etGetPrizePName;
      EditText etGetPrizePName = ViewBindings.findChildViewById(rootView, id);
      if (etGetPrizePName == null) {
        break missingId;
      }

      id = R.id.etGetPrizePPhone;
      EditText etGetPrizePPhone = ViewBindings.findChildViewById(rootView, id);
      if (etGetPrizePPhone == null) {
        break missingId;
      }

      id = R.id.etVerifyCocde;
      EditText etVerifyCocde = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCocde == null) {
        break missingId;
      }

      id = R.id.ivElecData;
      ImageView ivElecData = ViewBindings.findChildViewById(rootView, id);
      if (ivElecData == null) {
        break missingId;
      }

      id = R.id.ivPrizePic;
      ImageView ivPrizePic = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizePic == null) {
        break missingId;
      }

      id = R.id.tvAwardPrize;
      TextView tvAwardPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvAwardPrize == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvInputLab;
      TextView tvInputLab = ViewBindings.findChildViewById(rootView, id);
      if (tvInputLab == null) {
        break missingId;
      }

      id = R.id.tvPrizeName;
      TextView tvPrizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeName == null) {
        break missingId;
      }

      id = R.id.tvPrizeTitle;
      TextView tvPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeTitle == null) {
        break missingId;
      }

      id = R.id.verifyCocdeSuper;
      LinearLayout verifyCocdeSuper = ViewBindings.findChildViewById(rootView, id);
      if (verifyCocdeSuper == null) {
        break missingId;
      }

      // Even after every child is found, a layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new DialogLuckPrizeBinding((RelativeLayout) rootView, btnVerifyCocde,
          etGetPrizePAddress, etGetPrizePName, etGetPrizePPhone, etVerifyCocde, ivElecData,
          ivPrizePic, tvAwardPrize, tvClose, tvInputLab, tvPrizeName, tvPrizeTitle,
          verifyCocdeSuper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind's result for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
