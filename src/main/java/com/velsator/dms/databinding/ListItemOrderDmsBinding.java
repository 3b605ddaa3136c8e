/*
 * Wraps the list_item_order_dms layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * resolves every required child by ID and passes them all to the private constructor, and a caller
 * with an already inflated row can call bind directly. The resulting object holds only final
 * references to views that were all found. If the layout lacks any listed ID, no object is created
 * and a NullPointerException names the first missing view.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

/**
 * Every view field is final and non-null because bind builds an instance only after each lookup
 * has succeeded.
 */
public final class ListItemOrderDmsBinding implements ViewBinding {
  /**
   * Root of the inflated row; kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout holderCheckbox;

  @NonNull
  public final LinearLayout holderOtherInfo;

  @NonNull
  public final ImageView ivCheckBox;

  /**
   * Typed as CardView, so if the view with this ID in the layout is of another class, the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CardView parentCard;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final LinearLayout tvDateTitleLayout;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryDateTitle;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemCountTitle;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoTitle;

  @NonNull
  public final LinearLayout tvOrderNoTitleLayout;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvSiteAddress;

  @NonNull
  public final LinearLayout tvSiteAddressLayout;

  @NonNull
  public final TextView tvSiteInfo;

  @NonNull
  public final TextView tvSiteInfoTitle;

  @NonNull
  public final LinearLayout tvSiteInfoTitleLayout;

  @NonNull
  public final TextView tvSrInfo;

  @NonNull
  public final TextView tvSrTitle;

  @NonNull
  public final LinearLayout tvSrTitleLayout;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueTitle;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null; since most parameters are TextView or LinearLayout, a swapped pair in the call at the
   * end of bind would still compile.
   */
  private ListItemOrderDmsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout holderCheckbox, @NonNull LinearLayout holderOtherInfo,
      @NonNull ImageView ivCheckBox, @NonNull CardView parentCard, @NonNull TextView tvDate,
      @NonNull TextView tvDateTitle, @NonNull LinearLayout tvDateTitleLayout,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvDeliveryDateTitle,
      @NonNull TextView tvItemCount, @NonNull TextView tvItemCountTitle,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoTitle,
      @NonNull LinearLayout tvOrderNoTitleLayout, @NonNull TextView tvOtherInfo,
      @NonNull TextView tvSiteAddress, @NonNull LinearLayout tvSiteAddressLayout,
      @NonNull TextView tvSiteInfo, @NonNull TextView tvSiteInfoTitle,
      @NonNull LinearLayout tvSiteInfoTitleLayout, @NonNull TextView tvSrInfo,
      @NonNull TextView tvSrTitle, @NonNull LinearLayout tvSrTitleLayout,
      @NonNull TextView tvValue, @NonNull TextView tvValueTitle) {
    this.rootView = rootView;
    this.holderCheckbox = holderCheckbox;
    this.holderOtherInfo = holderOtherInfo;
    this.ivCheckBox = ivCheckBox;
    this.parentCard = parentCard;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvDateTitleLayout = tvDateTitleLayout;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryDateTitle = tvDeliveryDateTitle;
    this.tvItemCount = tvItemCount;
    this.tvItemCountTitle = tvItemCountTitle;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoTitle = tvOrderNoTitle;
    this.tvOrderNoTitleLayout = tvOrderNoTitleLayout;
    this.tvOtherInfo = tvOtherInfo;
    this.tvSiteAddress = tvSiteAddress;
    this.tvSiteAddressLayout = tvSiteAddressLayout;
    this.tvSiteInfo = tvSiteInfo;
    this.tvSiteInfoTitle = tvSiteInfoTitle;
    this.tvSiteInfoTitleLayout = tvSiteInfoTitleLayout;
    this.tvSrInfo = tvSrInfo;
    this.tvSrTitle = tvSrTitle;
    this.tvSrTitleLayout = tvSrTitleLayout;
    this.tvValue = tvValue;
    this.tvValueTitle = tvValueTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind cast and stored, which is the view produced by
    // inflate or passed to bind.
    return rootView;
  }

  @NonNull
  public static ListItemOrderDmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container; the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOrderDmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for the
    // parent's type but return the row's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.list_item_order_dms, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException before
      // any binding is done.
      parent.addView(root);
    }
    // Binding happens after the optional attach, so a missing ID throws while the row is already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemOrderDmsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error path
    // below; id always holds the ID of the lookup that was just tried.
    missingId: {
      // Lookups run in this fixed order, so when several IDs are absent, only the first of them is
      // reported.
      id = R.id.holderCheckbox;
      LinearLayout holderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (holderCheckbox == null) {
        break missingId;
      }

      id = R.id.holderOtherInfo;
      LinearLayout holderOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (holderOtherInfo == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.parentCard;
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDateTitleLayout;
      LinearLayout tvDateTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitleLayout == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDateTitle;
      TextView tvDeliveryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDateTitle == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvItemCountTitle;
      TextView tvItemCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderNoTitle;
      TextView tvOrderNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderNoTitleLayout;
      LinearLayout tvOrderNoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoTitleLayout == null) {
        break missingId;
      }

      id = R.id.tvOtherInfo;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tvSiteAddress;
      TextView tvSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAddress == null) {
        break missingId;
      }

      id = R.id.tvSiteAddressLayout;
      LinearLayout tvSiteAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAddressLayout == null) {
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

      id = R.id.tvSiteInfoTitleLayout;
      LinearLayout tvSiteInfoTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteInfoTitleLayout == null) {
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

      id = R.id.tvSrTitleLayout;
      LinearLayout tvSrTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSrTitleLayout == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValueTitle;
      TextView tvValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTitle == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast requires the layout root to be a
      // FrameLayout, and any other root type throws a ClassCastException here.
      return new ListItemOrderDmsBinding((FrameLayout) rootView, holderCheckbox, holderOtherInfo,
          ivCheckBox, parentCard, tvDate, tvDateTitle, tvDateTitleLayout, tvDeliveryDate,
          tvDeliveryDateTitle, tvItemCount, tvItemCountTitle, tvOrderNo, tvOrderNoTitle,
          tvOrderNoTitleLayout, tvOtherInfo, tvSiteAddress, tvSiteAddressLayout, tvSiteInfo,
          tvSiteInfoTitle, tvSiteInfoTitleLayout, tvSrInfo, tvSrTitle, tvSrTitleLayout, tvValue,
          tvValueTitle);
    }
    // Turns the numeric ID into its resource name for the message; for example, if tvDate is the
    // first absent view, id equals R.id.tvDate and the name has the package:id/tvDate form.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor inflate declares it, and a layout mismatch
    // surfaces at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
