/*
 * Binds the views of the fragment_dealer_order_selected_item layout to typed fields, so callers
 * reach each child view without doing their own lookups. Callers get an instance in one of two
 * ways: from inflate, which inflates the layout and hands the new tree to bind, or straight from
 * bind when the tree already exists. bind fetches every required child by id and calls the private
 * constructor only when all of them are found, so every public field of a built binding is
 * non-null. The root must be a ConstraintLayout, and that same root object is exposed both through
 * getRoot and as clContent.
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
import com.velsator.dms.R;

/**
 * Holds references only and never looks anything up again after construction, so the fields
 * reflect the view tree as it stood when bind ran.
 */
public final class FragmentDealerOrderSelectedItemBinding implements ViewBinding {
  /**
   * The top view that bind received; it is private, so getRoot is the way to reach it.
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

  /**
   * Not a child lookup: bind assigns the root view itself here, so clContent and getRoot return
   * the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout clContent;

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
  public final TextView tvRound;

  @NonNull
  public final TextView tvSelectionCount;

  @NonNull
  public final TextView tvVat;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Many parameters share a type (LinearLayout, TextView, ConstraintLayout), so a swapped
   * argument still compiles but binds the wrong view; the order here must match the call in bind
   * exactly.
   */
  private FragmentDealerOrderSelectedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnHolder, @NonNull ImageButton btnMenu,
      @NonNull MaterialButton btnOrder, @NonNull MaterialCardView btnPerson,
      @NonNull LinearLayout cartHolder, @NonNull ConstraintLayout clContent,
      @NonNull TextView grossAmnt, @NonNull TextView grossAmntTitle,
      @NonNull ConstraintLayout holderDetails, @NonNull LinearLayout holderDiscountAmount,
      @NonNull LinearLayout holderExcise, @NonNull LinearLayout holderGST,
      @NonNull LinearLayout holderGrossAmount, @NonNull LinearLayout holderPayable,
      @NonNull LinearLayout holderPayableAmount, @NonNull LinearLayout holderRound,
      @NonNull ConstraintLayout holderSpecialDiscount, @NonNull ConstraintLayout holderTotal,
      @NonNull MaterialCardView itemHolder, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView rvOrderProducts, @NonNull EditText search,
      @NonNull CardView searchCard, @NonNull LinearLayout topAppBar, @NonNull TextView tvCount,
      @NonNull TextView tvGrossAmount, @NonNull TextView tvPayableAmount, @NonNull TextView tvRound,
      @NonNull TextView tvSelectionCount, @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHolder = btnHolder;
    this.btnMenu = btnMenu;
    this.btnOrder = btnOrder;
    this.btnPerson = btnPerson;
    this.cartHolder = cartHolder;
    this.clContent = clContent;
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
    this.rvOrderProducts = rvOrderProducts;
    this.search = search;
    this.searchCard = searchCard;
    this.topAppBar = topAppBar;
    this.tvCount = tvCount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvPayableAmount = tvPayableAmount;
    this.tvRound = tvRound;
    this.tvSelectionCount = tvSelectionCount;
    this.tvVat = tvVat;
  }

  /**
   * Returns the same view bind was given, typed as ConstraintLayout because bind cast it before
   * constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentDealerOrderSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealerOrderSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params for it;
    // attachToRoot is always false here, and attaching, if requested, is done separately by
    // addView below.
    View root = inflater.inflate(R.layout.fragment_dealer_order_selected_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required view is missing the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDealerOrderSelectedItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block gives one exit: any break skips the constructor call and falls through to
    // the throw, and id still holds the id that failed. For example, if btnBack and btnHolder are
    // found but btnMenu is not, id equals R.id.btnMenu when control reaches the throw, and no
    // later lookups run.
    missingId: {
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

      // The root is reused as clContent rather than searched for among its children. This cast
      // throws ClassCastException if the root is not a ConstraintLayout, before any of the later
      // lookups run.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // The resource id uses the underscore name gross_amnt while the field is grossAmnt; both
      // refer to the same view.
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

      // findChildViewById takes its return type from the variable, so if the view with this id
      // exists but is not a ConstraintLayout, the failure is a ClassCastException at this
      // assignment, not a null.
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

      // Reached only when every lookup above returned non-null. The root is cast again for the
      // rootView parameter, so the first argument and clContent are the same object.
      return new FragmentDealerOrderSelectedItemBinding((ConstraintLayout) rootView, btnBack,
          btnHolder, btnMenu, btnOrder, btnPerson, cartHolder, clContent, grossAmnt, grossAmntTitle,
          holderDetails, holderDiscountAmount, holderExcise, holderGST, holderGrossAmount,
          holderPayable, holderPayableAmount, holderRound, holderSpecialDiscount, holderTotal,
          itemHolder, linearLayout, rvOrderProducts, search, searchCard, topAppBar, tvCount,
          tvGrossAmount, tvPayableAmount, tvRound, tvSelectionCount, tvVat);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // its own exception if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with any field
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
