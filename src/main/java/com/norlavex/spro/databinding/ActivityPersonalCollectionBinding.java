// Generated-style ViewBinding for the activity_personal_collection layout, written like the committed bindings.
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

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

/**
 * Holds the personal collection screen's views, including a bottom card, payment-type dropdown and
 * bank and cheque text fields, as final fields. The only ways to get an instance are inflate and
 * bind, which check every view before constructing it.
 */
public final class ActivityPersonalCollectionBinding implements ViewBinding {
  /**
   * Root LinearLayout, exposed through getRoot for setContentView or addView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * A Material Components card view, so the layout must declare this id on a MaterialCardView or a
   * subclass of it.
   */
  @NonNull
  public final MaterialCardView cardBottom;

  @NonNull
  public final EditText edtAmount;

  /**
   * Toolbar include, held as its nested binding rather than as a View.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Payment-type dropdown include, bound through DropdownBinding so its inner views are typed.
   */
  @NonNull
  public final DropdownBinding spPaymentType;

  @NonNull
  public final TextView tvLabelBankName;

  @NonNull
  public final TextView tvLabelCheque;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtCheque;

  /**
   * Private so that instances come only from bind, after all twelve views have been found; this
   * keeps every field non-null.
   */
  private ActivityPersonalCollectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull MaterialCardView cardBottom, @NonNull EditText edtAmount, @NonNull ToolbarBinding layToolbar, @NonNull RecyclerView recycler, @NonNull DropdownBinding spPaymentType, @NonNull TextView tvLabelBankName, @NonNull TextView tvLabelCheque, @NonNull TextView tvNotFound, @NonNull TextView tvWarning, @NonNull TextView txtBankName, @NonNull TextView txtCheque) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cardBottom = cardBottom;
    this.edtAmount = edtAmount;
    this.layToolbar = layToolbar;
    this.recycler = recycler;
    this.spPaymentType = spPaymentType;
    this.tvLabelBankName = tvLabelBankName;
    this.tvLabelCheque = tvLabelCheque;
    this.tvNotFound = tvNotFound;
    this.tvWarning = tvWarning;
    this.txtBankName = txtBankName;
    this.txtCheque = txtCheque;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the return value as the layout root even when a parent is given,
    // and the parent then only shapes layout params.
    View root = inflater.inflate(R.layout.activity_personal_collection, parent, false);
    // Attaching only after inflation means attachToParent true needs a non-null parent for this
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalCollectionBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; after a break it holds the id of the missing view.
    int id;
    // Every null check leaves this labeled block for the throw below, and the return is reached
    // only when all twelve lookups succeed.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardBottom;
      // The lookup searches below the root and returns null if no view has this id. The generic
      // result is cast to MaterialCardView, so a mismatched view type throws ClassCastException
      // rather than breaking out.
      MaterialCardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.edtAmount;
      EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
      if (edtAmount == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The include is located as a plain View, then its binding's bind looks up the toolbar's own
      // children.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.spPaymentType;
      View spPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentType == null) {
        break missingId;
      }
      // Same pattern as the toolbar: the dropdown include's root is wrapped by
      // DropdownBinding.bind.
      DropdownBinding binding_spPaymentType = DropdownBinding.bind(spPaymentType);

      id = R.id.tvLabelBankName;
      TextView tvLabelBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBankName == null) {
        break missingId;
      }

      id = R.id.tvLabelCheque;
      TextView tvLabelCheque = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCheque == null) {
        break missingId;
      }

      id = R.id.tvNotFound;
      TextView tvNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFound == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtCheque;
      TextView txtCheque = ViewBindings.findChildViewById(rootView, id);
      if (txtCheque == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different outermost element fails
      // with ClassCastException.
      return new ActivityPersonalCollectionBinding((LinearLayout) rootView, btnSubmit, cardBottom, edtAmount, binding_layToolbar, recycler, binding_spPaymentType, tvLabelBankName, tvLabelCheque, tvNotFound, tvWarning, txtBankName, txtCheque);
    }
    // Only the first missing view in lookup order is reported. For example, with tvWarning absent
    // and txtBankName also absent, the message names tvWarning's package-qualified resource name
    // because that check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

