/*
 * Binds the views of the fragment_dealer_demand_order_list layout to typed, final fields so
 * fragment code can reach them without repeated id lookups. Control runs from either inflate
 * overload into bind. inflate builds the view tree and attaches it to a parent only if asked. bind
 * then looks up every required child by id and stops at the first one that is absent. On success,
 * one private constructor call stores the root and all children. After that the binding never
 * changes.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.velsator.dms.R;

/**
 * Each instance is tied to exactly one inflated tree, since every field is final and set once. A
 * new tree needs a new call to bind or inflate.
 */
public final class FragmentDealerDemandOrderListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. It holds
   * the same object as the public clContent field.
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
  public final MaterialCardView btnPerson;

  @NonNull
  public final LinearLayout cartHolder;

  /**
   * Not looked up by id: bind assigns the cast root view here. clContent and rootView are
   * therefore always the same ConstraintLayout instance.
   */
  @NonNull
  public final ConstraintLayout clContent;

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

  /**
   * Private, so instances come only from bind, which guarantees every argument was found and is
   * non-null.
   */
  private FragmentDealerDemandOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnHolder, @NonNull ImageButton btnMenu,
      @NonNull MaterialCardView btnPerson, @NonNull LinearLayout cartHolder,
      @NonNull ConstraintLayout clContent, @NonNull TextInputEditText editTextAmount,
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
    // Bind passes its arguments positionally in this same order. Swapping two same-typed
    // parameters, such as two TextViews, would still compile but would wire the wrong views.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHolder = btnHolder;
    this.btnMenu = btnMenu;
    this.btnPerson = btnPerson;
    this.cartHolder = cartHolder;
    this.clContent = clContent;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the top of the inflated tree, which is what a fragment returns from its
    // view-creation callback.
    return rootView;
  }

  @NonNull
  public static FragmentDealerDemandOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere. Layout params
    // from a container are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealerDemandOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search the wrong tree. Attaching is done by
    // hand below instead.
    View root = inflater.inflate(R.layout.fragment_dealer_demand_order_list, parent, false);
    // When attachToParent is true, parent must be non-null. The root is added with addView after
    // inflation, so it joins the parent exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookups happen whether or not the root was attached, so a missing view fails here
    // just as it would in a direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentDealerDemandOrderListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Any break out of this labelled block skips the constructor call and lands at the error code
    // after the block. At that point id still holds the resource id of the view that was not
    // found.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches only the descendants of rootView, walking its direct children
      // in order. If two descendants share an id, the one under the earliest child wins. If
      // rootView is not a ViewGroup, every lookup returns null, so the first id here is reported
      // missing.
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

      // The root itself cannot be found by findChildViewById, which skips rootView, so it is cast
      // directly. id is not updated here. If the root is not a ConstraintLayout, a
      // ClassCastException is thrown rather than the missing-view error.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.editTextAmount;
      // The generic result is cast to the declared type when assigned. A view that exists under
      // this id but has a different class throws ClassCastException here, not the missing-view
      // error.
      TextInputEditText editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      // Snake-case ids such as gross_amnt map to camel-case fields such as grossAmnt. Renaming the
      // id in the layout changes which R constant must be used here.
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
      // Declared as a plain EditText, so a TextInputEditText or any other EditText subclass under
      // this id also passes the cast.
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
      // This is the last check. Reaching the constructor means all thirty-three looked-up views
      // exist. Only the first missing one is ever reported, because each failure breaks out
      // immediately.
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      // The same cast as for clContent. It cannot fail here, because that earlier cast would
      // already have thrown.
      return new FragmentDealerDemandOrderListBinding((ConstraintLayout) rootView, btnBack,
          btnHolder, btnMenu, btnPerson, cartHolder, clContent, editTextAmount, grossAmnt,
          grossAmntTitle, holderDetails, holderDiscountAmount, holderExcise, holderGST,
          holderGrossAmount, holderPayable, holderPayableAmount, holderRound,
          holderSpecialDiscount, holderTotal, itemHolder, linearLayout, payableAmntTitle,
          rvOrderProducts, search, searchCard, topAppBar, tvCount, tvGrossAmount, tvPayableAmount,
          tvPayableAmountBeforeRound, tvRound, tvSelectionCount, tvVat);
    }
    // getResourceName gives the full package:type/entry form. For example, a missing tvVat is
    // reported as a name ending in id/tvVat, which points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown deliberately so a mismatch between the layout and this class shows up at bind time,
    // not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
