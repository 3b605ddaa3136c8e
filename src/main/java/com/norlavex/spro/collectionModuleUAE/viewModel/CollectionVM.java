/*
 * Shared state of the invoice collection screens: the banks for cheque and online payments, the
 * screen state, whether a collection was submitted (so leaving the screen can refresh the caller),
 * and the cash-party credit request that a collection short of the due amount needs.
 */
package com.norlavex.spro.collectionModuleUAE.viewModel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.norlavex.spro.ApproveRequestCallBack;
import com.norlavex.spro.businessObject.Bank;
import com.norlavex.spro.common.api.ApiInterface;
import com.norlavex.spro.common.api.response.CashPartyCreditRequestResponse;
import com.norlavex.spro.common.db.dao.CommonDao;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectionVM extends ViewModel {

    private List<Bank> banksList = new ArrayList<>();
    private int state;
    private boolean collected;

    public void init(Context context) {
        banksList = new CommonDao(context).getBankList();
    }

    public List<Bank> getBanksList() {
        return banksList;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setIsCollected(boolean collected) {
        this.collected = collected;
    }

    /**
     * Asks for credit on the part of an invoice that is not collected now: the invoice's due
     * amount, the amount asked as credit and the amount collected, for the SR and site, due back
     * on the given date. The reply goes to the callback; offline, only a toast is shown.
     */
    public void fetchApprovedRequest(Context context, double dueAmount, double creditAmount, double amount,
                                     String orderCode, int srId, int siteId, String date,
                                     ApproveRequestCallBack callBack) {
        if (!Utils.isConnectedToInternet(context)) {
            Utils.showToast(context, "Please connect to internet first");
            return;
        }
        User user = User.getInstance();
        DialogManager.showProgressDialog(context);
        ApiInterface.Companion.create().fetchCashCollectionApproved(user.getCountryId(), user.getEmpId(), srId, siteId,
                orderCode, dueAmount, creditAmount, amount, date).enqueue(new Callback<CashPartyCreditRequestResponse>() {
            @Override
            public void onResponse(@NonNull Call<CashPartyCreditRequestResponse> call, @NonNull Response<CashPartyCreditRequestResponse> response) {
                DialogManager.hideProgressDialog();
                callBack.onSuccess(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<CashPartyCreditRequestResponse> call, @NonNull Throwable t) {
                DialogManager.hideProgressDialog();
                Utils.showToast(context, t.getMessage());
            }
        });
    }
}
