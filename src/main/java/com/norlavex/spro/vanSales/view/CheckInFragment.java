/*
 * Shows the chosen outlet's details and, on check-in, downloads that outlet's order data into the
 * local database before opening the structure menu. init reads the outlet from the activity-scoped
 * OrderUaeViewModel and fills the labels. The check-in button clears the local tables and then
 * calls syncAllTables. syncAllTables posts the employee, site, company, discount and country ids
 * with Volley, parses the JSON reply with Gson into SyncAllData, and inserts each section through
 * OrderDao. A progress dialog held in pDialog stays up until syncAllTables gets a reply or an
 * error.
 */
package com.norlavex.spro.vanSales.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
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
    private Context context;
    private OrderDao orderDao;
    private OrderUaeViewModel viewModel;
    /**
     * Read once in init; the labels and both requests' site_id and discount_id come from it.
     */
    private Outlet outlet;
    public User user;

    public ArrayList<String> Dealer_Mobile = new ArrayList<>();
    /**
     * Reassigned by each sync method; the listeners dismiss whichever dialog it holds when they
     * run.
     */
    private ProgressDialog pDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ActivityCheckInMainUaeBinding.inflate(getLayoutInflater());
        init();
        return binding.getRoot();
    }

    private void init() {
        if (getActivity() != null)
            getActivity().setTitle(getString(R.string.check_in));

        context = getContext();
        user = new User(context);
        orderDao = new OrderDao(context);

        viewModel = new ViewModelProvider(requireActivity()).get(OrderUaeViewModel.class);
        // The outlet must already be selected in the shared view model, since its fields are read
        // straight away below.
        outlet = viewModel.getSelectedOutlet();

        // Concatenating with "" makes a String, so a numeric value is never passed to
        // setText(int), which would read it as a resource id.
        binding.tvOutId1.setText(outlet.getId() + "");
        binding.tvOutName1.setText(outlet.getName());
        binding.tvOutOwnerMob.setText(outlet.getMobile());
        binding.tvChanel.setText(outlet.getChannel());
        binding.tvSubChanel.setText(outlet.getSubChannel());
        // Payment type 1 shows as cash; any other value shows as credit.
        binding.TVPaymentType.setText(getString(outlet.getPaymentType() == 1 ? R.string.cash : R.string.credit));

        binding.tvCreditLimit.setText(outlet.getSiteLimit() + "");
        binding.tvBalance.setText(outlet.getSiteBalance() + "");
        binding.tvAvail.setText(outlet.getAvail() + "");
        binding.tvVatTRN.setText(outlet.getVatTRN());

        binding.tvOutOwner.setText(outlet.getOwner());
        binding.tvOutOwner.setTypeface(Typeface.DEFAULT_BOLD);

        // An overdue of exactly zero shows a plain "0"; any other amount is formatted by
        // over_due_tv and drawn in red.
        if (outlet.getSiteOverDue() == 0d) {
            binding.textViewOverdue.setText("0");
        } else {
            binding.textViewOverdue.setText(getString(R.string.over_due_tv, outlet.getSiteOverDue()));
            binding.textViewOverdue.setTextColor(Color.RED);
        }

        binding.btnCheckIn.setOnClickListener(v -> {
            // clearTables is called before the request is queued, so it has always run by the time
            // any reply arrives, whether or not the sync succeeds.
            orderDao.clearTables();
            syncAllTables();
        });

        binding.btnNonProductive.setOnClickListener(v -> Navigation.findNavController(binding.getRoot()).navigate(R.id.nonProductiveFragment));

    }

    /**
     * Posts the same five ids to the CheckINSyncAllData_Image endpoint on the user's country app
     * URL. When any reply arrives it opens the structure menu without reading the body; a failure
     * is only logged.
     */
    public void Sync_t_prices_detail() {

        pDialog = new ProgressDialog(context);
        pDialog.setMessage(getString(R.string.sending_request_wait));
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        RequestQueue queue = Volley.newRequestQueue(context);

        String ip;

        ip = user.appCountry.getAppUrl();

        String Url = ip + "api/v2/OrderModuleDataUAE/CheckINSyncAllData_Image";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                Url, response -> {
            pDialog.dismiss();
            Navigation.findNavController(binding.getRoot()).navigate(R.id.structureMenuFragment);

        }, error -> Log.d("login_error", error.toString())) {
            // Volley sends these as a form-encoded POST body; each value is turned into text with
            // +"".
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("emp_id", user.getEmpId()+"");
                params.put("site_id", outlet.getId()+"");
                params.put("ou_id", user.getCompanyId()+"");
                params.put("discount_id", outlet.getSiteDiscountId()+"");
                params.put("country_id", user.getCountryId()+"");

                Log.e("Rs params ", params.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Every request from this screen carries an ApiKey header.
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }

        };
        // First timeout is 35000 ms with one retry; with the default backoff multiplier of 1, the
        // retry waits up to 35000 + 35000 × 1 = 70000 ms.
        strReq.setRetryPolicy(new DefaultRetryPolicy(35000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(strReq);

    }

    /**
     * Unlike Sync_t_prices_detail, the base URL here comes from ApiInterface rather than the
     * user's country, and the reply is stored before navigating.
     */
    public void syncAllTables() {
        pDialog = new ProgressDialog(context);
        pDialog.setMessage(getString(R.string.sending_request_wait));
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        RequestQueue queue = Volley.newRequestQueue(context);

        String Url = ApiInterface.Companion.getBaseUrl() + "api/v2/OrderModuleDataUAE/CheckINSyncAllData_Merge";

        final StringRequest strReq = new StringRequest(Request.Method.POST,
                Url, response -> {
            // Volley calls this listener on the main thread, so the parsing and all the inserts
            // below run there before the dialog closes.
            queue.stop();
            Log.e("promotion_error", "response2: "+response);

            Gson gson = new Gson();
            // Gson maps the JSON reply onto SyncAllData; each section is read through its wrapper
            // getter, so every wrapper and its list must be present in the reply.
            SyncAllData syncAllData = gson.fromJson(response, SyncAllData.class);
            // Rows are inserted one at a time, section by section, in the order listed here.
            for (Product product : syncAllData.getProductArray().getProducts()) {
                orderDao.insertProduct(product);
            }

            for (MspItem mspItem : syncAllData.getMspArray().getMspItems()) {
                orderDao.insertMspProduct(mspItem);
            }

            for (Promotion promotion : syncAllData.getPromotionArray().getPromotions()) {
                orderDao.insertPromo(promotion);
            }

            for (PromoSlab slab : syncAllData.getPromotionSlabArray().getSlabs()) {
                orderDao.insertPromoSlab(slab);
            }

            for (PromotionBuyItem buyItem : syncAllData.getPromotionBuyItemArray().getPromotionBuyItems()) {
                orderDao.insertPromoBuyItem(buyItem);
            }

            for (PromoFreeItem freeItem : syncAllData.getPromotionFreeArray().getFreeItems()) {
                orderDao.insertPromoFreeItem(freeItem);
            }

            for (DefaultDiscount defaultDiscount : syncAllData.getDiscountArray().getDefaultDiscounts()) {
                orderDao.insertDefaultDiscount(defaultDiscount);
            }

            // GRV and non-productive reasons share the Reason type but are stored through
            // different OrderDao calls.
            for (Reason reason : syncAllData.getGrvReasonArray().getReasons()) {
                orderDao.insertGrvReason(reason);
            }
            for (Reason reason : syncAllData.getNonProductiveReasonArray().getReasons()) {
                orderDao.insertNonProdReason(reason);
            }

            // Navigation happens only after every section has been inserted.
            pDialog.dismiss();
            Navigation.findNavController(binding.getRoot()).navigate(R.id.structureMenuFragment);
        }, error -> {
            // On failure the dialog closes, nothing is inserted, and the screen stays where it is.
            queue.stop();
            Log.e("promotion_error", "error2: "+error.toString());
            pDialog.dismiss();
        }


        ) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("emp_id", user.getEmpId()+"");
                params.put("site_id", outlet.getId()+"");
                params.put("ou_id", user.getCompanyId()+"");
                params.put("discount_id", outlet.getSiteDiscountId()+"");
                params.put("country_id", user.getCountryId()+"");

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }

        };
        // Same policy as the other request: 35000 ms, then one retry allowed up to 70000 ms.
        strReq.setRetryPolicy(new DefaultRetryPolicy(35000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(strReq);
    }
}
