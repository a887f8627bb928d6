/*
 * Binds the view_course_practice_options layout, whose RelativeLayout root holds one required
 * TextView, optionContent. inflate builds the tree, optionally adds it to a parent, and passes the
 * root to bind, which finds that child or throws.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewCoursePracticeOptionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView optionContent;

  public ViewCoursePracticeOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView optionContent) {
    this.rootView = rootView;
    this.optionContent = optionContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCoursePracticeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCoursePracticeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is the layout's top view. A
    // true attachToParent needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_course_practice_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCoursePracticeOptionsBinding bind(@NonNull View rootView) {
    // A missing required child ends the lookup and its id is reported.
    int id;
    missingId: {
      id = R.id.optionContent;
      TextView optionContent = ViewBindings.findChildViewById(rootView, id);
      if (optionContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ViewCoursePracticeOptionsBinding((RelativeLayout) rootView, optionContent);
    }
    // Only one lookup can fail here, so the message always names optionContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
