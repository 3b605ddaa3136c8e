/*
 * Gives typed access to the views of the activity_qroutlet_registration layout. bind, reached
 * directly or through either inflate, looks each one up and throws, naming its id, when one is
 * absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Built only by bind through the private constructor; it holds the toolbar include, three dropdown
 * includes and one button.
 */
public final class ActivityQroutletRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layToolbar;

  /**
   * spnDistrict, spnThana and spnWard each wrap an included layout in a DropdownBinding, so their
   * inner views come from that binding.
   */
  @NonNull
  public final DropdownBinding spnDistrict;

  @NonNull
  public final DropdownBinding spnThana;

  @NonNull
  public final DropdownBinding spnWard;

  @NonNull
  public final Button btnNext;

  private ActivityQroutletRegistrationBinding(@NonNull LinearLayout rootView, @NonNull
      ToolbarBinding layToolbar, @NonNull DropdownBinding spnDistrict, @NonNull DropdownBinding
      spnThana, @NonNull DropdownBinding spnWard, @NonNull Button btnNext) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.spnDistrict = spnDistrict;
    this.spnThana = spnThana;
    this.spnWard = spnWard;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQroutletRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQroutletRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false leaves attaching to the addView branch; with attachToParent true and parent null, that
    // call throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_qroutlet_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQroutletRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out with id naming the missing view; e.g. if spnThana is absent, spnWard
    // and btnNext are never looked up and the error names spnThana.
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The include is wrapped right after it is found; the three dropdowns below repeat the same
      // find, check and wrap steps.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.spnDistrict;
      View spnDistrict = ViewBindings.findChildViewById(rootView, id);
      if (spnDistrict == null) {
        break missingId;
      }
      DropdownBinding binding_spnDistrict = DropdownBinding.bind(spnDistrict);

      id = R.id.spnThana;
      View spnThana = ViewBindings.findChildViewById(rootView, id);
      if (spnThana == null) {
        break missingId;
      }
      DropdownBinding binding_spnThana = DropdownBinding.bind(spnThana);

      id = R.id.spnWard;
      View spnWard = ViewBindings.findChildViewById(rootView, id);
      if (spnWard == null) {
        break missingId;
      }
      DropdownBinding binding_spnWard = DropdownBinding.bind(spnWard);

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here.
      return new ActivityQroutletRegistrationBinding((LinearLayout) rootView, binding_layToolbar, binding_spnDistrict, binding_spnThana, binding_spnWard, btnNext);
    }
    // Only a break reaches this line, so id holds the first missing view and getResourceName names
    // it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
