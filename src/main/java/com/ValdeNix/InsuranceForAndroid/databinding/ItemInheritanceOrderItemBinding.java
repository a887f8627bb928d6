/*
 * Binds a RelativeLayout item that holds one TextView, tvItemIntro. inflate creates the layout and
 * passes its root to bind, which finds that child by id or throws a NullPointerException naming
 * it, so a returned binding never has an empty field.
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

/**
 * A view binding class for the layout {@code item_inheritance_order_item.xml}. This class has access to
 * the layout's information such as its views, along with a reference to the root.
 */
public final class ItemInheritanceOrderItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvItemIntro;

  public ItemInheritanceOrderItemBinding(@NonNull RelativeLayout root,
      @NonNull TextView tvItemIntro) {
    this.root = root;
    this.tvItemIntro = tvItemIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInheritanceOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInheritanceOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root for bind. Attaching happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_inheritance_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInheritanceOrderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvItemIntro;
      // Searches only below rootView, so the root itself cannot satisfy this id.
      TextView tvItemIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIntro == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemInheritanceOrderItemBinding((RelativeLayout) rootView, tvItemIntro);
    }
    // Reached only when tvItemIntro is missing. The message then ends in ":id/tvItemIntro".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
