/*
 * The lines of the orders a driver delivers, kept on the device through the app's content provider
 * (tblt_driver_sales_order_line). Prices are per piece. The ordered discounts stand for the ordered
 * quantity; a line's delivery discounts are their share for the quantity delivered.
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
import com.norlavex.spro.common.db.DataContract;

/**
 * Loads an order's delivery lines and keeps their delivery figures consistent. Each line read is
 * passed through deliver, which derives the delivered amount and the discount shares from the
 * stored delivery_qty. updateDelivery writes the quantities and amounts back, keyed by column_id,
 * so lines should come from salesOrderLines for their ids to match the rows.
 */
public class SalesOrderLineModel {
    static final Uri LINE_URI = DataContract.getURI("tblt_driver_sales_order_line");
    ContentResolver contentResolver;

    public SalesOrderLineModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public SalesOrderLineList salesOrderLines(SalesOrder salesOrder) {
        SalesOrderLineList salesOrderLineList = new SalesOrderLineList();
        // The projection order fixes the indices below; delivery_qty at index 7 is not set
        // directly but passed to deliver.
        Cursor cursor = contentResolver.query(LINE_URI, new String[]{"column_id", "product_id", "product_name", "ctn_size",
                        "unit_price", "order_qty", "confirm_qty", "delivery_qty", "default_discount", "promo_discount",
                        "discount", "promo_ref", "total_amount", "gst", "vat"},
                "order_id = ?", new String[]{salesOrder.getOrderId()}, "column_id ASC");
        if (cursor == null) {
            return salesOrderLineList;
        }
        while (cursor.moveToNext()) {
            SKU sku = new SKU();
            sku.setSkuId(cursor.getInt(1));
            sku.setSkuName(cursor.getString(2));
            sku.setCtnSize(cursor.getInt(3));
            sku.setGst(cursor.getDouble(13));
            sku.setVat(cursor.getDouble(14));
            SalesOrderLine line = new SalesOrderLine();
            line.setId(cursor.getInt(0));
            line.setSku(sku);
            line.setRate(cursor.getDouble(4));
            line.setOrderQty(cursor.getInt(5));
            line.setConfirmQty(cursor.getInt(6));
            line.setDefOrderDiscount(cursor.getDouble(8));
            line.setFocOrderDiscount(cursor.getDouble(9));
            line.setSpOrderDiscount(cursor.getDouble(10));
            line.setPromoRef(cursor.getString(11));
            line.setTotalOrderAmount(cursor.getDouble(12));
            // This call must come after the rate, order quantity and order discounts are set,
            // because deliver scales from them.
            deliver(line, cursor.getInt(7));
            salesOrderLineList.add(line);
        }
        cursor.close();
        return salesOrderLineList;
    }

    /** Sets the delivered quantity with its amount and its share of the ordered discounts. */
    public void deliver(SalesOrderLine line, int deliveryQty) {
        // The share is delivered over ordered pieces: order 10, deliver 4, rate 2.5 and default
        // discount 5.0 give share 0.4, amount 10.0 and default delivery discount 2.0. An order
        // quantity of 0 gives share 0, so all delivery discounts become 0 while the amount is
        // still deliveryQty times rate.
        double share = line.getOrderQty() > 0 ? (double) deliveryQty / line.getOrderQty() : 0;
        line.setDeliveryQty(deliveryQty);
        line.setTotalDeliveryAmount(deliveryQty * line.getRate());
        line.setDefDeliveryDiscount(line.getDefOrderDiscount() * share);
        line.setFocDeliveryDiscount(line.getFocOrderDiscount() * share);
        line.setSpDeliveryDiscount(line.getSpOrderDiscount() * share);
    }

    /** Saves the delivered quantities and amounts, to be uploaded. */
    public void updateDelivery(SalesOrderLineList salesOrderLineList) {
        // Only the quantity and amount are written, and deliver derives the delivery discounts
        // again on the next read. A line whose id matches no column_id updates nothing.
        for (SalesOrderLine line : salesOrderLineList.getSalesOrderLineArray()) {
            ContentValues values = new ContentValues();
            values.put("delivery_qty", line.getDeliveryQty());
            values.put("total_delivery_amount", line.getTotalDeliveryAmount());
            values.put("is_synced", 0);
            contentResolver.update(LINE_URI, values, "column_id = ?", new String[]{String.valueOf(line.getId())});
        }
    }
}
