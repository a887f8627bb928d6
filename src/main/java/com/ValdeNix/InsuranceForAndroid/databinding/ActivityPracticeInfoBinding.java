/*
 * Binds the practice-info layout to typed view references. `inflate` builds the tree from
 * `R.layout.activity_practice_info` and passes its root to `bind`. `bind` looks up fifteen
 * required children by ID and gives them to the constructor, which stores them in final fields
 * next to the root. Unlike the other practice bindings, its `PageStateView` comes from the
 * consortium package and its title is a `NormalTitleBar`.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.consortium.PageStateView;
import com.valdenix.baselibrary.views.title.NormalTitleBar;

public final class ActivityPracticeInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clPracticeWay;

  /**
   * A `ConstraintLayout` `Guideline`, held like any other view. `bind` still requires it to exist
   * under its ID.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llPractice;

  /**
   * Imported from the consortium package, not `com.valdenix.baselibrary.views`. If the layout
   * declares the other class under this ID, the assignment in `bind` fails with
   * `ClassCastException`.
   */
  @NonNull
  public final PageStateView pageStateView;

  @NonNull
  public final NormalTitleBar practiceTitle;

  @NonNull
  public final View transStatusView;

  @NonNull
  public final TextView tvAnswerLabel;

  @NonNull
  public final TextView tvAnswerModel;

  @NonNull
  public final TextView tvPracticeCount;

  @NonNull
  public final TextView tvPracticeLabel;

  @NonNull
  public final TextView tvPracticeModel;

  /**
   * Declared as a `RecyclerView`. The binding only locates it, so callers must set an adapter and
   * layout manager before it shows rows.
   */
  @NonNull
  public final RecyclerView tvRecordList;

  @NonNull
  public final View viewLineEnd;

  @NonNull
  public final View viewLineStart;

  /**
   * Assigns the references unchecked. Non-null values are guaranteed only when the constructor is
   * reached through `bind`.
   */
  public ActivityPracticeInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clPracticeWay, @NonNull Guideline guideLine,
      @NonNull LinearLayout llAnswer, @NonNull LinearLayout llPractice,
      @NonNull PageStateView pageStateView, @NonNull NormalTitleBar practiceTitle,
      @NonNull View transStatusView, @NonNull TextView tvAnswerLabel,
      @NonNull TextView tvAnswerModel, @NonNull TextView tvPracticeCount,
      @NonNull TextView tvPracticeLabel, @NonNull TextView tvPracticeModel,
      @NonNull RecyclerView tvRecordList, @NonNull View viewLineEnd, @NonNull View viewLineStart) {
    this.rootView = rootView;
    this.clPracticeWay = clPracticeWay;
    this.guideLine = guideLine;
    this.llAnswer = llAnswer;
    this.llPractice = llPractice;
    this.pageStateView = pageStateView;
    this.practiceTitle = practiceTitle;
    this.transStatusView = transStatusView;
    this.tvAnswerLabel = tvAnswerLabel;
    this.tvAnswerModel = tvAnswerModel;
    this.tvPracticeCount = tvPracticeCount;
    this.tvPracticeLabel = tvPracticeLabel;
    this.tvPracticeModel = tvPracticeModel;
    this.tvRecordList = tvRecordList;
    this.viewLineEnd = viewLineEnd;
    this.viewLineStart = viewLineStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` stays false so the layout's own root comes back for `bind`. The parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.activity_practice_info, parent, false);
    // Attaching happens after inflation, so `parent` must be non-null when `attachToParent` is
    // true, or `addView` throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out with `id` naming the view. For example, if `guideLine` is
    // missing, `clPracticeWay` passed first and `id` is left at `R.id.guideLine`.
    missingId: {
      id = R.id.clPracticeWay;
      ConstraintLayout clPracticeWay = ViewBindings.findChildViewById(rootView, id);
      if (clPracticeWay == null) {
        break missingId;
      }

      id = R.id.guideLine;
      // Found like the other children. A wrong class under this ID fails the assignment with
      // `ClassCastException`.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.llAnswer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.llPractice;
      LinearLayout llPractice = ViewBindings.findChildViewById(rootView, id);
      if (llPractice == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.practiceTitle;
      NormalTitleBar practiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (practiceTitle == null) {
        break missingId;
      }

      id = R.id.transStatusView;
      View transStatusView = ViewBindings.findChildViewById(rootView, id);
      if (transStatusView == null) {
        break missingId;
      }

      id = R.id.tvAnswerLabel;
      TextView tvAnswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerLabel == null) {
        break missingId;
      }

      id = R.id.tvAnswerModel;
      TextView tvAnswerModel = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerModel == null) {
        break missingId;
      }

      id = R.id.tvPracticeCount;
      TextView tvPracticeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeCount == null) {
        break missingId;
      }

      id = R.id.tvPracticeLabel;
      TextView tvPracticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeLabel == null) {
        break missingId;
      }

      id = R.id.tvPracticeModel;
      TextView tvPracticeModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeModel == null) {
        break missingId;
      }

      id = R.id.tvRecordList;
      RecyclerView tvRecordList = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordList == null) {
        break missingId;
      }

      id = R.id.viewLineEnd;
      View viewLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewLineEnd == null) {
        break missingId;
      }

      id = R.id.viewLineStart;
      View viewLineStart = ViewBindings.findChildViewById(rootView, id);
      if (viewLineStart == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. The root cast happens here, after every
      // lookup, so a missing child is reported before a wrong root type is.
      return new ActivityPracticeInfoBinding((RelativeLayout) rootView, clPracticeWay, guideLine,
          llAnswer, llPractice, pageStateView, practiceTitle, transStatusView, tvAnswerLabel,
          tvAnswerModel, tvPracticeCount, tvPracticeLabel, tvPracticeModel, tvRecordList,
          viewLineEnd, viewLineStart);
    }
    // `id` holds the first ID whose lookup failed. Its resource name becomes the
    // `NullPointerException` message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
