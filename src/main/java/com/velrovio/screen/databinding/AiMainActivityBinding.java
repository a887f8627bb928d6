/*
 * Binds the ai_main_activity layout, whose root is a RelativeLayout holding one
 * LinearLayoutForGridView child. The static inflate methods inflate the layout and pass it to
 * bind. bind looks the child up, casts the root and returns the holder.
 */
package com.velrovio.screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrovio.screen.R;
import com.velrovio.screen.utils.LinearLayoutForGridView;

public final class AiMainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutForGridView noScrollGridView;

  private AiMainActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutForGridView noScrollGridView) {
    this.rootView = rootView;
    this.noScrollGridView = noScrollGridView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiMainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noScrollGridView;
      // Returns null rather than throwing when no descendant carries noScrollGridView, and the
      // check below turns that null into an exception naming the id.
      LinearLayoutForGridView noScrollGridView = ViewBindings.findChildViewById(rootView, id);
      if (noScrollGridView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails this cast.
      return new AiMainActivityBinding((RelativeLayout) rootView, noScrollGridView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name from getResourceName rather than the
    // bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
