/*
 * Binds the printer-connect layout's views to typed fields, so callers reach its three buttons,
 * progress bar and two text views without their own lookups. Both inflate methods build the view
 * tree from the layout and hand its root to bind. bind looks up each child by id in a fixed order
 * and builds the binding only when all six are found. The first view not found stops the lookups
 * with a NullPointerException that names its resource id.
 */
package com.velsator.rongta.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.rongta.R;

public final class ActivityRongtaPrinterConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final AppCompatButton btnConnectedList;

  @NonNull
  public final Button btnDisConnect;

  @NonNull
  public final ProgressBar pbConnect;

  @NonNull
  public final TextView tvDeviceSelected;

  @NonNull
  public final TextView tvVer;

  private ActivityRongtaPrinterConnectBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConnect, @NonNull AppCompatButton btnConnectedList,
      @NonNull Button btnDisConnect, @NonNull ProgressBar pbConnect,
      @NonNull TextView tvDeviceSelected, @NonNull TextView tvVer) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnConnectedList = btnConnectedList;
    this.btnDisConnect = btnDisConnect;
    this.pbConnect = pbConnect;
    this.tvDeviceSelected = tvDeviceSelected;
    this.tvVer = tvVer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRongtaPrinterConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the tree is inflated detached, and the root's XML layout
    // params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRongtaPrinterConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root rather than the
    // parent it may be added to.
    View root = inflater.inflate(R.layout.activity_rongta_printer_connect, parent, false);
    if (attachToParent) {
      // A caller passing true must also supply a non-null parent, since parent is dereferenced
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRongtaPrinterConnectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_connected_list;
      AppCompatButton btnConnectedList = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectedList == null) {
        break missingId;
      }

      id = R.id.btn_disConnect;
      Button btnDisConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisConnect == null) {
        break missingId;
      }

      id = R.id.pb_connect;
      ProgressBar pbConnect = ViewBindings.findChildViewById(rootView, id);
      if (pbConnect == null) {
        break missingId;
      }

      id = R.id.tv_device_selected;
      TextView tvDeviceSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSelected == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      TextView tvVer = ViewBindings.findChildViewById(rootView, id);
      if (tvVer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new ActivityRongtaPrinterConnectBinding((LinearLayout) rootView, btnConnect,
          btnConnectedList, btnDisConnect, pbConnect, tvDeviceSelected, tvVer);
    }
    // id still holds the last value assigned, which is the first view not found. For example, if
    // btn_connect exists but btn_connected_list does not, the message names btn_connected_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
