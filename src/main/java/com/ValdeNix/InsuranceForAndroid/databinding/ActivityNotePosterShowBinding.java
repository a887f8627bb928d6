/*
 * Binds the activity_note_poster_show layout into final fields: a ConstraintLayout root holding an
 * ImageView and an EduTitleBar. The inflate overloads inflate the layout and pass its root to
 * bind. bind finds both children and throws a NullPointerException naming whichever ID is missing
 * first.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;

public final class ActivityNotePosterShowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVisiblePoster;

  @NonNull
  public final EduTitleBar sharePosterTitle;

  public ActivityNotePosterShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVisiblePoster, @NonNull EduTitleBar sharePosterTitle) {
    this.rootView = rootView;
    this.ivVisiblePoster = ivVisiblePoster;
    this.sharePosterTitle = sharePosterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotePosterShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotePosterShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then calls addView when asked, so a null parent with
    // attachToParent true throws before any binding is made.
    View root = inflater.inflate(R.layout.activity_note_poster_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotePosterShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivVisiblePoster is checked before sharePosterTitle, so when both are missing the message
      // names ivVisiblePoster.
      id = R.id.ivVisiblePoster;
      ImageView ivVisiblePoster = ViewBindings.findChildViewById(rootView, id);
      if (ivVisiblePoster == null) {
        break missingId;
      }

      id = R.id.sharePosterTitle;
      EduTitleBar sharePosterTitle = ViewBindings.findChildViewById(rootView, id);
      if (sharePosterTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; passing another view type to bind throws
      // ClassCastException after both lookups pass.
      return new ActivityNotePosterShowBinding((ConstraintLayout) rootView, ivVisiblePoster,
          sharePosterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
