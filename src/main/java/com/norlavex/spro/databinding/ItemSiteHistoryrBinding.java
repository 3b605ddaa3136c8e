/*
 * Binds the item_site_historyr layout, a ConstraintLayout holding one status ImageView and eleven
 * TextViews, to a holder with one public final field per child. inflate creates the view tree and
 * delegates to bind. bind checks every child in a fixed order before calling the private
 * constructor, so a holder is never built with a missing view. The holder only exposes the views;
 * it never reads or writes their contents.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Fields are assigned once in the constructor and never reassigned, so one holder always refers to
 * the same view instances for its whole life.
 */
public final class ItemSiteHistoryrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelveryTitle;

  @NonNull
  public final TextView tvDue;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOutletInfo;

  @NonNull
  public final TextView tvSrInfo;

  @NonNull
  public final TextView txtCollectionAmount;

  @NonNull
  public final TextView txtDeliveryAmount;

  @NonNull
  public final TextView txtDueAmount;

  /**
   * Arguments follow the same order as the lookups in bind, and each is stored unchanged in the
   * field of the same name.
   */
  private ItemSiteHistoryrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvCollection, @NonNull TextView tvDate, @NonNull TextView tvDelveryTitle,
      @NonNull TextView tvDue, @NonNull TextView tvOrderAmount, @NonNull TextView tvOrderId,
      @NonNull TextView tvOutletInfo, @NonNull TextView tvSrInfo,
      @NonNull TextView txtCollectionAmount, @NonNull TextView txtDeliveryAmount,
      @NonNull TextView txtDueAmount) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvCollection = tvCollection;
    this.tvDate = tvDate;
    this.tvDelveryTitle = tvDelveryTitle;
    this.tvDue = tvDue;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderId = tvOrderId;
    this.tvOutletInfo = tvOutletInfo;
    this.tvSrInfo = tvSrInfo;
    this.txtCollectionAmount = txtCollectionAmount;
    this.txtDeliveryAmount = txtDeliveryAmount;
    this.txtDueAmount = txtDueAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSiteHistoryrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSiteHistoryrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so that attaching, when requested, is done by
    // exactly one addView call below. With the one-argument inflate, the parent is null and the
    // root stays detached.
    View root = inflater.inflate(R.layout.item_site_historyr, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true, otherwise addView is called
      // on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSiteHistoryrBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The lookup order defines which id gets reported. If both tvDate and txtDueAmount were
      // absent, the message would name tvDate, because its check comes first and breaks out before
      // txtDueAmount is tried.
      id = R.id.ivStatus;
      // The generic return type is inferred from the variable, so a view with this id that is not
      // an ImageView fails at this assignment instead of returning null.
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvCollection;
      TextView tvCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvCollection == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDelveryTitle;
      TextView tvDelveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDelveryTitle == null) {
        break missingId;
      }

      id = R.id.tvDue;
      TextView tvDue = ViewBindings.findChildViewById(rootView, id);
      if (tvDue == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOutletInfo;
      TextView tvOutletInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletInfo == null) {
        break missingId;
      }

      id = R.id.tvSrInfo;
      TextView tvSrInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrInfo == null) {
        break missingId;
      }

      id = R.id.txtCollectionAmount;
      TextView txtCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtCollectionAmount == null) {
        break missingId;
      }

      id = R.id.txtDeliveryAmount;
      TextView txtDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.txtDueAmount;
      TextView txtDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtDueAmount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new ItemSiteHistoryrBinding((ConstraintLayout) rootView, ivStatus, tvCollection,
          tvDate, tvDelveryTitle, tvDue, tvOrderAmount, tvOrderId, tvOutletInfo, tvSrInfo,
          txtCollectionAmount, txtDeliveryAmount, txtDueAmount);
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into
    // its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
