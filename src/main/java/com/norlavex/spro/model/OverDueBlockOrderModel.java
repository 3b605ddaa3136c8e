/*
 * Sales orders held back because their site is over its due limit, kept on the device through the
 * app's content provider with their lines (tblt_over_due_block_order and its _line table). A line's
 * order fields hold what was ordered and its confirm fields start as the same; the stored confirm_*
 * columns are what the release delivers. Cancelling an order sets status 18 with the reason. The
 * special block orders (SpecialBlockOrderModel) are kept and read the same way in their own tables.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.norlavex.spro.businessObject.SKU;
import com.norlavex.spro.businessObject.SalesOrder;
import com.norlavex.spro.businessObject.SalesOrderLine;
import com.norlavex.spro.businessObject.SalesOrderLineList;
import com.norlavex.spro.businessObject.SalesOrderList;
import com.norlavex.spro.common.db.DataContract;

public class OverDueBlockOrderModel {
    ContentResolver contentResolver;
    final Uri orderUri;
    final Uri lineUri;

    public OverDueBlockOrderModel(ContentResolver contentResolver) {
        this(contentResolver, "tblt_over_due_block_order");
    }

    OverDueBlockOrderModel(ContentResolver contentResolver, String table) {
        this.contentResolver = contentResolver;
        this.orderUri = DataContract.getURI(table);
        this.lineUri = DataContract.getURI(table + "_line");
    }

    /** The blocked orders still waiting (status 0), latest first. */
    public SalesOrderList overDueBlockOrder() {
        SalesOrderList salesOrderList = new SalesOrderList();
        Cursor cursor = contentResolver.query(orderUri, new String[]{"sr_id", "order_id", "site_id", "site_name",
                "status_id", "date", "order_amount", "sr_name", "due_amount", "ou_id"}, "status_id = ?", new String[]{"0"}, "date DESC");
        while (cursor != null && cursor.moveToNext()) {
            SalesOrder salesOrder = new SalesOrder();
            salesOrder.setSrId(cursor.getString(0));
            salesOrder.setOrderId(cursor.getString(1));
            salesOrder.setSiteId(cursor.getInt(2));
            salesOrder.setSiteName(cursor.getString(3));
            salesOrder.setStatusId(cursor.getInt(4));
            salesOrder.setDate(cursor.getString(5));
            salesOrder.setOrderAmount(cursor.getDouble(6));
            salesOrder.setSrName(cursor.getString(7));
            salesOrder.setDueAmount(cursor.getDouble(8));
            salesOrder.setOuId(cursor.getInt(9));
            salesOrderList.add(salesOrder);
        }
        if (cursor != null) {
            cursor.close();
        }
        return salesOrderList;
    }

    public SalesOrderLineList overDueBlockOrderLine(SalesOrder salesOrder) {
        SalesOrderLineList salesOrderLineList = new SalesOrderLineList();
        Cursor cursor = contentResolver.query(lineUri, new String[]{"product_id", "product_name", "order_qty", "unit_price",
                        "default_discount", "promo_discount", "discount", "promo_ref", "total_amount", "ctn_size", "confirm_qty",
                        "confirm_discount", "ctn_price", "column_id", "confirm_promo_discount", "confirm_default_discount",
                        "total_confirm_amount"},
                "order_id = ?", new String[]{salesOrder.getOrderId()}, "column_id ASC");
        while (cursor != null && cursor.moveToNext()) {
            SKU sku = new SKU();
            sku.setSkuId(cursor.getInt(0));
            sku.setSkuName(cursor.getString(1));
            sku.setCtnSize(cursor.getInt(9));
            SalesOrderLine line = new SalesOrderLine();
            line.setSku(sku);
            line.setOrderQty(cursor.getInt(2));
            line.setConfirmQty(cursor.getInt(2));
            line.setRate(cursor.getDouble(3));
            line.setDefOrderDiscount(cursor.getDouble(4));
            line.setDefConfirmDiscount(cursor.getDouble(4));
            line.setFocOrderDiscount(cursor.getDouble(5));
            line.setFocConfirmDiscount(cursor.getDouble(5));
            line.setSpOrderDiscount(cursor.getDouble(6));
            line.setSpConfirmDiscount(cursor.getDouble(6));
            line.setPromoRef(cursor.getString(7));
            line.setTotalOrderAmount(cursor.getDouble(8));
            line.setDeliveryQty(cursor.getInt(10));
            line.setSpDeliveryDiscount(cursor.getDouble(11));
            line.setCtnPrice(cursor.getDouble(12));
            line.setId(cursor.getInt(13));
            line.setFocDeliveryDiscount(cursor.getDouble(14));
            line.setDefDeliveryDiscount(cursor.getDouble(15));
            line.setTotalDeliveryAmount(cursor.getDouble(16));
            salesOrderLineList.add(line);
        }
        if (cursor != null) {
            cursor.close();
        }
        return salesOrderLineList;
    }

    /** Cancels the order with the chosen reason (status 18), to be uploaded. */
    public void salesOrderCancel(SalesOrder salesOrder, int reasonId) {
        ContentValues values = new ContentValues();
        values.put("status_id", 18);
        values.put("cancel_reason", reasonId);
        values.put("is_synced", 0);
        contentResolver.update(orderUri, values, "order_id = ?", new String[]{salesOrder.getOrderId()});
    }
}
