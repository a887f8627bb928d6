/*
 * Binds R.layout.course_detail_practice. Its LinearLayout root, also exposed as llPracticeLayout,
 * holds one required XRecyclerView. inflate creates the tree and calls bind. bind returns the
 * binding, or throws when the list is missing from the tree.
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
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class CourseDetailPracticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView, taken from the root by cast.
   */
  @NonNull
  public final LinearLayout llPracticeLayout;

  @NonNull
  public final XRecyclerView rvPractice;

  public CourseDetailPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPracticeLayout, @NonNull XRecyclerView rvPractice) {
    this.rootView = rootView;
    this.llPracticeLayout = llPracticeLayout;
    this.rvPractice = rvPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the parent supplies only layout parameters. It
    // is added to the parent separately when requested.
    View root = inflater.inflate(R.layout.course_detail_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailPracticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This aliasing happens before id is first assigned. That is enough for Java's definite
      // assignment, because a break can only follow a lookup that set id.
      LinearLayout llPracticeLayout = (LinearLayout) rootView;

      id = R.id.rvPractice;
      XRecyclerView rvPractice = ViewBindings.findChildViewById(rootView, id);
      if (rvPractice == null) {
        break missingId;
      }

      return new CourseDetailPracticeBinding((LinearLayout) rootView, llPracticeLayout, rvPractice);
    }
    // The only lookup is rvPractice, so a missing list is the one case this message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
