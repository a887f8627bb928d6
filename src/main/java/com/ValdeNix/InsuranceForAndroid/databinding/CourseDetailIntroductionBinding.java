/*
 * Binds R.layout.course_detail_introduction, whose FrameLayout root holds a single required
 * TextView. The inflate overloads create the tree and pass the root to bind. bind finds the text
 * view, reuses the root as llIntroductionLayout, and throws if the text view is absent.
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

public final class CourseDetailIntroductionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView introduceContent;

  /**
   * This is the same FrameLayout as rootView. bind passes the root for both fields.
   */
  @NonNull
  public final FrameLayout llIntroductionLayout;

  public CourseDetailIntroductionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView introduceContent, @NonNull FrameLayout llIntroductionLayout) {
    this.rootView = rootView;
    this.introduceContent = introduceContent;
    this.llIntroductionLayout = llIntroductionLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so a parent only lends its layout parameters. addView
    // does the attaching only when attachToParent is true.
    View root = inflater.inflate(R.layout.course_detail_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailIntroductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.introduceContent;
      TextView introduceContent = ViewBindings.findChildViewById(rootView, id);
      if (introduceContent == null) {
        break missingId;
      }

      // The root is cast instead of looked up. A root that is not a FrameLayout throws
      // ClassCastException here, before any ID check.
      FrameLayout llIntroductionLayout = (FrameLayout) rootView;

      return new CourseDetailIntroductionBinding((FrameLayout) rootView, introduceContent,
          llIntroductionLayout);
    }
    // introduceContent is the only looked-up ID, so it is the only name this message can carry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
