/*
 * Gives typed access to every view in the policyholder info item layout, so callers avoid repeated
 * id lookups. There are two ways in. The inflate overloads build the layout from XML and pass its
 * root to bind. Code that already holds an inflated root calls bind directly. bind finds each
 * required child by resource id in a fixed order and stops at the first one that is missing,
 * throwing with that id's resource name. When every child is found, it hands all the views to the
 * constructor, which stores them in final fields. Nothing changes after construction, and getRoot
 * returns the outer LinearLayout.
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

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every field is final
 * and marked non-null. Through the factory methods, an instance exists only when bind has found
 * every view, so callers never see a partly filled binding.
 */
public final class ItemPolicyholderinfoLayoutBinding implements ViewBinding {
  /**
   * Holds the inflated layout's outer element, which bind casts to LinearLayout. It is the value
   * getRoot returns and the view a caller attaches to a parent or sets as content.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind fills this and the next two TextViews from ids invalidate_txt, invalidate_txt_say and
   * invalidate_txt_say1. Each field name is its id with the underscores removed and the next
   * letter upper-cased.
   */
  @NonNull
  public final TextView invalidateTxt;

  @NonNull
  public final TextView invalidateTxtSay;

  @NonNull
  public final TextView invalidateTxtSay1;

  /**
   * Bound from id linear_auto_bank. Like linearAutoContent, linearCarContent and linearLayoutBanks
   * after it, it is a LinearLayout container rather than a single text field.
   */
  @NonNull
  public final LinearLayout linearAutoBank;

  @NonNull
  public final LinearLayout linearAutoContent;

  @NonNull
  public final LinearLayout linearCarContent;

  @NonNull
  public final LinearLayout linearLayoutBanks;

  /**
   * Typed as RelativeLayout even though the name begins with "linear". The field type follows the
   * view found under id linear_tripArea, so go by this type and not by the name when casting or
   * changing its layout params.
   */
  @NonNull
  public final RelativeLayout linearTripArea;

  /**
   * A LinearLayout found under id linear_weight_height. It is separate from the relativeHeightMan
   * and relativeWeightMan rows declared below.
   */
  @NonNull
  public final LinearLayout linearWeightHeight;

  /**
   * This and the following relative* fields are RelativeLayout rows found under ids such as
   * relative_bankAddress and relativeLayout_infoArea. For example, relative_card_startDate becomes
   * relativeCardStartDate after the underscores are dropped.
   */
  @NonNull
  public final RelativeLayout relativeBankAddress;

  @NonNull
  public final RelativeLayout relativeBankCard;

  @NonNull
  public final RelativeLayout relativeBankName;

  @NonNull
  public final RelativeLayout relativeCardStartDate;

  @NonNull
  public final RelativeLayout relativeCardStopDate;

  @NonNull
  public final RelativeLayout relativeCarpId;

  @NonNull
  public final RelativeLayout relativeEmail;

  @NonNull
  public final RelativeLayout relativeHeightMan;

  @NonNull
  public final RelativeLayout relativeLayoutCountryZhou;

  @NonNull
  public final RelativeLayout relativeLayoutInfoAddress;

  @NonNull
  public final RelativeLayout relativeLayoutInfoArea;

  @NonNull
  public final RelativeLayout relativePostcode;

  @NonNull
  public final RelativeLayout relativeProfession;

  @NonNull
  public final RelativeLayout relativeRelative;

  @NonNull
  public final RelativeLayout relativeWeightMan;

  /**
   * This field and the text* fields after it, up to textTripArea, are TextViews found under
   * snake_case ids such as text_auto_insure and text_bank_person_num. The camelCase names come
   * from those ids.
   */
  @NonNull
  public final TextView textAutoInsure;

  @NonNull
  public final TextView textBankPerson;

  @NonNull
  public final TextView textBankPersonNum;

  @NonNull
  public final TextView textBankwhats;

  @NonNull
  public final TextView textCarID;

  @NonNull
  public final TextView textCarjNum;

  @NonNull
  public final TextView textCarmoneyAdd;

  @NonNull
  public final TextView textCarpID;

  @NonNull
  public final TextView textHeightMan;

  @NonNull
  public final TextView textPostcode;

  @NonNull
  public final TextView textTripArea;

  /**
   * The numbered textView* fields keep their ids' numbering as it stands. Where an id has an
   * underscore, it is dropped: textView_101 becomes textView101, while textView101 would already
   * be the field for an id written without one.
   */
  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView0038;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView102;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView104;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView131;

  @NonNull
  public final TextView textView1310;

  @NonNull
  public final TextView textView1311;

  @NonNull
  public final TextView textView132;

  @NonNull
  public final TextView textView133;

  @NonNull
  public final TextView textView134;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView2234;

  @NonNull
  public final TextView textView2235;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  /**
   * The textView_bank*, textView_card_* and textView_country_zhou ids feed this field and the six
   * after it. For example, textView_card_start_date becomes textViewCardStartDate.
   */
  @NonNull
  public final TextView textViewBankAddress;

  @NonNull
  public final TextView textViewBankCard;

  @NonNull
  public final TextView textViewBankName;

  @NonNull
  public final TextView textViewCardStartDate;

  @NonNull
  public final TextView textViewCardStopDate;

  @NonNull
  public final TextView textViewCountryZhou;

  @NonNull
  public final TextView textViewInfoAddress;

  /**
   * Bound from textView_infoAge. It belongs to the textView_info* group, whose fields run from
   * textViewInfoAddress to textViewInfocardWhat and keep each id's original capitalization after
   * the underscore.
   */
  @NonNull
  public final TextView textViewInfoAge;

  @NonNull
  public final TextView textViewInfoArea;

  @NonNull
  public final TextView textViewInfoBirth;

  @NonNull
  public final TextView textViewInfoEmail;

  @NonNull
  public final TextView textViewInfoName;

  @NonNull
  public final TextView textViewInfoPhone;

  @NonNull
  public final TextView textViewInfoRelative;

  @NonNull
  public final TextView textViewInfoSex;

  @NonNull
  public final TextView textViewInfocardNum;

  @NonNull
  public final TextView textViewInfocardWhat;

  @NonNull
  public final TextView textViewProfession;

  /**
   * The last field in declaration order. It is also the last id bind looks up, so a missing
   * text_weightMan is only reported once every earlier view has been found.
   */
  @NonNull
  public final TextView textWeightMan;

  /**
   * Takes every view as a positional argument in the same order as the field declarations. Most
   * parameters share the type TextView, so swapping two arguments still compiles and silently
   * binds the wrong view to a field. Keep this list, the assignments below and the call at the end
   * of bind in step.
   */
  public ItemPolicyholderinfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView invalidateTxt, @NonNull TextView invalidateTxtSay,
      @NonNull TextView invalidateTxtSay1, @NonNull LinearLayout linearAutoBank,
      @NonNull LinearLayout linearAutoContent, @NonNull LinearLayout linearCarContent,
      @NonNull LinearLayout linearLayoutBanks, @NonNull RelativeLayout linearTripArea,
      @NonNull LinearLayout linearWeightHeight, @NonNull RelativeLayout relativeBankAddress,
      @NonNull RelativeLayout relativeBankCard, @NonNull RelativeLayout relativeBankName,
      @NonNull RelativeLayout relativeCardStartDate,
      @NonNull RelativeLayout relativeCardStopDate, @NonNull RelativeLayout relativeCarpId,
      @NonNull RelativeLayout relativeEmail, @NonNull RelativeLayout relativeHeightMan,
      @NonNull RelativeLayout relativeLayoutCountryZhou,
      @NonNull RelativeLayout relativeLayoutInfoAddress,
      @NonNull RelativeLayout relativeLayoutInfoArea, @NonNull RelativeLayout relativePostcode,
      @NonNull RelativeLayout relativeProfession, @NonNull RelativeLayout relativeRelative,
      @NonNull RelativeLayout relativeWeightMan, @NonNull TextView textAutoInsure,
      @NonNull TextView textBankPerson, @NonNull TextView textBankPersonNum,
      @NonNull TextView textBankwhats, @NonNull TextView textCarID, @NonNull TextView textCarjNum,
      @NonNull TextView textCarmoneyAdd, @NonNull TextView textCarpID,
      @NonNull TextView textHeightMan, @NonNull TextView textPostcode,
      @NonNull TextView textTripArea, @NonNull TextView textView0, @NonNull TextView textView0038,
      @NonNull TextView textView1, @NonNull TextView textView10, @NonNull TextView textView101,
      @NonNull TextView textView102, @NonNull TextView textView103, @NonNull TextView textView104,
      @NonNull TextView textView11, @NonNull TextView textView112, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView131, @NonNull TextView textView1310,
      @NonNull TextView textView1311, @NonNull TextView textView132, @NonNull TextView textView133,
      @NonNull TextView textView134, @NonNull TextView textView2, @NonNull TextView textView2234,
      @NonNull TextView textView2235, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView textView9, @NonNull TextView textViewBankAddress,
      @NonNull TextView textViewBankCard, @NonNull TextView textViewBankName,
      @NonNull TextView textViewCardStartDate, @NonNull TextView textViewCardStopDate,
      @NonNull TextView textViewCountryZhou, @NonNull TextView textViewInfoAddress,
      @NonNull TextView textViewInfoAge, @NonNull TextView textViewInfoArea,
      @NonNull TextView textViewInfoBirth, @NonNull TextView textViewInfoEmail,
      @NonNull TextView textViewInfoName, @NonNull TextView textViewInfoPhone,
      @NonNull TextView textViewInfoRelative, @NonNull TextView textViewInfoSex,
      @NonNull TextView textViewInfocardNum, @NonNull TextView textViewInfocardWhat,
      @NonNull TextView textViewProfession, @NonNull TextView textWeightMan) {
    // Only assignments happen here. The @NonNull annotations are checked by tools, not at run
    // time, so a caller that bypasses bind and passes null ends up with a null field.
    this.rootView = rootView;
    this.invalidateTxt = invalidateTxt;
    this.invalidateTxtSay = invalidateTxtSay;
    this.invalidateTxtSay1 = invalidateTxtSay1;
    this.linearAutoBank = linearAutoBank;
    this.linearAutoContent = linearAutoContent;
    this.linearCarContent = linearCarContent;
    this.linearLayoutBanks = linearLayoutBanks;
    this.linearTripArea = linearTripArea;
    this.linearWeightHeight = linearWeightHeight;
    this.relativeBankAddress = relativeBankAddress;
    this.relativeBankCard = relativeBankCard;
    this.relativeBankName = relativeBankName;
    this.relativeCardStartDate = relativeCardStartDate;
    this.relativeCardStopDate = relativeCardStopDate;
    this.relativeCarpId = relativeCarpId;
    this.relativeEmail = relativeEmail;
    this.relativeHeightMan = relativeHeightMan;
    this.relativeLayoutCountryZhou = relativeLayoutCountryZhou;
    this.relativeLayoutInfoAddress = relativeLayoutInfoAddress;
    this.relativeLayoutInfoArea = relativeLayoutInfoArea;
    this.relativePostcode = relativePostcode;
    this.relativeProfession = relativeProfession;
    this.relativeRelative = relativeRelative;
    this.relativeWeightMan = relativeWeightMan;
    this.textAutoInsure = textAutoInsure;
    this.textBankPerson = textBankPerson;
    this.textBankPersonNum = textBankPersonNum;
    this.textBankwhats = textBankwhats;
    this.textCarID = textCarID;
    this.textCarjNum = textCarjNum;
    this.textCarmoneyAdd = textCarmoneyAdd;
    this.textCarpID = textCarpID;
    this.textHeightMan = textHeightMan;
    this.textPostcode = textPostcode;
    this.textTripArea = textTripArea;
    this.textView0 = textView0;
    this.textView0038 = textView0038;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView101 = textView101;
    this.textView102 = textView102;
    this.textView103 = textView103;
    this.textView104 = textView104;
    this.textView11 = textView11;
    this.textView112 = textView112;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView131 = textView131;
    this.textView1310 = textView1310;
    this.textView1311 = textView1311;
    this.textView132 = textView132;
    this.textView133 = textView133;
    this.textView134 = textView134;
    this.textView2 = textView2;
    this.textView2234 = textView2234;
    this.textView2235 = textView2235;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textViewBankAddress = textViewBankAddress;
    this.textViewBankCard = textViewBankCard;
    this.textViewBankName = textViewBankName;
    this.textViewCardStartDate = textViewCardStartDate;
    this.textViewCardStopDate = textViewCardStopDate;
    this.textViewCountryZhou = textViewCountryZhou;
    this.textViewInfoAddress = textViewInfoAddress;
    this.textViewInfoAge = textViewInfoAge;
    this.textViewInfoArea = textViewInfoArea;
    this.textViewInfoBirth = textViewInfoBirth;
    this.textViewInfoEmail = textViewInfoEmail;
    this.textViewInfoName = textViewInfoName;
    this.textViewInfoPhone = textViewInfoPhone;
    this.textViewInfoRelative = textViewInfoRelative;
    this.textViewInfoSex = textViewInfoSex;
    this.textViewInfocardNum = textViewInfocardNum;
    this.textViewInfocardWhat = textViewInfocardWhat;
    this.textViewProfession = textViewProfession;
    this.textWeightMan = textWeightMan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPolicyholderinfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPolicyholderinfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false as the third argument even when attaching is requested. With false,
    // LayoutInflater returns the layout's own root, whereas true would return parent. A non-null
    // parent is still used to generate the root's layout params.
    View root = inflater.inflate(R.layout.item_policyholderinfo_layout, parent, false);
    // Attaches the layout only after inflation. This keeps root as the layout's LinearLayout,
    // which bind then casts, while giving the same result as inflating straight into parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path goes through bind, so a layout file lacking one of the required ids fails
    // here with a NullPointerException naming that id.
    return bind(root);
  }

  @NonNull
  public static ItemPolicyholderinfoLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child, the loop breaks out with its id for the error message.
    int id;
    // The labeled block only ends by falling through when a break runs, because the success path
    // returns from inside it. Reaching the code after the block therefore always means some lookup
    // found nothing.
    missingId: {
      // The lookups run in field-declaration order. For example, if invalidate_txt is found but
      // invalidate_txt_say is not, id still holds R.id.invalidate_txt_say at the break, that id is
      // reported, and no later id is looked for.
      id = R.id.invalidate_txt;
      // ViewBindings.findChildViewById searches the views below rootView and not rootView itself.
      // A layout whose outer element carried this id would still count as missing it.
      TextView invalidateTxt = ViewBindings.findChildViewById(rootView, id);
      if (invalidateTxt == null) {
        break missingId;
      }

      id = R.id.invalidate_txt_say;
      TextView invalidateTxtSay = ViewBindings.findChildViewById(rootView, id);
      if (invalidateTxtSay == null) {
        break missingId;
      }

      id = R.id.invalidate_txt_say1;
      TextView invalidateTxtSay1 = ViewBindings.findChildViewById(rootView, id);
      if (invalidateTxtSay1 == null) {
        break missingId;
      }

      id = R.id.linear_auto_bank;
      LinearLayout linearAutoBank = ViewBindings.findChildViewById(rootView, id);
      if (linearAutoBank == null) {
        break missingId;
      }

      id = R.id.linear_autoContent;
      LinearLayout linearAutoContent = ViewBindings.findChildViewById(rootView, id);
      if (linearAutoContent == null) {
        break missingId;
      }

      id = R.id.linear_carContent;
      LinearLayout linearCarContent = ViewBindings.findChildViewById(rootView, id);
      if (linearCarContent == null) {
        break missingId;
      }

      id = R.id.linearLayout_banks;
      LinearLayout linearLayoutBanks = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBanks == null) {
        break missingId;
      }

      id = R.id.linear_tripArea;
      // The generic lookup result is assigned to a RelativeLayout, so Java inserts a cast here. If
      // the element under linear_tripArea were a different view class, this line would throw
      // ClassCastException rather than reaching the missing-id path.
      RelativeLayout linearTripArea = ViewBindings.findChildViewById(rootView, id);
      if (linearTripArea == null) {
        break missingId;
      }

      id = R.id.linear_weight_height;
      // A found view of the wrong class fails at its own assignment, like the RelativeLayout case
      // above. Only a view that is not found at all takes the break path.
      LinearLayout linearWeightHeight = ViewBindings.findChildViewById(rootView, id);
      if (linearWeightHeight == null) {
        break missingId;
      }

      id = R.id.relative_bankAddress;
      RelativeLayout relativeBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (relativeBankAddress == null) {
        break missingId;
      }

      id = R.id.relative_bankCard;
      RelativeLayout relativeBankCard = ViewBindings.findChildViewById(rootView, id);
      if (relativeBankCard == null) {
        break missingId;
      }

      id = R.id.relative_bankName;
      RelativeLayout relativeBankName = ViewBindings.findChildViewById(rootView, id);
      if (relativeBankName == null) {
        break missingId;
      }

      id = R.id.relative_card_startDate;
      RelativeLayout relativeCardStartDate = ViewBindings.findChildViewById(rootView, id);
      if (relativeCardStartDate == null) {
        break missingId;
      }

      id = R.id.relative_card_stopDate;
      RelativeLayout relativeCardStopDate = ViewBindings.findChildViewById(rootView, id);
      if (relativeCardStopDate == null) {
        break missingId;
      }

      id = R.id.relative_carpId;
      RelativeLayout relativeCarpId = ViewBindings.findChildViewById(rootView, id);
      if (relativeCarpId == null) {
        break missingId;
      }

      id = R.id.relative_email;
      RelativeLayout relativeEmail = ViewBindings.findChildViewById(rootView, id);
      if (relativeEmail == null) {
        break missingId;
      }

      id = R.id.relative_heightMan;
      RelativeLayout relativeHeightMan = ViewBindings.findChildViewById(rootView, id);
      if (relativeHeightMan == null) {
        break missingId;
      }

      id = R.id.relativeLayout_country_zhou;
      RelativeLayout relativeLayoutCountryZhou = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCountryZhou == null) {
        break missingId;
      }

      id = R.id.relativeLayout_infoAddress;
      RelativeLayout relativeLayoutInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutInfoAddress == null) {
        break missingId;
      }

      id = R.id.relativeLayout_infoArea;
      RelativeLayout relativeLayoutInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutInfoArea == null) {
        break missingId;
      }

      id = R.id.relative_postcode;
      RelativeLayout relativePostcode = ViewBindings.findChildViewById(rootView, id);
      if (relativePostcode == null) {
        break missingId;
      }

      id = R.id.relative_profession;
      RelativeLayout relativeProfession = ViewBindings.findChildViewById(rootView, id);
      if (relativeProfession == null) {
        break missingId;
      }

      id = R.id.relative_relative;
      RelativeLayout relativeRelative = ViewBindings.findChildViewById(rootView, id);
      if (relativeRelative == null) {
        break missingId;
      }

      id = R.id.relative_weightMan;
      RelativeLayout relativeWeightMan = ViewBindings.findChildViewById(rootView, id);
      if (relativeWeightMan == null) {
        break missingId;
      }

      id = R.id.text_auto_insure;
      TextView textAutoInsure = ViewBindings.findChildViewById(rootView, id);
      if (textAutoInsure == null) {
        break missingId;
      }

      id = R.id.text_bank_person;
      TextView textBankPerson = ViewBindings.findChildViewById(rootView, id);
      if (textBankPerson == null) {
        break missingId;
      }

      id = R.id.text_bank_person_num;
      TextView textBankPersonNum = ViewBindings.findChildViewById(rootView, id);
      if (textBankPersonNum == null) {
        break missingId;
      }

      id = R.id.text_bankwhats;
      TextView textBankwhats = ViewBindings.findChildViewById(rootView, id);
      if (textBankwhats == null) {
        break missingId;
      }

      id = R.id.text_carID;
      TextView textCarID = ViewBindings.findChildViewById(rootView, id);
      if (textCarID == null) {
        break missingId;
      }

      id = R.id.text_carjNum;
      TextView textCarjNum = ViewBindings.findChildViewById(rootView, id);
      if (textCarjNum == null) {
        break missingId;
      }

      id = R.id.text_carmoneyAdd;
      TextView textCarmoneyAdd = ViewBindings.findChildViewById(rootView, id);
      if (textCarmoneyAdd == null) {
        break missingId;
      }

      id = R.id.text_carpID;
      TextView textCarpID = ViewBindings.findChildViewById(rootView, id);
      if (textCarpID == null) {
        break missingId;
      }

      id = R.id.text_heightMan;
      TextView textHeightMan = ViewBindings.findChildViewById(rootView, id);
      if (textHeightMan == null) {
        break missingId;
      }

      id = R.id.text_postcode;
      TextView textPostcode = ViewBindings.findChildViewById(rootView, id);
      if (textPostcode == null) {
        break missingId;
      }

      id = R.id.text_tripArea;
      TextView textTripArea = ViewBindings.findChildViewById(rootView, id);
      if (textTripArea == null) {
        break missingId;
      }

      // The numbered TextViews are looked up in the same order as their declarations. In this
      // order textView10 comes before textView_101 and textView11, so a missing textView_101 is
      // reported before any check of textView11.
      id = R.id.textView0;
      TextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      // Uses the id as written, textView0038, with its leading zeros. Renaming the id in the
      // layout breaks both this constant reference and the generated field name.
      id = R.id.textView0038;
      TextView textView0038 = ViewBindings.findChildViewById(rootView, id);
      if (textView0038 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The id has an underscore, textView_101, while the local variable and field drop it. Search
      // the layout for the underscored form when tracing this view.
      id = R.id.textView_101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView_102;
      TextView textView102 = ViewBindings.findChildViewById(rootView, id);
      if (textView102 == null) {
        break missingId;
      }

      id = R.id.textView_103;
      TextView textView103 = ViewBindings.findChildViewById(rootView, id);
      if (textView103 == null) {
        break missingId;
      }

      id = R.id.textView_104;
      TextView textView104 = ViewBindings.findChildViewById(rootView, id);
      if (textView104 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView131;
      TextView textView131 = ViewBindings.findChildViewById(rootView, id);
      if (textView131 == null) {
        break missingId;
      }

      id = R.id.textView1310;
      TextView textView1310 = ViewBindings.findChildViewById(rootView, id);
      if (textView1310 == null) {
        break missingId;
      }

      id = R.id.textView1311;
      TextView textView1311 = ViewBindings.findChildViewById(rootView, id);
      if (textView1311 == null) {
        break missingId;
      }

      id = R.id.textView132;
      TextView textView132 = ViewBindings.findChildViewById(rootView, id);
      if (textView132 == null) {
        break missingId;
      }

      id = R.id.textView133;
      TextView textView133 = ViewBindings.findChildViewById(rootView, id);
      if (textView133 == null) {
        break missingId;
      }

      id = R.id.textView134;
      TextView textView134 = ViewBindings.findChildViewById(rootView, id);
      if (textView134 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView2234;
      TextView textView2234 = ViewBindings.findChildViewById(rootView, id);
      if (textView2234 == null) {
        break missingId;
      }

      id = R.id.textView2235;
      TextView textView2235 = ViewBindings.findChildViewById(rootView, id);
      if (textView2235 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // From here to textView_infocardWhat, each id differs from its variable only in the dropped
      // underscore and the capitalized letter after it. For example, textView_bankAddress becomes
      // textViewBankAddress.
      id = R.id.textView_bankAddress;
      TextView textViewBankAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankAddress == null) {
        break missingId;
      }

      id = R.id.textView_bankCard;
      TextView textViewBankCard = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankCard == null) {
        break missingId;
      }

      id = R.id.textView_bankName;
      TextView textViewBankName = ViewBindings.findChildViewById(rootView, id);
      if (textViewBankName == null) {
        break missingId;
      }

      id = R.id.textView_card_start_date;
      TextView textViewCardStartDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardStartDate == null) {
        break missingId;
      }

      id = R.id.textView_card_stop_date;
      TextView textViewCardStopDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardStopDate == null) {
        break missingId;
      }

      id = R.id.textView_country_zhou;
      TextView textViewCountryZhou = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryZhou == null) {
        break missingId;
      }

      id = R.id.textView_infoAddress;
      TextView textViewInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoAddress == null) {
        break missingId;
      }

      id = R.id.textView_infoAge;
      TextView textViewInfoAge = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoAge == null) {
        break missingId;
      }

      id = R.id.textView_infoArea;
      TextView textViewInfoArea = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoArea == null) {
        break missingId;
      }

      id = R.id.textView_infoBirth;
      TextView textViewInfoBirth = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoBirth == null) {
        break missingId;
      }

      id = R.id.textView_infoEmail;
      TextView textViewInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoEmail == null) {
        break missingId;
      }

      id = R.id.textView_infoName;
      TextView textViewInfoName = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoName == null) {
        break missingId;
      }

      id = R.id.textView_infoPhone;
      TextView textViewInfoPhone = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoPhone == null) {
        break missingId;
      }

      id = R.id.textView_infoRelative;
      TextView textViewInfoRelative = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoRelative == null) {
        break missingId;
      }

      id = R.id.textView_infoSex;
      TextView textViewInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfoSex == null) {
        break missingId;
      }

      id = R.id.textView_infocardNum;
      TextView textViewInfocardNum = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfocardNum == null) {
        break missingId;
      }

      id = R.id.textView_infocardWhat;
      TextView textViewInfocardWhat = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfocardWhat == null) {
        break missingId;
      }

      id = R.id.textView_profession;
      TextView textViewProfession = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfession == null) {
        break missingId;
      }

      // The final lookup. Once it succeeds, every local holds a non-null view of its declared
      // class.
      id = R.id.text_weightMan;
      TextView textWeightMan = ViewBindings.findChildViewById(rootView, id);
      if (textWeightMan == null) {
        break missingId;
      }

      // Casts the root to LinearLayout and passes the views in the constructor's parameter order.
      // The cast is the last thing that can fail, after every child has already been found.
      return new ItemPolicyholderinfoLayoutBinding((LinearLayout) rootView, invalidateTxt,
          invalidateTxtSay, invalidateTxtSay1, linearAutoBank, linearAutoContent, linearCarContent,
          linearLayoutBanks, linearTripArea, linearWeightHeight, relativeBankAddress,
          relativeBankCard, relativeBankName, relativeCardStartDate, relativeCardStopDate,
          relativeCarpId, relativeEmail, relativeHeightMan, relativeLayoutCountryZhou,
          relativeLayoutInfoAddress, relativeLayoutInfoArea, relativePostcode, relativeProfession,
          relativeRelative, relativeWeightMan, textAutoInsure, textBankPerson, textBankPersonNum,
          textBankwhats, textCarID, textCarjNum, textCarmoneyAdd, textCarpID, textHeightMan,
          textPostcode, textTripArea, textView0, textView0038, textView1, textView10, textView101,
          textView102, textView103, textView104, textView11, textView112, textView12, textView13,
          textView131, textView1310, textView1311, textView132, textView133, textView134, textView2,
          textView2234, textView2235, textView3, textView4, textView6, textView7, textView8,
          textView9, textViewBankAddress, textViewBankCard, textViewBankName, textViewCardStartDate,
          textViewCardStopDate, textViewCountryZhou, textViewInfoAddress, textViewInfoAge,
          textViewInfoArea, textViewInfoBirth, textViewInfoEmail, textViewInfoName,
          textViewInfoPhone, textViewInfoRelative, textViewInfoSex, textViewInfocardNum,
          textViewInfocardWhat, textViewProfession, textWeightMan);
    }
    // Reached only through a break, so id names the first missing view. getResourceName returns
    // the fully qualified form, package:type/entry, so the message names the exact entry under id
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so no caller receives a binding with an unset field. The
    // exception propagates out of bind and through either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
