/*
 * Gives typed access to the views of the R.layout.activity_notes_search screen: the RelativeLayout
 * root plus pageStateView, recyclerNotesList, refreshLayout and titleSearchBar. inflate builds the
 * tree and passes its root to bind. bind looks up the four children by ID in that order and passes
 * them to the constructor. The first one missing ends the search with a NullPointerException
 * naming its ID.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.titlebar.TitleSearchBar;
import com.valdenix.baselibrary.views.PageStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNotesSearchBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RecyclerView recyclerNotesList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleSearchBar titleSearchBar;

  public ActivityNotesSearchBinding(@NonNull RelativeLayout rootLayout,
      @NonNull PageStateView pageStateView, @NonNull RecyclerView recyclerNotesList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TitleSearchBar titleSearchBar) {
    this.rootLayout = rootLayout;
    this.pageStateView = pageStateView;
    this.recyclerNotesList = recyclerNotesList;
    this.refreshLayout = refreshLayout;
    this.titleSearchBar = titleSearchBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNotesSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotesSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so bind always gets the layout's own root. Passing
    // attachToParent true with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.activity_notes_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotesSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the ID that was not found. Only a full
    // set of four returns from inside the block.
    missingId: {
      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.recyclerNotesList;
      RecyclerView recyclerNotesList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotesList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // A view under this ID that is not a SmartRefreshLayout throws ClassCastException here
      // instead of breaking out.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleSearchBar;
      TitleSearchBar titleSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchBar == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws.
      return new ActivityNotesSearchBinding((RelativeLayout) rootView, pageStateView,
          recyclerNotesList, refreshLayout, titleSearchBar);
    }
    // Builds the message from the full resource name of the first ID not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
