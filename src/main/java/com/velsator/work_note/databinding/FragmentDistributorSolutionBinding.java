/*
 * Turns the fragment_distributor_solution layout into one object that holds a typed, final
 * reference to each of its sixty-two identified views plus the LinearLayout root. Callers either
 * inflate the layout through inflate(), which always ends in bind(), or hand an already inflated
 * view straight to bind(). bind() looks up every required view by id, and only when all are
 * present does it call the private constructor. If any lookup fails, no binding object is made and
 * a NullPointerException names the first missing id. Nothing is shared or mutable after
 * construction, so one binding stays valid as long as its view tree does.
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
 * Implementing ViewBinding lets generic fragment or activity code ask for getRoot() without
 * knowing this class. The class is final and only bind() can build it.
 */
public final class FragmentDistributorSolutionBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot(). Its LinearLayout type comes from
   * the cast in bind(), so the layout's top element must be a LinearLayout or bind() fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout addStockEntitySection;

  /**
   * The declared type of each field must match, or be a supertype of, the view class used in the
   * layout. The typed local in bind() inserts a cast, so a mismatch shows up there as a
   * ClassCastException rather than as a missing id.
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
  public final AppCompatTextView btnReset;

  @NonNull
  public final AppCompatTextView btnSubmit;

  /**
   * This field is typed LinearLayout, not a checkbox, so only LinearLayout methods are reachable
   * through it. Checked state lives on cbHiredVehicle and cbOwnVehicle.
   */
  @NonNull
  public final LinearLayout cbDeliverySystem;

  @NonNull
  public final MaterialCheckBox cbHiredVehicle;

  @NonNull
  public final MaterialCheckBox cbOwnVehicle;

  @NonNull
  public final AppCompatTextView distCheckInDateTime3;

  /**
   * The TextInputEditText fields give direct access to their typed text. The binding performs no
   * validation or trimming, and reads and writes go straight to the views.
   */
  @NonNull
  public final TextInputEditText etAnyProblem;

  @NonNull
  public final TextInputEditText etAnySuggestion;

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
   * image1 to image4 are four separate fields, not an array. Code that loops over them has to list
   * them itself, in whatever order it needs.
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
   * ivArrowDist is declared as a plain ImageView, unlike the other image fields. Any ImageView
   * subclass in the layout satisfies it, but AppCompat-specific methods are not visible through
   * this reference.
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

  /**
   * rbDealer, rbSuperStockist and rgDealerType are three independent references. Nothing here
   * links the buttons to the group, so checked state has to be read or set through the views
   * themselves.
   */
  @NonNull
  public final MaterialRadioButton rbDealer;

  @NonNull
  public final MaterialRadioButton rbSuperStockist;

  @NonNull
  public final AppCompatTextView remainImg;

  @NonNull
  public final RadioGroup rgDealerType;

  /**
   * Only the RecyclerView itself is bound. No adapter or layout manager is attached here, so the
   * caller must set both before items can appear.
   */
  @NonNull
  public final RecyclerView rvAssignedUser;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The three MaterialSwitch fields expose the switches with no listeners attached. Any reaction
   * to toggling has to be wired by the code that owns the binding.
   */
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
  public final AppCompatTextView txtAnySuggestion;

  @NonNull
  public final AppCompatTextView txtAssignedBy;

  @NonNull
  public final AppCompatTextView txtDamageItem;

  @NonNull
  public final AppCompatTextView txtDate3;

  @NonNull
  public final AppCompatTextView txtDeliverySystem;

  @NonNull
  public final AppCompatTextView txtErrorMsg;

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
   * The constructor is private, so the only way in is bind() after every view has been found. Many
   * parameters share the type AppCompatTextView. Swapping two of them in the call inside bind()
   * would still compile and silently bind fields to the wrong views, so the argument list there
   * must keep exactly this order.
   */
  private FragmentDistributorSolutionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout addStockEntitySection, @NonNull AppCompatImageButton attImg,
      @NonNull AppCompatTextView btnAddEntity, @NonNull ConstraintLayout btnAssignList,
      @NonNull LinearLayout btnAssignUser, @NonNull AppCompatImageView btnBack,
      @NonNull LinearLayout btnCaptureImg, @NonNull AppCompatTextView btnReset,
      @NonNull AppCompatTextView btnSubmit, @NonNull LinearLayout cbDeliverySystem,
      @NonNull MaterialCheckBox cbHiredVehicle, @NonNull MaterialCheckBox cbOwnVehicle,
      @NonNull AppCompatTextView distCheckInDateTime3, @NonNull TextInputEditText etAnyProblem,
      @NonNull TextInputEditText etAnySuggestion, @NonNull TextInputEditText etCompanyName,
      @NonNull TextInputEditText etHiredVehicle, @NonNull TextInputEditText etMonthlySales,
      @NonNull TextInputEditText etOwnVehicle, @NonNull LinearLayout holderDistChekIn,
      @NonNull MaterialCardView holderSelectDistributor, @NonNull AppCompatImageView iconToShowAssignedUser,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3, @NonNull AppCompatImageView image4,
      @NonNull AppCompatImageView imageViewDistributor, @NonNull ImageView ivArrowDist,
      @NonNull AppCompatImageView ivCloseDistributor, @NonNull AppCompatTextView numOfDamageStock,
      @NonNull AppCompatTextView numOfPresentStock, @NonNull AppCompatTextView numOfShortExpiryStock,
      @NonNull AppCompatTextView numOfSlowMovingStock, @NonNull MaterialRadioButton rbDealer,
      @NonNull MaterialRadioButton rbSuperStockist, @NonNull AppCompatTextView remainImg,
      @NonNull RadioGroup rgDealerType, @NonNull RecyclerView rvAssignedUser,
      @NonNull NestedScrollView scrollView, @NonNull MaterialSwitch switchSalesMemo,
      @NonNull MaterialSwitch switchSellingRate, @NonNull MaterialSwitch switchSoloDist,
      @NonNull ConstraintLayout toolbar, @NonNull AppCompatTextView tvDistributor,
      @NonNull AppCompatTextView txtAnyProblem, @NonNull AppCompatTextView txtAnySuggestion,
      @NonNull AppCompatTextView txtAssignedBy, @NonNull AppCompatTextView txtDamageItem,
      @NonNull AppCompatTextView txtDate3, @NonNull AppCompatTextView txtDeliverySystem,
      @NonNull AppCompatTextView txtErrorMsg, @NonNull AppCompatTextView txtMonthlySales,
      @NonNull AppCompatTextView txtPresentItem, @NonNull AppCompatTextView txtSalesMemo,
      @NonNull AppCompatTextView txtSellingRates, @NonNull AppCompatTextView txtShortExpItem,
      @NonNull AppCompatTextView txtSlowMovingItem, @NonNull AppCompatTextView txtSoloDist,
      @NonNull AppCompatTextView txtStockEntity, @NonNull AppCompatTextView txtType,
      @NonNull AppCompatTextView txtWarehouseImg) {
    // The root is stored first. The remaining assignments copy each parameter into the field of
    // the same name, with no transformation.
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
    this.etAnySuggestion = etAnySuggestion;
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
    this.rvAssignedUser = rvAssignedUser;
    this.scrollView = scrollView;
    this.switchSalesMemo = switchSalesMemo;
    this.switchSellingRate = switchSellingRate;
    this.switchSoloDist = switchSoloDist;
    this.toolbar = toolbar;
    this.tvDistributor = tvDistributor;
    this.txtAnyProblem = txtAnyProblem;
    this.txtAnySuggestion = txtAnySuggestion;
    this.txtAssignedBy = txtAssignedBy;
    this.txtDamageItem = txtDamageItem;
    this.txtDate3 = txtDate3;
    this.txtDeliverySystem = txtDeliverySystem;
    this.txtErrorMsg = txtErrorMsg;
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
   * This satisfies ViewBinding and returns the same LinearLayout that was passed to bind(). It is
   * the view a fragment would return as its content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same instance is returned on every call, so identity checks against the root stay stable
    // for the life of the binding.
    return rootView;
  }

  /**
   * This is the parentless shortcut. With a null parent, LayoutInflater cannot resolve the root
   * element's layout_ attributes against a container. A caller that needs those attributes
   * honoured should use the three-argument form with a real parent.
   */
  @NonNull
  public static FragmentDistributorSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent means the null parent is never touched on the attach path
    // below.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent so the root can receive matching layout params.
   * Attaching is a separate step, so this method always returns a binding of the inflated root
   * rather than of the parent.
   */
  @NonNull
  public static FragmentDistributorSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater.inflate with attach set to true would return the parent instead of the new
    // root. Always passing false keeps root pointing at the layout's own LinearLayout, which
    // bind() needs.
    View root = inflater.inflate(R.layout.fragment_distributor_solution, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. With a null parent this line throws before any binding is made.
    if (attachToParent) {
      // The view is added before binding, so it is already part of the parent's tree when bind()
      // searches it. The lookups below only search beneath root, so the result is the same either
      // way.
      parent.addView(root);
    }
    // Every inflate path ends here, so a layout missing an id fails the same way whether it was
    // inflated or bound directly.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, such as the view a fragment already
   * has. It either returns a fully populated binding or throws; it never returns a partial one.
   */
  @NonNull
  public static FragmentDistributorSolutionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block has only two exits: the return at its end, or a break after a failed
    // lookup. A break skips straight to the code that builds the error message.
    missingId: {
      // id is updated before each lookup, so after a break it still holds the id that failed. For
      // example, if the first seven views are found but btnReset is absent, id is R.id.btnReset
      // when control reaches the throw.
      id = R.id.addStockEntitySection;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. A
      // required id that sits only on the root element is therefore not found here.
      ConstraintLayout addStockEntitySection = ViewBindings.findChildViewById(rootView, id);
      // Each check runs before the next lookup. When several views are missing, only the first one
      // in this sequence is reported.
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
      AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      // Lookups run in the same alphabetical order as the fields. Adding a required view means
      // adding a lookup, a constructor parameter and an argument in the final call, all in
      // matching positions.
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

      id = R.id.etAnySuggestion;
      TextInputEditText etAnySuggestion = ViewBindings.findChildViewById(rootView, id);
      if (etAnySuggestion == null) {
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

      // The local type here is ImageView, matching the field. The cast from the generic lookup
      // only checks against ImageView.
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

      // The RadioGroup is looked up on its own. Its radio buttons were already found separately
      // above, so each required button must carry its own id in the layout.
      id = R.id.rgDealerType;
      RadioGroup rgDealerType = ViewBindings.findChildViewById(rootView, id);
      if (rgDealerType == null) {
        break missingId;
      }

      // A RecyclerView found here is still empty; items arrive only after the owner attaches an
      // adapter.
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

      id = R.id.txtAnySuggestion;
      AppCompatTextView txtAnySuggestion = ViewBindings.findChildViewById(rootView, id);
      if (txtAnySuggestion == null) {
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

      id = R.id.txtErrorMsg;
      AppCompatTextView txtErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorMsg == null) {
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

      id = R.id.txtWarehouseImg;
      AppCompatTextView txtWarehouseImg = ViewBindings.findChildViewById(rootView, id);
      if (txtWarehouseImg == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after every lookup has succeeded. A root
      // of another type therefore surfaces as a ClassCastException here, not as the missing-view
      // error below.
      return new FragmentDistributorSolutionBinding((LinearLayout) rootView,
          addStockEntitySection, attImg, btnAddEntity, btnAssignList, btnAssignUser, btnBack,
          btnCaptureImg, btnReset, btnSubmit, cbDeliverySystem, cbHiredVehicle, cbOwnVehicle,
          distCheckInDateTime3, etAnyProblem, etAnySuggestion, etCompanyName, etHiredVehicle,
          etMonthlySales, etOwnVehicle, holderDistChekIn, holderSelectDistributor,
          iconToShowAssignedUser, image1, image2, image3, image4, imageViewDistributor,
          ivArrowDist, ivCloseDistributor, numOfDamageStock, numOfPresentStock,
          numOfShortExpiryStock, numOfSlowMovingStock, rbDealer, rbSuperStockist, remainImg,
          rgDealerType, rvAssignedUser, scrollView, switchSalesMemo, switchSellingRate,
          switchSoloDist, toolbar, tvDistributor, txtAnyProblem, txtAnySuggestion, txtAssignedBy,
          txtDamageItem, txtDate3, txtDeliverySystem, txtErrorMsg, txtMonthlySales,
          txtPresentItem, txtSalesMemo, txtSellingRates, txtShortExpItem, txtSlowMovingItem,
          txtSoloDist, txtStockEntity, txtType, txtWarehouseImg);
    }
    // This is reached only through a break. getResourceName turns the integer id into its full
    // resource name, in package:type/entry form, so the message names the view instead of showing
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure out of bind(), so no caller ever receives a
    // binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
