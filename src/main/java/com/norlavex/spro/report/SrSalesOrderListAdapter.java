/*
 * Builds one row per SalesOrder for an order report. Each row shows dates, outlet, depot, ordered,
 * invoiced and delivered amounts, plus a breakdown of the order into VAT, excise, discount and
 * net. getView fills a new row_sr_sales_order layout from the order at that position. It picks
 * colors, labels and an icon from the order's status id, type id, manager-memo flag and status
 * text. The order is stored as the tag of the order-id view so a caller can get it back from a
 * click.
 */
package com.norlavex.spro.report;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SalesOrder;
import com.norlavex.spro.common.utility.Utils;

import java.util.List;
import java.util.Objects;

public class SrSalesOrderListAdapter extends ArrayAdapter<SalesOrder> {

    /**
     * Created once from the constructor's context and shared by all getView calls.
     */
    LayoutInflater inflater;

    public SrSalesOrderListAdapter(Context context, List<SalesOrder> list) {
        super(context, 0, list);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Every call inflates a fresh row, so each view below is set explicitly for this order and
        // no earlier row's state remains.
        convertView = inflater.inflate(R.layout.row_sr_sales_order, null);
        SalesOrder salesOrder = getItem(position);

        TextView txtDate = convertView.findViewById(R.id.txtDate);
        TextView txtSiteName = convertView.findViewById(R.id.txtSiteName);
        TextView txtStatus = convertView.findViewById(R.id.txtStatus);
        ImageView statusIcon = convertView.findViewById(R.id.icStatus);
        TextView txtOrderAmount = convertView.findViewById(R.id.txtOrderAmount);
        TextView txtInvoiceAmount = convertView.findViewById(R.id.txtInvoiceAmount);
        TextView txtOrderId = convertView.findViewById(R.id.txtOrderId);
        TextView txtDepoId = convertView.findViewById(R.id.txtDepoId);
        TextView txtDelvAmount = convertView.findViewById(R.id.txtDelvAmount);

        TextView txtOrderType = convertView.findViewById(R.id.txtOrderType);
        TextView txtOrderedBy = convertView.findViewById(R.id.txtOrderedBy);

        TextView txtDlvdate = convertView.findViewById(R.id.txtDlvDate);

        TextView txtVatAmount = convertView.findViewById(R.id.txtVatAmount);
        TextView txtExciseAmount = convertView.findViewById(R.id.txtExciseAmount);
        TextView txtDiscountAmount = convertView.findViewById(R.id.txtDiscountAmount);
        TextView txtOrderNetAmount = convertView.findViewById(R.id.txtOrderNetAmount);

        ImageView ivStatus = convertView.findViewById(R.id.ivStatus);

        // Status id 11 paints the status strip in the greenLight color. Every other id gets white.
        if (salesOrder.getStatusId()==11) {
            ivStatus.setBackgroundColor(getContext().getResources().getColor(R.color.greenLight));
        }else {
            ivStatus.setBackgroundColor(Color.WHITE);
        }

        // Type id 2 is labelled as a return with a red order id. Any other type id is labelled as
        // an order in black.
        if(salesOrder.getTypeId()==2){
            txtOrderId.setTextColor(Color.RED);
            txtOrderType.setText(getContext().getString(R.string.order_type_return));
        }else{
            txtOrderId.setTextColor(Color.BLACK);
            txtOrderType.setText(getContext().getString(R.string.order_type_order));
        }

        // isManagerMemo returns a number compared with 1. A value of 1 shows the
        // ordered_by_manager label in the productive color. Zero or any other value shows the
        // ordered_by_sr label in black.
        if(salesOrder.isManagerMemo()==1){
            txtOrderedBy.setTextColor(ContextCompat.getColor(getContext(),R.color.productive));
            txtOrderedBy.setText(getContext().getString(R.string.ordered_by_manager));
        }else{
            txtOrderedBy.setTextColor(Color.BLACK);
            txtOrderedBy.setText(getContext().getString(R.string.ordered_by_sr));
        }
        txtDate.setText(salesOrder.getDate());
        txtDlvdate.setText(salesOrder.getDeliveryDate());
        txtSiteName.setText(salesOrder.getSiteName());

        // Status text is matched exactly and case-sensitively. Objects.equals lets a null status
        // fall through to the last branch instead of throwing. Each recognised status picks its
        // own icon and makes it visible.
        if(Objects.equals(salesOrder.getStatus(), "Active")){
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.check);
            txtStatus.setText(salesOrder.getStatus());
        }else if(Objects.equals(salesOrder.getStatus(), "Pending")){
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.warning);
            txtStatus.setText(salesOrder.getStatus());
        }else if(Objects.equals(salesOrder.getStatus(), "Credit Limit Blocked")){
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.warning_ic2);
            txtStatus.setText(salesOrder.getStatus());
        }else if(Objects.equals(salesOrder.getStatus(), "Special FOC/Discount")){
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.warning);
            txtStatus.setText("Pending");
        }else if(Objects.equals(salesOrder.getStatus(), "Reject")){
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.cross_ic);
            txtStatus.setText(salesOrder.getStatus());
        }else {
            statusIcon.setVisibility(View.GONE);
            txtStatus.setText(salesOrder.getStatus());
        }

        // The gross order amount is rebuilt from the net: net minus VAT minus excise plus
        // discount. For example, 1150 - 150 - 20 + 30 = 1010. The gross, VAT and excise, less the
        // discount, then add back up to the net shown below.
        txtOrderAmount.setText(Utils.getPriceFormatWithoutSymbol((salesOrder.getOrderAmount() - salesOrder.getOrderVatAmount() - salesOrder.getOrderExciseAmount()) + salesOrder.getOrderDiscountAmount()));
        txtVatAmount.setText(Utils.getPriceFormatWithoutSymbol(salesOrder.getOrderVatAmount()));
        txtExciseAmount.setText(Utils.getPriceFormatWithoutSymbol(salesOrder.getOrderExciseAmount()));
        txtDiscountAmount.setText(Utils.getPriceFormatWithoutSymbol(salesOrder.getOrderDiscountAmount()));
        txtOrderNetAmount.setText(Utils.getPriceFormatWithoutSymbol(salesOrder.getOrderAmount()));
        txtInvoiceAmount.setText(Utils.getPriceFormat(salesOrder.getInvoiceAmount()));
        txtOrderId.setText(salesOrder.getOrderId());
        // The depot value is passed as the format argument of the depo_code string resource.
        txtDepoId.setText(getContext().getString(R.string.depo_code, salesOrder.getDepo()));
        txtDelvAmount.setText(Utils.getPriceFormat(salesOrder.getDeliveryAmount()));

        // The order itself is kept as the tag of the order-id view so click handling can retrieve
        // it.
        txtOrderId.setTag(salesOrder);

        return convertView;
    }
}
