/*
 * View binding for list_item_support_ticket.xml: typed references to the views the code uses.
 */
package com.example.support_ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.support_ticket.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds the ticket card of list_item_support_ticket with five required text views. The card is
 * exposed both as the private root and as the public parentCard.
 */
public final class ListItemSupportTicketBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * parentCard is not looked up by ID. bind passes the root view itself, so parentCard and
   * getRoot() are the same MaterialCardView.
   */
  @NonNull
  public final MaterialCardView parentCard;

  @NonNull
  public final TextView ticketStatus;

  @NonNull
  public final TextView ticketType;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  private ListItemSupportTicketBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView parentCard, @NonNull TextView ticketStatus, @NonNull TextView ticketType, @NonNull TextView tvId, @NonNull TextView tvStatus, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.parentCard = parentCard;
    this.ticketStatus = ticketStatus;
    this.ticketType = ticketType;
    this.tvId = tvId;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSupportTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSupportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the layout's own card comes back. The parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.list_item_support_ticket, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSupportTicketBinding bind(@NonNull View rootView) {
    // Before each lookup, id takes that view's ID, so the error after the block reports whichever
    // view was absent.
    int id;
    // The five lookups run in a fixed order and stop at the first null. For example, a layout
    // without tvId fails on tvId even if tvStatus and tvType are also absent.
    missingId: {
      id = R.id.ticketStatus;
      TextView ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      id = R.id.ticketType;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast twice, once as the root and once as parentCard, so the two fields hold
      // the same card. A root that is not a MaterialCardView throws ClassCastException.
      return new ListItemSupportTicketBinding((MaterialCardView) rootView, (MaterialCardView) rootView, ticketStatus, ticketType, tvId, tvStatus, tvType);
    }
    // getResourceName turns the failing ID into a readable "package:id/name" string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
