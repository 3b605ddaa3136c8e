// Generated-style ViewBinding for the fragment_create_d_m layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Binds a ScrollView root holding two EditText fields and a submit Button; all three are required,
 * so a binding exists only for a layout that has every one of them.
 */
public final class FragmentCreateDMBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText dmNameET;

  @NonNull
  public final EditText dmPhoneET;

  @NonNull
  public final Button submitDmBtn;

  private FragmentCreateDMBinding(@NonNull ScrollView rootView, @NonNull EditText dmNameET, @NonNull EditText dmPhoneET, @NonNull Button submitDmBtn) {
    this.rootView = rootView;
    this.dmNameET = dmNameET;
    this.dmPhoneET = dmPhoneET;
    this.submitDmBtn = submitDmBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateDMBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateDMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent size the root; addView then
    // attaches it, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_create_d_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateDMBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null: if dmPhoneET is absent, id holds
    // R.id.dmPhoneET at the break and submitDmBtn is never searched for, so one call reports at
    // most one missing view.
    missingId: {
      id = R.id.dmNameET;
      EditText dmNameET = ViewBindings.findChildViewById(rootView, id);
      if (dmNameET == null) {
        break missingId;
      }

      id = R.id.dmPhoneET;
      EditText dmPhoneET = ViewBindings.findChildViewById(rootView, id);
      if (dmPhoneET == null) {
        break missingId;
      }

      id = R.id.submitDmBtn;
      Button submitDmBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitDmBtn == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast throws ClassCastException if the
      // root is not a ScrollView.
      return new FragmentCreateDMBinding((ScrollView) rootView, dmNameET, dmPhoneET, submitDmBtn);
    }
    // Uses the id left by the last assignment before the break, so the message names the first
    // missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

