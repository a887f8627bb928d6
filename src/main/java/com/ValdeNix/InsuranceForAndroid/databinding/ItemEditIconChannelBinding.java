/*
 * Inflates the item_edit_icon_channel layout and binds its ConstraintLayout root, a RecyclerView
 * and a text view. inflate builds the tree and passes it to bind, which finds the two children by
 * id and throws with the name of the first missing id. The root is exposed twice, as root and as
 * singleRankView.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemEditIconChannelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvChannelIcons;

  /**
   * Always the same object as root. bind takes it from the root view itself, so it needs no lookup
   * and can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout singleRankView;

  @NonNull
  public final TextView tvChannelName;

  public ItemEditIconChannelBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvChannelIcons, @NonNull ConstraintLayout singleRankView,
      @NonNull TextView tvChannelName) {
    this.root = root;
    this.rvChannelIcons = rvChannelIcons;
    this.singleRankView = singleRankView;
    this.tvChannelName = tvChannelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEditIconChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditIconChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_icon_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditIconChannelBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvChannelIcons;
      RecyclerView rvChannelIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelIcons == null) {
        break missingId;
      }

      // This cast never breaks out of the block. A root that is not a ConstraintLayout fails here
      // with ClassCastException, after rvChannelIcons has already been found.
      ConstraintLayout singleRankView = (ConstraintLayout) rootView;

      id = R.id.tvChannelName;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      // root and singleRankView receive the same view, cast twice to ConstraintLayout.
      return new ItemEditIconChannelBinding((ConstraintLayout) rootView, rvChannelIcons,
          singleRankView, tvChannelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
