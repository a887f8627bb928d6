/*
 * Binds the grid layout, a LinearLayout root holding two LinearLayoutForScrollGridView rows, a
 * cancel Button, images and text views, into one object with a typed final field per view. inflate
 * builds the tree and delegates to bind. bind resolves children one by one in declaration order
 * and either returns a fully populated binding or throws, naming the first id it could not find.
 * Callers keep the binding and reach views through its fields and getRoot.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.LinearLayoutForScrollGridView;

public final class GridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than from a child lookup,
   * so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout dialogParent;

  @NonNull
  public final ImageView ivTextForeground;

  @NonNull
  public final ImageView ivTextSuccess;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final RelativeLayout rlTextContent;

  @NonNull
  public final LinearLayoutForScrollGridView shareBottom;

  @NonNull
  public final Button shareCancel;

  @NonNull
  public final LinearLayoutForScrollGridView shareTop;

  @NonNull
  public final TextView tvEduSale;

  @NonNull
  public final TextView tvTextContent;

  @NonNull
  public final TextView tvTextTitle;

  public GridBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogParent,
      @NonNull ImageView ivTextForeground, @NonNull ImageView ivTextSuccess,
      @NonNull LinearLayout linBottom, @NonNull RelativeLayout rlTextContent,
      @NonNull LinearLayoutForScrollGridView shareBottom, @NonNull Button shareCancel,
      @NonNull LinearLayoutForScrollGridView shareTop, @NonNull TextView tvEduSale,
      @NonNull TextView tvTextContent, @NonNull TextView tvTextTitle) {
    this.rootView = rootView;
    this.dialogParent = dialogParent;
    this.ivTextForeground = ivTextForeground;
    this.ivTextSuccess = ivTextSuccess;
    this.linBottom = linBottom;
    this.rlTextContent = rlTextContent;
    this.shareBottom = shareBottom;
    this.shareCancel = shareCancel;
    this.shareTop = shareTop;
    this.tvEduSale = tvEduSale;
    this.tvTextContent = tvTextContent;
    this.tvTextTitle = tvTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent with attachToParent false gives the root layout params suited to
    // parent while still returning the root itself; attaching, when asked, is done by addView just
    // after, which needs a non-null parent.
    View root = inflater.inflate(R.layout.grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as dialogParent, so this cast comes before any lookup; a root that is not
      // a LinearLayout throws ClassCastException here instead of the missing-view error.
      LinearLayout dialogParent = (LinearLayout) rootView;

      id = R.id.ivTextForeground;
      // findChildViewById searches the root's descendants; the result is cast to the declared type
      // on assignment, so an id on a view of another class throws ClassCastException rather than
      // breaking out.
      ImageView ivTextForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivTextForeground == null) {
        break missingId;
      }

      id = R.id.ivTextSuccess;
      ImageView ivTextSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivTextSuccess == null) {
        break missingId;
      }

      id = R.id.linBottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.rlTextContent;
      RelativeLayout rlTextContent = ViewBindings.findChildViewById(rootView, id);
      if (rlTextContent == null) {
        break missingId;
      }

      id = R.id.shareBottom;
      LinearLayoutForScrollGridView shareBottom = ViewBindings.findChildViewById(rootView, id);
      if (shareBottom == null) {
        break missingId;
      }

      id = R.id.shareCancel;
      Button shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.shareTop;
      LinearLayoutForScrollGridView shareTop = ViewBindings.findChildViewById(rootView, id);
      if (shareTop == null) {
        break missingId;
      }

      id = R.id.tvEduSale;
      TextView tvEduSale = ViewBindings.findChildViewById(rootView, id);
      if (tvEduSale == null) {
        break missingId;
      }

      id = R.id.tvTextContent;
      TextView tvTextContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTextContent == null) {
        break missingId;
      }

      id = R.id.tvTextTitle;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      return new GridBinding((LinearLayout) rootView, dialogParent, ivTextForeground, ivTextSuccess,
          linBottom, rlTextContent, shareBottom, shareCancel, shareTop, tvEduSale, tvTextContent,
          tvTextTitle);
    }
    // Only reached by a break, so id is the last assigned id, the one whose lookup returned null;
    // getResourceName turns it into the readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
