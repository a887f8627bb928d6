/*
 * Binds the fragment_edu_mystudy_collection layout: a RelativeLayout root holding a title bar, an
 * XRecyclerView and a page-state view. inflate creates the root without attaching it and defers to
 * bind. bind resolves the children by ID one after another, returns a holder only when all are
 * present, and otherwise throws with the first missing ID. The fields are final, so a holder stays
 * tied to one view tree.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.ValdeNix.InsuranceForAndroid.view.eduview.EduTitleBar;
import com.ValdeNix.InsuranceForAndroid.view.xrecyclerview.XRecyclerView;

public final class FragmentEduMystudyCollectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EduTitleBar collectTitle;

  @NonNull
  public final XRecyclerView myCollectionRecycler;

  @NonNull
  public final PageStateView pageStateView;

  /**
   * The constructor does no checks of its own. Callers passing null here skip the guarantees that
   * bind gives.
   */
  public FragmentEduMystudyCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull EduTitleBar collectTitle, @NonNull XRecyclerView myCollectionRecycler,
      @NonNull PageStateView pageStateView) {
    this.rootView = rootView;
    this.collectTitle = collectTitle;
    this.myCollectionRecycler = myCollectionRecycler;
    this.pageStateView = pageStateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEduMystudyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from any container, and the root is
    // left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEduMystudyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Adding the root happens in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edu_mystudy_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEduMystudyCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: collectTitle, then myCollectionRecycler, then pageStateView. A failure
    // at any step breaks out with id naming that step's view.
    missingId: {
      id = R.id.collectTitle;
      EduTitleBar collectTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectTitle == null) {
        break missingId;
      }

      id = R.id.myCollectionRecycler;
      XRecyclerView myCollectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionRecycler == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      // Reached only if all three views were found. The root is cast to RelativeLayout, so a
      // layout with another root type fails here rather than in the lookups.
      return new FragmentEduMystudyCollectionBinding((RelativeLayout) rootView, collectTitle,
          myCollectionRecycler, pageStateView);
    }
    // The numeric ID is turned into a resource name so the message shows which view is missing,
    // then thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
