/*
 * Holds the ai_listview_header layout's root LinearLayout and its single AIProgressBarItem_V2
 * child. Both inflate overloads inflate the layout without attaching it and hand it to bind. bind
 * looks the child up by id and throws if it is absent.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;
import com.velrovio.screen.view.AIProgressBarItem_V2;

public final class AiListviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AIProgressBarItem_V2 listviewHeaderProgressbar;

  private AiListviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AIProgressBarItem_V2 listviewHeaderProgressbar) {
    this.rootView = rootView;
    this.listviewHeaderProgressbar = listviewHeaderProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiListviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiListviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root itself. With parent null, as in
    // the one-argument overload, the root gets no layout params from a parent.
    View root = inflater.inflate(R.layout.ai_listview_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiListviewHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If the child is missing, the code breaks out of this block, and the exception below reports
    // the resource name held in id.
    missingId: {
      id = R.id.listview_header_progressbar;
      AIProgressBarItem_V2 listviewHeaderProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (listviewHeaderProgressbar == null) {
        break missingId;
      }

      return new AiListviewHeaderBinding((LinearLayout) rootView, listviewHeaderProgressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
