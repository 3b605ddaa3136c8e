/*
 * Wraps the pending block order layout so callers reach its arrow icon, list, summary card and
 * total text views through typed fields instead of repeated lookups. Callers either call inflate,
 * which builds the view tree and hands it to bind, or call bind on a tree they already have. bind
 * looks up each required child in a fixed order and either builds the binding with all eleven
 * views or throws, naming the first id it could not find. Once built, a binding never changes
 * which views it points to.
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

/**
 * The constructor is private, so instances come only from bind, and bind builds one only after
 * every view was found.
 */
public final class FragmentPendingBlockOrderBinding implements ViewBinding {
  /**
   * Top view of the layout, exposed through getRoot; bind casts it to ConstraintLayout, so a
   * layout with another root type fails there with ClassCastException.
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
  public final TextView txtTotalBalance;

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
   * Only stores the references; the checks that each one exists all happen in bind before this
   * runs.
   */
  private FragmentPendingBlockOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RecyclerView recycler,
      @NonNull MaterialCardView summaryCard, @NonNull TextView txtTotalBalance,
      @NonNull TextView txtTotalBalanceTitle, @NonNull TextView txtTotalBudget,
      @NonNull LinearLayout txtTotalBudgetHolder, @NonNull TextView txtTotalBudgetTitle,
      @NonNull TextView txtTotalSpend, @NonNull LinearLayout txtTotalSpendHolder,
      @NonNull TextView txtTotalSpendTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recycler = recycler;
    this.summaryCard = summaryCard;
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root gets no layout params from a container and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static FragmentPendingBlockOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingBlockOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards lets parent still supply layout
    // params while bind receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_pending_block_order, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingBlockOrderBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Any null lookup breaks out of this labeled block; the block's last statement returns, so the
    // code below runs only after such a break.
    missingId: {
      id = R.id.ivArrow;
      // findChildViewById searches below rootView, so the view with this id must sit inside the
      // layout rather than be the root itself.
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Example: if ivArrow and recycler are found but summaryCard is not, id is left at
      // R.id.summaryCard, the remaining eight ids are never searched, and the message names
      // summaryCard.
      id = R.id.summaryCard;
      MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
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

      return new FragmentPendingBlockOrderBinding((ConstraintLayout) rootView, ivArrow, recycler,
          summaryCard, txtTotalBalance, txtTotalBalanceTitle, txtTotalBudget, txtTotalBudgetHolder,
          txtTotalBudgetTitle, txtTotalSpend, txtTotalSpendHolder, txtTotalSpendTitle);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message, and it
    // runs only when a view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
