/*
 * Wraps the inflated modify-outlet layout and holds a typed reference to each of its required
 * child views, so callers reach them without repeated lookups. The inflate overloads turn the
 * layout resource into a view tree and pass its root to bind. bind looks up every required child
 * by id in a fixed order, and either builds the holder with all references or throws an exception
 * naming the first id it could not find. All fields are final and are set once in the private
 * constructor, so an instance that exists always has every view non-null and tied to one view
 * tree.
 */
package com.velsator.manage_outlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velsator.core.ui.spinner.SearchableSpinner;
import com.velsator.manage_outlet.R;

/**
 * Instances come only from bind, because the constructor is private; inflating the layout again
 * produces a new, separate instance rather than updating this one.
 */
public final class FragmentModifyOutletBinding implements ViewBinding {
  /**
   * Top of the view tree handed to bind; kept private and exposed through getRoot so callers see
   * it through the ViewBinding interface.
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
   * Typed as a plain TextView, so only TextView methods are available on it here, whatever its
   * name suggests.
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

  /**
   * The holder fields are TextInputLayout wrappers, separate from the TextInputEditText fields
   * such as ownerDob; hints and error text belong on the layout, and typed text on the edit text.
   */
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

  /**
   * outletNameBnL and outletNameL are the layout wrappers paired with the outletNameBn and
   * outletName edit texts, so both the layout and the edit text of each pair are held.
   */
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
   * userEmail holds the TextInputLayout, not an edit text, so its typed text must be read through
   * the layout's getEditText().
   */
  @NonNull
  public final TextInputLayout userEmail;

  @NonNull
  public final TextInputEditText vatTrn;

  /**
   * The parameter order matches the field order and the argument list in bind; adding or removing
   * a view means changing the field, this parameter, its assignment and the bind call together.
   */
  private FragmentModifyOutletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText addressLine, @NonNull TextInputEditText addressLineBn,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView assetSpinner,
      @NonNull MaterialCardView btnCaptureImage, @NonNull MaterialCardView btnChangeLocation,
      @NonNull MaterialButton btnCreateOrUpdate, @NonNull MaterialCardView cardImage1,
      @NonNull MaterialCardView cardImage2, @NonNull TextInputLayout holderDOB,
      @NonNull TextInputLayout holderTradeLicense,
      @NonNull TextInputLayout holderTradeLicenseExpiry, @NonNull TextInputLayout holderVatTrn,
      @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull MaterialCardView otherImagesHolder, @NonNull TextInputEditText outletName,
      @NonNull TextInputEditText outletNameBn, @NonNull TextInputLayout outletNameBnL,
      @NonNull TextInputLayout outletNameL, @NonNull TextInputEditText ownerDob,
      @NonNull TextInputEditText ownerName, @NonNull TextInputEditText pnNo,
      @NonNull SearchableSpinner spinnerDistrict, @NonNull SearchableSpinner spinnerMarket,
      @NonNull SearchableSpinner spinnerMarketType, @NonNull SearchableSpinner spinnerNationality,
      @NonNull SearchableSpinner spinnerShopCategory, @NonNull SearchableSpinner spinnerThana,
      @NonNull SearchableSpinner spinnerWard, @NonNull MaterialSwitch switchRefrigerator,
      @NonNull MaterialSwitch switchShopSign, @NonNull MaterialToolbar topAppBar,
      @NonNull TextInputEditText tradeLicense, @NonNull TextInputEditText tradeLicenseExpiry,
      @NonNull TextView tvExtraCount, @NonNull TextView tvLatLong,
      @NonNull TextInputLayout userEmail, @NonNull TextInputEditText vatTrn) {
    // Plain one-to-one assignments; nothing is checked here because bind has already rejected any
    // null before calling.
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
   * Returns the same root passed to bind on every call, with the narrower CoordinatorLayout return
   * type that the ViewBinding interface allows through a covariant override.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any container and the caller must add the view itself.
   */
  @NonNull
  public static FragmentModifyOutletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static FragmentModifyOutletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout root itself
    // rather than the parent. A non-null parent is still passed so the root's layout parameters
    // are built for that parent type.
    View root = inflater.inflate(R.layout.fragment_modify_outlet, parent, false);
    // The attach happens by hand after inflating, so the view is added exactly once. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone proves nothing about the children; bind checks every required id and fails
    // before any fragment code can touch a missing view.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a CoordinatorLayout, or the cast at the end throws
   * ClassCastException after all the lookups have succeeded.
   */
  @NonNull
  public static FragmentModifyOutletBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, reported below.
    int id;
    // Each step stores its id before the lookup, so after a break the shared id variable still
    // holds the id that failed. The block ends either by returning or by falling through to the
    // throw below.
    missingId: {
      id = R.id.addressLine;
      // findChildViewById searches the children of rootView. The result is cast to the declared
      // type when it is assigned, so a view with the right id but the wrong class throws
      // ClassCastException here instead of being reported as missing.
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

      // Any TextView subclass with this id is accepted, since only the TextView type is checked.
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

      // Lookups run in a fixed order and stop at the first failure; if holderDOB and vatTrn were
      // both absent, only holderDOB would be named in the exception.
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

      // Each SearchableSpinner must be found by its own id; a missing spinner fails bind just like
      // a missing text field, so none of them is optional here.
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

      // The switches, like every other view, are required; making one optional would need a
      // nullable field and the removal of its null check and break.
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

      // Last of the 39 lookups; reaching the return below means every required view was found with
      // the expected type.
      id = R.id.vatTrn;
      TextInputEditText vatTrn = ViewBindings.findChildViewById(rootView, id);
      if (vatTrn == null) {
        break missingId;
      }

      // The cast happens only after every lookup has passed, so a wrong root type is reported only
      // when every child was present.
      return new FragmentModifyOutletBinding((CoordinatorLayout) rootView, addressLine,
          addressLineBn, appBarLayout, assetSpinner, btnCaptureImage, btnChangeLocation,
          btnCreateOrUpdate, cardImage1, cardImage2, holderDOB, holderTradeLicense,
          holderTradeLicenseExpiry, holderVatTrn, image1, image2, otherImagesHolder, outletName,
          outletNameBn, outletNameBnL, outletNameL, ownerDob, ownerName, pnNo, spinnerDistrict,
          spinnerMarket, spinnerMarketType, spinnerNationality, spinnerShopCategory, spinnerThana,
          spinnerWard, switchRefrigerator, switchShopSign, topAppBar, tradeLicense,
          tradeLicenseExpiry, tvExtraCount, tvLatLong, userEmail, vatTrn);
    }
    // Reached only through a break, so id is always the id that failed. getResourceName turns it
    // into the "package:type/entry" form, so the message ends with something like ":id/vatTrn".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a checked exception, so callers are not forced to catch
    // it. A layout missing a required view fails as soon as bind runs, not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
