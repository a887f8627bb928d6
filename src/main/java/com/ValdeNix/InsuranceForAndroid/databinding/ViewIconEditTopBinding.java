/*
 * Binds the icon-editing header, which has two icon lists and four text labels, as typed non-null
 * references. inflate creates the tree and passes it to bind. bind searches under the root for
 * each id in a fixed order and builds the binding only when all seven are found; otherwise it
 * throws, naming the first missing id. The fields are final, so the binding always points at the
 * tree it was built from.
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
import com.ValdeNix.InsuranceForAndroid.cloud.views.recycler.MatchVerticalRecyclerView;

public final class ViewIconEditTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A separate ConstraintLayout below the root, which is itself a ConstraintLayout; the lookup
   * does not match the root.
   */
  @NonNull
  public final ConstraintLayout clRootLayout;

  /**
   * Declared with the custom list type, so the view under this id must be that class or the
   * lookup's cast fails.
   */
  @NonNull
  public final MatchVerticalRecyclerView rvChannelIconsEdit;

  @NonNull
  public final RecyclerView rvChannelIconsNormal;

  @NonNull
  public final TextView tvChannelEdit;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvChannelNormal;

  @NonNull
  public final TextView tvChannelSort;

  public ViewIconEditTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootLayout, @NonNull MatchVerticalRecyclerView rvChannelIconsEdit,
      @NonNull RecyclerView rvChannelIconsNormal, @NonNull TextView tvChannelEdit,
      @NonNull TextView tvChannelName, @NonNull TextView tvChannelNormal,
      @NonNull TextView tvChannelSort) {
    this.rootView = rootView;
    this.clRootLayout = clRootLayout;
    this.rvChannelIconsEdit = rvChannelIconsEdit;
    this.rvChannelIconsNormal = rvChannelIconsNormal;
    this.tvChannelEdit = tvChannelEdit;
    this.tvChannelName = tvChannelName;
    this.tvChannelNormal = tvChannelNormal;
    this.tvChannelSort = tvChannelSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIconEditTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIconEditTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, so the returned view is the inflated root even
    // when it gets attached.
    View root = inflater.inflate(R.layout.view_icon_edit_top, parent, false);
    // When true, parent must be non-null or addView throws; attaching happens before bind, so a
    // failed bind leaves the view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIconEditTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id first, so a break reports exactly the lookup that returned null, and later
    // ids are not searched.
    missingId: {
      id = R.id.clRootLayout;
      ConstraintLayout clRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (clRootLayout == null) {
        break missingId;
      }

      id = R.id.rvChannelIconsEdit;
      // The result is cast by assignment, so a plain RecyclerView with this id would throw a
      // ClassCastException here.
      MatchVerticalRecyclerView rvChannelIconsEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelIconsEdit == null) {
        break missingId;
      }

      id = R.id.rvChannelIconsNormal;
      RecyclerView rvChannelIconsNormal = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelIconsNormal == null) {
        break missingId;
      }

      id = R.id.tvChannelEdit;
      TextView tvChannelEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelEdit == null) {
        break missingId;
      }

      id = R.id.tvChannelName;
      TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tvChannelNormal;
      TextView tvChannelNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelNormal == null) {
        break missingId;
      }

      id = R.id.tvChannelSort;
      TextView tvChannelSort = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelSort == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root must itself be a ConstraintLayout for
      // this cast.
      return new ViewIconEditTopBinding((ConstraintLayout) rootView, clRootLayout,
          rvChannelIconsEdit, rvChannelIconsNormal, tvChannelEdit, tvChannelName,
          tvChannelNormal, tvChannelSort);
    }
    // The message shows the full resource name of the missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
