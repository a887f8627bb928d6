/*
 * Binds the activity_my_notes layout into final fields: a RelativeLayout root with a
 * NormalTitleBar, a PageStateView, a RecyclerView and a SmartRefreshLayout. Both inflate overloads
 * route through bind, which checks the four children in field order and throws a
 * NullPointerException naming the first missing ID. PageStateView here is the type from
 * com.valdenix.baselibrary.views, not the consortium one used by the fans binding.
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
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.title.NormalTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMyNotesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NormalTitleBar notesEditTitle;

  /**
   * Typed as the base library's PageStateView; if the view with this ID is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final RecyclerView recyclerNotesList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityMyNotesBinding(@NonNull RelativeLayout rootView,
      @NonNull NormalTitleBar notesEditTitle, @NonNull PageStateView pageStateView,
      @NonNull RecyclerView recyclerNotesList, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.notesEditTitle = notesEditTitle;
    this.pageStateView = pageStateView;
    this.recyclerNotesList = recyclerNotesList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to shape layout params; attaching is left to addView so the root is
    // still returned and bound, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_my_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNotesBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup lets a break report exactly the child that was missing. For
    // example, if refreshLayout is absent, the three earlier lookups succeed and the message names
    // refreshLayout.
    missingId: {
      id = R.id.notesEditTitle;
      NormalTitleBar notesEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesEditTitle == null) {
        break missingId;
      }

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
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Only reached when all four children were found; the root must be a RelativeLayout for the
      // cast to succeed.
      return new ActivityMyNotesBinding((RelativeLayout) rootView, notesEditTitle, pageStateView,
          recyclerNotesList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
