/*
 * Binds the search_bartitle layout: a back ImageButton, a ClearEditText search field, a right-hand
 * Button and a right-hand image, under a RelativeLayout root. inflate creates the tree and passes
 * it to bind. bind finds the four children by id in a fixed order and returns an immutable holder.
 * If any is absent, it throws naming the first missing id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.ClearEditText;

public final class SearchBartitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonRight;

  /**
   * Declared as ImageView even though its id contains imagebutton. bind accepts any view with this
   * id that is an ImageView.
   */
  @NonNull
  public final ImageView imagebuttonTitleright;

  @NonNull
  public final ImageButton titleBarBtnBack;

  @NonNull
  public final ClearEditText titleSearch;

  public SearchBartitleBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonRight,
      @NonNull ImageView imagebuttonTitleright, @NonNull ImageButton titleBarBtnBack,
      @NonNull ClearEditText titleSearch) {
    this.rootView = rootView;
    this.buttonRight = buttonRight;
    this.imagebuttonTitleright = imagebuttonTitleright;
    this.titleBarBtnBack = titleBarBtnBack;
    this.titleSearch = titleSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBartitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBartitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done below, so bind always receives this
    // layout's root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.search_bartitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBartitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order buttonRight, imagebutton_titleright, titleBar_btn_back,
      // title_search, and id keeps the last one tried. If both the back button and the search
      // field were missing, the message names titleBar_btn_back.
      id = R.id.buttonRight;
      Button buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.imagebutton_titleright;
      ImageView imagebuttonTitleright = ViewBindings.findChildViewById(rootView, id);
      if (imagebuttonTitleright == null) {
        break missingId;
      }

      id = R.id.titleBar_btn_back;
      ImageButton titleBarBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (titleBarBtnBack == null) {
        break missingId;
      }

      id = R.id.title_search;
      // The ClearEditText type is enforced at this assignment. A title_search view of another type
      // throws ClassCastException instead of the missing-view exception.
      ClearEditText titleSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleSearch == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new SearchBartitleBinding((RelativeLayout) rootView, buttonRight,
          imagebuttonTitleright, titleBarBtnBack, titleSearch);
    }
    // Converts the failing id to its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
