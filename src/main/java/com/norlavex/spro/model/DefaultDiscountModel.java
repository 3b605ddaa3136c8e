/*
 * Finds a site's default discount id, then lists the per-SKU percentages for that id. The
 * DefaultDiscount returned by getDefaultDiscount is the input getDefaultDiscountSkuList expects.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.database.Cursor;

import com.norlavex.spro.businessObject.DefaultDiscount;
import com.norlavex.spro.businessObject.SKU;
import com.norlavex.spro.businessObject.SKUList;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.common.db.DataContract;

public class DefaultDiscountModel {
    ContentResolver contentResolver;

    /**
     * constructor
     * @param contentResolver ContentResolver
     */
    public DefaultDiscountModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    public DefaultDiscount getDefaultDiscount(Site site){
        DefaultDiscount defaultDiscount = new DefaultDiscount();
        String[] projection = {
                "discount_id"
        };
        Cursor cursor = contentResolver.query(DataContract.PreDiscountSiteEntry.CONTENT_URI,projection,
                "site_id='"+site.getSiteId()+"'",
                null,null);
        // Each matching row overwrites the id, so the last row wins; if no row matches, the id
        // keeps whatever value DefaultDiscount starts with.
        if(cursor.moveToFirst()){
            do{
                defaultDiscount.setDiscountId(cursor.getString(0));
            }while (cursor.moveToNext());
        }
        cursor.close();
        return defaultDiscount;
    }

    public SKUList getDefaultDiscountSkuList(DefaultDiscount defaultDiscount){
        SKUList defaultDiscountSKUList = new SKUList();
        String[] projection = {
                "discount_id",
                "sku_id",
                "percentage"
        };
        // The discount id is bound as an argument, and the results are sorted by sku_id.
        Cursor cursor = contentResolver.query(DataContract.PreDefaultDiscountEntry.CONTENT_URI,projection,
                "discount_id=?",
                new String[]{String.valueOf(defaultDiscount.getDiscountId())}, "sku_id ASC");

        if(cursor.moveToFirst()){
            do{
                SKU sku = new SKU();
                sku.setDiscountId(cursor.getString(0));
                sku.setSkuId(cursor.getInt(1));
                // Each SKU gets only the discount id, SKU id and percentage; the percentage goes
                // into setDiscountParentage.
                sku.setDiscountParentage(cursor.getDouble(2));
                defaultDiscountSKUList.add(sku);
            }while (cursor.moveToNext());
        }
        cursor.close();
        return defaultDiscountSKUList;
    }
}
