/*
 * Reads and updates market return headers for a trip and turns unsynced ones into upload payloads.
 * The two getReturnOrder overloads build MarketReturn objects from the return table. The narrower
 * overload also attaches the organization unit, resolved from the list that OrganizationUnitModel
 * provides. Status changes reset is_synced to 0, which makes returnOrderUpload pick the header up
 * again, with its lines attached as a JSON array string built by getReturnOrderLines. updateSynced
 * then sets the header back to 1 by return_id, so it leaves the upload set.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.norlavex.spro.businessObject.MarketReturn;
import com.norlavex.spro.businessObject.MarketReturnList;
import com.norlavex.spro.businessObject.OrganizationUnitList;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.businessObject.StatusChangeReason;
import com.norlavex.spro.businessObject.Trip;
import com.norlavex.spro.common.db.DataContract;
import com.velsator.core.model.SalesMan;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public  class MarketReturnModel {


    ContentResolver contentResolver;
    /**
     * Built from the same resolver in the constructor and used only by the three-argument
     * getReturnOrder to look up organization units.
     */
    OrganizationUnitModel organizationUnitModel;
    public MarketReturnModel(ContentResolver cr) {
        contentResolver = cr;
        organizationUnitModel = new OrganizationUnitModel(cr);

    }

    public MarketReturnList getReturnOrder(Trip trip) {
        MarketReturnList returnOrderList = new MarketReturnList();
        // The trip id joins the selection as a raw number, so every return of the trip is read
        // whatever its site, salesman or sync state.
        Cursor cursor = contentResolver.query(DataContract.DriverReturnOrderEntry.CONTENT_URI, new String[]{ "sr_id","site_id","site_name","status_id","status","trip_id","ou_id","date","return_id"}, "trip_id=" + trip.getTripId(), null, null);
        if (cursor.moveToFirst()) {
            do {
                MarketReturn returnOrder = new MarketReturn();
                returnOrder.setSrId(cursor.getString(0));
                returnOrder.setSiteId(cursor.getInt(1));
                returnOrder.setSiteName(cursor.getString(2));
                returnOrder.setStatusId(cursor.getInt(3));
                returnOrder.setStatus(cursor.getString(4));
                returnOrder.setTripId(cursor.getInt(5));
                returnOrder.setOuId(cursor.getInt(6));
                returnOrder.setDate(cursor.getString(7));
                returnOrder.setReturnId(cursor.getString(8));
                returnOrderList.add(returnOrder);
            } while (cursor.moveToNext());
        }
        cursor.close();
        // No matching rows gives an empty list, never null.
        return returnOrderList;
    }



    public MarketReturnList getReturnOrder(Trip trip, Site site,SalesMan salesMan) {
        OrganizationUnitList organizationUnitList = new OrganizationUnitList();
        // The full unit list is loaded once per call and reused for every row, rather than looked
        // up per return.
        organizationUnitList.setOrganizationUnitArray(organizationUnitModel.organizationUnitList().getOrganizationUnitArray());
        MarketReturnList returnOrderList = new MarketReturnList();
        // Trip and site ids are inlined into the selection, while the salesman's stuff id is bound
        // as a string argument for sr_id.
        Cursor cursor = contentResolver.query(DataContract.DriverReturnOrderEntry.CONTENT_URI, new String[]{ "sr_id","site_id","site_name","status_id","status","trip_id","ou_id","date","return_id","vat_trn","column_id","return_order_id"}, "trip_id=" + trip.getTripId() + " AND site_id = " + site.getSiteId()  + " AND sr_id = ?", new String[]{String.valueOf(salesMan.getStuffId())}, null);
        if (cursor.moveToFirst()) {
            do {
                MarketReturn returnOrder = new MarketReturn();
                returnOrder.setSrId(cursor.getString(0));
                returnOrder.setSiteId(cursor.getInt(1));
                returnOrder.setSiteName(cursor.getString(2));
                returnOrder.setStatusId(cursor.getInt(3));
                returnOrder.setStatus(cursor.getString(4));
                returnOrder.setTripId(cursor.getInt(5));
                returnOrder.setOuId(cursor.getInt(6));
                returnOrder.setDate(cursor.getString(7));
                returnOrder.setReturnId(cursor.getString(8));
                returnOrder.setVatTRN(cursor.getString(9));
                // Index 11 is return_order_id; these positions must stay in step with the
                // projection above.
                returnOrder.setReturnOrderId(cursor.getInt(11));
                // ou_id is read again at index 6 to pick the matching unit from the list loaded
                // above.
                returnOrder.setOrganizationUnit(organizationUnitList.filterWithId(cursor.getInt(6)));
                returnOrderList.add(returnOrder);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return returnOrderList;
    }


    /**
     * Only the status and the sync flag change, so reason_id keeps whatever value it had. Setting
     * is_synced to 0 queues the header for the next returnOrderUpload.
     */
    public void returnOrderStatusChange(MarketReturn returnOrder,int statusId){
        ContentValues cv = new ContentValues();
        cv.put("status_id", statusId);
        cv.put("is_synced", 0);
        contentResolver.update(DataContract.DriverReturnOrderEntry.CONTENT_URI, cv, "return_id=?", new String[]{String.valueOf(returnOrder.getReturnId())});
    }


    /**
     * Same update as the two-argument form, but it also records the reason's id; reason must not
     * be null, because its id is read.
     */
    public void returnOrderStatusChange(MarketReturn returnOrder,int statusId,StatusChangeReason reason){
        ContentValues cv = new ContentValues();
        cv.put("status_id", statusId);
        cv.put("reason_id",reason.getId());
        cv.put("is_synced", 0);
        contentResolver.update(DataContract.DriverReturnOrderEntry.CONTENT_URI, cv, "return_id=?", new String[]{String.valueOf(returnOrder.getReturnId())});
    }


    /**
     * Each inner list is one form payload for one unsynced return: 17 header fields read as text
     * plus a ReturnOrderLine entry. For a return with two lines, that entry holds a two-element
     * JSON array of objects keyed by the line column names.
     */
    public ArrayList<ArrayList<NameValuePair>> returnOrderUpload() {
        ArrayList<ArrayList<NameValuePair>> returnOrderList = new ArrayList<ArrayList<NameValuePair>>();
        // is_synced is compared with the text '0', so rows set to 1 by updateSynced drop out of
        // this set.
        Cursor cursor = contentResolver.query(DataContract.DriverReturnOrderEntry.CONTENT_URI, new String[]{ "return_id","column_id","token","ou_id","trip_id","depo_id","date","sr_id","sr_name","site_id","site_name","status_id","status","vat_trn","is_synced","reason_id","return_order_id"}, "is_synced='0'", null, null);
        if (cursor.moveToFirst()) {
            do {
                ArrayList<NameValuePair> returnOrderParams = new ArrayList<NameValuePair>();
                returnOrderParams.add(new BasicNameValuePair("return_id",cursor.getString(0)));
                returnOrderParams.add(new BasicNameValuePair("column_id",cursor.getString(1)));
                returnOrderParams.add(new BasicNameValuePair("token",cursor.getString(2)));
                returnOrderParams.add(new BasicNameValuePair("ou_id",cursor.getString(3)));
                returnOrderParams.add(new BasicNameValuePair("trip_id",cursor.getString(4)));
                returnOrderParams.add(new BasicNameValuePair("depo_id",cursor.getString(5)));
                returnOrderParams.add(new BasicNameValuePair("date",cursor.getString(6)));
                returnOrderParams.add(new BasicNameValuePair("sr_id",cursor.getString(7)));
                returnOrderParams.add(new BasicNameValuePair("sr_name",cursor.getString(8)));
                returnOrderParams.add(new BasicNameValuePair("site_id",cursor.getString(9)));
                returnOrderParams.add(new BasicNameValuePair("site_name",cursor.getString(10)));
                returnOrderParams.add(new BasicNameValuePair("status_id",cursor.getString(11)));
                returnOrderParams.add(new BasicNameValuePair("status",cursor.getString(12)));
                returnOrderParams.add(new BasicNameValuePair("vat_trn",cursor.getString(13)));
                // is_synced is sent as read, so given the selection it is "0" for every row here.
                returnOrderParams.add(new BasicNameValuePair("is_synced",cursor.getString(14)));
                returnOrderParams.add(new BasicNameValuePair("reason_id",cursor.getString(15)));
                returnOrderParams.add(new BasicNameValuePair("return_order_id",cursor.getString(16)));
                // The lines are queried again for the log line below, so each return costs two
                // line queries on the same return_id.
                returnOrderParams.add(new BasicNameValuePair("ReturnOrderLine",getReturnOrderLines(cursor.getString(0)).toString()));
                Log.e("ReturnOrderLine",getReturnOrderLines(cursor.getString(0)).toString());
                returnOrderList.add(returnOrderParams);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return returnOrderList;
    }



    /**
     * Every line of the return is included whatever its own is_synced. Each line becomes a JSON
     * object whose values are the column text from getString, so numbers arrive as strings such as
     * "12.5".
     */
    public JSONArray getReturnOrderLines(String return_id) {
        JSONArray returnOrderLineList = new JSONArray();
        // The projection order fixes the indexes 0 to 24 read below, so a new column must be read
        // at its own position.
        Cursor cursor = contentResolver.query(DataContract.DriverReturnOrderLineEntry.CONTENT_URI, new String[]{ "column_id","token","order_line_id","trip_id","return_id","product_id","product_name","ctn_size","unit_price","retrun_type","quantity_returned","quantity_delivered","total_amount","total_amount_delivered","gst","vat","discount_ratio","order_ref_no","is_synced","total_discount","total_gst","total_vat","round_amount","net_amount", "pcs_price"}, "return_id=?", new String[]{String.valueOf(return_id)}, null);
        if (cursor.moveToFirst()) {
            do {
                HashMap<String,String> orderLine = new HashMap<String, String>();
                orderLine.put("column_id", cursor.getString(0));
                orderLine.put("token",cursor.getString(1));
                orderLine.put("order_line_id",cursor.getString(2));
                orderLine.put("trip_id",cursor.getString(3));
                orderLine.put("return_id",cursor.getString(4));
                orderLine.put("product_id",cursor.getString(5));
                orderLine.put("product_name",cursor.getString(6));
                orderLine.put("ctn_size",cursor.getString(7));
                orderLine.put("unit_price",cursor.getString(8));
                orderLine.put("retrun_type",cursor.getString(9));
                orderLine.put("quantity_returned",cursor.getString(10));
                orderLine.put("quantity_delivered",cursor.getString(11));
                orderLine.put("total_amount",cursor.getString(12));
                orderLine.put("total_amount_delivered",cursor.getString(13));
                orderLine.put("gst",cursor.getString(14));
                orderLine.put("vat",cursor.getString(15));
                orderLine.put("discount_ratio",cursor.getString(16));
                orderLine.put("order_ref_no",cursor.getString(17));
                orderLine.put("is_synced",cursor.getString(18));
                orderLine.put("total_discount",cursor.getString(19));
                orderLine.put("total_gst",cursor.getString(20));
                orderLine.put("total_vat",cursor.getString(21));
                orderLine.put("round_amount",cursor.getString(22));
                orderLine.put("net_amount",cursor.getString(23));
                orderLine.put("pcs_price",cursor.getString(24));
                // A fresh map per row is wrapped into its own JSONObject, so rows never share
                // entries.
                returnOrderLineList.put(new JSONObject(orderLine));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return returnOrderLineList;
    }




    /**
     * Marks only the header row; the line rows keep their own is_synced, which this upload path
     * does not filter on.
     */
    public void updateSynced(String return_id) {
        Log.e("server_columnId",return_id);
        ContentValues cv = new ContentValues();
        cv.put("is_synced", 1);
        contentResolver.update(DataContract.DriverReturnOrderEntry.CONTENT_URI, cv, "return_id=?", new String[]{return_id});
    }


}
