/*
 * Binds one practice-question page: a LinearLayout root holding a question TextView, a
 * PracticeView and an answer TextView, all required. inflate builds the tree and always finishes
 * through bind, which also serves trees inflated elsewhere. bind resolves the children in layout
 * order, question, then PracticeView, then rightKey, and throws at the first missing one. Only
 * after all are found does it cast the root and build the holder.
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
import com.ValdeNix.InsuranceForAndroid.view.eduview.practice.PracticeView;

public final class ItemPracticeFragmentBinding implements ViewBinding {
  
  public final LinearLayout rootView;
  
  
  public final TextView practiceQuestion;
  
  
  /**
   * Its lookup is typed as PracticeView, so a view with this id of another class fails with a
   * ClassCastException rather than the missing-view message.
   */
  public final PracticeView practiceView;
  
  
  public final TextView rightKey;
  
  public ItemPracticeFragmentBinding(LinearLayout rootView, TextView practiceQuestion,
      PracticeView practiceView, TextView rightKey) {
    this.rootView = rootView;
    this.practiceQuestion = practiceQuestion;
    this.practiceView = practiceView;
    this.rightKey = rightKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields LayoutParams from parent but returns the page
    // root, which bind requires.
    View root = inflater.inflate(R.layout.item_practice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so the later throw names the view that was absent. For example,
      // if only rightKey is missing, the first two lookups pass and the message ends in
      // id/rightKey.
      id = R.id.practiceQuestion;
      TextView practiceQuestion = ViewBindings.findChildViewById(rootView, id);
      if (practiceQuestion == null) {
        break missingId;
      }

      id = R.id.practiceView;
      PracticeView practiceView = ViewBindings.findChildViewById(rootView, id);
      if (practiceView == null) {
        break missingId;
      }

      id = R.id.rightKey;
      TextView rightKey = ViewBindings.findChildViewById(rootView, id);
      if (rightKey == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, after all three
      // children were found.
      return new ItemPracticeFragmentBinding((LinearLayout) rootView, practiceQuestion,
          practiceView, rightKey);
    }
    // The failure is thrown rather than returned as null, so callers never hold a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
