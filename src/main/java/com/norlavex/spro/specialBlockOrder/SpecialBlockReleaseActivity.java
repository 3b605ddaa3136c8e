/*
 * Shows the lines of a sales order held under a special block and lets the user lower each line's
 * special discount or quantity, then approve the order against a budget or cancel it with a
 * reason. onCreate loads the lines through SpecialBlockOrderModel into salesOrderLineList. The
 * list adapter, the edit dialog, refreshTotal and the approve dialog all share that list, so edits
 * made in the dialog feed straight into the totals and the budget check. response fetches the
 * budget figures over HTTP in the background into budgetAmount and availAmount, which stay 0 until
 * it answers. Approve and cancel both write through the model, trigger an upload sync and close
 * the screen.
 */
package com.norlavex.spro.specialBlockOrder;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.OrderCancelReason;
import com.norlavex.spro.businessObject.SalesOrder;
import com.norlavex.spro.businessObject.SalesOrderLine;
import com.norlavex.spro.businessObject.SalesOrderLineList;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.creditBlock.OrderCancelReasonSpinnerAdapter;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.MasterDataModel;
import com.norlavex.spro.model.SpecialBlockOrderModel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialBlockReleaseActivity extends AppCompatActivity {

    TextView txtTotalGross, txtDiscount, txtTotalNetAmount;
    SpecialBlockOrderLineAdapter specialBlockOrderLineAdapter;
    /**
     * Shared backing list: the adapter is built on its array, so edits made through get(position)
     * change what the list shows once notifyDataSetChanged runs.
     */
    SalesOrderLineList salesOrderLineList = new SalesOrderLineList();
    SpecialBlockOrderModel specialBlockOrderModel;
    User user;
    OrderCancelReason orderCancelReason;
    /**
     * Set only by response. The approve dialog treats budgetAmount - availAmount as the remaining
     * balance, so before a reply arrives, or after a failed one, that balance reads as 0.
     */
    double budgetAmount = 0, availAmount = 0;
    private ProgressDialog progressDialog;
    SalesOrder salesOrder;
    /**
     * Kept as a field so the edit dialog's Ok and Cancel handlers can hide the keyboard that the
     * row click forced open.
     */
    InputMethodManager imgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_block_release);

        if (getIntent().getExtras() != null) {
            // The order under review arrives as a Parcelable extra keyed "salesOrder". Every later
            // model call works on this object.
            salesOrder = getIntent().getExtras().getParcelable("salesOrder");
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        ListView lvBlockOrder = (ListView) findViewById(R.id.lvBlockOrder);
        txtTotalGross = (TextView) findViewById(R.id.txtTotalGross);
        txtDiscount = (TextView) findViewById(R.id.txtDiscount);
        txtTotalNetAmount = (TextView) findViewById(R.id.txtTotalNetAmount);
        Button btnSave = (Button) findViewById(R.id.btnSave);
        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        user = new User(getApplicationContext());
        specialBlockOrderModel = new SpecialBlockOrderModel(getContentResolver());
        // The model's line array is set into the activity's own list, and the adapter on the next
        // line is given that same array.
        salesOrderLineList.setSalesOrderLineArray(specialBlockOrderModel.specialBlockOrderLine(salesOrder).getSalesOrderLineArray());
        lvBlockOrder.setAdapter(specialBlockOrderLineAdapter = new SpecialBlockOrderLineAdapter(getApplicationContext(), salesOrderLineList.getSalesOrderLineArray()));

        lvBlockOrder.setOnItemClickListener((parent, view, position, id) -> {
            // The clicked row's SalesOrderLine comes from the tag the adapter put on its txtItemId
            // view. Changes are written through position in the shared array rather than to this
            // object.
            final SalesOrderLine salesOrderLine = (SalesOrderLine) view.findViewById(R.id.txtItemId).getTag();
            // A line is editable in two cases. It may have a confirmed special discount and a
            // positive amount, which gives a discount edit. Or it may have a confirmed quantity, a
            // zero amount and an empty promo reference, which gives a quantity edit. For example,
            // discount 5 with amount 1200 takes the discount branch, while confirmQty 24, amount 0
            // and promoRef "" takes the quantity branch. Any other line only gets the toast.
            if ((salesOrderLine.getSpConfirmDiscount() > 0.0 && salesOrderLine.getTotalOrderAmount() > 0.00) ||
                    ((salesOrderLine.getConfirmQty() > 0 && salesOrderLine.getTotalOrderAmount() == 0.00 && salesOrderLine.getPromoRef().equalsIgnoreCase("")))) {
                final View dialogView = LayoutInflater.from(this).inflate(R.layout.special_item_ctn_pcs_input, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                TextView txtCtn = (TextView) dialogView.findViewById(R.id.txtCtn);
                TextView txtPcs = (TextView) dialogView.findViewById(R.id.txtPcs);
                TextView txtDiscount = (TextView) dialogView.findViewById(R.id.txtDiscount);
                final EditText etCtn = (EditText) dialogView.findViewById(R.id.etCTN);
                final EditText etPcs = (EditText) dialogView.findViewById(R.id.etPCS);
                final EditText etDiscount = (EditText) dialogView.findViewById(R.id.etDiscount);

                //check condition for discount than prom qty
                if (salesOrderLine.getTotalOrderAmount() > 0.00) {
                    txtDiscount.setVisibility(View.VISIBLE);
                    etDiscount.setVisibility(View.VISIBLE);
                    etDiscount.setText(""+ salesOrderLine.getSpOrderDiscount());

                } else {
                    txtCtn.setVisibility(View.VISIBLE);
                    txtPcs.setVisibility(View.VISIBLE);
                    etCtn.setVisibility(View.VISIBLE);
                    etPcs.setVisibility(View.VISIBLE);
                    // A zero carton or piece count is shown as an empty field rather than "0".
                    etCtn.setText(salesOrderLine.orderCtn() == 0 ? "" : salesOrderLine.orderCtn() + "");
                    etPcs.setText(salesOrderLine.orderPcs() == 0 ? "" : salesOrderLine.orderPcs() + "");
                }
                imgr = (InputMethodManager) (getApplicationContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
                // Forces the soft keyboard up, which is why both dialog buttons hide it again
                // through imgr.
                imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
                etCtn.requestFocus();
                builder.setView(dialogView);

                builder.setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                if (salesOrderLine.getTotalOrderAmount() > 0.00) {
                                    // The discount may only stay the same or go down. With a
                                    // confirmed discount of 5, typing 3 saves 3. Typing 7 shows
                                    // the toast and the line keeps its old discount.
                                    if (Maths.parseDouble(etDiscount.getText().toString()) <= salesOrderLine.getSpConfirmDiscount()) {
                                        salesOrderLineList.getSalesOrderLineArray().get(position).setSpOrderDiscount(Maths.parseDouble(etDiscount.getText().toString()));
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Discount Decrease  Only ", Toast.LENGTH_SHORT).show();
                                    }
                                } else {

                                    // An empty field counts as 0 before parsing; text that is not
                                    // an int leaves the line unchanged.
                                    int ctn;
                                    int pcs;
                                    try {
                                        ctn = Integer.parseInt(etCtn.getText().toString().isEmpty() ? "0" : etCtn.getText().toString());
                                        pcs = Integer.parseInt(etPcs.getText().toString().isEmpty() ? "0" : etPcs.getText().toString());
                                    } catch (NumberFormatException e) {
                                        imgr.hideSoftInputFromWindow(dialogView.getWindowToken(), 0);
                                        return;
                                    }

                                    // Total pieces are carton size × cartons + loose pieces, and
                                    // the total may not exceed the confirmed quantity. With a
                                    // carton size of 12 and a confirmed 24, 2 ctn and 3 pcs give
                                    // 27 and are rejected. 1 ctn and 5 pcs give 17 and are saved
                                    // as the new order quantity.
                                    if (((salesOrderLine.getSku().getCtnSize() * ctn) + pcs) <= (salesOrderLine.getConfirmQty())) {
                                        salesOrderLineList.getSalesOrderLineArray().get(position).setOrderQty((ctn * salesOrderLine.getSku().getCtnSize()) + pcs);
                                    } else {
                                        Toast.makeText(getApplicationContext(), "QTY Decrease Only ", Toast.LENGTH_SHORT).show();
                                    }
                                }
                                // Totals are recomputed even after a rejected entry, and the
                                // adapter is told to redraw so the row shows the stored value.
                                refreshTotal();
                                imgr.hideSoftInputFromWindow(dialogView.getWindowToken(), 0);
                                specialBlockOrderLineAdapter.notifyDataSetChanged();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                imgr.hideSoftInputFromWindow(dialogView.getWindowToken(), 0);
                            }
                        });

                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);

                dialog.show();
            } else {
                Toast.makeText(getApplicationContext(), "This Item Don't Have Special ", Toast.LENGTH_SHORT).show();
            }
        });

        // Fills the footer totals for the lines as loaded, before any edit.
        refreshTotal();
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(SpecialBlockReleaseActivity.this);
                View dv = LayoutInflater.from(SpecialBlockReleaseActivity.this).inflate(R.layout.special_block_order_aprove_dialog, null);

                TextView txtBudget = (TextView) dv.findViewById(R.id.txtBudget);
                TextView txtBalanceAmount = (TextView) dv.findViewById(R.id.txtBalanceAmount);
                TextView txtSpecial = (TextView) dv.findViewById(R.id.txtSpecial);
                TextView txtRequired = (TextView) dv.findViewById(R.id.txtRequired);
                builder.setView(dv);

                txtBudget.setText(Maths.formatPrice(budgetAmount));
                // The balance shown is the budget less availAmount, the same figure the Ok handler
                // tests against.
                txtBalanceAmount.setText(Maths.formatPrice(budgetAmount - availAmount));
                txtSpecial.setText(Maths.formatPrice(salesOrderLineList.specialAmount()));

                // If the balance exceeds the special amount, the whole special amount is shown as
                // required; otherwise only the shortfall is shown. For example, balance 1000 and
                // special 400 give 400, while balance 300 and special 400 give 100.
                txtRequired.setText(Maths.formatPrice(((budgetAmount - availAmount) > salesOrderLineList.specialAmount()) ? salesOrderLineList.specialAmount() : salesOrderLineList.specialAmount() - (budgetAmount - availAmount)));

                builder.setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Approval needs the balance to cover the whole special amount,
                                // and equality passes. The edited lines are saved first. Then the
                                // order status is set to 1 along with the special amount, net
                                // amount and approver's employee code. Finally an upload sync is
                                // triggered and the screen closes.
                                if ((budgetAmount - availAmount) >= salesOrderLineList.specialAmount()) {
                                    specialBlockOrderModel.updateSalesOrderLine(salesOrderLineList);
                                    specialBlockOrderModel.salesOrderStatusChange(salesOrder, 1, salesOrderLineList.specialAmount(), salesOrderLineList.orderNetAmount(), user.getEmpCode());
                                    SyncUtils.TriggerRefresh("up");
                                    finish();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Budget Not Available", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);

                dialog.show();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                View dv = LayoutInflater.from(SpecialBlockReleaseActivity.this).inflate(R.layout.order_cancel_reason_spinner, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(SpecialBlockReleaseActivity.this);
                Spinner spCancelReason = (Spinner) dv.findViewById(R.id.spCancelReason);

                // Cancel reasons are read from master data through MasterDataModel each time the
                // dialog opens.
                spCancelReason.setAdapter(new OrderCancelReasonSpinnerAdapter(getApplicationContext(), (new MasterDataModel(getApplicationContext().getContentResolver())).orderCancelReasonList().getOrderCancelReasonArray()));
                spCancelReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // When the callback gets a null view, the previous choice is kept. The
                        // reason itself is taken from the tag on the row's sptextView.
                        if (view != null) {
                            orderCancelReason = (OrderCancelReason) view.findViewById(R.id.sptextView).getTag();
                        }
                    }

                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                builder.setView(dv);

                builder.setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Never picking a reason, or picking one whose id is -1, counts as
                                // no choice and only shows the toast. Because orderCancelReason is
                                // a field, a reason picked in an earlier opening of this dialog
                                // still counts.
                                if (orderCancelReason != null && orderCancelReason.getId() != -1) {
                                    specialBlockOrderModel.salesOrderCancel(salesOrder, orderCancelReason.getId());
                                    SyncUtils.TriggerRefresh("up");
                                    finish();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please Select Reason", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        });

                AlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(true);

                dialog.show();
            }
        });


        // Runs after all handlers are wired. The approve dialog uses whatever amounts have arrived
        // by the time it is opened.
        response(user.getEmpCode(), user.appCountry.getAppUrl() + "api/v1/block/specialBlockBalance");
    }

    /**
     * Posts emp_id and country_id as form parameters with an ApiKey header. On success it reads
     * "balance" from receive_data.data into budgetAmount and a second number into availAmount. A
     * new request queue is created on every call. A network error or malformed JSON only closes
     * the progress dialog, and neither amount is reset.
     */
    public void response(final int empId, String urlJsonObj) {
        progressDialog.show();
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());

        StringRequest request = new StringRequest(Request.Method.POST, urlJsonObj, new Response.Listener<String>() {
            public void onResponse(String str) {

                Log.e("Supervisor info", str);
                progressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    JSONObject data = jsonObject.getJSONObject("receive_data").getJSONObject("data");
                    // getDouble throws JSONException when a key is absent or not numeric. If
                    // "balance" parses but the next key fails, budgetAmount is updated while
                    // availAmount keeps its old value.
                    budgetAmount = data.getDouble("balance");
                    availAmount = data.getDouble("0");
                } catch (JSONException e) {
                    Log.e("Response Data Status:", e.getLocalizedMessage());
                    progressDialog.cancel();
                }
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.cancel();
            }
        }) {
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("emp_id", empId + "");
                params.put("country_id", user.getCountryId() + "");

                Log.e("emp_data", params.toString());
                return params;
            }

            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        // Uses a 5-second timeout and one retry. The backoff multiplier of 1.0 means the retry
        // keeps the same 5-second timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
        requestQueue.add(request);
    }

    /**
     * All three figures are derived by SalesOrderLineList from the current line values. Call this
     * after any edit so the footer matches the list.
     */
    public void refreshTotal() {

        txtTotalGross.setText(Maths.formatPrice(salesOrderLineList.orderGrossAmount()));
        txtDiscount.setText(Maths.formatPrice(salesOrderLineList.orderGrossDiscount()));
        txtTotalNetAmount.setText(Maths.formatPrice(salesOrderLineList.orderNetAmount()));
    }
}
