/*
 * Binds list_item_dues_report, a FrameLayout root with thirteen named children, to typed fields.
 * The inflate methods inflate the layout and delegate to bind. bind resolves each child in
 * declaration order, throws naming the first id it cannot find, and otherwise passes all views to
 * the private constructor. Instances hold only these references.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.dms.R;

/**
 * Final with a private constructor, so bind is the only source of instances and each field is set
 * exactly once.
 */
public final class ListItemDuesReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView parentCard;

  @NonNull
  public final TextView tvCollectionAmount;

  @NonNull
  public final TextView tvDeliveryAmount;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDues;

  @NonNull
  public final TextView tvEmployeeName;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvSiteAddress;

  /**
   * Typed as MaterialCardView, not TextView, despite its prefix, so code that treats it as a
   * TextView will not compile.
   */
  @NonNull
  public final MaterialCardView tvSiteMobile;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvTotalItem;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Stores the arguments as given, with no checks, because bind has already rejected nulls.
   */
  private ListItemDuesReportBinding(@NonNull FrameLayout rootView, @NonNull CardView parentCard,
      @NonNull TextView tvCollectionAmount, @NonNull TextView tvDeliveryAmount,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvDues, @NonNull TextView tvEmployeeName,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvSiteAddress, @NonNull MaterialCardView tvSiteMobile,
      @NonNull TextView tvSiteName, @NonNull TextView tvTotalItem,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.parentCard = parentCard;
    this.tvCollectionAmount = tvCollectionAmount;
    this.tvDeliveryAmount = tvDeliveryAmount;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDues = tvDues;
    this.tvEmployeeName = tvEmployeeName;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvSiteAddress = tvSiteAddress;
    this.tvSiteMobile = tvSiteMobile;
    this.tvSiteName = tvSiteName;
    this.tvTotalItem = tvTotalItem;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDuesReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the root no parent, so its layout width and height attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDuesReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, when requested, happens on the next lines so
    // that the return value stays the item root.
    View root = inflater.inflate(R.layout.list_item_dues_report, parent, false);
    // Requires a non-null parent, since a null parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts to FrameLayout only after all thirteen lookups succeed, so a root of another type fails
   * with ClassCastException rather than with the missing-id message.
   */
  @NonNull
  public static ListItemDuesReportBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by name.
    int id;
    // Breaking out leaves id at the failed lookup; for example, a layout lacking tvDues but
    // holding the four earlier views ends with id equal to R.id.tvDues.
    missingId: {
      id = R.id.parentCard;
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.tvCollectionAmount;
      TextView tvCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionAmount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAmount;
      TextView tvDeliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDues;
      TextView tvDues = ViewBindings.findChildViewById(rootView, id);
      if (tvDues == null) {
        break missingId;
      }

      id = R.id.tvEmployeeName;
      TextView tvEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmployeeName == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvSiteAddress;
      TextView tvSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAddress == null) {
        break missingId;
      }

      id = R.id.tvSiteMobile;
      MaterialCardView tvSiteMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteMobile == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tvTotalItem;
      TextView tvTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItem == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new ListItemDuesReportBinding((FrameLayout) rootView, parentCard, tvCollectionAmount,
          tvDeliveryAmount, tvDeliveryDate, tvDues, tvEmployeeName, tvOrderDate, tvOrderNumber,
          tvSiteAddress, tvSiteMobile, tvSiteName, tvTotalItem, tvTotalPrice);
    }
    // Converts the numeric id into its full resource name for the message; the
    // NullPointerException is thrown instead of returning a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
