/*
 * Binds the header_edu_layout layout to typed references for its ten named child views under a
 * LinearLayout root. Both inflate methods end in bind, and callers may also call bind on a tree
 * they inflated themselves. bind looks the views up in a fixed order and builds the binding only
 * when all of them are found. The first missing view stops the search and raises a
 * NullPointerException naming that view's resource, so a partly filled binding is never returned.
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
import com.ValdeNix.InsuranceForAndroid.view.LinearLayoutForGridView;
import com.ValdeNix.InsuranceForAndroid.view.scroll.AutoScrollViewPager;

public final class HeaderEduLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns this same instance, and bind gets it by casting the
   * view it was given.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout frameViewpagerParent;

  @NonNull
  public final LinearLayoutForGridView gridViewTag;

  @NonNull
  public final TextView liveHeaderLeft;

  @NonNull
  public final TextView liveHeaderRight;

  @NonNull
  public final RelativeLayout relativeliveMovie;

  @NonNull
  public final RelativeLayout rlHeadCamp;

  @NonNull
  public final RecyclerView rvCampList;

  @NonNull
  public final TextView tvCampRight;

  @NonNull
  public final TextView tvCampTitle;

  @NonNull
  public final AutoScrollViewPager viewpagerMovie;

  /**
   * Only stores the references and performs no lookup or check of its own. A caller other than
   * bind must pass views taken from the same tree.
   */
  public HeaderEduLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameViewpagerParent, @NonNull LinearLayoutForGridView gridViewTag,
      @NonNull TextView liveHeaderLeft, @NonNull TextView liveHeaderRight,
      @NonNull RelativeLayout relativeliveMovie, @NonNull RelativeLayout rlHeadCamp,
      @NonNull RecyclerView rvCampList, @NonNull TextView tvCampRight,
      @NonNull TextView tvCampTitle, @NonNull AutoScrollViewPager viewpagerMovie) {
    this.rootView = rootView;
    this.frameViewpagerParent = frameViewpagerParent;
    this.gridViewTag = gridViewTag;
    this.liveHeaderLeft = liveHeaderLeft;
    this.liveHeaderRight = liveHeaderRight;
    this.relativeliveMovie = relativeliveMovie;
    this.rlHeadCamp = rlHeadCamp;
    this.rvCampList = rvCampList;
    this.tvCampRight = tvCampRight;
    this.tvCampTitle = tvCampTitle;
    this.viewpagerMovie = viewpagerMovie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and stays
   * detached.
   */
  @NonNull
  public static HeaderEduLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderEduLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it, and the tree is always
    // inflated detached. Attaching is a separate step below so that bind receives the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.header_edu_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderEduLayoutBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Each lookup below leaves this labelled block on the first null, skipping the constructor and
    // falling through to the error path. For example, if gridView_tag is missing,
    // frame_viewpager_parent has already been found, id holds R.id.gridView_tag, and the eight
    // lookups after it are never tried.
    missingId: {
      id = R.id.frame_viewpager_parent;
      LinearLayout frameViewpagerParent = ViewBindings.findChildViewById(rootView, id);
      if (frameViewpagerParent == null) {
        break missingId;
      }

      id = R.id.gridView_tag;
      LinearLayoutForGridView gridViewTag = ViewBindings.findChildViewById(rootView, id);
      if (gridViewTag == null) {
        break missingId;
      }

      id = R.id.liveHeaderLeft;
      TextView liveHeaderLeft = ViewBindings.findChildViewById(rootView, id);
      if (liveHeaderLeft == null) {
        break missingId;
      }

      id = R.id.liveHeaderRight;
      TextView liveHeaderRight = ViewBindings.findChildViewById(rootView, id);
      if (liveHeaderRight == null) {
        break missingId;
      }

      id = R.id.relativeliveMovie;
      RelativeLayout relativeliveMovie = ViewBindings.findChildViewById(rootView, id);
      if (relativeliveMovie == null) {
        break missingId;
      }

      id = R.id.rlHeadCamp;
      RelativeLayout rlHeadCamp = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadCamp == null) {
        break missingId;
      }

      id = R.id.rvCampList;
      RecyclerView rvCampList = ViewBindings.findChildViewById(rootView, id);
      if (rvCampList == null) {
        break missingId;
      }

      id = R.id.tvCampRight;
      TextView tvCampRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCampRight == null) {
        break missingId;
      }

      id = R.id.tvCampTitle;
      TextView tvCampTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCampTitle == null) {
        break missingId;
      }

      id = R.id.viewpager_movie;
      AutoScrollViewPager viewpagerMovie = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerMovie == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the given view to be a
      // LinearLayout; any other root type fails with ClassCastException instead of the
      // missing-view error.
      return new HeaderEduLayoutBinding((LinearLayout) rootView, frameViewpagerParent, gridViewTag,
          liveHeaderLeft, liveHeaderRight, relativeliveMovie, rlHeadCamp, rvCampList, tvCampRight,
          tvCampTitle, viewpagerMovie);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
