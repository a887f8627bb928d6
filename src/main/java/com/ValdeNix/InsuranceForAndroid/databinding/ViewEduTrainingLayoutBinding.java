/*
 * Binds the view_edu_training_layout layout, whose root must be a ConstraintLayout, to two
 * required children: a plain View at content and a RecyclerView at rvRecyclerViewTitle. Both
 * inflate methods funnel into bind. bind fails with a NullPointerException naming the first
 * missing id instead of returning a partial binding.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewEduTrainingLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View content;

  @NonNull
  public final RecyclerView rvRecyclerViewTitle;

  public ViewEduTrainingLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View content,
      @NonNull RecyclerView rvRecyclerViewTitle) {
    this.rootView = rootView;
    this.content = content;
    this.rvRecyclerViewTitle = rvRecyclerViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEduTrainingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEduTrainingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's own root. The parent, when given, only
    // supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.view_edu_training_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEduTrainingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // content is checked before rvRecyclerViewTitle, so if both are missing, the message names
    // content.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rvRecyclerViewTitle;
      RecyclerView rvRecyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerViewTitle == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a ConstraintLayout.
      return new ViewEduTrainingLayoutBinding((ConstraintLayout) rootView, content,
          rvRecyclerViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
