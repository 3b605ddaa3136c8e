/*
 * Inflates or wraps the item_category_budget card layout and gives typed access to its budget,
 * spend and balance text views and their two holder rows. Both inflate overloads end in bind, and
 * callers that already have the inflated view can call bind directly. bind looks up all nine
 * children by id in a fixed order and calls the private constructor only when every lookup
 * succeeded, so a returned binding never holds a null view. The first child that cannot be found
 * stops the whole bind with an exception naming that id, and the later ids are not tried.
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

public final class ItemCategoryBudgetBinding implements ViewBinding {
  /**
   * Root card of the layout; getRoot returns it typed as MaterialCardView, so callers need no cast
   * to reach card-specific methods.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvItsg;

  @NonNull
  public final TextView txtTotalBalance;

  @NonNull
  public final TextView txtTotalBalanceTitle;

  @NonNull
  public final TextView txtTotalBudget;

  /**
   * The holder rows are required by bind just like the text views, so taking either out of the
   * layout makes every bind call throw.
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
   * Private so instances come only from bind, after each argument has passed its null check.
   */
  private ItemCategoryBudgetBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvItsg,
      @NonNull TextView txtTotalBalance, @NonNull TextView txtTotalBalanceTitle,
      @NonNull TextView txtTotalBudget, @NonNull LinearLayout txtTotalBudgetHolder,
      @NonNull TextView txtTotalBudgetTitle, @NonNull TextView txtTotalSpend,
      @NonNull LinearLayout txtTotalSpendHolder, @NonNull TextView txtTotalSpendTitle) {
    this.rootView = rootView;
    this.tvItsg = tvItsg;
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
  public static ItemCategoryBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params and attachToRoot stays false, so inflate
    // returns the layout root itself rather than the parent. Attaching is then done by hand, which
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_category_budget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBudgetBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the first view that
    // was not found.
    int id;
    missingId: {
      // Order matters for the message: if tv_itsg is present but txtTotalBalance is not, the
      // second check breaks, the message names txtTotalBalance, and the seven later ids are never
      // looked up.
      id = R.id.tv_itsg;
      TextView tvItsg = ViewBindings.findChildViewById(rootView, id);
      if (tvItsg == null) {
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

      // The cast throws ClassCastException if the given root is not a MaterialCardView, even when
      // all nine children were found.
      return new ItemCategoryBudgetBinding((MaterialCardView) rootView, tvItsg, txtTotalBalance,
          txtTotalBalanceTitle, txtTotalBudget, txtTotalBudgetHolder, txtTotalBudgetTitle,
          txtTotalSpend, txtTotalSpendHolder, txtTotalSpendTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
