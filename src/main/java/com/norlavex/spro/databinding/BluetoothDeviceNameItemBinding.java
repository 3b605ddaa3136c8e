/*
 * Wraps the bluetooth_device_name_item layout, whose root is itself a single TextView, so the
 * binding has no child lookups and getRoot returns that TextView.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norlavex.spro.R;

public final class BluetoothDeviceNameItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BluetoothDeviceNameItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothDeviceNameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothDeviceNameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bluetooth_device_name_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothDeviceNameItemBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is the parameter name, since
    // nothing else would touch rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children need finding. A root that is not a TextView throws ClassCastException.
    return new BluetoothDeviceNameItemBinding((TextView) rootView);
  }
}
