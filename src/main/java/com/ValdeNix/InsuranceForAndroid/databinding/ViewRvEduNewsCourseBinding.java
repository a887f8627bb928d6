/*
 * Provides typed fields for the view_rv_edu_news_course layout: two header TextViews, a
 * PageStateView and a RecyclerView inside a FrameLayout root. Both inflate forms end in bind. bind
 * resolves the four children in a fixed order and passes them to the constructor. Each field is
 * assigned once and never changes, so one instance always refers to the same views.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;

public final class ViewRvEduNewsCourseBinding implements ViewBinding {
  /**
   * bind obtains this by casting the given view, so the layout's top element must be a FrameLayout
   * or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView liveHeaderLeft;

  @NonNull
  public final TextView liveHeaderRight;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RecyclerView rvListCourse;

  /**
   * Assigns the references without checks. Going through bind makes sure that none of them is
   * null.
   */
  public ViewRvEduNewsCourseBinding(@NonNull FrameLayout rootView,
      @NonNull TextView liveHeaderLeft, @NonNull TextView liveHeaderRight,
      @NonNull PageStateView pageStateView, @NonNull RecyclerView rvListCourse) {
    this.rootView = rootView;
    this.liveHeaderLeft = liveHeaderLeft;
    this.liveHeaderRight = liveHeaderRight;
    this.pageStateView = pageStateView;
    this.rvListCourse = rvListCourse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRvEduNewsCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRvEduNewsCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    // Otherwise parent only shapes the layout parameters.
    View root = inflater.inflate(R.layout.view_rv_edu_news_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRvEduNewsCourseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.liveHeaderLeft;
      TextView liveHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (liveHeaderLeft == null) {
        break missingId;
      }

      id = R.id.liveHeaderRight;
      TextView liveHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (liveHeaderRight == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      // The generic result is cast to PageStateView on assignment. A view with this id but of
      // another class throws ClassCastException rather than breaking out of the block.
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rvListCourse;
      RecyclerView rvListCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvListCourse == null) {
        break missingId;
      }

      return new ViewRvEduNewsCourseBinding((FrameLayout) rootView, liveHeaderLeft,
          liveHeaderRight, pageStateView, rvListCourse);
    }
    // Runs only when a lookup returned null. The resource name of the id held at that moment
    // becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
