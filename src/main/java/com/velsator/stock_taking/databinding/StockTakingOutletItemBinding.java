/*
 * Holds direct references to the views of one outlet list item, so callers read them as fields
 * instead of repeating id lookups. Both inflate overloads build the view tree from the layout
 * resource and pass its root to bind. bind resolves each required child in a fixed order, then
 * either builds the holder or throws naming the first id it could not find. getRoot returns the
 * same card that bind was given, so the root and every child field always come from one inflated
 * tree.
 */
package com.velsator.stock_taking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.stock_taking.R;

public final class StockTakingOutletItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardCall;

  @NonNull
  public final MaterialCardView cardMap;

  @NonNull
  public final TextView tvDist;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSiteAddress;

  @NonNull
  public final TextView tvSiteCode;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSiteStatus;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which passes this constructor nothing until every
   * lookup has succeeded; every field is therefore non-null for the holder's whole life.
   */
  private StockTakingOutletItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardCall, @NonNull MaterialCardView cardMap,
      @NonNull TextView tvDist, @NonNull TextView tvDistance, @NonNull TextView tvSiteAddress,
      @NonNull TextView tvSiteCode, @NonNull TextView tvSiteName, @NonNull TextView tvSiteStatus,
      @NonNull View view) {
    this.rootView = rootView;
    this.cardCall = cardCall;
    this.cardMap = cardMap;
    this.tvDist = tvDist;
    this.tvDistance = tvDistance;
    this.tvSiteAddress = tvSiteAddress;
    this.tvSiteCode = tvSiteCode;
    this.tvSiteName = tvSiteName;
    this.tvSiteStatus = tvSiteStatus;
    this.view = view;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StockTakingOutletItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to resolve the root's layout parameters against,
    // so the root's layout attributes from the XML are not applied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTakingOutletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that inflate returns the item's own root rather than
    // the parent; attaching is done separately below, and bind therefore always receives the card
    // itself.
    View root = inflater.inflate(R.layout.stock_taking_outlet_item, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTakingOutletItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id being
    // searched, so the message after the block names exactly that view; for example, if cardMap is
    // absent, id equals R.id.cardMap and the later lookups never run.
    missingId: {
      id = R.id.cardCall;
      MaterialCardView cardCall = ViewBindings.findChildViewById(rootView, id);
      if (cardCall == null) {
        break missingId;
      }

      id = R.id.cardMap;
      MaterialCardView cardMap = ViewBindings.findChildViewById(rootView, id);
      if (cardMap == null) {
        break missingId;
      }

      id = R.id.tvDist;
      TextView tvDist = ViewBindings.findChildViewById(rootView, id);
      if (tvDist == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvSiteAddress;
      TextView tvSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAddress == null) {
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

      id = R.id.tvSiteStatus;
      TextView tvSiteStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteStatus == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a MaterialCardView; any other root type
      // makes bind throw ClassCastException.
      return new StockTakingOutletItemBinding((MaterialCardView) rootView, cardCall, cardMap,
          tvDist, tvDistance, tvSiteAddress, tvSiteCode, tvSiteName, tvSiteStatus, view);
    }
    // Reached only through a break; getResourceName turns the integer id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
