/*
 * Binds the item_my_invitation layout's avatar and two text views into one holder object. inflate
 * creates the view hierarchy and delegates to bind, which finds each child by ID and builds the
 * holder only when all three exist.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMyInvitationBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivAvatarPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOnLineState;

  public ItemMyInvitationBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivAvatarPic, @NonNull TextView tvName,
      @NonNull TextView tvOnLineState) {
    this.rootView = rootView;
    this.ivAvatarPic = ivAvatarPic;
    this.tvName = tvName;
    this.tvOnLineState = tvOnLineState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_invitation, parent, false);
    // Attachment happens here rather than in the inflater call; a true flag with a null parent
    // would throw at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyInvitationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null one breaks out with id still holding its ID;
    // no later lookups are attempted.
    missingId: {
      id = R.id.ivAvatarPic;
      CircleImageView ivAvatarPic = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPic == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOnLineState;
      TextView tvOnLineState = ViewBindings.findChildViewById(rootView, id);
      if (tvOnLineState == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ItemMyInvitationBinding((RelativeLayout) rootView, ivAvatarPic, tvName,
          tvOnLineState);
    }
    // Reports the missing view by resource name instead of returning null, so callers never get a
    // partly filled holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
