/*
 * Binds the views of the fragment_modify_dealer layout to typed fields, so callers never repeat
 * findViewById lookups or casts. Control always flows through the same path: either inflate
 * overload inflates the layout, optionally attaches it, and hands the root to bind. bind looks up
 * every required child by id and only builds the holder once all of them are found. If any view is
 * absent, no instance is made and the failure names the first absent id. After construction,
 * getRoot gives the container that a fragment returns as its view.
 */
package com.velsator.manage_dealer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.core.ui.spinner.SearchableSpinner;
import com.velsator.manage_dealer.R;

/**
 * Immutable holder. Every field is final and set once in the private constructor, so an instance
 * can only come from bind, directly or through inflate. Holding one keeps the whole view tree
 * reachable, so a fragment keeping it past its view's lifetime keeps those views alive.
 */
public final class FragmentModifyDealerBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind casts the incoming view to this type only
   * after all child lookups succeed, so a layout whose root is not a CoordinatorLayout fails with
   * ClassCastException rather than with the missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextInputEditText addressLine;

  @NonNull
  public final TextInputEditText addressLineBn;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as a plain TextView, unlike the SearchableSpinner fields below, so only TextView methods
   * are reachable through it despite its name.
   */
  @NonNull
  public final TextView assetSpinner;

  @NonNull
  public final MaterialCardView btnCaptureImage;

  @NonNull
  public final MaterialCardView btnChangeLocation;

  @NonNull
  public final MaterialButton btnCreateOrUpdate;

  @NonNull
  public final MaterialCardView cardImage1;

  @NonNull
  public final MaterialCardView cardImage2;

  @NonNull
  public final LinearLayout dealerTypeContainer;

  @NonNull
  public final TextInputLayout holderDOB;

  @NonNull
  public final TextInputLayout holderTradeLicense;

  @NonNull
  public final TextInputLayout holderTradeLicenseExpiry;

  @NonNull
  public final TextInputLayout holderVatTrn;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final MaterialCardView otherImagesHolder;

  @NonNull
  public final TextInputEditText outletName;

  @NonNull
  public final TextInputEditText outletNameBn;

  @NonNull
  public final TextInputLayout outletNameBnL;

  @NonNull
  public final TextInputLayout outletNameL;

  @NonNull
  public final TextInputEditText ownerDob;

  @NonNull
  public final TextInputEditText ownerName;

  @NonNull
  public final TextInputEditText pnNo;

  @NonNull
  public final MaterialRadioButton rbDealer;

  @NonNull
  public final MaterialRadioButton rbSuperStockist;

  @NonNull
  public final RadioGroup rgDealerType;

  /**
   * The seven SearchableSpinner fields use a widget type from com.velsator.core.ui.spinner, outside
   * this package. The layout must declare that exact class for these ids, or the typed lookup in
   * bind fails.
   */
  @NonNull
  public final SearchableSpinner spinnerDistrict;

  @NonNull
  public final SearchableSpinner spinnerMarket;

  @NonNull
  public final SearchableSpinner spinnerMarketType;

  @NonNull
  public final SearchableSpinner spinnerNationality;

  @NonNull
  public final SearchableSpinner spinnerShopCategory;

  @NonNull
  public final SearchableSpinner spinnerThana;

  @NonNull
  public final SearchableSpinner spinnerWard;

  @NonNull
  public final MaterialSwitch switchRefrigerator;

  @NonNull
  public final MaterialSwitch switchShopSign;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final TextInputEditText tradeLicense;

  @NonNull
  public final TextInputEditText tradeLicenseExpiry;

  @NonNull
  public final TextView tvExtraCount;

  @NonNull
  public final TextView tvLatLong;

  /**
   * Unlike the other text inputs, this field is the TextInputLayout wrapper, not an edit text.
   * Reading or writing its text goes through getEditText(), which returns null when the layout
   * holds no EditText.
   */
  @NonNull
  public final TextInputLayout userEmail;

  @NonNull
  public final TextInputEditText vatTrn;

  /**
   * Private, so bind is the only caller. Many parameters share a type (eleven TextInputEditText,
   * seven SearchableSpinner), so swapping two arguments in the bind call would still compile and
   * silently cross-wire fields. The argument order there must match this parameter list exactly.
   */
  private FragmentModifyDealerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText addressLine, @NonNull TextInputEditText addressLineBn,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView assetSpinner,
      @NonNull MaterialCardView btnCaptureImage, @NonNull MaterialCardView btnChangeLocation,
      @NonNull MaterialButton btnCreateOrUpdate, @NonNull MaterialCardView cardImage1,
      @NonNull MaterialCardView cardImage2, @NonNull LinearLayout dealerTypeContainer,
      @NonNull TextInputLayout holderDOB, @NonNull TextInputLayout holderTradeLicense,
      @NonNull TextInputLayout holderTradeLicenseExpiry, @NonNull TextInputLayout holderVatTrn,
      @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull MaterialCardView otherImagesHolder, @NonNull TextInputEditText outletName,
      @NonNull TextInputEditText outletNameBn, @NonNull TextInputLayout outletNameBnL,
      @NonNull TextInputLayout outletNameL, @NonNull TextInputEditText ownerDob,
      @NonNull TextInputEditText ownerName, @NonNull TextInputEditText pnNo,
      @NonNull MaterialRadioButton rbDealer, @NonNull MaterialRadioButton rbSuperStockist,
      @NonNull RadioGroup rgDealerType, @NonNull SearchableSpinner spinnerDistrict,
      @NonNull SearchableSpinner spinnerMarket, @NonNull SearchableSpinner spinnerMarketType,
      @NonNull SearchableSpinner spinnerNationality, @NonNull SearchableSpinner spinnerShopCategory,
      @NonNull SearchableSpinner spinnerThana, @NonNull SearchableSpinner spinnerWard,
      @NonNull MaterialSwitch switchRefrigerator, @NonNull MaterialSwitch switchShopSign,
      @NonNull MaterialToolbar topAppBar, @NonNull TextInputEditText tradeLicense,
      @NonNull TextInputEditText tradeLicenseExpiry, @NonNull TextView tvExtraCount,
      @NonNull TextView tvLatLong, @NonNull TextInputLayout userEmail,
      @NonNull TextInputEditText vatTrn) {
    this.rootView = rootView;
    this.addressLine = addressLine;
    this.addressLineBn = addressLineBn;
    this.appBarLayout = appBarLayout;
    this.assetSpinner = assetSpinner;
    this.btnCaptureImage = btnCaptureImage;
    this.btnChangeLocation = btnChangeLocation;
    this.btnCreateOrUpdate = btnCreateOrUpdate;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.dealerTypeContainer = dealerTypeContainer;
    this.holderDOB = holderDOB;
    this.holderTradeLicense = holderTradeLicense;
    this.holderTradeLicenseExpiry = holderTradeLicenseExpiry;
    this.holderVatTrn = holderVatTrn;
    this.image1 = image1;
    this.image2 = image2;
    this.otherImagesHolder = otherImagesHolder;
    this.outletName = outletName;
    this.outletNameBn = outletNameBn;
    this.outletNameBnL = outletNameBnL;
    this.outletNameL = outletNameL;
    this.ownerDob = ownerDob;
    this.ownerName = ownerName;
    this.pnNo = pnNo;
    this.rbDealer = rbDealer;
    this.rbSuperStockist = rbSuperStockist;
    this.rgDealerType = rgDealerType;
    this.spinnerDistrict = spinnerDistrict;
    this.spinnerMarket = spinnerMarket;
    this.spinnerMarketType = spinnerMarketType;
    this.spinnerNationality = spinnerNationality;
    this.spinnerShopCategory = spinnerShopCategory;
    this.spinnerThana = spinnerThana;
    this.spinnerWard = spinnerWard;
    this.switchRefrigerator = switchRefrigerator;
    this.switchShopSign = switchShopSign;
    this.topAppBar = topAppBar;
    this.tradeLicense = tradeLicense;
    this.tradeLicenseExpiry = tradeLicenseExpiry;
    this.tvExtraCount = tvExtraCount;
    this.tvLatLong = tvLatLong;
    this.userEmail = userEmail;
    this.vatTrn = vatTrn;
  }

  /**
   * Returns the same stored instance on every call, with no lookup. This is the view a fragment
   * returns from onCreateView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_* attributes have no parent LayoutParams to be applied
   * against and are dropped. Callers that need them should use the three-argument overload with
   * the eventual parent.
   */
  @NonNull
  public static FragmentModifyDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, parent only supplies LayoutParams for the root and the root stays
   * detached. This is the usual form inside a fragment's onCreateView, where the fragment manager
   * attaches the view itself.
   */
  @NonNull
  public static FragmentModifyDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_modify_dealer, parent, false);
    // Attaching is done by hand after inflation. Passing true with a null parent reaches addView
    // on null and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a fully populated binding or throws, so inflate never yields a partial
    // one.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree is this layout, for example one inflated elsewhere or via an
   * include. Failures are reported only for the first required id that is absent.
   */
  @NonNull
  public static FragmentModifyDealerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Labeled block used as a forward jump. Each break skips the constructor call and lands on the
    // error path below. At that point id still holds the last id tried, which is exactly the one
    // not found.
    missingId: {
      // Lookups run in this fixed order, and that order decides what is reported. If both image1
      // and vatTrn were absent, only image1 would be named, because the break happens at the first
      // null.
      id = R.id.addressLine;
      // Searches the views below rootView. The generic result is cast to the declared local type
      // at assignment, so a view that exists but has a different class throws ClassCastException
      // here instead of producing null.
      TextInputEditText addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.addressLineBn;
      TextInputEditText addressLineBn = ViewBindings.findChildViewById(rootView, id);
      if (addressLineBn == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.assetSpinner;
      TextView assetSpinner = ViewBindings.findChildViewById(rootView, id);
      if (assetSpinner == null) {
        break missingId;
      }

      id = R.id.btnCaptureImage;
      MaterialCardView btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImage == null) {
        break missingId;
      }

      id = R.id.btnChangeLocation;
      MaterialCardView btnChangeLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeLocation == null) {
        break missingId;
      }

      id = R.id.btnCreateOrUpdate;
      MaterialButton btnCreateOrUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOrUpdate == null) {
        break missingId;
      }

      id = R.id.cardImage1;
      MaterialCardView cardImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage1 == null) {
        break missingId;
      }

      id = R.id.cardImage2;
      MaterialCardView cardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      id = R.id.dealerTypeContainer;
      LinearLayout dealerTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (dealerTypeContainer == null) {
        break missingId;
      }

      id = R.id.holderDOB;
      TextInputLayout holderDOB = ViewBindings.findChildViewById(rootView, id);
      if (holderDOB == null) {
        break missingId;
      }

      id = R.id.holderTradeLicense;
      TextInputLayout holderTradeLicense = ViewBindings.findChildViewById(rootView, id);
      if (holderTradeLicense == null) {
        break missingId;
      }

      id = R.id.holderTradeLicenseExpiry;
      TextInputLayout holderTradeLicenseExpiry = ViewBindings.findChildViewById(rootView, id);
      if (holderTradeLicenseExpiry == null) {
        break missingId;
      }

      id = R.id.holderVatTrn;
      TextInputLayout holderVatTrn = ViewBindings.findChildViewById(rootView, id);
      if (holderVatTrn == null) {
        break missingId;
      }

      // image1 and image2 are looked up directly from the root, not from inside cardImage1 and
      // cardImage2. The binding never checks which card actually contains which image.
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.otherImagesHolder;
      MaterialCardView otherImagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (otherImagesHolder == null) {
        break missingId;
      }

      id = R.id.outletName;
      TextInputEditText outletName = ViewBindings.findChildViewById(rootView, id);
      if (outletName == null) {
        break missingId;
      }

      id = R.id.outletNameBn;
      TextInputEditText outletNameBn = ViewBindings.findChildViewById(rootView, id);
      if (outletNameBn == null) {
        break missingId;
      }

      id = R.id.outletNameBnL;
      TextInputLayout outletNameBnL = ViewBindings.findChildViewById(rootView, id);
      if (outletNameBnL == null) {
        break missingId;
      }

      id = R.id.outletNameL;
      TextInputLayout outletNameL = ViewBindings.findChildViewById(rootView, id);
      if (outletNameL == null) {
        break missingId;
      }

      id = R.id.ownerDob;
      TextInputEditText ownerDob = ViewBindings.findChildViewById(rootView, id);
      if (ownerDob == null) {
        break missingId;
      }

      id = R.id.ownerName;
      TextInputEditText ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.pnNo;
      TextInputEditText pnNo = ViewBindings.findChildViewById(rootView, id);
      if (pnNo == null) {
        break missingId;
      }

      // The two radio buttons and rgDealerType are resolved independently from the root. Nothing
      // here confirms that the buttons sit inside that RadioGroup, which the group's
      // single-selection behaviour relies on.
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

      id = R.id.rgDealerType;
      RadioGroup rgDealerType = ViewBindings.findChildViewById(rootView, id);
      if (rgDealerType == null) {
        break missingId;
      }

      id = R.id.spinnerDistrict;
      SearchableSpinner spinnerDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDistrict == null) {
        break missingId;
      }

      id = R.id.spinnerMarket;
      SearchableSpinner spinnerMarket = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMarket == null) {
        break missingId;
      }

      id = R.id.spinnerMarketType;
      SearchableSpinner spinnerMarketType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMarketType == null) {
        break missingId;
      }

      id = R.id.spinnerNationality;
      SearchableSpinner spinnerNationality = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNationality == null) {
        break missingId;
      }

      id = R.id.spinnerShopCategory;
      SearchableSpinner spinnerShopCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShopCategory == null) {
        break missingId;
      }

      id = R.id.spinnerThana;
      SearchableSpinner spinnerThana = ViewBindings.findChildViewById(rootView, id);
      if (spinnerThana == null) {
        break missingId;
      }

      id = R.id.spinnerWard;
      SearchableSpinner spinnerWard = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWard == null) {
        break missingId;
      }

      // Both switches are MaterialSwitch. A layout using the older SwitchMaterial or a plain
      // Switch under these ids fails the typed assignment with ClassCastException.
      id = R.id.switchRefrigerator;
      MaterialSwitch switchRefrigerator = ViewBindings.findChildViewById(rootView, id);
      if (switchRefrigerator == null) {
        break missingId;
      }

      id = R.id.switchShopSign;
      MaterialSwitch switchShopSign = ViewBindings.findChildViewById(rootView, id);
      if (switchShopSign == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tradeLicense;
      TextInputEditText tradeLicense = ViewBindings.findChildViewById(rootView, id);
      if (tradeLicense == null) {
        break missingId;
      }

      id = R.id.tradeLicenseExpiry;
      TextInputEditText tradeLicenseExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tradeLicenseExpiry == null) {
        break missingId;
      }

      id = R.id.tvExtraCount;
      TextView tvExtraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCount == null) {
        break missingId;
      }

      id = R.id.tvLatLong;
      TextView tvLatLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLatLong == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextInputLayout userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      // Last required lookup. Reaching the return below means all 43 child views were found
      // non-null.
      id = R.id.vatTrn;
      TextInputEditText vatTrn = ViewBindings.findChildViewById(rootView, id);
      if (vatTrn == null) {
        break missingId;
      }

      // Only point where an instance is created. Every argument here is proven non-null, which
      // backs the @NonNull annotations on the fields. The root cast runs last, after the children
      // are checked.
      return new FragmentModifyDealerBinding((CoordinatorLayout) rootView, addressLine,
          addressLineBn, appBarLayout, assetSpinner, btnCaptureImage, btnChangeLocation,
          btnCreateOrUpdate, cardImage1, cardImage2, dealerTypeContainer, holderDOB,
          holderTradeLicense, holderTradeLicenseExpiry, holderVatTrn, image1, image2,
          otherImagesHolder, outletName, outletNameBn, outletNameBnL, outletNameL, ownerDob,
          ownerName, pnNo, rbDealer, rbSuperStockist, rgDealerType, spinnerDistrict, spinnerMarket,
          spinnerMarketType, spinnerNationality, spinnerShopCategory, spinnerThana, spinnerWard,
          switchRefrigerator, switchShopSign, topAppBar, tradeLicense, tradeLicenseExpiry,
          tvExtraCount, tvLatLong, userEmail, vatTrn);
    }
    // Reached only through a break. id is always a value from R.id, so getResourceName can turn it
    // into a readable name of the form package:id/entryName. For the vatTrn case, the name ends in
    // id/vatTrn.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the resolved id name appended. The message lets the
    // absent view be found in the layout without decoding the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
