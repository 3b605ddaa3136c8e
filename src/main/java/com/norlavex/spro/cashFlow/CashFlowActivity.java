/*
 * Screen that loads the cash flow accounts, sets up the toolbar and navigation drawer, and on
 * first creation shows a dialog that asks the user to pick an account. The spinner starts on the
 * account id stored in the session settings. Each selection writes the chosen account into the
 * cashFlowAccount field and back into the session. Pressing Ok then puts a CashOutFragment for
 * that account into the container. The dialog is built when there is no saved state or no fragment
 * in the container yet, so a recreated activity asks again only if no account was confirmed.
 */
package com.norlavex.spro.cashFlow;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.CashFlowAccount;
import com.norlavex.spro.businessObject.CashFlowAccountList;
import com.norlavex.spro.common.utility.SessionSetting;
import com.norlavex.spro.model.CashFlowModel;

public class CashFlowActivity extends NavigationDrawerActivity {

    /**
     * Filled in onCreate from CashFlowModel.getAccounts(); its array is the spinner's backing
     * list.
     */
    CashFlowAccountList cashFlowAccountList = new CashFlowAccountList();
    /**
     * Set only by the spinner's selection listener and read by the Ok button; it stays null until
     * a selection event arrives.
     */
    CashFlowAccount cashFlowAccount;
    SessionSetting sessionSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_flow);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Cash Flow");
        sessionSetting = new SessionSetting(getApplicationContext());
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        super.initNavigationDrawer();

        CashFlowModel cashFlowModel = new CashFlowModel(this);
        cashFlowAccountList.setCashFlowAccountArray(cashFlowModel.getAccounts().getCashFlowAccountArray());

        if (savedInstanceState == null || getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            LayoutInflater li = LayoutInflater.from(this);
            View dialogView = li.inflate(R.layout.cash_flow_account_select_input, null);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            Spinner spinner = (Spinner) dialogView.findViewById(R.id.spAccounts);
            spinner.setAdapter(new AccountsSpinnerAdapter(getApplicationContext(), cashFlowAccountList.getCashFlowAccountArray()));
            // Preselects the stored account; getIndex returns 0 when no account id matches, so the
            // first account is shown in that case.
            spinner.setSelection(getIndex(spinner, sessionSetting.getAccountId()));
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The account is taken from the tag that AccountsSpinnerAdapter set on the
                    // row, not looked up by position. Its id is saved to the session at once,
                    // before Ok is pressed.
                    cashFlowAccount = (CashFlowAccount) view.findViewById(R.id.sptextView).getTag();
                    sessionSetting.setAccountId(cashFlowAccount.getAccountId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // the account picker becomes the dialog's content
            alertDialogBuilder.setView(dialogView);

            // With cancelable off and outside touches ignored below, Ok is the only way out of the
            // dialog; the fragment is replaced only if a selection has set cashFlowAccount.
            alertDialogBuilder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (cashFlowAccount != null) {
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.container, CashOutFragment.newInstance(cashFlowAccount));
                        ft.commit();
                    }
                }
            });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.setCanceledOnTouchOutside(false);

            // show it
            alertDialog.show();
        }
    }

    /**
     * Scans the spinner's items in order and compares account ids. It keeps scanning after a hit,
     * so with duplicates the last match wins: ids [3, 7, 7] with accountId 7 give 2. No match, or
     * an empty spinner, returns 0.
     */
    private int getIndex(Spinner spinner, int accountId) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {
            CashFlowAccount cashFlowAccount;
            cashFlowAccount = (CashFlowAccount) spinner.getItemAtPosition(i);
            if (accountId == cashFlowAccount.getAccountId()) {
                index = i;
            }
        }
        return index;
    }
}
