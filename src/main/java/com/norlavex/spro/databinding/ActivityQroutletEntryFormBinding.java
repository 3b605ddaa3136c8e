/*
 * Gives typed access to the views of the activity_qroutlet_entry_form layout. bind, reached
 * directly or through either inflate, looks each one up and throws, naming its id, when one is
 * absent.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Instances come only from bind, since the constructor is private; each field is then set to a
 * view found under the root.
 */
public final class ActivityQroutletEntryFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toolbar include is wrapped in its own ToolbarBinding, so its inner views are reached
   * through that object.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  /**
   * spnMarket and spnCategory are included layouts, each held as a DropdownBinding rather than as
   * a plain View.
   */
  @NonNull
  public final DropdownBinding spnMarket;

  @NonNull
  public final DropdownBinding spnCategory;

  /**
   * The capitalised name matches the layout id OutletImage as it stands; outletPicture below is a
   * separate ImageView with id outlet_picture.
   */
  @NonNull
  public final ImageView OutletImage;

  /**
   * Field names drop the underscores of their ids, so buttonScan maps to button_Scan and
   * buttonSubmitNewOutlet to button_submit_new_outlet.
   */
  @NonNull
  public final Button buttonScan;

  @NonNull
  public final Button buttonCheck;

  @NonNull
  public final ImageView outletPicture;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtMobile2;

  @NonNull
  public final CheckBox checkBoxRefrigerator;

  @NonNull
  public final CheckBox checkBoxSining;

  @NonNull
  public final Button buttonSubmitNewOutlet;

  @NonNull
  public final Button buttonCounter;

  @NonNull
  public final Button buttonVerify;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of these arguments is null.
   */
  private ActivityQroutletEntryFormBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding
      layToolbar, @NonNull DropdownBinding spnMarket, @NonNull DropdownBinding spnCategory, @NonNull
      ImageView OutletImage, @NonNull Button buttonScan, @NonNull Button buttonCheck, @NonNull
      ImageView outletPicture, @NonNull TextView tvLocation, @NonNull TextView tvCode, @NonNull
      EditText edtName, @NonNull EditText edtMobile2, @NonNull CheckBox checkBoxRefrigerator,
      @NonNull CheckBox checkBoxSining, @NonNull Button buttonSubmitNewOutlet, @NonNull Button
      buttonCounter, @NonNull Button buttonVerify) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.spnMarket = spnMarket;
    this.spnCategory = spnCategory;
    this.OutletImage = OutletImage;
    this.buttonScan = buttonScan;
    this.buttonCheck = buttonCheck;
    this.outletPicture = outletPicture;
    this.tvLocation = tvLocation;
    this.tvCode = tvCode;
    this.edtName = edtName;
    this.edtMobile2 = edtMobile2;
    this.checkBoxRefrigerator = checkBoxRefrigerator;
    this.checkBoxSining = checkBoxSining;
    this.buttonSubmitNewOutlet = buttonSubmitNewOutlet;
    this.buttonCounter = buttonCounter;
    this.buttonVerify = buttonVerify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQroutletEntryFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root comes back unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQroutletEntryFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag stops the inflater from attaching; the attachToParent branch does it with
    // addView, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_qroutlet_entry_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQroutletEntryFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first miss, so only that one id is
    // reported; e.g. with spnCategory absent, id stays R.id.spnCategory and the image, button,
    // text and checkbox lookups never run.
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The include root is wrapped as soon as it is found; if a later view is missing, this local
      // binding is discarded along with the others.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.spnMarket;
      View spnMarket = ViewBindings.findChildViewById(rootView, id);
      if (spnMarket == null) {
        break missingId;
      }
      DropdownBinding binding_spnMarket = DropdownBinding.bind(spnMarket);

      id = R.id.spnCategory;
      View spnCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnCategory == null) {
        break missingId;
      }
      DropdownBinding binding_spnCategory = DropdownBinding.bind(spnCategory);

      // findChildViewById casts to the assigned type, so a view of another type under this id
      // fails with ClassCastException here rather than with the missing-view error.
      id = R.id.OutletImage;
      ImageView OutletImage = ViewBindings.findChildViewById(rootView, id);
      if (OutletImage == null) {
        break missingId;
      }

      id = R.id.button_Scan;
      Button buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.button_Check;
      Button buttonCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheck == null) {
        break missingId;
      }

      id = R.id.outlet_picture;
      ImageView outletPicture = ViewBindings.findChildViewById(rootView, id);
      if (outletPicture == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtMobile2;
      EditText edtMobile2 = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile2 == null) {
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

      id = R.id.button_submit_new_outlet;
      Button buttonSubmitNewOutlet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitNewOutlet == null) {
        break missingId;
      }

      id = R.id.button_Counter;
      Button buttonCounter = ViewBindings.findChildViewById(rootView, id);
      if (buttonCounter == null) {
        break missingId;
      }

      id = R.id.button_Verify;
      Button buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the root cast requires a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityQroutletEntryFormBinding((LinearLayout) rootView, binding_layToolbar, binding_spnMarket, binding_spnCategory, OutletImage, buttonScan, buttonCheck, outletPicture, tvLocation, tvCode, edtName, edtMobile2, checkBoxRefrigerator, checkBoxSining, buttonSubmitNewOutlet, buttonCounter, buttonVerify);
    }
    // Reached only through a break, so id names the first missing view; getResourceName gives its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
