/*
 * Gives typed access to the nine views of the activity_original_evaluate_class layout. Both
 * inflate overloads build the tree and pass its root to bind, which finds the eight required
 * children by id and hands them, with the root, to the constructor. bind can also be called on a
 * tree inflated elsewhere. All fields are final and set once, and a missing child makes bind throw
 * rather than return a partial binding.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.eduview.StarView;

public final class ActivityOriginalEvaluateClassBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText commentContent;

  @NonNull
  public final RelativeLayout commentContentLayout;

  @NonNull
  public final StarView evaluateStarView;

  @NonNull
  public final TextView evaluateTextView;

  @NonNull
  public final EduTitleBar evaluateTitleBar;

  @NonNull
  public final TextView hintSize;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RelativeLayout starLayout;

  /**
   * Only stores the references and does no lookups or checks itself, so any caller other than bind
   * must pass views taken from the same tree.
   */
  public ActivityOriginalEvaluateClassBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText commentContent, @NonNull RelativeLayout commentContentLayout,
      @NonNull StarView evaluateStarView, @NonNull TextView evaluateTextView,
      @NonNull EduTitleBar evaluateTitleBar, @NonNull TextView hintSize,
      @NonNull PageStateView pageStateView, @NonNull RelativeLayout starLayout) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentContentLayout = commentContentLayout;
    this.evaluateStarView = evaluateStarView;
    this.evaluateTextView = evaluateTextView;
    this.evaluateTitleBar = evaluateTitleBar;
    this.hintSize = hintSize;
    this.pageStateView = pageStateView;
    this.starLayout = starLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOriginalEvaluateClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached for
    // the caller to attach, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOriginalEvaluateClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout params are generated for that container.
    // Attach is always false here so that the root is added at most once, below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_original_evaluate_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOriginalEvaluateClassBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its id.
    int id;
    // id always holds the last id tried, so after a break it names the child that was not found.
    // Because the checks run in this order, if both commentContent and starLayout are missing,
    // commentContent is the one reported.
    missingId: {
      id = R.id.commentContent;
      EditText commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.commentContentLayout;
      RelativeLayout commentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentContentLayout == null) {
        break missingId;
      }

      id = R.id.evaluateStarView;
      StarView evaluateStarView = ViewBindings.findChildViewById(rootView, id);
      if (evaluateStarView == null) {
        break missingId;
      }

      id = R.id.evaluateTextView;
      TextView evaluateTextView = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTextView == null) {
        break missingId;
      }

      id = R.id.evaluateTitleBar;
      EduTitleBar evaluateTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTitleBar == null) {
        break missingId;
      }

      id = R.id.hintSize;
      TextView hintSize = ViewBindings.findChildViewById(rootView, id);
      if (hintSize == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.starLayout;
      RelativeLayout starLayout = ViewBindings.findChildViewById(rootView, id);
      if (starLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout's root element
      // to be a RelativeLayout.
      return new ActivityOriginalEvaluateClassBinding((RelativeLayout) rootView, commentContent,
          commentContentLayout, evaluateStarView, evaluateTextView, evaluateTitleBar, hintSize,
          pageStateView, starLayout);
    }
    // getResourceName turns the numeric id into its readable name, such as
    // com.ValdeNix.InsuranceForAndroid:id/hintSize, so the message points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
