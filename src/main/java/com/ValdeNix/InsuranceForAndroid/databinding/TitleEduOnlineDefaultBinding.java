/*
 * Binds the title_edu_online_default layout, a RelativeLayout root with two ImageViews and a
 * TextView. bind searches for imageViewPlay, titleCenter and titleLeft below the root and throws
 * on the first missing one. The title field is the root itself, so getRoot and title return the
 * same view.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class TitleEduOnlineDefaultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageViewPlay;

  /**
   * The same object as rootView, exposed under the name title; bind never searches for it.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final ImageView titleLeft;

  public TitleEduOnlineDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageViewPlay, @NonNull RelativeLayout title,
      @NonNull TextView titleCenter, @NonNull ImageView titleLeft) {
    this.rootView = rootView;
    this.imageViewPlay = imageViewPlay;
    this.title = title;
    this.titleCenter = titleCenter;
    this.titleLeft = titleLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleEduOnlineDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleEduOnlineDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_edu_online_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleEduOnlineDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.imageViewPlay;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      // No lookup and no id update here, because the lookups search only below rootView, so the
      // root is cast and reused. A root that is not a RelativeLayout throws ClassCastException
      // before titleCenter is checked.
      RelativeLayout title = (RelativeLayout) rootView;

      id = R.id.titleCenter;
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      ImageView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      // rootView is passed twice, once directly and once through title, both cast to
      // RelativeLayout.
      return new TitleEduOnlineDefaultBinding((RelativeLayout) rootView, imageViewPlay, title,
          titleCenter, titleLeft);
    }
    // id still holds the last ID written before the break, which is always one of the three
    // searched children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
