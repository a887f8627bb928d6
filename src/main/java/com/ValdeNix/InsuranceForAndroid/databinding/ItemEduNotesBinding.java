/*
 * Turns the item_edu_notes layout into a binding whose root is a LinearLayout holding three
 * ImageViews and four TextViews. Callers either inflate a fresh tree, which is passed straight to
 * bind, or call bind on a tree they already have. bind checks all seven children before it casts
 * the root, then builds the binding in a single constructor call, so no partly filled instance is
 * ever returned.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemEduNotesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCourseImage;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivNotesClass;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvLastSaveTime;

  @NonNull
  public final TextView tvNoteDelete;

  @NonNull
  public final TextView tvNotesTitle;

  public ItemEduNotesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCourseImage, @NonNull ImageView ivLink,
      @NonNull ImageView ivNotesClass, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvLastSaveTime, @NonNull TextView tvNoteDelete,
      @NonNull TextView tvNotesTitle) {
    this.rootView = rootView;
    this.ivCourseImage = ivCourseImage;
    this.ivLink = ivLink;
    this.ivNotesClass = ivNotesClass;
    this.tvCourseTitle = tvCourseTitle;
    this.tvLastSaveTime = tvLastSaveTime;
    this.tvNoteDelete = tvNoteDelete;
    this.tvNotesTitle = tvNotesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only. The root joins parent through addView when
    // attachToParent is true, and a null parent in that case throws there.
    View root = inflater.inflate(R.layout.item_edu_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduNotesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: ivCourseImage, ivLink, ivNotesClass, then the four TextViews.
    // The first null breaks out with id on that view, so if both ivLink and tvNoteDelete are
    // missing, only ivLink is named in the exception.
    missingId: {
      id = R.id.ivCourseImage;
      ImageView ivCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImage == null) {
        break missingId;
      }

      id = R.id.ivLink;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.ivNotesClass;
      ImageView ivNotesClass = ViewBindings.findChildViewById(rootView, id);
      if (ivNotesClass == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvLastSaveTime;
      TextView tvLastSaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSaveTime == null) {
        break missingId;
      }

      id = R.id.tvNoteDelete;
      TextView tvNoteDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteDelete == null) {
        break missingId;
      }

      id = R.id.tvNotesTitle;
      TextView tvNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesTitle == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A missing child is therefore reported
      // as a NullPointerException before a root of the wrong type would raise ClassCastException.
      return new ItemEduNotesBinding((LinearLayout) rootView, ivCourseImage, ivLink,
          ivNotesClass, tvCourseTitle, tvLastSaveTime, tvNoteDelete, tvNotesTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
