/*
 * Inflates or wraps the item_ctn_pcs_input layout, a LinearLayout holding the etStockCTN and
 * etStockPCS input fields and the lvSlabPromoText list. Both inflate overloads funnel into bind,
 * which requires all three children. bind returns a binding only when every lookup succeeds,
 * checking CTN, then PCS, then the list. Otherwise it throws a NullPointerException naming the
 * first id it did not find.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ItemCtnPcsInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etStockCTN;

  @NonNull
  public final EditText etStockPCS;

  /**
   * Only the reference is held here; this class never sets an adapter on the list or reads the two
   * fields, so that is left to the caller.
   */
  @NonNull
  public final ListView lvSlabPromoText;

  private ItemCtnPcsInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etStockCTN,
      @NonNull EditText etStockPCS, @NonNull ListView lvSlabPromoText) {
    this.rootView = rootView;
    this.etStockCTN = etStockCTN;
    this.etStockPCS = etStockPCS;
    this.lvSlabPromoText = lvSlabPromoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCtnPcsInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so no parent layout params are applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCtnPcsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; when attachToParent is
    // true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ctn_pcs_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCtnPcsInputBinding bind(@NonNull View rootView) {
    // Updated before every lookup. For example, if only lvSlabPromoText is absent, the first two
    // checks pass and id ends as R.id.lvSlabPromoText, which the message then names.
    int id;
    missingId: {
      id = R.id.etStockCTN;
      EditText etStockCTN = ViewBindings.findChildViewById(rootView, id);
      if (etStockCTN == null) {
        break missingId;
      }

      id = R.id.etStockPCS;
      EditText etStockPCS = ViewBindings.findChildViewById(rootView, id);
      if (etStockPCS == null) {
        break missingId;
      }

      id = R.id.lvSlabPromoText;
      ListView lvSlabPromoText = ViewBindings.findChildViewById(rootView, id);
      if (lvSlabPromoText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ItemCtnPcsInputBinding((LinearLayout) rootView, etStockCTN, etStockPCS,
          lvSlabPromoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
