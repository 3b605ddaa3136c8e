/*
 * Binds the TSM's requested-outlet details: the outlet's name, code and mobile, the program's name
 * and code, and the approve and reject buttons.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norlavex.spro.R;

/**
 * Holds one reference per view of fragment_tsm_req_outlet_details. bind resolves all of them once,
 * so callers read fields instead of repeating id lookups. Every field is final and is set only
 * through the private constructor.
 */
public final class FragmentTsmReqOutletDetailsBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts it to LinearLayout, so a layout with another root
   * type fails with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSiteCode;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvSpcmName;

  @NonNull
  public final TextView tvSpcmCode;

  /**
   * btnApprove and btnReject are plain Buttons, and the binding attaches no listeners to them, so
   * click handling belongs to whoever holds the binding.
   */
  @NonNull
  public final Button btnApprove;

  @NonNull
  public final Button btnReject;

  private FragmentTsmReqOutletDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSiteName, @NonNull TextView tvSiteCode, @NonNull TextView tvMobile, @NonNull TextView tvSpcmName, @NonNull TextView tvSpcmCode, @NonNull Button btnApprove, @NonNull Button btnReject) {
    this.rootView = rootView;
    this.tvSiteName = tvSiteName;
    this.tvSiteCode = tvSiteCode;
    this.tvMobile = tvMobile;
    this.tvSpcmName = tvSpcmName;
    this.tvSpcmCode = tvSpcmCode;
    this.btnApprove = btnApprove;
    this.btnReject = btnReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTsmReqOutletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into layout
    // params. This suits callers that attach the view to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTsmReqOutletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here;
    // attaching, when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_tsm_req_outlet_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTsmReqOutletDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the absent view.
    // Lookups run in field order, so if both tvSiteName and btnReject are missing, the message
    // names tvSiteName.
    missingId: {
      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tvSiteCode;
      TextView tvSiteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteCode == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvSpcmName;
      TextView tvSpcmName = ViewBindings.findChildViewById(rootView, id);
      if (tvSpcmName == null) {
        break missingId;
      }

      id = R.id.tvSpcmCode;
      TextView tvSpcmCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSpcmCode == null) {
        break missingId;
      }

      id = R.id.btnApprove;
      Button btnApprove = ViewBindings.findChildViewById(rootView, id);
      if (btnApprove == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      return new FragmentTsmReqOutletDetailsBinding((LinearLayout) rootView, tvSiteName, tvSiteCode, tvMobile, tvSpcmName, tvSpcmCode, btnApprove, btnReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
