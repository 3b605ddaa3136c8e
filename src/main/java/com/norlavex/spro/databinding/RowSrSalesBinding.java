/*
 * Holds typed references to the views of one row_sr_sales row: a MaterialCardView, a status
 * ImageView, a header LinearLayout and six TextViews, all under a ConstraintLayout root. Callers
 * get an instance from inflate, which builds the layout and forwards it to bind, or from bind on
 * an existing view. bind resolves each child by ID in the same order as the fields and either
 * returns a fully populated binding or throws naming the first absent ID. getRoot exposes the root
 * so the row can be placed in a parent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class RowSrSalesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the ID card_view, not cardView, so a change to that layout ID must be matched
   * in bind.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  /**
   * The name is kept as spelled; it must match the layout ID txtIVistetOutlet used in bind.
   */
  @NonNull
  public final TextView txtIVistetOutlet;

  @NonNull
  public final TextView txtLPC;

  @NonNull
  public final TextView txtManagerMemo;

  @NonNull
  public final TextView txtSrMemo;

  private RowSrSalesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layHeader, @NonNull TextView txtAmount, @NonNull TextView txtDate,
      @NonNull TextView txtIVistetOutlet, @NonNull TextView txtLPC, @NonNull TextView txtManagerMemo,
      @NonNull TextView txtSrMemo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivStatus = ivStatus;
    this.layHeader = layHeader;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtIVistetOutlet = txtIVistetOutlet;
    this.txtLPC = txtLPC;
    this.txtManagerMemo = txtManagerMemo;
    this.txtSrMemo = txtSrMemo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSrSalesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSrSalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row itself, which bind needs; parent, when
    // given, still supplies the row's layout params.
    View root = inflater.inflate(R.layout.row_sr_sales, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSrSalesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break here skips the return and lands on the error path with id holding the ID whose
    // lookup returned null.
    missingId: {
      id = R.id.card_view;
      // findChildViewById searches only the views below rootView; a view found under this ID that
      // is not a MaterialCardView fails with ClassCastException on this assignment rather than
      // with the missing-ID error.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtIVistetOutlet;
      TextView txtIVistetOutlet = ViewBindings.findChildViewById(rootView, id);
      if (txtIVistetOutlet == null) {
        break missingId;
      }

      id = R.id.txtLPC;
      TextView txtLPC = ViewBindings.findChildViewById(rootView, id);
      if (txtLPC == null) {
        break missingId;
      }

      id = R.id.txtManagerMemo;
      TextView txtManagerMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtManagerMemo == null) {
        break missingId;
      }

      id = R.id.txtSrMemo;
      TextView txtSrMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtSrMemo == null) {
        break missingId;
      }

      return new RowSrSalesBinding((ConstraintLayout) rootView, cardView, ivStatus, layHeader,
          txtAmount, txtDate, txtIVistetOutlet, txtLPC, txtManagerMemo, txtSrMemo);
    }
    // getResourceName yields a package:type/entry string, so a missing txtDate gives a message
    // ending in id/txtDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
