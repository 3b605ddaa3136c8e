/*
 * Binds fragment_order_products_tele, whose root is a ConstraintLayout. inflate builds the tree,
 * and bind finds twenty-six children by id and hands them, with the root, to the private
 * constructor. Lookups run in field order, and the first null aborts with a NullPointerException
 * naming that id, so a constructed binding never holds a null field. The class keeps no other
 * state and sets no text, listeners or adapters, leaving all behaviour to whoever holds the
 * binding.
 */
package com.velsator.tele_delivery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.velsator.core.ui.spinner.SearchableSpinner;
import com.velsator.tele_delivery.R;

/**
 * A view binding class for the layout {@code fragment_order_products_tele.xml}. Provides direct access to the
 * views that have IDs in the XML layout file.
 */
public final class FragmentOrderProductsTeleBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the inflated root to that class; getRoot returns it
   * without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  /**
   * Both buttons are bound as MaterialButton, so a plain Button under the same id in the layout
   * would fail with ClassCastException inside bind.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDeliver;

  @NonNull
  public final LinearLayout btnHolder;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final MaterialCardView captureImage;

  @NonNull
  public final LinearLayout holderAkg;

  @NonNull
  public final LinearLayout holderDealerSelection;

  /**
   * holderImageSelected and holderTotal are ConstraintLayout children distinct from the root,
   * which is also a ConstraintLayout but is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout holderImageSelected;

  @NonNull
  public final ConstraintLayout holderTotal;

  @NonNull
  public final ImageView ivAkg;

  @NonNull
  public final MaterialCardView materialCardView2;

  @NonNull
  public final CardView otherDealerInput;

  @NonNull
  public final RecyclerView rvOrderProducts;

  @NonNull
  public final EditText searchEditText;

  /**
   * SearchableSpinner comes from com.velsator.core.ui.spinner. Only its type is fixed here; nothing in
   * this class configures it.
   */
  @NonNull
  public final SearchableSpinner spinnerDealer;

  @NonNull
  public final TextView title;

  /**
   * topAppBar is a FrameLayout in this layout, whereas the order-list binding types the same id as
   * LinearLayout; each binding follows the tag its own layout gives that id.
   */
  @NonNull
  public final FrameLayout topAppBar;

  @NonNull
  public final TextView tvAkg;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvExciseAmount;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvPayableAmountBeforeRound;

  @NonNull
  public final TextView tvRound;

  @NonNull
  public final TextView tvVat;

  /**
   * Twenty-six views plus the root are passed by position, and many neighbours share a type, such
   * as the eight TextViews in a row at the end. The call in bind must keep this exact order,
   * because a swap still compiles and silently binds the wrong view.
   */
  private FragmentOrderProductsTeleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnDeliver, @NonNull LinearLayout btnHolder,
      @NonNull ImageButton btnMenu, @NonNull MaterialCardView captureImage,
      @NonNull LinearLayout holderAkg, @NonNull LinearLayout holderDealerSelection,
      @NonNull ConstraintLayout holderImageSelected, @NonNull ConstraintLayout holderTotal,
      @NonNull ImageView ivAkg, @NonNull MaterialCardView materialCardView2,
      @NonNull CardView otherDealerInput, @NonNull RecyclerView rvOrderProducts,
      @NonNull EditText searchEditText, @NonNull SearchableSpinner spinnerDealer,
      @NonNull TextView title, @NonNull FrameLayout topAppBar, @NonNull TextView tvAkg,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvExciseAmount,
      @NonNull TextView tvGrossAmount, @NonNull TextView tvPayableAmount,
      @NonNull TextView tvPayableAmountBeforeRound, @NonNull TextView tvRound,
      @NonNull TextView tvVat) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnDeliver = btnDeliver;
    this.btnHolder = btnHolder;
    this.btnMenu = btnMenu;
    this.captureImage = captureImage;
    this.holderAkg = holderAkg;
    this.holderDealerSelection = holderDealerSelection;
    this.holderImageSelected = holderImageSelected;
    this.holderTotal = holderTotal;
    this.ivAkg = ivAkg;
    this.materialCardView2 = materialCardView2;
    this.otherDealerInput = otherDealerInput;
    this.rvOrderProducts = rvOrderProducts;
    this.searchEditText = searchEditText;
    this.spinnerDealer = spinnerDealer;
    this.title = title;
    this.topAppBar = topAppBar;
    this.tvAkg = tvAkg;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvExciseAmount = tvExciseAmount;
    this.tvGrossAmount = tvGrossAmount;
    this.tvPayableAmount = tvPayableAmount;
    this.tvPayableAmountBeforeRound = tvPayableAmountBeforeRound;
    this.tvRound = tvRound;
    this.tvVat = tvVat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static FragmentOrderProductsTeleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderProductsTeleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false yields layout params for that parent type, while the
    // root is attached only by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_order_products_tele, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup walks the root's descendants, so one call performs twenty-six searches; keep the
   * result rather than rebuilding it for each use. When several ids are missing, only the earliest
   * in this order is reported. For example, if captureImage and tvVat are both absent, id holds
   * R.id.captureImage at the break, and tvVat is never checked.
   */
  @NonNull
  public static FragmentOrderProductsTeleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The block ends in a return, so control reaches the throw below only through a break.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDeliver;
      MaterialButton btnDeliver = ViewBindings.findChildViewById(rootView, id);
      if (btnDeliver == null) {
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

      id = R.id.captureImage;
      MaterialCardView captureImage = ViewBindings.findChildViewById(rootView, id);
      if (captureImage == null) {
        break missingId;
      }

      id = R.id.holderAkg;
      LinearLayout holderAkg = ViewBindings.findChildViewById(rootView, id);
      if (holderAkg == null) {
        break missingId;
      }

      id = R.id.holderDealerSelection;
      LinearLayout holderDealerSelection = ViewBindings.findChildViewById(rootView, id);
      if (holderDealerSelection == null) {
        break missingId;
      }

      id = R.id.holderImageSelected;
      ConstraintLayout holderImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (holderImageSelected == null) {
        break missingId;
      }

      id = R.id.holderTotal;
      ConstraintLayout holderTotal = ViewBindings.findChildViewById(rootView, id);
      if (holderTotal == null) {
        break missingId;
      }

      id = R.id.ivAkg;
      ImageView ivAkg = ViewBindings.findChildViewById(rootView, id);
      if (ivAkg == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.otherDealerInput;
      CardView otherDealerInput = ViewBindings.findChildViewById(rootView, id);
      if (otherDealerInput == null) {
        break missingId;
      }

      id = R.id.rvOrderProducts;
      // No adapter or layout manager is set on rvOrderProducts here; bind only finds it.
      RecyclerView rvOrderProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderProducts == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      // Bound as a plain EditText, so any EditText subclass placed under this id in the layout is
      // accepted.
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.spinnerDealer;
      // findChildViewById is generic, so the cast to SearchableSpinner happens at this assignment.
      // A different view class under this id throws ClassCastException instead of reaching the
      // missing-view error.
      SearchableSpinner spinnerDealer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDealer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      FrameLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tvAkg;
      TextView tvAkg = ViewBindings.findChildViewById(rootView, id);
      if (tvAkg == null) {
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

      // The root is cast without a check. A layout whose root is not a ConstraintLayout throws
      // ClassCastException here, after every lookup has already succeeded.
      return new FragmentOrderProductsTeleBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          btnDeliver, btnHolder, btnMenu, captureImage, holderAkg, holderDealerSelection,
          holderImageSelected, holderTotal, ivAkg, materialCardView2, otherDealerInput,
          rvOrderProducts, searchEditText, spinnerDealer, title, topAppBar, tvAkg, tvDiscountAmount,
          tvExciseAmount, tvGrossAmount, tvPayableAmount, tvPayableAmountBeforeRound, tvRound,
          tvVat);
    }
    // getResourceName gives the id as package:type/entry, which becomes the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means bind and both inflate overloads never return null, which matches their
    // @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
