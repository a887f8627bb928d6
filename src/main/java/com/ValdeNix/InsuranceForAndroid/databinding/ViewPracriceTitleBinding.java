/*
 * Wraps the view_pracrice_title layout so callers reach its left icon, two text views and divider
 * through final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind, which looks up every child by id and builds the binding. bind also accepts a
 * tree inflated elsewhere.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewPracriceTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  @NonNull
  public final View viewLine;

  public ViewPracriceTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitleLeft,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleRight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivTitleLeft = ivTitleLeft;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPracriceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPracriceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so parent only supplies layout params. Attaching is done by hand
    // on the next lines, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_pracrice_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPracriceTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break the id still names the first
    // absent view. If tvTitle is missing, id equals R.id.tvTitle and the later views are never
    // searched.
    missingId: {
      id = R.id.ivTitleLeft;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, not the missing-view error.
      return new ViewPracriceTitleBinding((ConstraintLayout) rootView, ivTitleLeft, tvTitle,
          tvTitleRight, viewLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
