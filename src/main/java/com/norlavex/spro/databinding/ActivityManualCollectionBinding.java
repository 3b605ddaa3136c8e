// Generated-style ViewBinding for the activity_manual_collection layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds the activity_manual_collection views. These are three buttons, a card, two LinearLayouts,
 * two RecyclerViews, thirteen TextViews and two nested bindings. Instances come only from bind,
 * directly or through either inflate, because the constructor is private.
 */
public final class ActivityManualCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddCollection;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final MaterialCardView cardBottom;

  @NonNull
  public final LinearLayout cashHolder;

  @NonNull
  public final LinearLayout checqueHolder;

  /**
   * This is the nested binding of the included toolbar. bind makes it by passing the found view to
   * ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView rvCollection;

  /**
   * This is a DropdownBinding built from the view found under spPaymentType, not a Spinner or
   * other widget. Callers reach the dropdown's parts through this binding.
   */
  @NonNull
  public final DropdownBinding spPaymentType;

  @NonNull
  public final TextView tvCashAmount2;

  @NonNull
  public final TextView tvChequeAmount2;

  @NonNull
  public final TextView tvCollectionAmount;

  @NonNull
  public final TextView tvCreditAmount;

  @NonNull
  public final TextView tvGrvAmount;

  @NonNull
  public final TextView tvLabelBankName;

  @NonNull
  public final TextView tvLabelCheque;

  @NonNull
  public final TextView tvNotFound;

  @NonNull
  public final TextView tvOnlineAmount2;

  @NonNull
  public final TextView tvPayableAmount;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtCheque;

  /**
   * The parameters follow the same order as the argument list in bind. Adding or removing a view
   * means keeping the field, the parameter, the lookup and that argument list in step.
   */
  private ActivityManualCollectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCollection, @NonNull Button btnRefresh, @NonNull Button btnSubmit, @NonNull MaterialCardView cardBottom, @NonNull LinearLayout cashHolder, @NonNull LinearLayout checqueHolder, @NonNull ToolbarBinding layToolbar, @NonNull RecyclerView recycler, @NonNull RecyclerView rvCollection, @NonNull DropdownBinding spPaymentType, @NonNull TextView tvCashAmount2, @NonNull TextView tvChequeAmount2, @NonNull TextView tvCollectionAmount, @NonNull TextView tvCreditAmount, @NonNull TextView tvGrvAmount, @NonNull TextView tvLabelBankName, @NonNull TextView tvLabelCheque, @NonNull TextView tvNotFound, @NonNull TextView tvOnlineAmount2, @NonNull TextView tvPayableAmount, @NonNull TextView tvWarning, @NonNull TextView txtBankName, @NonNull TextView txtCheque) {
    this.rootView = rootView;
    this.btnAddCollection = btnAddCollection;
    this.btnRefresh = btnRefresh;
    this.btnSubmit = btnSubmit;
    this.cardBottom = cardBottom;
    this.cashHolder = cashHolder;
    this.checqueHolder = checqueHolder;
    this.layToolbar = layToolbar;
    this.recycler = recycler;
    this.rvCollection = rvCollection;
    this.spPaymentType = spPaymentType;
    this.tvCashAmount2 = tvCashAmount2;
    this.tvChequeAmount2 = tvChequeAmount2;
    this.tvCollectionAmount = tvCollectionAmount;
    this.tvCreditAmount = tvCreditAmount;
    this.tvGrvAmount = tvGrvAmount;
    this.tvLabelBankName = tvLabelBankName;
    this.tvLabelCheque = tvLabelCheque;
    this.tvNotFound = tvNotFound;
    this.tvOnlineAmount2 = tvOnlineAmount2;
    this.tvPayableAmount = tvPayableAmount;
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
  public static ActivityManualCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManualCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent only supplies layout params. attachToParent
    // true then calls parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manual_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all twenty-three required views under rootView and throws NullPointerException on the
   * first one that is absent. It throws ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public static ActivityManualCollectionBinding bind(@NonNull View rootView) {
    // Every lookup writes its id here first, so the value after a break is the failed id.
    int id;
    // Lookups run in the order of the fields. For example, if btnRefresh and tvWarning are both
    // absent, only btnRefresh is reported, because control leaves the block at the first miss and
    // tvWarning is never looked up.
    missingId: {
      id = R.id.btnAddCollection;
      Button btnAddCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCollection == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardBottom;
      MaterialCardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.cashHolder;
      LinearLayout cashHolder = ViewBindings.findChildViewById(rootView, id);
      if (cashHolder == null) {
        break missingId;
      }

      id = R.id.checqueHolder;
      LinearLayout checqueHolder = ViewBindings.findChildViewById(rootView, id);
      if (checqueHolder == null) {
        break missingId;
      }

      // The toolbar is found as a plain View because it is wrapped in its own binding rather than
      // cast.
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built at this point, before the remaining lookups from
      // recycler onward.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rvCollection;
      RecyclerView rvCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvCollection == null) {
        break missingId;
      }

      id = R.id.spPaymentType;
      // This is found as a plain View for the same reason as the toolbar: it is wrapped, not cast.
      View spPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentType == null) {
        break missingId;
      }
      // DropdownBinding.bind turns the found view into the nested binding stored in spPaymentType.
      DropdownBinding binding_spPaymentType = DropdownBinding.bind(spPaymentType);

      id = R.id.tvCashAmount2;
      TextView tvCashAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCashAmount2 == null) {
        break missingId;
      }

      id = R.id.tvChequeAmount2;
      TextView tvChequeAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChequeAmount2 == null) {
        break missingId;
      }

      id = R.id.tvCollectionAmount;
      TextView tvCollectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionAmount == null) {
        break missingId;
      }

      id = R.id.tvCreditAmount;
      TextView tvCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAmount == null) {
        break missingId;
      }

      id = R.id.tvGrvAmount;
      TextView tvGrvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvGrvAmount == null) {
        break missingId;
      }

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

      id = R.id.tvOnlineAmount2;
      TextView tvOnlineAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineAmount2 == null) {
        break missingId;
      }

      id = R.id.tvPayableAmount;
      TextView tvPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayableAmount == null) {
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

      // Arguments must match the constructor's parameter order. Many share the type TextView, so a
      // swap would compile and silently bind the wrong view to a field.
      return new ActivityManualCollectionBinding((LinearLayout) rootView, btnAddCollection, btnRefresh, btnSubmit, cardBottom, cashHolder, checqueHolder, binding_layToolbar, recycler, rvCollection, binding_spPaymentType, tvCashAmount2, tvChequeAmount2, tvCollectionAmount, tvCreditAmount, tvGrvAmount, tvLabelBankName, tvLabelCheque, tvNotFound, tvOnlineAmount2, tvPayableAmount, tvWarning, txtBankName, txtCheque);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

