/*
 * Binds the activity_greet_check layout, the largest tree here: nineteen views under a
 * RelativeLayout root, including a CardView, a ScrollView, image and text views, nested Linear and
 * Relative layouts, a CircleImageView and a PageStateView. inflate creates the views from the
 * layout resource and always passes the root to bind. bind looks up the eighteen children one
 * after another by id, stopping at the first one missing and reporting its resource name. If all
 * are found, it passes them to the constructor in the same order as the fields.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.valdenix.baselibrary.views.PageStateView;
import com.valdenix.baselibrary.views.title.NormalTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is final and set only in the constructor, so the references a binding holds never
 * change.
 */
public final class ActivityGreetCheckBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cvGreetCardView;

  @NonNull
  public final NormalTitleBar greetMakingTitle;

  @NonNull
  public final ImageView ivAudioStatue;

  @NonNull
  public final ImageView ivGreatCardImage;

  @NonNull
  public final LinearLayout llGreetContent;

  @NonNull
  public final LinearLayout llGreetTitle;

  @NonNull
  public final LinearLayout llPersonLayout;

  /**
   * Typed as the baselibrary PageStateView, so bind needs a view of that class under
   * R.id.pageStateView.
   */
  @NonNull
  public final PageStateView pageStateView;

  /**
   * A CircleImageView from the hdodenhof circleimageview library, looked up by R.id.personHeadImg.
   */
  @NonNull
  public final CircleImageView personHeadImg;

  @NonNull
  public final TextView personName;

  @NonNull
  public final TextView personalIntro;

  /**
   * Its id is the snake_case R.id.relative_bottom_person, unlike the camelCase ids of the other
   * fields, so renaming the field does not change which id bind looks up.
   */
  @NonNull
  public final RelativeLayout relativeBottomPerson;

  @NonNull
  public final RelativeLayout rlAudioStatue;

  @NonNull
  public final RelativeLayout rlGreetCardView;

  @NonNull
  public final ScrollView svGreetCardView;

  @NonNull
  public final TextView tvAudioTime;

  @NonNull
  public final TextView tvGreetContent;

  @NonNull
  public final TextView tvGreetTitle;

  /**
   * The arguments are positional, and many share a type, such as five TextViews and four
   * RelativeLayouts counting the root. Passing two of them in swapped order still compiles but
   * binds the wrong views, so keep this order in step with the call in bind.
   */
  public ActivityGreetCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvGreetCardView, @NonNull NormalTitleBar greetMakingTitle,
      @NonNull ImageView ivAudioStatue, @NonNull ImageView ivGreatCardImage,
      @NonNull LinearLayout llGreetContent, @NonNull LinearLayout llGreetTitle,
      @NonNull LinearLayout llPersonLayout, @NonNull PageStateView pageStateView,
      @NonNull CircleImageView personHeadImg, @NonNull TextView personName,
      @NonNull TextView personalIntro, @NonNull RelativeLayout relativeBottomPerson,
      @NonNull RelativeLayout rlAudioStatue, @NonNull RelativeLayout rlGreetCardView,
      @NonNull ScrollView svGreetCardView, @NonNull TextView tvAudioTime,
      @NonNull TextView tvGreetContent, @NonNull TextView tvGreetTitle) {
    this.rootView = rootView;
    this.cvGreetCardView = cvGreetCardView;
    this.greetMakingTitle = greetMakingTitle;
    this.ivAudioStatue = ivAudioStatue;
    this.ivGreatCardImage = ivGreatCardImage;
    this.llGreetContent = llGreetContent;
    this.llGreetTitle = llGreetTitle;
    this.llPersonLayout = llPersonLayout;
    this.pageStateView = pageStateView;
    this.personHeadImg = personHeadImg;
    this.personName = personName;
    this.personalIntro = personalIntro;
    this.relativeBottomPerson = relativeBottomPerson;
    this.rlAudioStatue = rlAudioStatue;
    this.rlGreetCardView = rlGreetCardView;
    this.svGreetCardView = svGreetCardView;
    this.tvAudioTime = tvAudioTime;
    this.tvGreetContent = tvGreetContent;
    this.tvGreetTitle = tvGreetTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it after
    // inflating.
    View root = inflater.inflate(R.layout.activity_greet_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetCheckBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which names it in the exception.
    int id;
    // The order of the eighteen lookups decides what is reported. For example, if personName and
    // tvGreetTitle are both missing, id is R.id.personName when the break happens, because it is
    // tried tenth and tvGreetTitle last. A child that is found but of another class fails at its
    // typed assignment instead.
    missingId: {
      id = R.id.cvGreetCardView;
      CardView cvGreetCardView = ViewBindings.findChildViewById(rootView, id);
      if (cvGreetCardView == null) {
        break missingId;
      }

      id = R.id.greetMakingTitle;
      NormalTitleBar greetMakingTitle = ViewBindings.findChildViewById(rootView, id);
      if (greetMakingTitle == null) {
        break missingId;
      }

      id = R.id.ivAudioStatue;
      ImageView ivAudioStatue = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioStatue == null) {
        break missingId;
      }

      id = R.id.ivGreatCardImage;
      ImageView ivGreatCardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGreatCardImage == null) {
        break missingId;
      }

      id = R.id.llGreetContent;
      LinearLayout llGreetContent = ViewBindings.findChildViewById(rootView, id);
      if (llGreetContent == null) {
        break missingId;
      }

      id = R.id.llGreetTitle;
      LinearLayout llGreetTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGreetTitle == null) {
        break missingId;
      }

      id = R.id.llPersonLayout;
      LinearLayout llPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPersonLayout == null) {
        break missingId;
      }

      id = R.id.pageStateView;
      PageStateView pageStateView = ViewBindings.findChildViewById(rootView, id);
      if (pageStateView == null) {
        break missingId;
      }

      id = R.id.personHeadImg;
      CircleImageView personHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (personHeadImg == null) {
        break missingId;
      }

      id = R.id.personName;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.personalIntro;
      TextView personalIntro = ViewBindings.findChildViewById(rootView, id);
      if (personalIntro == null) {
        break missingId;
      }

      // This is the one lookup whose resource id is not spelled the same as its variable.
      id = R.id.relative_bottom_person;
      RelativeLayout relativeBottomPerson = ViewBindings.findChildViewById(rootView, id);
      if (relativeBottomPerson == null) {
        break missingId;
      }

      id = R.id.rlAudioStatue;
      RelativeLayout rlAudioStatue = ViewBindings.findChildViewById(rootView, id);
      if (rlAudioStatue == null) {
        break missingId;
      }

      id = R.id.rlGreetCardView;
      RelativeLayout rlGreetCardView = ViewBindings.findChildViewById(rootView, id);
      if (rlGreetCardView == null) {
        break missingId;
      }

      id = R.id.svGreetCardView;
      ScrollView svGreetCardView = ViewBindings.findChildViewById(rootView, id);
      if (svGreetCardView == null) {
        break missingId;
      }

      id = R.id.tvAudioTime;
      TextView tvAudioTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTime == null) {
        break missingId;
      }

      id = R.id.tvGreetContent;
      TextView tvGreetContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetContent == null) {
        break missingId;
      }

      id = R.id.tvGreetTitle;
      TextView tvGreetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups are non-null. The arguments follow the
      // constructor's order, and the root must be a RelativeLayout for the cast to work.
      return new ActivityGreetCheckBinding((RelativeLayout) rootView, cvGreetCardView,
          greetMakingTitle, ivAudioStatue, ivGreatCardImage, llGreetContent, llGreetTitle,
          llPersonLayout, pageStateView, personHeadImg, personName, personalIntro,
          relativeBottomPerson, rlAudioStatue, rlGreetCardView, svGreetCardView, tvAudioTime,
          tvGreetContent, tvGreetTitle);
    }
    // id still holds the lookup that failed, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
