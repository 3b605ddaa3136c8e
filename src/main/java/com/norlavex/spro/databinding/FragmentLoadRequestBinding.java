/*
 * Gives typed access to the views of the fragment_load_request layout: two buttons, a ListView and
 * six TextViews under a FrameLayout root. inflate creates the view tree and hands its root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only if none is
 * missing. Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Unlike the ConstraintLayout bindings, getRoot here returns a FrameLayout, so bind requires the
 * given root to be one.
 */
public final class FragmentLoadRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as the platform ListView, so code using it sets an adapter through the ListView API
   * rather than a RecyclerView one.
   */
  @NonNull
  public final ListView lvLoadRequestOrderLine;

  @NonNull
  public final TextView txtCtnPrice;

  @NonNull
  public final TextView txtOrderQty;

  @NonNull
  public final TextView txtSkuId;

  @NonNull
  public final TextView txtSkuName;

  @NonNull
  public final TextView txtStockQty;

  @NonNull
  public final TextView txtTotalAmount;

  /**
   * Only bind calls this, after confirming each view exists. The fields are then fixed for the
   * life of the binding.
   */
  private FragmentLoadRequestBinding(@NonNull FrameLayout rootView, @NonNull Button btnReset,
      @NonNull Button btnSave, @NonNull ListView lvLoadRequestOrderLine,
      @NonNull TextView txtCtnPrice, @NonNull TextView txtOrderQty, @NonNull TextView txtSkuId,
      @NonNull TextView txtSkuName, @NonNull TextView txtStockQty, @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.lvLoadRequestOrderLine = lvLoadRequestOrderLine;
    this.txtCtnPrice = txtCtnPrice;
    this.txtOrderQty = txtOrderQty;
    this.txtSkuId = txtSkuId;
    this.txtSkuName = txtSkuName;
    this.txtStockQty = txtStockQty;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is always the layout root. The attach
    // below is a separate step that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_load_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root made by inflate or by other code, as long as it is a FrameLayout containing
   * every required id. Otherwise the cast fails, or the lookup throws.
   */
  @NonNull
  public static FragmentLoadRequestBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Because id is set just before each search, breaking out on a null result keeps the id of the
    // view that failed. If txtSkuId is absent, the first five views pass and the error names
    // txtSkuId.
    missingId: {
      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.lvLoadRequestOrderLine;
      ListView lvLoadRequestOrderLine = ViewBindings.findChildViewById(rootView, id);
      if (lvLoadRequestOrderLine == null) {
        break missingId;
      }

      id = R.id.txtCtnPrice;
      TextView txtCtnPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtCtnPrice == null) {
        break missingId;
      }

      id = R.id.txtOrderQty;
      TextView txtOrderQty = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderQty == null) {
        break missingId;
      }

      id = R.id.txtSkuId;
      TextView txtSkuId = ViewBindings.findChildViewById(rootView, id);
      if (txtSkuId == null) {
        break missingId;
      }

      id = R.id.txtSkuName;
      TextView txtSkuName = ViewBindings.findChildViewById(rootView, id);
      if (txtSkuName == null) {
        break missingId;
      }

      id = R.id.txtStockQty;
      TextView txtStockQty = ViewBindings.findChildViewById(rootView, id);
      if (txtStockQty == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      // Runs only when all nine child lookups succeeded. The cast is to FrameLayout, matching the
      // field type.
      return new FragmentLoadRequestBinding((FrameLayout) rootView, btnReset, btnSave,
          lvLoadRequestOrderLine, txtCtnPrice, txtOrderQty, txtSkuId, txtSkuName, txtStockQty,
          txtTotalAmount);
    }
    // Reports the failing view by resource name rather than by raw integer, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
