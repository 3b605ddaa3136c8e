/*
 * Holds typed references to the views of the fragment_site_history layout: a LinearLayout root,
 * one RecyclerView and seven TextViews. Either inflate overload builds the view tree and passes it
 * to bind, and bind may also be called on a tree inflated elsewhere. bind resolves the eight
 * children by id and constructs an instance only when all of them are found, so every public field
 * stays non-null for the object's lifetime. getRoot returns the top view for the caller to
 * display.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSiteHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView txtCreditDayLimit;

  @NonNull
  public final TextView txtCreditDayLimitExtra;

  @NonNull
  public final TextView txtDue;

  @NonNull
  public final TextView txtOverDue;

  @NonNull
  public final TextView txtSiteLimit;

  @NonNull
  public final TextView txtTempLimit;

  @NonNull
  public final TextView txtTotalAmount;

  private FragmentSiteHistoryBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView txtCreditDayLimit, @NonNull TextView txtCreditDayLimitExtra,
      @NonNull TextView txtDue, @NonNull TextView txtOverDue, @NonNull TextView txtSiteLimit,
      @NonNull TextView txtTempLimit, @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.rv = rv;
    this.txtCreditDayLimit = txtCreditDayLimit;
    this.txtCreditDayLimitExtra = txtCreditDayLimitExtra;
    this.txtDue = txtDue;
    this.txtOverDue = txtOverDue;
    this.txtSiteLimit = txtSiteLimit;
    this.txtTempLimit = txtTempLimit;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, so root is always the layout's
    // own top view while parent still supplies layout parameters; attaching then happens by hand
    // below, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_site_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view in this fixed order; with rv found and txtCreditDayLimit absent, the error names
    // txtCreditDayLimit even if later views are missing too.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.txtCreditDayLimit;
      TextView txtCreditDayLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditDayLimit == null) {
        break missingId;
      }

      id = R.id.txtCreditDayLimitExtra;
      TextView txtCreditDayLimitExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditDayLimitExtra == null) {
        break missingId;
      }

      id = R.id.txtDue;
      TextView txtDue = ViewBindings.findChildViewById(rootView, id);
      if (txtDue == null) {
        break missingId;
      }

      id = R.id.txtOverDue;
      TextView txtOverDue = ViewBindings.findChildViewById(rootView, id);
      if (txtOverDue == null) {
        break missingId;
      }

      id = R.id.txtSiteLimit;
      TextView txtSiteLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteLimit == null) {
        break missingId;
      }

      id = R.id.txtTempLimit;
      TextView txtTempLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtTempLimit == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // Assumes the layout's top element is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentSiteHistoryBinding((LinearLayout) rootView, rv, txtCreditDayLimit,
          txtCreditDayLimitExtra, txtDue, txtOverDue, txtSiteLimit, txtTempLimit, txtTotalAmount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
