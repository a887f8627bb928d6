/*
 * Keeps direct references to the child views of the title_layout layout in final fields, so
 * callers can reach them without their own id lookups. Both inflate methods inflate the layout and
 * pass the new root to bind. A caller can also hand bind a view that is already inflated. bind
 * looks up twenty views by id in a fixed order and throws at the first one that is absent. Only
 * when every view is present does it build the object through the constructor, so a binding always
 * holds the tree as it was when bind ran.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class TitleLayoutBinding implements ViewBinding {
  /**
   * This is the view that getRoot returns. bind casts its argument to LinearLayout, so this is
   * always the view that was passed to bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonRight;

  @NonNull
  public final ImageView imageViewRight;

  @NonNull
  public final ImageView imageViewRight2;

  @NonNull
  public final ImageView imageViewRight3;

  @NonNull
  public final ImageView imageViewRight4;

  @NonNull
  public final ImageView imageViewRight5;

  @NonNull
  public final ImageView imageViewRightBar;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linealayoutShareYj;

  @NonNull
  public final LinearLayout linearLayoutNotyfynum;

  @NonNull
  public final LinearLayout linearlayoutPosterright;

  @NonNull
  public final RelativeLayout relativeRights;

  @NonNull
  public final RelativeLayout rlRightBar;

  @NonNull
  public final TextView textViewNotifynum;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView titleCenter;

  @NonNull
  public final ImageView titleLeft;

  @NonNull
  public final TextView titleRight;

  @NonNull
  public final TextView titleRight2;

  @NonNull
  public final TextView txtTitleleft;

  /**
   * Only stores the views it is given and makes no lookups or checks. bind supplies the views in
   * this parameter order, but a direct caller must pass matching views itself.
   */
  public TitleLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button buttonRight,
      @NonNull ImageView imageViewRight, @NonNull ImageView imageViewRight2,
      @NonNull ImageView imageViewRight3, @NonNull ImageView imageViewRight4,
      @NonNull ImageView imageViewRight5, @NonNull ImageView imageViewRightBar, @NonNull View line,
      @NonNull LinearLayout linealayoutShareYj, @NonNull LinearLayout linearLayoutNotyfynum,
      @NonNull LinearLayout linearlayoutPosterright, @NonNull RelativeLayout relativeRights,
      @NonNull RelativeLayout rlRightBar, @NonNull TextView textViewNotifynum,
      @NonNull RelativeLayout title, @NonNull TextView titleCenter, @NonNull ImageView titleLeft,
      @NonNull TextView titleRight, @NonNull TextView titleRight2, @NonNull TextView txtTitleleft) {
    this.rootView = rootView;
    this.buttonRight = buttonRight;
    this.imageViewRight = imageViewRight;
    this.imageViewRight2 = imageViewRight2;
    this.imageViewRight3 = imageViewRight3;
    this.imageViewRight4 = imageViewRight4;
    this.imageViewRight5 = imageViewRight5;
    this.imageViewRightBar = imageViewRightBar;
    this.line = line;
    this.linealayoutShareYj = linealayoutShareYj;
    this.linearLayoutNotyfynum = linearLayoutNotyfynum;
    this.linearlayoutPosterright = linearlayoutPosterright;
    this.relativeRights = relativeRights;
    this.rlRightBar = rlRightBar;
    this.textViewNotifynum = textViewNotifynum;
    this.title = title;
    this.titleCenter = titleCenter;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
    this.titleRight2 = titleRight2;
    this.txtTitleleft = txtTitleleft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container and the caller must add it to one.
   */
  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it. With
   * false the parent may be null.
   */
  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater, but attaching is left false. The root therefore gets
    // layout parameters suited to the parent without being added to it. The addView below does the
    // attaching, and bind then works on the inflated root, not on the parent.
    View root = inflater.inflate(R.layout.title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of the labeled block with id still holding the id that
    // failed, and the block itself ends in a return. For example, if buttonRight is found but
    // imageView_right is not, id stays at R.id.imageView_right. The remaining eighteen lookups
    // never run, and that name is the one reported.
    missingId: {
      id = R.id.buttonRight;
      Button buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.imageView_right;
      ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight == null) {
        break missingId;
      }

      id = R.id.imageView_right2;
      ImageView imageViewRight2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight2 == null) {
        break missingId;
      }

      id = R.id.imageView_right3;
      ImageView imageViewRight3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight3 == null) {
        break missingId;
      }

      id = R.id.imageView_right4;
      ImageView imageViewRight4 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight4 == null) {
        break missingId;
      }

      id = R.id.imageView_right5;
      ImageView imageViewRight5 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRight5 == null) {
        break missingId;
      }

      id = R.id.imageView_right_bar;
      ImageView imageViewRightBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRightBar == null) {
        break missingId;
      }

      // This lookup takes a plain View, so any widget type is accepted here. The other lookups
      // assign to a specific widget class and throw ClassCastException if the layout holds a
      // different type under that id.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linealayout_share_yj;
      LinearLayout linealayoutShareYj = ViewBindings.findChildViewById(rootView, id);
      if (linealayoutShareYj == null) {
        break missingId;
      }

      id = R.id.linearLayout_notyfynum;
      LinearLayout linearLayoutNotyfynum = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNotyfynum == null) {
        break missingId;
      }

      id = R.id.linearlayout_posterright;
      LinearLayout linearlayoutPosterright = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutPosterright == null) {
        break missingId;
      }

      id = R.id.relative_rights;
      RelativeLayout relativeRights = ViewBindings.findChildViewById(rootView, id);
      if (relativeRights == null) {
        break missingId;
      }

      id = R.id.rl_right_bar;
      RelativeLayout rlRightBar = ViewBindings.findChildViewById(rootView, id);
      if (rlRightBar == null) {
        break missingId;
      }

      id = R.id.textView_notifynum;
      TextView textViewNotifynum = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotifynum == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleCenter;
      TextView titleCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleCenter == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      ImageView titleLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.titleRight;
      TextView titleRight = ViewBindings.findChildViewById(rootView, id);
      if (titleRight == null) {
        break missingId;
      }

      id = R.id.titleRight2;
      TextView titleRight2 = ViewBindings.findChildViewById(rootView, id);
      if (titleRight2 == null) {
        break missingId;
      }

      id = R.id.txt_titleleft;
      TextView txtTitleleft = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleleft == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. If the root is not a LinearLayout, this cast
      // still throws ClassCastException.
      return new TitleLayoutBinding((LinearLayout) rootView, buttonRight, imageViewRight,
          imageViewRight2, imageViewRight3, imageViewRight4, imageViewRight5, imageViewRightBar,
          line, linealayoutShareYj, linearLayoutNotyfynum, linearlayoutPosterright, relativeRights,
          rlRightBar, textViewNotifynum, title, titleCenter, titleLeft, titleRight, titleRight2,
          txtTitleleft);
    }
    // The failing numeric id is turned into its package:type/entry resource name for the message.
    // Callers that want to handle a missing view must catch NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
