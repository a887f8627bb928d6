/*
 * Binds `R.layout.item_answer_opetions`, a `LinearLayout` root holding the single `TextView`
 * `answerContent`. Every `inflate` path ends in `bind`. `bind` either returns the object with both
 * references set or throws a `NullPointerException` naming the missing id.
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

public final class ItemAnswerOpetionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView answerContent;

  public ItemAnswerOpetionsBinding(@NonNull LinearLayout rootView,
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
  public static ItemAnswerOpetionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerOpetionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer_opetions, parent, false);
    // Adding to the parent happens before `bind`, so attaching never changes which children the
    // lookup finds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerOpetionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so a failure here always reports `answerContent`.
      id = R.id.answerContent;
      TextView answerContent = ViewBindings.findChildViewById(rootView, id);
      if (answerContent == null) {
        break missingId;
      }

      // The root must be a `LinearLayout` for this cast to succeed. Any other root type throws
      // `ClassCastException`.
      return new ItemAnswerOpetionsBinding((LinearLayout) rootView, answerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
