/*
 * Wraps the views of the dealer order screen, inflated from the create_dealer_order_fragment
 * layout, so callers can use typed fields instead of looking views up by ID. Callers either
 * inflate the layout through one of the inflate overloads or pass an already inflated tree to
 * bind. Both paths end in bind, which resolves every required view before building the object.
 * Once an instance exists, every public field refers to a view inside the tree returned by
 * getRoot. If any view is missing, construction fails rather than producing a partly filled
 * object.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.core.ui.spinner.SearchableSpinner;
import com.velsator.dms.R;

/**
 * Immutable holder: all fields are final and set once by the private constructor, so the views it
 * exposes never change for the life of the instance.
 */
public final class CreateDealerOrderFragmentBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is kept private and exposed only through getRoot, typed as the
   * ConstraintLayout that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final MaterialButton btnOrder;

  @NonNull
  public final TextView dealerBalance;

  @NonNull
  public final TextView dealerNameCode;

  @NonNull
  public final TextInputLayout etNote;

  @NonNull
  public final TextInputEditText etReply;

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
  public final LinearLayout holderSearch;

  @NonNull
  public final ConstraintLayout holderSpecialDiscount;

  @NonNull
  public final ConstraintLayout holderTotal;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MaterialCardView parentCard;

  @NonNull
  public final RecyclerView rvDoProduct;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText search;

  @NonNull
  public final CheckBox selectSdCheckbox;

  @NonNull
  public final SearchableSpinner spinnerDistributorId;

  @NonNull
  public final SearchableSpinner spinnerDoType;

  @NonNull
  public final SearchableSpinner spinnerNoteType;

  @NonNull
  public final LinearLayout topAppBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvVat;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees every
   * argument is a non-null view found under rootView.
   */
  private CreateDealerOrderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull LinearLayout btnHolder,
      @NonNull MaterialButton btnOrder, @NonNull TextView dealerBalance,
      @NonNull TextView dealerNameCode, @NonNull TextInputLayout etNote,
      @NonNull TextInputEditText etReply, @NonNull TextView grossAmnt,
      @NonNull TextView grossAmntTitle, @NonNull ConstraintLayout holderDetails,
      @NonNull LinearLayout holderDiscountAmount, @NonNull LinearLayout holderExcise,
      @NonNull LinearLayout holderGST, @NonNull LinearLayout holderGrossAmount,
      @NonNull LinearLayout holderPayable, @NonNull LinearLayout holderPayableAmount,
      @NonNull LinearLayout holderRound, @NonNull LinearLayout holderSearch,
      @NonNull ConstraintLayout holderSpecialDiscount, @NonNull ConstraintLayout holderTotal,
      @NonNull LinearLayout layoutFilter, @NonNull LinearLayout linearLayout,
      @NonNull MaterialCardView parentCard, @NonNull RecyclerView rvDoProduct,
      @NonNull NestedScrollView scrollView, @NonNull EditText search,
      @NonNull CheckBox selectSdCheckbox, @NonNull SearchableSpinner spinnerDistributorId,
      @NonNull SearchableSpinner spinnerDoType, @NonNull SearchableSpinner spinnerNoteType,
      @NonNull LinearLayout topAppBar, @NonNull TextView tvDate, @NonNull TextView tvGrossAmount,
      @NonNull TextView tvPayableAmount, @NonNull TextView tvRound, @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnHolder = btnHolder;
    this.btnOrder = btnOrder;
    this.dealerBalance = dealerBalance;
    this.dealerNameCode = dealerNameCode;
    this.etNote = etNote;
    this.etReply = etReply;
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
    this.holderSearch = holderSearch;
    this.holderSpecialDiscount = holderSpecialDiscount;
    this.holderTotal = holderTotal;
    this.layoutFilter = layoutFilter;
    this.linearLayout = linearLayout;
    this.parentCard = parentCard;
    this.rvDoProduct = rvDoProduct;
    this.scrollView = scrollView;
    this.search = search;
    this.selectSdCheckbox = selectSdCheckbox;
    this.spinnerDistributorId = spinnerDistributorId;
    this.spinnerDoType = spinnerDoType;
    this.spinnerNoteType = spinnerNoteType;
    this.topAppBar = topAppBar;
    this.tvDate = tvDate;
    this.tvGrossAmount = tvGrossAmount;
    this.tvPayableAmount = tvPayableAmount;
    this.tvRound = tvRound;
    this.tvVat = tvVat;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, so a fragment can hand it back as
   * its content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static CreateDealerOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent; with true and a null parent, the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static CreateDealerOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives layout parameters matching that container, but
    // attach is always false here; attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.create_dealer_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the view lookups run against the root itself, not
    // against the parent.
    return bind(root);
  }

  /**
   * Throws instead of returning null, so a caller never receives an instance whose fields could be
   * null.
   */
  @NonNull
  public static CreateDealerOrderFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the lookup with its ID.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error path at the end, with no flag variable.
    missingId: {
      // id is reassigned before every lookup, so when a break happens it still holds the ID that
      // was just searched for. The error message relies on this.
      id = R.id.btnBack;
      // findChildViewById searches only the descendants of rootView. Its generic return type is
      // inferred from the variable, so a view with this ID but of another class fails with a
      // ClassCastException, not a null.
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

      id = R.id.dealerBalance;
      TextView dealerBalance = ViewBindings.findChildViewById(rootView, id);
      if (dealerBalance == null) {
        break missingId;
      }

      id = R.id.dealerNameCode;
      TextView dealerNameCode = ViewBindings.findChildViewById(rootView, id);
      if (dealerNameCode == null) {
        break missingId;
      }

      // The resource ID et_note maps to the camel-case field etNote; the field name and the ID
      // differ only in case and underscores.
      id = R.id.et_note;
      TextInputLayout etNote = ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.etReply;
      TextInputEditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      // The field grossAmnt comes from the ID gross_amnt, and grossAmntTitle below from
      // gross_amnt_title.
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

      id = R.id.holderSearch;
      LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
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

      id = R.id.layoutFilter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.parentCard;
      MaterialCardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.rvDoProduct;
      RecyclerView rvDoProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvDoProduct == null) {
        break missingId;
      }

      // The ID scroll_view backs the field scrollView; any rename in the layout has to keep this
      // pairing.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.selectSdCheckbox;
      CheckBox selectSdCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectSdCheckbox == null) {
        break missingId;
      }

      // The three SearchableSpinner lookups follow the same pattern; the inferred type requires
      // each of these IDs to be that custom class in the layout.
      id = R.id.spinnerDistributorId;
      SearchableSpinner spinnerDistributorId = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistributorId == null) {
        break missingId;
      }

      id = R.id.spinnerDoType;
      SearchableSpinner spinnerDoType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDoType == null) {
        break missingId;
      }

      id = R.id.spinnerNoteType;
      SearchableSpinner spinnerNoteType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNoteType == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      LinearLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      // The ID tv_date backs the field tvDate, while the amount fields that follow use IDs already
      // in camel case.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      // This is the last lookup. Reaching the return below means all 36 child views were found.
      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeded. A root that is not a
      // ConstraintLayout therefore fails with a ClassCastException, never with the missing-view
      // error.
      return new CreateDealerOrderFragmentBinding((ConstraintLayout) rootView, btnBack, btnHolder,
          btnOrder, dealerBalance, dealerNameCode, etNote, etReply, grossAmnt, grossAmntTitle,
          holderDetails, holderDiscountAmount, holderExcise, holderGST, holderGrossAmount,
          holderPayable, holderPayableAmount, holderRound, holderSearch, holderSpecialDiscount,
          holderTotal, layoutFilter, linearLayout, parentCard, rvDoProduct, scrollView, search,
          selectSdCheckbox, spinnerDistributorId, spinnerDoType, spinnerNoteType, topAppBar, tvDate,
          tvGrossAmount, tvPayableAmount, tvRound, tvVat);
    }
    // Turns the numeric ID left by the failed lookup into its resource name. For example, if
    // tvRound is absent, the lookups for tvVat are never tried and the name of tvRound is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view in lookup order, so repairing one ID may reveal the next
    // missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
