/*
 * Inflates the item_edit_icon layout and binds its ConstraintLayout root together with four
 * descendants: a nested ConstraintLayout, two images and a text. Both inflate overloads end in
 * bind, which looks the four up by id in declaration order. It returns an instance only when every
 * one is found; otherwise it throws, naming the first missing id. Unlike the root, clContentView
 * is a separate child view found by its own id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemEditIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A distinct ConstraintLayout inside root, located by R.id.clContentView. It is not the root
   * even though it shares the root's type.
   */
  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final ImageView ivChannelIcon;

  @NonNull
  public final ImageView ivIconEditStatus;

  @NonNull
  public final TextView tvChannelIconName;

  public ItemEditIconBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clContentView, @NonNull ImageView ivChannelIcon,
      @NonNull ImageView ivIconEditStatus, @NonNull TextView tvChannelIconName) {
    this.root = root;
    this.clContentView = clContentView;
    this.ivChannelIcon = ivChannelIcon;
    this.ivIconEditStatus = ivIconEditStatus;
    this.tvChannelIconName = tvChannelIconName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEditIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here. The root is added to it below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_edit_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditIconBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // For example, if clContentView exists but ivIconEditStatus does not, id ends as
      // R.id.ivIconEditStatus and the exception message carries that resource name.
      id = R.id.clContentView;
      ConstraintLayout clContentView = ViewBindings.findChildViewById(rootView, id);
      if (clContentView == null) {
        break missingId;
      }

      id = R.id.ivChannelIcon;
      ImageView ivChannelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChannelIcon == null) {
        break missingId;
      }

      id = R.id.ivIconEditStatus;
      ImageView ivIconEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEditStatus == null) {
        break missingId;
      }

      id = R.id.tvChannelIconName;
      TextView tvChannelIconName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelIconName == null) {
        break missingId;
      }

      return new ItemEditIconBinding((ConstraintLayout) rootView, clContentView, ivChannelIcon,
          ivIconEditStatus, tvChannelIconName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
