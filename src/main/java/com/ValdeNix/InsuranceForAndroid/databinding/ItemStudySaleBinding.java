/*
 * Gives typed access to the seven required children of the item_study_sale layout, rooted at a
 * RelativeLayout. A caller inflates the layout or binds a view that is already inflated. bind
 * resolves each child by id in declaration order and builds the binding only after all are found.
 * One child is a CircleImageView from the hdodenhof library, and line is held only as a plain
 * View, so type-specific properties need a cast.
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

public final class ItemStudySaleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final CircleImageView ivAuthorAvatar;

  /**
   * Declared as a plain View, so bind accepts whatever widget type carries this id in the layout.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvMoneyNum;

  public ItemStudySaleBinding(@NonNull RelativeLayout rootView,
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
  public static ItemStudySaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudySaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent without being attached, and is added by hand only if
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_study_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudySaleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivAuthorAvatar;
      // The lookup is typed to CircleImageView; if the view with this id is of another type, the
      // implicit cast of the generic result throws ClassCastException.
      CircleImageView ivAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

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

      return new ItemStudySaleBinding((RelativeLayout) rootView, infoLayout, ivAuthorAvatar, line,
          tvAuthorName, tvCourseName, tvData, tvMoneyNum);
    }
    // id still holds the constant set just before the failed lookup, e.g. R.id.tvData if only that
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
