/*
 * Binds one sr_route_site_item row, whose root is a LinearLayout holding a CardView, an ImageView,
 * an inner LinearLayout and seven TextViews. inflate creates the tree and passes it to bind. bind
 * walks the ten ids in a fixed order and builds the object only if all are found. Callers read the
 * public final fields directly. Nothing here writes to the views, so every displayed value is set
 * by the caller after binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class SrRouteSiteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final LinearLayout llbg;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtOwnerName;

  @NonNull
  public final TextView txtPaymentType;

  @NonNull
  public final TextView txtSL;

  @NonNull
  public final TextView txtSiteId;

  @NonNull
  public final TextView txtSiteName;

  @NonNull
  public final TextView txtStatus;

  private SrRouteSiteItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivMark, @NonNull LinearLayout llbg, @NonNull TextView txtAmount,
      @NonNull TextView txtOwnerName, @NonNull TextView txtPaymentType, @NonNull TextView txtSL,
      @NonNull TextView txtSiteId, @NonNull TextView txtSiteName, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivMark = ivMark;
    this.llbg = llbg;
    this.txtAmount = txtAmount;
    this.txtOwnerName = txtOwnerName;
    this.txtPaymentType = txtPaymentType;
    this.txtSL = txtSL;
    this.txtSiteId = txtSiteId;
    this.txtSiteName = txtSiteName;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrRouteSiteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached and without a parent for layout params, which suits callers that
    // add it to a container themselves later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrRouteSiteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here on purpose. Otherwise the inflater would return the parent
    // instead of the row and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.sr_route_site_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrRouteSiteItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ten lookups run in field order, and the first one that returns null ends the block. For
    // example, if txtAmount and txtStatus were both missing, only txtAmount's name would appear in
    // the exception.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivMark;
      // The lookup searches descendants of rootView only, so an id placed on the root itself would
      // not be found here.
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.llbg;
      LinearLayout llbg = ViewBindings.findChildViewById(rootView, id);
      if (llbg == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtOwnerName;
      TextView txtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (txtOwnerName == null) {
        break missingId;
      }

      id = R.id.txtPaymentType;
      TextView txtPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentType == null) {
        break missingId;
      }

      id = R.id.txtSL;
      TextView txtSL = ViewBindings.findChildViewById(rootView, id);
      if (txtSL == null) {
        break missingId;
      }

      id = R.id.txtSiteId;
      TextView txtSiteId = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteId == null) {
        break missingId;
      }

      id = R.id.txtSiteName;
      TextView txtSiteName = ViewBindings.findChildViewById(rootView, id);
      if (txtSiteName == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element changes type would fail
      // here with ClassCastException.
      return new SrRouteSiteItemBinding((LinearLayout) rootView, cardView, ivMark, llbg, txtAmount,
          txtOwnerName, txtPaymentType, txtSL, txtSiteId, txtSiteName, txtStatus);
    }
    // Reached only after a break, when id holds the one view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
