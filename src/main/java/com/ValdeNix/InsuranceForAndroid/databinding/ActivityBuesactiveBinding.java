/*
 * Binds the activity_buesactive layout. inflate builds the tree, optionally adds it to a parent,
 * and passes the root to bind. bind finds the close button, two image views and the RecyclerView
 * mDevicesRV under that root and returns them in one object with final fields, or throws naming
 * the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityBuesactiveBinding implements ViewBinding {
  /**
   * bind casts the supplied root to RelativeLayout, so the layout's top element must be one or the
   * cast throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton imageButtonClose;

  /**
   * Typed as the library's RoundedImageView, so the layout must declare that class for this id; a
   * plain ImageView there would fail the typed lookup in bind.
   */
  @NonNull
  public final RoundedImageView imageViewActiveBuesBack;

  @NonNull
  public final ImageView imageViewActiveBuesHead;

  @NonNull
  public final RecyclerView mDevicesRV;

  public ActivityBuesactiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imageButtonClose, @NonNull RoundedImageView imageViewActiveBuesBack,
      @NonNull ImageView imageViewActiveBuesHead, @NonNull RecyclerView mDevicesRV) {
    this.rootView = rootView;
    this.imageButtonClose = imageButtonClose;
    this.imageViewActiveBuesBack = imageViewActiveBuesBack;
    this.imageViewActiveBuesHead = imageViewActiveBuesHead;
    this.mDevicesRV = mDevicesRV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuesactiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuesactiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by the addView below, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_buesactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuesactiveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path as soon as a view is missing.
    int id;
    // Lookup order decides which id is reported when several are absent; here imageButton_close is
    // checked first.
    missingId: {
      id = R.id.imageButton_close;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.imageView_active_bues_back;
      RoundedImageView imageViewActiveBuesBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActiveBuesBack == null) {
        break missingId;
      }

      id = R.id.imageView_active_bues_head;
      ImageView imageViewActiveBuesHead = ViewBindings.findChildViewById(rootView, id);
      if (imageViewActiveBuesHead == null) {
        break missingId;
      }

      id = R.id.mDevicesRV;
      RecyclerView mDevicesRV = ViewBindings.findChildViewById(rootView, id);
      if (mDevicesRV == null) {
        break missingId;
      }

      return new ActivityBuesactiveBinding((RelativeLayout) rootView, imageButtonClose,
          imageViewActiveBuesBack, imageViewActiveBuesHead, mDevicesRV);
    }
    // Example: without mDevicesRV in the layout, the first three lookups pass, the fourth breaks
    // with id set to R.id.mDevicesRV, and the thrown message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
