/*
 * View binding of layout dialog_inheritance_order (generated form: inflate, bind by id, root LinearLayout).
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Binds dialog_inheritance_order: a LinearLayout root with a close ImageView, a RecyclerView, and
 * two TextViews, all required.
 */
public final class DialogInheritanceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvInheritance;

  @NonNull
  public final TextView tipsButton;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private DialogInheritanceOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvInheritance, @NonNull TextView tipsButton, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvInheritance = rvInheritance;
    this.tipsButton = tipsButton;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInheritanceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and its layout_ size attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInheritanceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given; the
    // parent then only supplies layout params, and addView attaches it.
    View root = inflater.inflate(R.layout.dialog_inheritance_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInheritanceOrderBinding bind(@NonNull View rootView) {
    // R.id values are one per name across the module, so R.id.ivClose here is the same int that
    // DialogInheritanceOrderTipsBinding looks up; each search covers only the tree under rootView,
    // so the two layouts do not clash. id is reassigned before every lookup so that, on a break,
    // it still holds the view that was not found.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvInheritance;
      RecyclerView rvInheritance = ViewBindings.findChildViewById(rootView, id);
      if (rvInheritance == null) {
        break missingId;
      }

      id = R.id.tipsButton;
      TextView tipsButton = ViewBindings.findChildViewById(rootView, id);
      if (tipsButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of dialog_inheritance_order is not a
      // LinearLayout.
      return new DialogInheritanceOrderBinding((LinearLayout) rootView, ivClose, rvInheritance, tipsButton, tvTitle);
    }
    // Turns the numeric id into its resource name so the NullPointerException points at the view
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
