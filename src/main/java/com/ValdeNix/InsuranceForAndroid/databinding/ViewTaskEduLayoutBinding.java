/*
 * Gives typed access to the two AppCompatImageViews of the view_task_edu_layout layout, under a
 * FrameLayout root. Both inflate overloads end in bind, which finds each child by id before
 * building the binding. A returned binding therefore holds no null field, and a missing child
 * raises an exception naming its id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewTaskEduLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView joinTask;

  public ViewTaskEduLayoutBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView joinTask) {
    this.rootView = rootView;
    this.icon = icon;
    this.joinTask = joinTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskEduLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskEduLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root remains the inflated layout bind needs; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.view_task_edu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskEduLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // icon is checked before joinTask; if icon is missing, id stays R.id.icon and joinTask is
      // never looked up.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.joinTask;
      AppCompatImageView joinTask = ViewBindings.findChildViewById(rootView, id);
      if (joinTask == null) {
        break missingId;
      }

      // The FrameLayout cast throws if the root is some other view type.
      return new ViewTaskEduLayoutBinding((FrameLayout) rootView, icon, joinTask);
    }
    // Reports the resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
