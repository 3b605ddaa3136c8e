/*
 * Binds the fourteen identified views of the fragment_party_ledger_dialog layout, rooted at a
 * ConstraintLayout, to public final fields. The two inflate overloads inflate without attaching,
 * add the root to the parent by hand when asked, and hand it to bind. bind looks the ids up one by
 * one in written order, and at the first absent one it throws a NullPointerException carrying that
 * id's resource name. Only a full set reaches the private constructor, so no field of an instance
 * is ever null.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

public final class FragmentPartyLedgerDialogBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; the cast in bind requires the passed view to be a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    /**
     * Capitalized to match the layout id R.id.Title exactly; the field keeps the id's name as it
     * stands.
     */
    public final TextView Title;
    public final LinearLayout btnBack;
    public final ImageButton btnDateRangePicker;
    /**
     * The layout id is closing_Balance; the underscore is dropped in the field name, as with
     * credit_Balance, debit_Balance and total_Balance below.
     */
    public final TextView closingBalance;
    public final LinearLayout closingBalanceView;
    public final TextView creditBalance;
    public final TextView date;
    public final TextView debitBalance;
    public final LinearLayout holderPeriod;
    /**
     * Spelled as its layout id, ladgerRecyclerView, which bind looks up under that exact name.
     */
    public final RecyclerView ladgerRecyclerView;
    public final LinearLayout titleView;
    public final LinearLayout toolbar;
    public final TextView totalBalance;
    public final LinearLayout totalView;

    /**
     * Private so that instances come only from bind, after every argument has been checked for
     * null; the arguments must arrive in this order.
     */
    private FragmentPartyLedgerDialogBinding(ConstraintLayout rootView, TextView Title, LinearLayout btnBack,
            ImageButton btnDateRangePicker, TextView closingBalance, LinearLayout closingBalanceView,
            TextView creditBalance, TextView date, TextView debitBalance, LinearLayout holderPeriod,
            RecyclerView ladgerRecyclerView, LinearLayout titleView, LinearLayout toolbar, TextView totalBalance,
            LinearLayout totalView) {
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
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is created without a parent and left
     * unattached.
     */
    public static FragmentPartyLedgerDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise addView on a null parent
     * throws.
     */
    public static FragmentPartyLedgerDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is passed as false so the inflater returns the layout root itself, which bind
        // needs, while a non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_party_ledger_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be this layout's root; lookups search the views below it and stop at the first
     * missing id.
     */
    public static FragmentPartyLedgerDialogBinding bind(View rootView) {
        int id;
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

            // Example of the stop rule: with every earlier view present but ladgerRecyclerView
            // absent, id holds R.id.ladgerRecyclerView at the break, and titleView, toolbar,
            // totalBalance and totalView are never searched.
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

            // Reached only after all fourteen lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException at this cast.
            return new FragmentPartyLedgerDialogBinding((ConstraintLayout) rootView, Title, btnBack,
                    btnDateRangePicker, closingBalance, closingBalanceView, creditBalance, date,
                    debitBalance, holderPeriod, ladgerRecyclerView, titleView, toolbar,
                    totalBalance, totalView);
        }
        // getResourceName converts the id that caused the break into its full name, for example
        // one ending in id/Title when the very first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
