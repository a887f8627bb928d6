/*
 * Binds the taskcenter_fragment1 layout: a FrameLayout root containing a PageStateView and a
 * RecyclerView, both required. Callers either use inflate, which builds the layout and forwards
 * the root to bind either detached or attached by hand, or call bind on an existing root. bind
 * resolves the two children in order and throws a NullPointerException carrying the resource name
 * of whichever is missing first.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;

public final class TaskcenterFragment1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PageStateView taskcenterPagestateview;

  @NonNull
  public final RecyclerView taskcenterRecyclerview;

  public TaskcenterFragment1Binding(@NonNull FrameLayout rootView,
      @NonNull PageStateView taskcenterPagestateview,
      @NonNull RecyclerView taskcenterRecyclerview) {
    this.rootView = rootView;
    this.taskcenterPagestateview = taskcenterPagestateview;
    this.taskcenterRecyclerview = taskcenterRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskcenterFragment1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskcenterFragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.taskcenter_fragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskcenterFragment1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.taskcenter_pagestateview;
      PageStateView taskcenterPagestateview = ViewBindings.findChildViewById(rootView, id);
      if (taskcenterPagestateview == null) {
        break missingId;
      }

      id = R.id.taskcenter_recyclerview;
      RecyclerView taskcenterRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (taskcenterRecyclerview == null) {
        break missingId;
      }

      return new TaskcenterFragment1Binding((FrameLayout) rootView, taskcenterPagestateview,
          taskcenterRecyclerview);
    }
    // getResourceName turns the numeric id left by the failed step into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
