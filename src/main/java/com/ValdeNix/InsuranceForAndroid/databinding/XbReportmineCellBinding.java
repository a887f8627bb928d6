/*
 * Binds the xb_reportmine_cell layout: eleven required descendant views of a LinearLayout root.
 * They are a mix of TextViews, an ImageView, RelativeLayouts, a plain View and a CircleImageView.
 * inflate produces the tree and delegates to bind. bind looks up every id once in a fixed order,
 * then either builds the binding or throws for the first id not found. The binding keeps only
 * references and sets no text or images itself, so callers apply all content through the public
 * fields.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class XbReportmineCellBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind. A root that is not a LinearLayout fails there with
   * ClassCastException, before the constructor runs.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting it themselves.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout relativeCommend;

  @NonNull
  public final TextView xbReportmineCellContent;

  @NonNull
  public final ImageView xbReportmineCellContentimage;

  @NonNull
  public final TextView xbReportmineCellDescribe;

  @NonNull
  public final RelativeLayout xbReportmineCellHeadsuper;

  /**
   * CircleImageView from the de.hdodenhof library. bind's lookup is generic, so an element with
   * this id of another type fails with ClassCastException at the assignment.
   */
  @NonNull
  public final CircleImageView xbReportmineCellIcon;

  @NonNull
  public final TextView xbReportmineCellName;

  @NonNull
  public final TextView xbReportmineCellReply;

  @NonNull
  public final TextView xbReportmineCellSubtitle;

  @NonNull
  public final TextView xbReportmineCellTitle;

  /**
   * Plain field assignment in parameter order. The six TextView parameters share a type, so if
   * bind passed two of them in the wrong order, the code would still compile but wire the wrong
   * views.
   */
  public XbReportmineCellBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RelativeLayout relativeCommend, @NonNull TextView xbReportmineCellContent,
      @NonNull ImageView xbReportmineCellContentimage, @NonNull TextView xbReportmineCellDescribe,
      @NonNull RelativeLayout xbReportmineCellHeadsuper, @NonNull CircleImageView xbReportmineCellIcon,
      @NonNull TextView xbReportmineCellName, @NonNull TextView xbReportmineCellReply,
      @NonNull TextView xbReportmineCellSubtitle, @NonNull TextView xbReportmineCellTitle) {
    this.rootView = rootView;
    this.line = line;
    this.relativeCommend = relativeCommend;
    this.xbReportmineCellContent = xbReportmineCellContent;
    this.xbReportmineCellContentimage = xbReportmineCellContentimage;
    this.xbReportmineCellDescribe = xbReportmineCellDescribe;
    this.xbReportmineCellHeadsuper = xbReportmineCellHeadsuper;
    this.xbReportmineCellIcon = xbReportmineCellIcon;
    this.xbReportmineCellName = xbReportmineCellName;
    this.xbReportmineCellReply = xbReportmineCellReply;
    this.xbReportmineCellSubtitle = xbReportmineCellSubtitle;
    this.xbReportmineCellTitle = xbReportmineCellTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XbReportmineCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XbReportmineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. Attaching is a separate step, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.xb_reportmine_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XbReportmineCellBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the constructor's parameter order and stop at the first miss. For example, if
    // both xb_reportmine_cell_icon and xb_reportmine_cell_title are absent, the break comes at the
    // icon and the message names only that id. So fixing a layout may reveal further missing ids
    // one at a time.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.relative_commend;
      RelativeLayout relativeCommend = ViewBindings.findChildViewById(rootView, id);
      if (relativeCommend == null) {
        break missingId;
      }

      id = R.id.xb_reportmine_cell_content;
      TextView xbReportmineCellContent = ViewBindings.findChildViewById(rootView, id);
      if (xbReportmineCellContent == null) {
        break missingId;
      }

      id = R.id.xb_reportmine_cell_contentimage;
      ImageView xbReportmineCellContentimage = ViewBindings.findChildViewById(rootView, id);
      if (xbReportmineCellContentimage == null) {
        break missingId;
      }

      id = R.id.xb_reportmine_cell_describe;
      TextView xbReportmineCellDescribe = ViewBindings.findChildViewById(rootView, id);
      if (xbReportmineCellDescribe == null) {
        break missingId;
      }

      id = R.id.xb_reportmine_cell_headsuper;
      RelativeLayout xbReportmineCellHeadsuper = ViewBindings.findChildViewById(rootView, id);
      if (xbReportmineCellHeadsuper == null) {
        break missingId;
      }

      id = R.id.xb_reportmine_cell_icon;
      CircleImageView xbReportmineCellIcon = ViewBindings.findChildViewById(rootView, id);
      if (xbReportmineCellIcon == null) {
        break missingId;
      }

      id = R.id.xb_reportmine_cell_name;
      TextView xbReportmineCellName = ViewBindings.findChildViewById(rootView, id);
      if (xbReportmineCellName == null) {
        break missingId;
      }

      id = R.id.xb_reportmine_cell_reply;
      TextView xbReportmineCellReply = ViewBindings.findChildViewById(rootView, id);
      if (xbReportmineCellReply == null) {
        break missingId;
      }

      id = R.id.xb_reportmine_cell_subtitle;
      TextView xbReportmineCellSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (xbReportmineCellSubtitle == null) {
        break missingId;
      }

      id = R.id.xb_reportmine_cell_title;
      TextView xbReportmineCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (xbReportmineCellTitle == null) {
        break missingId;
      }

      return new XbReportmineCellBinding((LinearLayout) rootView, line, relativeCommend,
          xbReportmineCellContent, xbReportmineCellContentimage, xbReportmineCellDescribe,
          xbReportmineCellHeadsuper, xbReportmineCellIcon, xbReportmineCellName,
          xbReportmineCellReply, xbReportmineCellSubtitle, xbReportmineCellTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
