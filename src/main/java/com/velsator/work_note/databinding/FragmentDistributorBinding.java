/*
 * Connects the fragment_distributor layout to code by holding a typed, final reference to each of
 * its required views. The inflate overloads inflate the layout and then pass the inflated root to
 * bind. bind looks up every required child by id in a fixed order. It either builds an instance
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not find. The root is a LinearLayout, returned by getRoot and also stored as rootDist, so
 * callers reach every view through one object created per inflation.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.velsator.work_note.R;

/**
 * Instances exist only through bind, because the constructor is private; every public field is
 * therefore set to a non-null view that was present when binding ran.
 */
public final class FragmentDistributorBinding implements ViewBinding {
  /**
   * The layout's root view, kept private and exposed only through getRoot; rootDist refers to the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addStockEntitySection;

  /**
   * Unlike most image fields here, this is an AppCompatImageButton, so it takes button focus and
   * click behaviour by default.
   */
  @NonNull
  public final AppCompatImageButton attImg;

  @NonNull
  public final AppCompatTextView btnAddEntity;

  @NonNull
  public final ConstraintLayout btnAssignList;

  @NonNull
  public final LinearLayout btnAssignUser;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LinearLayout btnCaptureImg;

  @NonNull
  public final AppCompatImageView btnReset;

  @NonNull
  public final AppCompatTextView btnSubmit;

  /**
   * Typed as a LinearLayout, not a check box, so no checked state can be read from this field
   * directly.
   */
  @NonNull
  public final LinearLayout cbDeliverySystem;

  @NonNull
  public final MaterialCheckBox cbHiredVehicle;

  @NonNull
  public final MaterialCheckBox cbOwnVehicle;

  @NonNull
  public final AppCompatTextView distCheckInDateTime3;

  @NonNull
  public final TextInputEditText etAnyProblem;

  @NonNull
  public final TextInputEditText etCompanyName;

  @NonNull
  public final TextInputEditText etHiredVehicle;

  @NonNull
  public final TextInputEditText etMonthlySales;

  @NonNull
  public final TextInputEditText etOwnVehicle;

  @NonNull
  public final LinearLayout holderDistChekIn;

  @NonNull
  public final MaterialCardView holderSelectDistributor;

  @NonNull
  public final AppCompatImageView iconToShowAssignedUser;

  /**
   * image1 through image4 are four separate AppCompatImageView fields with no array or list tying
   * them together; code that handles all four must name each one.
   */
  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final AppCompatImageView imageViewDistributor;

  /**
   * A plain ImageView rather than an AppCompat one; bind casts to whatever type is declared here,
   * so changing the layout tag to an incompatible class fails at bind time.
   */
  @NonNull
  public final ImageView ivArrowDist;

  @NonNull
  public final AppCompatImageView ivCloseDistributor;

  @NonNull
  public final AppCompatTextView numOfDamageStock;

  @NonNull
  public final AppCompatTextView numOfPresentStock;

  @NonNull
  public final AppCompatTextView numOfShortExpiryStock;

  @NonNull
  public final AppCompatTextView numOfSlowMovingStock;

  @NonNull
  public final MaterialRadioButton rbDealer;

  @NonNull
  public final MaterialRadioButton rbSuperStockist;

  @NonNull
  public final AppCompatTextView remainImg;

  @NonNull
  public final RadioGroup rgDealerType;

  /**
   * Not looked up by id; bind casts the root itself into this field, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout rootDist;

  /**
   * The RecyclerView is only found here; it has no adapter or layout manager until calling code
   * sets one.
   */
  @NonNull
  public final RecyclerView rvAssignedUser;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MaterialSwitch switchSalesMemo;

  @NonNull
  public final MaterialSwitch switchSellingRate;

  @NonNull
  public final MaterialSwitch switchSoloDist;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatTextView tvDistributor;

  @NonNull
  public final AppCompatTextView txtAnyProblem;

  @NonNull
  public final AppCompatTextView txtAssignedBy;

  @NonNull
  public final AppCompatTextView txtDamageItem;

  @NonNull
  public final AppCompatTextView txtDate3;

  @NonNull
  public final AppCompatTextView txtDeliverySystem;

  @NonNull
  public final AppCompatTextView txtMonthlySales;

  @NonNull
  public final AppCompatTextView txtPresentItem;

  @NonNull
  public final AppCompatTextView txtSalesMemo;

  @NonNull
  public final AppCompatTextView txtSellingRates;

  @NonNull
  public final AppCompatTextView txtShortExpItem;

  @NonNull
  public final AppCompatTextView txtSlowMovingItem;

  @NonNull
  public final AppCompatTextView txtSoloDist;

  @NonNull
  public final AppCompatTextView txtStockEntity;

  @NonNull
  public final AppCompatTextView txtType;

  @NonNull
  public final AppCompatTextView txtWarehouseImg;

  /**
   * Takes one argument per field in alphabetical order, preceded by the root. Many neighbouring
   * parameters share a type, such as the run of AppCompatTextView arguments. Swapping two of them
   * in the call at the end of bind would still compile but bind the wrong views, so the argument
   * order there must match this list exactly.
   */
  private FragmentDistributorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addStockEntitySection, @NonNull AppCompatImageButton attImg,
      @NonNull AppCompatTextView btnAddEntity, @NonNull ConstraintLayout btnAssignList,
      @NonNull LinearLayout btnAssignUser, @NonNull AppCompatImageView btnBack,
      @NonNull LinearLayout btnCaptureImg, @NonNull AppCompatImageView btnReset,
      @NonNull AppCompatTextView btnSubmit, @NonNull LinearLayout cbDeliverySystem,
      @NonNull MaterialCheckBox cbHiredVehicle, @NonNull MaterialCheckBox cbOwnVehicle,
      @NonNull AppCompatTextView distCheckInDateTime3, @NonNull TextInputEditText etAnyProblem,
      @NonNull TextInputEditText etCompanyName, @NonNull TextInputEditText etHiredVehicle,
      @NonNull TextInputEditText etMonthlySales, @NonNull TextInputEditText etOwnVehicle,
      @NonNull LinearLayout holderDistChekIn,
      @NonNull MaterialCardView holderSelectDistributor,
      @NonNull AppCompatImageView iconToShowAssignedUser, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull AppCompatImageView image3,
      @NonNull AppCompatImageView image4, @NonNull AppCompatImageView imageViewDistributor,
      @NonNull ImageView ivArrowDist, @NonNull AppCompatImageView ivCloseDistributor,
      @NonNull AppCompatTextView numOfDamageStock, @NonNull AppCompatTextView numOfPresentStock,
      @NonNull AppCompatTextView numOfShortExpiryStock,
      @NonNull AppCompatTextView numOfSlowMovingStock, @NonNull MaterialRadioButton rbDealer,
      @NonNull MaterialRadioButton rbSuperStockist, @NonNull AppCompatTextView remainImg,
      @NonNull RadioGroup rgDealerType, @NonNull LinearLayout rootDist,
      @NonNull RecyclerView rvAssignedUser, @NonNull NestedScrollView scrollView,
      @NonNull MaterialSwitch switchSalesMemo, @NonNull MaterialSwitch switchSellingRate,
      @NonNull MaterialSwitch switchSoloDist, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatTextView tvDistributor, @NonNull AppCompatTextView txtAnyProblem,
      @NonNull AppCompatTextView txtAssignedBy, @NonNull AppCompatTextView txtDamageItem,
      @NonNull AppCompatTextView txtDate3, @NonNull AppCompatTextView txtDeliverySystem,
      @NonNull AppCompatTextView txtMonthlySales, @NonNull AppCompatTextView txtPresentItem,
      @NonNull AppCompatTextView txtSalesMemo, @NonNull AppCompatTextView txtSellingRates,
      @NonNull AppCompatTextView txtShortExpItem, @NonNull AppCompatTextView txtSlowMovingItem,
      @NonNull AppCompatTextView txtSoloDist, @NonNull AppCompatTextView txtStockEntity,
      @NonNull AppCompatTextView txtType, @NonNull AppCompatTextView txtWarehouseImg) {
    // Each field is assigned exactly once; since all are final, the binding never points at a
    // different view for its whole life.
    this.rootView = rootView;
    this.addStockEntitySection = addStockEntitySection;
    this.attImg = attImg;
    this.btnAddEntity = btnAddEntity;
    this.btnAssignList = btnAssignList;
    this.btnAssignUser = btnAssignUser;
    this.btnBack = btnBack;
    this.btnCaptureImg = btnCaptureImg;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.cbDeliverySystem = cbDeliverySystem;
    this.cbHiredVehicle = cbHiredVehicle;
    this.cbOwnVehicle = cbOwnVehicle;
    this.distCheckInDateTime3 = distCheckInDateTime3;
    this.etAnyProblem = etAnyProblem;
    this.etCompanyName = etCompanyName;
    this.etHiredVehicle = etHiredVehicle;
    this.etMonthlySales = etMonthlySales;
    this.etOwnVehicle = etOwnVehicle;
    this.holderDistChekIn = holderDistChekIn;
    this.holderSelectDistributor = holderSelectDistributor;
    this.iconToShowAssignedUser = iconToShowAssignedUser;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.imageViewDistributor = imageViewDistributor;
    this.ivArrowDist = ivArrowDist;
    this.ivCloseDistributor = ivCloseDistributor;
    this.numOfDamageStock = numOfDamageStock;
    this.numOfPresentStock = numOfPresentStock;
    this.numOfShortExpiryStock = numOfShortExpiryStock;
    this.numOfSlowMovingStock = numOfSlowMovingStock;
    this.rbDealer = rbDealer;
    this.rbSuperStockist = rbSuperStockist;
    this.remainImg = remainImg;
    this.rgDealerType = rgDealerType;
    this.rootDist = rootDist;
    this.rvAssignedUser = rvAssignedUser;
    this.scrollView = scrollView;
    this.switchSalesMemo = switchSalesMemo;
    this.switchSellingRate = switchSellingRate;
    this.switchSoloDist = switchSoloDist;
    this.toolbar = toolbar;
    this.tvDistributor = tvDistributor;
    this.txtAnyProblem = txtAnyProblem;
    this.txtAssignedBy = txtAssignedBy;
    this.txtDamageItem = txtDamageItem;
    this.txtDate3 = txtDate3;
    this.txtDeliverySystem = txtDeliverySystem;
    this.txtMonthlySales = txtMonthlySales;
    this.txtPresentItem = txtPresentItem;
    this.txtSalesMemo = txtSalesMemo;
    this.txtSellingRates = txtSellingRates;
    this.txtShortExpItem = txtShortExpItem;
    this.txtSlowMovingItem = txtSlowMovingItem;
    this.txtSoloDist = txtSoloDist;
    this.txtStockEntity = txtStockEntity;
    this.txtType = txtType;
    this.txtWarehouseImg = txtWarehouseImg;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistributorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout parameters are not resolved against any
    // container, and nothing is attached; the caller must add the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise the addView call
   * throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentDistributorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachment is requested. LayoutInflater returns the
    // parent instead of the inflated view when it attaches, and bind needs the layout's own root,
    // so attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_distributor, parent, false);
    // Manual attachment after inflation gives the same tree as attaching during inflation, but
    // keeps root pointing at the inflated LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a failure here leaves the root already added to parent
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the LinearLayout root of fragment_distributor, or an equivalent
   * tree; the LinearLayout casts throw ClassCastException for any other root type. Lookups run in
   * alphabetical field order and stop at the first missing id. For example, if both btnBack and
   * txtType are absent, only btnBack is reported.
   */
  @NonNull
  public static FragmentDistributorBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently in progress, so that after a break the failure code
    // below still knows which view was missing.
    int id;
    // A labelled block used as a single exit for failures: each break skips the successful return
    // at the end and falls through to the exception.
    missingId: {
      // Before each lookup, id is updated so that a failed lookup leaves it naming that view.
      id = R.id.addStockEntitySection;
      // findChildViewById searches the descendants of rootView, and the result is typed from the
      // local variable. A view whose id matches but whose class is incompatible therefore fails
      // with ClassCastException here instead of taking the missing-id path.
      ConstraintLayout addStockEntitySection = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no view with this id; binding stops here rather than
      // producing an object with a null field.
      if (addStockEntitySection == null) {
        break missingId;
      }

      id = R.id.attImg;
      AppCompatImageButton attImg = ViewBindings.findChildViewById(rootView, id);
      if (attImg == null) {
        break missingId;
      }

      id = R.id.btnAddEntity;
      AppCompatTextView btnAddEntity = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEntity == null) {
        break missingId;
      }

      id = R.id.btnAssignList;
      ConstraintLayout btnAssignList = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignList == null) {
        break missingId;
      }

      id = R.id.btnAssignUser;
      LinearLayout btnAssignUser = ViewBindings.findChildViewById(rootView, id);
      if (btnAssignUser == null) {
        break missingId;
      }

      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCaptureImg;
      LinearLayout btnCaptureImg = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImg == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatImageView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbDeliverySystem;
      LinearLayout cbDeliverySystem = ViewBindings.findChildViewById(rootView, id);
      if (cbDeliverySystem == null) {
        break missingId;
      }

      id = R.id.cbHiredVehicle;
      MaterialCheckBox cbHiredVehicle = ViewBindings.findChildViewById(rootView, id);
      if (cbHiredVehicle == null) {
        break missingId;
      }

      id = R.id.cbOwnVehicle;
      MaterialCheckBox cbOwnVehicle = ViewBindings.findChildViewById(rootView, id);
      if (cbOwnVehicle == null) {
        break missingId;
      }

      // Each remaining lookup follows the same three steps: set id, find the view, break on null.
      // A new required view must follow this pattern and also be added to the fields, the
      // constructor and the final call.
      id = R.id.distCheckInDateTime3;
      AppCompatTextView distCheckInDateTime3 = ViewBindings.findChildViewById(rootView, id);
      if (distCheckInDateTime3 == null) {
        break missingId;
      }

      id = R.id.etAnyProblem;
      TextInputEditText etAnyProblem = ViewBindings.findChildViewById(rootView, id);
      if (etAnyProblem == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      TextInputEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etHiredVehicle;
      TextInputEditText etHiredVehicle = ViewBindings.findChildViewById(rootView, id);
      if (etHiredVehicle == null) {
        break missingId;
      }

      id = R.id.etMonthlySales;
      TextInputEditText etMonthlySales = ViewBindings.findChildViewById(rootView, id);
      if (etMonthlySales == null) {
        break missingId;
      }

      id = R.id.etOwnVehicle;
      TextInputEditText etOwnVehicle = ViewBindings.findChildViewById(rootView, id);
      if (etOwnVehicle == null) {
        break missingId;
      }

      id = R.id.holderDistChekIn;
      LinearLayout holderDistChekIn = ViewBindings.findChildViewById(rootView, id);
      if (holderDistChekIn == null) {
        break missingId;
      }

      id = R.id.holderSelectDistributor;
      MaterialCardView holderSelectDistributor = ViewBindings.findChildViewById(rootView, id);
      if (holderSelectDistributor == null) {
        break missingId;
      }

      id = R.id.iconToShowAssignedUser;
      AppCompatImageView iconToShowAssignedUser = ViewBindings.findChildViewById(rootView, id);
      if (iconToShowAssignedUser == null) {
        break missingId;
      }

      // The four image views are checked one by one in numeric order, so a layout missing image2
      // and image4 reports only image2.
      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      AppCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.imageViewDistributor;
      AppCompatImageView imageViewDistributor = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDistributor == null) {
        break missingId;
      }

      id = R.id.ivArrowDist;
      ImageView ivArrowDist = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDist == null) {
        break missingId;
      }

      id = R.id.ivCloseDistributor;
      AppCompatImageView ivCloseDistributor = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDistributor == null) {
        break missingId;
      }

      id = R.id.numOfDamageStock;
      AppCompatTextView numOfDamageStock = ViewBindings.findChildViewById(rootView, id);
      if (numOfDamageStock == null) {
        break missingId;
      }

      id = R.id.numOfPresentStock;
      AppCompatTextView numOfPresentStock = ViewBindings.findChildViewById(rootView, id);
      if (numOfPresentStock == null) {
        break missingId;
      }

      id = R.id.numOfShortExpiryStock;
      AppCompatTextView numOfShortExpiryStock = ViewBindings.findChildViewById(rootView, id);
      if (numOfShortExpiryStock == null) {
        break missingId;
      }

      id = R.id.numOfSlowMovingStock;
      AppCompatTextView numOfSlowMovingStock = ViewBindings.findChildViewById(rootView, id);
      if (numOfSlowMovingStock == null) {
        break missingId;
      }

      id = R.id.rbDealer;
      MaterialRadioButton rbDealer = ViewBindings.findChildViewById(rootView, id);
      if (rbDealer == null) {
        break missingId;
      }

      id = R.id.rbSuperStockist;
      MaterialRadioButton rbSuperStockist = ViewBindings.findChildViewById(rootView, id);
      if (rbSuperStockist == null) {
        break missingId;
      }

      id = R.id.remainImg;
      AppCompatTextView remainImg = ViewBindings.findChildViewById(rootView, id);
      if (remainImg == null) {
        break missingId;
      }

      id = R.id.rgDealerType;
      RadioGroup rgDealerType = ViewBindings.findChildViewById(rootView, id);
      if (rgDealerType == null) {
        break missingId;
      }

      // The root is cast instead of looked up because findChildViewById searches only children; a
      // lookup for the root's own id would return null and wrongly take the failure path. This
      // line can throw ClassCastException but never breaks out.
      LinearLayout rootDist = (LinearLayout) rootView;

      // Lookups continue after the cast, so the root's position in the alphabetical sequence has
      // no effect on which missing id is reported.
      id = R.id.rvAssignedUser;
      RecyclerView rvAssignedUser = ViewBindings.findChildViewById(rootView, id);
      if (rvAssignedUser == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switchSalesMemo;
      MaterialSwitch switchSalesMemo = ViewBindings.findChildViewById(rootView, id);
      if (switchSalesMemo == null) {
        break missingId;
      }

      id = R.id.switchSellingRate;
      MaterialSwitch switchSellingRate = ViewBindings.findChildViewById(rootView, id);
      if (switchSellingRate == null) {
        break missingId;
      }

      id = R.id.switchSoloDist;
      MaterialSwitch switchSoloDist = ViewBindings.findChildViewById(rootView, id);
      if (switchSoloDist == null) {
        break missingId;
      }

      // The toolbar field is a ConstraintLayout found like any other child; nothing here makes it
      // an action bar.
      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDistributor;
      AppCompatTextView tvDistributor = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributor == null) {
        break missingId;
      }

      id = R.id.txtAnyProblem;
      AppCompatTextView txtAnyProblem = ViewBindings.findChildViewById(rootView, id);
      if (txtAnyProblem == null) {
        break missingId;
      }

      id = R.id.txtAssignedBy;
      AppCompatTextView txtAssignedBy = ViewBindings.findChildViewById(rootView, id);
      if (txtAssignedBy == null) {
        break missingId;
      }

      id = R.id.txtDamageItem;
      AppCompatTextView txtDamageItem = ViewBindings.findChildViewById(rootView, id);
      if (txtDamageItem == null) {
        break missingId;
      }

      id = R.id.txtDate3;
      AppCompatTextView txtDate3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDate3 == null) {
        break missingId;
      }

      id = R.id.txtDeliverySystem;
      AppCompatTextView txtDeliverySystem = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliverySystem == null) {
        break missingId;
      }

      id = R.id.txtMonthlySales;
      AppCompatTextView txtMonthlySales = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlySales == null) {
        break missingId;
      }

      id = R.id.txtPresentItem;
      AppCompatTextView txtPresentItem = ViewBindings.findChildViewById(rootView, id);
      if (txtPresentItem == null) {
        break missingId;
      }

      id = R.id.txtSalesMemo;
      AppCompatTextView txtSalesMemo = ViewBindings.findChildViewById(rootView, id);
      if (txtSalesMemo == null) {
        break missingId;
      }

      id = R.id.txtSellingRates;
      AppCompatTextView txtSellingRates = ViewBindings.findChildViewById(rootView, id);
      if (txtSellingRates == null) {
        break missingId;
      }

      id = R.id.txtShortExpItem;
      AppCompatTextView txtShortExpItem = ViewBindings.findChildViewById(rootView, id);
      if (txtShortExpItem == null) {
        break missingId;
      }

      id = R.id.txtSlowMovingItem;
      AppCompatTextView txtSlowMovingItem = ViewBindings.findChildViewById(rootView, id);
      if (txtSlowMovingItem == null) {
        break missingId;
      }

      id = R.id.txtSoloDist;
      AppCompatTextView txtSoloDist = ViewBindings.findChildViewById(rootView, id);
      if (txtSoloDist == null) {
        break missingId;
      }

      id = R.id.txtStockEntity;
      AppCompatTextView txtStockEntity = ViewBindings.findChildViewById(rootView, id);
      if (txtStockEntity == null) {
        break missingId;
      }

      id = R.id.txtType;
      AppCompatTextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // This is the last check: once it passes, every local variable below is non-null and the
      // block can return normally.
      id = R.id.txtWarehouseImg;
      AppCompatTextView txtWarehouseImg = ViewBindings.findChildViewById(rootView, id);
      if (txtWarehouseImg == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root is cast a second time here for the
      // rootView parameter, and the same object is passed again as rootDist.
      return new FragmentDistributorBinding((LinearLayout) rootView, addStockEntitySection, attImg,
          btnAddEntity, btnAssignList, btnAssignUser, btnBack, btnCaptureImg, btnReset, btnSubmit,
          cbDeliverySystem, cbHiredVehicle, cbOwnVehicle, distCheckInDateTime3, etAnyProblem,
          etCompanyName, etHiredVehicle, etMonthlySales, etOwnVehicle, holderDistChekIn,
          holderSelectDistributor, iconToShowAssignedUser, image1, image2, image3, image4,
          imageViewDistributor, ivArrowDist, ivCloseDistributor, numOfDamageStock,
          numOfPresentStock, numOfShortExpiryStock, numOfSlowMovingStock, rbDealer,
          rbSuperStockist, remainImg, rgDealerType, rootDist, rvAssignedUser, scrollView,
          switchSalesMemo, switchSellingRate, switchSoloDist, toolbar, tvDistributor,
          txtAnyProblem, txtAssignedBy, txtDamageItem, txtDate3, txtDeliverySystem,
          txtMonthlySales, txtPresentItem, txtSalesMemo, txtSellingRates, txtShortExpItem,
          txtSlowMovingItem, txtSoloDist, txtStockEntity, txtType, txtWarehouseImg);
    }
    // Runs only after a break. getResourceName turns the integer id into a readable name of the
    // form package:id/entry, for example ending in id/txtWarehouseImg when the last lookup failed.
    // An id missing from the app's resources would itself make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException with a descriptive message, so callers that
    // catch exceptions see this type rather than a custom binding error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
