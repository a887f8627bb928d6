/*
 * Binds the item_message_received layout: a RelativeLayout root holding the app's
 * BorderCircleImageView, a LinearLayout, three nested RelativeLayouts and two TextViews. inflate
 * creates the tree and hands it to bind. bind resolves the seven children by id in a fixed order
 * and throws with the name of the first one missing. Its ids and fields match
 * ItemMessageSentBinding exactly, but the two classes share no type beyond ViewBinding, so code
 * that serves both layouts must handle each class separately.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.BorderCircleImageView;

public final class ItemMessageReceivedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Custom view type from the app's view package; because findChildViewById is generic, a view of
   * another class under imageView_userhead throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final BorderCircleImageView imageViewUserhead;

  @NonNull
  public final LinearLayout linearLayoutRecommend;

  @NonNull
  public final RelativeLayout rcontent;

  @NonNull
  public final RelativeLayout relativeCommend;

  @NonNull
  public final RelativeLayout relativeMsg;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewImtime;

  /**
   * Arguments arrive in the order bind resolves them; the four RelativeLayout and two TextView
   * parameters can be swapped without a compile error, so their order must stay aligned with the
   * fields.
   */
  public ItemMessageReceivedBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderCircleImageView imageViewUserhead,
      @NonNull LinearLayout linearLayoutRecommend, @NonNull RelativeLayout rcontent,
      @NonNull RelativeLayout relativeCommend, @NonNull RelativeLayout relativeMsg,
      @NonNull TextView textViewContent, @NonNull TextView textViewImtime) {
    this.rootView = rootView;
    this.imageViewUserhead = imageViewUserhead;
    this.linearLayoutRecommend = linearLayoutRecommend;
    this.rcontent = rcontent;
    this.relativeCommend = relativeCommend;
    this.relativeMsg = relativeMsg;
    this.textViewContent = textViewContent;
    this.textViewImtime = textViewImtime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the parent only supplies layout params; when attachToParent is
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_message_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageReceivedBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first required view that was not found.
    int id;
    // id is updated before every lookup, so the failing id survives the break. For example, if
    // rcontent and textView_imtime are both absent, the message names rcontent.
    missingId: {
      id = R.id.imageView_userhead;
      BorderCircleImageView imageViewUserhead = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserhead == null) {
        break missingId;
      }

      id = R.id.linearLayout_recommend;
      LinearLayout linearLayoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRecommend == null) {
        break missingId;
      }

      id = R.id.rcontent;
      RelativeLayout rcontent = ViewBindings.findChildViewById(rootView, id);
      if (rcontent == null) {
        break missingId;
      }

      id = R.id.relative_commend;
      RelativeLayout relativeCommend = ViewBindings.findChildViewById(rootView, id);
      if (relativeCommend == null) {
        break missingId;
      }

      id = R.id.relative_msg;
      RelativeLayout relativeMsg = ViewBindings.findChildViewById(rootView, id);
      if (relativeMsg == null) {
        break missingId;
      }

      id = R.id.textView_content;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textView_imtime;
      TextView textViewImtime = ViewBindings.findChildViewById(rootView, id);
      if (textViewImtime == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout instead of looked up, so a different root type raises
      // ClassCastException here.
      return new ItemMessageReceivedBinding((RelativeLayout) rootView, imageViewUserhead,
          linearLayoutRecommend, rcontent, relativeCommend, relativeMsg, textViewContent,
          textViewImtime);
    }
    // Resolves the failing numeric id into its resource name so the exception identifies which
    // layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
