/*
 * Holds typed references to the views of the activity_evaluate_class layout: a RelativeLayout root
 * holding a comment EditText and its container, an EduTitleBar, two TextViews and a PageStateView
 * from the consortium package. Either inflate overload builds the tree from the layout resource
 * and passes it to bind. bind looks up every child by id, stops at the first one that is absent,
 * and otherwise stores them all in the final fields.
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

public final class ActivityEvaluateClassBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to RelativeLayout, so a layout
   * whose root is of another type fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText commentContent;

  @NonNull
  public final RelativeLayout commentContentLayout;

  @NonNull
  public final EduTitleBar evaluateTitleBar;

  @NonNull
  public final TextView hintSize;

  @NonNull
  public final TextView isAnonymous;

  @NonNull
  public final PageStateView pageStateView;

  /**
   * Only stores the references and does no lookup or check. Code that calls it directly instead of
   * bind must pass views that really belong to this layout.
   */
  public ActivityEvaluateClassBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText commentContent, @NonNull RelativeLayout commentContentLayout,
      @NonNull EduTitleBar evaluateTitleBar, @NonNull TextView hintSize,
      @NonNull TextView isAnonymous, @NonNull PageStateView pageStateView) {
    this.rootView = rootView;
    this.commentContent = commentContent;
    this.commentContentLayout = commentContentLayout;
    this.evaluateTitleBar = evaluateTitleBar;
    this.hintSize = hintSize;
    this.isAnonymous = isAnonymous;
    this.pageStateView = pageStateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateClassBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are generated from it;
   * attaching is always done by hand afterwards. When attachToParent is true, parent must not be
   * null, because addView is called on it.
   */
  @NonNull
  public static ActivityEvaluateClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evaluate_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateClassBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // The lookups run in a fixed order, and id always holds the last one tried, so only the first
    // missing view is reported. For example, if commentContent is found but commentContentLayout
    // is not, the break leaves id at R.id.commentContentLayout.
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

      id = R.id.isAnonymous;
      TextView isAnonymous = ViewBindings.findChildViewById(rootView, id);
      if (isAnonymous == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      return new ActivityEvaluateClassBinding((RelativeLayout) rootView, commentContent,
          commentContentLayout, evaluateTitleBar, hintSize, isAnonymous, pageStateView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
