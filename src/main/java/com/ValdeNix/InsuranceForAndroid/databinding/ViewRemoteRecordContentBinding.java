/*
 * Gives typed access to the seven required children of the view_remote_record_content layout,
 * whose top element is a RelativeLayout. The inflate overloads create the view tree and pass its
 * root to bind. bind resolves each child by id and passes the set to the constructor. The instance
 * only holds these references, which never change after construction.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewRemoteRecordContentBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout to fill this field, so a different root type makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHorn;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvEndList;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvRecognizerHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the fields without any checks. Only bind makes sure that the arguments are non-null.
   */
  public ViewRemoteRecordContentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHorn,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvEndList, @NonNull TextView tvContent,
      @NonNull TextView tvNextStep, @NonNull TextView tvRecognizerHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHorn = ivHorn;
    this.llTitle = llTitle;
    this.rvEndList = rvEndList;
    this.tvContent = tvContent;
    this.tvNextStep = tvNextStep;
    this.tvRecognizerHint = tvRecognizerHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRemoteRecordContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the returned
    // root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRemoteRecordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The view is added by the explicit
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_remote_record_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRemoteRecordContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups go in this order. With rvEndList and tvTitle both missing, the exception
      // reports rvEndList, because that lookup fails first.
      id = R.id.ivHorn;
      ImageView ivHorn = ViewBindings.findChildViewById(rootView, id);
      if (ivHorn == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvEndList;
      RecyclerView rvEndList = ViewBindings.findChildViewById(rootView, id);
      if (rvEndList == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNextStep;
      TextView tvNextStep = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStep == null) {
        break missingId;
      }

      id = R.id.tvRecognizerHint;
      TextView tvRecognizerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecognizerHint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewRemoteRecordContentBinding((RelativeLayout) rootView, ivHorn, llTitle,
          rvEndList, tvContent, tvNextStep, tvRecognizerHint, tvTitle);
    }
    // The id is turned into its resource name for the message. An id unknown to these resources
    // raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
