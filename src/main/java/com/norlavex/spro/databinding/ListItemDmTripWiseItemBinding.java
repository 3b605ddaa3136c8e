/*
 * Holds typed references to the twelve child views of the list_item_dm_trip_wise_item layout and
 * to its ConstraintLayout root, so callers can read and change them without repeating id lookups.
 * Both inflate overloads create the view tree and pass its root to bind. bind finds every child by
 * id, then either builds an instance through the private constructor or throws, naming the first
 * id it could not find. Because bind is the only path to the constructor, every field of a
 * returned instance refers to a view that was really present.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * All fields are final and set once, so a binding always points at the same views; their content
 * changes only through calls made on those views.
 */
public final class ListItemDmTripWiseItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised name is the same as the id R.id.ItemIcon that bind looks up.
   */
  @NonNull
  public final ImageView ItemIcon;

  @NonNull
  public final TextView categoryName;

  /**
   * The lookup result is cast to RelativeLayout when bind assigns it, so a view of another class
   * under this id makes bind throw ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final RelativeLayout holderQty;

  /**
   * imgAdd and imgMinus are typed AppCompatImageView, unlike the plain ImageView fields, so the
   * layout must supply that class or a subclass for these two ids.
   */
  @NonNull
  public final AppCompatImageView imgAdd;

  @NonNull
  public final AppCompatImageView imgMinus;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView stockQuantity;

  @NonNull
  public final TextView stockSelectedQuantity;

  @NonNull
  public final TextView tvQuantity;

  /**
   * Declared only as View, so any widget carrying this id satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so an instance can be obtained only through bind, directly or by way of inflate; it
   * stores what bind has already checked for null.
   */
  private ListItemDmTripWiseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ItemIcon, @NonNull TextView categoryName,
      @NonNull RelativeLayout holderQty, @NonNull AppCompatImageView imgAdd,
      @NonNull AppCompatImageView imgMinus, @NonNull TextView itemName, @NonNull ImageView ivCheck,
      @NonNull ImageView ivStatus, @NonNull TextView stockQuantity,
      @NonNull TextView stockSelectedQuantity, @NonNull TextView tvQuantity,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ItemIcon = ItemIcon;
    this.categoryName = categoryName;
    this.holderQty = holderQty;
    this.imgAdd = imgAdd;
    this.imgMinus = imgMinus;
    this.itemName = itemName;
    this.ivCheck = ivCheck;
    this.ivStatus = ivStatus;
    this.stockQuantity = stockQuantity;
    this.stockSelectedQuantity = stockSelectedQuantity;
    this.tvQuantity = tvQuantity;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call; this is the view a caller adds to a
    // container or shows.
    return rootView;
  }

  @NonNull
  public static ListItemDmTripWiseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout parameters, so the
    // root's own layout width and height attributes do not take effect until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDmTripWiseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. With true the inflater would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.list_item_dm_trip_wise_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDmTripWiseItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Every lookup assigns id before it searches, so breaking out of this block leaves id naming
    // the view that failed; views are checked in the listed order, and the first missing one ends
    // the search.
    missingId: {
      id = R.id.ItemIcon;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null if rootView is not a ViewGroup or no match exists.
      ImageView ItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ItemIcon == null) {
        break missingId;
      }

      id = R.id.categoryName;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.holderQty;
      RelativeLayout holderQty = ViewBindings.findChildViewById(rootView, id);
      if (holderQty == null) {
        break missingId;
      }

      id = R.id.imgAdd;
      AppCompatImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.imgMinus;
      AppCompatImageView imgMinus = ViewBindings.findChildViewById(rootView, id);
      if (imgMinus == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.stockQuantity;
      TextView stockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (stockQuantity == null) {
        break missingId;
      }

      id = R.id.stockSelectedQuantity;
      TextView stockSelectedQuantity = ViewBindings.findChildViewById(rootView, id);
      if (stockSelectedQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ListItemDmTripWiseItemBinding((ConstraintLayout) rootView, ItemIcon, categoryName,
          holderQty, imgAdd, imgMinus, itemName, ivCheck, ivStatus, stockQuantity,
          stockSelectedQuantity, tvQuantity, viewDivider);
    }
    // getResourceName gives the id in package:type/entry form, so a missing itemName produces a
    // message ending in id/itemName.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a partly filled binding, which keeps every
    // @NonNull field truthful.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
