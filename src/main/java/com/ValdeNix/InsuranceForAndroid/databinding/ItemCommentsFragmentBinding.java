/*
 * Gives typed access to the twelve views of the item_comments_fragment layout, including a
 * CircleImageView avatar, a plain View named line and two nested RelativeLayouts. inflate creates
 * the layout and may add it to a parent, and then hands the root to bind. bind finds each child by
 * id in a fixed order and returns a holder whose fields are all non-null. If any view is missing,
 * no holder is created and the exception names the first missing id. The same root view is
 * returned by getRoot.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCommentsFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView commentReplyCount;

  @NonNull
  public final RelativeLayout commenterNameLayout;

  @NonNull
  public final CircleImageView ivCommenterAvatar;

  /**
   * This field is typed as a plain View, so its lookup applies no widget-specific cast and any
   * view type with this id is accepted.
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

  @NonNull
  public final TextView tvPraiseNum;

  /**
   * The constructor only stores the references. The non-null guarantee comes from bind, so any
   * direct caller must pass views that really belong to this layout.
   */
  public ItemCommentsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentReplyCount, @NonNull RelativeLayout commenterNameLayout,
      @NonNull CircleImageView ivCommenterAvatar, @NonNull View line,
      @NonNull TextView replyComment, @NonNull TextView reportComment,
      @NonNull RelativeLayout rlReportReply, @NonNull TextView tvCommentDate,
      @NonNull TextView tvCommenterName, @NonNull TextView tvCommentsContent,
      @NonNull TextView tvPraiseNum) {
    this.rootView = rootView;
    this.commentReplyCount = commentReplyCount;
    this.commenterNameLayout = commenterNameLayout;
    this.ivCommenterAvatar = ivCommenterAvatar;
    this.line = line;
    this.replyComment = replyComment;
    this.reportComment = reportComment;
    this.rlReportReply = rlReportReply;
    this.tvCommentDate = tvCommentDate;
    this.tvCommenterName = tvCommenterName;
    this.tvCommentsContent = tvCommentsContent;
    this.tvPraiseNum = tvPraiseNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived LayoutParams and is not attached anywhere.
    // The caller attaches it later, for example when an adapter returns it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent's LayoutParams apply.
    // addView then attaches the root only when the caller asks for it, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_comments_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentsFragmentBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The checks stop at the first null, so if both tvCommentDate and tvPraiseNum are missing,
    // only tvCommentDate is reported. Changing the order of the lookups changes which id appears
    // in the error.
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

      id = R.id.ivCommenterAvatar;
      // The lookup's generic result is cast on assignment, so a view with this id that is not a
      // CircleImageView causes a ClassCastException rather than the missing-view error.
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

      id = R.id.tvPraiseNum;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemCommentsFragmentBinding((RelativeLayout) rootView, commentReplyCount,
          commenterNameLayout, ivCommenterAvatar, line, replyComment, reportComment, rlReportReply,
          tvCommentDate, tvCommenterName, tvCommentsContent, tvPraiseNum);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
