/*
 * Holds typed references to the fourteen child views of the row_outlet layout, whose root is a
 * ConstraintLayout. inflate builds the layout, attaches it only on request, and hands the root to
 * bind. bind can also be called directly on a row view that already exists. It resolves each view
 * once and either returns a complete binding or throws naming the first absent id, so every public
 * field is non-null for the binding's lifetime.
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

import com.norlavex.spro.R;

public final class RowOutletBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the incoming view to ConstraintLayout, so
   * the layout's outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCoffee;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivVcCooler;

  /**
   * Bound by its id linearLayout20. It is the only container among the fields, the rest being
   * images and text.
   */
  @NonNull
  public final LinearLayout linearLayout20;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDeliverySchedule;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvParty;

  /**
   * Private, so the only way to get an instance is through bind, which supplies views already
   * checked to be non-null.
   */
  private RowOutletBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCall,
      @NonNull ImageView ivCoffee, @NonNull ImageView ivMap, @NonNull ImageView ivStatus,
      @NonNull ImageView ivVcCooler, @NonNull LinearLayout linearLayout20,
      @NonNull TextView tvAddress, @NonNull TextView tvAssetName, @NonNull TextView tvCode,
      @NonNull TextView tvDeliverySchedule, @NonNull TextView tvDistance, @NonNull TextView tvName,
      @NonNull TextView tvOwner, @NonNull TextView tvParty) {
    this.rootView = rootView;
    this.ivCall = ivCall;
    this.ivCoffee = ivCoffee;
    this.ivMap = ivMap;
    this.ivStatus = ivStatus;
    this.ivVcCooler = ivVcCooler;
    this.linearLayout20 = linearLayout20;
    this.tvAddress = tvAddress;
    this.tvAssetName = tvAssetName;
    this.tvCode = tvCode;
    this.tvDeliverySchedule = tvDeliverySchedule;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvOwner = tvOwner;
    this.tvParty = tvParty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOutletBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, leaving the caller to decide later
    // where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the row's root, which is what bind
    // expects. parent, when given, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.row_outlet, parent, false);
    // A non-null parent is needed when this is true. The row is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOutletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivCall;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivCoffee;
      ImageView ivCoffee = ViewBindings.findChildViewById(rootView, id);
      if (ivCoffee == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivVcCooler;
      ImageView ivVcCooler = ViewBindings.findChildViewById(rootView, id);
      if (ivVcCooler == null) {
        break missingId;
      }

      id = R.id.linearLayout20;
      LinearLayout linearLayout20 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout20 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAssetName;
      TextView tvAssetName = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDeliverySchedule;
      TextView tvDeliverySchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverySchedule == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvParty;
      TextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The ConstraintLayout cast on the root is
      // checked last.
      return new RowOutletBinding((ConstraintLayout) rootView, ivCall, ivCoffee, ivMap, ivStatus,
          ivVcCooler, linearLayout20, tvAddress, tvAssetName, tvCode, tvDeliverySchedule,
          tvDistance, tvName, tvOwner, tvParty);
    }
    // Example: a root with ivCall through linearLayout20 present but no tvAddress leaves id as
    // R.id.tvAddress, and the message ends in id/tvAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
