/*
 * Inflates or wraps the item_return_ctn_pcs_input layout, a LinearLayout with the etStockCTN and
 * etStockPCS input fields and the spReturnReason spinner. Both inflate overloads hand the inflated
 * root to bind. bind checks the three children in order and returns a binding only if all exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ItemReturnCtnPcsInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * etStockCTN and etStockPCS use the same ids as in the ctn pcs input binding. Binding the other
   * layout's root with this class would therefore find both fields and fail only on
   * spReturnReason.
   */
  @NonNull
  public final EditText etStockCTN;

  @NonNull
  public final EditText etStockPCS;

  /**
   * Only held here; this class sets no adapter or selection on the spinner, so that is the
   * caller's job.
   */
  @NonNull
  public final Spinner spReturnReason;

  private ItemReturnCtnPcsInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etStockCTN,
      @NonNull EditText etStockPCS, @NonNull Spinner spReturnReason) {
    this.rootView = rootView;
    this.etStockCTN = etStockCTN;
    this.etStockPCS = etStockPCS;
    this.spReturnReason = spReturnReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnCtnPcsInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnCtnPcsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself reaches bind; when attachToParent is true
    // the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_return_ctn_pcs_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnCtnPcsInputBinding bind(@NonNull View rootView) {
    // Set before each lookup so that on a break it holds the failing id, for example
    // R.id.spReturnReason when only the spinner is absent.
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

      id = R.id.spReturnReason;
      Spinner spReturnReason = ViewBindings.findChildViewById(rootView, id);
      if (spReturnReason == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemReturnCtnPcsInputBinding((LinearLayout) rootView, etStockCTN, etStockPCS,
          spReturnReason);
    }
    // Reached only through a break; the resource name of id makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
