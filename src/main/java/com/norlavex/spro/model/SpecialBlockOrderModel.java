/*
 * Sales orders held back for the special discount they carry, kept on the device through the
 * app's content provider with their lines (tblt_block_order and its _line table), read as the
 * over-due blocked orders are. The release may lower a line's special discount or a free line's
 * quantity; approving it sets the status with the special and net amounts and the approver.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;

import com.norlavex.spro.businessObject.SalesOrder;
import com.norlavex.spro.businessObject.SalesOrderLine;
import com.norlavex.spro.businessObject.SalesOrderLineList;

public class SpecialBlockOrderModel extends OverDueBlockOrderModel {

    public SpecialBlockOrderModel(ContentResolver contentResolver) {
        super(contentResolver, "tblt_block_order");
    }

    public SalesOrderLineList specialBlockOrderLine(SalesOrder salesOrder) {
        return overDueBlockOrderLine(salesOrder);
    }

    /** Saves each line's ordered quantity and special discount as released. */
    public void updateSalesOrderLine(SalesOrderLineList salesOrderLineList) {
        for (SalesOrderLine line : salesOrderLineList.getSalesOrderLineArray()) {
            ContentValues values = new ContentValues();
            values.put("order_qty", line.getOrderQty());
            values.put("discount", line.getSpOrderDiscount());
            values.put("is_synced", 0);
            contentResolver.update(lineUri, values, "column_id = ?", new String[]{String.valueOf(line.getId())});
        }
    }

    public void salesOrderStatusChange(SalesOrder salesOrder, int statusId, double specialAmount, double netAmount, int approverId) {
        ContentValues values = new ContentValues();
        values.put("status_id", statusId);
        values.put("special_amount", specialAmount);
        values.put("net_amount", netAmount);
        values.put("sv_id", approverId);
        values.put("is_synced", 0);
        contentResolver.update(orderUri, values, "order_id = ?", new String[]{salesOrder.getOrderId()});
    }
}
