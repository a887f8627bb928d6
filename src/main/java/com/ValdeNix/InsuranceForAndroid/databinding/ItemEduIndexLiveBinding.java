/*
 * Gives typed, final references to the six required children beneath the FrameLayout root of the
 * item_edu_index_live layout, including a circular picture and paired state image and text.
 * inflate builds the tree and passes its root to bind. bind resolves each child in order and
 * either constructs the binding or throws naming the first view it could not find. Every field is
 * final, so one binding stays tied to one view tree.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemEduIndexLiveBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, and the view under this
   * id must be of that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView itemLivePic;

  /**
   * A RelativeLayout found beneath the FrameLayout root, so it is a different object from root,
   * and changes made to one do not apply to the other.
   */
  @NonNull
  public final RelativeLayout itemLiveRootLayout;

  @NonNull
  public final TextView itemLiveTitle;

  @NonNull
  public final ImageView ivItemLiveBehavior;

  @NonNull
  public final ImageView ivItemLiveState;

  @NonNull
  public final TextView tvItemLiveState;

  /**
   * Assigns the references as given; the constructor never checks them, unlike bind, which rejects
   * a missing child.
   */
  public ItemEduIndexLiveBinding(@NonNull FrameLayout root, @NonNull CircleImageView itemLivePic,
      @NonNull RelativeLayout itemLiveRootLayout, @NonNull TextView itemLiveTitle,
      @NonNull ImageView ivItemLiveBehavior, @NonNull ImageView ivItemLiveState,
      @NonNull TextView tvItemLiveState) {
    this.root = root;
    this.itemLivePic = itemLivePic;
    this.itemLiveRootLayout = itemLiveRootLayout;
    this.itemLiveTitle = itemLiveTitle;
    this.ivItemLiveBehavior = ivItemLiveBehavior;
    this.ivItemLiveState = ivItemLiveState;
    this.tvItemLiveState = tvItemLiveState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEduIndexLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root without layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEduIndexLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater size the root for that
    // parent but not add it; the explicit addView below does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edu_index_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEduIndexLiveBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // id is reassigned before each of the six lookups, so when the block is left early it still
    // names the view whose lookup returned null.
    missingId: {
      id = R.id.itemLivePic;
      CircleImageView itemLivePic = ViewBindings.findChildViewById(rootView, id);
      if (itemLivePic == null) {
        break missingId;
      }

      id = R.id.itemLiveRootLayout;
      RelativeLayout itemLiveRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveRootLayout == null) {
        break missingId;
      }

      id = R.id.itemLiveTitle;
      TextView itemLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveTitle == null) {
        break missingId;
      }

      id = R.id.ivItemLiveBehavior;
      ImageView ivItemLiveBehavior = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLiveBehavior == null) {
        break missingId;
      }

      id = R.id.ivItemLiveState;
      ImageView ivItemLiveState = ViewBindings.findChildViewById(rootView, id);
      if (ivItemLiveState == null) {
        break missingId;
      }

      id = R.id.tvItemLiveState;
      TextView tvItemLiveState = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLiveState == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast, otherwise ClassCastException is thrown and
      // no binding is returned.
      return new ItemEduIndexLiveBinding((FrameLayout) rootView, itemLivePic, itemLiveRootLayout,
          itemLiveTitle, ivItemLiveBehavior, ivItemLiveState, tvItemLiveState);
    }
    // Example: if itemLiveTitle is missing, the first two lookups succeed, id holds
    // R.id.itemLiveTitle, and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
