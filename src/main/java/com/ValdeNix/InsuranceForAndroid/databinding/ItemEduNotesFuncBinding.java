/*
 * Turns the item_edu_notes_func layout into a binding that gives typed access to a
 * ColorSelectView, a FontSizeSelectView, an ImageView and three children held only as plain View.
 * The inflate overloads create the tree and hand its root to bind. bind resolves each child by id,
 * throws if any is absent, then casts the root to RelativeLayout. Every field is final and set
 * once in the constructor.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.views.ColorSelectView;
import com.ValdeNix.InsuranceForAndroid.cloud.edu.notes.views.FontSizeSelectView;

public final class ItemEduNotesFuncBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ColorSelectView colorSelectView;

  @NonNull
  public final FontSizeSelectView fontSizeSelectView;

  @NonNull
  public final View ivBG;

  @NonNull
  public final View ivIndicator;

  @NonNull
  public final ImageView ivNotesFuncImg;

  @NonNull
  public final View rlBgLayout;

  public ItemEduNotesFuncBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorSelectView colorSelectView, @NonNull FontSizeSelectView fontSizeSelectView,
      @NonNull View ivBG, @NonNull View ivIndicator, @NonNull ImageView ivNotesFuncImg,
      @NonNull View rlBgLayout) {
    this.rootView = rootView;
    this.colorSelectView = colorSelectView;
    this.fontSizeSelectView = fontSizeSelectView;
    this.ivBG = ivBG;
    this.ivIndicator = ivIndicator;
    this.ivNotesFuncImg = ivNotesFuncImg;
    this.rlBgLayout = rlBgLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEduNotesFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduNotesFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent decides whether addView runs
    // below, and a true flag must come with a non-null parent.
    View root = inflater.inflate(R.layout.item_edu_notes_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduNotesFuncBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in declaration order, and the first that yields null breaks out with id
    // naming that view. For example, with colorSelectView and fontSizeSelectView present but ivBG
    // absent, the message ends with ivBG's resource name, and ivIndicator, ivNotesFuncImg and
    // rlBgLayout are not checked.
    missingId: {
      id = R.id.colorSelectView;
      ColorSelectView colorSelectView = ViewBindings.findChildViewById(rootView, id);
      if (colorSelectView == null) {
        break missingId;
      }

      id = R.id.fontSizeSelectView;
      FontSizeSelectView fontSizeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSelectView == null) {
        break missingId;
      }

      id = R.id.ivBG;
      // ivBG, ivIndicator and rlBgLayout are requested as View, so the lookup accepts any view
      // type for those ids. Only View methods are available on them without a cast.
      View ivBG = ViewBindings.findChildViewById(rootView, id);
      if (ivBG == null) {
        break missingId;
      }

      id = R.id.ivIndicator;
      View ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.ivNotesFuncImg;
      ImageView ivNotesFuncImg = ViewBindings.findChildViewById(rootView, id);
      if (ivNotesFuncImg == null) {
        break missingId;
      }

      id = R.id.rlBgLayout;
      View rlBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBgLayout == null) {
        break missingId;
      }

      return new ItemEduNotesFuncBinding((RelativeLayout) rootView, colorSelectView,
          fontSizeSelectView, ivBG, ivIndicator, ivNotesFuncImg, rlBgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
