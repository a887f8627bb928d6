/*
 * Inflates the item_edu_buy_camp layout and binds its RelativeLayout root to fourteen descendant
 * views: one image, two nested RelativeLayouts, ten text views and a plain View. inflate creates
 * the tree and passes it to bind, which also serves trees inflated elsewhere. bind looks the
 * fourteen up by id in the same order as the constructor's parameters and calls the constructor
 * only once all are found, so every field of a returned binding is non-null. The first absent id
 * stops the search and is reported by its resource name.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemEduBuyCampBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivCampImage;

  /**
   * rlCampInfo and rlName are nested RelativeLayouts found by id, separate from root although they
   * share its type.
   */
  @NonNull
  public final RelativeLayout rlCampInfo;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvCampData;

  @NonNull
  public final TextView tvCampMaster;

  @NonNull
  public final TextView tvCampName;

  @NonNull
  public final TextView tvCampPrice;

  @NonNull
  public final TextView tvCampState;

  @NonNull
  public final TextView tvCampStyle;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContinueStudy;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOriginalCourseNum;

  /**
   * Typed as a plain View, so bind accepts any view class under R.id.viewMask. Code using it has
   * only the View API unless it casts.
   */
  @NonNull
  public final View viewMask;

  public ItemEduBuyCampBinding(@NonNull RelativeLayout root, @NonNull ImageView ivCampImage,
      @NonNull RelativeLayout rlCampInfo, @NonNull RelativeLayout rlName,
      @NonNull TextView tvCampData, @NonNull TextView tvCampMaster, @NonNull TextView tvCampName,
      @NonNull TextView tvCampPrice, @NonNull TextView tvCampState, @NonNull TextView tvCampStyle,
      @NonNull TextView tvCommentNum, @NonNull TextView tvContinueStudy,
      @NonNull TextView tvNumber, @NonNull TextView tvOriginalCourseNum,
      @NonNull View viewMask) {
    this.root = root;
    this.ivCampImage = ivCampImage;
    this.rlCampInfo = rlCampInfo;
    this.rlName = rlName;
    this.tvCampData = tvCampData;
    this.tvCampMaster = tvCampMaster;
    this.tvCampName = tvCampName;
    this.tvCampPrice = tvCampPrice;
    this.tvCampState = tvCampState;
    this.tvCampStyle = tvCampStyle;
    this.tvCommentNum = tvCommentNum;
    this.tvContinueStudy = tvContinueStudy;
    this.tvNumber = tvNumber;
    this.tvOriginalCourseNum = tvOriginalCourseNum;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEduBuyCampBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached until
    // the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduBuyCampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root instead of parent. bind needs that,
    // since it casts this view to RelativeLayout.
    View root = inflater.inflate(R.layout.item_edu_buy_camp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduBuyCampBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these fourteen checks decides which id a message names. With both ivCampImage
      // and viewMask absent, id is R.id.ivCampImage when the block is left, and the later lookups
      // never run.
      id = R.id.ivCampImage;
      ImageView ivCampImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCampImage == null) {
        break missingId;
      }

      id = R.id.rlCampInfo;
      RelativeLayout rlCampInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCampInfo == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.tvCampData;
      TextView tvCampData = ViewBindings.findChildViewById(rootView, id);
      if (tvCampData == null) {
        break missingId;
      }

      id = R.id.tvCampMaster;
      TextView tvCampMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvCampMaster == null) {
        break missingId;
      }

      id = R.id.tvCampName;
      TextView tvCampName = ViewBindings.findChildViewById(rootView, id);
      if (tvCampName == null) {
        break missingId;
      }

      id = R.id.tvCampPrice;
      TextView tvCampPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCampPrice == null) {
        break missingId;
      }

      id = R.id.tvCampState;
      TextView tvCampState = ViewBindings.findChildViewById(rootView, id);
      if (tvCampState == null) {
        break missingId;
      }

      id = R.id.tvCampStyle;
      TextView tvCampStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampStyle == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvContinueStudy;
      TextView tvContinueStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueStudy == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvOriginalCourseNum;
      TextView tvOriginalCourseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalCourseNum == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all fourteen children were found.
      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Many neighbouring
      // parameters share the TextView type, so a swap would compile and bind the wrong views to
      // fields.
      return new ItemEduBuyCampBinding((RelativeLayout) rootView, ivCampImage, rlCampInfo, rlName,
          tvCampData, tvCampMaster, tvCampName, tvCampPrice, tvCampState, tvCampStyle, tvCommentNum,
          tvContinueStudy, tvNumber, tvOriginalCourseNum, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
