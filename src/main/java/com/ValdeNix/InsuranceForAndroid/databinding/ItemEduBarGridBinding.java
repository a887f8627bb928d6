/*
 * Inflates the item_edu_bar_grid layout and binds its RelativeLayout root with two images and one
 * text found by id. Both inflate overloads funnel into bind, which can also be used on a tree
 * built elsewhere. bind checks ivIcon, ivLabel and tvIconName in that order and stops at the first
 * one that is absent.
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

public final class ItemEduBarGridBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView tvIconName;

  public ItemEduBarGridBinding(@NonNull RelativeLayout root, @NonNull ImageView ivIcon,
      @NonNull ImageView ivLabel, @NonNull TextView tvIconName) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.ivLabel = ivLabel;
    this.tvIconName = tvIconName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEduBarGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduBarGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edu_bar_grid, parent, false);
    // attachToParent is acted on only here, after inflating with attach set to false. So the
    // returned binding's root is the inflated layout whether or not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduBarGridBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.tvIconName;
      TextView tvIconName = ViewBindings.findChildViewById(rootView, id);
      if (tvIconName == null) {
        break missingId;
      }

      return new ItemEduBarGridBinding((RelativeLayout) rootView, ivIcon, ivLabel, tvIconName);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view. An id with no matching resource would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
