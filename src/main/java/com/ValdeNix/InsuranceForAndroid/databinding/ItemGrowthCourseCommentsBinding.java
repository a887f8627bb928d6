/*
 * Binds the item_growth_course_comments layout for a course comment row: an avatar, a name area, a
 * StarView rating, and text for the date, report link, content and praise count. inflate builds
 * the view tree and passes it to bind, which finds all eight children by id before the constructor
 * runs. The first child that is missing stops the lookups and causes an exception naming that id,
 * so a returned binding always has every field set.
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
 * Holds only references; setting text, ratings or images on these views is left to the caller.
 */
public final class ItemGrowthCourseCommentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commenterNameLayout;

  /**
   * StarView and CircleImageView are assigned from the generic lookup, so a view of another class
   * at that id fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final StarView commentsStarView;

  @NonNull
  public final CircleImageView ivCommenterAvatar;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommentReport;

  @NonNull
  public final TextView tvCommenterName;

  @NonNull
  public final TextView tvCommentsContent;

  @NonNull
  public final TextView tvPraiseNum;

  /**
   * Performs no checks itself; the non-null guarantee comes from bind, so direct callers must
   * supply all nine views.
   */
  public ItemGrowthCourseCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commenterNameLayout, @NonNull StarView commentsStarView,
      @NonNull CircleImageView ivCommenterAvatar, @NonNull TextView tvCommentDate,
      @NonNull TextView tvCommentReport, @NonNull TextView tvCommenterName,
      @NonNull TextView tvCommentsContent, @NonNull TextView tvPraiseNum) {
    this.rootView = rootView;
    this.commenterNameLayout = commenterNameLayout;
    this.commentsStarView = commentsStarView;
    this.ivCommenterAvatar = ivCommenterAvatar;
    this.tvCommentDate = tvCommentDate;
    this.tvCommentReport = tvCommentReport;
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
  public static ItemGrowthCourseCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrowthCourseCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true it must be non-null
    // because the view is added to it explicitly.
    View root = inflater.inflate(R.layout.item_growth_course_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrowthCourseCommentsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its resource name is reported.
    int id;
    // Lookups run in a fixed order. If both tvCommentDate and tvPraiseNum are missing, only
    // tvCommentDate is reported, because the break comes at the first failure.
    missingId: {
      id = R.id.commenterNameLayout;
      RelativeLayout commenterNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (commenterNameLayout == null) {
        break missingId;
      }

      id = R.id.commentsStarView;
      StarView commentsStarView = ViewBindings.findChildViewById(rootView, id);
      if (commentsStarView == null) {
        break missingId;
      }

      id = R.id.ivCommenterAvatar;
      CircleImageView ivCommenterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCommenterAvatar == null) {
        break missingId;
      }

      id = R.id.tvCommentDate;
      TextView tvCommentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentDate == null) {
        break missingId;
      }

      id = R.id.tvCommentReport;
      TextView tvCommentReport = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReport == null) {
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

      // The root is cast to RelativeLayout only here, after every lookup has passed, so a root of
      // the wrong type surfaces as ClassCastException at this point.
      return new ItemGrowthCourseCommentsBinding((RelativeLayout) rootView, commenterNameLayout,
          commentsStarView, ivCommenterAvatar, tvCommentDate, tvCommentReport, tvCommenterName,
          tvCommentsContent, tvPraiseNum);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
