/*
 * Reads credit-blocked sales orders and their lines from local tables, writes edited confirm
 * values back, and changes or cancels an order. Orders come back newest first by date, and lines
 * are fetched for one order by order_id. When loaded, each line's confirm fields copy its ordered
 * values, and the stored confirm_* columns fill its delivery fields. updateSalesOrderLine writes
 * those delivery fields back to the confirm_* columns, keyed by column_id. Every update sets
 * is_synced to 0.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.norlavex.spro.businessObject.SKU;
import com.norlavex.spro.businessObject.SalesOrder;
import com.norlavex.spro.businessObject.SalesOrderLine;
import com.norlavex.spro.businessObject.SalesOrderLineList;
import com.norlavex.spro.businessObject.SalesOrderList;
import com.norlavex.spro.common.db.DataContract;

public class CreditBlockOrderModel {
    ContentResolver contentResolver;

    /**
     * constructor
     * @param contentResolver ContentResolver
     */
    public CreditBlockOrderModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;

    }

    public SalesOrderList creditBlockOrder() {
        SalesOrderList creditBlockOrder = new SalesOrderList();
        String[] projection = {
                "sr_id",
                "order_id",
                "site_id",
                "site_name",
                "status_id",
                "date",
                "order_amount",
                "sr_name",
                "due_amount",
                "ou_id"

        };
        // No filter is applied, so all credit-blocked orders are returned, sorted by date
        // descending.
        Cursor cursor = contentResolver.query(DataContract.CreditBlockOrderEntry.CONTENT_URI, projection,
                null,
                null, "date DESC");
        if (cursor.moveToFirst()) {
            do {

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
                creditBlockOrder.add(salesOrder);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return creditBlockOrder;
    }
    public SalesOrderLineList creditBlockOrderLine(SalesOrder salesOrder) {
        SalesOrderLineList creditBlockOrderLine = new SalesOrderLineList();
        String[] projection = {
                "product_id",
                "product_name",
                "order_qty",
                "unit_price",
                "default_discount",
                "promo_discount",
                "discount",
                "promo_ref",
                "total_amount",
                "ctn_size",
                "confirm_qty",
                "confirm_discount",
                "ctn_price",
                "column_id",
                "confirm_promo_discount",
                "confirm_default_discount",
                "total_confirm_amount"
        };
        Cursor cursor = contentResolver.query(DataContract.CreditBlockOrderLineEntry.CONTENT_URI, projection,
                "order_id=?",
                new String[]{String.valueOf(salesOrder.getOrderId())}, null);
        if (cursor.moveToFirst()) {
            do {
                SalesOrderLine salesOrderLine = new SalesOrderLine();
                // Each line gets a new SKU holding only id, name and carton size (column 9).
                SKU sku = new SKU();
                sku.setSkuId(cursor.getInt(0));
                sku.setSkuName(cursor.getString(1));
                sku.setCtnSize(cursor.getInt(9));
                salesOrderLine.setSku(sku);
                // The ordered quantity and the three ordered discounts (columns 2, 4, 5, 6) fill
                // both the order and the confirm fields, so the confirm side starts as a copy of
                // the order.
                salesOrderLine.setOrderQty(cursor.getInt(2));
                salesOrderLine.setConfirmQty(cursor.getInt(2));
                salesOrderLine.setRate(cursor.getDouble(3));
                salesOrderLine.setDefOrderDiscount(cursor.getDouble(4));
                salesOrderLine.setDefConfirmDiscount(cursor.getDouble(4));
                salesOrderLine.setFocOrderDiscount(cursor.getDouble(5));
                salesOrderLine.setFocConfirmDiscount(cursor.getDouble(5));
                salesOrderLine.setSpOrderDiscount(cursor.getDouble(6));
                salesOrderLine.setSpConfirmDiscount(cursor.getDouble(6));
                salesOrderLine.setPromoRef(cursor.getString(7));
                salesOrderLine.setTotalOrderAmount(cursor.getDouble(8));
                // The stored confirm_* columns (10, 11, 14, 15, 16) go to the delivery fields, the
                // same fields updateSalesOrderLine writes back to those columns.
                salesOrderLine.setDeliveryQty(cursor.getInt(10));
                salesOrderLine.setSpDeliveryDiscount(cursor.getDouble(11));
                salesOrderLine.setCtnPrice(cursor.getDouble(12));
                // column_id becomes the line id, which updateSalesOrderLine uses as the row key.
                salesOrderLine.setId(cursor.getInt(13));
                salesOrderLine.setFocDeliveryDiscount(cursor.getDouble(14));
                salesOrderLine.setDefDeliveryDiscount(cursor.getDouble(15));
                salesOrderLine.setTotalDeliveryAmount(cursor.getDouble(16));
                creditBlockOrderLine.add(salesOrderLine);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return creditBlockOrderLine;
    }
    public void updateSalesOrderLine(SalesOrderLineList salesOrderLineList) {
        // Runs one update per line, each matched on that line's column_id, so the lines must come
        // from creditBlockOrderLine for their ids to be set.
        for (SalesOrderLine salesOrderLine: salesOrderLineList.getSalesOrderLineArray()) {
            ContentValues contentValues = new ContentValues();
            // The delivery fields are stored in the confirm_* columns; for example, a delivery
            // quantity of 8 becomes confirm_qty = 8 for that row.
            contentValues.put("confirm_qty", salesOrderLine.getDeliveryQty());
            contentValues.put("confirm_default_discount", salesOrderLine.getDefDeliveryDiscount());
            contentValues.put("confirm_promo_discount", salesOrderLine.getFocDeliveryDiscount());
            contentValues.put("confirm_discount", salesOrderLine.getSpDeliveryDiscount());
            contentValues.put("total_confirm_amount", salesOrderLine.getTotalDeliveryAmount());
            contentValues.put("is_synced", 0);
            contentResolver.update(DataContract.CreditBlockOrderLineEntry.CONTENT_URI, contentValues,
                    "column_id=" + salesOrderLine.getId(), null);
        }
    }

    /**
     * Writes statustype as status_id, amount as special_amount, amount1 as net_amount and srId as
     * sv_id on every row with this order_id.
     */
    public void salesOrderStatusChange(SalesOrder salesOrder, int statustype, double amount, double amount1, int srId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("status_id", statustype);
        contentValues.put("special_amount", amount);
        contentValues.put("net_amount", amount1);
        contentValues.put("sv_id", srId);
        contentValues.put("is_synced", 0);
        contentResolver.update(DataContract.CreditBlockOrderEntry.CONTENT_URI, contentValues,
                "order_id=?", new String[]{String.valueOf(salesOrder.getOrderId())});
    }

    public void salesOrderCancel(SalesOrder salesOrder, int position) {
        ContentValues contentValues = new ContentValues();
        // The status is set to the fixed value 18, and cancel_reason stores the position argument
        // as given.
        contentValues.put("status_id", 18);
        contentValues.put("cancel_reason", position);
        contentValues.put("is_synced", 0);
        contentResolver.update(DataContract.CreditBlockOrderEntry.CONTENT_URI, contentValues,
                "order_id=?", new String[]{String.valueOf(salesOrder.getOrderId())});
    }

}
