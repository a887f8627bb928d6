/*
 * Binds an order item rooted at a RelativeLayout. It holds a CircleImageView, a "more" ImageView,
 * a LinearLayoutForListView, and name and time text views. inflate builds the layout and hands its
 * root to bind, which finds the five children by id in a fixed order. A binding is built only when
 * every lookup succeeds; otherwise bind throws a NullPointerException naming the first missing id.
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
import com.ValdeNix.InsuranceForAndroid.view.LinearLayoutForListView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout {@code item_inheritance_order.xml}. This class has access to
 * the layout's information such as its views, along with a reference to the root.
 */
public final class ItemInheritanceOrderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Typed as CircleImageView, so the view with this id must be that class, or the typed lookup
   * fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView civItemAvatar;

  @NonNull
  public final ImageView ivItemMore;

  /**
   * Typed as the project's LinearLayoutForListView, so the layout must declare that class for this
   * id.
   */
  @NonNull
  public final LinearLayoutForListView listContent;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvTimeDown;

  public ItemInheritanceOrderBinding(@NonNull RelativeLayout root,
      @NonNull CircleImageView civItemAvatar, @NonNull ImageView ivItemMore,
      @NonNull LinearLayoutForListView listContent, @NonNull TextView tvItemName,
      @NonNull TextView tvTimeDown) {
    this.root = root;
    this.civItemAvatar = civItemAvatar;
    this.ivItemMore = ivItemMore;
    this.listContent = listContent;
    this.tvItemName = tvItemName;
    this.tvTimeDown = tvTimeDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInheritanceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInheritanceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_inheritance_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInheritanceOrderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    // Order matters only for the message. For example, if listContent and tvTimeDown are both
    // absent, only listContent is reported.
    missingId: {
      id = R.id.civItemAvatar;
      CircleImageView civItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civItemAvatar == null) {
        break missingId;
      }

      id = R.id.ivItemMore;
      ImageView ivItemMore = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMore == null) {
        break missingId;
      }

      id = R.id.listContent;
      LinearLayoutForListView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvTimeDown;
      TextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemInheritanceOrderBinding((RelativeLayout) rootView, civItemAvatar, ivItemMore,
          listContent, tvItemName, tvTimeDown);
    }
    // Converts the failing id to a "package:id/name" string, such as one ending in
    // ":id/tvItemName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
