/*
 * Holds typed references to the title bar and six row views of the activity_my_compose layout,
 * whose root is a LinearLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * child by ID and builds the holder only after all of them are found. A missing child stops the
 * lookup and raises a NullPointerException naming that ID, so a returned binding never has a null
 * field.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.HorizontalRowView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;

/**
 * Instances never change: every view is fixed in the constructor and all fields are final.
 */
public final class ActivityMyComposeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EduTitleBar eduTitleBar;

  @NonNull
  public final HorizontalRowView hrvCampCourse;

  @NonNull
  public final HorizontalRowView hrvCampData;

  @NonNull
  public final HorizontalRowView hrvCampExercises;

  @NonNull
  public final HorizontalRowView hrvCampLive;

  @NonNull
  public final HorizontalRowView hrvCampRobot;

  @NonNull
  public final HorizontalRowView hrvEduCourse;

  public ActivityMyComposeBinding(@NonNull LinearLayout rootView,
      @NonNull EduTitleBar eduTitleBar, @NonNull HorizontalRowView hrvCampCourse,
      @NonNull HorizontalRowView hrvCampData, @NonNull HorizontalRowView hrvCampExercises,
      @NonNull HorizontalRowView hrvCampLive, @NonNull HorizontalRowView hrvCampRobot,
      @NonNull HorizontalRowView hrvEduCourse) {
    this.rootView = rootView;
    this.eduTitleBar = eduTitleBar;
    this.hrvCampCourse = hrvCampCourse;
    this.hrvCampData = hrvCampData;
    this.hrvCampExercises = hrvCampExercises;
    this.hrvCampLive = hrvCampLive;
    this.hrvCampRobot = hrvCampRobot;
    this.hrvEduCourse = hrvEduCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout_* attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, then adds the root itself;
    // passing parent still lets the inflater build layout params that fit it. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_my_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyComposeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to the error path with id still holding the
    // ID that was not found; lookups run in field order, so the first missing view is the one
    // reported.
    missingId: {
      id = R.id.eduTitleBar;
      EduTitleBar eduTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (eduTitleBar == null) {
        break missingId;
      }

      id = R.id.hrvCampCourse;
      HorizontalRowView hrvCampCourse = ViewBindings.findChildViewById(rootView, id);
      if (hrvCampCourse == null) {
        break missingId;
      }

      id = R.id.hrvCampData;
      HorizontalRowView hrvCampData = ViewBindings.findChildViewById(rootView, id);
      if (hrvCampData == null) {
        break missingId;
      }

      id = R.id.hrvCampExercises;
      HorizontalRowView hrvCampExercises = ViewBindings.findChildViewById(rootView, id);
      if (hrvCampExercises == null) {
        break missingId;
      }

      id = R.id.hrvCampLive;
      HorizontalRowView hrvCampLive = ViewBindings.findChildViewById(rootView, id);
      if (hrvCampLive == null) {
        break missingId;
      }

      id = R.id.hrvCampRobot;
      HorizontalRowView hrvCampRobot = ViewBindings.findChildViewById(rootView, id);
      if (hrvCampRobot == null) {
        break missingId;
      }

      id = R.id.hrvEduCourse;
      HorizontalRowView hrvEduCourse = ViewBindings.findChildViewById(rootView, id);
      if (hrvEduCourse == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the bound root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityMyComposeBinding((LinearLayout) rootView, eduTitleBar, hrvCampCourse,
          hrvCampData, hrvCampExercises, hrvCampLive, hrvCampRobot, hrvEduCourse);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for
    // example, a layout without hrvCampLive fails after four earlier lookups succeed and reports
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
