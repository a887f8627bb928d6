/*
 * Binds the attention screen layout, a RelativeLayout root with an EduTitleBar and a FrameLayout
 * container. inflate creates the tree, optionally attaches it to a parent and passes it to bind.
 * bind resolves both children by id and builds the binding, or throws naming the first id it could
 * not find.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;

/**
 * 我的关注-主界面
 */
public final class ActivityMyAttentionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Only the reference is stored; the binding adds nothing to this container, so its contents
   * depend entirely on the caller.
   */
  @NonNull
  public final FrameLayout attentionLayout;

  @NonNull
  public final EduTitleBar attentionTitle;

  public ActivityMyAttentionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout attentionLayout, @NonNull EduTitleBar attentionTitle) {
    this.rootView = rootView;
    this.attentionLayout = attentionLayout;
    this.attentionTitle = attentionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAttentionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run container first, then title bar; if both are missing, the exception names
      // attentionLayout.
      id = R.id.attentionLayout;
      FrameLayout attentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (attentionLayout == null) {
        break missingId;
      }

      id = R.id.attentionTitle;
      EduTitleBar attentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (attentionTitle == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a RelativeLayout for the cast.
      return new ActivityMyAttentionBinding((RelativeLayout) rootView, attentionLayout,
          attentionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
