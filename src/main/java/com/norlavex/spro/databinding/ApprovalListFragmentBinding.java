/*
 * Connects the approval_list_fragment layout to typed references for its views. inflate builds the
 * view tree and always passes it to bind. bind looks up eleven required children by id under the
 * root, in a fixed order. The private constructor stores them in final fields that never change
 * afterwards. A binding therefore exists only when every child was found. The first absent id ends
 * the lookup with a NullPointerException that names it. The root must be a ConstraintLayout,
 * because bind casts it without a check.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class ApprovalListFragmentBinding implements ViewBinding {
  /**
   * Only the root is private; it is reachable through getRoot, while the child views are public
   * fields that callers read directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView txtTotalBalanceTitle;

  @NonNull
  public final TextView txtTotalBudget;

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
   * Private, so instances come only from bind, after every lookup succeeded; the arguments are
   * stored exactly as given, with no further checks.
   */
  private ApprovalListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RecyclerView recycler, @NonNull MaterialCardView summaryCard,
      @NonNull TextView tvBalance, @NonNull TextView txtTotalBalanceTitle,
      @NonNull TextView txtTotalBudget, @NonNull LinearLayout txtTotalBudgetHolder,
      @NonNull TextView txtTotalBudgetTitle, @NonNull TextView txtTotalSpend,
      @NonNull LinearLayout txtTotalSpendHolder, @NonNull TextView txtTotalSpendTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recycler = recycler;
    this.summaryCard = summaryCard;
    this.tvBalance = tvBalance;
    this.txtTotalBalanceTitle = txtTotalBalanceTitle;
    this.txtTotalBudget = txtTotalBudget;
    this.txtTotalBudgetHolder = txtTotalBudgetHolder;
    this.txtTotalBudgetTitle = txtTotalBudgetTitle;
    this.txtTotalSpend = txtTotalSpend;
    this.txtTotalSpendHolder = txtTotalSpendHolder;
    this.txtTotalSpendTitle = txtTotalSpendTitle;
  }

  /**
   * Returns the very view that bind received, typed as ConstraintLayout through the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the tree is inflated detached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater uses parent only to build layout params
    // for the root and returns the root itself rather than parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.approval_list_fragment, parent, false);
    // With attachToParent true and parent null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalListFragmentBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id whose view was not
    // found.
    int id;
    // Each lookup breaks out of this labeled block on null; only code that finds all eleven views
    // reaches the return.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Order decides the error: if ivArrow and recycler exist but summaryCard does not, the break
      // happens here and the message names summaryCard, even when later ids are absent too.
      id = R.id.summaryCard;
      MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // every child was found.
      return new ApprovalListFragmentBinding((ConstraintLayout) rootView, ivArrow, recycler,
          summaryCard, tvBalance, txtTotalBalanceTitle, txtTotalBudget, txtTotalBudgetHolder,
          txtTotalBudgetTitle, txtTotalSpend, txtTotalSpendHolder, txtTotalSpendTitle);
    }
    // getResourceName turns the int id into its resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
