// Generated-style ViewBinding for the fragment_grv_products_details layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Binds a ScrollView root to a Button, an EditText, five TextViews and two nested
 * DropdownBindings; bind looks the nine views up in field order, wraps the views for
 * spnDamageReason and spnDamageType with DropdownBinding.bind, and throws on the first id it
 * cannot find.
 */
public final class FragmentGrvProductsDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText edtItemQuantity;

  /**
   * Holds what DropdownBinding.bind returned for the spnDamageReason view, not the view itself;
   * spnDamageType below is built the same way.
   */
  @NonNull
  public final DropdownBinding spnDamageReason;

  @NonNull
  public final DropdownBinding spnDamageType;

  @NonNull
  public final TextView txtItemCategory;

  @NonNull
  public final TextView txtItemCode;

  @NonNull
  public final TextView txtItemFactor;

  @NonNull
  public final TextView txtItemName;

  @NonNull
  public final TextView txtItemUnitPrice;

  private FragmentGrvProductsDetailsBinding(@NonNull ScrollView rootView, @NonNull Button btnAdd, @NonNull EditText edtItemQuantity, @NonNull DropdownBinding spnDamageReason, @NonNull DropdownBinding spnDamageType, @NonNull TextView txtItemCategory, @NonNull TextView txtItemCode, @NonNull TextView txtItemFactor, @NonNull TextView txtItemName, @NonNull TextView txtItemUnitPrice) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edtItemQuantity = edtItemQuantity;
    this.spnDamageReason = spnDamageReason;
    this.spnDamageType = spnDamageType;
    this.txtItemCategory = txtItemCategory;
    this.txtItemCode = txtItemCode;
    this.txtItemFactor = txtItemFactor;
    this.txtItemName = txtItemName;
    this.txtItemUnitPrice = txtItemUnitPrice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrvProductsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrvProductsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of parent; the attach is
    // done by hand below.
    View root = inflater.inflate(R.layout.fragment_grv_products_details, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrvProductsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, each breaking out of the block on null, so with several views
    // missing only the first in this order is named.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.edtItemQuantity;
      EditText edtItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtItemQuantity == null) {
        break missingId;
      }

      id = R.id.spnDamageReason;
      // Taken as a plain View and checked for null before DropdownBinding.bind is called, so an
      // absent spnDamageReason is reported by id like the others.
      View spnDamageReason = ViewBindings.findChildViewById(rootView, id);
      if (spnDamageReason == null) {
        break missingId;
      }
      DropdownBinding binding_spnDamageReason = DropdownBinding.bind(spnDamageReason);

      id = R.id.spnDamageType;
      View spnDamageType = ViewBindings.findChildViewById(rootView, id);
      if (spnDamageType == null) {
        break missingId;
      }
      // This nested binding is built before txtItemCategory and the later TextViews are looked up,
      // so a missing TextView is reported only after both DropdownBinding.bind calls have run.
      DropdownBinding binding_spnDamageType = DropdownBinding.bind(spnDamageType);

      id = R.id.txtItemCategory;
      TextView txtItemCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCategory == null) {
        break missingId;
      }

      id = R.id.txtItemCode;
      TextView txtItemCode = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCode == null) {
        break missingId;
      }

      id = R.id.txtItemFactor;
      TextView txtItemFactor = ViewBindings.findChildViewById(rootView, id);
      if (txtItemFactor == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtItemUnitPrice;
      TextView txtItemUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtItemUnitPrice == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type throws ClassCastException here once all nine
      // lookups succeed.
      return new FragmentGrvProductsDetailsBinding((ScrollView) rootView, btnAdd, edtItemQuantity, binding_spnDamageReason, binding_spnDamageType, txtItemCategory, txtItemCode, txtItemFactor, txtItemName, txtItemUnitPrice);
    }
    // Example: if every view through txtItemName exists but txtItemUnitPrice does not, id equals
    // R.id.txtItemUnitPrice and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

