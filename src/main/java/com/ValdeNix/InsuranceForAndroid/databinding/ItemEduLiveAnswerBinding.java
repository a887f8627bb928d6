/*
 * Gives typed, final references to a RecyclerView and three text views beneath the CardView root
 * of the item_edu_live_answer layout. inflate creates the tree and hands its root to bind. bind
 * requires all four children and throws naming the first one missing, so a returned binding is
 * always complete.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemEduLiveAnswerBinding implements ViewBinding {
  /**
   * CardView from the androidx cardview library is the layout root and the type getRoot returns.
   */
  @NonNull
  public final CardView root;

  /**
   * A nested list; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvAnswerList;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvRightAnswer;

  public ItemEduLiveAnswerBinding(@NonNull CardView root, @NonNull RecyclerView rvAnswerList,
      @NonNull TextView tvMyAnswer, @NonNull TextView tvQuestion, @NonNull TextView tvRightAnswer) {
    this.root = root;
    this.rvAnswerList = rvAnswerList;
    this.tvMyAnswer = tvMyAnswer;
    this.tvQuestion = tvQuestion;
    this.tvRightAnswer = tvRightAnswer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemEduLiveAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give no layout params until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduLiveAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attachment happens in the addView below, which fails
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_edu_live_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduLiveAnswerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The lookups stop at the first null, checking rvAnswerList, then tvMyAnswer, tvQuestion and
    // tvRightAnswer.
    missingId: {
      id = R.id.rvAnswerList;
      RecyclerView rvAnswerList = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerList == null) {
        break missingId;
      }

      id = R.id.tvMyAnswer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvRightAnswer;
      TextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      // A root other than a CardView throws ClassCastException at this cast.
      return new ItemEduLiveAnswerBinding((CardView) rootView, rvAnswerList, tvMyAnswer, tvQuestion,
          tvRightAnswer);
    }
    // Example: if only tvRightAnswer is absent, id ends as R.id.tvRightAnswer, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
