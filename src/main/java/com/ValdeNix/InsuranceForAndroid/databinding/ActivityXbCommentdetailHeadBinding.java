package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the header of a comment detail view, a RelativeLayout whose twelve children include text
 * views for content, date, name and praise, a circular avatar image, a plain divider view, nested
 * layouts, and text views for a list heading, reply and report. Either inflate overload inflates
 * the header and hands it to bind, or bind receives a root inflated elsewhere. bind resolves each
 * child in a fixed order and constructs the binding only once all twelve exist, so every field of
 * an instance points at a live view of that layout. A missing child stops the sequence and is
 * reported by its resource name.
 */
public final class ActivityXbCommentdetailHeadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView commentDetailContent;

  @NonNull
  public final TextView commentDetailDate;

  @NonNull
  public final TextView commentDetailName;

  @NonNull
  public final TextView commentDetailPraise;

  @NonNull
  public final FrameLayout flCommentDetail;

  /**
   * Declared with the CircleImageView type from the de.hdodenhof library, so the layout must use
   * that class under ivCommentAvatar.
   */
  @NonNull
  public final CircleImageView ivCommentAvatar;

  /**
   * Kept as plain View, so any widget under the line id satisfies the lookup; callers can only use
   * View methods on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llHeadNameStar;

  /**
   * A nested RelativeLayout inside the root, distinct from rootView and found by its own id.
   */
  @NonNull
  public final RelativeLayout rlCommentDetailTop;

  @NonNull
  public final TextView tvCommentListTop;

  @NonNull
  public final TextView tvCommentReply;

  @NonNull
  public final TextView tvCommentReport;

  public ActivityXbCommentdetailHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentDetailContent, @NonNull TextView commentDetailDate,
      @NonNull TextView commentDetailName, @NonNull TextView commentDetailPraise,
      @NonNull FrameLayout flCommentDetail, @NonNull CircleImageView ivCommentAvatar,
      @NonNull View line, @NonNull LinearLayout llHeadNameStar,
      @NonNull RelativeLayout rlCommentDetailTop, @NonNull TextView tvCommentListTop,
      @NonNull TextView tvCommentReply, @NonNull TextView tvCommentReport) {
    this.rootView = rootView;
    this.commentDetailContent = commentDetailContent;
    this.commentDetailDate = commentDetailDate;
    this.commentDetailName = commentDetailName;
    this.commentDetailPraise = commentDetailPraise;
    this.flCommentDetail = flCommentDetail;
    this.ivCommentAvatar = ivCommentAvatar;
    this.line = line;
    this.llHeadNameStar = llHeadNameStar;
    this.rlCommentDetailTop = rlCommentDetailTop;
    this.tvCommentListTop = tvCommentListTop;
    this.tvCommentReply = tvCommentReply;
    this.tvCommentReport = tvCommentReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXbCommentdetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, giving a detached header with no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXbCommentdetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the add happens below instead, and a true
    // flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_xb_commentdetail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXbCommentdetailHeadBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Each failed lookup leaves id at the view just searched, so the message names that view; e.g.
    // if content, date and name resolve but praise is absent, the block breaks with id set to
    // commentDetailPraise and the other eight are never searched.
    missingId: {
      id = R.id.commentDetailContent;
      TextView commentDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailContent == null) {
        break missingId;
      }

      id = R.id.commentDetailDate;
      TextView commentDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailDate == null) {
        break missingId;
      }

      id = R.id.commentDetailName;
      TextView commentDetailName = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailName == null) {
        break missingId;
      }

      id = R.id.commentDetailPraise;
      TextView commentDetailPraise = ViewBindings.findChildViewById(rootView, id);
      if (commentDetailPraise == null) {
        break missingId;
      }

      id = R.id.flCommentDetail;
      FrameLayout flCommentDetail = ViewBindings.findChildViewById(rootView, id);
      if (flCommentDetail == null) {
        break missingId;
      }

      id = R.id.ivCommentAvatar;
      // The generic lookup casts on assignment, so a different view class under ivCommentAvatar
      // throws ClassCastException here instead of yielding null.
      CircleImageView ivCommentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llHeadNameStar;
      LinearLayout llHeadNameStar = ViewBindings.findChildViewById(rootView, id);
      if (llHeadNameStar == null) {
        break missingId;
      }

      id = R.id.rlCommentDetailTop;
      RelativeLayout rlCommentDetailTop = ViewBindings.findChildViewById(rootView, id);
      if (rlCommentDetailTop == null) {
        break missingId;
      }

      id = R.id.tvCommentListTop;
      TextView tvCommentListTop = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentListTop == null) {
        break missingId;
      }

      id = R.id.tvCommentReply;
      TextView tvCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReply == null) {
        break missingId;
      }

      id = R.id.tvCommentReport;
      TextView tvCommentReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReport == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind was handed something other than a
      // RelativeLayout, even after all twelve children resolved.
      return new ActivityXbCommentdetailHeadBinding((RelativeLayout) rootView,
          commentDetailContent, commentDetailDate, commentDetailName, commentDetailPraise,
          flCommentDetail, ivCommentAvatar, line, llHeadNameStar, rlCommentDetailTop,
          tvCommentListTop, tvCommentReply, tvCommentReport);
    }
    // Only reached through a break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
