/*
 * Inflates the update_address form and collects its 27 child views, a mix of Buttons and
 * ClearEditText fields, into one binding whose root is a LinearLayout. Callers go through inflate,
 * which creates the root and may attach it, or call bind directly on a view already inflated from
 * that layout; both paths end in the single constructor. bind finds each child by resource ID in a
 * fixed order and stops at the first one absent, so a binding is returned only when every field
 * can be filled.
 */
package com.ValdeNix.InsuranceForAndroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ValdeNix.InsuranceForAndroid.R;
import com.ValdeNix.InsuranceForAndroid.view.ClearEditText;

public final class UpdateAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button basev;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final Button buttonReset;

  @NonNull
  public final Button buttonSelectKB;

  @NonNull
  public final Button buttonSelectLife;

  @NonNull
  public final ClearEditText bv;

  @NonNull
  public final Button comm;

  @NonNull
  public final ClearEditText edittextCon;

  @NonNull
  public final ClearEditText edittextDTHEALTHINDEX;

  @NonNull
  public final ClearEditText edittextLIFECOLLECTIONURL;

  @NonNull
  public final ClearEditText edittextLIFEURL;

  @NonNull
  public final ClearEditText edittextMYINDEX;

  @NonNull
  public final ClearEditText edittextPLANBOOKURL;

  @NonNull
  public final Button gb;

  @NonNull
  public final ClearEditText gdyl;

  @NonNull
  public final ClearEditText goodClaim;

  @NonNull
  public final Button gp;

  @NonNull
  public final Button jump;

  @NonNull
  public final ClearEditText kb;

  @NonNull
  public final Button prodv;

  @NonNull
  public final ClearEditText pv;

  @NonNull
  public final Button sclubv;

  @NonNull
  public final ClearEditText sv;

  @NonNull
  public final Button ucb;

  @NonNull
  public final ClearEditText ucenter;

  @NonNull
  public final ClearEditText weburl;

  @NonNull
  public final ClearEditText yb;

  /**
   * Stores each argument as given, with no lookup and no runtime null check. The parameter order
   * must match the argument order in bind, since many parameters share a type and a swap would
   * still compile.
   */
  public UpdateAddressBinding(@NonNull LinearLayout rootView, @NonNull Button basev,
      @NonNull Button buttonOk, @NonNull Button buttonReset, @NonNull Button buttonSelectKB,
      @NonNull Button buttonSelectLife, @NonNull ClearEditText bv, @NonNull Button comm,
      @NonNull ClearEditText edittextCon, @NonNull ClearEditText edittextDTHEALTHINDEX,
      @NonNull ClearEditText edittextLIFECOLLECTIONURL, @NonNull ClearEditText edittextLIFEURL,
      @NonNull ClearEditText edittextMYINDEX, @NonNull ClearEditText edittextPLANBOOKURL,
      @NonNull Button gb, @NonNull ClearEditText gdyl, @NonNull ClearEditText goodClaim,
      @NonNull Button gp, @NonNull Button jump, @NonNull ClearEditText kb,
      @NonNull Button prodv, @NonNull ClearEditText pv, @NonNull Button sclubv,
      @NonNull ClearEditText sv, @NonNull Button ucb, @NonNull ClearEditText ucenter,
      @NonNull ClearEditText weburl, @NonNull ClearEditText yb) {
    this.rootView = rootView;
    this.basev = basev;
    this.buttonOk = buttonOk;
    this.buttonReset = buttonReset;
    this.buttonSelectKB = buttonSelectKB;
    this.buttonSelectLife = buttonSelectLife;
    this.bv = bv;
    this.comm = comm;
    this.edittextCon = edittextCon;
    this.edittextDTHEALTHINDEX = edittextDTHEALTHINDEX;
    this.edittextLIFECOLLECTIONURL = edittextLIFECOLLECTIONURL;
    this.edittextLIFEURL = edittextLIFEURL;
    this.edittextMYINDEX = edittextMYINDEX;
    this.edittextPLANBOOKURL = edittextPLANBOOKURL;
    this.gb = gb;
    this.gdyl = gdyl;
    this.goodClaim = goodClaim;
    this.gp = gp;
    this.jump = jump;
    this.kb = kb;
    this.prodv = prodv;
    this.pv = pv;
    this.sclubv = sclubv;
    this.sv = sv;
    this.ucb = ucb;
    this.ucenter = ucenter;
    this.weburl = weburl;
    this.yb = yb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's own
    // layout attributes from the XML are not applied until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done by addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.update_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource ID.
    int id;
    missingId: {
      // The first of the lookups; id is reassigned before every search so that, when the block is
      // left, it names the view that was being searched.
      id = R.id.basev;
      Button basev = ViewBindings.findChildViewById(rootView, id);
      if (basev == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.button_reset;
      Button buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.button_selectKB;
      Button buttonSelectKB = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectKB == null) {
        break missingId;
      }

      id = R.id.button_selectLife;
      Button buttonSelectLife = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectLife == null) {
        break missingId;
      }

      id = R.id.bv;
      // The view type comes from the variable, because findChildViewById is generic: a view with
      // ID bv that is not a ClearEditText causes a ClassCastException here instead of the
      // missing-view exception.
      ClearEditText bv = ViewBindings.findChildViewById(rootView, id);
      if (bv == null) {
        break missingId;
      }

      id = R.id.comm;
      Button comm = ViewBindings.findChildViewById(rootView, id);
      if (comm == null) {
        break missingId;
      }

      id = R.id.edittext_con;
      ClearEditText edittextCon = ViewBindings.findChildViewById(rootView, id);
      if (edittextCon == null) {
        break missingId;
      }

      // The resource IDs keep their underscores while the fields drop them, so
      // edittext_DTHEALTH_INDEX is held in edittextDTHEALTHINDEX.
      id = R.id.edittext_DTHEALTH_INDEX;
      ClearEditText edittextDTHEALTHINDEX = ViewBindings.findChildViewById(rootView, id);
      if (edittextDTHEALTHINDEX == null) {
        break missingId;
      }

      id = R.id.edittext_LIFE_COLLECTION_URL;
      ClearEditText edittextLIFECOLLECTIONURL = ViewBindings.findChildViewById(rootView, id);
      if (edittextLIFECOLLECTIONURL == null) {
        break missingId;
      }

      id = R.id.edittext_LIFE_URL;
      ClearEditText edittextLIFEURL = ViewBindings.findChildViewById(rootView, id);
      if (edittextLIFEURL == null) {
        break missingId;
      }

      id = R.id.edittext_MY_INDEX;
      ClearEditText edittextMYINDEX = ViewBindings.findChildViewById(rootView, id);
      if (edittextMYINDEX == null) {
        break missingId;
      }

      id = R.id.edittext_PLANBOOK_URL;
      ClearEditText edittextPLANBOOKURL = ViewBindings.findChildViewById(rootView, id);
      if (edittextPLANBOOKURL == null) {
        break missingId;
      }

      id = R.id.gb;
      Button gb = ViewBindings.findChildViewById(rootView, id);
      if (gb == null) {
        break missingId;
      }

      id = R.id.gdyl;
      ClearEditText gdyl = ViewBindings.findChildViewById(rootView, id);
      if (gdyl == null) {
        break missingId;
      }

      id = R.id.good_claim;
      ClearEditText goodClaim = ViewBindings.findChildViewById(rootView, id);
      if (goodClaim == null) {
        break missingId;
      }

      id = R.id.gp;
      Button gp = ViewBindings.findChildViewById(rootView, id);
      if (gp == null) {
        break missingId;
      }

      id = R.id.jump;
      Button jump = ViewBindings.findChildViewById(rootView, id);
      if (jump == null) {
        break missingId;
      }

      // A failure here, for example when kb is absent, means the eighteen views before it were
      // found but are discarded, since nothing is returned until all are found.
      id = R.id.kb;
      ClearEditText kb = ViewBindings.findChildViewById(rootView, id);
      if (kb == null) {
        break missingId;
      }

      id = R.id.prodv;
      Button prodv = ViewBindings.findChildViewById(rootView, id);
      if (prodv == null) {
        break missingId;
      }

      id = R.id.pv;
      ClearEditText pv = ViewBindings.findChildViewById(rootView, id);
      if (pv == null) {
        break missingId;
      }

      id = R.id.sclubv;
      Button sclubv = ViewBindings.findChildViewById(rootView, id);
      if (sclubv == null) {
        break missingId;
      }

      id = R.id.sv;
      ClearEditText sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.ucb;
      Button ucb = ViewBindings.findChildViewById(rootView, id);
      if (ucb == null) {
        break missingId;
      }

      id = R.id.ucenter;
      ClearEditText ucenter = ViewBindings.findChildViewById(rootView, id);
      if (ucenter == null) {
        break missingId;
      }

      id = R.id.weburl;
      ClearEditText weburl = ViewBindings.findChildViewById(rootView, id);
      if (weburl == null) {
        break missingId;
      }

      // The last lookup; if yb is missing, every earlier view was present and the exception names
      // yb.
      id = R.id.yb;
      ClearEditText yb = ViewBindings.findChildViewById(rootView, id);
      if (yb == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view. The root is cast to LinearLayout here,
      // so a root of another type fails with ClassCastException only after every child was found.
      return new UpdateAddressBinding((LinearLayout) rootView, basev, buttonOk, buttonReset,
          buttonSelectKB, buttonSelectLife, bv, comm, edittextCon, edittextDTHEALTHINDEX,
          edittextLIFECOLLECTIONURL, edittextLIFEURL, edittextMYINDEX, edittextPLANBOOKURL, gb, gdyl,
          goodClaim, gp, jump, kb, prodv, pv, sclubv, sv, ucb, ucenter, weburl, yb);
    }
    // id still holds the last ID tried; getResourceName gives it in package:type/entry form, so a
    // missing yb ends the message with id/yb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
