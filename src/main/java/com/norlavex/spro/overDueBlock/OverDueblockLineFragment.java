/*
 * Shows the lines of one sales order held by an overdue block, lets the user change the delivered
 * quantity of each priced line, and lets the user cancel the whole order with a reason. The order
 * arrives as a parcelable argument read in onCreate. onCreateView loads its lines through
 * OverDueBlockOrderModel into a SalesOrderLineList that both the list adapter and refreshTotal
 * read. Editing a line writes quantity, amount and discounts back into that shared list, then
 * redraws the rows and totals. Cancelling the order, like the back menu item, replaces this
 * fragment with OverDueBlockFragment in R.id.container.
 */
package com.norlavex.spro.overDueBlock;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.norlavex.spro.model.OverDueBlockOrderModel;

public class OverDueblockLineFragment extends Fragment  {
    /**
     * The order whose lines are shown; set from the "salesOrder" argument in onCreate and passed
     * to both the line query and the cancel call.
     */
    SalesOrder salesOrder;
    /**
     * The line last tapped; the dialog callbacks read this field rather than a captured local, so
     * they act on whichever line was tapped most recently.
     */
    SalesOrderLine salesOrderLine;
    /**
     * Shared by the adapter and the totals; onCreateView fills it, and edits made through it show
     * after notifyDataSetChanged.
     */
    SalesOrderLineList salesOrderLineList=new SalesOrderLineList();
    User user;
    OverDueBlockOrderModel overDueBlockOrderModel;
    OverDueBlockOrderLineAdapter overDueBlockOrderLineAdapter;
    private ProgressDialog progressDialog;
    TextView txtTotalGross, txtDiscount, txtTotalNetAmount;
    double budgetAmount=0,availAmount=0;
    /**
     * Kept as a field so the OK and Cancel handlers of the edit dialog can hide the keyboard it
     * opened.
     */
    InputMethodManager imgr;
    /**
     * Holds the reason last picked in the cancel dialog; as a field it keeps an earlier pick until
     * another selection fires.
     */
    OrderCancelReason orderCancelReason;
    public OverDueblockLineFragment(){

    }
    /**
     * Packs the order into the argument bundle under "salesOrder", so it survives fragment
     * recreation and is read back in onCreate.
     */
    public static OverDueblockLineFragment newInstance( SalesOrder salesOrder) {
        OverDueblockLineFragment fragment = new OverDueblockLineFragment();
        Bundle args = new Bundle();
        args.putParcelable("salesOrder",salesOrder);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which adds the back item.
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            salesOrder=getArguments().getParcelable("salesOrder");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_over_dueblock_line, container, false);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait");
        progressDialog.setCancelable(true);
        ListView lvBlockOrder=(ListView) view.findViewById(R.id.lvBlockOrder);
        txtTotalGross=(TextView)view.findViewById(R.id.txtTotalGross);
        txtDiscount=(TextView)view.findViewById(R.id.txtDiscount);
        txtTotalNetAmount=(TextView)view.findViewById(R.id.txtTotalNetAmount);
        Button btnCancel=(Button)view.findViewById(R.id.btnCancel);

        user=new User(getActivity().getApplicationContext());
        overDueBlockOrderModel=new OverDueBlockOrderModel(getActivity().getContentResolver());
        // The adapter on the next line receives this same array, so later changes made through
        // salesOrderLineList are what the list displays.
        salesOrderLineList.setSalesOrderLineArray(overDueBlockOrderModel.overDueBlockOrderLine(salesOrder).getSalesOrderLineArray());
        overDueBlockOrderLineAdapter=new OverDueBlockOrderLineAdapter(getActivity().getApplicationContext(),salesOrderLineList.getSalesOrderLineArray());
        lvBlockOrder.setAdapter(overDueBlockOrderLineAdapter);
        lvBlockOrder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                // The tapped line comes from the tag the adapter set on the row's txtItemId view,
                // while position i selects the list entry to update.
                salesOrderLine=(SalesOrderLine) view.findViewById(R.id.txtItemId).getTag();
                // Lines with a rate of zero or less, promotional ones per the toast, open no
                // editor.
                if (salesOrderLine.getRate()>0) {
                    final View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.item_ctn_pcs_input, null);
                    AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(getActivity());
                    final EditText etStockCTN = (EditText) dialogView.findViewById(R.id.etStockCTN);
                    final EditText etStockPCS = (EditText) dialogView.findViewById(R.id.etStockPCS);
                    imgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Forces the soft keyboard open so the carton count can be typed at once; both
                    // dialog buttons hide it again.
                    imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    etStockCTN.requestFocus();
                    // Zero quantities show as empty fields rather than "0".
                    etStockCTN.setText(salesOrderLine.ctn() == 0 ? "" : "" + salesOrderLine.ctn());
                    etStockPCS.setText(salesOrderLine.pcs() == 0 ? "" : "" + salesOrderLine.pcs());
                    dialogbuilder.setView(dialogView);
                    // set dialog message
                    dialogbuilder
                            .setCancelable(false)
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    // Empty fields count as zero; text that is not an int leaves
                                    // the line unchanged.
                                    int stockCTN;
                                    int stockPCS;
                                    try {
                                        stockCTN = Integer.parseInt(etStockCTN.getText().toString().isEmpty() ? "0" : etStockCTN.getText().toString());
                                        stockPCS = Integer.parseInt(etStockPCS.getText().toString().isEmpty() ? "0" : etStockPCS.getText().toString());
                                    } catch (NumberFormatException e) {
                                        imgr.hideSoftInputFromWindow(dialogView.getWindowToken(), 0);
                                        return;
                                    }
                                    // Total pieces are cartons times carton size plus loose
                                    // pieces, e.g. 2 cartons of 12 and 5 pieces give 29.
                                    int stockValue = ((stockCTN * salesOrderLine.getSku().getCtnSize()) + stockPCS);

                                // Per-unit share of each confirmed discount, used below to scale
                                // discounts to the delivered quantity; e.g. 60 over a confirmed 30
                                // gives 2 per unit.
                                double defConfirmDiscountPerQty=salesOrderLine.getDefConfirmDiscount()/salesOrderLine.getConfirmQty();
                                double focConfirmDiscountPerQty=salesOrderLine.getFocConfirmDiscount()/salesOrderLine.getConfirmQty();
                                double spConfirmDiscountPerQty=salesOrderLine.getSpConfirmDiscount()/salesOrderLine.getConfirmQty();

                                    double deliveryQty=stockValue;
                                    // Delivered quantity in cartons, fractions allowed; the amount
                                    // is this times the rate, e.g. 29 pieces at 12 per carton is
                                    // about 2.4167 cartons, and at rate 120 the amount is 290.
                                    double totalDelivery=deliveryQty/salesOrderLine.getSku().getCtnSize();

                                 // The list entry at i and the tapped line both receive the same
                                 // quantity and amount.
                                 salesOrderLineList.getSalesOrderLineArray().get(i).setDeliveryQty(stockValue);
                                 salesOrderLineList.getSalesOrderLineArray().get(i).setTotalDeliveryAmount(totalDelivery*salesOrderLine.getRate());


                                salesOrderLine.setTotalDeliveryAmount(totalDelivery*salesOrderLine.getRate());
                                salesOrderLine.setDeliveryQty(stockValue);
                                // Delivering more than confirmed keeps the full confirmed
                                // discounts; otherwise each discount is prorated, e.g. a 60
                                // discount on 30 confirmed becomes 58 when 29 are delivered.
                                if (salesOrderLine.getDeliveryQty()>salesOrderLine.getConfirmQty()){
                                    salesOrderLineList.getSalesOrderLineArray().get(i).setFocDeliveryDiscount(salesOrderLine.getFocConfirmDiscount());
                                    salesOrderLineList.getSalesOrderLineArray().get(i).setSpDeliveryDiscount(salesOrderLine.getSpConfirmDiscount());
                                    salesOrderLineList.getSalesOrderLineArray().get(i).setDefDeliveryDiscount(salesOrderLine.getDefConfirmDiscount());
                                }else {
                                    // On the prorated path the list's free-item handling runs
                                    // first, then the scaled discounts are set on entry i.
                                    salesOrderLineList.freeItemInRatio(salesOrderLine);
                                    salesOrderLineList.removeFreeNotOrder();
                                    salesOrderLineList.getSalesOrderLineArray().get(i).setSpDeliveryDiscount(spConfirmDiscountPerQty*deliveryQty);
                                    salesOrderLineList.getSalesOrderLineArray().get(i).setFocDeliveryDiscount(focConfirmDiscountPerQty*deliveryQty);
                                    salesOrderLineList.getSalesOrderLineArray().get(i).setDefDeliveryDiscount(defConfirmDiscountPerQty*deliveryQty);
                                }
                                    // Rows are redrawn before totals are recomputed from the same
                                    // list.
                                    overDueBlockOrderLineAdapter.notifyDataSetChanged();
                                    refreshTotal();
                                    imgr.hideSoftInputFromWindow(dialogView.getWindowToken(), 0);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface arg0, int arg1) {
                                    imgr.hideSoftInputFromWindow(dialogView.getWindowToken(), 0);
                                }
                            });
                    // create alert dialog
                    AlertDialog alertDialog = dialogbuilder.create();
                    // show it
                    alertDialog.setCanceledOnTouchOutside(true);
                    alertDialog.show();
                }else{
                    Toast.makeText(getActivity(),"Promotional Product can't Edit",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Fills the totals once for the loaded lines, before any edit.
        refreshTotal();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final View dialogSpinnerView = LayoutInflater.from(getActivity()).inflate(R.layout.order_cancel_reason_spinner, null);
                AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(getActivity());
                final Spinner spCancelReason=(Spinner)dialogSpinnerView.findViewById(R.id.spCancelReason);

                MasterDataModel masterDataModel=new MasterDataModel(getActivity().getContentResolver());
                // Cancel reasons are loaded from MasterDataModel each time the cancel dialog
                // opens.
                spCancelReason .setAdapter(new OrderCancelReasonSpinnerAdapter(getContext(), masterDataModel.orderCancelReasonList().getOrderCancelReasonArray()));
                spCancelReason.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if(view!=null){
                            // The reason comes from the tag on the selected row's sptextView; the
                            // null check covers callbacks that pass no view.
                            orderCancelReason=(OrderCancelReason)view.findViewById(R.id.sptextView).getTag();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                dialogbuilder.setView(dialogSpinnerView);
                // set dialog message
                dialogbuilder
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // A null reason or an id of -1 counts as no choice, so the order
                                // is not cancelled and the toast asks for a reason; the dialog
                                // still closes.
                                if(orderCancelReason!=null && orderCancelReason.getId()!=-1) {
                                    // After the model records the cancellation, the screen returns
                                    // to OverDueBlockFragment and SyncUtils.TriggerRefresh("up")
                                    // is called to start a sync.
                                    overDueBlockOrderModel.salesOrderCancel(salesOrder, orderCancelReason.getId());
                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    Fragment fragment = OverDueBlockFragment.newInstance();
                                    transaction.replace(R.id.container, fragment);
                                    transaction.commit();
                                    SyncUtils.TriggerRefresh("up");
                                }else {
                                    Toast.makeText(getContext(),"Please Select Reason",Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                            }
                        });
                // create alert dialog
                AlertDialog alertDialog = dialogbuilder.create();
                // show it
                alertDialog.setCanceledOnTouchOutside(true);
                alertDialog.show();
            }
        });
        return view;
    }

    /**
     * Formats gross, discount and net totals of the shared list with Maths.formatPrice; the text
     * views must already be bound by onCreateView.
     */
    public void refreshTotal() {
        txtTotalGross.setText(Maths.formatPrice(salesOrderLineList.orderGrossAmount()));
        txtDiscount.setText(Maths.formatPrice(salesOrderLineList.orderGrossDiscount()));
        txtTotalNetAmount.setText(Maths.formatPrice(salesOrderLineList.orderNetAmount()));
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.back, menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Goes back to OverDueBlockFragment the same way cancelling does, but leaves the order
        // untouched; the result still comes from super.
        if (item.getItemId() == R.id.back) {
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Fragment fragment = OverDueBlockFragment.newInstance();
            transaction.replace(R.id.container, fragment);
            transaction.commit();
        }
        return super.onOptionsItemSelected(item);
    }

}
