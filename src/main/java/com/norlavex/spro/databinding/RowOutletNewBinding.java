/*
 * Holds typed references to every view in the row_outlet_new layout, so callers reach its buttons,
 * chips and text views without repeated lookups. Both inflate overloads build the view tree and
 * pass its root to bind, which finds each required child by ID before it calls the private
 * constructor. So every public field of a returned instance is non-null. A missing child stops
 * binding with an exception naming the first absent ID, and a root that is not a ConstraintLayout
 * fails at the cast. The instance keeps no state beyond these final references.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.norlavex.spro.R;

public final class RowOutletNewBinding implements ViewBinding {
  /**
   * Root of the inflated row, exposed only through getRoot; the cast in bind fixes its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionColumn;

  @NonNull
  public final MaterialButton ivCall;

  @NonNull
  public final Chip ivCoffee;

  @NonNull
  public final MaterialButton ivMap;

  /**
   * Typed as a plain View rather than an ImageView, so callers get only View methods from it.
   */
  @NonNull
  public final View ivStatus;

  @NonNull
  public final Chip ivVcCooler;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAssetName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final Chip tvDeliverySchedule;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvParty;

  /**
   * Private, so the only caller is bind, which passes a view for each parameter only after
   * checking it for null.
   */
  private RowOutletNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionColumn, @NonNull MaterialButton ivCall, @NonNull Chip ivCoffee,
      @NonNull MaterialButton ivMap, @NonNull View ivStatus, @NonNull Chip ivVcCooler,
      @NonNull TextView tvAddress, @NonNull TextView tvAssetName, @NonNull TextView tvCode,
      @NonNull Chip tvDeliverySchedule, @NonNull TextView tvDistance, @NonNull TextView tvName,
      @NonNull TextView tvOwner, @NonNull TextView tvParty) {
    this.rootView = rootView;
    this.actionColumn = actionColumn;
    this.ivCall = ivCall;
    this.ivCoffee = ivCoffee;
    this.ivMap = ivMap;
    this.ivStatus = ivStatus;
    this.ivVcCooler = ivVcCooler;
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
  public static RowOutletNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOutletNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while never attaching here lets the parent build the root's layout
    // parameters, and leaves adding the row to the step below.
    View root = inflater.inflate(R.layout.row_outlet_new, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOutletNewBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here before searching. On an early exit, id still holds the ID
    // that was not found: if the first eight views exist but tvCode does not, it holds
    // R.id.tvCode.
    int id;
    // Any break skips the constructor and falls through to the exception below. Views found before
    // the break are dropped, and the lookups run in a fixed order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.actionColumn;
      LinearLayout actionColumn = ViewBindings.findChildViewById(rootView, id);
      if (actionColumn == null) {
        break missingId;
      }

      id = R.id.ivCall;
      MaterialButton ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.ivCoffee;
      Chip ivCoffee = ViewBindings.findChildViewById(rootView, id);
      if (ivCoffee == null) {
        break missingId;
      }

      id = R.id.ivMap;
      MaterialButton ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      View ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivVcCooler;
      Chip ivVcCooler = ViewBindings.findChildViewById(rootView, id);
      if (ivVcCooler == null) {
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
      Chip tvDeliverySchedule = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all fourteen lookups succeed. The cast assumes the layout's root is a
      // ConstraintLayout; any other root throws ClassCastException here.
      return new RowOutletNewBinding((ConstraintLayout) rootView, actionColumn, ivCall, ivCoffee,
          ivMap, ivStatus, ivVcCooler, tvAddress, tvAssetName, tvCode, tvDeliverySchedule,
          tvDistance, tvName, tvOwner, tvParty);
    }
    // Turns the numeric ID into its resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
