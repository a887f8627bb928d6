/*
 * Binds a layout with a LinearLayout root and three LinearLayout children, header, content and
 * footer. inflate builds the tree and passes its root to bind. bind resolves content_layout,
 * footer_layout and header_layout in that order and builds the binding only if all three are
 * found; otherwise it throws with the first absent ID's resource name.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class VwXscrollviewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Performs no checks; bind supplies the three children after confirming each exists.
   */
  public VwXscrollviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull LinearLayout headerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwXscrollviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwXscrollviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; addView below does any
    // attaching and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.vw_xscrollview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VwXscrollviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw with id naming that view.
    missingId: {
      // Because content is checked before footer and header, a layout missing both content_layout
      // and header_layout reports only content_layout.
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // All four views share the LinearLayout type, and the root cast fails if the layout's root
      // is any other class.
      return new VwXscrollviewLayoutBinding((LinearLayout) rootView, contentLayout, footerLayout,
          headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
