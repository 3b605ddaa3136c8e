/*
 * Shows the selected outlet's details for a check-in and, on check-in, replaces the locally stored
 * order data with a fresh download for that outlet. The outlet comes from the OrderUaeViewModel
 * scoped to the activity, so another screen must select it before this fragment is created.
 * Pressing check in clears the OrderDao tables, posts the employee, outlet, company, discount and
 * country ids, writes every returned group of records back through OrderDao and then moves to the
 * structure menu. The non-productive button leads to the non-productive screen instead and leaves
 * the stored data untouched.
 */
package com.norlavex.spro.orderUAE.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.api.ApiInterface;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.dataStore.PromoFreeItem;
import com.norlavex.spro.dataStore.PromoSlab;
import com.norlavex.spro.dataStore.Promotion;
import com.norlavex.spro.dataStore.PromotionBuyItem;
import com.norlavex.spro.databinding.ActivityCheckInMainUaeBinding;
import com.norlavex.spro.order.model.MspItem;
import com.norlavex.spro.orderUAE.model.Reason;
import com.norlavex.spro.orderUAE.model.DefaultDiscount;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.orderUAE.model.SyncAllData;
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel;
import com.velsator.core.promoRecal.model.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CheckInFragment extends Fragment {

    private ActivityCheckInMainUaeBinding binding;
    public User user;
    private Outlet outlet;
    private Context context;
    private OrderDao orderDao;
    private OrderUaeViewModel viewModel;
    private ProgressDialog pDialog;
    private RequestQueue requestQueue;
    public ArrayList<String> Dealer_Mobile = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ActivityCheckInMainUaeBinding.inflate(getLayoutInflater());
        init();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    private void init() {
        if (getActivity() != null) getActivity().setTitle("Check In");
        context = getContext();
        user = new User(context);
        orderDao = new OrderDao(this.context);

        // Uses requireActivity(), so the same view model instance, and its selected outlet, is
        // shared with the other fragments of this activity.
        viewModel = new ViewModelProvider(requireActivity()).get(OrderUaeViewModel.class);

        // Dereferenced straight away below, so a null selected outlet makes init throw.
        outlet = viewModel.getSelectedOutlet();

        binding.tvOutId1.setText("" + outlet.getId());
        binding.tvOutName1.setText(outlet.getName());
        binding.tvOutOwnerMob.setText(outlet.getMobile());
        binding.tvChanel.setText(outlet.getChannel());
        binding.tvSubChanel.setText(outlet.getSubChannel());
        // A payment type of 1 shows as Cash; any other value, including 0, shows as Credit.
        binding.TVPaymentType.setText((outlet.getPaymentType() == 1) ? "Cash" : "Credit");
        binding.tvCreditLimit.setText(outlet.getSiteLimit() + "");
        binding.tvBalance.setText(outlet.getSiteBalance() + "");
        binding.tvAvail.setText(outlet.getAvail() + "");
        binding.tvVatTRN.setText(outlet.getVatTRN());
        binding.tvOutOwner.setText(outlet.getOwner());
        binding.tvOutOwner.setTypeface(Typeface.DEFAULT_BOLD);
        // Only an overdue of exactly 0.0 prints a plain "0"; any other amount, for example 150.5,
        // prints "Over Due: 150.5 AED" in red.
        if (outlet.getSiteOverDue() == 0.0) {
            binding.textViewOverdue.setText("0");
        } else {
            binding.textViewOverdue.setText("Over Due: " + outlet.getSiteOverDue() + " AED");
            binding.textViewOverdue.setTextColor(Color.RED);
        }
        binding.btnCheckIn.setOnClickListener(v -> {
            // The tables are emptied before the request is sent, so the download replaces earlier
            // rows rather than adding to them; if the request fails, the tables stay empty and the
            // screen does not move on.
            orderDao.clearTables();
            syncAllTables();
        });

        binding.btnNonProductive.setOnClickListener(v -> {
            Navigation.findNavController(binding.getRoot()).navigate(R.id.nonProductiveFragment);
        });
    }


    /**
     * Posts the same outlet parameters to the image sync endpoint, built from the country's app
     * URL, and navigates to the structure menu as soon as any response arrives, without reading
     * its body.
     */
    public void Sync_t_prices_detail() {
        pDialog = new ProgressDialog(context);
        pDialog.setMessage("Sending Request....Wait...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        final String URL = user.appCountry.getAppUrl() + "api/v2/OrderModuleDataUAE/CheckINSyncAllData_Image";
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pDialog.dismiss();
                Navigation.findNavController(binding.getRoot()).navigate(R.id.structureMenuFragment);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only logs the error; the progress dialog stays up until the user cancels it,
                // which is possible because it was made cancelable.
                Log.d("promo", error.toString());
            }

        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("emp_id", "" + user.getEmpId());
                params.put("site_id", "" + outlet.getId());
                params.put("ou_id", "" + user.getCompanyId());
                params.put("discount_id", "" + outlet.getSiteDiscountId());
                params.put("country_id", "" + user.getCountryId());
                Log.e("Rs params ", params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {

                Map<String, String> headers = new HashMap<>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        // Allows 35000 ms per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Downloads all order data for the selected outlet in one request and stores it through
     * OrderDao.
     */
    public void syncAllTables() {
        pDialog = new ProgressDialog(context);
        pDialog.setMessage("Sending Request....Wait...");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        // The request queue is created once and shared by later calls.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, ApiInterface.Companion.getBaseUrl() + "api/v2/OrderModuleDataUAE/CheckINSyncAllData_Merge", response -> {
            Log.e("promotion_error", "response: "+response);
            // The whole response is parsed in one step into SyncAllData, whose nested arrays hold
            // each record type.
            SyncAllData syncAllData = new Gson().fromJson(response, SyncAllData.class);

            // Each group is inserted one record at a time, in a fixed order: products, MSP items,
            // promotions, slabs, buy items, free items, default discounts, GRV reasons and
            // non-productive reasons.
            for (Product product : syncAllData.getProductArray().getProducts()) {
                orderDao.insertProduct(product);
            }

            for (MspItem mspProduct : syncAllData.getMspArray().getMspItems()) {
                orderDao.insertMspProduct(mspProduct);
            }

            for (Promotion promotion : syncAllData.getPromotionArray().getPromotions()) {
                orderDao.insertPromo(promotion);
            }

            for (PromoSlab promoSlab : syncAllData.getPromotionSlabArray().getSlabs()) {
                orderDao.insertPromoSlab(promoSlab);
            }

            for (PromotionBuyItem promotionBuyItem : syncAllData.getPromotionBuyItemArray().getPromotionBuyItems()) {
                orderDao.insertPromoBuyItem(promotionBuyItem);
            }

            for (PromoFreeItem promoFreeItem : syncAllData.getPromotionFreeArray().getFreeItems()) {
                orderDao.insertPromoFreeItem(promoFreeItem);
            }

            for (DefaultDiscount defaultDiscount : syncAllData.getDiscountArray().getDefaultDiscounts()) {
                orderDao.insertDefaultDiscount(defaultDiscount);
            }

            for (Reason grvReason : syncAllData.getGrvReasonArray().getReasons()) {
                orderDao.insertGrvReason(grvReason);
            }

            for (Reason nonProductiveReason : syncAllData.getNonProductiveReasonArray().getReasons()) {
                orderDao.insertNonProdReason(nonProductiveReason);
            }

            // The dialog closes and navigation happens only after every insert has run, so the
            // next screen finds the tables filled.
            pDialog.dismiss();
            Navigation.findNavController(binding.getRoot()).navigate(R.id.structureMenuFragment);

        }, error -> {
            Log.e("promotion_error", "error: "+error.toString());
            // Closes the dialog so the user can press check in again or take the non-productive
            // path.
            pDialog.dismiss();
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("emp_id", "" + user.getEmpId());
                params.put("site_id", "" + outlet.getId());
                params.put("ou_id", "" + user.getCompanyId());
                params.put("discount_id", "" + outlet.getSiteDiscountId());
                params.put("country_id", "" + user.getCountryId());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }
}
