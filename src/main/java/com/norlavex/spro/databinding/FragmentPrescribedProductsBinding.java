/*
 * Gives typed access to the views of the fragment_prescribed_products layout. bind, reached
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Besides plain views, exposes spnCategory as a nested DropdownBinding. Callers reach the included
 * layout's views through that object rather than directly.
 */
public final class FragmentPrescribedProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout holderCategory;

  /**
   * Built by DropdownBinding.bind from the view found under the spnCategory id, so it is a
   * binding, not a raw view.
   */
  @NonNull
  public final DropdownBinding spnCategory;

  @NonNull
  public final RecyclerView listviewUae;

  @NonNull
  public final LinearLayout layoutNoData;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final Button btnNext;

  /**
   * Private. bind is the only caller, after all six children have been found and the dropdown
   * wrapped.
   */
  private FragmentPrescribedProductsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout
      holderCategory, @NonNull DropdownBinding spnCategory, @NonNull RecyclerView listviewUae,
      @NonNull LinearLayout layoutNoData, @NonNull Button btnGoBack, @NonNull Button btnNext) {
    this.rootView = rootView;
    this.holderCategory = holderCategory;
    this.spnCategory = spnCategory;
    this.listviewUae = listviewUae;
    this.layoutNoData = layoutNoData;
    this.btnGoBack = btnGoBack;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrescribedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrescribedProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false leaves attaching to the addView call below, so root is the layout's own root. A
    // present parent only lends layout params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_prescribed_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrescribedProductsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.holderCategory;
      LinearLayout holderCategory = ViewBindings.findChildViewById(rootView, id);
      if (holderCategory == null) {
        break missingId;
      }

      id = R.id.spnCategory;
      // Looked up as a plain View because its class is not needed here. Only its presence is
      // checked before it is wrapped.
      View spnCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnCategory == null) {
        break missingId;
      }
      // Any exception thrown inside DropdownBinding.bind propagates directly and bypasses the
      // missingId path below. When it returns, lookups continue with listviewUae.
      DropdownBinding binding_spnCategory = DropdownBinding.bind(spnCategory);

      id = R.id.listviewUae;
      RecyclerView listviewUae = ViewBindings.findChildViewById(rootView, id);
      if (listviewUae == null) {
        break missingId;
      }

      id = R.id.layoutNoData;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      return new FragmentPrescribedProductsBinding((LinearLayout) rootView, holderCategory, binding_spnCategory, listviewUae, layoutNoData, btnGoBack, btnNext);
    }
    // id still holds the last id assigned before the break. Example: it is R.id.layoutNoData when
    // holderCategory, spnCategory and listviewUae were found but layoutNoData was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
