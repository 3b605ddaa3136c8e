/*
 * Binds the views of the dealer account statement screen from the
 * dealer_account_statement_fragment layout. The two inflate overloads both end in bind. bind
 * resolves the title, period controls, balance texts and ledger list by ID, and either returns a
 * fully populated instance or throws for the first ID it cannot find.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

/**
 * All fields are final and non-null once construction succeeds, and each one points into the tree
 * held in rootView.
 */
public final class DealerAccountStatementFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The capitalised field name is used exactly as the ID Title is spelled.
   */
  @NonNull
  public final TextView Title;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnDateRangePicker;

  @NonNull
  public final TextView closingBalance;

  @NonNull
  public final LinearLayout closingBalanceView;

  @NonNull
  public final TextView creditBalance;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView debitBalance;

  @NonNull
  public final LinearLayout holderPeriod;

  @NonNull
  public final RecyclerView ladgerRecyclerView;

  @NonNull
  public final LinearLayout titleView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView totalBalance;

  @NonNull
  public final LinearLayout totalView;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtDate;

  /**
   * Reachable only through bind, which supplies every view after checking that it exists.
   */
  private DealerAccountStatementFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Title, @NonNull LinearLayout btnBack,
      @NonNull ImageButton btnDateRangePicker, @NonNull TextView closingBalance,
      @NonNull LinearLayout closingBalanceView, @NonNull TextView creditBalance,
      @NonNull TextView date, @NonNull TextView debitBalance, @NonNull LinearLayout holderPeriod,
      @NonNull RecyclerView ladgerRecyclerView, @NonNull LinearLayout titleView,
      @NonNull LinearLayout toolbar, @NonNull TextView totalBalance,
      @NonNull LinearLayout totalView, @NonNull TextView txtBack, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.Title = Title;
    this.btnBack = btnBack;
    this.btnDateRangePicker = btnDateRangePicker;
    this.closingBalance = closingBalance;
    this.closingBalanceView = closingBalanceView;
    this.creditBalance = creditBalance;
    this.date = date;
    this.debitBalance = debitBalance;
    this.holderPeriod = holderPeriod;
    this.ladgerRecyclerView = ladgerRecyclerView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.totalBalance = totalBalance;
    this.totalView = totalView;
    this.txtBack = txtBack;
    this.txtDate = txtDate;
  }

  /**
   * Returns the root given to bind, already cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the caller decides where the root goes.
   */
  @NonNull
  public static DealerAccountStatementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static DealerAccountStatementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so the root can be bound first; the parent only shapes its
    // layout parameters.
    View root = inflater.inflate(R.layout.dealer_account_statement_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and each one reassigns id before searching.
   */
  @NonNull
  public static DealerAccountStatementFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the lookup with its ID.
    int id;
    // A break from this block leaves id set to the view that could not be found.
    missingId: {
      id = R.id.Title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDateRangePicker;
      ImageButton btnDateRangePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnDateRangePicker == null) {
        break missingId;
      }

      // The IDs closing_Balance, credit_Balance, debit_Balance and total_Balance map to the
      // camel-case fields closingBalance, creditBalance, debitBalance and totalBalance.
      id = R.id.closing_Balance;
      TextView closingBalance = ViewBindings.findChildViewById(rootView, id);
      if (closingBalance == null) {
        break missingId;
      }

      id = R.id.closingBalanceView;
      LinearLayout closingBalanceView = ViewBindings.findChildViewById(rootView, id);
      if (closingBalanceView == null) {
        break missingId;
      }

      id = R.id.credit_Balance;
      TextView creditBalance = ViewBindings.findChildViewById(rootView, id);
      if (creditBalance == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.debit_Balance;
      TextView debitBalance = ViewBindings.findChildViewById(rootView, id);
      if (debitBalance == null) {
        break missingId;
      }

      id = R.id.holderPeriod;
      LinearLayout holderPeriod = ViewBindings.findChildViewById(rootView, id);
      if (holderPeriod == null) {
        break missingId;
      }

      // The field ladgerRecyclerView keeps the ID's spelling. Its inferred type means a
      // non-RecyclerView view with this ID throws a ClassCastException.
      id = R.id.ladgerRecyclerView;
      RecyclerView ladgerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ladgerRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      LinearLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_Balance;
      TextView totalBalance = ViewBindings.findChildViewById(rootView, id);
      if (totalBalance == null) {
        break missingId;
      }

      id = R.id.totalView;
      LinearLayout totalView = ViewBindings.findChildViewById(rootView, id);
      if (totalView == null) {
        break missingId;
      }

      id = R.id.txtBack;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after all 16 lookups succeed.
      return new DealerAccountStatementFragmentBinding((ConstraintLayout) rootView, Title, btnBack,
          btnDateRangePicker, closingBalance, closingBalanceView, creditBalance, date, debitBalance,
          holderPeriod, ladgerRecyclerView, titleView, toolbar, totalBalance, totalView, txtBack,
          txtDate);
    }
    // Converts the ID left by the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; views later in the lookup order are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
