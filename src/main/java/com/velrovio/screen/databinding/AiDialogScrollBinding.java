/*
 * Binds the scroll dialog layout, keeping its title, message, confirm and cancel texts, check box,
 * two divider views, bottom bar and inner RelativeLayout as non-null fields. inflate creates the
 * tree and hands the root to bind. bind looks up each child in a fixed order, breaking out at the
 * first miss so a NullPointerException can name that id. Unlike the confirm dialog binding,
 * checkTs is required here, and dialogParent is the RelativeLayout root itself.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;

public final class AiDialogScrollBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View cancelLine;

  /**
   * checkTs is required here: bind breaks out when it is missing, so a constructed binding always
   * holds a non-null check box.
   */
  @NonNull
  public final AppCompatCheckBox checkTs;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RelativeLayout dialogParent;

  @NonNull
  public final View line;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout parentView;

  @NonNull
  public final TextView title;

  private AiDialogScrollBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull TextView cancel, @NonNull View cancelLine, @NonNull AppCompatCheckBox checkTs,
      @NonNull TextView confirm, @NonNull RelativeLayout dialogParent, @NonNull View line,
      @NonNull TextView message, @NonNull RelativeLayout parentView, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cancel = cancel;
    this.cancelLine = cancelLine;
    this.checkTs = checkTs;
    this.confirm = confirm;
    this.dialogParent = dialogParent;
    this.line = line;
    this.message = message;
    this.parentView = parentView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDialogScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiDialogScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent after inflation, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.ai_dialog_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiDialogScrollBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named.
    int id;
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_line;
      View cancelLine = ViewBindings.findChildViewById(rootView, id);
      if (cancelLine == null) {
        break missingId;
      }

      id = R.id.checkTs;
      AppCompatCheckBox checkTs = ViewBindings.findChildViewById(rootView, id);
      if (checkTs == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // dialogParent is taken from the root by a cast, not by an id lookup, so id is left
      // unchanged. A root that is not a RelativeLayout throws a ClassCastException here, partway
      // through the checks.
      RelativeLayout dialogParent = (RelativeLayout) rootView;

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.parentView;
      RelativeLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // dialogParent and the cast root are the same RelativeLayout, so dialogParent and getRoot()
      // refer to one view.
      return new AiDialogScrollBinding((RelativeLayout) rootView, bottomView, cancel, cancelLine,
          checkTs, confirm, dialogParent, line, message, parentView, title);
    }
    // id is the lookup that failed. If line is missing, for example, message, parentView and title
    // are never checked, and the error names line's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
