/*
 * Gives typed access to the views of the activity_print_challan layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds the challan screen's table, print button and ten text and table views as final fields,
 * filled only by bind. Obtain an instance with inflate, or with bind on an already inflated root.
 */
public final class ActivityPrintChallanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Toolbar include, held as its nested binding so its inner views are typed.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  /**
   * TableLayout for the product rows; the binding only holds the reference and adds no rows
   * itself.
   */
  @NonNull
  public final TableLayout tblProduct;

  @NonNull
  public final Button btnPrintChallan;

  @NonNull
  public final TextView txtTotalAmount;

  @NonNull
  public final TextView txtTotalDisAmount;

  @NonNull
  public final TextView txtRoute;

  @NonNull
  public final TextView txtDistId;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtDeliveryDate;

  @NonNull
  public final TextView txtNetAmount;

  /**
   * Private and reached only from bind after all ten lookups succeed, so none of the eleven
   * parameters can be null.
   */
  private ActivityPrintChallanBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding
      layToolbar, @NonNull TableLayout tblProduct, @NonNull Button btnPrintChallan, @NonNull
      TextView txtTotalAmount, @NonNull TextView txtTotalDisAmount, @NonNull TextView txtRoute,
      @NonNull TextView txtDistId, @NonNull TextView txtOrderDate, @NonNull TextView
      txtDeliveryDate, @NonNull TextView txtNetAmount) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.tblProduct = tblProduct;
    this.btnPrintChallan = btnPrintChallan;
    this.txtTotalAmount = txtTotalAmount;
    this.txtTotalDisAmount = txtTotalDisAmount;
    this.txtRoute = txtRoute;
    this.txtDistId = txtDistId;
    this.txtOrderDate = txtOrderDate;
    this.txtDeliveryDate = txtDeliveryDate;
    this.txtNetAmount = txtNetAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintChallanBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintChallanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, even when a parent is passed for
    // layout params.
    View root = inflater.inflate(R.layout.activity_print_challan, parent, false);
    // A true flag means addView is called on parent, which must therefore be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintChallanBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the throw below can name it.
    int id;
    // A missing view breaks out of this labeled block to the error path, and the return inside
    // runs only when everything is found.
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The include's root is bound by the nested binding, which resolves the toolbar's own
      // children.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.tblProduct;
      // The lookup searches beneath the root. null means no such id, while a view of another type
      // under this id throws ClassCastException from the generic cast.
      TableLayout tblProduct = ViewBindings.findChildViewById(rootView, id);
      if (tblProduct == null) {
        break missingId;
      }

      id = R.id.btnPrintChallan;
      Button btnPrintChallan = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintChallan == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtTotalDisAmount;
      TextView txtTotalDisAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDisAmount == null) {
        break missingId;
      }

      id = R.id.txtRoute;
      TextView txtRoute = ViewBindings.findChildViewById(rootView, id);
      if (txtRoute == null) {
        break missingId;
      }

      id = R.id.txtDistId;
      TextView txtDistId = ViewBindings.findChildViewById(rootView, id);
      if (txtDistId == null) {
        break missingId;
      }

      id = R.id.txtOrderDate;
      TextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txtDeliveryDate;
      TextView txtDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryDate == null) {
        break missingId;
      }

      id = R.id.txtNetAmount;
      TextView txtNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtNetAmount == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the cast requires a
      // LinearLayout root.
      return new ActivityPrintChallanBinding((LinearLayout) rootView, binding_layToolbar, tblProduct, btnPrintChallan, txtTotalAmount, txtTotalDisAmount, txtRoute, txtDistId, txtOrderDate, txtDeliveryDate, txtNetAmount);
    }
    // Lookups stop at the first null, so if txtRoute and txtNetAmount are both missing, the
    // message names only txtRoute's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
