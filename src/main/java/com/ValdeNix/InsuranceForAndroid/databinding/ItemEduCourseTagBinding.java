/*
 * Binds the item_edu_course_tag layout, a FrameLayout holding one discount text, to a holder with
 * two final fields. inflate builds the view from the layout resource and hands the root to bind,
 * which fetches the text by id. bind throws if the text is absent, and the cast fails if the root
 * is not a FrameLayout.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemEduCourseTagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDiscount;

  public ItemEduCourseTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDiscount) {
    this.rootView = rootView;
    this.tvDiscount = tvDiscount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduCourseTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduCourseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching is left to addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_edu_course_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduCourseTagBinding bind(@NonNull View rootView) {
    // The id is recorded so that a missing view can be reported by name.
    int id;
    // With a single lookup, a break can only mean tvDiscount was not found, and id is still
    // R.id.tvDiscount when the message is built.
    missingId: {
      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // The cast runs only after the child is found, so a missing tvDiscount is reported before a
      // root of the wrong type would raise ClassCastException.
      return new ItemEduCourseTagBinding((FrameLayout) rootView, tvDiscount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
