/*
 * Gives typed access to the views of the item_commitdatagrid_layout layout: a RelativeLayout root
 * with a delete ImageButton and a photo ImageView. inflate builds the tree and hands it to bind.
 * bind checks the two children by id and builds the holder, or throws with the name of the first
 * missing one. Two fields, rootView and relativeRoot, refer to the same root object.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemCommitdatagridLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton imageButtonDeletephoto;

  @NonNull
  public final ImageView imageViewPhoto;

  /**
   * This field refers to the same object as rootView, so changes made through either field affect
   * the one root view.
   */
  @NonNull
  public final RelativeLayout relativeRoot;

  public ItemCommitdatagridLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imageButtonDeletephoto, @NonNull ImageView imageViewPhoto,
      @NonNull RelativeLayout relativeRoot) {
    this.rootView = rootView;
    this.imageButtonDeletephoto = imageButtonDeletephoto;
    this.imageViewPhoto = imageViewPhoto;
    this.relativeRoot = relativeRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitdatagridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitdatagridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_commitdatagrid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitdatagridLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // If imageButton_deletephoto is missing, the method fails on it first, even when
    // imageView_photo is also absent.
    missingId: {
      id = R.id.imageButton_deletephoto;
      ImageButton imageButtonDeletephoto = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDeletephoto == null) {
        break missingId;
      }

      id = R.id.imageView_photo;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      // The root is taken directly from rootView instead of being looked up among its children. It
      // has no failure check and leaves id unchanged.
      RelativeLayout relativeRoot = (RelativeLayout) rootView;

      return new ItemCommitdatagridLayoutBinding((RelativeLayout) rootView,
          imageButtonDeletephoto, imageViewPhoto, relativeRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
