/*
 * Binds the item_edu_course_comments layout to a holder for one comment row: the name area, a
 * circular avatar, the date, name and content texts, and the praise count text. inflate creates
 * the tree from the layout resource and passes the root to bind. bind looks up all six children by
 * id before casting the root. Unlike the other item bindings, no child field shares the root, so
 * rootView is the only handle on the RelativeLayout.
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

public final class ItemEduCourseCommentsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commenterNameLayout;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library. The lookup is typed to
   * it, so the avatar in the layout must be that class.
   */
  @NonNull
  public final CircleImageView ivCommenterAvatar;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvCommenterName;

  @NonNull
  public final TextView tvCommentsContent;

  @NonNull
  public final TextView tvPraiseNum;

  public ItemEduCourseCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commenterNameLayout, @NonNull CircleImageView ivCommenterAvatar,
      @NonNull TextView tvCommentDate, @NonNull TextView tvCommenterName,
      @NonNull TextView tvCommentsContent, @NonNull TextView tvPraiseNum) {
    this.rootView = rootView;
    this.commenterNameLayout = commenterNameLayout;
    this.ivCommenterAvatar = ivCommenterAvatar;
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
  public static ItemEduCourseCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attaching, so the root lacks container LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduCourseCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach false gives the root LayoutParams for that container while
    // inflate still returns the row's own root.
    View root = inflater.inflate(R.layout.item_edu_course_comments, parent, false);
    // parent must be non-null whenever this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduCourseCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw below, with id naming the view that failed. If
    // commenterNameLayout and ivCommenterAvatar resolve but tvCommentDate does not, the exception
    // names tvCommentDate and the remaining three lookups are skipped.
    missingId: {
      id = R.id.commenterNameLayout;
      RelativeLayout commenterNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (commenterNameLayout == null) {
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

      // The root is cast only after all six lookups succeed, so a missing child is reported before
      // a wrong root type. If the root is not a RelativeLayout, the cast throws
      // ClassCastException.
      return new ItemEduCourseCommentsBinding((RelativeLayout) rootView, commenterNameLayout,
          ivCommenterAvatar, tvCommentDate, tvCommenterName, tvCommentsContent, tvPraiseNum);
    }
    // This is reached only from a break; getResourceName gives the readable package:type/entry
    // form of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
