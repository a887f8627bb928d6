/*
 * Binds the item_select_verify layout under a RelativeLayout root. It holds a CircleImageView from
 * the hdodenhof circleimageview library, a plain View named line, a nested RelativeLayout and a
 * text view. inflate builds the tree and delegates to bind, which looks up the four children in
 * order. The first one missing throws with its id's resource name; otherwise the constructor
 * stores them with the root.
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

public final class ItemSelectVerifyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivFriendAvatar;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout rlNameLayout;

  @NonNull
  public final TextView tvFriendName;

  public ItemSelectVerifyBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivFriendAvatar, @NonNull View line,
      @NonNull RelativeLayout rlNameLayout, @NonNull TextView tvFriendName) {
    this.rootView = rootView;
    this.ivFriendAvatar = ivFriendAvatar;
    this.line = line;
    this.rlNameLayout = rlNameLayout;
    this.tvFriendName = tvFriendName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes are ignored and the returned view is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does so on request and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_select_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectVerifyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the first of the four views, in this order,
    // that is absent.
    missingId: {
      id = R.id.ivFriendAvatar;
      CircleImageView ivFriendAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rlNameLayout;
      RelativeLayout rlNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNameLayout == null) {
        break missingId;
      }

      id = R.id.tvFriendName;
      TextView tvFriendName = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendName == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemSelectVerifyBinding((RelativeLayout) rootView, ivFriendAvatar, line,
          rlNameLayout, tvFriendName);
    }
    // Resolves the failing id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
