/*
 * Binds the list_item_dms_sr_order layout: its ConstraintLayout root and eight children, which are
 * a CardView, two ImageViews and five TextViews, each held as a typed final field. inflate creates
 * the view tree and hands the root to bind. bind finds each child by id in a fixed order, then
 * either calls the private constructor with all of them or throws, naming the first one absent. An
 * instance therefore exists only when every field is a real view.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ListItemDmsSrOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * ivDeliveryStatus and ivStatus are separate views looked up under different ids, although both
   * are typed ImageView.
   */
  @NonNull
  public final ImageView ivDeliveryStatus;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvSiteAddress;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvTotalInvoiceAmount;

  @NonNull
  public final TextView tvTotalItem;

  /**
   * Does no checks of its own; bind has already rejected every null before calling it.
   */
  private ListItemDmsSrOrderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivDeliveryStatus, @NonNull ImageView ivStatus, @NonNull TextView tvInvoice,
      @NonNull TextView tvSiteAddress, @NonNull TextView tvSiteName,
      @NonNull TextView tvTotalInvoiceAmount, @NonNull TextView tvTotalItem) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivDeliveryStatus = ivDeliveryStatus;
    this.ivStatus = ivStatus;
    this.tvInvoice = tvInvoice;
    this.tvSiteAddress = tvSiteAddress;
    this.tvSiteName = tvSiteName;
    this.tvTotalInvoiceAmount = tvTotalInvoiceAmount;
    this.tvTotalItem = tvTotalItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is the same object that bind received, cast once to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ListItemDmsSrOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller must add getRoot() to a container itself; nothing here attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDmsSrOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the new root itself; the parent, if any, only supplies matching
    // layout parameters.
    View root = inflater.inflate(R.layout.list_item_dms_sr_order, parent, false);
    // Throws NullPointerException when attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDmsSrOrderBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // A labelled block serves as the jump target: any failed lookup breaks to the code after it
    // with id still set to the failing resource.
    missingId: {
      id = R.id.cardView;
      // A view of the wrong class under this id makes the cast to CardView throw
      // ClassCastException instead of taking the missing-view path.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ivDeliveryStatus;
      ImageView ivDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeliveryStatus == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tvSiteAddress;
      TextView tvSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAddress == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tvTotalInvoiceAmount;
      TextView tvTotalInvoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalItem;
      TextView tvTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItem == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast requires the layout's root
      // to be a ConstraintLayout.
      return new ListItemDmsSrOrderBinding((ConstraintLayout) rootView, cardView, ivDeliveryStatus,
          ivStatus, tvInvoice, tvSiteAddress, tvSiteName, tvTotalInvoiceAmount, tvTotalItem);
    }
    // For example, if tvTotalItem is absent but all earlier views are found, id equals
    // R.id.tvTotalItem and the message ends with its package:id/tvTotalItem name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
