/*
 * Wraps the ranking-list header layout so callers get its root RelativeLayout and three TextViews
 * as typed final fields instead of repeated findViewById calls. Either inflate overload builds the
 * view tree and passes it to bind. bind looks up each child by id, fails fast on the first one
 * that is absent, and only then constructs the binding. Every field of a returned instance is
 * therefore non-null.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class FragmentXbRankinglistHeadviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView xbReankinglistfragmentHintBottom;

  @NonNull
  public final TextView xbReankinglistfragmentHintUp;

  @NonNull
  public final TextView xbReankinglistfragmentMyranking;

  public FragmentXbRankinglistHeadviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView xbReankinglistfragmentHintBottom,
      @NonNull TextView xbReankinglistfragmentHintUp,
      @NonNull TextView xbReankinglistfragmentMyranking) {
    this.rootView = rootView;
    this.xbReankinglistfragmentHintBottom = xbReankinglistfragmentHintBottom;
    this.xbReankinglistfragmentHintUp = xbReankinglistfragmentHintUp;
    this.xbReankinglistfragmentMyranking = xbReankinglistfragmentMyranking;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXbRankinglistHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXbRankinglistHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute the root's layout params from it, while false keeps
    // the root detached so this method decides on attaching; with attachToParent true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_xb_rankinglist_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXbRankinglistHeadviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still holding the id being
    // searched, so the error below names the first missing view in this fixed order.
    missingId: {
      id = R.id.xb_reankinglistfragment_hint_bottom;
      TextView xbReankinglistfragmentHintBottom = ViewBindings.findChildViewById(rootView, id);
      if (xbReankinglistfragmentHintBottom == null) {
        break missingId;
      }

      id = R.id.xb_reankinglistfragment_hint_up;
      TextView xbReankinglistfragmentHintUp = ViewBindings.findChildViewById(rootView, id);
      if (xbReankinglistfragmentHintUp == null) {
        break missingId;
      }

      id = R.id.xb_reankinglistfragment_myranking;
      TextView xbReankinglistfragmentMyranking = ViewBindings.findChildViewById(rootView, id);
      if (xbReankinglistfragmentMyranking == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new FragmentXbRankinglistHeadviewBinding((RelativeLayout) rootView,
          xbReankinglistfragmentHintBottom, xbReankinglistfragmentHintUp,
          xbReankinglistfragmentMyranking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
