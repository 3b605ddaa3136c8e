/*
 * Holds typed references to every view of the fragment_outlet_entry_uae layout, so callers can
 * reach its fields, buttons, check boxes and dropdowns without repeated id lookups. A caller gets
 * an instance either from inflate, which builds the layout and hands its root to bind, or from
 * bind directly on an existing view tree. bind looks each id up in a fixed order and passes all
 * results to the private constructor, so an instance exists only when every view was found. Six
 * entries are nested DropdownBinding objects rather than plain views, each built from the view
 * found under its id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Implements ViewBinding, so code written against that interface can reach the layout root through
 * getRoot without knowing the concrete layout.
 */
public final class FragmentOutletEntryUaeBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it typed as ConstraintLayout, the
   * type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.Outlet_image; the field name drops the underscore that the resource id has.
   */
  @NonNull
  public final ImageView OutletImage;

  @NonNull
  public final Button btnCount;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button btnSubmit;

  /**
   * The check box fields also drop the underscore from their ids, so checkBoxRefrigerator is bound
   * from R.id.checkBox_Refrigerator; match fields to the layout by id, not by field name.
   */
  @NonNull
  public final CheckBox checkBoxRefrigerator;

  @NonNull
  public final CheckBox checkBoxSining;

  @NonNull
  public final EditText edtAddress;

  @NonNull
  public final EditText edtAddressBn;

  /**
   * Bound from R.id.edt_DOB, not from an id spelled like the field.
   */
  @NonNull
  public final EditText edtDOB;

  @NonNull
  public final EditText edtMobile1;

  @NonNull
  public final EditText edtMobile2;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtOutletNameBn;

  @NonNull
  public final EditText edtOwnerName;

  @NonNull
  public final EditText edtTRN;

  /**
   * Typed as TextView, not EditText like the other edt fields, and bind looks it up as a TextView;
   * code that treats it as editable needs a matching change here and in the layout.
   */
  @NonNull
  public final TextView edtTlcExpiryDate;

  @NonNull
  public final EditText edtTradeLicense;

  /**
   * Guidelines are looked up like any other view, so removing one from the layout makes bind fail
   * even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivCopyGeoAddress;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout layOutletAddrBd;

  @NonNull
  public final LinearLayout layOutletBd;

  /**
   * Bound like the other views although it is a container; the views inside it are still found
   * from rootView, because findChildViewById searches the whole tree below the root.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds a nested DropdownBinding, not a View; the views inside the dropdown are reached through
   * its fields. The five spn fields after it work the same way.
   */
  @NonNull
  public final DropdownBinding spnCategory;

  @NonNull
  public final DropdownBinding spnDistrict;

  @NonNull
  public final DropdownBinding spnMarket;

  @NonNull
  public final DropdownBinding spnNationality;

  @NonNull
  public final DropdownBinding spnThan;

  @NonNull
  public final DropdownBinding spnWard;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView00;

  @NonNull
  public final TextView textView00TRN;

  @NonNull
  public final TextView textView05;

  @NonNull
  public final TextView textView09;

  /**
   * Bound from R.id.textView_Locatopn; textViewPrice below likewise comes from
   * R.id.textView_price, so both differ from their ids.
   */
  @NonNull
  public final TextView textViewLocatopn;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final LinearLayout trnHolder;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGeoAddress;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvWorkingDay;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it stores each argument in the field of the same name and does nothing else.
   */
  private FragmentOutletEntryUaeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView OutletImage, @NonNull Button btnCount, @NonNull Button btnReport,
      @NonNull Button btnSubmit, @NonNull CheckBox checkBoxRefrigerator,
      @NonNull CheckBox checkBoxSining, @NonNull EditText edtAddress,
      @NonNull EditText edtAddressBn, @NonNull EditText edtDOB, @NonNull EditText edtMobile1,
      @NonNull EditText edtMobile2, @NonNull EditText edtName, @NonNull EditText edtOutletNameBn,
      @NonNull EditText edtOwnerName, @NonNull EditText edtTRN, @NonNull TextView edtTlcExpiryDate,
      @NonNull EditText edtTradeLicense, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull ImageView ivCopyGeoAddress, @NonNull TextView label,
      @NonNull LinearLayout layOutletAddrBd, @NonNull LinearLayout layOutletBd,
      @NonNull ScrollView scrollView, @NonNull DropdownBinding spnCategory,
      @NonNull DropdownBinding spnDistrict, @NonNull DropdownBinding spnMarket,
      @NonNull DropdownBinding spnNationality, @NonNull DropdownBinding spnThan,
      @NonNull DropdownBinding spnWard, @NonNull TextView textView0, @NonNull TextView textView00,
      @NonNull TextView textView00TRN, @NonNull TextView textView05, @NonNull TextView textView09,
      @NonNull TextView textViewLocatopn, @NonNull TextView textViewPrice,
      @NonNull LinearLayout trnHolder, @NonNull TextView tvCode, @NonNull TextView tvGeoAddress,
      @NonNull TextView tvLocation, @NonNull TextView tvWorkingDay) {
    this.rootView = rootView;
    this.OutletImage = OutletImage;
    this.btnCount = btnCount;
    this.btnReport = btnReport;
    this.btnSubmit = btnSubmit;
    this.checkBoxRefrigerator = checkBoxRefrigerator;
    this.checkBoxSining = checkBoxSining;
    this.edtAddress = edtAddress;
    this.edtAddressBn = edtAddressBn;
    this.edtDOB = edtDOB;
    this.edtMobile1 = edtMobile1;
    this.edtMobile2 = edtMobile2;
    this.edtName = edtName;
    this.edtOutletNameBn = edtOutletNameBn;
    this.edtOwnerName = edtOwnerName;
    this.edtTRN = edtTRN;
    this.edtTlcExpiryDate = edtTlcExpiryDate;
    this.edtTradeLicense = edtTradeLicense;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivCopyGeoAddress = ivCopyGeoAddress;
    this.label = label;
    this.layOutletAddrBd = layOutletAddrBd;
    this.layOutletBd = layOutletBd;
    this.scrollView = scrollView;
    this.spnCategory = spnCategory;
    this.spnDistrict = spnDistrict;
    this.spnMarket = spnMarket;
    this.spnNationality = spnNationality;
    this.spnThan = spnThan;
    this.spnWard = spnWard;
    this.textView0 = textView0;
    this.textView00 = textView00;
    this.textView00TRN = textView00TRN;
    this.textView05 = textView05;
    this.textView09 = textView09;
    this.textViewLocatopn = textViewLocatopn;
    this.textViewPrice = textViewPrice;
    this.trnHolder = trnHolder;
    this.tvCode = tvCode;
    this.tvGeoAddress = tvGeoAddress;
    this.tvLocation = tvLocation;
    this.tvWorkingDay = tvWorkingDay;
  }

  /**
   * Returns the same object on every call: the view bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a parent
   * and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static FragmentOutletEntryUaeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater but always with attach false, so layout params can come from
   * parent while the returned view is the layout root itself rather than parent; attachment is
   * then done by hand.
   */
  @NonNull
  public static FragmentOutletEntryUaeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_outlet_entry_uae, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding all these ids, whether or not
   * it came from inflate. Each lookup stores its id before searching, so a failed lookup exits the
   * block with that id still in id; later ids are not checked, so only the first missing view is
   * reported.
   */
  @NonNull
  public static FragmentOutletEntryUaeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order; changing this order changes which id is reported when several
      // views are absent.
      id = R.id.Outlet_image;
      ImageView OutletImage = ViewBindings.findChildViewById(rootView, id);
      if (OutletImage == null) {
        break missingId;
      }

      id = R.id.btnCount;
      Button btnCount = ViewBindings.findChildViewById(rootView, id);
      if (btnCount == null) {
        break missingId;
      }

      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkBox_Refrigerator;
      CheckBox checkBoxRefrigerator = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxRefrigerator == null) {
        break missingId;
      }

      id = R.id.checkBox_Sining;
      CheckBox checkBoxSining = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSining == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      EditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtAddressBn;
      EditText edtAddressBn = ViewBindings.findChildViewById(rootView, id);
      if (edtAddressBn == null) {
        break missingId;
      }

      id = R.id.edt_DOB;
      EditText edtDOB = ViewBindings.findChildViewById(rootView, id);
      if (edtDOB == null) {
        break missingId;
      }

      id = R.id.edtMobile1;
      EditText edtMobile1 = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile1 == null) {
        break missingId;
      }

      id = R.id.edtMobile2;
      EditText edtMobile2 = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile2 == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtOutletNameBn;
      EditText edtOutletNameBn = ViewBindings.findChildViewById(rootView, id);
      if (edtOutletNameBn == null) {
        break missingId;
      }

      id = R.id.edtOwnerName;
      EditText edtOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (edtOwnerName == null) {
        break missingId;
      }

      id = R.id.edtTRN;
      EditText edtTRN = ViewBindings.findChildViewById(rootView, id);
      if (edtTRN == null) {
        break missingId;
      }

      id = R.id.edtTlcExpiryDate;
      TextView edtTlcExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (edtTlcExpiryDate == null) {
        break missingId;
      }

      id = R.id.edtTradeLicense;
      EditText edtTradeLicense = ViewBindings.findChildViewById(rootView, id);
      if (edtTradeLicense == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivCopyGeoAddress;
      ImageView ivCopyGeoAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyGeoAddress == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layOutletAddrBd;
      LinearLayout layOutletAddrBd = ViewBindings.findChildViewById(rootView, id);
      if (layOutletAddrBd == null) {
        break missingId;
      }

      id = R.id.layOutletBd;
      LinearLayout layOutletBd = ViewBindings.findChildViewById(rootView, id);
      if (layOutletBd == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spnCategory;
      // Found as a plain View and null-checked before it is handed to DropdownBinding.bind, so a
      // missing dropdown reports its own id here.
      View spnCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnCategory == null) {
        break missingId;
      }
      // The nested binding is built at once, so its own lookups run before the remaining ids in
      // this block are checked.
      DropdownBinding binding_spnCategory = DropdownBinding.bind(spnCategory);

      id = R.id.spnDistrict;
      View spnDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spnDistrict == null) {
        break missingId;
      }
      DropdownBinding binding_spnDistrict = DropdownBinding.bind(spnDistrict);

      id = R.id.spnMarket;
      View spnMarket = ViewBindings.findChildViewById(rootView, id);
      if (spnMarket == null) {
        break missingId;
      }
      DropdownBinding binding_spnMarket = DropdownBinding.bind(spnMarket);

      id = R.id.spnNationality;
      View spnNationality = ViewBindings.findChildViewById(rootView, id);
      if (spnNationality == null) {
        break missingId;
      }
      DropdownBinding binding_spnNationality = DropdownBinding.bind(spnNationality);

      id = R.id.spnThan;
      View spnThan = ViewBindings.findChildViewById(rootView, id);
      if (spnThan == null) {
        break missingId;
      }
      DropdownBinding binding_spnThan = DropdownBinding.bind(spnThan);

      id = R.id.spnWard;
      View spnWard = ViewBindings.findChildViewById(rootView, id);
      if (spnWard == null) {
        break missingId;
      }
      DropdownBinding binding_spnWard = DropdownBinding.bind(spnWard);

      id = R.id.textView0;
      TextView textView0 = ViewBindings.findChildViewById(rootView, id);
      if (textView0 == null) {
        break missingId;
      }

      id = R.id.textView00;
      TextView textView00 = ViewBindings.findChildViewById(rootView, id);
      if (textView00 == null) {
        break missingId;
      }

      id = R.id.textView00TRN;
      TextView textView00TRN = ViewBindings.findChildViewById(rootView, id);
      if (textView00TRN == null) {
        break missingId;
      }

      id = R.id.textView05;
      TextView textView05 = ViewBindings.findChildViewById(rootView, id);
      if (textView05 == null) {
        break missingId;
      }

      id = R.id.textView09;
      TextView textView09 = ViewBindings.findChildViewById(rootView, id);
      if (textView09 == null) {
        break missingId;
      }

      id = R.id.textView_Locatopn;
      TextView textViewLocatopn = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocatopn == null) {
        break missingId;
      }

      id = R.id.textView_price;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.trnHolder;
      LinearLayout trnHolder = ViewBindings.findChildViewById(rootView, id);
      if (trnHolder == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvGeoAddress;
      TextView tvGeoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoAddress == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvWorkingDay;
      TextView tvWorkingDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkingDay == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout; any other root type raises ClassCastException here instead of the
      // missing-view error.
      return new FragmentOutletEntryUaeBinding((ConstraintLayout) rootView, OutletImage, btnCount,
          btnReport, btnSubmit, checkBoxRefrigerator, checkBoxSining, edtAddress, edtAddressBn,
          edtDOB, edtMobile1, edtMobile2, edtName, edtOutletNameBn, edtOwnerName, edtTRN,
          edtTlcExpiryDate, edtTradeLicense, guideline2, guideline3, ivCopyGeoAddress, label,
          layOutletAddrBd, layOutletBd, scrollView, binding_spnCategory, binding_spnDistrict,
          binding_spnMarket, binding_spnNationality, binding_spnThan, binding_spnWard, textView0,
          textView00, textView00TRN, textView05, textView09, textViewLocatopn, textViewPrice,
          trnHolder, tvCode, tvGeoAddress, tvLocation, tvWorkingDay);
    }
    // getResourceName turns the int id into its full resource name, so for R.id.btnSubmit the
    // message ends with id/btnSubmit rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is built on this path, so callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
