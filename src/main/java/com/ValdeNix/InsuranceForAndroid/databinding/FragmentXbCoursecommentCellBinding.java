/*
 * Binds one comment cell layout and holds twelve child views: name, date, content and reply-count
 * text, a StarView, a CircleImageView avatar, a divider View and the reply and report controls.
 * Both inflate overloads inflate the cell detached, attach it only on request, and then delegate
 * to bind. bind resolves every child ID in a fixed sequence and returns an instance only when all
 * twelve are present. A single missing view makes the whole bind fail with that view's resource
 * name, so a cell layout cannot leave any of these views out.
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
import com.ValdeNix.InsuranceForAndroid.view.eduview.StarView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances hold references into one inflated cell and nothing else, so each cell view needs its
 * own binding.
 */
public final class FragmentXbCoursecommentCellBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView commentReplyCount;

  @NonNull
  public final RelativeLayout commenterNameLayout;

  @NonNull
  public final StarView commentsStarView;

  @NonNull
  public final CircleImageView ivCommenterAvatar;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup, while the other
   * fields require their exact widget types.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView replyComment;

  @NonNull
  public final TextView reportComment;

  @NonNull
  public final RelativeLayout rlReportReply;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommenterName;

  @NonNull
  public final TextView tvCommentsContent;

  /**
   * Assigns the twelve references with no checks. Only bind guarantees that they are non-null and
   * come from the same tree.
   */
  public FragmentXbCoursecommentCellBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentReplyCount, @NonNull RelativeLayout commenterNameLayout,
      @NonNull StarView commentsStarView, @NonNull CircleImageView ivCommenterAvatar,
      @NonNull View line, @NonNull TextView replyComment, @NonNull TextView reportComment,
      @NonNull RelativeLayout rlReportReply, @NonNull TextView tvCommentDate,
      @NonNull TextView tvCommenterName, @NonNull TextView tvCommentsContent) {
    this.rootView = rootView;
    this.commentReplyCount = commentReplyCount;
    this.commenterNameLayout = commenterNameLayout;
    this.commentsStarView = commentsStarView;
    this.ivCommenterAvatar = ivCommenterAvatar;
    this.line = line;
    this.replyComment = replyComment;
    this.reportComment = reportComment;
    this.rlReportReply = rlReportReply;
    this.tvCommentDate = tvCommentDate;
    this.tvCommenterName = tvCommenterName;
    this.tvCommentsContent = tvCommentsContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXbCoursecommentCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, which is the branch where addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXbCoursecommentCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag given to the inflater is always false. Attaching goes through addView, so
    // the value returned is the cell root that bind expects.
    View root = inflater.inflate(R.layout.fragment_xb_coursecomment_cell, parent, false);
    // A caller passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXbCoursecommentCellBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups run in order from commentReplyCount to tvCommentsContent. Example: if all of
    // them exist except rlReportReply, the first seven succeed, the eighth sets id to
    // R.id.rlReportReply and breaks, and the remaining four are never searched.
    missingId: {
      id = R.id.commentReplyCount;
      TextView commentReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyCount == null) {
        break missingId;
      }

      id = R.id.commenterNameLayout;
      RelativeLayout commenterNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (commenterNameLayout == null) {
        break missingId;
      }

      id = R.id.commentsStarView;
      // StarView and, below, CircleImageView are custom view classes, so the view with each ID
      // must be an instance of that exact class for the typed assignment to succeed.
      StarView commentsStarView = ViewBindings.findChildViewById(rootView, id);
      if (commentsStarView == null) {
        break missingId;
      }

      id = R.id.ivCommenterAvatar;
      // CircleImageView comes from the de.hdodenhof circleimageview library, so the avatar element
      // with this ID must be that widget, not a plain ImageView.
      CircleImageView ivCommenterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCommenterAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.replyComment;
      TextView replyComment = ViewBindings.findChildViewById(rootView, id);
      if (replyComment == null) {
        break missingId;
      }

      id = R.id.reportComment;
      TextView reportComment = ViewBindings.findChildViewById(rootView, id);
      if (reportComment == null) {
        break missingId;
      }

      id = R.id.rlReportReply;
      RelativeLayout rlReportReply = ViewBindings.findChildViewById(rootView, id);
      if (rlReportReply == null) {
        break missingId;
      }

      id = R.id.tvCommentDate;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tvCommenterName;
      TextView tvCommenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommenterName == null) {
        break missingId;
      }

      id = R.id.tvCommentsContent;
      TextView tvCommentsContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsContent == null) {
        break missingId;
      }

      // The top-level element of the cell layout must be a RelativeLayout for this cast.
      return new FragmentXbCoursecommentCellBinding((RelativeLayout) rootView, commentReplyCount,
          commenterNameLayout, commentsStarView, ivCommenterAvatar, line, replyComment,
          reportComment, rlReportReply, tvCommentDate, tvCommenterName, tvCommentsContent);
    }
    // Builds the message from the resource name of whichever ID failed last, for example the name
    // of rlReportReply's resource in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException, so callers that catch exceptions by type must
    // catch that class to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
