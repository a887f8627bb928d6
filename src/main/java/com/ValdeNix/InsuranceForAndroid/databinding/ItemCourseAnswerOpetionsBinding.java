/*
 * Gives typed access to the single TextView of the item_course_answer_opetions layout under a
 * LinearLayout root. inflate creates the layout, optionally adds it to a parent and then calls
 * bind. bind finds the one child by id and either returns the holder or throws an exception naming
 * that id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemCourseAnswerOpetionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView answerContent;

  public ItemCourseAnswerOpetionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView answerContent) {
    this.rootView = rootView;
    this.answerContent = answerContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAnswerOpetionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseAnswerOpetionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent is needed whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_course_answer_opetions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseAnswerOpetionsBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // With only one lookup, a failure here always reports answerContent.
    missingId: {
      id = R.id.answerContent;
      TextView answerContent = ViewBindings.findChildViewById(rootView, id);
      if (answerContent == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException before the holder
      // is built.
      return new ItemCourseAnswerOpetionsBinding((LinearLayout) rootView, answerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
