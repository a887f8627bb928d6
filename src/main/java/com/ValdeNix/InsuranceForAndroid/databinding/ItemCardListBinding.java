/*
 * Binds the item_card_list layout. The inflate overloads build it and pass the root to bind, which
 * finds seven child views by id in a fixed order and gives them to the constructor. A binding
 * exists only when all seven are found; otherwise bind throws, naming the first absent id.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;

public final class ItemCardListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as CheckBox, so a view of another type under checkBox_delete makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final CheckBox checkBoxDelete;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvStr;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVoice;

  public ItemCardListBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxDelete, @NonNull ImageView ivCard, @NonNull TextView tvCardType,
      @NonNull TextView tvContent, @NonNull TextView tvStr, @NonNull TextView tvTime,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.checkBoxDelete = checkBoxDelete;
    this.ivCard = ivCard;
    this.tvCardType = tvCardType;
    this.tvContent = tvContent;
    this.tvStr = tvStr;
    this.tvTime = tvTime;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below through addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.checkBox_delete;
      CheckBox checkBoxDelete = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDelete == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.tv_card_type;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_str;
      TextView tvStr = ViewBindings.findChildViewById(rootView, id);
      if (tvStr == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // The cast requires the root of the passed tree to be a RelativeLayout.
      return new ItemCardListBinding((RelativeLayout) rootView, checkBoxDelete, ivCard,
          tvCardType, tvContent, tvStr, tvTime, tvVoice);
    }
    // id still holds the id of the failed lookup, because it was set just before that lookup ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
