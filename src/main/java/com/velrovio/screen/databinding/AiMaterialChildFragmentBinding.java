/*
 * Binds the ai_material_child_fragment layout: a RelativeLayout root with six required
 * descendants, among them a RecyclerView, two AIXRecyclerView instances, an AIPageStateView, an
 * AIClearEditText and a nested RelativeLayout. Both inflate overloads inflate the layout without
 * attaching it, optionally add it to a parent, and pass it to bind. bind looks the six ids up in a
 * fixed order and stops at the first absent one. Only a fully resolved tree produces a binding, so
 * every public field is non-null once construction succeeds.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;
import com.velrovio.screen.view.AIClearEditText;
import com.velrovio.screen.view.AIPageStateView;
import com.velrovio.screen.view.recyclerview.AIXRecyclerView;

public final class AiMaterialChildFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView childCategory;

  @NonNull
  public final AIPageStateView childParentView;

  @NonNull
  public final AIXRecyclerView materialRecyclerView;

  @NonNull
  public final AIClearEditText productSearchText;

  @NonNull
  public final AIXRecyclerView recyclerH5;

  @NonNull
  public final RelativeLayout relaTop;

  private AiMaterialChildFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView childCategory, @NonNull AIPageStateView childParentView,
      @NonNull AIXRecyclerView materialRecyclerView,
      @NonNull AIClearEditText productSearchText, @NonNull AIXRecyclerView recyclerH5,
      @NonNull RelativeLayout relaTop) {
    this.rootView = rootView;
    this.childCategory = childCategory;
    this.childParentView = childParentView;
    this.materialRecyclerView = materialRecyclerView;
    this.productSearchText = productSearchText;
    this.recyclerH5 = recyclerH5;
    this.relaTop = relaTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiMaterialChildFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiMaterialChildFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value as the layout root rather than parent, which bind
    // casts to RelativeLayout.
    View root = inflater.inflate(R.layout.ai_material_child_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiMaterialChildFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break happens it names the view that was not
    // found. For example, a tree lacking only recyclerH5 passes the first four checks and is
    // reported as recyclerH5.
    missingId: {
      id = R.id.childCategory;
      RecyclerView childCategory = ViewBindings.findChildViewById(rootView, id);
      if (childCategory == null) {
        break missingId;
      }

      id = R.id.childParentView;
      AIPageStateView childParentView = ViewBindings.findChildViewById(rootView, id);
      if (childParentView == null) {
        break missingId;
      }

      id = R.id.materialRecyclerView;
      AIXRecyclerView materialRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (materialRecyclerView == null) {
        break missingId;
      }

      id = R.id.productSearchText;
      AIClearEditText productSearchText = ViewBindings.findChildViewById(rootView, id);
      if (productSearchText == null) {
        break missingId;
      }

      id = R.id.recyclerH5;
      AIXRecyclerView recyclerH5 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerH5 == null) {
        break missingId;
      }

      // relaTop is a nested RelativeLayout found by id, separate from the root that the
      // constructor receives.
      id = R.id.relaTop;
      RelativeLayout relaTop = ViewBindings.findChildViewById(rootView, id);
      if (relaTop == null) {
        break missingId;
      }

      return new AiMaterialChildFragmentBinding((RelativeLayout) rootView, childCategory,
          childParentView, materialRecyclerView, productSearchText, recyclerH5, relaTop);
    }
    // Only the first missing id is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
