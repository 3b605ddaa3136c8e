/*
 * Shows one market return's lines from local storage with their totals, and offers two ways to
 * print the return. Web print opens a server-built invoice page in a browser. Bluetooth print
 * posts to the server with Volley, rebuilds the return in onlineSalesOrderTemp, formats it as
 * ESC/POS commands and sends them Base64-encoded to a bound print service. Both paths first ask
 * CommonDao for unsynced local data and start an upload instead of printing if any exists.
 * newInstance supplies the return that onCreate reads back, onCreateView binds the print service,
 * and PrinterServiceConnection sets mGpService later, asynchronously.
 */
package com.norlavex.spro.driverSalesOrder;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.aidl.GpService;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.MarketReturn;
import com.norlavex.spro.businessObject.MarketReturnLine;
import com.norlavex.spro.businessObject.MarketReturnLineList;
import com.norlavex.spro.businessObject.OrganizationUnitList;
import com.norlavex.spro.businessObject.SKU;
import com.norlavex.spro.common.command.EscCommand;
import com.norlavex.spro.common.command.GpCom;
import com.norlavex.spro.common.db.dao.CommonDao;
import com.norlavex.spro.common.utility.ArrayUtils;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.UploadDataWorker;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.MarketReturnLineModel;
import com.norlavex.spro.model.OrganizationUnitModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketReturnMemoFragment extends Fragment {

    /**
     * Backs both the list adapter and the on-screen totals; it is loaded from the local model,
     * while Bluetooth printing uses the separate line list fetched from the server.
     */
    MarketReturnLineList marketReturnLineList;
    TextView txtTotalGross,txtInclVatAmount,txtDisAmnt,txtVatAmount,txtExciseDuty,txtExciseNetAmount;
    MarketReturnLineModel marketReturnLineModel;
    OrganizationUnitModel organizationUnitModel;
    MarketReturnLineAdapter marketReturnLineAdapter;
    User user;
    /**
     * Reused across Bluetooth prints; each server response clears its line list before refilling
     * it, so repeated prints do not pile up lines.
     */
    MarketReturn onlineSalesOrderTemp =new MarketReturn();
    private ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    /**
     * Filled once in onCreateView and used to resolve the server's ou_id into the unit whose name,
     * contacts and TRNs head the receipt.
     */
    OrganizationUnitList organizationUnitList =new OrganizationUnitList();

    ///Bluetooth printer variable
    private GpService mGpService = null;
    private PrinterServiceConnection conn = null;

    /**
     * Printer slot passed to sendEscCommand; nothing in this fragment changes it from 0.
     */
    private int mPrinterIndex = 0;
    /**
     * Read from the fragment arguments; its return id feeds the web print URL, the Bluetooth POST
     * and the rebuilt return's local id.
     */
    MarketReturn marketReturn;

    /**
     * Binds with BIND_AUTO_CREATE so the service is created if needed, and limits the implicit
     * action to this app's own package; the binder arrives later through PrinterServiceConnection.
     */
    private void connection() {
        conn = new PrinterServiceConnection();
        Intent intent = new Intent("aidl.GpPrintService");
        intent.setPackage(getActivity().getPackageName());
        getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);

    }


    public MarketReturnMemoFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     *
     * @return A new instance of fragment MarketReturnMemoFragment.
     */
    public static MarketReturnMemoFragment newInstance(MarketReturn MarketReturn) {
        // Stores the return as a Parcelable under "marketReturn", the key onCreate reads, so the
        // value survives fragment recreation.
        MarketReturnMemoFragment fragment = new MarketReturnMemoFragment();
        Bundle args = new Bundle();
        args.putParcelable("marketReturn", MarketReturn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments marketReturn stays null; onCreateView and both print paths dereference
        // it, so the fragment expects to be created through newInstance.
        if (getArguments() != null) {
            marketReturn = getArguments().getParcelable("marketReturn");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_market_return_memo, container, false);
        // Shown only while the Bluetooth print data is being fetched; it is cancelable so the user
        // can dismiss a slow request.
        progressDialog =new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        organizationUnitModel =new OrganizationUnitModel(getActivity().getContentResolver());
        // Copies the array out of a freshly built list from the model.
        organizationUnitList.setOrganizationUnitArray(organizationUnitModel.organizationUnitList().getOrganizationUnitArray());

        ListView lvReturnOrderLineList=view.findViewById(R.id.lvReturnOrderLineList);
        user = new User(getActivity().getApplicationContext());
        txtTotalGross=view.findViewById(R.id.txtTotalGross);
        txtExciseDuty=view.findViewById(R.id.txtExciseDuty);
        txtExciseNetAmount=view.findViewById(R.id.txtExciseNetAmount);
        txtInclVatAmount=view.findViewById(R.id.txtInclVatAmount);
        txtDisAmnt=view.findViewById(R.id.txtDisAmnt);
        txtVatAmount=view.findViewById(R.id.txtVatAmount);
        final Button btnPrint=view.findViewById(R.id.btnPrint);

        marketReturnLineList=new MarketReturnLineList();
        marketReturnLineModel=new MarketReturnLineModel(getActivity().getContentResolver());

        // The adapter receives the same array that marketReturnLineList holds, so the shown rows
        // and the computed totals come from one source.
        marketReturnLineList.setMarketReturnLineArray(marketReturnLineModel.getReturnOrderLine(marketReturn).getMarketReturnLineArray());
        marketReturnLineAdapter=new MarketReturnLineAdapter(getActivity().getApplicationContext(),marketReturnLineList.getMarketReturnLineArray());
        lvReturnOrderLineList.setAdapter(marketReturnLineAdapter);

        // Must run after the list is loaded and the total TextViews are bound, or it would read an
        // empty list or null views.
        refreshTotal();

        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater factory = LayoutInflater.from(getActivity());
                final View updateCustomerCount = factory.inflate(R.layout.confirm_dialog, null);

                AlertDialog.Builder alertDialogBuilderPrint = new AlertDialog.Builder(getActivity());
                alertDialogBuilderPrint.setTitle("Please Select Print Option!");
                // Buttons are set on the built AlertDialog rather than the builder; the positive
                // button is web print, the neutral one Bluetooth print.
                AlertDialog alertDialogPrintType = alertDialogBuilderPrint.create();
                alertDialogPrintType.setCancelable(true);
                alertDialogPrintType.setButton(DialogInterface.BUTTON_POSITIVE,"Web Print", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback gets the unsynced records; printing goes ahead only when
                        // there are none, so the server-side copy is complete. Returning null
                        // satisfies the callback's return type.
                        new CommonDao(requireContext()).getUnSyncs(data -> {
                            if (data.size() == 0) {
                                // For a country id of 3 and return id "R10" the path after the app
                                // URL becomes "printer/returnInvoice/3/R10".
                                String String2 = user.appCountry.getAppUrl()+"printer/returnInvoice/"+user.getCountryId()+"/"+marketReturn.getReturnId();
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String2));
                                // NEW_TASK lets the browser open as its own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                // Pins the intent to one browser package; if that package is
                                // absent, the catch clears it so any app that handles the URL can
                                // open it.
                                intent.setPackage("com.android.chrome");
                                try {
                                    startActivity(intent);
                                } catch (ActivityNotFoundException ex) {
                                    // Chrome browser presumably not installed so allow user to choose instead
                                    intent.setPackage(null);
                                    startActivity(intent);
                                }
                            } else {
                                // With unsynced data present, this path asks SyncUtils for an "up"
                                // refresh and asks the user to retry instead of printing.
                                SyncUtils.TriggerRefresh("up");
                                Toast.makeText(getActivity().getApplicationContext(), "Data Uploading Please Try Again", Toast.LENGTH_SHORT).show();
                            }
                            return null;
                        });
                    }
                });

                alertDialogPrintType.setButton(DialogInterface.BUTTON_NEUTRAL, "Bluetooth Print", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new CommonDao(requireContext()).getUnSyncs(data -> {
                            if (data.size() == 0) {

                                // Server endpoint that returns the full return with header and
                                // lines for the receipt.
                                String datapullUrl = user.appCountry.getAppUrl()+"mobile_api/index.php/api/MarketReturn/returnOrderBluetoothPrint";
                                orderDataResponse(datapullUrl);
                            } else {
                                // This path starts the upload through UploadDataWorker rather than
                                // SyncUtils, then asks the user to try again.
                                UploadDataWorker.Companion.start(getContext(), true,false);
                                Toast.makeText(getActivity().getApplicationContext(), "Data Uploading Please Try Again", Toast.LENGTH_SHORT).show();
                            }
                            return null;
                        });

                    }
                });

                alertDialogPrintType.show();
            }
        });
        // Runs on every view creation, so each new view binds the print service again.
        connection();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (conn != null) {
            getActivity().unbindService(conn);
            conn = null;
            mGpService = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Posts order_id and emp_id as form parameters, parses the reply into onlineSalesOrderTemp and
     * prints it. One RequestQueue is created on first use and reused, and the dialog is shown until a
     * response or error arrives.
     */
    public void orderDataResponse(String url)
    {
        progressDialog.show();
        if (requestQueue == null) requestQueue= Volley.newRequestQueue(getActivity().getApplicationContext());

        StringRequest stringRequest=new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Supervisor info",response);
                        // Clearing first means a second print of the same return starts from an
                        // empty line list.
                        onlineSalesOrderTemp.getMarketReturnLineList().clear();
                        progressDialog.cancel();
                        try {

                            JSONObject obj = new JSONObject(response);
                            // The reply must hold a "receive_data" object with header fields and
                            // an "orderLine" array; any missing key throws JSONException, which is
                            // logged and ends the attempt without printing.
                            JSONObject jsonData=obj.getJSONObject("receive_data");

                            // Looks the unit up in the locally loaded list, so a unit absent from
                            // it depends on what filterWithId returns for an unknown id.
                            onlineSalesOrderTemp.setOrganizationUnit(organizationUnitList.filterWithId(jsonData.getInt("ou_id")));
                            onlineSalesOrderTemp.setTripId(jsonData.getInt("trip_id"));
                            onlineSalesOrderTemp.setSrId(jsonData.getString("sr_id"));
                            onlineSalesOrderTemp.setSrName(jsonData.getString("sr_name"));
                            onlineSalesOrderTemp.setSiteId(jsonData.getInt("site_id"));
                            onlineSalesOrderTemp.setSiteName(jsonData.getString("site_name"));
                            onlineSalesOrderTemp.setReturnId(jsonData.getString("order_id"));
                            onlineSalesOrderTemp.setVatNumber(jsonData.getString("vat_order_number"));
                            // The return order id is always set to 1 here.
                            onlineSalesOrderTemp.setReturnOrderId(1);

                            onlineSalesOrderTemp.setDate(jsonData.getString("order_date"));
                            onlineSalesOrderTemp.setDeliveryDate(jsonData.getString("delivery_date"));

                            onlineSalesOrderTemp.setSiteId(jsonData.getInt("site_id"));
                            onlineSalesOrderTemp.setSiteName(jsonData.getString("site_name"));
                            onlineSalesOrderTemp.setVatTRN(jsonData.getString("vat_number"));
                            // Keeps the local return id next to the server's order_id.
                            onlineSalesOrderTemp.setLocalReturnId(marketReturn.getReturnId());

                            JSONArray jsonOrderLineArray =jsonData.getJSONArray("orderLine");
                            for(int i=0;i<jsonOrderLineArray.length();i++){
                                JSONObject jsonObject =jsonOrderLineArray.getJSONObject(i);
                                SKU sku=new SKU();
                                // Each line carries its own SKU built from the same product fields
                                // as the line itself.
                                sku.setSkuId(jsonObject.getInt("product_id"));
                                sku.setSkuName(jsonObject.getString("product_name"));
                                sku.setCtnSize(jsonObject.getInt("ctn_size"));
                                sku.setGst(jsonObject.getDouble("gst"));
                                sku.setVat(jsonObject.getDouble("vat"));

                                MarketReturnLine marketReturnLine=new MarketReturnLine();
                                marketReturnLine.setSku(sku);
                                marketReturnLine.setReturnId(jsonData.getString("order_id"));
                                marketReturnLine.setProductId(jsonObject.getInt("product_id"));
                                marketReturnLine.setProductName(jsonObject.getString("product_name"));
                                marketReturnLine.setCtnSize(jsonObject.getInt("ctn_size"));
                                marketReturnLine.setCtnPrice(jsonObject.getDouble("unit_price"));

                                // Both ordered and delivered quantity come from
                                // quantity_delivered, so the receipt quantities reflect delivered
                                // stock.
                                marketReturnLine.setQtyOrdered(jsonObject.getInt("quantity_delivered"));
                                marketReturnLine.setQtyDelivered(jsonObject.getInt("quantity_delivered"));

                                marketReturnLine.setTotalAmount(jsonObject.getDouble("total_amount"));
                                marketReturnLine.setTotalAmountDelivered(jsonObject.getDouble("total_amount_delivered"));

                                marketReturnLine.setReturnType(jsonObject.getInt("retrun_type"));

                                marketReturnLine.setGst(jsonObject.getDouble("gst"));
                                marketReturnLine.setVat(jsonObject.getDouble("vat"));
                                marketReturnLine.setVatRefNo(jsonObject.getString("order_ref_no"));
                                marketReturnLine.setDiscountRatio(jsonObject.getDouble("discount_ratio"));

                                onlineSalesOrderTemp.getMarketReturnLineList().add(marketReturnLine);
                            }
                            // The receipt is built from the server's data, not from the list shown
                            // on screen.
                            printReceiptOneByOne(onlineSalesOrderTemp,onlineSalesOrderTemp.getMarketReturnLineList());
                        }catch(JSONException e){
                            // A parse failure is only logged and the dialog dismissed; the user
                            // sees no message.
                            Log.e("Response Data Status:",e.getLocalizedMessage());
                            progressDialog.cancel();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors just dismiss the dialog; nothing is printed or shown.
                progressDialog.cancel();
            }
        }
        )
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("order_id", ""+marketReturn.getReturnId());
                params.put("emp_id", ""+user.getEmpId());
                Log.e("emp_data",params.toString());
                return params;
            }
        };
        requestQueue.add(stringRequest);
    }


    /**
     * Excise net is excise plus gross minus discount: with gross 100, discount 5 and excise 10 it
     * shows 105. The VAT-inclusive figure is the net amount rounded through netAmountFraction with
     * the country's round digit.
     */
    public void refreshTotal() {
        txtTotalGross.setText(Maths.formatPrice(marketReturnLineList.grossAmount()));
        txtExciseDuty.setText(Maths.formatPrice(marketReturnLineList.totalExciseDuty()));
        txtExciseNetAmount.setText(Maths.formatPrice(marketReturnLineList.totalExciseDuty() + (marketReturnLineList.grossAmount() - marketReturnLineList.discountAmount())));
        txtVatAmount.setText(Maths.formatPrice(marketReturnLineList.totalVatAmount()));
        txtDisAmnt.setText(Maths.formatPrice(marketReturnLineList.discountAmount()));
        txtInclVatAmount.setText(Maths.formatPrice(marketReturnLineList.netAmountFraction(user.appCountry.getRoundDigit())));

    }

    /**
     * Builds the whole ESC/POS buffer in one pass (header, shop details, column headings, a
     * two-row block per line, totals, signatures) and sends it in a single call. Header text in
     * font A is cut to 48 characters; the font B table is laid out on a 64-column width.
     */
    public void printReceiptOneByOne(MarketReturn salesOrderV, MarketReturnLineList marketReturnLineList) {
        EscCommand esc = new EscCommand();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.ON, EscCommand.ENABLE.ON,
                EscCommand.ENABLE.OFF);
        // The title is cut to 24 characters and the unit name to 48 under the emphasized print
        // mode set just above.
        esc.addText(getOptimizedText(24, "TAX CREDIT NOTE") + "\n");
        esc.addText(getOptimizedText(48, salesOrderV.getOrganizationUnit().getName()) + "\n");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);
        // Phone and email are joined without a separator and share one 48-character limit, so a
        // long pair is truncated.
        esc.addText(getOptimizedText(48, "Tel:" + salesOrderV.getOrganizationUnit().getMobileNo() + "Email:" + salesOrderV.getOrganizationUnit().getEmail()) + "\n\n");

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        // The excise TRN line is printed only when the unit's excise number is not the empty
        // string.
        if(!"".equals(salesOrderV.getOrganizationUnit().getExciseNumber()))
        {
            esc.addText(getOptimizedText(48, "Excise TRN:"+salesOrderV.getOrganizationUnit().getExciseNumber()) + "\n");
        }
        esc.addText(getOptimizedText(48, "VAT TRN:" + salesOrderV.getOrganizationUnit().getVatNumber()) + "\n");

        // Feeds one line to separate the unit header from the shop details.
        esc.addPrintAndFeedLines((byte) 1); // Feed 1 line
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);
        esc.addText(getOptimizedText(48,"Shop name: " + salesOrderV.getSiteName()) + "\n");
        esc.addText(getOptimizedText(48,"Shop Id: " + salesOrderV.getSiteId()) + "\n");
        esc.addText(getOptimizedText(48,"Customer TRN: " + salesOrderV.getVatTRN()) + "\n");
        esc.addText(getOptimizedText(48,"Trip Id: " + salesOrderV.getTripId()) + "\n");
        esc.addText(getOptimizedText(48,"Ref Id: " + salesOrderV.getReturnId()) + "\n");
        esc.addText(getOptimizedText(48,"Invoice Code: " + salesOrderV.getVatNumber()) + "\n");
        esc.addText(getOptimizedText(48,"Order Date: " + salesOrderV.getDate()) + "\n");
        esc.addText(getOptimizedText(48,"Invoice Date: " + salesOrderV.getDeliveryDate()) + "\n");
        // Invoice Date and Delivery Date both print getDeliveryDate.
        esc.addText(getOptimizedText(48,"Delivery Date: " + salesOrderV.getDeliveryDate()) + "\n");
        esc.addPrintAndLineFeed();

        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);
        // Each heading is right-aligned to its column width: 7+3=10, 7+4=11, 7+4=11, 7+4=11,
        // 7+3=10, 6+5=11, which matches the 10/11/11/11/10/11 value fields below and sums to 64.
        esc.addText(getSpace(7) + "Qty");
        esc.addText(getSpace(7) + "Rate");
        esc.addText(getSpace(7) + "Amnt");
        esc.addText(getSpace(7) + "Disc");
        esc.addText(getSpace(7) + "VAT");
        esc.addText(getSpace(6) + "InVAT");
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);
        int i = 0;
        for (MarketReturnLine salesOrderLine : marketReturnLineList.getMarketReturnLineArray()) {
            i++;
            esc.addText(getSpace(3 - (String.valueOf(i).length())) + i + ".");
            // The name is cut to 60 characters and then padded up to 60; a longer name gets a
            // negative pad width, and getSpace then returns no spaces.
            esc.addText(getOptimizedText(60, salesOrderLine.getProductName()) + getSpace(60 - salesOrderLine.getProductName().length()));
            esc.addText("\n");
            // Quantity prints as cartons-pieces right-aligned in 10 columns: 2 cartons and 5
            // pieces give "2-5", three characters, so 7 spaces.
            esc.addText(getSpace(10 - ((salesOrderLine.ctn()) + "-" + salesOrderLine.pcs()).length()) + salesOrderLine.ctn() + "-" + salesOrderLine.pcs());
            // The Rate column shows getGSTRate, formatted and right-aligned in 11 columns.
            esc.addText(getSpace(11 - (Maths.formatPrice(salesOrderLine.getGSTRate())).length()) + Maths.formatPrice(salesOrderLine.getGSTRate()));
            // Amnt is delivered total plus excise duty, right-aligned in 11 columns.
            esc.addText(getSpace(11 - (Maths.formatPrice(salesOrderLine.getTotalAmountDelivered() + salesOrderLine.exciseDuty())).length()) + Maths.formatPrice(salesOrderLine.getTotalAmountDelivered() + salesOrderLine.exciseDuty()));
            esc.addText(getSpace(11 - (Maths.formatPrice(salesOrderLine.deliveryDiscountAmount())).length()) + Maths.formatPrice(salesOrderLine.deliveryDiscountAmount()));
            esc.addText(getSpace(10 - (Maths.formatPrice(salesOrderLine.vatAmount())).length()) + Maths.formatPrice(salesOrderLine.vatAmount()));
            // InVAT uses the line's own rounded total, while the grand totals below use the list's
            // netAmount and netAmountFraction.
            esc.addText(getSpace(11 - (Maths.formatPrice(salesOrderLine.totalAmountWithRoundFraction())).length()) + Maths.formatPrice(salesOrderLine.totalAmountWithRoundFraction()));
            esc.addText("\n");
        }
        // Each total is right-aligned to 64 columns: pad = 64 minus the length of label plus
        // value, so "Total Amount=" (13) with "120.50" (6) gets 45 spaces.
        esc.addText(getSpace(64 - ((Maths.formatPrice(marketReturnLineList.grossAmount())) + "Total Amount=").length()) + "Total Amount=" + Maths.formatPrice(marketReturnLineList.grossAmount()));
        esc.addText(getSpace(64 - ((Maths.formatPrice(marketReturnLineList.discountAmount())) + "Total Discount=").length()) + "Total Discount=" + Maths.formatPrice(marketReturnLineList.discountAmount()));
        esc.addText(getSpace(64 - ((Maths.formatPrice(marketReturnLineList.totalVatAmount())) + "Total VAT=").length()) + "Total VAT=" + Maths.formatPrice(marketReturnLineList.totalVatAmount()) + "\n");
        esc.addText(getSpace(64 - ((Maths.formatPrice(marketReturnLineList.netAmount())) + "Total Incl VAT=").length()) + "Total Incl VAT=" + Maths.formatPrice(marketReturnLineList.netAmount()) + "\n");
        // Round Amount is the rounded net minus the raw net; if netAmountFraction gives 104.50 for
        // a net of 104.37, it prints 0.13.
        esc.addText(getSpace(64 - ((Maths.formatPrice((marketReturnLineList.netAmountFraction(user.appCountry.getRoundDigit()) - marketReturnLineList.netAmount()))) + "Round Amount=").length()) + "Round Amount=" + Maths.formatPrice((marketReturnLineList.netAmountFraction(user.appCountry.getRoundDigit()) - marketReturnLineList.netAmount())) + "\n");
        // Payable Amount repeats the rounded net, the same figure refreshTotal shows as the
        // VAT-inclusive amount.
        esc.addText(getSpace(64 - ((Maths.formatPrice((marketReturnLineList.netAmountFraction(user.appCountry.getRoundDigit())))) + "Payable Amount=").length()) + "Payable Amount=" + Maths.formatPrice(marketReturnLineList.netAmountFraction(user.appCountry.getRoundDigit())) + "\n\n");


        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);

        // Feeds three lines to leave space before the signature block.
        esc.addPrintAndFeedLines((byte) 3); // Feed 3 lines
        esc.addText("SR Id = "+salesOrderV.getSrId()+"\n");
        // The DM line names the signed-in user from User, not the SR returned by the server.
        esc.addText("DM    = ("+user.getUserName()+") "+user.getFullName()+"\n");
        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);
        esc.addText("---------------------------------------------------------------" + "\n");
        esc.addPrintAndFeedLines((byte) 3); // Feed 3 lines
        // getCommand returns boxed bytes; they are unboxed and Base64-encoded because
        // sendEscCommand takes the command as a string.
        Vector<Byte> datas = esc.getCommand(); // Get command
        Byte[] Bytes = datas.toArray(new Byte[datas.size()]);
        String sTemp = Base64.encodeToString(ArrayUtils.toPrimitive(Bytes), Base64.DEFAULT);
        if (mGpService == null) {
            Toast.makeText(getActivity().getApplicationContext(), "Printer service not connected", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The returned int indexes GpCom.ERROR_CODE; any result other than SUCCESS is shown as
            // a toast with its text, while a RemoteException is only printed.
            int rs = mGpService.sendEscCommand(mPrinterIndex, sTemp);  // sending to print
            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rs];
            if (r != GpCom.ERROR_CODE.SUCCESS) {
                Toast.makeText(getActivity().getApplicationContext(),
                        GpCom.getErrorText(r),
                        Toast.LENGTH_SHORT).show();

            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns count spaces, or an empty string when count is zero or negative, which lets callers
     * pass pad widths that went negative when text overflowed its column.
     */
    public String getSpace(int count) {
        String tab = "";
        if (count > 0) {
            for (int index = 0; index < count; index++) {
                tab += " ";
            }
        }
        return tab;
    }

    /**
     * Truncates text to count characters; shorter text comes back unchanged and unpadded, so
     * callers add getSpace where a fixed width is needed.
     */
    public String getOptimizedText(int count, String text) {
        String Otext = "";
        if (text.length() > count) {
            Otext = text.substring(0, count);
            return Otext;
        }
        return text;
    }

    /**
     * Receives the bind result started in connection(); onServiceConnected wraps the binder with
     * GpService.Stub.asInterface and onServiceDisconnected drops it, so printReceiptOneByOne sees
     * whichever state came last.
     */
    class PrinterServiceConnection implements ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("ServiceConnection", "onServiceDisconnected() called");
            mGpService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mGpService = GpService.Stub.asInterface(service);
            Log.i("ServiceConnection", "onServiceConnected() called");
        }

    }
}
