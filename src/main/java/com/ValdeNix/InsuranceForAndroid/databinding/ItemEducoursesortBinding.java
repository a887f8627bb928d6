/*
 * Binds the item_educoursesort layout, a FrameLayout root holding one TextView. The inflate
 * overloads build the tree and delegate to bind. bind either returns an immutable holder for the
 * root and its TextView or throws with the name of the missing id.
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

public final class ItemEducoursesortBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCourseSort;

  public ItemEducoursesortBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCourseSort) {
    this.rootView = rootView;
    this.tvCourseSort = tvCourseSort;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducoursesortBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and it is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducoursesortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root, which bind expects; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_educoursesort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducoursesortBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below with its id.
    int id;
    missingId: {
      id = R.id.tvCourseSort;
      TextView tvCourseSort = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseSort == null) {
        // The break skips construction, so id still holds R.id.tvCourseSort for the error message.
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemEducoursesortBinding((FrameLayout) rootView, tvCourseSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
