/*
 * Binds the view_edu_titlebar_layout layout to typed fields. inflate builds the tree, bind
 * resolves each required child by id in field order, and the constructor stores the results. A
 * missing id aborts bind with a NullPointerException naming that id, so a returned binding never
 * has a null field.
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

public final class ViewEduTitlebarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * grayBottomLine and stateBarView are held as plain View, so any view class at those ids is
   * accepted without a cast failure.
   */
  @NonNull
  public final View grayBottomLine;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final View stateBarView;

  @NonNull
  public final ImageView titleBarBack;

  @NonNull
  public final TextView titleBarTitle;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final TextView tvRight;

  /**
   * Performs no checks; callers other than bind must pass non-null views themselves.
   */
  public ViewEduTitlebarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View grayBottomLine, @NonNull ImageView ivRight1, @NonNull ImageView ivRight2,
      @NonNull View stateBarView, @NonNull ImageView titleBarBack, @NonNull TextView titleBarTitle,
      @NonNull RelativeLayout titleContent, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.grayBottomLine = grayBottomLine;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.stateBarView = stateBarView;
    this.titleBarBack = titleBarBack;
    this.titleBarTitle = titleBarTitle;
    this.titleContent = titleContent;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEduTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEduTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent afterwards, so bind always receives the layout's
    // own root rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_edu_titlebar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEduTitlebarLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out here with id left at the missing view's id. For example, if
    // titleBarBack is absent, the later lookups are skipped and the error names titleBarBack even
    // when tvRight is also missing.
    missingId: {
      id = R.id.grayBottomLine;
      View grayBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (grayBottomLine == null) {
        break missingId;
      }

      id = R.id.ivRight1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.ivRight2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.stateBarView;
      View stateBarView = ViewBindings.findChildViewById(rootView, id);
      if (stateBarView == null) {
        break missingId;
      }

      id = R.id.titleBarBack;
      ImageView titleBarBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBack == null) {
        break missingId;
      }

      id = R.id.titleBarTitle;
      TextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      id = R.id.titleContent;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise this cast throws a
      // ClassCastException.
      return new ViewEduTitlebarLayoutBinding((LinearLayout) rootView, grayBottomLine, ivRight1,
          ivRight2, stateBarView, titleBarBack, titleBarTitle, titleContent, tvRight);
    }
    // Resolves the failing id to its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
