/*
 * Binds twenty-one child views of the title_red_layout layout to final fields. Unlike the other
 * bindings, inflate adds the layout's content straight into a caller's container and then binds
 * that container, so the container becomes the root. bind searches below the given view in a fixed
 * order and throws at the first id it cannot find. Only once every view is present does it build
 * the object through the constructor. Because the fields are final, a binding describes the tree
 * as it was when bind ran.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class TitleRedLayoutBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because it is whatever container was passed to
   * inflate or view was passed to bind, and no cast is made.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageViewTitleRight1;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout linearLayoutNotifyServiceNum;

  @NonNull
  public final LinearLayout linearLayoutNotyfynum;

  @NonNull
  public final LinearLayout linearRight2;

  @NonNull
  public final LinearLayout linearTitleRight1;

  @NonNull
  public final LinearLayout linearTitleSearch;

  @NonNull
  public final LinearLayout linearTitleleft;

  @NonNull
  public final FrameLayout relativeRights;

  @NonNull
  public final TextView textViewNotifyServiceNum;

  @NonNull
  public final TextView textViewNotifynum;

  @NonNull
  public final TextView textViewTitleRight2;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final TextView titleRight1;

  @NonNull
  public final TextView titleSearch;

  @NonNull
  public final TextView titleleft1;

  @NonNull
  public final Toolbar toolbars;

  @NonNull
  public final View topOrview;

  @NonNull
  public final TextView txtTitleleft;

  public TitleRedLayoutBinding(@NonNull View rootView, @NonNull ImageView imageViewTitleRight1,
      @NonNull ImageView ivRight, @NonNull LinearLayout linearLayoutNotifyServiceNum,
      @NonNull LinearLayout linearLayoutNotyfynum, @NonNull LinearLayout linearRight2,
      @NonNull LinearLayout linearTitleRight1, @NonNull LinearLayout linearTitleSearch,
      @NonNull LinearLayout linearTitleleft, @NonNull FrameLayout relativeRights,
      @NonNull TextView textViewNotifyServiceNum, @NonNull TextView textViewNotifynum,
      @NonNull TextView textViewTitleRight2, @NonNull RelativeLayout title,
      @NonNull TextView titleCenter, @NonNull ImageView titleLeft, @NonNull TextView titleRight1,
      @NonNull TextView titleSearch, @NonNull TextView titleleft1, @NonNull Toolbar toolbars,
      @NonNull View topOrview, @NonNull TextView txtTitleleft) {
    this.rootView = rootView;
    this.imageViewTitleRight1 = imageViewTitleRight1;
    this.ivRight = ivRight;
    this.linearLayoutNotifyServiceNum = linearLayoutNotifyServiceNum;
    this.linearLayoutNotyfynum = linearLayoutNotyfynum;
    this.linearRight2 = linearRight2;
    this.linearTitleRight1 = linearTitleRight1;
    this.linearTitleSearch = linearTitleSearch;
    this.linearTitleleft = linearTitleleft;
    this.relativeRights = relativeRights;
    this.textViewNotifyServiceNum = textViewNotifyServiceNum;
    this.textViewNotifynum = textViewNotifynum;
    this.textViewTitleRight2 = textViewTitleRight2;
    this.title = title;
    this.titleCenter = titleCenter;
    this.titleLeft = titleLeft;
    this.titleRight1 = titleRight1;
    this.titleSearch = titleSearch;
    this.titleleft1 = titleleft1;
    this.toolbars = toolbars;
    this.topOrview = topOrview;
    this.txtTitleleft = txtTitleleft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no attach flag and no other overload here. A parent is required, and it always
   * receives the inflated views.
   */
  @NonNull
  public static TitleRedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check fails at once with the message "parent", before the inflater is used, since a
    // null parent would leave nothing to attach to or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the parent and returns the parent, so its
    // result is not kept. bind then runs on the parent, whose subtree now holds the new views
    // together with any children it already had.
    inflater.inflate(R.layout.title_red_layout, parent);
    return bind(parent);
  }

  /**
   * Also works on a container that already holds this layout's views. If several of the
   * container's children hold the same id, the match found first in child order is the one bound.
   */
  @NonNull
  public static TitleRedLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out with id still set to that view's id, and all later lookups are
    // skipped. For example, a missing iv_right leaves id at R.id.iv_right, and the nineteen later
    // ids are never searched.
    missingId: {
      id = R.id.imageView_titleRight1;
      ImageView imageViewTitleRight1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTitleRight1 == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.linearLayout_notifyServiceNum;
      LinearLayout linearLayoutNotifyServiceNum = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNotifyServiceNum == null) {
        break missingId;
      }

      id = R.id.linearLayout_notyfynum;
      LinearLayout linearLayoutNotyfynum = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNotyfynum == null) {
        break missingId;
      }

      id = R.id.linear_right2;
      LinearLayout linearRight2 = ViewBindings.findChildViewById(rootView, id);
      if (linearRight2 == null) {
        break missingId;
      }

      id = R.id.linear_title_right1;
      LinearLayout linearTitleRight1 = ViewBindings.findChildViewById(rootView, id);
      if (linearTitleRight1 == null) {
        break missingId;
      }

      id = R.id.linear_title_search;
      LinearLayout linearTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearTitleSearch == null) {
        break missingId;
      }

      id = R.id.linear_titleleft;
      LinearLayout linearTitleleft = ViewBindings.findChildViewById(rootView, id);
      if (linearTitleleft == null) {
        break missingId;
      }

      id = R.id.relative_rights;
      // The view under relative_rights is assigned as a FrameLayout. A different widget type under
      // that id throws ClassCastException here instead of being reported as a missing id.
      FrameLayout relativeRights = ViewBindings.findChildViewById(rootView, id);
      if (relativeRights == null) {
        break missingId;
      }

      id = R.id.textView_notifyServiceNum;
      TextView textViewNotifyServiceNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotifyServiceNum == null) {
        break missingId;
      }

      id = R.id.textView_notifynum;
      TextView textViewNotifynum = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotifynum == null) {
        break missingId;
      }

      id = R.id.textView_titleRight2;
      TextView textViewTitleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleRight2 == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCenter;
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      ImageView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.titleRight1;
      TextView titleRight1 = ViewBindings.findChildViewById(rootView, id);
      if (titleRight1 == null) {
        break missingId;
      }

      id = R.id.title_search;
      TextView titleSearch = ViewBindings.findChildViewById(rootView, id);
      if (titleSearch == null) {
        break missingId;
      }

      id = R.id.titleleft1;
      TextView titleleft1 = ViewBindings.findChildViewById(rootView, id);
      if (titleleft1 == null) {
        break missingId;
      }

      // The Toolbar type here is the androidx appcompat class, so a framework Toolbar under this
      // id fails the assignment with ClassCastException.
      id = R.id.toolbars;
      Toolbar toolbars = ViewBindings.findChildViewById(rootView, id);
      if (toolbars == null) {
        break missingId;
      }

      id = R.id.top_orview;
      View topOrview = ViewBindings.findChildViewById(rootView, id);
      if (topOrview == null) {
        break missingId;
      }

      id = R.id.txt_titleleft;
      TextView txtTitleleft = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleleft == null) {
        break missingId;
      }

      // The root is passed through without a cast, so any view that contains all twenty-one ids
      // can be bound.
      return new TitleRedLayoutBinding(rootView, imageViewTitleRight1, ivRight,
          linearLayoutNotifyServiceNum, linearLayoutNotyfynum, linearRight2, linearTitleRight1,
          linearTitleSearch, linearTitleleft, relativeRights, textViewNotifyServiceNum,
          textViewNotifynum, textViewTitleRight2, title, titleCenter, titleLeft, titleRight1,
          titleSearch, titleleft1, toolbars, topOrview, txtTitleleft);
    }
    // Reached only through a break. The numeric id is turned into its package:type/entry name for
    // the NullPointerException message, so callers that want to handle a missing view must catch
    // that exception type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
