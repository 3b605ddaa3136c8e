// Generated-style ViewBinding for the activity_challan_wise_delivery layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds the root LinearLayout and each child view in a final field. All of them are set once by
 * the private constructor, which bind calls only after every lookup has succeeded.
 */
public final class ActivityChallanWiseDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelivery;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtFromDate;

  @NonNull
  public final EditText edtToDate;

  /**
   * The toolbar include is exposed as a nested ToolbarBinding, so its views are reached through
   * layToolbar and not as fields of this class.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Private, so a binding can only come from inflate or bind, which check every view first.
   */
  private ActivityChallanWiseDeliveryBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelivery, @NonNull Button btnSearch, @NonNull EditText edtFromDate, @NonNull EditText edtToDate, @NonNull ToolbarBinding layToolbar, @NonNull RecyclerView recycler, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnDelivery = btnDelivery;
    this.btnSearch = btnSearch;
    this.edtFromDate = edtFromDate;
    this.edtToDate = edtToDate;
    this.layToolbar = layToolbar;
    this.recycler = recycler;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // bind casts the root to LinearLayout, so a layout whose root is some other view type fails
    // there with ClassCastException.
    return rootView;
  }

  @NonNull
  public static ActivityChallanWiseDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without a parent's layout params and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallanWiseDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; the parent, if any, still supplies layout params. With
    // attachToParent true, parent must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_challan_wise_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallanWiseDeliveryBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress, so after a break it still names the view
    // that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block, past the constructor call, to the error
    // below.
    missingId: {
      id = R.id.btnDelivery;
      // findChildViewById returns a generic type, so a view with this id but of another class
      // fails with ClassCastException at this assignment rather than with the missing-id error.
      Button btnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtFromDate;
      EditText edtFromDate = ViewBindings.findChildViewById(rootView, id);
      if (edtFromDate == null) {
        break missingId;
      }

      id = R.id.edtToDate;
      EditText edtToDate = ViewBindings.findChildViewById(rootView, id);
      if (edtToDate == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind works on the include's root view, so the toolbar's own views are
      // looked up inside the include.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new ActivityChallanWiseDeliveryBinding((LinearLayout) rootView, btnDelivery, btnSearch, edtFromDate, edtToDate, binding_layToolbar, recycler, tvTotalAmount);
    }
    // getResourceName gives the full name in package:type/entry form, for example
    // com.norlavex.spro:id/btnSearch when btnSearch was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

