/*
 * Binds the fragment_lecturer_course_list layout, whose FrameLayout root holds one XRecyclerView
 * under recyclerview_leturer. inflate creates the tree and calls bind, which either returns a
 * binding with both references set or throws naming the missing id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class FragmentLecturerCourseListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final XRecyclerView recyclerviewLeturer;

  public FragmentLecturerCourseListBinding(@NonNull FrameLayout rootView,
      @NonNull XRecyclerView recyclerviewLeturer) {
    this.rootView = rootView;
    this.recyclerviewLeturer = recyclerviewLeturer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLecturerCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLecturerCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies LayoutParams; the addView below
    // does the attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lecturer_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLecturerCourseListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // With a single lookup, the only way out of this block other than the return is a missing
    // recyclerview_leturer, so the message always names that id.
    missingId: {
      id = R.id.recyclerview_leturer;
      XRecyclerView recyclerviewLeturer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLeturer == null) {
        break missingId;
      }

      // Unlike most bindings here, the root is cast to FrameLayout; a RelativeLayout root would
      // throw ClassCastException.
      return new FragmentLecturerCourseListBinding((FrameLayout) rootView, recyclerviewLeturer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
