/*
 * Binds the activity_lecturer_list layout, a RelativeLayout holding a FrameLayout and a
 * TitleSearchBar. inflate creates the tree, and bind looks up both children, building the binding
 * only when both exist.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.TitleSearchBar;

public final class ActivityLecturerListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * This class only stores the reference; nothing here adds views to this FrameLayout.
   */
  @NonNull
  public final FrameLayout lecturerLayout;

  @NonNull
  public final TitleSearchBar titleSearchBar;

  public ActivityLecturerListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout lecturerLayout, @NonNull TitleSearchBar titleSearchBar) {
    this.rootView = rootView;
    this.lecturerLayout = lecturerLayout;
    this.titleSearchBar = titleSearchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLecturerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLecturerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; adding happens in the next
    // step, so attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_lecturer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLecturerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Only two lookups: if lecturerLayout is missing, the error names it even when
      // titleSearchBar is also absent.
      id = R.id.lecturerLayout;
      FrameLayout lecturerLayout = ViewBindings.findChildViewById(rootView, id);
      if (lecturerLayout == null) {
        break missingId;
      }

      id = R.id.titleSearchBar;
      TitleSearchBar titleSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchBar == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here, after both lookups have passed.
      return new ActivityLecturerListBinding((RelativeLayout) rootView, lecturerLayout,
          titleSearchBar);
    }
    // getResourceName resolves the id against rootView's resources, giving a readable
    // package:type/entry name for the message instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
