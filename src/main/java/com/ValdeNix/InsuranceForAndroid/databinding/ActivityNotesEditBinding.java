/*
 * Gives typed access to the views of the R.layout.activity_notes_edit screen: a RelativeLayout
 * root plus 29 child views, each held in a field. Both inflate methods turn the layout resource
 * into a view tree and pass its root to bind. bind finds every required child by ID in a fixed
 * order and hands them all to the constructor. The first child it cannot find stops the search and
 * raises a NullPointerException naming that ID, so an instance exists only when every field points
 * to a real view. No field is reassigned after construction, so the references stay tied to the
 * tree they were found in.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.views.RichEditorNew;
import com.valdenix.baselibrary.views.PageStateView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and annotated non-null. A caller can read any of them without a null check,
 * as long as the instance came from bind.
 */
public final class ActivityNotesEditBinding implements ViewBinding {
  /**
   * Same object as the rootView given to bind, cast to RelativeLayout. getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RichEditorNew edteWebView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCourseImage;

  @NonNull
  public final ImageView ivNoteContent;

  @NonNull
  public final ImageView ivPosterCourseImage;

  @NonNull
  public final ImageView ivQRCode;

  @NonNull
  public final ImageView ivStartPlay;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llPoster;

  @NonNull
  public final RelativeLayout notesEditTitle;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RelativeLayout rlCourseInfo;

  @NonNull
  public final RelativeLayout rlPosterCourseInfo;

  @NonNull
  public final RelativeLayout rlPosterHint;

  @NonNull
  public final RecyclerView rvFunctionBottom;

  @NonNull
  public final TextView tvCourseLecture;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNoteAuthor;

  @NonNull
  public final TextView tvPosterCourseLecture;

  @NonNull
  public final TextView tvPosterCourseName;

  @NonNull
  public final TextView tvPosterHint;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so code using it gets View methods and needs a cast for anything more
   * specific.
   */
  @NonNull
  public final View tvTitleBarBottomLine;

  /**
   * Only stores the references and does no lookups or checks of its own. Code that calls it
   * directly, instead of going through bind, must keep the non-null promise itself.
   */
  public ActivityNotesEditBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RichEditorNew edteWebView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCourseImage, @NonNull ImageView ivNoteContent,
      @NonNull ImageView ivPosterCourseImage, @NonNull ImageView ivQRCode,
      @NonNull ImageView ivStartPlay, @NonNull ImageView ivTitleLeft,
      @NonNull ImageView ivTitleRight, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llPoster, @NonNull RelativeLayout notesEditTitle,
      @NonNull PageStateView pageStateView, @NonNull RelativeLayout rlCourseInfo,
      @NonNull RelativeLayout rlPosterCourseInfo, @NonNull RelativeLayout rlPosterHint,
      @NonNull RecyclerView rvFunctionBottom, @NonNull TextView tvCourseLecture,
      @NonNull TextView tvCourseName, @NonNull TextView tvCurrentTime, @NonNull TextView tvDesc,
      @NonNull TextView tvDiscount, @NonNull TextView tvNoteAuthor,
      @NonNull TextView tvPosterCourseLecture, @NonNull TextView tvPosterCourseName,
      @NonNull TextView tvPosterHint, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull View tvTitleBarBottomLine) {
    this.rootLayout = rootLayout;
    this.edteWebView = edteWebView;
    this.ivAvatar = ivAvatar;
    this.ivCourseImage = ivCourseImage;
    this.ivNoteContent = ivNoteContent;
    this.ivPosterCourseImage = ivPosterCourseImage;
    this.ivQRCode = ivQRCode;
    this.ivStartPlay = ivStartPlay;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
    this.llBottom = llBottom;
    this.llPoster = llPoster;
    this.notesEditTitle = notesEditTitle;
    this.pageStateView = pageStateView;
    this.rlCourseInfo = rlCourseInfo;
    this.rlPosterCourseInfo = rlPosterCourseInfo;
    this.rlPosterHint = rlPosterHint;
    this.rvFunctionBottom = rvFunctionBottom;
    this.tvCourseLecture = tvCourseLecture;
    this.tvCourseName = tvCourseName;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDesc = tvDesc;
    this.tvDiscount = tvDiscount;
    this.tvNoteAuthor = tvNoteAuthor;
    this.tvPosterCourseLecture = tvPosterCourseLecture;
    this.tvPosterCourseName = tvPosterCourseName;
    this.tvPosterHint = tvPosterHint;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvTitleBarBottomLine = tvTitleBarBottomLine;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent. The inflater then has no container to turn the root element's layout
   * attributes into LayoutParams, so whoever adds the view must supply them.
   */
  @NonNull
  public static ActivityNotesEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attachment is
    // always false here and is done by addView below, so bind gets the layout's own root and not
    // the parent, which inflating with attachment would return.
    View root = inflater.inflate(R.layout.activity_notes_edit, parent, false);
    // When attachToParent is true, parent must be non-null despite the Nullable annotation, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a child is missing, the exception is thrown with the new tree
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one built by inflate. rootView must itself be a
   * RelativeLayout, or the cast before the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityNotesEditBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed. The code after the block builds the error message from it.
    int id;
    // The labeled block gives every failed lookup one shared exit. A successful run returns from
    // inside it, so the lines after the block run only on failure.
    missingId: {
      id = R.id.edteWebView;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child has the ID. The result is cast to the declared type, so a view of another
      // class under this ID throws ClassCastException instead of breaking out.
      RichEditorNew edteWebView = ViewBindings.findChildViewById(rootView, id);
      if (edteWebView == null) {
        break missingId;
      }

      // Lookups go in field order, and only the first missing view is reported. For example, with
      // both ivAvatar and tvSave absent, the message names ivAvatar and tvSave is never searched
      // for.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCourseImage;
      ImageView ivCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseImage == null) {
        break missingId;
      }

      id = R.id.ivNoteContent;
      ImageView ivNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (ivNoteContent == null) {
        break missingId;
      }

      id = R.id.ivPosterCourseImage;
      ImageView ivPosterCourseImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterCourseImage == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      ImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivStartPlay;
      ImageView ivStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPlay == null) {
        break missingId;
      }

      id = R.id.ivTitleLeft;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.ivTitleRight;
      ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.llBottom;
      RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llPoster;
      LinearLayout llPoster = ViewBindings.findChildViewById(rootView, id);
      if (llPoster == null) {
        break missingId;
      }

      id = R.id.notesEditTitle;
      RelativeLayout notesEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesEditTitle == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.rlCourseInfo;
      RelativeLayout rlCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlCourseInfo == null) {
        break missingId;
      }

      id = R.id.rlPosterCourseInfo;
      RelativeLayout rlPosterCourseInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPosterCourseInfo == null) {
        break missingId;
      }

      id = R.id.rlPosterHint;
      RelativeLayout rlPosterHint = ViewBindings.findChildViewById(rootView, id);
      if (rlPosterHint == null) {
        break missingId;
      }

      id = R.id.rvFunctionBottom;
      RecyclerView rvFunctionBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctionBottom == null) {
        break missingId;
      }

      id = R.id.tvCourseLecture;
      TextView tvCourseLecture = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseLecture == null) {
        break missingId;
      }

      id = R.id.tvCourseName;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tvCurrentTime;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvNoteAuthor;
      TextView tvNoteAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteAuthor == null) {
        break missingId;
      }

      id = R.id.tvPosterCourseLecture;
      TextView tvPosterCourseLecture = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterCourseLecture == null) {
        break missingId;
      }

      id = R.id.tvPosterCourseName;
      TextView tvPosterCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterCourseName == null) {
        break missingId;
      }

      id = R.id.tvPosterHint;
      TextView tvPosterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPosterHint == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleBarBottomLine;
      View tvTitleBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarBottomLine == null) {
        break missingId;
      }

      // Reached only when all 29 lookups found a view. They are passed to the constructor in field
      // order, after the root.
      return new ActivityNotesEditBinding((RelativeLayout) rootView, edteWebView, ivAvatar,
          ivCourseImage, ivNoteContent, ivPosterCourseImage, ivQRCode, ivStartPlay, ivTitleLeft,
          ivTitleRight, llBottom, llPoster, notesEditTitle, pageStateView, rlCourseInfo,
          rlPosterCourseInfo, rlPosterHint, rvFunctionBottom, tvCourseLecture, tvCourseName,
          tvCurrentTime, tvDesc, tvDiscount, tvNoteAuthor, tvPosterCourseLecture,
          tvPosterCourseName, tvPosterHint, tvSave, tvTitle, tvTitleBarBottomLine);
    }
    // getResourceName turns the numeric ID into its full package:type/name string, so the message
    // ends in something like :id/ivAvatar. It throws Resources.NotFoundException instead if the ID
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
