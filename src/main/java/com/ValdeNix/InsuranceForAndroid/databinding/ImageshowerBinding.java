/*
 * Binds the imageshower layout, which is always inflated straight into a caller's container, to
 * its single PhotoView. The container itself then becomes the binding's root, and a missing
 * big_image view ends in a NullPointerException that names it.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ImageshowerBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind was given, not a view declared by this
   * layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final PhotoView bigImage;

  public ImageshowerBinding(@NonNull View rootView, @NonNull PhotoView bigImage) {
    this.rootView = rootView;
    this.bigImage = bigImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageshowerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always attached to parent, so a null parent is rejected before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.imageshower, parent);
    // bind is given parent because the inflated views now sit among its children.
    return bind(parent);
  }

  @NonNull
  public static ImageshowerBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.big_image;
      PhotoView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      return new ImageshowerBinding(rootView, bigImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
