// Generated-style ViewBinding for the activity_location_entry layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Typed handles on the sixteen required views of activity_location_entry; unlike the other
 * bindings here its root is a ScrollView, so getRoot returns that type.
 */
public final class ActivityLocationEntryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as ImageView even though the name starts with btn, so it offers ImageView methods only;
   * the same holds for btnScan and btnScanUpdate.
   */
  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageView btnScan;

  /**
   * Found under the id btnScan_Update; the underscore is dropped in the field name.
   */
  @NonNull
  public final ImageView btnScanUpdate;

  /**
   * Found under btn_Update and typed as Button, unlike the ImageView btnScanUpdate.
   */
  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ToolbarBinding layToolbar;

  /**
   * Five spinners are bound here; nothing in this class sets their adapters or selections.
   */
  @NonNull
  public final Spinner spAcmp;

  @NonNull
  public final Spinner spDepart;

  @NonNull
  public final Spinner spLocation;

  @NonNull
  public final Spinner spSection;

  @NonNull
  public final Spinner spType;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBarCode;

  /**
   * Comes from the id txtBarCode_Update and is a separate view from txtBarCode.
   */
  @NonNull
  public final TextView txtBarCodeUpdate;

  /**
   * txtLatLon is the last lookup, so it is reached only when every other view was found.
   */
  @NonNull
  public final TextView txtLatLon;

  /**
   * Private; bind passes every argument once all sixteen lookups have succeeded.
   */
  private ActivityLocationEntryBinding(@NonNull ScrollView rootView, @NonNull ImageView btnLocation, @NonNull Button btnSave, @NonNull ImageView btnScan, @NonNull ImageView btnScanUpdate, @NonNull Button btnUpdate, @NonNull EditText etName, @NonNull ToolbarBinding layToolbar, @NonNull Spinner spAcmp, @NonNull Spinner spDepart, @NonNull Spinner spLocation, @NonNull Spinner spSection, @NonNull Spinner spType, @NonNull TextView txtAddress, @NonNull TextView txtBarCode, @NonNull TextView txtBarCodeUpdate, @NonNull TextView txtLatLon) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.btnSave = btnSave;
    this.btnScan = btnScan;
    this.btnScanUpdate = btnScanUpdate;
    this.btnUpdate = btnUpdate;
    this.etName = etName;
    this.layToolbar = layToolbar;
    this.spAcmp = spAcmp;
    this.spDepart = spDepart;
    this.spLocation = spLocation;
    this.spSection = spSection;
    this.spType = spType;
    this.txtAddress = txtAddress;
    this.txtBarCode = txtBarCode;
    this.txtBarCodeUpdate = txtBarCodeUpdate;
    this.txtLatLon = txtLatLon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent.
   */
  @NonNull
  public static ActivityLocationEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; addView attaches later when asked and
   * needs parent non-null in that case.
   */
  @NonNull
  public static ActivityLocationEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_location_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field-name order and stop at the first null; id is left pointing at that view,
   * and the code after the block reports it.
   */
  @NonNull
  public static ActivityLocationEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnLocation;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnScan;
      ImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnScan_Update;
      // A view under this id that is not an ImageView makes this assignment throw
      // ClassCastException, since the result of findChildViewById is cast to the declared type.
      ImageView btnScanUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnScanUpdate == null) {
        break missingId;
      }

      id = R.id.btn_Update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // Only the include is wrapped in a binding; every other result is stored as the view itself.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.spAcmp;
      Spinner spAcmp = ViewBindings.findChildViewById(rootView, id);
      if (spAcmp == null) {
        break missingId;
      }

      id = R.id.spDepart;
      Spinner spDepart = ViewBindings.findChildViewById(rootView, id);
      if (spDepart == null) {
        break missingId;
      }

      id = R.id.spLocation;
      Spinner spLocation = ViewBindings.findChildViewById(rootView, id);
      if (spLocation == null) {
        break missingId;
      }

      id = R.id.spSection;
      Spinner spSection = ViewBindings.findChildViewById(rootView, id);
      if (spSection == null) {
        break missingId;
      }

      id = R.id.spType;
      Spinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtBarCode;
      TextView txtBarCode = ViewBindings.findChildViewById(rootView, id);
      if (txtBarCode == null) {
        break missingId;
      }

      id = R.id.txtBarCode_Update;
      TextView txtBarCodeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtBarCodeUpdate == null) {
        break missingId;
      }

      id = R.id.txtLatLon;
      TextView txtLatLon = ViewBindings.findChildViewById(rootView, id);
      if (txtLatLon == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a ScrollView; any other root throws
      // ClassCastException before a binding exists.
      return new ActivityLocationEntryBinding((ScrollView) rootView, btnLocation, btnSave, btnScan, btnScanUpdate, btnUpdate, etName, binding_layToolbar, spAcmp, spDepart, spLocation, spSection, spType, txtAddress, txtBarCode, txtBarCodeUpdate, txtLatLon);
    }
    // If, say, spSection and txtLatLon were both absent, only spSection is reported, since its
    // lookup fails first, and the message ends with com.norlavex.spro:id/spSection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

