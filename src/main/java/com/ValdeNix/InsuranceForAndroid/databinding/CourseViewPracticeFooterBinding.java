/*
 * Binds R.layout.course_view_practice_footer: a RelativeLayout root holding a LinearLayout
 * answerLayout and a TextView answerShow. inflate creates the tree and passes its root to bind.
 * bind resolves both required views and returns the binding, or throws naming the first one
 * absent.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class CourseViewPracticeFooterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final TextView answerShow;

  public CourseViewPracticeFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull TextView answerShow) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.answerShow = answerShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewPracticeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent. The root therefore gets no layout parameters from one and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewPracticeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. Attaching happens only through addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.course_view_practice_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewPracticeFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run answerLayout first, then answerShow. If both are missing, only answerLayout is
      // reported.
      id = R.id.answerLayout;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.answerShow;
      TextView answerShow = ViewBindings.findChildViewById(rootView, id);
      if (answerShow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when both
      // children were found.
      return new CourseViewPracticeFooterBinding((RelativeLayout) rootView, answerLayout,
          answerShow);
    }
    // id holds the ID of the lookup that returned null. getResourceName expands it to a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
