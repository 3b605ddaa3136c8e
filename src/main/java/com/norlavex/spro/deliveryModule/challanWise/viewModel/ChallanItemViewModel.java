/*
 * Holds the challan item list for the delivery screen, fetches it through the Retrofit
 * ApiInterface for the user's employee id, a date range and country, and exposes it as LiveData.
 * sendData turns the current list into a JSON array and posts it with Volley as form parameters; a
 * success reply posts an empty list so the screen clears. calculateTotalInfo derives the gross
 * amount from that same LiveData value. init must run before any other method, because it creates
 * the User and the LiveData that the other methods use without null checks.
 */
package com.norlavex.spro.deliveryModule.challanWise.viewModel;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.common.api.ApiInterface;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ActivityChallanWiseDeliveryBinding;
import com.norlavex.spro.deliveryModule.challanWise.model.ChallanItemInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ChallanItemViewModel extends ViewModel {

    /**
     * The list the activity observes; every fetch result and the post-submit empty list go through
     * postValue here.
     */
    private MutableLiveData<List<ChallanItemInfo>> listOfItems;
    /**
     * Mirrors the latest list; it is reset on each fetch and overwritten from the LiveData before
     * sending.
     */
    private List<ChallanItemInfo> items;
    ProgressDialog pDialog;
    protected User user;

    public void init(Context context){
        // Without this call, user stays null and getDataListFromServer or sendData would throw
        // before any request is made.
        this.user = new User(context);
        this.items = new ArrayList<>();
        listOfItems = new MutableLiveData<>();
    }
    public MutableLiveData<List<ChallanItemInfo>> getChallanItemListObserver() {
        // Lazy creation only matters when init was not called first; init always replaces this
        // instance.
        if (listOfItems == null) {
            listOfItems = new MutableLiveData<>();
        }
        return listOfItems;

    }

    public void getDataListFromServer(Context context, String fromDate, String toDate){
        // Only the field is reset here; the LiveData keeps the old list on screen until a non-null
        // response replaces it.
        this.items = new ArrayList<>();
        if(user.isConnectedToInternet()){
            // The dialog is cancelable, and both callbacks dismiss it, so it closes on success, on
            // an empty or unsuccessful response, and on failure.
            pDialog = new ProgressDialog(context);
            pDialog.setMessage("Sending Request..");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();

            ApiInterface.Companion.create().fetchChallanWiseOrder(user.getEmpId(), fromDate, toDate, user.getCountryId()).enqueue(new Callback<List<ChallanItemInfo>>() {
                @Override
                public void onResponse(Call<List<ChallanItemInfo>> call, Response<List<ChallanItemInfo>> response) {
                    pDialog.dismiss();
                    // Retrofit gives a null body for an unsuccessful HTTP response, so that case
                    // shows the not-found toast and leaves the displayed list unchanged.
                    if(response.body()!=null){
                        items = response.body();
                        listOfItems.postValue(items);
                    }else
                        Utils.showToast(context,"Delivery Item Not Found !!");
                }

                @Override
                public void onFailure(Call<List<ChallanItemInfo>> call, Throwable t) {

                    pDialog.dismiss();
                    // Covers network errors and failures to convert the reply into a list; the
                    // throwable's message is shown as is.
                    Utils.showToast(context,t.getMessage());
                }
            });
        }else{
            Utils.showToast(context,"Internet Not Available !");
        }
    }

    public void sendData(final Context context, final ActivityChallanWiseDeliveryBinding binding){
        // The button is disabled before any check, and every outcome below enables it again.
        binding.btnDelivery.setEnabled(false);
        // Reads the list from the LiveData, so the rows sent are exactly the ones the observer
        // last delivered to the screen.
        items = listOfItems.getValue();
        if(items==null || items.isEmpty()){
            Utils.showToast(context,"There is no data in your list !");
            binding.btnDelivery.setEnabled(true);
            return;
        }


        if(user.isConnectedToInternet()){

            final JSONArray challanData = new JSONArray();

            // One JSON object per item, with every value turned into a string by concatenation;
            // Order_Date is passed unchanged and a null date becomes a missing key.
            for(ChallanItemInfo item : items){

                Map<String,String> body = new HashMap<String,String>();

                body.put("SR_ID", ""+user.getEmpId());
                body.put("country_id", ""+user.getCountryId());
                body.put("Group_ID", ""+item.getGroupId());
                body.put("Dealer_ID", ""+item.getDealerId());
                body.put("P_ID", ""+item.getProductCode());
                body.put("Item_Rate", ""+item.getProductRate());
                body.put("Order_P_Qty", ""+item.getTotalOrderItemQuantity());
                body.put("Delivery_P_Qty", ""+item.getTotalDeliveryItemQuantity());
                body.put("P_Total_Price", ""+item.getTotalOrderItemPrice());
                body.put("Order_Date", item.getOrderDate());
                JSONObject obj = new JSONObject(body);

                Timber.e("confirmdeliverdata:: #submit");

                challanData.put(obj);
            }


                // The base URL from user.appCountry is joined directly to the path, so it must end
                // with a slash.
                final String url = user.appCountry.getAppUrl() + "api/v2/OrderModuleData/SubmitChallanWiseDelivery";
                Log.d("url++", url);
                // A new request queue is created for each send and stopped once the reply or error
                // arrives.
                final RequestQueue requestQueue = Volley.newRequestQueue(context);
                StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Ulr_Check_pas", "response: " + response);
                        requestQueue.stop();
                        try {

                            JSONObject jObject = new JSONObject(response);
                            // A reply without "success" or "message" throws a JSONException, which
                            // is logged and shown to the user.
                            int Response_long = jObject.getInt("success");
                            String msg = jObject.getString("message");

                            // On 1, posting an empty list makes the observer empty the adapter and
                            // bring the total label to zero.
                            if(Response_long ==1){
                                Utils.showToast(context, msg);
                                items = new ArrayList<>();
                                listOfItems.postValue(items);
                                items.clear();
                                binding.btnDelivery.setEnabled(true);
                            }else if(Response_long ==0){
                                Utils.showToast(context, msg);
                                binding.btnDelivery.setEnabled(true);
                            }
                        } catch (JSONException e) {
                            Log.d("Ulr_Check_pas", "Exception: " + e.getLocalizedMessage());
                            Utils.showToast(context, "Delivery could not be confirmed !");
                            binding.btnDelivery.setEnabled(true);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP errors are logged and shown to the user.
                        Log.d("Ulr_Check_pas", "error: " + error.toString());
                        requestQueue.stop();
                        Utils.showToast(context, "Delivery failed, please try again !");
                        binding.btnDelivery.setEnabled(true);
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        // This is the item we want to send to server
                        Map<String, String> params = new HashMap<>();
                        // The JSONArray of delivery rows is sent as a String
                        params.put("delivery_data_challan_wise", challanData.toString());
                        // The request is form-encoded, so the whole delivery array travels as one
                        // string field next to the employee id.
                        params.put("up_emp_id", ""+user.getEmpId());

                        Log.e("Ulr_Check_pas", "params: " + params.toString());
                        return params;
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> header = new HashMap<>();
                        // Every submit carries an ApiKey header with a fixed value.
                        header.put("ApiKey", "API_KEY_PLACEHOLDER");
                        return header;
                    }
                };
                // The first attempt waits up to 35000 ms, with Volley's default retry count and
                // backoff multiplier.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                        35000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                requestQueue.add(stringRequest);


        }else{

            Utils.showToast(context,"Internet Not Available !");
            binding.btnDelivery.setEnabled(true);
        }


    }

    public ChallanItemInfo calculateTotalInfo(){
        // Gross amount is the sum of delivery quantity times rate, e.g. items of 3 at 12.5 and 2
        // at 40 give 37.5 + 80 = 117.5. The rate is parsed from its string form, so a non-numeric
        // rate throws NumberFormatException.
        double grossAmount = 0.0;
        List<ChallanItemInfo> items = listOfItems.getValue();
        // With no list posted yet, a fresh ChallanItemInfo is returned and this method sets no
        // gross amount on it.
        if(items==null) return new ChallanItemInfo();
        for(ChallanItemInfo item : items)
            grossAmount += item.getTotalDeliveryItemQuantity()*Double.parseDouble(""+item.getProductRate());
        ChallanItemInfo info = new ChallanItemInfo();
        info.setGrossAmount(grossAmount);
        return info;
    }

}
