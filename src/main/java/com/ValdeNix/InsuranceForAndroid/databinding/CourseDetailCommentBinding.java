/*
 * Gives typed access to the views of R.layout.course_detail_comment: an XRecyclerView list, a
 * close ImageView, a title RelativeLayout and several TextViews. inflate creates the view tree and
 * hands its root to bind. bind checks each required child in a fixed order and builds the instance
 * only when all of them are present. The root LinearLayout is exposed twice, as rootView and as
 * llCommentLayout. Callers can use either name for the same object.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class CourseDetailCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView commentClose;

  @NonNull
  public final RelativeLayout commentTitleLayout;

  @NonNull
  public final TextView commentsNum;

  @NonNull
  public final LinearLayout llCommentLayout;

  @NonNull
  public final TextView noComment;

  @NonNull
  public final TextView practiceAll;

  @NonNull
  public final XRecyclerView rxCourseComment;

  @NonNull
  public final TextView tvComments;

  /**
   * The constructor stores each view as given, without checks. bind is the path that ensures every
   * reference was actually found in the layout.
   */
  public CourseDetailCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView commentClose,
      @NonNull RelativeLayout commentTitleLayout, @NonNull TextView commentsNum,
      @NonNull LinearLayout llCommentLayout, @NonNull TextView noComment,
      @NonNull TextView practiceAll, @NonNull XRecyclerView rxCourseComment,
      @NonNull TextView tvComments) {
    this.rootView = rootView;
    this.commentClose = commentClose;
    this.commentTitleLayout = commentTitleLayout;
    this.commentsNum = commentsNum;
    this.llCommentLayout = llCommentLayout;
    this.noComment = noComment;
    this.practiceAll = practiceAll;
    this.rxCourseComment = rxCourseComment;
    this.tvComments = tvComments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes a null parent. The root therefore gets no layout parameters from a parent
    // and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching, when asked for, happens only through the addView
    // below, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.course_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and goes to the error path. id
    // still holds the ID of the lookup that returned null.
    missingId: {
      id = R.id.commentClose;
      ImageView commentClose = ViewBindings.findChildViewById(rootView, id);
      if (commentClose == null) {
        break missingId;
      }

      id = R.id.commentTitleLayout;
      RelativeLayout commentTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleLayout == null) {
        break missingId;
      }

      id = R.id.commentsNum;
      TextView commentsNum = ViewBindings.findChildViewById(rootView, id);
      if (commentsNum == null) {
        break missingId;
      }

      // llCommentLayout is the root itself, taken by cast rather than by lookup. No ID is recorded
      // for it, and the only way this line can fail is a ClassCastException when the root is not a
      // LinearLayout.
      LinearLayout llCommentLayout = (LinearLayout) rootView;

      id = R.id.noComment;
      TextView noComment = ViewBindings.findChildViewById(rootView, id);
      if (noComment == null) {
        break missingId;
      }

      id = R.id.practiceAll;
      TextView practiceAll = ViewBindings.findChildViewById(rootView, id);
      if (practiceAll == null) {
        break missingId;
      }

      id = R.id.rxCourseComment;
      XRecyclerView rxCourseComment = ViewBindings.findChildViewById(rootView, id);
      if (rxCourseComment == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextView tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      // It is reached only when all seven lookups succeeded, so no constructor argument is null.
      return new CourseDetailCommentBinding((LinearLayout) rootView, commentClose, commentTitleLayout,
          commentsNum, llCommentLayout, noComment, practiceAll, rxCourseComment, tvComments);
    }
    // For example, if only rxCourseComment is absent, the four lookups before it succeed. The loop
    // breaks with id equal to R.id.rxCourseComment, and that full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
