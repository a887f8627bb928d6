package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

/**
 * Binds a RelativeLayout row made of a LinearLayout and six text views, which hold reply content,
 * two names, a reply action, a report action and a time. The two inflate overloads create the row
 * and pass it to bind, while an adapter that already has an inflated row can call bind directly.
 * bind looks up the seven children one at a time, builds the binding only if all are present, and
 * otherwise throws an exception naming the first one it could not find.
 */
public final class ActivityXbCommentdetailCellBinding implements ViewBinding {
  /**
   * The row's top view, returned by getRoot and so the view a caller adds to a list or container.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView xbCommentreplylistCellContent;

  @NonNull
  public final TextView xbCommentreplylistCellName1;

  @NonNull
  public final TextView xbCommentreplylistCellName2;

  @NonNull
  public final TextView xbCommentreplylistCellReply;

  @NonNull
  public final TextView xbCommentreplylistCellReport;

  @NonNull
  public final TextView xbCommentreplylistCellTime;

  public ActivityXbCommentdetailCellBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llInfo, @NonNull TextView xbCommentreplylistCellContent,
      @NonNull TextView xbCommentreplylistCellName1, @NonNull TextView xbCommentreplylistCellName2,
      @NonNull TextView xbCommentreplylistCellReply, @NonNull TextView xbCommentreplylistCellReport,
      @NonNull TextView xbCommentreplylistCellTime) {
    this.rootView = rootView;
    this.llInfo = llInfo;
    this.xbCommentreplylistCellContent = xbCommentreplylistCellContent;
    this.xbCommentreplylistCellName1 = xbCommentreplylistCellName1;
    this.xbCommentreplylistCellName2 = xbCommentreplylistCellName2;
    this.xbCommentreplylistCellReply = xbCommentreplylistCellReply;
    this.xbCommentreplylistCellReport = xbCommentreplylistCellReport;
    this.xbCommentreplylistCellTime = xbCommentreplylistCellTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXbCommentdetailCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no layout params from a container; the caller's container
    // assigns them once the row is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXbCommentdetailCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding below keeps one path for both cases, and parent still
    // lends its layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_xb_commentdetail_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXbCommentdetailCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // If several ids are missing only the first in this order is named: with llInfo and the
    // content view present but name1 absent, the block breaks with id equal to
    // xb_commentreplylist_cell_name1 and the later four are never searched.
    missingId: {
      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.xb_commentreplylist_cell_content;
      TextView xbCommentreplylistCellContent = ViewBindings.findChildViewById(rootView, id);
      if (xbCommentreplylistCellContent == null) {
        break missingId;
      }

      id = R.id.xb_commentreplylist_cell_name1;
      // findChildViewById returns whatever type is assigned, so a view under this id that is not a
      // TextView fails here with ClassCastException instead of reaching the null check.
      TextView xbCommentreplylistCellName1 = ViewBindings.findChildViewById(rootView, id);
      if (xbCommentreplylistCellName1 == null) {
        break missingId;
      }

      id = R.id.xb_commentreplylist_cell_name2;
      TextView xbCommentreplylistCellName2 = ViewBindings.findChildViewById(rootView, id);
      if (xbCommentreplylistCellName2 == null) {
        break missingId;
      }

      id = R.id.xb_commentreplylist_cell_reply;
      TextView xbCommentreplylistCellReply = ViewBindings.findChildViewById(rootView, id);
      if (xbCommentreplylistCellReply == null) {
        break missingId;
      }

      id = R.id.xb_commentreplylist_cell_report;
      TextView xbCommentreplylistCellReport = ViewBindings.findChildViewById(rootView, id);
      if (xbCommentreplylistCellReport == null) {
        break missingId;
      }

      id = R.id.xb_commentreplylist_cell_time;
      TextView xbCommentreplylistCellTime = ViewBindings.findChildViewById(rootView, id);
      if (xbCommentreplylistCellTime == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field of the new binding is
      // non-null.
      return new ActivityXbCommentdetailCellBinding((RelativeLayout) rootView, llInfo,
          xbCommentreplylistCellContent, xbCommentreplylistCellName1, xbCommentreplylistCellName2,
          xbCommentreplylistCellReply, xbCommentreplylistCellReport, xbCommentreplylistCellTime);
    }
    // getResourceName gives a package:id/entry name, which makes the message readable compared
    // with the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
