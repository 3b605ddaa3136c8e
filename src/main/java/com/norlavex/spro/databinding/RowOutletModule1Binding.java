/*
 * Holds typed references to the eighteen child views of the row_outlet_module1 layout, including
 * two MaterialCardView containers from the Material Components library. inflate creates the
 * layout, optionally adds it to a parent, and passes the root to bind, which also works on its own
 * for a view already built. bind resolves every view once, in field order, and returns a binding
 * only when all are present. Otherwise it throws with the name of the first absent id. The fields
 * are final and set only in the private constructor, so each binding refers to one row's views for
 * its whole life.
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

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class RowOutletModule1Binding implements ViewBinding {
  /**
   * The outermost view. Its type is fixed to ConstraintLayout by the cast in bind, so the layout's
   * root element must match.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * holderOutletCategory and holderOutletType must be MaterialCardView instances in the layout,
   * since the lookup results are assigned to that type.
   */
  @NonNull
  public final MaterialCardView holderOutletCategory;

  @NonNull
  public final MaterialCardView holderOutletType;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCoffee;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivOutletTypeBadge;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivVcCooler;

  @NonNull
  public final LinearLayout linearLayout19;

  /**
   * nearDistance and tvDistance are separate views, and both must exist for bind to succeed.
   */
  @NonNull
  public final TextView nearDistance;

  /**
   * Bound from the id text_outlet_type, whose name differs from the field. Changing the id in the
   * layout means changing bind too.
   */
  @NonNull
  public final TextView textOutletType;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOutletCategory;

  @NonNull
  public final TextView tvOwner;

  /**
   * Reached only from bind, once all eighteen views have been found, so no argument is ever null.
   */
  private RowOutletModule1Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView holderOutletCategory, @NonNull MaterialCardView holderOutletType,
      @NonNull ImageView ivCall, @NonNull ImageView ivCoffee, @NonNull ImageView ivInfo,
      @NonNull ImageView ivMap, @NonNull ImageView ivOutletTypeBadge, @NonNull ImageView ivStatus,
      @NonNull ImageView ivVcCooler, @NonNull LinearLayout linearLayout19,
      @NonNull TextView nearDistance, @NonNull TextView textOutletType,
      @NonNull TextView tvAddress, @NonNull TextView tvCode, @NonNull TextView tvDistance,
      @NonNull TextView tvName, @NonNull TextView tvOutletCategory, @NonNull TextView tvOwner) {
    this.rootView = rootView;
    this.holderOutletCategory = holderOutletCategory;
    this.holderOutletType = holderOutletType;
    this.ivCall = ivCall;
    this.ivCoffee = ivCoffee;
    this.ivInfo = ivInfo;
    this.ivMap = ivMap;
    this.ivOutletTypeBadge = ivOutletTypeBadge;
    this.ivStatus = ivStatus;
    this.ivVcCooler = ivVcCooler;
    this.linearLayout19 = linearLayout19;
    this.nearDistance = nearDistance;
    this.textOutletType = textOutletType;
    this.tvAddress = tvAddress;
    this.tvCode = tvCode;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvOutletCategory = tvOutletCategory;
    this.tvOwner = tvOwner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOutletModule1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOutletModule1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the row's own root for bind. A given parent only
    // shapes the layout parameters.
    View root = inflater.inflate(R.layout.row_outlet_module1, parent, false);
    // A non-null parent is needed when this is true. The row is then appended as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOutletModule1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cards are checked first, so a layout missing both holderOutletCategory and ivCall
      // reports only holderOutletCategory.
      id = R.id.holderOutletCategory;
      MaterialCardView holderOutletCategory = ViewBindings.findChildViewById(rootView, id);
      if (holderOutletCategory == null) {
        break missingId;
      }

      id = R.id.holderOutletType;
      MaterialCardView holderOutletType = ViewBindings.findChildViewById(rootView, id);
      if (holderOutletType == null) {
        break missingId;
      }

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

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivOutletTypeBadge;
      ImageView ivOutletTypeBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivOutletTypeBadge == null) {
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

      id = R.id.linearLayout19;
      LinearLayout linearLayout19 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout19 == null) {
        break missingId;
      }

      id = R.id.nearDistance;
      TextView nearDistance = ViewBindings.findChildViewById(rootView, id);
      if (nearDistance == null) {
        break missingId;
      }

      id = R.id.text_outlet_type;
      TextView textOutletType = ViewBindings.findChildViewById(rootView, id);
      if (textOutletType == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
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

      id = R.id.tvOutletCategory;
      TextView tvOutletCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletCategory == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The ConstraintLayout cast on the root is the
      // final check.
      return new RowOutletModule1Binding((ConstraintLayout) rootView, holderOutletCategory,
          holderOutletType, ivCall, ivCoffee, ivInfo, ivMap, ivOutletTypeBadge, ivStatus, ivVcCooler,
          linearLayout19, nearDistance, textOutletType, tvAddress, tvCode, tvDistance, tvName,
          tvOutletCategory, tvOwner);
    }
    // Example: with every view up to tvName present but tvOutletCategory absent, id is
    // R.id.tvOutletCategory and the message ends in id/tvOutletCategory. tvOwner is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
