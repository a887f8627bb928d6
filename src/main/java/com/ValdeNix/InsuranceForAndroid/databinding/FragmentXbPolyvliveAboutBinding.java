/*
 * Binds the fragment_xb_polyvlive_about layout, a RelativeLayout root, to a holder with thirteen
 * typed child views. These include a ScrollView and a WebView, a PageStateView, image and text
 * views, a nested RelativeLayout with a plain View, a BorderCircleImageView and a CommentStarView.
 * inflate creates the tree and passes its root to bind, which resolves every child by id in a
 * fixed order. A holder exists only when all thirteen were found, so callers can use each field
 * without a null check; otherwise bind throws naming the first missing id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.BorderCircleImageView;
import com.ValdeNix.InsuranceForAndroid.view.CommentStarView;

public final class FragmentXbPolyvliveAboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The ScrollView and the WebView below are separate children, each looked up by its own id; this
   * code does not require one to sit inside the other.
   */
  @NonNull
  public final ScrollView svIntroduction;

  @NonNull
  public final WebView wvIntroduction;

  @NonNull
  public final PageStateView xbPolyvlivPagestateview;

  @NonNull
  public final ImageView xbPolyvliveaboutConcernButton;

  @NonNull
  public final TextView xbPolyvliveaboutDescribe;

  /**
   * This is a child RelativeLayout found by its own id, separate from rootView even though both
   * have the same type.
   */
  @NonNull
  public final RelativeLayout xbPolyvliveaboutHeadsuper;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View xbPolyvliveaboutHeadsuperLine;

  @NonNull
  public final BorderCircleImageView xbPolyvliveaboutIcon;

  @NonNull
  public final TextView xbPolyvliveaboutIntroduction;

  @NonNull
  public final TextView xbPolyvliveaboutName;

  @NonNull
  public final CommentStarView xbPolyvliveaboutStar;

  @NonNull
  public final TextView xbPolyvliveaboutText;

  @NonNull
  public final TextView xbPolyvliveaboutType;

  /**
   * Stores the views as given without checking them. bind is the path that guarantees each one was
   * found, so a direct call must itself supply non-null views from one tree.
   */
  public FragmentXbPolyvliveAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView svIntroduction, @NonNull WebView wvIntroduction,
      @NonNull PageStateView xbPolyvlivPagestateview,
      @NonNull ImageView xbPolyvliveaboutConcernButton,
      @NonNull TextView xbPolyvliveaboutDescribe,
      @NonNull RelativeLayout xbPolyvliveaboutHeadsuper, @NonNull View xbPolyvliveaboutHeadsuperLine,
      @NonNull BorderCircleImageView xbPolyvliveaboutIcon,
      @NonNull TextView xbPolyvliveaboutIntroduction, @NonNull TextView xbPolyvliveaboutName,
      @NonNull CommentStarView xbPolyvliveaboutStar, @NonNull TextView xbPolyvliveaboutText,
      @NonNull TextView xbPolyvliveaboutType) {
    this.rootView = rootView;
    this.svIntroduction = svIntroduction;
    this.wvIntroduction = wvIntroduction;
    this.xbPolyvlivPagestateview = xbPolyvlivPagestateview;
    this.xbPolyvliveaboutConcernButton = xbPolyvliveaboutConcernButton;
    this.xbPolyvliveaboutDescribe = xbPolyvliveaboutDescribe;
    this.xbPolyvliveaboutHeadsuper = xbPolyvliveaboutHeadsuper;
    this.xbPolyvliveaboutHeadsuperLine = xbPolyvliveaboutHeadsuperLine;
    this.xbPolyvliveaboutIcon = xbPolyvliveaboutIcon;
    this.xbPolyvliveaboutIntroduction = xbPolyvliveaboutIntroduction;
    this.xbPolyvliveaboutName = xbPolyvliveaboutName;
    this.xbPolyvliveaboutStar = xbPolyvliveaboutStar;
    this.xbPolyvliveaboutText = xbPolyvliveaboutText;
    this.xbPolyvliveaboutType = xbPolyvliveaboutType;
  }

  /**
   * Returns the same root that bind received, typed as RelativeLayout rather than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXbPolyvliveAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXbPolyvliveAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the RelativeLayout root itself, which bind
    // casts; with true it would return parent instead.
    View root = inflater.inflate(R.layout.fragment_xb_polyvlive_about, parent, false);
    // Attaching after inflating keeps the root as the value passed to bind; parent must be
    // non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXbPolyvliveAboutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Thirteen lookups run in field order from svIntroduction to xbPolyvliveaboutType. Each
    // failure jumps out at once, so later ids are never checked in that call.
    missingId: {
      id = R.id.svIntroduction;
      ScrollView svIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (svIntroduction == null) {
        break missingId;
      }

      id = R.id.wvIntroduction;
      WebView wvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (wvIntroduction == null) {
        break missingId;
      }

      id = R.id.xb_polyvliv_pagestateview;
      PageStateView xbPolyvlivPagestateview = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvlivPagestateview == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_concern_button;
      ImageView xbPolyvliveaboutConcernButton = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutConcernButton == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_describe;
      TextView xbPolyvliveaboutDescribe = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutDescribe == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_headsuper;
      RelativeLayout xbPolyvliveaboutHeadsuper = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutHeadsuper == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_headsuper_line;
      View xbPolyvliveaboutHeadsuperLine = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutHeadsuperLine == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_icon;
      BorderCircleImageView xbPolyvliveaboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutIcon == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_introduction;
      TextView xbPolyvliveaboutIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutIntroduction == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_name;
      TextView xbPolyvliveaboutName = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutName == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_star;
      CommentStarView xbPolyvliveaboutStar = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutStar == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_text;
      TextView xbPolyvliveaboutText = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutText == null) {
        break missingId;
      }

      id = R.id.xb_polyvliveabout_type;
      TextView xbPolyvliveaboutType = ViewBindings.findChildViewById(rootView, id);
      if (xbPolyvliveaboutType == null) {
        break missingId;
      }

      // The cast holds only when bind is given this layout's root; a view of another type throws
      // ClassCastException before any holder exists.
      return new FragmentXbPolyvliveAboutBinding((RelativeLayout) rootView, svIntroduction,
          wvIntroduction, xbPolyvlivPagestateview, xbPolyvliveaboutConcernButton,
          xbPolyvliveaboutDescribe, xbPolyvliveaboutHeadsuper, xbPolyvliveaboutHeadsuperLine,
          xbPolyvliveaboutIcon, xbPolyvliveaboutIntroduction, xbPolyvliveaboutName,
          xbPolyvliveaboutStar, xbPolyvliveaboutText, xbPolyvliveaboutType);
    }
    // Example: if only xb_polyvliveabout_star is absent, the ten earlier lookups pass and id holds
    // R.id.xb_polyvliveabout_star at the break. The message then ends with its
    // package:id/xb_polyvliveabout_star name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
