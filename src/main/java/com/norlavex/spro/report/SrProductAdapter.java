/*
 * Renders each SalesOrderLine of a list as one report row. Each row shows the SKU id, name and
 * sub-category, ordered versus line quantity in carton-piece form, target quantity and value,
 * summed discounts and amounts. The caller passes a list to the constructor, and ArrayAdapter then
 * calls getView for each position. getView reads the line and its Sku, then tags the name view
 * with the line so a click handler can get the object back.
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

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SalesOrderLine;
import com.norlavex.spro.common.utility.Maths;

import java.util.List;

public class SrProductAdapter extends ArrayAdapter<SalesOrderLine> {

    /**
     * Obtained once from the constructor's context and reused by every getView call.
     */
    LayoutInflater inflater;
    public SrProductAdapter(Context context, List<SalesOrderLine> list) {
        super(context, 0, list);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated on every call rather than taking convertView, so nothing carries
        // over between rows and every color and text below is written for each item.
        convertView  = inflater.inflate(R.layout.sr_sales_product_item, null);
        SalesOrderLine salesOrderLine = getItem(position);
        TextView txtItemId = convertView.findViewById(R.id.txtItemId);
        TextView txtItemName = convertView.findViewById(R.id.txtItemName);
        TextView txtQty = convertView.findViewById(R.id.txtQty);
        TextView txtSpDiscount = convertView.findViewById(R.id.txtSpDiscount);
        TextView txtTotalNetAmount = convertView.findViewById(R.id.txtTotalNetAmount);
        TextView txtTargetQty = convertView.findViewById(R.id.txtTargetQty);
        TextView txtTargetAmount = convertView.findViewById(R.id.txtTargetAmount);
        TextView txtNetAmount = convertView.findViewById(R.id.txtNetAmount);
        TextView txtOrderType = convertView.findViewById(R.id.txtOrderType);
        TextView txtSubCategory = convertView.findViewById(R.id.txtSubCategory);
        ImageView ivStatus = convertView.findViewById(R.id.ivStatus);

        // A non-zero total order amount, negative included, paints the status strip with the
        // greenLight resource color. A total of exactly zero gets a fixed hex color instead.
        if(salesOrderLine.getTotalOrderAmount()!=0){
            ivStatus.setBackgroundColor(getContext().getResources().getColor(R.color.greenLight));
        }else{
            ivStatus.setBackgroundColor(Color.parseColor("#fd6d38"));
        }


        // Order type id 2 is labelled as a return, with the id and name in red. Any other id is
        // labelled as an order, in black.
        if (salesOrderLine.getOrderTypeId() == 2) {
            txtItemId.setTextColor(Color.RED);
            txtItemName.setTextColor(Color.RED);
            txtOrderType.setText(R.string.type_return);
        }else {
            txtItemId.setTextColor(Color.BLACK);
            txtItemName.setTextColor(Color.BLACK);
            txtOrderType.setText(getContext().getString(R.string.type_order));
        }

        // Appending an empty string hands setText text rather than a number; if the id is an int,
        // passing it directly would be read as a string resource id.
        txtItemId.setText(salesOrderLine.getSku().getSkuId()+"");
        txtTargetQty.setText(salesOrderLine.targetCtn()+"-"+salesOrderLine.targetPcs());
        txtTargetAmount.setText(Maths.format(salesOrderLine.getSku().getTargetValue().getTargetValue()));
        txtItemName.setText(salesOrderLine.getSku().getSkuName());
        // Shows the ordered carton-piece pair before the slash and the line's ctn()-pcs() pair
        // after it. For example, orderCtn 3, orderPcs 5, ctn 4 and pcs 0 give "3-5/4-0".
        txtQty.setText(salesOrderLine.orderCtn()+"-"+salesOrderLine.orderPcs()+"/"+salesOrderLine.ctn()+"-"+salesOrderLine.pcs());
        // The shown discount is the sum of the special, FOC and default order discounts, so 10 + 5
        // + 2 is displayed as 17 in Maths.formatPrice form.
        txtSpDiscount.setText(Maths.formatPrice(salesOrderLine.getSpOrderDiscount()+salesOrderLine.getFocOrderDiscount()+salesOrderLine.getDefOrderDiscount()));
        txtTotalNetAmount.setText(Maths.formatPrice(salesOrderLine.getTotalOrderAmount()));
        txtNetAmount.setText(Maths.formatPrice(salesOrderLine.getNetAmount()));
        txtSubCategory.setText(salesOrderLine.getSku().getSubCategoryName());
        // Storing the line as the name view's tag lets a listener recover the SalesOrderLine from
        // the clicked row.
        txtItemName.setTag(salesOrderLine);
        return convertView;
    }
}
