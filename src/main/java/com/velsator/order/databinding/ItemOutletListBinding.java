/*
 * Binds the twenty-seven children of the item_outlet_list layout to final fields, so an outlet row
 * can be filled without searching its view tree each time. The layout is inflated detached from
 * any parent, optionally added to a parent by hand, and then passed to bind. bind resolves every
 * ID in a fixed order, and the first one it cannot find aborts construction with a
 * NullPointerException that carries the resource name. Every listed view, including the Guideline
 * and the plain separator, is mandatory, and the root has to be a MaterialCardView.
 */
package com.velsator.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.order.R;

/**
 * The private constructor means instances exist only after bind found every child, so none of the
 * public fields can be null.
 */
public final class ItemOutletListBinding implements ViewBinding {
  /**
   * Holds the card passed to bind, which getRoot returns unchanged.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView active;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView distance;

  /**
   * A Guideline positions sibling views inside a ConstraintLayout and draws nothing, yet it is
   * still a required lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout holderSalesRating;

  @NonNull
  public final ImageView info;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivCoffeeMachine;

  @NonNull
  public final ImageView ivFidege;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final TextView nationality;

  /**
   * Bound under the outler_holder ID; the field and ID spellings must stay matched to the layout
   * for the lookup to succeed.
   */
  @NonNull
  public final ConstraintLayout outlerHolder;

  @NonNull
  public final TextView outlet;

  @NonNull
  public final TextView outletCode;

  @NonNull
  public final ImageView outletCodeIcon;

  @NonNull
  public final TextView outletCodeTitle;

  @NonNull
  public final ImageView outletIcon;

  @NonNull
  public final TextView outletTitle;

  @NonNull
  public final TextView ownerCode;

  @NonNull
  public final ImageView ownerIcon;

  @NonNull
  public final TextView ownerTitle;

  @NonNull
  public final TextView salesRating;

  @NonNull
  public final ImageView salesRatingIcon;

  /**
   * Typed as plain View, so any widget class may sit behind the separator ID without breaking the
   * binding.
   */
  @NonNull
  public final View separator;

  /**
   * Twenty-eight parameters, many of them TextView or ImageView, must be passed by bind in exactly
   * this order. A swapped pair of same-typed arguments still compiles but silently attaches the
   * wrong view to a field, for instance outlet text landing in outletTitle.
   */
  private ItemOutletListBinding(@NonNull MaterialCardView rootView, @NonNull TextView active,
      @NonNull TextView address, @NonNull ImageView addressIcon, @NonNull TextView addressTitle,
      @NonNull TextView category, @NonNull TextView distance, @NonNull Guideline guideline2,
      @NonNull LinearLayout holderSalesRating, @NonNull ImageView info, @NonNull ImageView ivCall,
      @NonNull ImageView ivCoffeeMachine, @NonNull ImageView ivFidege, @NonNull ImageView ivMap,
      @NonNull TextView nationality, @NonNull ConstraintLayout outlerHolder,
      @NonNull TextView outlet, @NonNull TextView outletCode, @NonNull ImageView outletCodeIcon,
      @NonNull TextView outletCodeTitle, @NonNull ImageView outletIcon,
      @NonNull TextView outletTitle, @NonNull TextView ownerCode, @NonNull ImageView ownerIcon,
      @NonNull TextView ownerTitle, @NonNull TextView salesRating,
      @NonNull ImageView salesRatingIcon, @NonNull View separator) {
    this.rootView = rootView;
    this.active = active;
    this.address = address;
    this.addressIcon = addressIcon;
    this.addressTitle = addressTitle;
    this.category = category;
    this.distance = distance;
    this.guideline2 = guideline2;
    this.holderSalesRating = holderSalesRating;
    this.info = info;
    this.ivCall = ivCall;
    this.ivCoffeeMachine = ivCoffeeMachine;
    this.ivFidege = ivFidege;
    this.ivMap = ivMap;
    this.nationality = nationality;
    this.outlerHolder = outlerHolder;
    this.outlet = outlet;
    this.outletCode = outletCode;
    this.outletCodeIcon = outletCodeIcon;
    this.outletCodeTitle = outletCodeTitle;
    this.outletIcon = outletIcon;
    this.outletTitle = outletTitle;
    this.ownerCode = ownerCode;
    this.ownerIcon = ownerIcon;
    this.ownerTitle = ownerTitle;
    this.salesRating = salesRating;
    this.salesRatingIcon = salesRatingIcon;
    this.separator = separator;
  }

  /**
   * Returns the card under its MaterialCardView type, so callers avoid a cast when styling the
   * row.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment; without a parent the inflater creates no
   * LayoutParams for the root, so whoever adds the row later must provide them.
   */
  @NonNull
  public static ItemOutletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams from it even though the view is not
   * attached yet. Passing true for attachToParent with a null parent fails at parent.addView, so
   * the flag requires a parent.
   */
  @NonNull
  public static ItemOutletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the card itself; with true it would return
    // the parent and bind would search the wrong root.
    View root = inflater.inflate(R.layout.item_outlet_list, parent, false);
    if (attachToParent) {
      // Attaching after inflation and before bind means the row already sits in the parent if bind
      // later throws for a missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check order below fixes which name the exception carries: if address_icon and owner_title
   * are both missing, the message names address_icon, and later IDs are never checked.
   */
  @NonNull
  public static ItemOutletListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Only a break reaches the code after this block, because the path where every lookup succeeds
    // returns from inside it.
    missingId: {
      id = R.id.active;
      TextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_icon;
      ImageView addressIcon = ViewBindings.findChildViewById(rootView, id);
      if (addressIcon == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // findChildViewById returns the found view as the variable's declared type, so a Guideline
      // variable needs a Guideline in the layout; another widget class under this ID would fail
      // with a cast error rather than the missing-view message.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.holder_sales_rating;
      LinearLayout holderSalesRating = ViewBindings.findChildViewById(rootView, id);
      if (holderSalesRating == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_coffee_machine;
      ImageView ivCoffeeMachine = ViewBindings.findChildViewById(rootView, id);
      if (ivCoffeeMachine == null) {
        break missingId;
      }

      id = R.id.iv_fidege;
      ImageView ivFidege = ViewBindings.findChildViewById(rootView, id);
      if (ivFidege == null) {
        break missingId;
      }

      id = R.id.iv_map;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.nationality;
      TextView nationality = ViewBindings.findChildViewById(rootView, id);
      if (nationality == null) {
        break missingId;
      }

      id = R.id.outler_holder;
      ConstraintLayout outlerHolder = ViewBindings.findChildViewById(rootView, id);
      if (outlerHolder == null) {
        break missingId;
      }

      id = R.id.outlet;
      TextView outlet = ViewBindings.findChildViewById(rootView, id);
      if (outlet == null) {
        break missingId;
      }

      id = R.id.outlet_code;
      TextView outletCode = ViewBindings.findChildViewById(rootView, id);
      if (outletCode == null) {
        break missingId;
      }

      id = R.id.outlet_code_icon;
      ImageView outletCodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (outletCodeIcon == null) {
        break missingId;
      }

      id = R.id.outlet_code_title;
      TextView outletCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (outletCodeTitle == null) {
        break missingId;
      }

      id = R.id.outlet_icon;
      ImageView outletIcon = ViewBindings.findChildViewById(rootView, id);
      if (outletIcon == null) {
        break missingId;
      }

      id = R.id.outlet_title;
      TextView outletTitle = ViewBindings.findChildViewById(rootView, id);
      if (outletTitle == null) {
        break missingId;
      }

      id = R.id.owner_code;
      TextView ownerCode = ViewBindings.findChildViewById(rootView, id);
      if (ownerCode == null) {
        break missingId;
      }

      id = R.id.owner_icon;
      ImageView ownerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ownerIcon == null) {
        break missingId;
      }

      id = R.id.owner_title;
      TextView ownerTitle = ViewBindings.findChildViewById(rootView, id);
      if (ownerTitle == null) {
        break missingId;
      }

      id = R.id.sales_rating;
      TextView salesRating = ViewBindings.findChildViewById(rootView, id);
      if (salesRating == null) {
        break missingId;
      }

      id = R.id.sales_rating_icon;
      ImageView salesRatingIcon = ViewBindings.findChildViewById(rootView, id);
      if (salesRatingIcon == null) {
        break missingId;
      }

      // The widest type in this method, so the layout may use any view class for the separator
      // without a cast failure here.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a MaterialCardView, even after all
      // twenty-seven children were found.
      return new ItemOutletListBinding((MaterialCardView) rootView, active, address, addressIcon,
          addressTitle, category, distance, guideline2, holderSalesRating, info, ivCall,
          ivCoffeeMachine, ivFidege, ivMap, nationality, outlerHolder, outlet, outletCode,
          outletCodeIcon, outletCodeTitle, outletIcon, outletTitle, ownerCode, ownerIcon, ownerTitle,
          salesRating, salesRatingIcon, separator);
    }
    // getResourceName turns the leftover int in id into a package-qualified resource name, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
