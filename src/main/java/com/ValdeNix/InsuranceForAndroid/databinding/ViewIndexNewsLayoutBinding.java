/*
 * Gives typed access to the view_index_news_layout layout: a RelativeLayout root holding an
 * ImageView, a TextView, a VerticalTextView and a plain View. inflate builds the tree and passes
 * it to bind. bind resolves each child by id and returns one holder, or throws with the resource
 * name of the first child it cannot find.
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
import com.ValdeNix.InsuranceForAndroid.view.index.VerticalTextView;

public final class ViewIndexNewsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView indexKbtt;

  @NonNull
  public final RelativeLayout rlIndexHeadlineRoll;

  @NonNull
  public final TextView textviewIndexmore;

  @NonNull
  public final VerticalTextView vTvNews;

  @NonNull
  public final View view1;

  public ViewIndexNewsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView indexKbtt, @NonNull RelativeLayout rlIndexHeadlineRoll,
      @NonNull TextView textviewIndexmore, @NonNull VerticalTextView vTvNews, @NonNull View view1) {
    this.rootView = rootView;
    this.indexKbtt = indexKbtt;
    this.rlIndexHeadlineRoll = rlIndexHeadlineRoll;
    this.textviewIndexmore = textviewIndexmore;
    this.vTvNews = vTvNews;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The actual attach happens below and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.view_index_news_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexNewsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.index_kbtt;
      ImageView indexKbtt = ViewBindings.findChildViewById(rootView, id);
      if (indexKbtt == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so rlIndexHeadlineRoll and rootView are the
      // same RelativeLayout.
      RelativeLayout rlIndexHeadlineRoll = (RelativeLayout) rootView;

      id = R.id.textview_indexmore;
      TextView textviewIndexmore = ViewBindings.findChildViewById(rootView, id);
      if (textviewIndexmore == null) {
        break missingId;
      }

      id = R.id.vTvNews;
      // The assignment casts to VerticalTextView, so a view of another class under R.id.vTvNews
      // throws ClassCastException.
      VerticalTextView vTvNews = ViewBindings.findChildViewById(rootView, id);
      if (vTvNews == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ViewIndexNewsLayoutBinding((RelativeLayout) rootView, indexKbtt,
          rlIndexHeadlineRoll, textviewIndexmore, vTvNews, view1);
    }
    // Reached only through a break. For example, when view_1 is absent, id is R.id.view_1 and the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
