/*
 * Binds the views of the counter-sale-order layout to typed fields, so callers can reach each
 * widget without repeated lookups. Callers get an instance from inflate, which inflates
 * R.layout.fragment_counter_sale_order and passes the root to bind, or they call bind directly on
 * a view already inflated from that layout. bind resolves every required child by id in a fixed
 * order and stops at the first one that is absent. A binding is therefore only ever constructed
 * with all of its views present. The binding keeps no state beyond these final view references,
 * which are set once in the private constructor.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.velsator.dms.R;

/**
 * Instances come only from bind, since the constructor is private. Each public field refers to a
 * view somewhere inside the root's hierarchy, not necessarily a direct child of it.
 */
public final class FragmentCounterSaleOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final MaterialButton btnOrder;

  @NonNull
  public final MaterialCardView btnPerson;

  @NonNull
  public final LinearLayout cartHolder;

  @NonNull
  public final TextView discountAmntTitle;

  /**
   * Typed TextInputEditText, unlike search below, which is a plain EditText. Code that reads the
   * two fields sees different static types.
   */
  @NonNull
  public final TextInputEditText editTextAmount;

  @NonNull
  public final TextView grossAmnt;

  @NonNull
  public final TextView grossAmntTitle;

  @NonNull
  public final ConstraintLayout holderDetails;

  @NonNull
  public final LinearLayout holderDiscountAmount;

  @NonNull
  public final LinearLayout holderExcise;

  @NonNull
  public final LinearLayout holderGST;

  @NonNull
  public final LinearLayout holderGrossAmount;

  @NonNull
  public final LinearLayout holderPayable;

  @NonNull
  public final LinearLayout holderPayableAmount;

  @NonNull
  public final LinearLayout holderRound;

  @NonNull
  public final ConstraintLayout holderSpecialDiscount;

  @NonNull
  public final ConstraintLayout holderTotal;

  @NonNull
  public final MaterialCardView itemHolder;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView payableAmntTitle;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView. The caller has to attach
   * both before any rows appear.
   */
  @NonNull
  public final RecyclerView rvOrderProducts;

  @NonNull
  public final EditText search;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final LinearLayout topAppBar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvPayableAmountBeforeRound;

  @NonNull
  public final TextView tvProfitAmount;

  @NonNull
  public final TextView tvProfitAmountTitle;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvSelectionCount;

  @NonNull
  public final TextView tvVat;

  /**
   * Performs no null checks of its own and relies on bind having already checked every view. Many
   * parameters share a type (LinearLayout, TextView), so swapping two of them in bind's call would
   * still compile but would bind the wrong widget to a field. The parameter order and the call in
   * bind must be kept in step.
   */
  private FragmentCounterSaleOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnHolder, @NonNull ImageButton btnMenu,
      @NonNull MaterialButton btnOrder, @NonNull MaterialCardView btnPerson,
      @NonNull LinearLayout cartHolder, @NonNull TextView discountAmntTitle,
      @NonNull TextInputEditText editTextAmount, @NonNull TextView grossAmnt,
      @NonNull TextView grossAmntTitle, @NonNull ConstraintLayout holderDetails,
      @NonNull LinearLayout holderDiscountAmount, @NonNull LinearLayout holderExcise,
      @NonNull LinearLayout holderGST, @NonNull LinearLayout holderGrossAmount,
      @NonNull LinearLayout holderPayable, @NonNull LinearLayout holderPayableAmount,
      @NonNull LinearLayout holderRound, @NonNull ConstraintLayout holderSpecialDiscount,
      @NonNull ConstraintLayout holderTotal, @NonNull MaterialCardView itemHolder,
      @NonNull LinearLayout linearLayout, @NonNull TextView payableAmntTitle,
      @NonNull RecyclerView rvOrderProducts, @NonNull EditText search,
      @NonNull CardView searchCard, @NonNull LinearLayout topAppBar, @NonNull TextView tvCount,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvGrossAmount,
      @NonNull TextView tvPayableAmount, @NonNull TextView tvPayableAmountBeforeRound,
      @NonNull TextView tvProfitAmount, @NonNull TextView tvProfitAmountTitle,
      @NonNull TextView tvRound, @NonNull TextView tvSelectionCount, @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHolder = btnHolder;
    this.btnMenu = btnMenu;
    this.btnOrder = btnOrder;
    this.btnPerson = btnPerson;
    this.cartHolder = cartHolder;
    this.discountAmntTitle = discountAmntTitle;
    this.editTextAmount = editTextAmount;
    this.grossAmnt = grossAmnt;
    this.grossAmntTitle = grossAmntTitle;
    this.holderDetails = holderDetails;
    this.holderDiscountAmount = holderDiscountAmount;
    this.holderExcise = holderExcise;
    this.holderGST = holderGST;
    this.holderGrossAmount = holderGrossAmount;
    this.holderPayable = holderPayable;
    this.holderPayableAmount = holderPayableAmount;
    this.holderRound = holderRound;
    this.holderSpecialDiscount = holderSpecialDiscount;
    this.holderTotal = holderTotal;
    this.itemHolder = itemHolder;
    this.linearLayout = linearLayout;
    this.payableAmntTitle = payableAmntTitle;
    this.rvOrderProducts = rvOrderProducts;
    this.search = search;
    this.searchCard = searchCard;
    this.topAppBar = topAppBar;
    this.tvCount = tvCount;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPayableAmountBeforeRound = tvPayableAmountBeforeRound;
    this.tvProfitAmount = tvProfitAmount;
    this.tvProfitAmountTitle = tvProfitAmountTitle;
    this.tvRound = tvRound;
    this.tvSelectionCount = tvSelectionCount;
    this.tvVat = tvVat;
  }

  /**
   * Returns the same root view that bind received, cast to ConstraintLayout, on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterSaleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The root gets no layout params from a parent and is not
    // attached anywhere; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterSaleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. A non-null
    // parent still lets LayoutInflater build layout params suited to that parent. The call then
    // returns the layout's own root, not the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_counter_sale_order, parent, false);
    // Passing attachToParent true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach. The lookups then search the inflated root's own subtree,
    // whether or not it is attached.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only ones that inflate produced. Each lookup
   * searches the descendants of rootView. A view whose id is present but whose class differs from
   * the field type fails with ClassCastException at the assignment rather than being reported as
   * missing.
   */
  @NonNull
  public static FragmentCounterSaleOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // The labelled block gives a single exit for failure. A break jumps past the constructor call
    // to the error code after the block, so execution only reaches the return when every lookup
    // has succeeded.
    missingId: {
      // The id is assigned before each lookup so that it always holds the id last tried. For
      // example, if btnBack is found but btnHolder is not, id equals R.id.btnHolder when the break
      // runs. The message then names btnHolder, and none of the later lookups happen.
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHolder;
      LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnHolder == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      MaterialButton btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnPerson;
      MaterialCardView btnPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnPerson == null) {
        break missingId;
      }

      id = R.id.cartHolder;
      LinearLayout cartHolder = ViewBindings.findChildViewById(rootView, id);
      if (cartHolder == null) {
        break missingId;
      }

      // Layout ids here use underscores while the fields are camelCase, for example
      // discount_amnt_title maps to discountAmntTitle. To find the view in the layout, search for
      // the id name rather than the field name.
      id = R.id.discount_amnt_title;
      TextView discountAmntTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountAmntTitle == null) {
        break missingId;
      }

      id = R.id.editTextAmount;
      TextInputEditText editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.gross_amnt;
      TextView grossAmnt = ViewBindings.findChildViewById(rootView, id);
      if (grossAmnt == null) {
        break missingId;
      }

      id = R.id.gross_amnt_title;
      TextView grossAmntTitle = ViewBindings.findChildViewById(rootView, id);
      if (grossAmntTitle == null) {
        break missingId;
      }

      id = R.id.holderDetails;
      ConstraintLayout holderDetails = ViewBindings.findChildViewById(rootView, id);
      if (holderDetails == null) {
        break missingId;
      }

      id = R.id.holderDiscountAmount;
      LinearLayout holderDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (holderDiscountAmount == null) {
        break missingId;
      }

      id = R.id.holderExcise;
      LinearLayout holderExcise = ViewBindings.findChildViewById(rootView, id);
      if (holderExcise == null) {
        break missingId;
      }

      id = R.id.holderGST;
      LinearLayout holderGST = ViewBindings.findChildViewById(rootView, id);
      if (holderGST == null) {
        break missingId;
      }

      id = R.id.holderGrossAmount;
      LinearLayout holderGrossAmount = ViewBindings.findChildViewById(rootView, id);
      if (holderGrossAmount == null) {
        break missingId;
      }

      id = R.id.holderPayable;
      LinearLayout holderPayable = ViewBindings.findChildViewById(rootView, id);
      if (holderPayable == null) {
        break missingId;
      }

      id = R.id.holderPayableAmount;
      LinearLayout holderPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (holderPayableAmount == null) {
        break missingId;
      }

      id = R.id.holderRound;
      LinearLayout holderRound = ViewBindings.findChildViewById(rootView, id);
      if (holderRound == null) {
        break missingId;
      }

      id = R.id.holderSpecialDiscount;
      ConstraintLayout holderSpecialDiscount = ViewBindings.findChildViewById(rootView, id);
      if (holderSpecialDiscount == null) {
        break missingId;
      }

      id = R.id.holderTotal;
      ConstraintLayout holderTotal = ViewBindings.findChildViewById(rootView, id);
      if (holderTotal == null) {
        break missingId;
      }

      id = R.id.itemHolder;
      MaterialCardView itemHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemHolder == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.payable_amnt_title;
      TextView payableAmntTitle = ViewBindings.findChildViewById(rootView, id);
      if (payableAmntTitle == null) {
        break missingId;
      }

      id = R.id.rvOrderProducts;
      RecyclerView rvOrderProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderProducts == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchCard;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      LinearLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvGrossAmount;
      TextView tvGrossAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossAmount == null) {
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

      id = R.id.tvProfitAmount;
      TextView tvProfitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitAmount == null) {
        break missingId;
      }

      // The id mixes the two styles: tvProfitAmount_title maps to the field tvProfitAmountTitle.
      id = R.id.tvProfitAmount_title;
      TextView tvProfitAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitAmountTitle == null) {
        break missingId;
      }

      id = R.id.tvRound;
      TextView tvRound = ViewBindings.findChildViewById(rootView, id);
      if (tvRound == null) {
        break missingId;
      }

      id = R.id.tvSelectionCount;
      TextView tvSelectionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectionCount == null) {
        break missingId;
      }

      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      // Reached only when all lookups have found their views. The cast requires the layout's root
      // element to be a ConstraintLayout; any other root type throws ClassCastException here. The
      // arguments must follow the constructor's parameter order exactly.
      return new FragmentCounterSaleOrderBinding((ConstraintLayout) rootView, btnBack, btnHolder,
          btnMenu, btnOrder, btnPerson, cartHolder, discountAmntTitle, editTextAmount, grossAmnt,
          grossAmntTitle, holderDetails, holderDiscountAmount, holderExcise, holderGST,
          holderGrossAmount, holderPayable, holderPayableAmount, holderRound, holderSpecialDiscount,
          holderTotal, itemHolder, linearLayout, payableAmntTitle, rvOrderProducts, search,
          searchCard, topAppBar, tvCount, tvDiscountAmount, tvGrossAmount, tvPayableAmount,
          tvPayableAmountBeforeRound, tvProfitAmount, tvProfitAmountTitle, tvRound,
          tvSelectionCount, tvVat);
    }
    // Turns the numeric id of the view that failed into its full resource name, so the message
    // points to a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with some fields unset. Any change to
    // the layout that removes or renames one of these ids surfaces on the first bind, not later
    // when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
