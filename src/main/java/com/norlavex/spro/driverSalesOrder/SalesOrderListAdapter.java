/*
 * Lists sales orders as numbered rows showing date and order id, with each row tinted by its
 * status id. The order id view carries the SalesOrder as its tag.
 */
package com.norlavex.spro.driverSalesOrder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SalesOrder;

import java.util.List;

public class SalesOrderListAdapter extends ArrayAdapter<SalesOrder> {

    LayoutInflater inflater;
    public SalesOrderListAdapter(Context context, List<SalesOrder> salesOrders) {
        super(context, 0, salesOrders);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = inflater.inflate(R.layout.trip_sales_order_item, null);
        SalesOrder item = getItem(position);


        LinearLayout llbg = view.findViewById(R.id.llbg);
        TextView txtSL = view.findViewById(R.id.txtSL);
        TextView txtDate = view.findViewById(R.id.txtDate);
        TextView txtOrderId = view.findViewById(R.id.txtOrderId);

        // The serial number is one-based, e.g. position 0 shows 1.
        txtSL.setText(""+(position+1));

        // Status ids 11 and 8 get distinct colours and every other status stays white. Status 11
        // is also the only status for which MemoFragment allows printing.
        if(item.getStatusId()==11){
            llbg.setBackgroundColor(Color.parseColor("#A5D6A7")); //Green
        }else if(item.getStatusId()==8){
            llbg.setBackgroundColor(Color.parseColor("#fc855a"));  //red
        }else{
            llbg.setBackgroundColor(Color.WHITE); //white
        }

        txtDate.setText(item.getDate());
        txtOrderId.setText(""+item.getOrderId());
        // The tag lets code holding the row view recover which SalesOrder it shows.
        txtOrderId.setTag(item);

        return view;
    }
}
