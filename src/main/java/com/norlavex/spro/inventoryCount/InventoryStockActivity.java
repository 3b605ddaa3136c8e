/*
 * Shows the SKUs stocked at one site, lets the user filter them by text and record good and bad
 * counts for a tapped SKU. onCreate loads the site's SKUs from InventoryModel into skuList, and
 * tempSkuList holds the filtered copy that the adapter shows. When the local list is empty,
 * response asks the server for the site's item list and then re-reads the local model. Each save
 * writes a stock row through InventoryModel and asks SyncUtils for an "up" refresh.
 */
package com.norlavex.spro.inventoryCount;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SKU;
import com.norlavex.spro.businessObject.SKUList;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.databinding.ActivityInventoryStockBinding;
import com.norlavex.spro.model.InventoryModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;

public class InventoryStockActivity extends AppCompatActivity {
    Site site;
    SkuListAdapter skuListAdapter;
    User user;
    TextView txtSite;
    SearchView svSkuSearch;
    Button btnReport;
    ListView lvSkuList;
    SKU sku;
    InventoryModel inventoryModel;
    /**
     * Full SKU list for the site; it is the source that every filter pass reads from.
     */
    SKUList skuList = new SKUList();
    /**
     * Filtered view of skuList; the adapter is built over its array, and its size feeds the total
     * label.
     */
    SKUList tempSkuList = new SKUList();
    private ActivityInventoryStockBinding binding;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInventoryStockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.layToolbar.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setTitle("Inventory Count");
        inventoryModel = new InventoryModel(getApplicationContext().getContentResolver());
        user = new User(getApplicationContext());
        // The site comes from the launching Intent and is read by the header, the report button,
        // loading and saving, so this screen expects a "site" extra.
        if (getIntent().getExtras() != null) {
            site = (Site) getIntent().getExtras().getParcelable("site");
        }
        svSkuSearch = (SearchView) findViewById(R.id.svSkuSearch);
        btnReport = (Button) findViewById(R.id.btnReport);
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), InventoryReportActivity.class);
                intent.putExtra("site", site);
                startActivity(intent);
            }
        });
        svSkuSearch.requestFocus();
        lvSkuList = (ListView) findViewById(R.id.lvItemList);
        txtSite = (TextView) findViewById(R.id.txtSite);
        txtSite.setText("" + site.getSiteName() + "(" + site.getSiteCode() + ")");
        // Starts over the still-empty temp list; the rows appear only once the load at the end of
        // onCreate fills it and notifies the adapter.
        skuListAdapter = new SkuListAdapter(getApplicationContext(), tempSkuList.getSkuArray());
        lvSkuList.setAdapter(skuListAdapter);
        lvSkuList.setOnItemClickListener((parent, view, position, id) -> {
            TextView txtName = view.findViewById(R.id.txtName);
            // SkuListAdapter stores each row's SKU as the tag of its name view, so this recovers
            // the tapped SKU; the Save handler reads this field later.
            sku = (SKU) txtName.getTag();
            LayoutInflater li = LayoutInflater.from(InventoryStockActivity.this);
            View promptsView = li.inflate(R.layout.inventory_count_spinner, null);

            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(InventoryStockActivity.this);
            android.app.AlertDialog dialog = null;
            final EditText etGoodQty = (EditText) promptsView.findViewById(R.id.etGoodQty);
            final EditText etBadQty = (EditText) promptsView.findViewById(R.id.etBadQty);
            etGoodQty.requestFocus();
            alertDialogBuilder.setView(promptsView);
            // set dialog buttons
            alertDialogBuilder
                    .setCancelable(false)
                    .setNeutralButton("cancel", (dialog1, which) -> {

                    })
                    .setPositiveButton("Save", (dialog12, which) -> {
                        String id1 = UUID.randomUUID().toString();
                        // A blank field is stored as "0"; for example, good left empty and bad set
                        // to 2 saves "0" and "2". The text is passed on as a string, not parsed.
                        String skuQty = TextUtils.isEmpty(etGoodQty.getText()) ? "0" : etGoodQty.getText().toString();
                        String badQty = TextUtils.isEmpty(etBadQty.getText()) ? "0" : etBadQty.getText().toString();
                        // Each save gets a fresh random UUID as its id, so saving the same SKU
                        // twice adds two rows rather than overwriting one.
                        inventoryModel.saveStock(site.getSiteCode(), sku.getSkuCode(), skuQty, badQty, "n/a", "M", id1, user.getUserName());
                        SyncUtils.TriggerRefresh("up");
                        // Clearing the query fires onQueryTextChange with empty text, which
                        // restores the full list after a save.
                        svSkuSearch.setQuery("", false);
                        Toast.makeText(this, "Saved Successfully", Toast.LENGTH_SHORT).show();
                    });
            // create alert dialog
            dialog = alertDialogBuilder.create();
            // Turning on touch-outside cancel also makes the dialog cancelable again, overriding
            // the builder's setCancelable(false), so tapping outside dismisses it without saving.
            dialog.setCanceledOnTouchOutside(true);
            // show it
            dialog.show();
        });

        svSkuSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes the Enter key-down so a hardware or scanner Enter does not submit the
                // search; all other keys fall through.
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    return true;
                }
                return false;
            }
        });

        svSkuSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Whitespace-only text counts as empty, so "  " shows the whole list instead of
                // filtering.
                if (TextUtils.isEmpty(newText.trim())) {
                    tempSkuList.setSkuArray(skuList.getSkuArray());
                } else {
                    tempSkuList.setSkuArray(skuList.filterSiteByText(newText));
                }
                // Sorted after every change, so filtered and unfiltered results keep the same
                // order.
                tempSkuList.sortById();
                skuListAdapter.notifyDataSetChanged();
                binding.tvTotal.setText("Total: " + tempSkuList.getSkuArray().size());
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
        svSkuSearch.requestFocus();
        // The local store is tried first; the network request below runs only when it holds no
        // SKUs for this site.
        skuList.setSkuArray(inventoryModel.getPosSkuList(site.getSiteCode()).getSkuArray());
        tempSkuList.setSkuArray(skuList.getSkuArray());
        skuListAdapter.notifyDataSetChanged();
        binding.tvTotal.setText("Total: " + tempSkuList.getSkuArray().size());
        if (skuList.getSkuArray().size() == 0) {
            response(user.appCountry.getAspUrl() + "pranapi.svc/itemList/" + site.getSiteCode());
        }
    }

    /**
     * Posts site_id to the given URL and, on success, stores the item list it answers as the
     * site's SKUs and reloads the list from InventoryModel. It returns at once with a toast when
     * there is no connection, and shows a progress dialog that both callbacks hide.
     */
    public void response(String Url) {
        if (!user.isConnectedToInternet()) {
            Utils.showToast(this, "Please connect to internet first");
            return;
        }
        DialogManager.showProgressDialog(this);
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url, response -> {
            DialogManager.hideProgressDialog();
            requestQueue.stop();
            try {
                inventoryModel.savePosSkuList(site.getSiteCode(), response);
            } catch (JSONException e) {
                Log.e("Inventory items", e.getLocalizedMessage());
                Utils.showToast(this, "Unable to read the item list");
            }
            skuList.setSkuArray(inventoryModel.getPosSkuList(site.getSiteCode()).getSkuArray());
            tempSkuList.setSkuArray(skuList.getSkuArray());
            skuListAdapter.notifyDataSetChanged();
            binding.tvTotal.setText("Total: " + tempSkuList.getSkuArray().size());
        }, error -> {
            DialogManager.hideProgressDialog();
            requestQueue.stop();
            Utils.showToast(this, error.getMessage());
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("site_id", "" + site.getSiteCode());
                Log.e("emp_data", params.toString());
                return params;
            }
        };
        // Allows 35000 ms per attempt, with Volley's default retry count and backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen and returns to the previous one.
            case android.R.id.home:
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
