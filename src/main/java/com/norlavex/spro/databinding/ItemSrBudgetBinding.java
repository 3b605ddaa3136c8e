/*
 * Binds the item_sr_budget layout to a holder. Its root is a MaterialCardView, and it holds seven
 * TextViews for the total, budget, spend and balance text plus two LinearLayout containers.
 * inflate creates the tree from the layout and passes the root to bind. bind resolves each child
 * by id in a fixed order and fails on the first one it cannot find. The holder then gives direct,
 * non-null access to each view through its public final fields.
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

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class ItemSrBudgetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvSr;

  @NonNull
  public final TextView txtTotalBalance;

  @NonNull
  public final TextView txtTotalBalanceTitle;

  @NonNull
  public final TextView txtTotalBudget;

  /**
   * Although the field name starts with txt, this field is a LinearLayout container, not a
   * TextView. txtTotalSpendHolder is the same.
   */
  @NonNull
  public final LinearLayout txtTotalBudgetHolder;

  @NonNull
  public final TextView txtTotalBudgetTitle;

  @NonNull
  public final TextView txtTotalSpend;

  @NonNull
  public final LinearLayout txtTotalSpendHolder;

  @NonNull
  public final TextView txtTotalSpendTitle;

  /**
   * Private, so only bind creates holders, and only after confirming every argument is present.
   */
  private ItemSrBudgetBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvSr,
      @NonNull TextView txtTotalBalance, @NonNull TextView txtTotalBalanceTitle,
      @NonNull TextView txtTotalBudget, @NonNull LinearLayout txtTotalBudgetHolder,
      @NonNull TextView txtTotalBudgetTitle, @NonNull TextView txtTotalSpend,
      @NonNull LinearLayout txtTotalSpendHolder, @NonNull TextView txtTotalSpendTitle) {
    this.rootView = rootView;
    this.tvSr = tvSr;
    this.txtTotalBalance = txtTotalBalance;
    this.txtTotalBalanceTitle = txtTotalBalanceTitle;
    this.txtTotalBudget = txtTotalBudget;
    this.txtTotalBudgetHolder = txtTotalBudgetHolder;
    this.txtTotalBudgetTitle = txtTotalBudgetTitle;
    this.txtTotalSpend = txtTotalSpend;
    this.txtTotalSpendHolder = txtTotalSpendHolder;
    this.txtTotalSpendTitle = txtTotalSpendTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSrBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSrBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only as the source of layout parameters for the root. Attaching is done
    // explicitly below, never by the inflater.
    View root = inflater.inflate(R.layout.item_sr_budget, parent, false);
    if (attachToParent) {
      // Passing true with a null parent fails at this call, so attachment requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSrBudgetBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The field tvSr is filled from the id tv_sr, so a rename in the layout must update this id,
      // not the field name.
      id = R.id.tv_sr;
      TextView tvSr = ViewBindings.findChildViewById(rootView, id);
      if (tvSr == null) {
        break missingId;
      }

      id = R.id.txtTotalBalance;
      TextView txtTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBalance == null) {
        break missingId;
      }

      id = R.id.txtTotalBalanceTitle;
      TextView txtTotalBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBalanceTitle == null) {
        break missingId;
      }

      id = R.id.txtTotalBudget;
      TextView txtTotalBudget = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBudget == null) {
        break missingId;
      }

      id = R.id.txtTotalBudgetHolder;
      // The requested type comes from the declared variable. If the view with this id is not a
      // LinearLayout, a ClassCastException is thrown rather than reporting it as missing.
      LinearLayout txtTotalBudgetHolder = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBudgetHolder == null) {
        break missingId;
      }

      id = R.id.txtTotalBudgetTitle;
      TextView txtTotalBudgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBudgetTitle == null) {
        break missingId;
      }

      id = R.id.txtTotalSpend;
      TextView txtTotalSpend = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSpend == null) {
        break missingId;
      }

      id = R.id.txtTotalSpendHolder;
      LinearLayout txtTotalSpendHolder = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSpendHolder == null) {
        break missingId;
      }

      id = R.id.txtTotalSpendTitle;
      TextView txtTotalSpendTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalSpendTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a MaterialCardView. Every other argument
      // has already been checked for null.
      return new ItemSrBudgetBinding((MaterialCardView) rootView, tvSr, txtTotalBalance,
          txtTotalBalanceTitle, txtTotalBudget, txtTotalBudgetHolder, txtTotalBudgetTitle,
          txtTotalSpend, txtTotalSpendHolder, txtTotalSpendTitle);
    }
    // Only a break reaches this line, and id then names the first child not found, for example
    // R.id.txtTotalSpend when the spend text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
