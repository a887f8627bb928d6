/*
 * Binds the title bar layout: inflate builds its view tree, and bind fetches eleven children by id
 * beneath the LinearLayout root, then wraps them and the root in one instance. Lookups run in a
 * fixed order and end at the first one that returns null, whose id becomes a resource name in the
 * thrown NullPointerException. Callers use the public fields to reach the back ImageButton, the
 * Buttons, the image, the title TextView, the containers, and the plain views line and
 * transStatusView; nothing else is kept.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class MainTitlebarLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearWeb;

  /**
   * The back control is an ImageButton, while titleBarBtnOk1, titleBarBtnOk2 and txtTitleleft are
   * Buttons; the layout must use these classes for the typed lookups in bind to work.
   */
  @NonNull
  public final ImageButton titleBarBtnBack;

  @NonNull
  public final Button titleBarBtnOk1;

  @NonNull
  public final Button titleBarBtnOk2;

  @NonNull
  public final ImageView titleBarImgOk2;

  @NonNull
  public final TextView titleBarTitle;

  @NonNull
  public final RelativeLayout titleContent;

  @NonNull
  public final LinearLayout titleRightlinear;

  /**
   * Typed as plain View, like line, so bind accepts any view class under this id.
   */
  @NonNull
  public final View transStatusView;

  @NonNull
  public final Button txtTitleleft;

  /**
   * Takes the twelve views in the same order bind finds them, root first, and stores them as given
   * without checking.
   */
  public MainTitlebarLayoutBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout linearWeb, @NonNull ImageButton titleBarBtnBack,
      @NonNull Button titleBarBtnOk1, @NonNull Button titleBarBtnOk2,
      @NonNull ImageView titleBarImgOk2, @NonNull TextView titleBarTitle,
      @NonNull RelativeLayout titleContent, @NonNull LinearLayout titleRightlinear,
      @NonNull View transStatusView, @NonNull Button txtTitleleft) {
    this.rootView = rootView;
    this.line = line;
    this.linearWeb = linearWeb;
    this.titleBarBtnBack = titleBarBtnBack;
    this.titleBarBtnOk1 = titleBarBtnOk1;
    this.titleBarBtnOk2 = titleBarBtnOk2;
    this.titleBarImgOk2 = titleBarImgOk2;
    this.titleBarTitle = titleBarTitle;
    this.titleContent = titleContent;
    this.titleRightlinear = titleRightlinear;
    this.transStatusView = transStatusView;
    this.txtTitleleft = txtTitleleft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTitlebarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds the root's layout parameters from the parent when one is given but never
    // attaches it; the check below does that, and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.main_titlebar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTitlebarLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow this order, so if both titleBar_btn_ok2 and txt_titleleft are absent, the
      // exception names titleBar_btn_ok2, the earlier one.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_web;
      LinearLayout linearWeb = ViewBindings.findChildViewById(rootView, id);
      if (linearWeb == null) {
        break missingId;
      }

      id = R.id.titleBar_btn_back;
      ImageButton titleBarBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBtnBack == null) {
        break missingId;
      }

      id = R.id.titleBar_btn_ok1;
      Button titleBarBtnOk1 = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBtnOk1 == null) {
        break missingId;
      }

      id = R.id.titleBar_btn_ok2;
      Button titleBarBtnOk2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBtnOk2 == null) {
        break missingId;
      }

      id = R.id.titleBar_img_ok2;
      ImageView titleBarImgOk2 = ViewBindings.findChildViewById(rootView, id);
      if (titleBarImgOk2 == null) {
        break missingId;
      }

      id = R.id.titleBar_title;
      TextView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      id = R.id.title_content;
      RelativeLayout titleContent = ViewBindings.findChildViewById(rootView, id);
      if (titleContent == null) {
        break missingId;
      }

      id = R.id.title_rightlinear;
      LinearLayout titleRightlinear = ViewBindings.findChildViewById(rootView, id);
      if (titleRightlinear == null) {
        break missingId;
      }

      id = R.id.transStatusView;
      View transStatusView = ViewBindings.findChildViewById(rootView, id);
      if (transStatusView == null) {
        break missingId;
      }

      id = R.id.txt_titleleft;
      Button txtTitleleft = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleleft == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast still requires the root to be a
      // LinearLayout.
      return new MainTitlebarLayoutBinding((LinearLayout) rootView, line, linearWeb,
          titleBarBtnBack, titleBarBtnOk1, titleBarBtnOk2, titleBarImgOk2, titleBarTitle,
          titleContent, titleRightlinear, transStatusView, txtTitleleft);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
