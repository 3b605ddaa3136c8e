/*
 * Provides typed fields for the fragment_sr_req_outlet_details layout: three buttons, a nested
 * ConstraintLayout and ten TextViews under a ConstraintLayout root. A binding comes only from
 * inflate or bind, since the constructor is private. bind looks each view up in a fixed order and
 * throws on the first one missing, so every field of a returned binding is set. The numbered
 * textView fields are required just like the named ones, so removing any of them from the layout
 * makes bind fail.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSrReqOutletDetailsBinding implements ViewBinding {
  /**
   * The layout root, cast from the view handed to bind. A root of any other class throws a
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final ConstraintLayout layDetails;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSiteCode;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSpcmCode;

  @NonNull
  public final TextView tvSpcmName;

  private FragmentSrReqOutletDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnApprove, @NonNull Button btnCancel, @NonNull Button btnReject,
      @NonNull ConstraintLayout layDetails, @NonNull TextView textView13,
      @NonNull TextView textView15, @NonNull TextView textView17, @NonNull TextView textView19,
      @NonNull TextView textView9, @NonNull TextView tvMobile, @NonNull TextView tvSiteCode,
      @NonNull TextView tvSiteName, @NonNull TextView tvSpcmCode, @NonNull TextView tvSpcmName) {
    this.rootView = rootView;
    this.btnApprove = btnApprove;
    this.btnCancel = btnCancel;
    this.btnReject = btnReject;
    this.layDetails = layDetails;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView9 = textView9;
    this.tvMobile = tvMobile;
    this.tvSiteCode = tvSiteCode;
    this.tvSiteName = tvSiteName;
    this.tvSpcmCode = tvSpcmCode;
    this.tvSpcmName = tvSpcmName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSrReqOutletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is created without container layout
    // parameters and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrReqOutletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root and not the parent.
    // Attachment, if wanted, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_sr_req_outlet_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrReqOutletDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first missing view. id is assigned before each lookup,
    // so after a break it identifies exactly that view; for instance, a layout lacking only
    // btnReject produces a message naming btnReject.
    missingId: {
      id = R.id.btnApprove;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.layDetails;
      // layDetails is a second ConstraintLayout inside the root, looked up like any other child.
      // It is a different view from rootView.
      ConstraintLayout layDetails = ViewBindings.findChildViewById(rootView, id);
      if (layDetails == null) {
        break missingId;
      }

      // The view type is fixed by the variable: a view at this id that is not a TextView raises a
      // ClassCastException rather than taking the missing-view path.
      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvSiteCode;
      TextView tvSiteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteCode == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tvSpcmCode;
      TextView tvSpcmCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSpcmCode == null) {
        break missingId;
      }

      id = R.id.tvSpcmName;
      TextView tvSpcmName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpcmName == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups have returned non-null views, which keeps the
      // constructor's non-null contract.
      return new FragmentSrReqOutletDetailsBinding((ConstraintLayout) rootView, btnApprove,
          btnCancel, btnReject, layDetails, textView13, textView15, textView17, textView19,
          textView9, tvMobile, tvSiteCode, tvSiteName, tvSpcmCode, tvSpcmName);
    }
    // The resource name of the last id tried becomes part of the NullPointerException message, so
    // the failure points at the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
