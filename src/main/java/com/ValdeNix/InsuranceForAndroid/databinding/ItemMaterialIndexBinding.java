/*
 * Binds the item_material_index layout: a LinearLayout root holding a header RelativeLayout, two
 * ImageViews, a label TextView, a LinearLayout and the app's own FlowLayout. inflate creates the
 * tree, optionally adds it to the parent, and then delegates to bind. bind resolves six required
 * children by id in a fixed order and throws with the resource name of the first one missing. A
 * binding that is returned therefore has every field non-null.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.FlowLayout;

public final class ItemMaterialIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * findChildViewById is generic, so the FlowLayout type is enforced only at assignment in bind; a
   * view of another type under flow_layout throws ClassCastException there.
   */
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvLabel;

  public ItemMaterialIndexBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flowLayout, @NonNull ImageView ivIcon, @NonNull ImageView ivRight,
      @NonNull LinearLayout llMore, @NonNull RelativeLayout rlTop, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.ivIcon = ivIcon;
    this.ivRight = ivRight;
    this.llMore = llMore;
    this.rlTop = rlTop;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches by hand when asked; attachToParent true requires a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_material_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialIndexBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that was not found.
    int id;
    // Each step sets id before its lookup, so leaving the block carries the failing id out. For
    // example, if iv_icon and tv_label are both absent, the loop stops at iv_icon and the message
    // names iv_icon.
    missingId: {
      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ItemMaterialIndexBinding((LinearLayout) rootView, flowLayout, ivIcon, ivRight,
          llMore, rlTop, tvLabel);
    }
    // Converts the numeric id that failed into its resource name so the exception text identifies
    // the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
