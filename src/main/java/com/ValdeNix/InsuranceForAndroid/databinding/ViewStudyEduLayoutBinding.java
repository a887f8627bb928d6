/*
 * Gives typed access to the three AppCompatTextViews of the view_study_edu_layout layout, under a
 * LinearLayoutCompat root. inflate builds the view tree and bind looks up each text view by id
 * before constructing the binding. A returned binding therefore holds no null field. A missing
 * view ends in an exception that names its resource id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewStudyEduLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvStudyInfo;

  @NonNull
  public final AppCompatTextView tvStudyInfoCourse;

  @NonNull
  public final AppCompatTextView tvStudyInfoDay;

  public ViewStudyEduLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvStudyInfo, @NonNull AppCompatTextView tvStudyInfoCourse,
      @NonNull AppCompatTextView tvStudyInfoDay) {
    this.rootView = rootView;
    this.tvStudyInfo = tvStudyInfo;
    this.tvStudyInfoCourse = tvStudyInfoCourse;
    this.tvStudyInfoDay = tvStudyInfoDay;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyEduLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-specific layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyEduLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params, and attaching is done by hand
    // below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_study_edu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyEduLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids here are snake_case while the fields are camelCase, so an error for a
      // missing tvStudyInfoDay reports tv_study_info_day, not the field name.
      id = R.id.tv_study_info;
      AppCompatTextView tvStudyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyInfo == null) {
        break missingId;
      }

      id = R.id.tv_study_info_course;
      AppCompatTextView tvStudyInfoCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyInfoCourse == null) {
        break missingId;
      }

      id = R.id.tv_study_info_day;
      AppCompatTextView tvStudyInfoDay = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyInfoDay == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so binding a tree with a different root type fails
      // here with a ClassCastException.
      return new ViewStudyEduLayoutBinding((LinearLayoutCompat) rootView, tvStudyInfo,
          tvStudyInfoCourse, tvStudyInfoDay);
    }
    // Resolves the id left by the failed lookup into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
