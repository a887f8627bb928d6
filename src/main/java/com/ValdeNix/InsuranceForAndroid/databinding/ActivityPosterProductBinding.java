/*
 * Wraps the activity_poster_product layout so callers reach its children through typed final
 * fields instead of repeated ID lookups. Callers either call inflate, which builds the view tree
 * and hands its root to bind, or pass an already inflated root straight to bind. bind resolves
 * every listed child once and then either builds the holder or throws, so a returned instance
 * never holds a missing view. The fields never change afterward, so one instance stays tied to one
 * view tree.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPosterProductBinding implements ViewBinding {
  /**
   * The same object that was given to bind, narrowed to RelativeLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlNoDataQrCode;

  @NonNull
  public final RelativeLayout rlSaveBitmap;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvPublicPoster;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvTitleRight;

  /**
   * Typed as plain View, so any widget that carries this ID is accepted here.
   */
  @NonNull
  public final View viewLine;

  public ActivityPosterProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull PageStateView pageStateView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rlNoDataQrCode,
      @NonNull RelativeLayout rlSaveBitmap, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvPublicPoster, @NonNull ImageView titleLeft,
      @NonNull TextView tvProductTitle, @NonNull TextView tvTitleRight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.pageStateView = pageStateView;
    this.refreshLayout = refreshLayout;
    this.rlNoDataQrCode = rlNoDataQrCode;
    this.rlSaveBitmap = rlSaveBitmap;
    this.rlTitle = rlTitle;
    this.rvPublicPoster = rvPublicPoster;
    this.titleLeft = titleLeft;
    this.tvProductTitle = tvProductTitle;
    this.tvTitleRight = tvTitleRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPosterProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params and the caller must place
    // getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPosterProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attachToParent is true; the parent is still
    // passed so the inflater can build matching layout params, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_poster_product, parent, false);
    if (attachToParent) {
      // parent is only dereferenced here, so a null parent with attachToParent true throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPosterProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical ID order, which decides the reported ID when several are
      // absent: if rlTitle and viewLine are both missing, id still holds R.id.rlTitle at the
      // break, so rlTitle is the one named.
      id = R.id.ivQrCode;
      // The generic result is cast to the declared type on assignment, so a child with this ID but
      // another view type fails with ClassCastException rather than the missing-view error.
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlNoDataQrCode;
      RelativeLayout rlNoDataQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rlNoDataQrCode == null) {
        break missingId;
      }

      id = R.id.rlSaveBitmap;
      RelativeLayout rlSaveBitmap = ViewBindings.findChildViewById(rootView, id);
      if (rlSaveBitmap == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rvPublicPoster;
      RecyclerView rvPublicPoster = ViewBindings.findChildViewById(rootView, id);
      if (rvPublicPoster == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      ImageView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.tvProductTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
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

      // The cast needs the passed root to be a RelativeLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new ActivityPosterProductBinding((RelativeLayout) rootView, ivQrCode, pageStateView,
          refreshLayout, rlNoDataQrCode, rlSaveBitmap, rlTitle, rvPublicPoster, titleLeft,
          tvProductTitle, tvTitleRight, viewLine);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName gives
    // the "package:type/entry" form, e.g. "<package>:id/viewLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
