/*
 * Gives typed access to the six named views of ai_item_fragment_problem under its LinearLayout
 * root: two answer containers, the answer text, an image view and two text views. inflate creates
 * the hierarchy and passes it to bind. bind resolves the six ids in declaration order and only
 * then builds the instance, so a caller never receives a partly filled binding. Every field is
 * final, so rebinding a view means calling bind again for a new instance.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

/**
 * A view binding class for the layout <code>ai_item_fragment_problem.xml</code>.
 */
public final class AiItemFragmentProblemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerParent;

  @NonNull
  public final RelativeLayout answerParentView;

  @NonNull
  public final AppCompatTextView answerText;

  @NonNull
  public final AppCompatImageView ctrlView;

  @NonNull
  public final AppCompatTextView problem1;

  @NonNull
  public final AppCompatTextView showAnswer;

  /**
   * Called only from bind, after all six lookups succeed. It stores the views without checking
   * them.
   */
  private AiItemFragmentProblemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerParent, @NonNull RelativeLayout answerParentView,
      @NonNull AppCompatTextView answerText, @NonNull AppCompatImageView ctrlView,
      @NonNull AppCompatTextView problem1, @NonNull AppCompatTextView showAnswer) {
    this.rootView = rootView;
    this.answerParent = answerParent;
    this.answerParentView = answerParentView;
    this.answerText = answerText;
    this.ctrlView = ctrlView;
    this.problem1 = problem1;
    this.showAnswer = showAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiItemFragmentProblemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiItemFragmentProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the parent only contributes layout params. addView
    // attaches afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_item_fragment_problem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiItemFragmentProblemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; id then names that view.
    int id;
    missingId: {
      id = R.id.answerParent;
      // findChildViewById is generic and infers LinearLayout from this assignment. If the view
      // with this id is some other class, the implicit cast throws ClassCastException instead of
      // breaking out to the missing-view path.
      LinearLayout answerParent = ViewBindings.findChildViewById(rootView, id);
      if (answerParent == null) {
        break missingId;
      }

      id = R.id.answerParentView;
      RelativeLayout answerParentView = ViewBindings.findChildViewById(rootView, id);
      if (answerParentView == null) {
        break missingId;
      }

      id = R.id.answerText;
      AppCompatTextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.ctrlView;
      AppCompatImageView ctrlView = ViewBindings.findChildViewById(rootView, id);
      if (ctrlView == null) {
        break missingId;
      }

      id = R.id.problem1;
      AppCompatTextView problem1 = ViewBindings.findChildViewById(rootView, id);
      if (problem1 == null) {
        break missingId;
      }

      id = R.id.showAnswer;
      AppCompatTextView showAnswer = ViewBindings.findChildViewById(rootView, id);
      if (showAnswer == null) {
        break missingId;
      }

      // All six lookups have succeeded here, and the root is cast to LinearLayout, which throws if
      // the layout's root differs.
      return new AiItemFragmentProblemBinding((LinearLayout) rootView, answerParent,
          answerParentView, answerText, ctrlView, problem1, showAnswer);
    }
    // If answerText and problem1 are both absent, the lookups stop at answerText, so only that id
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
