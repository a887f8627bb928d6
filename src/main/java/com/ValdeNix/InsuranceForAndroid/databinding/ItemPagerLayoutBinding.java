/*
 * Binds the pager page layout: a LinearLayout root holding three required ImageViews. inflate
 * creates the tree from the layout resource and always finishes through bind, which is also the
 * entry point for a tree inflated elsewhere. bind resolves the three images in a fixed order and
 * throws at the first missing one. A returned instance therefore always has all four fields set.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemPagerLayoutBinding implements ViewBinding {
  
  public final LinearLayout rootView;
  
  
  public final ImageView imageViewGreetingone;
  
  
  public final ImageView imageViewGreetingthree;
  
  
  public final ImageView imageViewGreetingtwo;
  
  /**
   * Field order here differs from lookup order in bind: "three" comes before "two" in both the
   * parameters and the fields, so positional callers must follow this signature.
   */
  public ItemPagerLayoutBinding(LinearLayout rootView, ImageView imageViewGreetingone,
      ImageView imageViewGreetingthree, ImageView imageViewGreetingtwo) {
    this.rootView = rootView;
    this.imageViewGreetingone = imageViewGreetingone;
    this.imageViewGreetingthree = imageViewGreetingthree;
    this.imageViewGreetingtwo = imageViewGreetingtwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false while still passing parent gives the root proper
    // LayoutParams but returns the new root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_pager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error path always names the lookup that just
    // failed. For example, if only imageView_greetingtwo is missing, the first two lookups pass
    // and the third breaks out with that id.
    missingId: {
      id = R.id.imageView_greetingone;
      ImageView imageViewGreetingone = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGreetingone == null) {
        break missingId;
      }

      id = R.id.imageView_greetingthree;
      ImageView imageViewGreetingthree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGreetingthree == null) {
        break missingId;
      }

      id = R.id.imageView_greetingtwo;
      ImageView imageViewGreetingtwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGreetingtwo == null) {
        break missingId;
      }

      // The cast comes last and throws a ClassCastException if the layout's root is not a
      // LinearLayout.
      return new ItemPagerLayoutBinding((LinearLayout) rootView, imageViewGreetingone,
          imageViewGreetingthree, imageViewGreetingtwo);
    }
    // Unknown ids would make getResourceName throw Resources.NotFoundException before the intended
    // message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
