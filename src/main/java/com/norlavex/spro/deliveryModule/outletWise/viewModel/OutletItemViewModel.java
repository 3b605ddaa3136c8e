/*
 * Fetches delivery data from the server for the outlet-wise delivery screen and exposes it through
 * LiveData. init must run first: it creates the user helper, the backing lists and the
 * observables. getOutletData then posts a date-filtered outlet list, and getOrderData posts the
 * item lines for one outlet and order; observers receive each result through postValue from the
 * Volley response callback. Both requests check connectivity first, show a progress dialog while
 * waiting, and treat a literal "[]" body as no data. getOutletItemList reads whatever outlet list
 * was last received, so it is empty until getOutletData has succeeded.
 */
package com.norlavex.spro.deliveryModule.outletWise.viewModel;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.deliveryModule.outletWise.model.DeliveryInvoiceWiseItem;
import com.norlavex.spro.deliveryModule.outletWise.model.DeliveryOutletWiseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutletItemViewModel extends ViewModel {
    /**
     * Built in init; supplies the connectivity check, base URL, country id and employee id for
     * every request, so init must run before either fetch method.
     */
    protected User user;
    /**
     * Replaced on each fetch; a response callback dismisses whichever dialog this field holds at
     * the moment it runs.
     */
    ProgressDialog pDialog;
    /**
     * Last outlet list received; empty after init, then replaced by Arrays.asList over the parsed
     * array, which is a fixed-size list.
     */
    private List<DeliveryOutletWiseInfo> outletInfo;
    private List<DeliveryInvoiceWiseItem> invoiceInfo;

    /**
     * The UI subscribes to these; init assigns fresh instances, so observers must attach after
     * init to receive posts.
     */
    private MutableLiveData<List<DeliveryOutletWiseInfo>> outletInfoObs;
    private MutableLiveData<List<DeliveryInvoiceWiseItem>> invoiceInfoObs;

    public void init(Context context) {
        user = new User(context);
        outletInfo = new ArrayList<>();
        invoiceInfo = new ArrayList<>();
        outletInfoObs = new MutableLiveData<>();
        invoiceInfoObs = new MutableLiveData<>();
    }

    /**
     * Creates the observable on demand so a caller never gets null, even before init has run.
     */
    public LiveData<List<DeliveryOutletWiseInfo>> getOutletInfo() {
        if (outletInfoObs == null) {
            outletInfoObs = new MutableLiveData<>();
        }
        return outletInfoObs;
    }

    public LiveData<List<DeliveryInvoiceWiseItem>> getInvoiceInfo() {
        if (invoiceInfoObs == null) {
            invoiceInfoObs = new MutableLiveData<>();
        }
        return invoiceInfoObs;
    }

    /**
     * Maps the cached outlets to their names in the same order, e.g. three outlets give a
     * three-name list; empty until a fetch succeeds.
     */
    public List<String> getOutletItemList() {
        List<String> list = new ArrayList<>();
        for (DeliveryOutletWiseInfo outletWiseInfo : outletInfo) {
            list.add(outletWiseInfo.getOutletName());
        }
        return list;
    }

    public List<String> getOrderItemList(String outlet) {
        return new ArrayList<>();
    }

    /**
     * Sends country, employee and start date as POST form fields. A non-empty JSON array is parsed
     * into outlets, cached and posted; "[]" shows a not-found toast instead. When offline no
     * request is made and only a toast is shown.
     */
    public void getOutletData(Context context, String selectedDate) {
        if (user.isConnectedToInternet()) {
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Sending Request..");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
            String url = user.appCountry.getAppUrl() + "api/v2/OrderModuleData/employeeOutletOrderInfo";

            // Each call builds a new Volley queue from the passed context.
            RequestQueue queue = Volley.newRequestQueue(context);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
                queue.stop();
                // Only an exact "[]" body, compared case-insensitively, counts as no rows; any
                // other body is handed to Gson as an array.
                if (!response.equalsIgnoreCase("[]")) {
                    Gson son = new Gson();
                    DeliveryOutletWiseInfo[] infos = son.fromJson(response, DeliveryOutletWiseInfo[].class);
                    outletInfo = Arrays.asList(infos);
                    // postValue hands the list to observers on the main thread whatever thread
                    // this runs on.
                    outletInfoObs.postValue(outletInfo);
                    pDialog.dismiss();
                } else {
                    pDialog.dismiss();
                    Utils.showToast(context, "Delivery Invoice Data Not Found !");
                }
            }, error -> {
                queue.stop();
                Log.d("outletInfoError", error.toString());
                pDialog.dismiss();
                Utils.showToast(context, "Request Failed !");
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("country_id", user.getCountryId() + "");
                    hashMap.put("emp_id", user.getEmpId() + "");
                    hashMap.put("start_date", selectedDate);
                    Log.e("Rs GetOutletNameAndID", hashMap.toString());
                    return hashMap;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("ApiKey", "YOUR_API_KEY");
                    return headers;
                }
            };
            // First timeout is 35 s with one retry; a backoff multiplier of 1.0 doubles the
            // timeout to 70 s for that retry.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(35 * 1000, 1, 1.0f));
            queue.add(stringRequest);
        } else {
            Utils.showToast(context, "Internet Not Available !");
        }
    }

    /**
     * Follows the same flow as getOutletData, but for one outlet's order lines. It sends SR,
     * country, outlet, order and date fields and posts the parsed invoice items to invoiceInfoObs.
     */
    public void getOrderData(Context context, String outletId, String orderId, String selectedDate) {
        if (user.isConnectedToInternet()) {
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Sending Request..");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
            String url = user.appCountry.getAppUrl() + "api/v2/OrderModuleData/GetOutletWiseOrderDetails";

            RequestQueue queue = Volley.newRequestQueue(context);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, response -> {
                queue.stop();
                if (!response.equalsIgnoreCase("[]")) {
                    Gson son = new Gson();
                    DeliveryInvoiceWiseItem[] infos = son.fromJson(response, DeliveryInvoiceWiseItem[].class);
                    invoiceInfo = Arrays.asList(infos);
                    invoiceInfoObs.postValue(invoiceInfo);
                    pDialog.dismiss();
                } else {
                    pDialog.dismiss();
                    Utils.showToast(context, "Delivery Invoice Data Not Found !");
                }
            }, error -> {
                queue.stop();
                Log.d("outletInfoError", error.toString());
                pDialog.dismiss();
                Utils.showToast(context, "Request Failed !");
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("SR_ID", user.getEmpId() + "");
                    hashMap.put("country_id", user.getCountryId() + "");
                    hashMap.put("OutLet_ID", outletId);
                    hashMap.put("Order_ID", orderId);
                    hashMap.put("S_Date", selectedDate);
                    Log.e("Rs OrderDetails", hashMap.toString());
                    return hashMap;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("ApiKey", "YOUR_API_KEY");
                    return headers;
                }
            };
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(35 * 1000, 1, 1.0f));
            queue.add(stringRequest);
        } else {
            Utils.showToast(context, "Internet Not Available !");
        }
    }
}
