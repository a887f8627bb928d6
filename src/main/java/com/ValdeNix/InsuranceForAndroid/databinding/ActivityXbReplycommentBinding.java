/*
 * Wraps the reply-comment layout so callers get its views as typed final fields instead of
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds the five children by id and calls the constructor only when every one is present. A
 * binding therefore never holds a null field, and each field belongs to the same inflated tree as
 * rootView.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;

public final class ActivityXbReplycommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout commentContentLayout;

  @NonNull
  public final EditText etReplyComment;

  @NonNull
  public final TextView hintSize;

  @NonNull
  public final TextView isAnonymous;

  @NonNull
  public final EduTitleBar replyCommentTitle;

  public ActivityXbReplycommentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout commentContentLayout, @NonNull EditText etReplyComment,
      @NonNull TextView hintSize, @NonNull TextView isAnonymous,
      @NonNull EduTitleBar replyCommentTitle) {
    this.rootView = rootView;
    this.commentContentLayout = commentContentLayout;
    this.etReplyComment = etReplyComment;
    this.hintSize = hintSize;
    this.isAnonymous = isAnonymous;
    this.replyCommentTitle = replyCommentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout that bind received and cast, so its type is fixed by the root
    // element of the layout file.
    return rootView;
  }

  @NonNull
  public static ActivityXbReplycommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflated root gets no layout params from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXbReplycommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent only supplies layout params, and
    // attaching is left to the explicit addView below, so the root is added exactly once.
    View root = inflater.inflate(R.layout.activity_xb_replycomment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXbReplycommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Lookups run in field order, and the first null breaks out of this block. For example, if
    // hintSize is absent, id is still R.id.hintSize at the break, and the two views already found
    // are simply dropped.
    missingId: {
      id = R.id.commentContentLayout;
      RelativeLayout commentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentContentLayout == null) {
        break missingId;
      }

      id = R.id.etReplyComment;
      EditText etReplyComment = ViewBindings.findChildViewById(rootView, id);
      if (etReplyComment == null) {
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

      id = R.id.replyCommentTitle;
      EduTitleBar replyCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (replyCommentTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when all five children were found.
      return new ActivityXbReplycommentBinding((LinearLayout) rootView, commentContentLayout,
          etReplyComment, hintSize, isAnonymous, replyCommentTitle);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // full resource name, so the exception text can point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
