/*
 * Gives typed access to the view_index_headlines_rool_layout layout: a RelativeLayout root holding
 * a FrameLayout, an ImageView, a TextView and a plain View. inflate creates the tree and passes it
 * to bind. bind resolves each child by id and returns one holder, or throws naming the first id it
 * could not find.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewIndexHeadlinesRoolLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayoutRoll;

  @NonNull
  public final ImageView indexKbtt;

  @NonNull
  public final RelativeLayout rlIndexHeadlineRoll;

  @NonNull
  public final TextView textviewIndexmore;

  @NonNull
  public final View view1;

  public ViewIndexHeadlinesRoolLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayoutRoll, @NonNull ImageView indexKbtt,
      @NonNull RelativeLayout rlIndexHeadlineRoll, @NonNull TextView textviewIndexmore,
      @NonNull View view1) {
    this.rootView = rootView;
    this.framelayoutRoll = framelayoutRoll;
    this.indexKbtt = indexKbtt;
    this.rlIndexHeadlineRoll = rlIndexHeadlineRoll;
    this.textviewIndexmore = textviewIndexmore;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIndexHeadlinesRoolLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIndexHeadlinesRoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater still gives the root the parent's layout params. The
    // manual addView below then needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_index_headlines_rool_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIndexHeadlinesRoolLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break out of this block leaves it set to the missing
    // view's id for the message below.
    missingId: {
      id = R.id.framelayout_roll;
      FrameLayout framelayoutRoll = ViewBindings.findChildViewById(rootView, id);
      if (framelayoutRoll == null) {
        break missingId;
      }

      id = R.id.index_kbtt;
      ImageView indexKbtt = ViewBindings.findChildViewById(rootView, id);
      if (indexKbtt == null) {
        break missingId;
      }

      // No lookup is needed here, because rlIndexHeadlineRoll is the root itself and refers to the
      // same RelativeLayout as rootView. The cast throws ClassCastException if the root is another
      // type.
      RelativeLayout rlIndexHeadlineRoll = (RelativeLayout) rootView;

      id = R.id.textview_indexmore;
      TextView textviewIndexmore = ViewBindings.findChildViewById(rootView, id);
      if (textviewIndexmore == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new ViewIndexHeadlinesRoolLayoutBinding((RelativeLayout) rootView, framelayoutRoll,
          indexKbtt, rlIndexHeadlineRoll, textviewIndexmore, view1);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
