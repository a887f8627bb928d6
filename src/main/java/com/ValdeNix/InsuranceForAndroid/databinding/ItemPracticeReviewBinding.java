/*
 * Binds the item_practice_review layout to typed fields for ten child views under a
 * ConstraintLayout root: two images, one LinearLayout and seven text views. inflate builds the
 * tree and passes the root to bind. bind looks up every child in a fixed order, and the first one
 * it cannot find aborts the whole binding with an exception naming that id. Only when all ten are
 * present does it call the constructor, which just stores the references. No field is optional, so
 * the layout must contain every id for any caller to get a binding.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemPracticeReviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivGuideImage;

  @NonNull
  public final LinearLayout llAudio;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvGuidePaper;

  @NonNull
  public final TextView tvPractice;

  @NonNull
  public final TextView tvPracticeDesc;

  @NonNull
  public final TextView tvPracticePrompt;

  @NonNull
  public final TextView tvPracticeScore;

  /**
   * Plain assignment of ten references with no checks; argument order must match the field order
   * used by bind's call below.
   */
  public ItemPracticeReviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAudio,
      @NonNull ImageView ivGuideImage, @NonNull LinearLayout llAudio, @NonNull TextView tvAudio,
      @NonNull TextView tvGuide, @NonNull TextView tvGuidePaper, @NonNull TextView tvPractice,
      @NonNull TextView tvPracticeDesc, @NonNull TextView tvPracticePrompt,
      @NonNull TextView tvPracticeScore) {
    this.rootView = rootView;
    this.ivAudio = ivAudio;
    this.ivGuideImage = ivGuideImage;
    this.llAudio = llAudio;
    this.tvAudio = tvAudio;
    this.tvGuide = tvGuide;
    this.tvGuidePaper = tvGuidePaper;
    this.tvPractice = tvPractice;
    this.tvPracticeDesc = tvPracticeDesc;
    this.tvPracticePrompt = tvPracticePrompt;
    this.tvPracticeScore = tvPracticeScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPracticeReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are ignored and the view comes back detached;
    // suits cases where the caller places it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPracticeReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching while a given parent still resolves the root's
    // layout params; attaching happens only through the addView below, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_practice_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPracticeReviewBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so breaking out of this block carries the id
    // of the first view not found. For example, if ivAudio through tvGuide exist but tvGuidePaper
    // does not, id holds R.id.tvGuidePaper at the break, and later views are never searched.
    missingId: {
      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivGuideImage;
      ImageView ivGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideImage == null) {
        break missingId;
      }

      id = R.id.llAudio;
      LinearLayout llAudio = ViewBindings.findChildViewById(rootView, id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      TextView tvAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvGuidePaper;
      TextView tvGuidePaper = ViewBindings.findChildViewById(rootView, id);
      if (tvGuidePaper == null) {
        break missingId;
      }

      id = R.id.tvPractice;
      TextView tvPractice = ViewBindings.findChildViewById(rootView, id);
      if (tvPractice == null) {
        break missingId;
      }

      id = R.id.tvPracticeDesc;
      TextView tvPracticeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeDesc == null) {
        break missingId;
      }

      id = R.id.tvPracticePrompt;
      TextView tvPracticePrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticePrompt == null) {
        break missingId;
      }

      id = R.id.tvPracticeScore;
      TextView tvPracticeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeScore == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the unchecked cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemPracticeReviewBinding((ConstraintLayout) rootView, ivAudio, ivGuideImage,
          llAudio, tvAudio, tvGuide, tvGuidePaper, tvPractice, tvPracticeDesc, tvPracticePrompt,
          tvPracticeScore);
    }
    // Resolves the failing id to its resource name for the message, so the error points at the
    // missing layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
