/*
 * Holds direct references to the views of the item_my_fans layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through inflate, which hands the
 * new root to bind, or passes an already inflated root straight to bind. bind resolves each child
 * by resource ID and constructs the holder only once all six are found, so every field is non-null
 * afterwards.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMyFansBinding implements ViewBinding {
  /**
   * The outermost view of the layout; bind casts its argument to RelativeLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final ImageView ivAttentionState;

  @NonNull
  public final CircleImageView ivPersonAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvIdentity;

  public ItemMyFansBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout infoLayout,
      @NonNull ImageView ivAttentionState, @NonNull CircleImageView ivPersonAvatar,
      @NonNull View line, @NonNull TextView tvAuthorName, @NonNull TextView tvIdentity) {
    this.rootView = rootView;
    this.infoLayout = infoLayout;
    this.ivAttentionState = ivAttentionState;
    this.ivPersonAvatar = ivPersonAvatar;
    this.line = line;
    this.tvAuthorName = tvAuthorName;
    this.tvIdentity = tvIdentity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout parameters from, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view separately lets the parent supply layout parameters
    // while attachment depends only on attachToParent; when that flag is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_my_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFansBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before the lookup, so leaving this block early leaves id set to the
    // first view, in the order listed, that was not found.
    missingId: {
      id = R.id.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.ivAttentionState;
      ImageView ivAttentionState = ViewBindings.findChildViewById(rootView, id);
      if (ivAttentionState == null) {
        break missingId;
      }

      id = R.id.ivPersonAvatar;
      CircleImageView ivPersonAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvAuthorName;
      TextView tvAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorName == null) {
        break missingId;
      }

      id = R.id.tvIdentity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      return new ItemMyFansBinding((RelativeLayout) rootView, infoLayout, ivAttentionState,
          ivPersonAvatar, line, tvAuthorName, tvIdentity);
    }
    // Turns the numeric ID into its resource name so the message names the missing view; a layout
    // without tvIdentity, for example, gets here after the first five lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
