/*
 * Binds the views of the list_item_order_tele layout to typed, final fields so callers can reach
 * them without their own findViewById calls. A caller either inflates the layout through one of
 * the inflate overloads, which both end in bind, or passes an already inflated view straight to
 * bind. bind looks up every required id under the root, in the same order as the constructor's
 * parameters. It builds the object only once all of them are found, and otherwise throws, naming
 * the first id it could not find. Instances hold nothing but these view references, which never
 * change after construction.
 */
package com.velsator.tele_delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.tele_delivery.R;

/**
 * Every public field is final and non-null once bind returns, so code holding an instance can
 * write to its views without null checks.
 */
public final class ListItemOrderTeleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout holderOtherInfo;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as MaterialCardView, so the layout must hold a MaterialCardView or subclass under
   * parentCard, else the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView parentCard;

  /**
   * Each TextView field has the same rule: the view under its id must be a TextView or subclass
   * for bind to succeed.
   */
  @NonNull
  public final TextView tvBuyItemTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDealer;

  @NonNull
  public final TextView tvDealerTitle;

  @NonNull
  public final TextView tvFreeItemTitle;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvOferTitle;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvOwnerMobile;

  @NonNull
  public final TextView tvOwnerMobileTitle;

  @NonNull
  public final TextView tvSiteAddress;

  @NonNull
  public final TextView tvSiteAddressTitle;

  @NonNull
  public final TextView tvSiteInfo;

  @NonNull
  public final TextView tvSiteInfoTitle;

  @NonNull
  public final TextView tvSlgp;

  @NonNull
  public final TextView tvSlgpTitle;

  @NonNull
  public final TextView tvSrInfo;

  @NonNull
  public final TextView tvSrTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores the references.
   */
  private ListItemOrderTeleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout holderOtherInfo, @NonNull ImageView imageView,
      @NonNull MaterialCardView parentCard, @NonNull TextView tvBuyItemTitle,
      @NonNull TextView tvDate, @NonNull TextView tvDealer, @NonNull TextView tvDealerTitle,
      @NonNull TextView tvFreeItemTitle, @NonNull TextView tvItemCount,
      @NonNull TextView tvOferTitle, @NonNull TextView tvOrderNo, @NonNull TextView tvOtherInfo,
      @NonNull TextView tvOwnerMobile, @NonNull TextView tvOwnerMobileTitle,
      @NonNull TextView tvSiteAddress, @NonNull TextView tvSiteAddressTitle,
      @NonNull TextView tvSiteInfo, @NonNull TextView tvSiteInfoTitle, @NonNull TextView tvSlgp,
      @NonNull TextView tvSlgpTitle, @NonNull TextView tvSrInfo, @NonNull TextView tvSrTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.holderOtherInfo = holderOtherInfo;
    this.imageView = imageView;
    this.parentCard = parentCard;
    this.tvBuyItemTitle = tvBuyItemTitle;
    this.tvDate = tvDate;
    this.tvDealer = tvDealer;
    this.tvDealerTitle = tvDealerTitle;
    this.tvFreeItemTitle = tvFreeItemTitle;
    this.tvItemCount = tvItemCount;
    this.tvOferTitle = tvOferTitle;
    this.tvOrderNo = tvOrderNo;
    this.tvOtherInfo = tvOtherInfo;
    this.tvOwnerMobile = tvOwnerMobile;
    this.tvOwnerMobileTitle = tvOwnerMobileTitle;
    this.tvSiteAddress = tvSiteAddress;
    this.tvSiteAddressTitle = tvSiteAddressTitle;
    this.tvSiteInfo = tvSiteInfo;
    this.tvSiteInfoTitle = tvSiteInfoTitle;
    this.tvSlgp = tvSlgp;
    this.tvSlgpTitle = tvSlgpTitle;
    this.tvSrInfo = tvSrInfo;
    this.tvSrTitle = tvSrTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the outermost view of the row; every other field is a descendant of it.
    return rootView;
  }

  @NonNull
  public static ListItemOrderTeleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderTeleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even though the view is not attached yet, lets the inflater build
    // layout params that match parent's type.
    View root = inflater.inflate(R.layout.list_item_order_tele, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the view stays inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOrderTeleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, so a break leaves id naming the missing view;
    // reaching the end of the block returns the binding, and any break jumps to the throw below.
    // Lookups run in field order, so with both tvDate and tvValue absent the error names tvDate.
    missingId: {
      id = R.id.holderOtherInfo;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing has this id.
      LinearLayout holderOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (holderOtherInfo == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.parentCard;
      MaterialCardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.tvBuyItemTitle;
      TextView tvBuyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyItemTitle == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDealer;
      TextView tvDealer = ViewBindings.findChildViewById(rootView, id);
      if (tvDealer == null) {
        break missingId;
      }

      id = R.id.tvDealerTitle;
      TextView tvDealerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerTitle == null) {
        break missingId;
      }

      id = R.id.tvFreeItemTitle;
      TextView tvFreeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeItemTitle == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvOferTitle;
      TextView tvOferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOferTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOtherInfo;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tvOwnerMobile;
      TextView tvOwnerMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerMobile == null) {
        break missingId;
      }

      id = R.id.tvOwnerMobileTitle;
      TextView tvOwnerMobileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOwnerMobileTitle == null) {
        break missingId;
      }

      id = R.id.tvSiteAddress;
      TextView tvSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAddress == null) {
        break missingId;
      }

      id = R.id.tvSiteAddressTitle;
      TextView tvSiteAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvSiteInfo;
      TextView tvSiteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteInfo == null) {
        break missingId;
      }

      id = R.id.tvSiteInfoTitle;
      TextView tvSiteInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvSlgp;
      TextView tvSlgp = ViewBindings.findChildViewById(rootView, id);
      if (tvSlgp == null) {
        break missingId;
      }

      id = R.id.tvSlgpTitle;
      TextView tvSlgpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSlgpTitle == null) {
        break missingId;
      }

      id = R.id.tvSrInfo;
      TextView tvSrInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrInfo == null) {
        break missingId;
      }

      id = R.id.tvSrTitle;
      TextView tvSrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSrTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new ListItemOrderTeleBinding((FrameLayout) rootView, holderOtherInfo, imageView,
          parentCard, tvBuyItemTitle, tvDate, tvDealer, tvDealerTitle, tvFreeItemTitle, tvItemCount,
          tvOferTitle, tvOrderNo, tvOtherInfo, tvOwnerMobile, tvOwnerMobileTitle, tvSiteAddress,
          tvSiteAddressTitle, tvSiteInfo, tvSiteInfoTitle, tvSlgp, tvSlgpTitle, tvSrInfo, tvSrTitle,
          tvValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to catch a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
