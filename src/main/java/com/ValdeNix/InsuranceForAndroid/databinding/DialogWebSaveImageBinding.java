/*
 * Binds the dialog_web_save_image layout. inflate creates the tree, and bind finds the two
 * required TextViews, buttonDialogCancel and buttonDialogSaveImage, under a LinearLayout root. If
 * either is absent, bind throws a NullPointerException naming it.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogWebSaveImageBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's top view must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buttonDialogCancel;

  @NonNull
  public final TextView buttonDialogSaveImage;

  /**
   * The two TextView parameters share a type, so swapping them compiles but binds each field to
   * the other view.
   */
  public DialogWebSaveImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonDialogCancel, @NonNull TextView buttonDialogSaveImage) {
    this.rootView = rootView;
    this.buttonDialogCancel = buttonDialogCancel;
    this.buttonDialogSaveImage = buttonDialogSaveImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebSaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebSaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_web_save_image, parent, false);
    // Needs a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebSaveImageBinding bind(@NonNull View rootView) {
    // The first missing child leaves the block with its id for the error message.
    int id;
    // If buttonDialogCancel is missing, the search stops there and buttonDialogSaveImage is not
    // looked up; the message names buttonDialogCancel.
    missingId: {
      id = R.id.buttonDialogCancel;
      TextView buttonDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogCancel == null) {
        break missingId;
      }

      id = R.id.buttonDialogSaveImage;
      TextView buttonDialogSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogSaveImage == null) {
        break missingId;
      }

      return new DialogWebSaveImageBinding((LinearLayout) rootView, buttonDialogCancel,
          buttonDialogSaveImage);
    }
    // getResourceName gives the readable name of the id that ended the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
