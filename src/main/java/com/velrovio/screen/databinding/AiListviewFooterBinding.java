/*
 * Wraps the ai_listview_footer layout in a holder that exposes its root LinearLayout and three
 * children: a LinearLayout, an AppCompatTextView and an AIProgressBarItem_V2. Both inflate
 * overloads end in bind, which can also be called on a view tree that already exists. bind finds
 * each child by id and builds the holder only when all three are present.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;
import com.velrovio.screen.view.AIProgressBarItem_V2;

public final class AiListviewFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLoadmore;

  @NonNull
  public final AppCompatTextView listviewFootMore;

  @NonNull
  public final AIProgressBarItem_V2 listviewFootProgressbar;

  private AiListviewFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLoadmore, @NonNull AppCompatTextView listviewFootMore,
      @NonNull AIProgressBarItem_V2 listviewFootProgressbar) {
    this.rootView = rootView;
    this.linearLoadmore = linearLoadmore;
    this.listviewFootMore = listviewFootMore;
    this.listviewFootProgressbar = listviewFootProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiListviewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiListviewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root rather than parent, and bind then
    // casts that root.
    View root = inflater.inflate(R.layout.ai_listview_footer, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiListviewFooterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was not found,
    // so the exception below names that view. Only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.linear_loadmore;
      LinearLayout linearLoadmore = ViewBindings.findChildViewById(rootView, id);
      if (linearLoadmore == null) {
        break missingId;
      }

      id = R.id.listview_foot_more;
      AppCompatTextView listviewFootMore = ViewBindings.findChildViewById(rootView, id);
      if (listviewFootMore == null) {
        break missingId;
      }

      id = R.id.listview_foot_progressbar;
      AIProgressBarItem_V2 listviewFootProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (listviewFootProgressbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new AiListviewFooterBinding((LinearLayout) rootView, linearLoadmore, listviewFootMore,
          listviewFootProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
