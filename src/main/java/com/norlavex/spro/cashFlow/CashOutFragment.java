/*
 * Records a cash movement on one cash-flow account: the move type and the cash source are picked
 * from the account's lists, with the source's balance shown, then the amount and a note are
 * entered. Save stores the movement, dated today, to be uploaded. The account is passed by its id.
 */
package com.norlavex.spro.cashFlow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.CashFlowAccount;
import com.norlavex.spro.businessObject.CashFlowMoveType;
import com.norlavex.spro.businessObject.CashFlowMovement;
import com.norlavex.spro.businessObject.CashFlowSource;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.CashFlowModel;

public class CashOutFragment extends Fragment {
    /**
     * Set in onCreateView by matching the account id from the arguments against the accounts
     * CashFlowModel returns.
     */
    CashFlowAccount cashFlowAccount;

    /**
     * Only the account id goes into the arguments, so a recreated fragment looks the account up
     * again instead of keeping the object.
     */
    public static CashOutFragment newInstance(CashFlowAccount cashFlowAccount) {
        CashOutFragment fragment = new CashOutFragment();
        Bundle args = new Bundle();
        args.putInt("account_id", cashFlowAccount.getAccountId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cash_out, container, false);
        CashFlowModel cashFlowModel = new CashFlowModel(requireContext());
        // The loop does not stop at a match, so if two accounts share the id, the last one wins.
        for (CashFlowAccount account : cashFlowModel.getAccounts().getCashFlowAccountArray()) {
            if (account.getAccountId() == requireArguments().getInt("account_id")) {
                cashFlowAccount = account;
            }
        }
        // If no account matched, cashFlowAccount is still null here and this call throws; the id
        // must belong to one of the model's accounts.
        requireActivity().setTitle(cashFlowAccount.getAccountName());
        Spinner spMoveType = view.findViewById(R.id.spMoveType);
        Spinner spSource = view.findViewById(R.id.spSource);
        TextView txtBalance = view.findViewById(R.id.txtBalance);
        EditText etAmount = view.findViewById(R.id.etAmount);
        EditText etNote = view.findViewById(R.id.etNote);
        spMoveType.setAdapter(new CashFlowMoveTypeAdapter(requireContext(), cashFlowAccount.getCashFlowMoveTypeList().getCashFlowMoveTypeArray()));
        spSource.setAdapter(new CashFlowSourceAdapter(requireContext(), cashFlowAccount.getCashFlowSourceList().getCashFlowSourceArray()));
        // Spinner also reports its first selection once laid out, so when the list is not empty
        // the first source's balance shows before the user picks anything.
        spSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View row, int position, long id) {
                txtBalance.setText(Maths.formatPrice(((CashFlowSource) spSource.getSelectedItem()).getBalance()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The click handler reuses the CashFlowModel built above for this view.
        view.findViewById(R.id.btnSave).setOnClickListener(v -> {
            CashFlowMoveType moveType = (CashFlowMoveType) spMoveType.getSelectedItem();
            CashFlowSource source = (CashFlowSource) spSource.getSelectedItem();
            double amount = Maths.parseDouble(etAmount.getText().toString());
            // getSelectedItem is null when a spinner's list is empty, and amounts of zero or below
            // are refused, so nothing is saved in those cases.
            if (moveType == null || source == null || amount <= 0) {
                Toast.makeText(requireContext(), "Please choose the type and source and enter the amount", Toast.LENGTH_SHORT).show();
                return;
            }
            CashFlowMovement movement = new CashFlowMovement();
            movement.setAccountId(cashFlowAccount.getAccountId());
            movement.setCashMoveId(moveType.getCashMoveId());
            movement.setCashSourceId(source.getCashSourceId());
            // The cash type id comes from the chosen move type, not from the source.
            movement.setCashTypeId(moveType.getCashTypeId());
            // The date is taken at the moment Save is pressed, not when the screen opened.
            movement.setDate(SSCalendar.getCurrentDate());
            movement.setNote(etNote.getText().toString());
            movement.setAmount(amount);
            cashFlowModel.saveCashOut(movement);
            SyncUtils.TriggerRefresh("up");
            // Only the amount and note are cleared; both spinners keep their choices and the
            // balance text is left as it was, ready for another entry.
            etAmount.setText("");
            etNote.setText("");
            Toast.makeText(requireContext(), "Saved", Toast.LENGTH_SHORT).show();
        });
        return view;
    }
}
