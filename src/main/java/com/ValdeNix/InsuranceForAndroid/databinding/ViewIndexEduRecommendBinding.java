/*
 * Binds the view_index_edu_recommend layout, whose LinearLayout root is exposed twice, as rootView
 * and as llIndexEduGrid. inflate creates the tree and passes the root to bind. bind casts the root
 * for llIndexEduGrid and looks up the RelativeLayout, the RecyclerView and the name TextView. A
 * missing child makes bind throw a NullPointerException naming that id; otherwise the binding
 * holds all five references.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * 3. 对应布局 view_index_edu_recommend
 **/
public final class ViewIndexEduRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIndexEduGrid;

  @NonNull
  public final RelativeLayout rlIndexEduRecommend;

  @NonNull
  public final RecyclerView rvIndexEduGrid;

  @NonNull
  public final TextView tvIndexEduName;

  /**
   * When built by bind, rootView and llIndexEduGrid receive the same object, so either reference
   * reaches the root.
   */
  public ViewIndexEduRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIndexEduGrid, @NonNull RelativeLayout rlIndexEduRecommend,
      @NonNull RecyclerView rvIndexEduGrid, @NonNull TextView tvIndexEduName) {
    this.rootView = rootView;
    this.llIndexEduGrid = llIndexEduGrid;
    this.rlIndexEduRecommend = rlIndexEduRecommend;
    this.rvIndexEduGrid = rvIndexEduGrid;
    this.tvIndexEduName = tvIndexEduName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexEduRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexEduRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is what bind receives;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_index_edu_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexEduRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // 根布局本身即 llIndexEduGrid
      LinearLayout llIndexEduGrid = (LinearLayout) rootView;

      // The root cast sets no id, so rlIndexEduRecommend is the first value id can report.
      id = R.id.rlIndexEduRecommend;
      RelativeLayout rlIndexEduRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rlIndexEduRecommend == null) {
        break missingId;
      }

      id = R.id.rvIndexEduGrid;
      RecyclerView rvIndexEduGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvIndexEduGrid == null) {
        break missingId;
      }

      id = R.id.tvIndexEduName;
      TextView tvIndexEduName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexEduName == null) {
        break missingId;
      }

      return new ViewIndexEduRecommendBinding((LinearLayout) rootView, llIndexEduGrid,
          rlIndexEduRecommend, rvIndexEduGrid, tvIndexEduName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
