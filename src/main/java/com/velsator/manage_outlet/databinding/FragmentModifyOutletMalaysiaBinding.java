/*
 * Binds the outlet-editing form layout to typed references for 55 of its child views under a
 * CoordinatorLayout root. Callers get an instance through one of the inflate overloads or through
 * bind on an already inflated view. Both inflate overloads funnel into bind. bind looks up every
 * required id before it calls the private constructor, so an instance only exists when every view
 * was found. The object holds no state beyond these final references and does no work after
 * construction, so one instance can be kept for as long as its view hierarchy lives.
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
 * Every field is final and assigned once in the constructor, and the constructor is reachable only
 * from bind, so each reference is either fully populated or no instance exists at all.
 */
public final class FragmentModifyOutletMalaysiaBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed CoordinatorLayout because bind casts the
   * view it was given to that class before passing it here.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is non-null whenever a caller holds an instance, because bind throws
   * before construction if any lookup returns null. Callers can therefore read the fields directly
   * without their own null checks.
   */
  @NonNull
  public final TextInputEditText address2;

  @NonNull
  public final TextInputEditText addressLine1;

  @NonNull
  public final TextInputEditText addressLineBn;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as a plain TextView, so callers can use only TextView members on it unless they cast
   * it to something else.
   */
  @NonNull
  public final TextView assetSpinner;

  @NonNull
  public final MaterialCardView btnCaptureImage;

  @NonNull
  public final MaterialCardView btnCopy;

  @NonNull
  public final MaterialButton btnCreateOrUpdate;

  @NonNull
  public final TextInputEditText buyerContactNo;

  @NonNull
  public final MaterialCardView cardImage1;

  @NonNull
  public final MaterialCardView cardImage2;

  @NonNull
  public final TextInputEditText city;

  @NonNull
  public final TextInputEditText email;

  /**
   * The holder fields are TextInputLayout instances, each found by its own id independently of the
   * TextInputEditText fields. Setting an error or hint on the field a user sees goes through these
   * layout objects, not through the edit texts.
   */
  @NonNull
  public final TextInputLayout holderDOB;

  @NonNull
  public final TextInputLayout holderOldRegistrationNumber;

  @NonNull
  public final TextInputLayout holderTin;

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
  public final TextInputEditText msicCode;

  @NonNull
  public final TextInputEditText oldRegistrationNumber;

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
  public final TextInputEditText postCode;

  /**
   * The eleven SearchableSpinner fields from here to spinnerZone all share the core UI module's
   * spinner type. This binding only stores them and attaches no adapters or listeners to any of
   * them.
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
  public final SearchableSpinner spinnerRegion;

  @NonNull
  public final SearchableSpinner spinnerRegistrationType;

  @NonNull
  public final SearchableSpinner spinnerShopCategory;

  @NonNull
  public final SearchableSpinner spinnerState;

  @NonNull
  public final SearchableSpinner spinnerThana;

  @NonNull
  public final SearchableSpinner spinnerWard;

  @NonNull
  public final SearchableSpinner spinnerZone;

  /**
   * The two MaterialSwitch fields are stored as found. Their checked state is whatever the layout
   * and any later caller code give them.
   */
  @NonNull
  public final MaterialSwitch switchRefrigerator;

  @NonNull
  public final MaterialSwitch switchShopSign;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilPostCode;

  @NonNull
  public final TextInputEditText tinNumber;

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
   * Despite the name, this is a TextInputLayout rather than an edit text. Its typed content is
   * reached through the layout's getEditText, not read directly.
   */
  @NonNull
  public final TextInputLayout userName;

  @NonNull
  public final TextInputEditText vatTrn;

  /**
   * The parameters follow the same alphabetical order as the lookups in bind and the call at the
   * end of it. Many neighbouring parameters share a type, so two swapped arguments would still
   * compile but would silently bind one view to the other's field.
   */
  private FragmentModifyOutletMalaysiaBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputEditText address2, @NonNull TextInputEditText addressLine1,
      @NonNull TextInputEditText addressLineBn, @NonNull AppBarLayout appBarLayout,
      @NonNull TextView assetSpinner, @NonNull MaterialCardView btnCaptureImage,
      @NonNull MaterialCardView btnCopy, @NonNull MaterialButton btnCreateOrUpdate,
      @NonNull TextInputEditText buyerContactNo, @NonNull MaterialCardView cardImage1,
      @NonNull MaterialCardView cardImage2, @NonNull TextInputEditText city,
      @NonNull TextInputEditText email, @NonNull TextInputLayout holderDOB,
      @NonNull TextInputLayout holderOldRegistrationNumber, @NonNull TextInputLayout holderTin,
      @NonNull TextInputLayout holderTradeLicense, @NonNull TextInputLayout holderTradeLicenseExpiry,
      @NonNull TextInputLayout holderVatTrn, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull TextInputEditText msicCode, @NonNull TextInputEditText oldRegistrationNumber,
      @NonNull MaterialCardView otherImagesHolder, @NonNull TextInputEditText outletName,
      @NonNull TextInputEditText outletNameBn, @NonNull TextInputLayout outletNameBnL,
      @NonNull TextInputLayout outletNameL, @NonNull TextInputEditText ownerDob,
      @NonNull TextInputEditText ownerName, @NonNull TextInputEditText pnNo,
      @NonNull TextInputEditText postCode, @NonNull SearchableSpinner spinnerDistrict,
      @NonNull SearchableSpinner spinnerMarket, @NonNull SearchableSpinner spinnerMarketType,
      @NonNull SearchableSpinner spinnerNationality, @NonNull SearchableSpinner spinnerRegion,
      @NonNull SearchableSpinner spinnerRegistrationType,
      @NonNull SearchableSpinner spinnerShopCategory, @NonNull SearchableSpinner spinnerState,
      @NonNull SearchableSpinner spinnerThana, @NonNull SearchableSpinner spinnerWard,
      @NonNull SearchableSpinner spinnerZone, @NonNull MaterialSwitch switchRefrigerator,
      @NonNull MaterialSwitch switchShopSign, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilPostCode, @NonNull TextInputEditText tinNumber,
      @NonNull MaterialToolbar topAppBar, @NonNull TextInputEditText tradeLicense,
      @NonNull TextInputEditText tradeLicenseExpiry, @NonNull TextView tvExtraCount,
      @NonNull TextView tvLatLong, @NonNull TextInputLayout userName,
      @NonNull TextInputEditText vatTrn) {
    // Plain assignments with no checks. Non-null values are guaranteed by bind, the only caller.
    this.rootView = rootView;
    this.address2 = address2;
    this.addressLine1 = addressLine1;
    this.addressLineBn = addressLineBn;
    this.appBarLayout = appBarLayout;
    this.assetSpinner = assetSpinner;
    this.btnCaptureImage = btnCaptureImage;
    this.btnCopy = btnCopy;
    this.btnCreateOrUpdate = btnCreateOrUpdate;
    this.buyerContactNo = buyerContactNo;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.city = city;
    this.email = email;
    this.holderDOB = holderDOB;
    this.holderOldRegistrationNumber = holderOldRegistrationNumber;
    this.holderTin = holderTin;
    this.holderTradeLicense = holderTradeLicense;
    this.holderTradeLicenseExpiry = holderTradeLicenseExpiry;
    this.holderVatTrn = holderVatTrn;
    this.image1 = image1;
    this.image2 = image2;
    this.msicCode = msicCode;
    this.oldRegistrationNumber = oldRegistrationNumber;
    this.otherImagesHolder = otherImagesHolder;
    this.outletName = outletName;
    this.outletNameBn = outletNameBn;
    this.outletNameBnL = outletNameBnL;
    this.outletNameL = outletNameL;
    this.ownerDob = ownerDob;
    this.ownerName = ownerName;
    this.pnNo = pnNo;
    this.postCode = postCode;
    this.spinnerDistrict = spinnerDistrict;
    this.spinnerMarket = spinnerMarket;
    this.spinnerMarketType = spinnerMarketType;
    this.spinnerNationality = spinnerNationality;
    this.spinnerRegion = spinnerRegion;
    this.spinnerRegistrationType = spinnerRegistrationType;
    this.spinnerShopCategory = spinnerShopCategory;
    this.spinnerState = spinnerState;
    this.spinnerThana = spinnerThana;
    this.spinnerWard = spinnerWard;
    this.spinnerZone = spinnerZone;
    this.switchRefrigerator = switchRefrigerator;
    this.switchShopSign = switchShopSign;
    this.tilCity = tilCity;
    this.tilPostCode = tilPostCode;
    this.tinNumber = tinNumber;
    this.topAppBar = topAppBar;
    this.tradeLicense = tradeLicense;
    this.tradeLicenseExpiry = tradeLicenseExpiry;
    this.tvExtraCount = tvExtraCount;
    this.tvLatLong = tvLatLong;
    this.userName = userName;
    this.vatTrn = vatTrn;
  }

  /**
   * Returns the exact view that was passed to bind, the same object on every call, as the
   * ViewBinding contract requires.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment. Without a container, the inflater cannot resolve
   * the root element's layout_ attributes, so the root gets default layout params until something
   * later adds it to a parent.
   */
  @NonNull
  public static FragmentModifyOutletMalaysiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used both to resolve the root's layout params during inflation and,
   * if attachToParent is true, as the container the root is added to.
   */
  @NonNull
  public static FragmentModifyOutletMalaysiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when the caller asked to attach. LayoutInflater returns
    // the parent rather than the inflated view when it attaches itself, and bind needs the
    // inflated CoordinatorLayout root.
    View root = inflater.inflate(R.layout.fragment_modify_outlet_malaysia, parent, false);
    // Attachment is done by hand after inflation, so the returned binding still refers to the new
    // root. A caller passing true must also pass a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind propagates out of inflate. With attachToParent true, the root has
    // already been added to the parent by then.
    return bind(root);
  }

  /**
   * Looks up 55 ids in a fixed alphabetical order and stops at the first one not found. The search
   * runs over the descendants of rootView, so rootView must contain every id listed here, and it
   * must itself be a CoordinatorLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentModifyOutletMalaysiaBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    // A labeled block stands in for a goto. Each break jumps past the return to the throw below,
    // and finishing the block normally always returns, so the throw is reached only through a
    // break.
    missingId: {
      // Worked trace: if address2 and addressLine1 are found but addressLineBn is not, id holds
      // R.id.addressLineBn at the break, and the exception names that id. Only the first missing
      // id in this order is reported, even when several are absent.
      id = R.id.address2;
      // The lookup's generic result is cast to the declared local type on assignment. A view with
      // this id but an incompatible class raises ClassCastException here instead of taking the
      // missing-view path.
      TextInputEditText address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.addressLine1;
      TextInputEditText addressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (addressLine1 == null) {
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

      // A view whose class is TextView or any subclass satisfies this lookup, because the local is
      // typed TextView.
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

      id = R.id.btnCopy;
      MaterialCardView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      // The form's action button. Like every other lookup, it is mandatory: a layout variant
      // without it cannot be bound at all.
      id = R.id.btnCreateOrUpdate;
      MaterialButton btnCreateOrUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateOrUpdate == null) {
        break missingId;
      }

      id = R.id.buyerContactNo;
      TextInputEditText buyerContactNo = ViewBindings.findChildViewById(rootView, id);
      if (buyerContactNo == null) {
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

      id = R.id.city;
      TextInputEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.email;
      TextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // The six holder layouts are looked up back to back. A layout that drops any one of them
      // fails here, before any spinner or switch is examined.
      id = R.id.holderDOB;
      TextInputLayout holderDOB = ViewBindings.findChildViewById(rootView, id);
      if (holderDOB == null) {
        break missingId;
      }

      id = R.id.holderOldRegistrationNumber;
      TextInputLayout holderOldRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (holderOldRegistrationNumber == null) {
        break missingId;
      }

      id = R.id.holderTin;
      TextInputLayout holderTin = ViewBindings.findChildViewById(rootView, id);
      if (holderTin == null) {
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

      id = R.id.msicCode;
      TextInputEditText msicCode = ViewBindings.findChildViewById(rootView, id);
      if (msicCode == null) {
        break missingId;
      }

      id = R.id.oldRegistrationNumber;
      TextInputEditText oldRegistrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (oldRegistrationNumber == null) {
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

      // outletNameBnL and outletNameL are separate lookups from outletNameBn and outletName, so
      // both the layout and the edit text ids must be present.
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

      id = R.id.postCode;
      TextInputEditText postCode = ViewBindings.findChildViewById(rootView, id);
      if (postCode == null) {
        break missingId;
      }

      // The eleven spinner lookups run in alphabetical order, not in any dependency order between
      // the spinners. The order only decides which missing id gets reported first.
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

      id = R.id.spinnerRegion;
      SearchableSpinner spinnerRegion = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegion == null) {
        break missingId;
      }

      id = R.id.spinnerRegistrationType;
      SearchableSpinner spinnerRegistrationType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegistrationType == null) {
        break missingId;
      }

      id = R.id.spinnerShopCategory;
      SearchableSpinner spinnerShopCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinnerShopCategory == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      SearchableSpinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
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

      id = R.id.spinnerZone;
      SearchableSpinner spinnerZone = ViewBindings.findChildViewById(rootView, id);
      if (spinnerZone == null) {
        break missingId;
      }

      // Both switches must be present, typed as MaterialSwitch or a subclass of it.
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

      id = R.id.tilCity;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilPostCode;
      TextInputLayout tilPostCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPostCode == null) {
        break missingId;
      }

      id = R.id.tinNumber;
      TextInputEditText tinNumber = ViewBindings.findChildViewById(rootView, id);
      if (tinNumber == null) {
        break missingId;
      }

      // The toolbar is found by id like any other child, separately from appBarLayout, even if it
      // sits inside it.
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

      // Found as a TextInputLayout. A view with this id of another class would fail the cast here.
      id = R.id.userName;
      TextInputLayout userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Last lookup. When vatTrn is found, control falls through to the constructor call with
      // every local already proven non-null.
      id = R.id.vatTrn;
      TextInputEditText vatTrn = ViewBindings.findChildViewById(rootView, id);
      if (vatTrn == null) {
        break missingId;
      }

      // Reached only when all 55 lookups succeeded. The cast of rootView is the one remaining
      // check, and it throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentModifyOutletMalaysiaBinding((CoordinatorLayout) rootView, address2,
          addressLine1, addressLineBn, appBarLayout, assetSpinner, btnCaptureImage, btnCopy,
          btnCreateOrUpdate, buyerContactNo, cardImage1, cardImage2, city, email, holderDOB,
          holderOldRegistrationNumber, holderTin, holderTradeLicense, holderTradeLicenseExpiry,
          holderVatTrn, image1, image2, msicCode, oldRegistrationNumber, otherImagesHolder,
          outletName, outletNameBn, outletNameBnL, outletNameL, ownerDob, ownerName, pnNo, postCode,
          spinnerDistrict, spinnerMarket, spinnerMarketType, spinnerNationality, spinnerRegion,
          spinnerRegistrationType, spinnerShopCategory, spinnerState, spinnerThana, spinnerWard,
          spinnerZone, switchRefrigerator, switchShopSign, tilCity, tilPostCode, tinNumber,
          topAppBar, tradeLicense, tradeLicenseExpiry, tvExtraCount, tvLatLong, userName, vatTrn);
    }
    // Turns the numeric id left by the failing lookup into its readable resource name of the form
    // package:type/entry, so the message identifies the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers catching that type around inflate or bind
    // will also catch a layout that is missing one of the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
