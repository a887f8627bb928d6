/*
 * Gives typed access to the thirteen views of the view_schedule_layout layout, so callers can work
 * with them without their own id lookups. An instance comes from one of the inflate overloads,
 * which both end in bind, or from calling bind on a tree that is already inflated. bind resolves
 * every child id before the constructor runs, so a returned instance never holds a null field. A
 * missing id raises an exception rather than returning a partly filled binding, and the root must
 * be a FrameLayout.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.cloud.views.MarqueeViewV2;

public final class ViewScheduleLayoutBinding implements ViewBinding {
  /**
   * The view the whole layout hangs from; getRoot returns this same object, and that is what a
   * caller adds to a window or parent.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnSignNow;

  @NonNull
  public final MarqueeViewV2 btnSignNowContent;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final RelativeLayout linSignNow;

  @NonNull
  public final LinearLayout llEmptyHint;

  @NonNull
  public final LinearLayout llTodo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTodo;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final LinearLayout signupLeft;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodo;

  /**
   * Only stores the references and does no lookup or check itself, so the non-null promise on each
   * field depends on callers passing real views, as bind does.
   */
  public ViewScheduleLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSignNow,
      @NonNull MarqueeViewV2 btnSignNowContent, @NonNull ImageView ivCalendar,
      @NonNull RelativeLayout linSignNow, @NonNull LinearLayout llEmptyHint,
      @NonNull LinearLayout llTodo, @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlTodo,
      @NonNull RecyclerView rvDates, @NonNull LinearLayout signupLeft,
      @NonNull TextView tvDateRange, @NonNull TextView tvTitle, @NonNull TextView tvTodo) {
    this.rootView = rootView;
    this.btnSignNow = btnSignNow;
    this.btnSignNowContent = btnSignNowContent;
    this.ivCalendar = ivCalendar;
    this.linSignNow = linSignNow;
    this.llEmptyHint = llEmptyHint;
    this.llTodo = llTodo;
    this.rlTitle = rlTitle;
    this.rlTodo = rlTodo;
    this.rvDates = rvDates;
    this.signupLeft = signupLeft;
    this.tvDateRange = tvDateRange;
    this.tvTitle = tvTitle;
    this.tvTodo = tvTodo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes get no parent-specific layout
   * params and the view is attached nowhere.
   */
  @NonNull
  public static ViewScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so the root gets layout params suited to it, but
    // attachToRoot is always false and attaching is done below; this keeps root as the inflated
    // layout itself, which bind needs, and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.view_schedule_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScheduleLayoutBinding bind(@NonNull View rootView) {
    // Still holds the id of the view being sought when a lookup fails, which is how the message
    // after the block names that view.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first failure ends the search: if btnSignNow and
      // btnSignNowContent resolve but ivCalendar does not, id is left as R.id.ivCalendar and the
      // other ten ids are never checked.
      id = R.id.btnSignNow;
      TextView btnSignNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSignNow == null) {
        break missingId;
      }

      id = R.id.btnSignNowContent;
      MarqueeViewV2 btnSignNowContent = ViewBindings.findChildViewById(rootView, id);
      if (btnSignNowContent == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.linSignNow;
      RelativeLayout linSignNow = ViewBindings.findChildViewById(rootView, id);
      if (linSignNow == null) {
        break missingId;
      }

      id = R.id.llEmptyHint;
      LinearLayout llEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyHint == null) {
        break missingId;
      }

      id = R.id.llTodo;
      LinearLayout llTodo = ViewBindings.findChildViewById(rootView, id);
      if (llTodo == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rlTodo;
      RelativeLayout rlTodo = ViewBindings.findChildViewById(rootView, id);
      if (rlTodo == null) {
        break missingId;
      }

      id = R.id.rvDates;
      RecyclerView rvDates = ViewBindings.findChildViewById(rootView, id);
      if (rvDates == null) {
        break missingId;
      }

      id = R.id.signupLeft;
      LinearLayout signupLeft = ViewBindings.findChildViewById(rootView, id);
      if (signupLeft == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTodo;
      TextView tvTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodo == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the root is not a FrameLayout, even when
      // every child was found.
      return new ViewScheduleLayoutBinding((FrameLayout) rootView, btnSignNow, btnSignNowContent,
          ivCalendar, linSignNow, llEmptyHint, llTodo, rlTitle, rlTodo, rvDates, signupLeft,
          tvDateRange, tvTitle, tvTodo);
    }
    // Turns the numeric id into its resource name of the form package:id/name, so the message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
