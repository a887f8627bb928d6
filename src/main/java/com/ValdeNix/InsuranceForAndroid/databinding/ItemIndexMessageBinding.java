/*
 * Binds a message item rooted at a RelativeLayout. It holds an icon, top and bottom
 * RelativeLayouts, text views for content, count, time and title, and a divider view. inflate
 * creates the layout and gives its root to bind, which must resolve all eight children by id
 * before it builds the binding. A failed lookup stops bind at once and throws a
 * NullPointerException naming that id, so a caller gets either a binding with every field set or
 * none.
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

/**
 * A view binding class for the layout {@code item_index_message.xml}. This class has access to
 * the layout's information such as its views, along with a reference to the root.
 */
public final class ItemIndexMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivMessageIcon;

  /**
   * Found by id anywhere under the root. It is a separate view from root, even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final View viewLine;

  public ItemIndexMessageBinding(@NonNull RelativeLayout root, @NonNull ImageView ivMessageIcon,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTop, @NonNull TextView tvContent,
      @NonNull TextView tvMessageCount, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMessageTitle, @NonNull View viewLine) {
    this.root = root;
    this.ivMessageIcon = ivMessageIcon;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.tvContent = tvContent;
    this.tvMessageCount = tvMessageCount;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemIndexMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root that bind expects. If attachToParent is
    // true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_index_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndexMessageBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id that was not found.
    int id;
    // Lookups run in this order and the first miss wins. For example, if both tvContent and
    // viewLine are missing, the message names only tvContent.
    missingId: {
      id = R.id.ivMessageIcon;
      ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemIndexMessageBinding((RelativeLayout) rootView, ivMessageIcon, rlBottom, rlTop,
          tvContent, tvMessageCount, tvMessageTime, tvMessageTitle, viewLine);
    }
    // Converts the failing id to a "package:id/name" resource name. For example, a missing
    // viewLine gives a message ending in ":id/viewLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
