/*
 * View binding of layout view_image_three_title_link (generated form: inflate, bind by id, root LinearLayout).
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Wraps the LinearLayout root of view_image_three_title_link together with its RecyclerView,
 * topLine view and two TextViews, tvMore and tvTitle. The inflate overloads produce the view tree
 * and bind wires it to the fields. bind stops at the first id it cannot find and throws a
 * NullPointerException naming it, so a returned binding has every field set.
 */
public final class ViewImageThreeTitleLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecyclerView;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once all four children are known to be non-null.
   */
  private ViewImageThreeTitleLinkBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRecyclerView, @NonNull View topLine, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvRecyclerView = rvRecyclerView;
    this.topLine = topLine;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageThreeTitleLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageThreeTitleLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent serves only for layout params. If
    // attachToParent is true, addView runs on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.view_image_three_title_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageThreeTitleLinkBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rvRecyclerView, topLine, tvMore, tvTitle, and id is set before each
    // one. If tvMore is missing, id is R.id.tvMore when the break fires and tvTitle is skipped.
    missingId: {
      id = R.id.rvRecyclerView;
      RecyclerView rvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvRecyclerView == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all four lookups found a view; the cast needs a LinearLayout root.
      return new ViewImageThreeTitleLinkBinding((LinearLayout) rootView, rvRecyclerView, topLine, tvMore, tvTitle);
    }
    // The failing id is converted to its resource name, giving a readable message instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
