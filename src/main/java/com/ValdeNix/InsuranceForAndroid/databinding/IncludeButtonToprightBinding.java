/*
 * Binds the include_button_topright layout to its two TextViews under a LinearLayout root. Both
 * inflate methods end in bind, which looks up share and then textView_download_image. It builds
 * the binding only when both are found; otherwise it throws a NullPointerException naming the
 * first missing view.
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

public final class IncludeButtonToprightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView textViewDownloadImage;

  public IncludeButtonToprightBinding(@NonNull LinearLayout rootView, @NonNull TextView share,
      @NonNull TextView textViewDownloadImage) {
    this.rootView = rootView;
    this.share = share;
    this.textViewDownloadImage = textViewDownloadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeButtonToprightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeButtonToprightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for the root's layout params, so bind always gets
    // the layout's own root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.include_button_topright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeButtonToprightBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.textView_download_image;
      TextView textViewDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (textViewDownloadImage == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The given view must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new IncludeButtonToprightBinding((LinearLayout) rootView, share,
          textViewDownloadImage);
    }
    // For example, if share exists but textView_download_image does not, id holds the second id
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
