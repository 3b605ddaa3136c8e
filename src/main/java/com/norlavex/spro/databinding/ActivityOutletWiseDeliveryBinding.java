// Generated-style ViewBinding for the activity_outlet_wise_delivery layout, written like the committed bindings.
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
 * Holds the views of the outlet-wise delivery screen in final fields that are set only by the
 * private constructor. Callers can therefore get an instance only through inflate or bind, and
 * every field refers to a view that was present when bind ran.
 */
public final class ActivityOutletWiseDeliveryBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the layout. It is reachable only through getRoot, which callers pass
   * to setContentView or add to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelivery;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtSelectedDate;

  /**
   * Binding object for the included toolbar layout rather than a raw view; the toolbar's children
   * are reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Both spinners are included dropdown layouts, so each is held as its own DropdownBinding rather
   * than as a widget type.
   */
  @NonNull
  public final DropdownBinding spOrderId;

  @NonNull
  public final DropdownBinding spOutletName;

  @NonNull
  public final TextView tvGrossAmount;

  @NonNull
  public final TextView tvPayableAmount;

  private ActivityOutletWiseDeliveryBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelivery, @NonNull Button btnSearch, @NonNull EditText edtSelectedDate, @NonNull ToolbarBinding layToolbar, @NonNull RecyclerView recycler, @NonNull DropdownBinding spOrderId, @NonNull DropdownBinding spOutletName, @NonNull TextView tvGrossAmount, @NonNull TextView tvPayableAmount) {
    this.rootView = rootView;
    this.btnDelivery = btnDelivery;
    this.btnSearch = btnSearch;
    this.edtSelectedDate = edtSelectedDate;
    this.layToolbar = layToolbar;
    this.recycler = recycler;
    this.spOrderId = spOrderId;
    this.spOutletName = spOutletName;
    this.tvGrossAmount = tvGrossAmount;
    this.tvPayableAmount = tvPayableAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutletWiseDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutletWiseDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand below makes inflate return the layout's own root instead
    // of the parent, which bind needs as its starting point; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_outlet_wise_delivery, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutletWiseDeliveryBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Labeled block: any missing view breaks out to the throw below, while finding all nine
    // returns the binding from inside.
    missingId: {
      id = R.id.btnDelivery;
      // findChildViewById searches beneath the root and returns null when nothing has the id. Its
      // generic return takes the declared type, so a view of another class under this id fails
      // with ClassCastException instead.
      Button btnDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnDelivery == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtSelectedDate;
      EditText edtSelectedDate = ViewBindings.findChildViewById(rootView, id);
      if (edtSelectedDate == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and then handed to the nested binding's bind, which
      // looks up its own children.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.spOrderId;
      View spOrderId = ViewBindings.findChildViewById(rootView, id);
      if (spOrderId == null) {
        break missingId;
      }
      DropdownBinding binding_spOrderId = DropdownBinding.bind(spOrderId);

      id = R.id.spOutletName;
      View spOutletName = ViewBindings.findChildViewById(rootView, id);
      if (spOutletName == null) {
        break missingId;
      }
      DropdownBinding binding_spOutletName = DropdownBinding.bind(spOutletName);

      id = R.id.tvGrossAmount;
      TextView tvGrossAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrossAmount == null) {
        break missingId;
      }

      id = R.id.tvPayableAmount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityOutletWiseDeliveryBinding((LinearLayout) rootView, btnDelivery, btnSearch, edtSelectedDate, binding_layToolbar, recycler, binding_spOrderId, binding_spOutletName, tvGrossAmount, tvPayableAmount);
    }
    // Lookups run in the order above, so only the first missing view is reported. For example, if
    // both buttons are found but edtSelectedDate is absent, id is R.id.edtSelectedDate and its
    // package-qualified resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

