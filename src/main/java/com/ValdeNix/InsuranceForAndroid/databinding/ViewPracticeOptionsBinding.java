/*
 * Binds the view_practice_options layout, a RelativeLayout holding a state icon and an option
 * text, to two final fields. inflate builds the tree and calls bind, which finds both children by
 * id and fails with the missing id's name if either is absent.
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

public final class ViewPracticeOptionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView optionContent;

  public ViewPracticeOptionsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivState,
      @NonNull TextView optionContent) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.optionContent = optionContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPracticeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPracticeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView lets parent supply layout params while keeping
    // attachment optional. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_practice_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPracticeOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so the failure path after the labeled block reports exactly
      // the view that was not found. A missing ivState is reported before optionContent is ever
      // searched.
      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.optionContent;
      TextView optionContent = ViewBindings.findChildViewById(rootView, id);
      if (optionContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ViewPracticeOptionsBinding((RelativeLayout) rootView, ivState, optionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
