/*
 * Gives typed, non-null access to the views of the fragment_on_transit_order_details layout: a
 * card, two containers, a recycler inside a holder and thirteen text views under a
 * ConstraintLayout root. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up all eighteen children by id and calls the private constructor only when every one
 * was found, so a binding either holds all of them or is never created. Nothing is cached between
 * calls; each call returns a fresh binding over the tree it was given, and callers read the public
 * final fields directly.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentOnTransitOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); typed as ConstraintLayout because bind casts
   * the root view to that class before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout recyclerHolder;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textViewOutMob;

  @NonNull
  public final TextView textViewOutName;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvExciseAmount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvOutletMob;

  @NonNull
  public final TextView tvOutletName;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvPayableAmountBeforeRound;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvVat;

  private FragmentOnTransitOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardTop, @NonNull ConstraintLayout lay1,
      @NonNull LinearLayout linearLayout9, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout recyclerHolder, @NonNull TextView textView4,
      @NonNull TextView textViewOutMob, @NonNull TextView textViewOutName,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvExciseAmount,
      @NonNull TextView tvGrossAmount, @NonNull TextView tvOutletMob, @NonNull TextView tvOutletName,
      @NonNull TextView tvOwner, @NonNull TextView tvPayableAmount,
      @NonNull TextView tvPayableAmountBeforeRound, @NonNull TextView tvRound,
      @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.lay1 = lay1;
    this.linearLayout9 = linearLayout9;
    this.recycler = recycler;
    this.recyclerHolder = recyclerHolder;
    this.textView4 = textView4;
    this.textViewOutMob = textViewOutMob;
    this.textViewOutName = textViewOutName;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvExciseAmount = tvExciseAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvOutletMob = tvOutletMob;
    this.tvOutletName = tvOutletName;
    this.tvOwner = tvOwner;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPayableAmountBeforeRound = tvPayableAmountBeforeRound;
    this.tvRound = tvRound;
    this.tvVat = tvVat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received, so adding it to a hierarchy moves the bound
    // tree itself.
    return rootView;
  }

  @NonNull
  public static FragmentOnTransitOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnTransitOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: passing parent still lets the inflater derive layout params
    // for the root, and attaching is done by hand below so that root is the layout's own view
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_on_transit_order_details, parent, false);
    // When attachToParent is true, parent must not be null; a null parent makes this addView call
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnTransitOrderDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup, so after a break it
    // still holds the id of the view that was not found.
    int id;
    // Lookups run in a fixed order and the first null one breaks out, so only the first missing
    // view is reported: if tvRound and tvVat were both absent, the message would name tvRound.
    missingId: {
      id = R.id.cardTop;
      // findChildViewById returns null when no view below rootView has the id; the result is cast
      // to the declared type on assignment, so a view of another class under this id fails with
      // ClassCastException instead.
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.lay1;
      ConstraintLayout lay1 = ViewBindings.findChildViewById(rootView, id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerHolder;
      RelativeLayout recyclerHolder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHolder == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView_out_mob;
      TextView textViewOutMob = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutMob == null) {
        break missingId;
      }

      id = R.id.textView_out_name;
      TextView textViewOutName = ViewBindings.findChildViewById(rootView, id);
      if (textViewOutName == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvExciseAmount;
      TextView tvExciseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvExciseAmount == null) {
        break missingId;
      }

      id = R.id.tvGrossAmount;
      TextView tvGrossAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossAmount == null) {
        break missingId;
      }

      id = R.id.tvOutletMob;
      TextView tvOutletMob = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletMob == null) {
        break missingId;
      }

      id = R.id.tvOutletName;
      TextView tvOutletName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletName == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      TextView tvOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tvPayableAmount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      id = R.id.tvPayableAmountBeforeRound;
      TextView tvPayableAmountBeforeRound = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmountBeforeRound == null) {
        break missingId;
      }

      id = R.id.tvRound;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout, even though every child was found.
      return new FragmentOnTransitOrderDetailsBinding((ConstraintLayout) rootView, cardTop, lay1,
          linearLayout9, recycler, recyclerHolder, textView4, textViewOutMob, textViewOutName,
          tvDiscountAmount, tvExciseAmount, tvGrossAmount, tvOutletMob, tvOutletName, tvOwner,
          tvPayableAmount, tvPayableAmountBeforeRound, tvRound, tvVat);
    }
    // Reached only through a break: converts the numeric id into its resource name so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning means inflate and bind never hand back a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
