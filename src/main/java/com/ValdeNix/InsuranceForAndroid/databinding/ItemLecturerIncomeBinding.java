/*
 * Holds typed references for the item_lecturer_income row, whose root is a RelativeLayout rather
 * than the LinearLayout used by the neighbouring bindings. inflate creates the tree from the
 * layout and calls bind. bind looks up seven children by id and either constructs the binding or
 * throws, naming the first one that is absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemLecturerIncomeBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  /**
   * A child RelativeLayout found by the infoLayout id, distinct from rootView; the lookup searches
   * the views below the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout infoLayout;

  /**
   * 作者图像
   */
  @NonNull
  public final CircleImageView ivAuthorAvatar;

  /**
   * 分割线
   */
  @NonNull
  public final View line;

  /**
   * 作者
   */
  @NonNull
  public final TextView tvAuthorName;

  /**
   * 课程名
   */
  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvMoneyNum;

  public ItemLecturerIncomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout infoLayout, @NonNull CircleImageView ivAuthorAvatar,
      @NonNull View line, @NonNull TextView tvAuthorName, @NonNull TextView tvCourseName,
      @NonNull TextView tvData, @NonNull TextView tvMoneyNum) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.line = line;
    this.tvAuthorName = tvAuthorName;
    this.tvCourseName = tvCourseName;
    this.tvData = tvData;
    this.tvMoneyNum = tvMoneyNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLecturerIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLecturerIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lecturer_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLecturerIncomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a failure can report which view is missing.
    int id;
    missingId: {
      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivAuthorAvatar;
      // Assigned to the CircleImageView type from the de.hdodenhof library, so the view under
      // ivAuthorAvatar must be that class or this line throws ClassCastException.
      CircleImageView ivAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      // The line id is also looked up by the insurance row binding. Lookups search only inside
      // this rootView, so the same id in another layout does not interfere.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvData;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvMoneyNum;
      TextView tvMoneyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyNum == null) {
        break missingId;
      }

      // The cast requires the view handed to bind to be a RelativeLayout; a LinearLayout root here
      // would throw ClassCastException.
      return new ItemLecturerIncomeBinding((RelativeLayout) rootView, infoLayout, ivAuthorAvatar,
          line, tvAuthorName, tvCourseName, tvData, tvMoneyNum);
    }
    // With tvData absent, for example, the exception message ends in
    // com.ValdeNix.InsuranceForAndroid:id/tvData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
