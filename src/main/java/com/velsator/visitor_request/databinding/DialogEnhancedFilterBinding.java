/*
 * Binds the views of the dialog_enhanced_filter layout under a LinearLayout root: three chip
 * groups for date, special and status filters, two date text inputs, a LinearLayout named
 * layoutCustomDate, apply and reset buttons, and a toolbar. inflate loads the layout and passes
 * its root to bind. bind builds the binding only when all nine views are found, and otherwise
 * throws naming the first missing one. The class holds no filter state and wires no listeners; it
 * only exposes the views.
 */
package com.velsator.visitor_request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.velsator.visitor_request.R;

public final class DialogEnhancedFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonApply;

  @NonNull
  public final MaterialButton buttonReset;

  @NonNull
  public final ChipGroup chipGroupDateFilters;

  @NonNull
  public final ChipGroup chipGroupSpecialFilters;

  @NonNull
  public final ChipGroup chipGroupStatusFilters;

  @NonNull
  public final TextInputEditText editFromDate;

  @NonNull
  public final TextInputEditText editToDate;

  @NonNull
  public final LinearLayout layoutCustomDate;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reached only from bind, so all nine views are non-null.
   */
  private DialogEnhancedFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonApply, @NonNull MaterialButton buttonReset,
      @NonNull ChipGroup chipGroupDateFilters, @NonNull ChipGroup chipGroupSpecialFilters,
      @NonNull ChipGroup chipGroupStatusFilters, @NonNull TextInputEditText editFromDate,
      @NonNull TextInputEditText editToDate, @NonNull LinearLayout layoutCustomDate,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonReset = buttonReset;
    this.chipGroupDateFilters = chipGroupDateFilters;
    this.chipGroupSpecialFilters = chipGroupSpecialFilters;
    this.chipGroupStatusFilters = chipGroupStatusFilters;
    this.editFromDate = editFromDate;
    this.editToDate = editToDate;
    this.layoutCustomDate = layoutCustomDate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnhancedFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand: no parent, so nothing is attached and no parent layout params are used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnhancedFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the inflated root rather than the parent,
    // which is what bind expects as rootView.
    View root = inflater.inflate(R.layout.dialog_enhanced_filter, parent, false);
    // Manual attach after inflating; attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnhancedFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so on break it holds the id that failed; the order only
    // decides which id is reported. Example: with editFromDate and toolbar both absent, the checks
    // stop at editFromDate, and that is the id named.
    missingId: {
      id = R.id.buttonApply;
      MaterialButton buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      MaterialButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.chipGroupDateFilters;
      ChipGroup chipGroupDateFilters = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupDateFilters == null) {
        break missingId;
      }

      id = R.id.chipGroupSpecialFilters;
      ChipGroup chipGroupSpecialFilters = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSpecialFilters == null) {
        break missingId;
      }

      id = R.id.chipGroupStatusFilters;
      ChipGroup chipGroupStatusFilters = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStatusFilters == null) {
        break missingId;
      }

      id = R.id.editFromDate;
      TextInputEditText editFromDate = ViewBindings.findChildViewById(rootView, id);
      if (editFromDate == null) {
        break missingId;
      }

      id = R.id.editToDate;
      TextInputEditText editToDate = ViewBindings.findChildViewById(rootView, id);
      if (editToDate == null) {
        break missingId;
      }

      id = R.id.layoutCustomDate;
      LinearLayout layoutCustomDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise it throws
      // ClassCastException.
      return new DialogEnhancedFilterBinding((LinearLayout) rootView, buttonApply, buttonReset,
          chipGroupDateFilters, chipGroupSpecialFilters, chipGroupStatusFilters, editFromDate,
          editToDate, layoutCustomDate, toolbar);
    }
    // Converts the id to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
