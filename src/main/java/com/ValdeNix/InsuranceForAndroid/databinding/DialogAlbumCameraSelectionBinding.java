/*
 * Binds the dialog_album_camera_selection layout: a LinearLayout root holding two TextViews, two
 * FrameLayouts and an inner LinearLayout. Both inflate overloads end in bind, which finds the five
 * children by id in declaration order and throws on the first absent one. Only after all five
 * succeed is the constructor called, so an instance always carries non-null references for every
 * field.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class DialogAlbumCameraSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView buttonDialogCancel;

  @NonNull
  public final FrameLayout flAlbum;

  @NonNull
  public final FrameLayout flCamera;

  /**
   * An inner LinearLayout found below the root; it is never the same object as rootView, because
   * the child search does not match the root.
   */
  @NonNull
  public final LinearLayout llSelection;

  @NonNull
  public final TextView selectionTitle;

  public DialogAlbumCameraSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonDialogCancel, @NonNull FrameLayout flAlbum,
      @NonNull FrameLayout flCamera, @NonNull LinearLayout llSelection,
      @NonNull TextView selectionTitle) {
    this.rootView = rootView;
    this.buttonDialogCancel = buttonDialogCancel;
    this.flAlbum = flAlbum;
    this.flCamera = flCamera;
    this.llSelection = llSelection;
    this.selectionTitle = selectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumCameraSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller receives an unattached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlbumCameraSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent gives layout params, and the explicit
    // addView that follows attaches only when attachToParent is true and parent is non-null.
    View root = inflater.inflate(R.layout.dialog_album_camera_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumCameraSelectionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return with id set to the view that failed. The search order
    // buttonDialogCancel, flAlbum, flCamera, llSelection, selectionTitle decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.buttonDialogCancel;
      TextView buttonDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDialogCancel == null) {
        break missingId;
      }

      id = R.id.flAlbum;
      FrameLayout flAlbum = ViewBindings.findChildViewById(rootView, id);
      if (flAlbum == null) {
        break missingId;
      }

      id = R.id.flCamera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.llSelection;
      LinearLayout llSelection = ViewBindings.findChildViewById(rootView, id);
      if (llSelection == null) {
        break missingId;
      }

      id = R.id.selectionTitle;
      TextView selectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose top element is another type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogAlbumCameraSelectionBinding((LinearLayout) rootView, buttonDialogCancel,
          flAlbum, flCamera, llSelection, selectionTitle);
    }
    // For example, if flAlbum and flCamera are both missing, the break happens at flAlbum, so only
    // its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
