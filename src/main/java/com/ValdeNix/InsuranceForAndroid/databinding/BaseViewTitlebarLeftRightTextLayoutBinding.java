/*
 * Holds typed references to a title bar layout with a FrameLayout root: a bottom line view and
 * three text views for the centre, left and right titles. inflate creates the tree, and bind looks
 * up the four children by id. bind constructs the binding only when all four exist, so every field
 * is non-null once a binding is returned.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class BaseViewTitlebarLeftRightTextLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View titleBarBottomLine;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLeft;

  @NonNull
  public final TextView tvTitleRight;

  public BaseViewTitlebarLeftRightTextLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View titleBarBottomLine, @NonNull TextView tvTitle, @NonNull TextView tvTitleLeft,
      @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.titleBarBottomLine = titleBarBottomLine;
    this.tvTitle = tvTitle;
    this.tvTitleLeft = tvTitleLeft;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout cast in bind; its type follows the root element of the layout.
    return rootView;
  }

  @NonNull
  public static BaseViewTitlebarLeftRightTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No container is passed, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewTitlebarLeftRightTextLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. A non-null parent only shapes the layout params, and addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.base_view_titlebar_left_right_text_layout, parent, false);
    // attachToParent true with a null parent fails at addView; the nullable parent is usable only
    // with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewTitlebarLeftRightTextLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // The bottom line is typed as a plain View, so any kind of view with that id passes its check.
    // The text views must be TextView or a subclass.
    missingId: {
      id = R.id.titleBarBottomLine;
      View titleBarBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBottomLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleLeft;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // This line is reached only after all four lookups succeed. The cast requires the layout
      // root to be a FrameLayout.
      return new BaseViewTitlebarLeftRightTextLayoutBinding((FrameLayout) rootView,
          titleBarBottomLine, tvTitle, tvTitleLeft, tvTitleRight);
    }
    // id still holds the id whose lookup failed, so the exception names that view's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
