/*
 * Binds the view_announcement layout, a RelativeLayout root holding three TextViews, to typed
 * fields. Both inflate overloads end in bind, which can also take an existing root directly; bind
 * looks up announceContent, tvIKnow and tvTitle in that order and throws if any is absent, so a
 * returned instance never has a null field.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ViewAnnouncementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView announceContent;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView tvTitle;

  public ViewAnnouncementBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView announceContent, @NonNull TextView tvIKnow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.announceContent = announceContent;
    this.tvIKnow = tvIKnow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_announcement, parent, false);
    // Precondition: with attachToParent true, parent must be non-null; the inflation above never
    // attaches, so the view is added exactly once here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAnnouncementBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.announceContent;
      TextView announceContent = ViewBindings.findChildViewById(rootView, id);
      if (announceContent == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast unchecked; a root that is not a RelativeLayout makes this throw
      // ClassCastException even when all three children were found.
      return new ViewAnnouncementBinding((RelativeLayout) rootView, announceContent, tvIKnow,
          tvTitle);
    }
    // Reached only via break, with id naming the first child not found; e.g. a layout lacking only
    // tvTitle yields a message ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
