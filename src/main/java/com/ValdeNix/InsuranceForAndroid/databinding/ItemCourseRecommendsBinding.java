/*
 * Inflates the item_course_recommends layout and keeps typed references to its RelativeLayout root
 * and four child views: two images and two texts. Callers either inflate, which builds the view
 * tree and then binds it, or call bind on a tree they already have. Both paths end in bind, which
 * finds each child by id and builds an instance only when all four exist. The fields are final and
 * set once in the constructor, so a binding always refers to one fixed view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemCourseRecommendsBinding implements ViewBinding {
  /**
   * The top-level view of the layout, returned by getRoot. bind casts the view it is given to
   * RelativeLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView recommendsPoster;

  @NonNull
  public final ImageView recommendsState;

  @NonNull
  public final TextView recommendsTitle;

  @NonNull
  public final TextView tvRecommendState;

  public ItemCourseRecommendsBinding(@NonNull RelativeLayout root,
      @NonNull ImageView recommendsPoster, @NonNull ImageView recommendsState,
      @NonNull TextView recommendsTitle, @NonNull TextView tvRecommendState) {
    this.root = root;
    this.recommendsPoster = recommendsPoster;
    this.recommendsState = recommendsState;
    this.recommendsTitle = recommendsTitle;
    this.tvRecommendState = tvRecommendState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCourseRecommendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRecommendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent only supply layout parameters for the new root. Attaching
    // happens separately below, so with attachToParent true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_course_recommends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRecommendsBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recommendsPoster;
      ImageView recommendsPoster = ViewBindings.findChildViewById(rootView, id);
      if (recommendsPoster == null) {
        break missingId;
      }

      id = R.id.recommendsState;
      ImageView recommendsState = ViewBindings.findChildViewById(rootView, id);
      if (recommendsState == null) {
        break missingId;
      }

      id = R.id.recommendsTitle;
      TextView recommendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendsTitle == null) {
        break missingId;
      }

      id = R.id.tvRecommendState;
      TextView tvRecommendState = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendState == null) {
        break missingId;
      }

      return new ItemCourseRecommendsBinding((RelativeLayout) rootView, recommendsPoster,
          recommendsState, recommendsTitle, tvRecommendState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
