/*
 * Loads the product lines of a market return and writes back what was actually collected, keeping
 * the trip's collected stock in step. updateReturnOrderLine is the write path. For each line it
 * first raises collected_qty in the trip GRV details through updateReturnStock and productStock.
 * It then stores the delivered quantity and the amounts the line object computes. It also resets
 * is_synced to 0 so the line is picked up for sending again.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.norlavex.spro.businessObject.MarketReturn;
import com.norlavex.spro.businessObject.MarketReturnLine;
import com.norlavex.spro.businessObject.MarketReturnLineList;
import com.norlavex.spro.common.db.DataContract;

public  class MarketReturnLineModel {

    ContentResolver contentResolver;
    public MarketReturnLineModel(ContentResolver cr) {
        contentResolver = cr;
    }


    public MarketReturnLineList getReturnOrderLine(MarketReturn returnOrder){
        MarketReturnLineList returnOrderLines = new MarketReturnLineList();
        // Reads from the cursor below are by position, so the order of this projection must stay
        // in step with the getter indexes 0 to 15.
        Cursor cursor = contentResolver.query(DataContract.DriverReturnOrderLineEntry.CONTENT_URI, new String[]{ "trip_id","return_id","product_id","product_name","ctn_size","unit_price","quantity_returned","quantity_delivered","total_amount","total_amount_delivered","order_line_id","retrun_type","gst","vat","order_ref_no","discount_ratio"}, "return_id=?", new String[]{String.valueOf(returnOrder.getReturnId())}, null);
        if (cursor.moveToFirst()) {
            do {
                MarketReturnLine returnOrderLine = new MarketReturnLine();
                returnOrderLine.setTripId(cursor.getInt(0));
                returnOrderLine.setReturnId(cursor.getString(1));
                returnOrderLine.setProductId(cursor.getInt(2));
                returnOrderLine.setProductName(cursor.getString(3));
                returnOrderLine.setCtnSize(cursor.getInt(4));
                returnOrderLine.setCtnPrice(cursor.getDouble(5));
                // quantity_returned is stored as the line's ordered quantity, and order_ref_no
                // further down is stored as its VAT ref number.
                returnOrderLine.setQtyOrdered(cursor.getInt(6));
                returnOrderLine.setQtyDelivered(cursor.getInt(7));
                returnOrderLine.setTotalAmount(cursor.getDouble(8));
                returnOrderLine.setTotalAmountDelivered(cursor.getDouble(9));
                returnOrderLine.setId(cursor.getInt(10));
                returnOrderLine.setReturnType(cursor.getInt(11));
                returnOrderLine.setGst(cursor.getDouble(12));
                returnOrderLine.setVat(cursor.getDouble(13));
                returnOrderLine.setVatRefNo(cursor.getString(14));
                returnOrderLine.setDiscountRatio(cursor.getDouble(15));
                returnOrderLines.add(returnOrderLine);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // No matching rows gives an empty list, never null.
        return returnOrderLines;
    }


    /**
     * Each call adds every line's delivered quantity to the stock again, so calling it twice for
     * the same return counts the goods twice.
     */
    public void updateReturnOrderLine(MarketReturn returnOrder,MarketReturnLineList returnOrderLines){
        for (MarketReturnLine line:returnOrderLines.getMarketReturnLineArray()
                ) {
            // Stock is raised before the line row is written, using the delivered quantity already
            // set on the line object.
            updateReturnStock(line);
            ContentValues cv = new ContentValues();
            cv.put("quantity_delivered", line.getQtyDelivered());
            cv.put("total_amount_delivered",  line.getTotalAmountDelivered());
            cv.put("total_discount",  line.deliveryDiscountAmount());
            cv.put("total_vat",  line.vatAmount());
            cv.put("total_gst",  line.exciseDuty());
            cv.put("round_amount",  line.fraction());
            cv.put("net_amount",  line.totalAmountWithRoundFraction());
            // The carton price is a double, so this is floating-point division: a carton price of
            // 240.0 with a size of 24 stores 10.0 per piece.
            cv.put("pcs_price",line.getCtnPrice()/line.getCtnSize());
            cv.put("is_synced", 0);
            // Each line is matched by its own order_line_id; the return passed in is not used in
            // the filter.
            contentResolver.update(DataContract.DriverReturnOrderLineEntry.CONTENT_URI, cv, "order_line_id=" + line.getId(), null);
        }
    }

    public void updateReturnStock(MarketReturnLine line){
        ContentValues value = new ContentValues();
        int stock = productStock(line.getTripId(),line.getProductId(),line.getReturnType());
        // Example: with 10 already collected and 3 delivered, the new total written is 13.
        int newStock = stock + line.getQtyDelivered();
        value.put("collected_qty",newStock);
        // Trip, product and return type are joined into the selection as raw numbers, and every
        // matching row gets the same new total.
        contentResolver.update(DataContract.DriverTripGrvDetailsEntry.CONTENT_URI,value,"trip_id=" + line.getTripId() + " AND product_code=" + line.getProductId() +" AND return_type=" + line.getReturnType(),null);

    }

    public int productStock(int tripId,int productId){
        // When no row matches, stock stays at 0, so the first collection for a product starts from
        // zero.
        Cursor cursor = contentResolver.query(DataContract.DriverTripGrvDetailsEntry.CONTENT_URI, new String[]{ "collected_qty"}, "trip_id=" + tripId + " AND product_code=" + productId,null,null);
        int stock = 0;
        // The last matching row wins
        if(cursor.moveToFirst()){
            do {
                stock = cursor.getInt(0);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return stock;
    }

    private int productStock(int tripId,int productId,int returnType){
        Cursor cursor = contentResolver.query(DataContract.DriverTripGrvDetailsEntry.CONTENT_URI, new String[]{ "collected_qty"}, "trip_id=? AND product_code=? AND return_type=?",
                new String[]{String.valueOf(tripId), String.valueOf(productId), String.valueOf(returnType)}, null);
        int stock = 0;
        if(cursor.moveToFirst()){
            stock = cursor.getInt(0);
        }
        cursor.close();
        return stock;
    }
}
