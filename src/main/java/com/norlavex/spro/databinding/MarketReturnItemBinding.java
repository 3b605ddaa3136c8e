/*
 * Binds the market_return_item layout, a LinearLayout row with three text views, to typed fields.
 * inflate builds the tree and hands the root to bind. bind finds the text views by id, and the
 * construction happens only if all three exist. The llbg field is not looked up; it is the root
 * itself, so it can never be reported missing.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class MarketReturnItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through llbg, such as a background,
   * apply to the whole row.
   */
  @NonNull
  public final LinearLayout llbg;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtReturnId;

  @NonNull
  public final TextView txtSL;

  private MarketReturnItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llbg,
      @NonNull TextView txtDate, @NonNull TextView txtReturnId, @NonNull TextView txtSL) {
    this.rootView = rootView;
    this.llbg = llbg;
    this.txtDate = txtDate;
    this.txtReturnId = txtReturnId;
    this.txtSL = txtSL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketReturnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, producing a detached row without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketReturnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the row to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.market_return_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketReturnItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a non-LinearLayout root throws ClassCastException
      // here, ahead of any missing-id check.
      LinearLayout llbg = (LinearLayout) rootView;

      // The lookup order is txtDate, txtReturnId, txtSL; if txtReturnId is missing, id stays at
      // R.id.txtReturnId and txtSL is never checked.
      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtReturnId;
      TextView txtReturnId = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnId == null) {
        break missingId;
      }

      id = R.id.txtSL;
      TextView txtSL = ViewBindings.findChildViewById(rootView, id);
      if (txtSL == null) {
        break missingId;
      }

      // rootView and llbg are passed as the same view, and the second cast always succeeds because
      // the first did.
      return new MarketReturnItemBinding((LinearLayout) rootView, llbg, txtDate, txtReturnId, txtSL);
    }
    // Resolves the id from the break to its resource name, so the exception states which text view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
