/*
 * Binds a ledger-row layout of five text fields (date, description, debit, credit, balance) under
 * a LinearLayout root. The inflate methods build the layout and pass it to bind, which finds each
 * field by id in order and throws at the first one that is missing.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

public final class LayoutPartyLedgerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceView;

  @NonNull
  public final TextView creditView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView debitView;

  @NonNull
  public final TextView descriptionView;

  /**
   * Only bind calls this constructor. All five views are TextViews, so putting the arguments in
   * the wrong order would compile but fill the wrong fields.
   */
  private LayoutPartyLedgerBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceView,
      @NonNull TextView creditView, @NonNull TextView dateView, @NonNull TextView debitView,
      @NonNull TextView descriptionView) {
    this.rootView = rootView;
    this.balanceView = balanceView;
    this.creditView = creditView;
    this.dateView = dateView;
    this.debitView = debitView;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPartyLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build the right layout params, but the view is attached
   * only through the explicit addView. That call throws if attachToParent is true while parent is
   * null.
   */
  @NonNull
  public static LayoutPartyLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_party_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field-name order. If balanceView and creditView exist but dateView does not,
   * the error names dateView.
   */
  @NonNull
  public static LayoutPartyLedgerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.balanceView;
      TextView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.creditView;
      TextView creditView = ViewBindings.findChildViewById(rootView, id);
      if (creditView == null) {
        break missingId;
      }

      id = R.id.dateView;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.debitView;
      TextView debitView = ViewBindings.findChildViewById(rootView, id);
      if (debitView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after every child has already been
      // found.
      return new LayoutPartyLedgerBinding((LinearLayout) rootView, balanceView, creditView,
          dateView, debitView, descriptionView);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
