/*
 * View binding of layout popwin_poster_index (generated form: inflate, bind by id, root LinearLayout).
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Binds popwin_poster_index: a LinearLayout root holding one RecyclerView, rvPosterMenu, with no
 * adapter set here.
 */
public final class PopwinPosterIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPosterMenu;

  private PopwinPosterIndexBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvPosterMenu) {
    this.rootView = rootView;
    this.rvPosterMenu = rvPosterMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwinPosterIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the caller gets a detached root whose layout_ size
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwinPosterIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; addView attaches it only when
    // attachToParent is true, and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.popwin_poster_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwinPosterIndexBinding bind(@NonNull View rootView) {
    // The result of findChildViewById is cast to RecyclerView on assignment, so a different view
    // type at that id throws ClassCastException, while an absent one breaks to the exception
    // below.
    int id;
    missingId: {
      id = R.id.rvPosterMenu;
      RecyclerView rvPosterMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvPosterMenu == null) {
        break missingId;
      }

      return new PopwinPosterIndexBinding((LinearLayout) rootView, rvPosterMenu);
    }
    // id can only be R.id.rvPosterMenu here, the sole lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
