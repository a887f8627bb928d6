/*
 * Binds the view_index_fixed_top layout, a LinearLayout root holding two included sub-layouts plus
 * two images, a LinearLayout and a RecyclerView. bind finds each include's root by id and hands it
 * to ViewIndexNewsLayoutBinding.bind or ViewIndexGridSixBinding.bind, so the result nests child
 * binding objects rather than raw views. Lookups run in a fixed order, and the first missing id
 * ends binding with a NullPointerException.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * 视图绑定类
 * 职责：
 * 1. 提供类型安全的视图访问
 * 2. 缺少必需的视图时抛出异常
 * 3. 对应布局 view_index_fixed_top
 **/
public final class ViewIndexFixedTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding for the includeHeadlines subtree; its own fields give access to the views
   * inside it.
   */
  @NonNull
  public final ViewIndexNewsLayoutBinding includeHeadlines;

  @NonNull
  public final ViewIndexGridSixBinding includeSixGridView;

  @NonNull
  public final ImageView ivIndexActiveBottom;

  @NonNull
  public final ImageView ivIndexActiveTop;

  @NonNull
  public final LinearLayout llIndexBanner;

  @NonNull
  public final RecyclerView rvIcons;

  public ViewIndexFixedTopBinding(@NonNull LinearLayout rootView,
      @NonNull ViewIndexNewsLayoutBinding includeHeadlines,
      @NonNull ViewIndexGridSixBinding includeSixGridView,
      @NonNull ImageView ivIndexActiveBottom, @NonNull ImageView ivIndexActiveTop,
      @NonNull LinearLayout llIndexBanner, @NonNull RecyclerView rvIcons) {
    this.rootView = rootView;
    this.includeHeadlines = includeHeadlines;
    this.includeSixGridView = includeSixGridView;
    this.ivIndexActiveBottom = ivIndexActiveBottom;
    this.ivIndexActiveTop = ivIndexActiveTop;
    this.llIndexBanner = llIndexBanner;
    this.rvIcons = rvIcons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexFixedTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexFixedTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root; passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_index_fixed_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexFixedTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeHeadlines;
      // Kept as a plain View because only its subtree matters here; the nested bind below works
      // with the views inside it.
      View includeHeadlines = ViewBindings.findChildViewById(rootView, id);
      if (includeHeadlines == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates out of this method before the remaining ids
      // below are checked.
      ViewIndexNewsLayoutBinding binding_includeHeadlines = ViewIndexNewsLayoutBinding.bind(includeHeadlines);

      id = R.id.includeSixGridView;
      View includeSixGridView = ViewBindings.findChildViewById(rootView, id);
      if (includeSixGridView == null) {
        break missingId;
      }
      // The same delegation for the six-grid include; it runs only after the headlines include was
      // found and bound.
      ViewIndexGridSixBinding binding_includeSixGridView = ViewIndexGridSixBinding.bind(includeSixGridView);

      id = R.id.ivIndexActiveBottom;
      ImageView ivIndexActiveBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexActiveBottom == null) {
        break missingId;
      }

      id = R.id.ivIndexActiveTop;
      ImageView ivIndexActiveTop = ViewBindings.findChildViewById(rootView, id);
      if (ivIndexActiveTop == null) {
        break missingId;
      }

      id = R.id.llIndexBanner;
      LinearLayout llIndexBanner = ViewBindings.findChildViewById(rootView, id);
      if (llIndexBanner == null) {
        break missingId;
      }

      id = R.id.rvIcons;
      RecyclerView rvIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvIcons == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the two nested bindings are stored in place of
      // the include views themselves.
      return new ViewIndexFixedTopBinding((LinearLayout) rootView, binding_includeHeadlines,
          binding_includeSixGridView, ivIndexActiveBottom, ivIndexActiveTop, llIndexBanner,
          rvIcons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
