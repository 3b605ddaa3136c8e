/*
 * Binds the map_pointer_option layout, a ScrollView root holding fourteen Buttons, to typed
 * fields. inflate builds the tree and bind resolves every button id in a fixed order. The private
 * constructor runs only after all fourteen lookups succeed, so every public field is non-null once
 * a binding exists. If any id is absent, bind throws NullPointerException naming the first one
 * missing. Adding or removing a button in the layout requires the matching field, lookup and
 * constructor argument to change together here.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class MapPointerOptionBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each button field holds the view whose id matches its name. A lookup whose declared widget is
   * not a Button throws ClassCastException at its assignment in bind.
   */
  @NonNull
  public final Button btnAllItemReport;

  @NonNull
  public final Button btnAroundHim;

  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDayPointer;

  @NonNull
  public final Button btnHideFromMap;

  @NonNull
  public final Button btnLast6Npro;

  @NonNull
  public final Button btnMspItemReport;

  @NonNull
  public final Button btnOutlet;

  @NonNull
  public final Button btnReport;

  /**
   * btnReport1 and btnReport are separate ids and separate lookups; both must be present.
   */
  @NonNull
  public final Button btnReport1;

  @NonNull
  public final Button btnResetLocation;

  @NonNull
  public final Button btnSummaryReport;

  @NonNull
  public final Button btnWhatsApp;

  /**
   * Parameter order must match the argument order in bind, since all fourteen share the Button
   * type and a swap would still compile.
   */
  private MapPointerOptionBinding(@NonNull ScrollView rootView, @NonNull Button btnAllItemReport,
      @NonNull Button btnAroundHim, @NonNull Button btnCall, @NonNull Button btnClose,
      @NonNull Button btnDayPointer, @NonNull Button btnHideFromMap, @NonNull Button btnLast6Npro,
      @NonNull Button btnMspItemReport, @NonNull Button btnOutlet, @NonNull Button btnReport,
      @NonNull Button btnReport1, @NonNull Button btnResetLocation,
      @NonNull Button btnSummaryReport, @NonNull Button btnWhatsApp) {
    this.rootView = rootView;
    this.btnAllItemReport = btnAllItemReport;
    this.btnAroundHim = btnAroundHim;
    this.btnCall = btnCall;
    this.btnClose = btnClose;
    this.btnDayPointer = btnDayPointer;
    this.btnHideFromMap = btnHideFromMap;
    this.btnLast6Npro = btnLast6Npro;
    this.btnMspItemReport = btnMspItemReport;
    this.btnOutlet = btnOutlet;
    this.btnReport = btnReport;
    this.btnReport1 = btnReport1;
    this.btnResetLocation = btnResetLocation;
    this.btnSummaryReport = btnSummaryReport;
    this.btnWhatsApp = btnWhatsApp;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPointerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPointerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only derives layout params from parent. When attachToParent
    // is true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.map_pointer_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPointerOptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The fourteen lookups run in field order and the block is left at the first null. For
    // example, if btnCall and btnWhatsApp are both missing, id stops at R.id.btnCall, so only
    // btnCall is reported.
    missingId: {
      id = R.id.btnAllItemReport;
      Button btnAllItemReport = ViewBindings.findChildViewById(rootView, id);
      if (btnAllItemReport == null) {
        break missingId;
      }

      id = R.id.btnAroundHim;
      Button btnAroundHim = ViewBindings.findChildViewById(rootView, id);
      if (btnAroundHim == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDayPointer;
      Button btnDayPointer = ViewBindings.findChildViewById(rootView, id);
      if (btnDayPointer == null) {
        break missingId;
      }

      id = R.id.btnHideFromMap;
      Button btnHideFromMap = ViewBindings.findChildViewById(rootView, id);
      if (btnHideFromMap == null) {
        break missingId;
      }

      id = R.id.btnLast6Npro;
      Button btnLast6Npro = ViewBindings.findChildViewById(rootView, id);
      if (btnLast6Npro == null) {
        break missingId;
      }

      id = R.id.btnMspItemReport;
      Button btnMspItemReport = ViewBindings.findChildViewById(rootView, id);
      if (btnMspItemReport == null) {
        break missingId;
      }

      id = R.id.btnOutlet;
      Button btnOutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnOutlet == null) {
        break missingId;
      }

      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnReport1;
      Button btnReport1 = ViewBindings.findChildViewById(rootView, id);
      if (btnReport1 == null) {
        break missingId;
      }

      id = R.id.btnResetLocation;
      Button btnResetLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnResetLocation == null) {
        break missingId;
      }

      id = R.id.btnSummaryReport;
      Button btnSummaryReport = ViewBindings.findChildViewById(rootView, id);
      if (btnSummaryReport == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      Button btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      // The argument list follows the constructor parameter order one to one. The root cast throws
      // ClassCastException for a view that is not a ScrollView.
      return new MapPointerOptionBinding((ScrollView) rootView, btnAllItemReport, btnAroundHim,
          btnCall, btnClose, btnDayPointer, btnHideFromMap, btnLast6Npro, btnMspItemReport,
          btnOutlet, btnReport, btnReport1, btnResetLocation, btnSummaryReport, btnWhatsApp);
    }
    // Converts the id held at the break into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
