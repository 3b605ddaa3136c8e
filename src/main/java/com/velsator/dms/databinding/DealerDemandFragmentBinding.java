/*
 * Gives typed, non-null references to the views of the dealer_demand_fragment layout, so the order
 * screen reads and updates widgets through fields instead of repeated ID lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind resolves all thirty-two required
 * children once and hands them to the private constructor. Because only bind can reach that
 * constructor, every instance holds a complete set of views for its whole life. If the layout
 * lacks any listed view, bind throws and no partial binding is produced.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Every field is final and assigned once in the constructor, so a binding always refers to the
 * same view objects it was built with.
 */
public final class DealerDemandFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is the single view a caller places into its
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout even though the name suggests a button, so any click behaviour has to be
   * set on this container by the caller.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final MaterialButton btnOrder;

  @NonNull
  public final MaterialCardView btnPerson;

  @NonNull
  public final LinearLayout cartHolder;

  /**
   * A Material text input, unlike search below, which is a plain EditText; both give their content
   * through getText().
   */
  @NonNull
  public final TextInputEditText editTextAmount;

  /**
   * grossAmnt and grossAmntTitle come from the underscore IDs gross_amnt and gross_amnt_title,
   * converted to camelCase field names.
   */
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
   * Only the RecyclerView itself is held here; the item views it displays are not part of this
   * binding and are reached through its adapter.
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
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvPayableAmountBeforeRound;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvSelectionCount;

  @NonNull
  public final TextView tvVat;

  private DealerDemandFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnHolder,
      @NonNull MaterialButton btnOrder, @NonNull MaterialCardView btnPerson,
      @NonNull LinearLayout cartHolder, @NonNull TextInputEditText editTextAmount,
      @NonNull TextView grossAmnt, @NonNull TextView grossAmntTitle,
      @NonNull ConstraintLayout holderDetails, @NonNull LinearLayout holderDiscountAmount,
      @NonNull LinearLayout holderExcise, @NonNull LinearLayout holderGST,
      @NonNull LinearLayout holderGrossAmount, @NonNull LinearLayout holderPayable,
      @NonNull LinearLayout holderPayableAmount, @NonNull LinearLayout holderRound,
      @NonNull ConstraintLayout holderSpecialDiscount, @NonNull ConstraintLayout holderTotal,
      @NonNull MaterialCardView itemHolder, @NonNull LinearLayout linearLayout,
      @NonNull TextView payableAmntTitle, @NonNull RecyclerView rvOrderProducts,
      @NonNull EditText search, @NonNull CardView searchCard, @NonNull LinearLayout topAppBar,
      @NonNull TextView tvCount, @NonNull TextView tvGrossAmount, @NonNull TextView tvPayableAmount,
      @NonNull TextView tvPayableAmountBeforeRound, @NonNull TextView tvRound,
      @NonNull TextView tvSelectionCount, @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHolder = btnHolder;
    this.btnOrder = btnOrder;
    this.btnPerson = btnPerson;
    this.cartHolder = cartHolder;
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
    this.tvGrossAmount = tvGrossAmount;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPayableAmountBeforeRound = tvPayableAmountBeforeRound;
    this.tvRound = tvRound;
    this.tvSelectionCount = tvSelectionCount;
    this.tvVat = tvVat;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, matching the cast
   * made in bind, so callers can use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot create layout params for the root, so the root's XML
   * width and height take effect only after some container adds it.
   */
  @NonNull
  public static DealerDemandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerDemandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching LayoutParams for the root.
    // The false flag stops it from attaching, and attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.dealer_demand_fragment, parent, false);
    // When attachToParent is true, parent has to be a real ViewGroup, since addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView in a fixed order and builds the binding only if every
   * lookup succeeds. It works on any view tree inflated from this layout, not only on trees made
   * by inflate, but rootView itself must be a ConstraintLayout.
   */
  @NonNull
  public static DealerDemandFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup jumps to the end of this labeled block and skips the return, so reaching
    // the code after the block always means some view was not found.
    missingId: {
      // id is overwritten before every lookup and left unchanged after a success, so after a break
      // it holds the ID that failed. For example, if btnBack and btnHolder are found but btnOrder
      // is not, id still equals R.id.btnOrder when the exception is built.
      id = R.id.btnBack;
      // findChildViewById searches the subtrees of rootView's children, not rootView itself. Its
      // generic result is cast on assignment, so a view of a different class under this ID throws
      // ClassCastException here.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnHolder;
      LinearLayout btnHolder = ViewBindings.findChildViewById(rootView, id);
      if (btnHolder == null) {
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

      // holderDetails, holderSpecialDiscount and holderTotal are expected as ConstraintLayout,
      // while the other holder views are LinearLayout. The class in the layout must match, or the
      // assignment throws.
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

      // The lookup order only decides which ID is reported when several are absent: the first one
      // in this sequence is the one named.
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

      // The arguments are positional and many share a type, so their order must match the
      // constructor's parameter list exactly. Swapping two TextViews such as tvRound and tvVat
      // would compile and quietly bind the wrong views. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DealerDemandFragmentBinding((ConstraintLayout) rootView, btnBack, btnHolder,
          btnOrder, btnPerson, cartHolder, editTextAmount, grossAmnt, grossAmntTitle, holderDetails,
          holderDiscountAmount, holderExcise, holderGST, holderGrossAmount, holderPayable,
          holderPayableAmount, holderRound, holderSpecialDiscount, holderTotal, itemHolder,
          linearLayout, payableAmntTitle, rvOrderProducts, search, searchCard, topAppBar, tvCount,
          tvGrossAmount, tvPayableAmount, tvPayableAmountBeforeRound, tvRound, tvSelectionCount,
          tvVat);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry name so the
    // message says which view is absent. For an ID the resources do not know, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException even though nothing was dereferenced, so
    // callers that want to detect an incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
