/*
 * The outlet inventory count kept on the device through the app's content provider: the SKUs
 * stocked at each outlet (tblt_pos_sku) and the good and bad counts recorded for them
 * (tblt_pos_sku_stock).
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.norlavex.spro.businessObject.SKU;
import com.norlavex.spro.businessObject.SKUList;
import com.norlavex.spro.common.db.DataContract;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InventoryModel {
    static final Uri POS_SKU_URI = DataContract.getURI("tblt_pos_sku");
    static final Uri POS_SKU_STOCK_URI = DataContract.getURI("tblt_pos_sku_stock");
    ContentResolver contentResolver;

    public InventoryModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * The site's SKUs ordered by name, each with the good and bad counts of its latest saved
     * count (0 and 0 when none is saved).
     */
    public SKUList getPosSkuList(String siteCode) {
        SKUList skuList = new SKUList();
        Cursor cursor = contentResolver.query(POS_SKU_URI,
                new String[]{"sku_id", "sku_code", "sku_name", "sku_barcode"},
                "site_code = ?", new String[]{siteCode}, "sku_name ASC");
        if (cursor == null) {
            return skuList;
        }
        while (cursor.moveToNext()) {
            SKU sku = new SKU();
            sku.setSkuId(cursor.getInt(0));
            sku.setSkuCode(cursor.getString(1));
            sku.setSkuName(cursor.getString(2));
            sku.setSkuBarCode(cursor.getString(3));
            Cursor stock = contentResolver.query(POS_SKU_STOCK_URI, new String[]{"stock_qty", "bad_qty"},
                    "site_code = ? AND sku_code = ?", new String[]{siteCode, sku.getSkuCode()}, "id DESC");
            if (stock != null) {
                if (stock.moveToFirst()) {
                    sku.setStockQty(stock.getInt(0));
                    sku.setBadQty(stock.getInt(1));
                }
                stock.close();
            }
            skuList.add(sku);
        }
        cursor.close();
        return skuList;
    }

    /**
     * Adds one count row, not yet uploaded (is_synced 0).
     */
    public void saveStock(String siteCode, String skuCode, String stockQty, String badQty, String remarks,
                          String type, String stockId, String userName) {
        ContentValues values = new ContentValues();
        values.put("stock_id", stockId);
        values.put("site_code", siteCode);
        values.put("sku_code", skuCode);
        values.put("stock_qty", stockQty);
        values.put("bad_qty", badQty);
        values.put("remarks", remarks);
        values.put("type", type);
        values.put("user_name", userName);
        values.put("is_synced", 0);
        contentResolver.insert(POS_SKU_STOCK_URI, values);
    }

    /**
     * Replaces the site's SKUs with those the inventory service lists: a JSON array of objects
     * with sku_id, sku_code, sku_name and sku_barcode.
     */
    public void savePosSkuList(String siteCode, String itemList) throws JSONException {
        JSONArray items = new JSONArray(itemList);
        contentResolver.delete(POS_SKU_URI, "site_code = ?", new String[]{siteCode});
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            ContentValues values = new ContentValues();
            values.put("site_code", siteCode);
            values.put("sku_id", item.optInt("sku_id"));
            values.put("sku_code", item.getString("sku_code"));
            values.put("sku_name", item.getString("sku_name"));
            values.put("sku_barcode", item.optString("sku_barcode"));
            contentResolver.insert(POS_SKU_URI, values);
        }
    }
}
