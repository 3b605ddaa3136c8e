// Generated-style ViewBinding for the activity_inventory_stock layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Typed handles on activity_inventory_stock: a button, the toolbar include, a ListView, an
 * appcompat SearchView and two text views.
 */
public final class ActivityInventoryStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final ListView lvItemList;

  /**
   * This is the androidx.appcompat SearchView type, not the framework one; a layout using
   * android.widget.SearchView under this id would make the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final SearchView svSkuSearch;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView txtSite;

  /**
   * Private; bind supplies every argument after it has been found.
   */
  private ActivityInventoryStockBinding(@NonNull LinearLayout rootView, @NonNull Button btnReport, @NonNull ToolbarBinding layToolbar, @NonNull ListView lvItemList, @NonNull SearchView svSkuSearch, @NonNull TextView tvTotal, @NonNull TextView txtSite) {
    this.rootView = rootView;
    this.btnReport = btnReport;
    this.layToolbar = layToolbar;
    this.lvItemList = lvItemList;
    this.svSkuSearch = svSkuSearch;
    this.tvTotal = tvTotal;
    this.txtSite = txtSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityInventoryStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; parent only lends layout params, and addView attaches
   * afterwards when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ActivityInventoryStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_inventory_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in the order written, each against the root's descendants; the first null
   * breaks out with id naming that view.
   */
  @NonNull
  public static ActivityInventoryStockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnReport;
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // Binding the include immediately gives the field its ToolbarBinding type rather than a
      // plain View.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.lvItemList;
      ListView lvItemList = ViewBindings.findChildViewById(rootView, id);
      if (lvItemList == null) {
        break missingId;
      }

      id = R.id.svSkuSearch;
      SearchView svSkuSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSkuSearch == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.txtSite;
      TextView txtSite = ViewBindings.findChildViewById(rootView, id);
      if (txtSite == null) {
        break missingId;
      }

      // The root is cast, not looked up, so activity_inventory_stock must have a LinearLayout at
      // its top or this throws ClassCastException.
      return new ActivityInventoryStockBinding((LinearLayout) rootView, btnReport, binding_layToolbar, lvItemList, svSkuSearch, tvTotal, txtSite);
    }
    // If, say, only txtSite is absent, the message is "Missing required view with ID: " followed
    // by its resource name, such as com.norlavex.spro:id/txtSite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

