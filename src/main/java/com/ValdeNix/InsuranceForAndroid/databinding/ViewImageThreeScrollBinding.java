/*
 * View binding of layout view_image_three_scroll (generated form: inflate, bind by id, root LinearLayout).
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Binds the LinearLayout root of view_image_three_scroll to its RecyclerView and topLine view.
 * Callers either inflate through this class or pass an already inflated tree to bind. Both routes
 * end in bind, which requires both children and throws a NullPointerException naming the missing
 * one.
 */
public final class ViewImageThreeScrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDiscountGridScroll;

  @NonNull
  public final View topLine;

  private ViewImageThreeScrollBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDiscountGridScroll, @NonNull View topLine) {
    this.rootView = rootView;
    this.rvDiscountGridScroll = rvDiscountGridScroll;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageThreeScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageThreeScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params. addView attaches it
    // afterwards if asked, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.view_image_three_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageThreeScrollBinding bind(@NonNull View rootView) {
    int id;
    // There are only two lookups. If rvDiscountGridScroll is missing, the break comes before
    // topLine is searched, so the message names rvDiscountGridScroll even when both are absent.
    missingId: {
      id = R.id.rvDiscountGridScroll;
      RecyclerView rvDiscountGridScroll = ViewBindings.findChildViewById(rootView, id);
      if (rvDiscountGridScroll == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Both children are non-null here; the cast requires the layout root to be a LinearLayout.
      return new ViewImageThreeScrollBinding((LinearLayout) rootView, rvDiscountGridScroll, topLine);
    }
    // getResourceName gives the package-qualified name of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
