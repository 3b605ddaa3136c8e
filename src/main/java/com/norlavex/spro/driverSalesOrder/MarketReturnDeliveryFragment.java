/*
 * Shows the lines of one market return so a delivered quantity can be entered for each line, keeps
 * the totals current, and then either records a return invoice or changes the return's status with
 * a reason. onCreate unpacks the return, site and sales representative from the arguments.
 * onCreateView loads the site's invoices and the return's lines through content-resolver models,
 * binds the lines to MarketReturnLineAdapter and wires the edit and save dialogs. Edits are
 * written into marketReturnLineList, which the adapter, refreshTotal and both save paths all read.
 * Both save paths replace the container with MarketReturnMemoFragment and then trigger an upward
 * sync.
 */
package com.norlavex.spro.driverSalesOrder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.InvoiceList;
import com.norlavex.spro.businessObject.MarketReturn;
import com.norlavex.spro.businessObject.MarketReturnLine;
import com.norlavex.spro.businessObject.MarketReturnLineList;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.StatusChangeReason;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.dataStore.SyncUtils;
import com.norlavex.spro.model.InvoiceModel;
import com.norlavex.spro.model.MarketReturnLineModel;
import com.norlavex.spro.model.MarketReturnModel;
import com.norlavex.spro.model.MasterDataModel;
import com.velsator.core.model.SalesMan;

public class MarketReturnDeliveryFragment extends Fragment {

    /**
     * Passed to getSiteInvoice together with the site and trip ids to pick which invoices are
     * loaded.
     */
    SalesMan salesRepresentative;
    /**
     * The adapter is built from this list's line array; the quantity dialog writes into it, and
     * the totals and the saved invoice are computed from it.
     */
    MarketReturnLineList marketReturnLineList;
    MarketReturnLineModel marketReturnLineModel;
    InvoiceModel invoiceModel;
    User user;

    private static final String ARG_PARAM_MARKET_RETURN = "marketReturn";
    private static final String ARG_PARAM_SITE = "site";
    private static final String ARG_PARAM_SR = "salesRepresentative";
    MarketReturn marketReturn;
    MarketReturnLineAdapter marketReturnLineAdapter;
    Site site;
    TextView txtTotalGross, txtDisAmnt, txtExciseDuty, txtExciseNetAmount, txtInclVatAmount, txtVatAmount;
    Button btnSaveReturnMemo;

    /**
     * Assigned when a row is tapped and used by both buttons of the quantity dialog to hide the
     * keyboard again.
     */
    InputMethodManager imgr;
    /**
     * Holds the site's invoices for the trip; its netAmount is the ceiling the return amount is
     * checked against on the Yes path.
     */
    InvoiceList invoiceList = new InvoiceList();
    MarketReturnModel marketReturnModel;
    /**
     * Set only by the reason spinner's selection listener and read by the Ok button of the
     * status-change dialog.
     */
    StatusChangeReason statusChangeReason;

    public MarketReturnDeliveryFragment() {
        // Required empty public constructor
    }

    /**
     * Packs all three values as parcelables under the keys that onCreate reads back.
     */
    public static MarketReturnDeliveryFragment newInstance(MarketReturn marketReturn, Site site, SalesMan salesRepresentative) {
        MarketReturnDeliveryFragment fragment = new MarketReturnDeliveryFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM_MARKET_RETURN, marketReturn);
        args.putParcelable(ARG_PARAM_SITE, site);
        args.putParcelable(ARG_PARAM_SR, salesRepresentative);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView dereferences site, marketReturn and the sales representative, so the
        // fragment has to be created through newInstance.
        if (getArguments() != null) {
            marketReturn = getArguments().getParcelable(ARG_PARAM_MARKET_RETURN);
            site = getArguments().getParcelable(ARG_PARAM_SITE);
            salesRepresentative = getArguments().getParcelable(ARG_PARAM_SR);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_market_return_delivery, container, false);
        user = new User(getContext());
        final ListView listView = (ListView) view.findViewById(R.id.lvReturnOrderLineList);
        txtTotalGross = (TextView) view.findViewById(R.id.txtTotalGross);
        txtDisAmnt = (TextView) view.findViewById(R.id.txtDisAmnt);
        txtExciseDuty = (TextView) view.findViewById(R.id.txtExciseDuty);
        txtExciseNetAmount = (TextView) view.findViewById(R.id.txtExciseNetAmount);
        txtInclVatAmount = (TextView) view.findViewById(R.id.txtInclVatAmount);
        txtVatAmount = (TextView) view.findViewById(R.id.txtVatAmount);
        btnSaveReturnMemo = (Button) view.findViewById(R.id.btnSaveReturnMemo);
        marketReturnLineModel = new MarketReturnLineModel(getActivity().getContentResolver());
        marketReturnModel = new MarketReturnModel(getActivity().getContentResolver());
        invoiceModel = new InvoiceModel(getActivity().getContentResolver());
        marketReturnLineList = new MarketReturnLineList();
        // Invoices are fetched once, when the view is built; invoices stored later are not seen
        // until the view is created again.
        invoiceList.setInvoiceArray(invoiceModel.getSiteInvoice(site.getSiteId(), site.getTripId(),salesRepresentative).getInvoiceArray());
        marketReturnLineList.setMarketReturnLineArray(marketReturnLineModel.getReturnOrderLine(marketReturn).getMarketReturnLineArray());
        marketReturnLineAdapter = new MarketReturnLineAdapter(getActivity().getApplicationContext(), marketReturnLineList.getMarketReturnLineArray());
        listView.setAdapter(marketReturnLineAdapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The line is read from the tag MarketReturnLineAdapter puts on txtProductId,
                // while writes below go through position into the shared list.
                MarketReturnLine marketReturnLine = (MarketReturnLine) view.findViewById(R.id.txtProductId).getTag();
                final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.item_ctn_pcs_input, null);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                final EditText etCtn = (EditText) dialogView.findViewById(R.id.etStockCTN);
                final EditText etPcs = (EditText) dialogView.findViewById(R.id.etStockPCS);
                imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Forces the keyboard open so the carton field can be typed into at once; Ok and
                // Cancel each hide it again.
                imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                etCtn.requestFocus();

                // A zero quantity is shown as an empty field, so the user types without first
                // deleting a 0.
                etCtn.setText(marketReturnLine.ctn() == 0 ? "" : "" + marketReturnLine.ctn());
                etPcs.setText(marketReturnLine.pcs() == 0 ? "" : "" + marketReturnLine.pcs());
                builder.setView(dialogView);
                builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // An empty field counts as 0, so leaving both fields empty sets the
                        // delivered quantity to 0; text that is not an int leaves the line unchanged.
                        int ctn;
                        int pcs;
                        try {
                            ctn = Integer.parseInt(etCtn.getText().toString().isEmpty() ? "0" : etCtn.getText().toString());
                            pcs = Integer.parseInt(etPcs.getText().toString().isEmpty() ? "0" : etPcs.getText().toString());
                        } catch (NumberFormatException e) {
                            imgr.hideSoftInputFromWindow(dialogView.getWindowToken(), 0);
                            return;
                        }
                        // Cartons are converted to pieces: with ctnSize 24, ctn 2 and pcs 5, qty
                        // is 53 and ctnQty is 53/24 ≈ 2.21, so the amount is about 2.21 ×
                        // ctnPrice.
                        int qty = (ctn * marketReturnLine.getCtnSize()) + pcs;
                        double ctnQty = (double) qty / marketReturnLine.getCtnSize();
                        // A quantity equal to the ordered one is accepted; a larger one only shows
                        // the toast and leaves the line unchanged.
                        if (qty <= marketReturnLine.getQtyOrdered()) {
                            marketReturnLineList.getMarketReturnLineArray().get(position).setQtyDelivered(qty);
                            marketReturnLineList.getMarketReturnLineArray().get(position).setTotalAmountDelivered(ctnQty * marketReturnLine.getCtnPrice());
                        } else {
                            Toast.makeText(getActivity().getApplicationContext(), "You Can't take More Then Order", Toast.LENGTH_LONG).show();
                        }
                        // Runs on both branches, so after a rejection the list and totals are
                        // simply redrawn unchanged.
                        marketReturnLineAdapter.notifyDataSetChanged();
                        refreshTotal();
                        imgr.hideSoftInputFromWindow(dialogView.getWindowToken(), 0);
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        imgr.hideSoftInputFromWindow(dialogView.getWindowToken(), 0);
                    }
                });
                AlertDialog alert = builder.create();

                alert.setCanceledOnTouchOutside(true);
                alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        imgr.hideSoftInputFromWindow(listView.getWindowToken(), 0);
                    }
                });
                alert.show();
            }
        });

        // Opens a three-way prompt: NO does nothing, Status Change asks for a reason, and Yes
        // saves the delivered lines as a return invoice.
        btnSaveReturnMemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Are you Sure Create Invoice or Change Status?");
                AlertDialog alert = builder.create();
                alert.setCancelable(true);
                alert.setButton(AlertDialog.BUTTON_NEGATIVE, "NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alert.setButton(AlertDialog.BUTTON_NEUTRAL, "Status Change", (DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {


                        // Second dialog: a spinner of status-change reasons whose choice is held
                        // in statusChangeReason.
                        final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.status_change_reason_spinner, null);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        Spinner spStatusChangeReason = (Spinner)dialogView.findViewById(R.id.spStatusChangeReason);
                        // The reason list is read from MasterDataModel each time this dialog
                        // opens.
                        spStatusChangeReason.setAdapter(new StatusChangeReasonSpinnerAdapter(getContext(),
                                new MasterDataModel(getActivity().getContentResolver()).statusChangeReasonList().getStatusChangeReasonArray()));


                        spStatusChangeReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                // The reason comes from the tag on the selected item's sptextView;
                                // a null view leaves the previous value in place.
                                if (view != null) {

                                    TextView textView=(TextView)view.findViewById(R.id.sptextView);

                                    statusChangeReason = (StatusChangeReason) textView.getTag();

                                }
                            }
                            @Override
                            public void onNothingSelected(AdapterView<?> parent) {

                            }
                        });


                        builder.setView(dialogView);
                        builder.setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // A reason with id 0 is refused with a toast; the positive button
                                // still closes the dialog, so the user has to start again from the
                                // save button.
                                if(statusChangeReason.getId()!=0) {

                                    // This path sets status 8 with the reason and does not store
                                    // the edited lines or an invoice.
                                    marketReturnModel.returnOrderStatusChange(marketReturn, 8, statusChangeReason);


                                    // After the status change the memo fragment replaces this one,
                                    // and the upward sync runs after the commit.
                                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                    transaction.replace(R.id.container, MarketReturnMemoFragment.newInstance(marketReturn));
                                    transaction.commit();

                                           /*Sync Start*/
                                    SyncUtils.TriggerRefresh("up");
                                }else {

                                    Toast.makeText(getActivity().getApplicationContext(),"Please Select Reason",Toast.LENGTH_SHORT).show();

                                }

                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                            }
                        });
                        AlertDialog alert = builder.create();

                        alert.setCanceledOnTouchOutside(true);
                        alert.show();




                    }
                });


                alert.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // netAmountFraction is rounded with the app country's round digit, the
                        // same figure refreshTotal shows. With invoices worth 500, a return of 120
                        // is saved here, while a return of 600 or 0 falls through to the credit
                        // check.
                        if (invoiceList.netAmount() >= marketReturnLineList.netAmountFraction(user.appCountry.getRoundDigit()) && marketReturnLineList.netAmountFraction(user.appCountry.getRoundDigit()) > 0) {
                            // Order: store the delivered lines, save the return invoice with 20,
                            // set status 11, then show the memo and sync.
                            marketReturnLineModel.updateReturnOrderLine(marketReturn, marketReturnLineList);

                            invoiceModel.saveReturnInvoice(marketReturn, marketReturnLineList, user, 20);

                            marketReturnModel.returnOrderStatusChange(marketReturn, 11);


                            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, MarketReturnMemoFragment.newInstance(marketReturn));
                            transaction.commit();

                                           /*Sync Start*/
                            SyncUtils.TriggerRefresh("up");
                        } else {
                            // Sites whose collection type is "credit" (compared ignoring case)
                            // skip the invoice-cover check but still need a positive return
                            // amount, and then take the same save steps.
                            if (site.getCollectionType().equalsIgnoreCase("credit") && marketReturnLineList.netAmountFraction(user.appCountry.getRoundDigit()) > 0) {
                                marketReturnLineModel.updateReturnOrderLine(marketReturn, marketReturnLineList);
                                invoiceModel.saveReturnInvoice(marketReturn, marketReturnLineList, user, 20);
                                marketReturnModel.returnOrderStatusChange(marketReturn, 11);
                                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                transaction.replace(R.id.container, MarketReturnMemoFragment.newInstance(marketReturn));
                                transaction.commit();

                                           /*Sync Start*/
                                SyncUtils.TriggerRefresh("up");


                            } else {
                                // Nothing is stored on this branch; the prompt closes and the
                                // lines stay as edited.
                                Toast.makeText(getActivity().getApplicationContext(), "Invoice Amount Must getter then Return Amount Or Can't Zero ", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                alert.show();
            }
        });
        refreshTotal();
        return view;

    }


    /**
     * Recomputes every total from marketReturnLineList; it runs once at the end of onCreateView
     * and after each Ok in the quantity dialog.
     */
    public void refreshTotal() {
        txtTotalGross.setText(Maths.formatPrice(marketReturnLineList.grossAmount()));
        txtExciseDuty.setText(Maths.formatPrice(marketReturnLineList.totalExciseDuty()));
        // Amount including excise is gross − discount + excise: gross 1000, discount 50 and excise
        // 20 give 970.
        txtExciseNetAmount.setText(Maths.formatPrice(marketReturnLineList.grossAmount() - marketReturnLineList.discountAmount()+marketReturnLineList.totalExciseDuty()));
        txtVatAmount.setText(Maths.formatPrice(marketReturnLineList.totalVatAmount()));
        txtDisAmnt.setText(Maths.formatPrice(marketReturnLineList.discountAmount()));
        txtInclVatAmount.setText(Maths.formatPrice(marketReturnLineList.netAmountFraction(user.appCountry.getRoundDigit())));
    }


}
