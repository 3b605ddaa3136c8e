/*
 * Reads GRV product lines and damage reasons from the local product and grv_reason tables. The
 * shared OrderDao parses each product row, and each result is wrapped in a fresh GrvOrderProduct.
 * The category list comes straight from OrderDao. Both helpers are created from the same Context
 * in the constructor.
 */
package com.norlavex.spro.common.db.dao;

import android.content.Context;
import android.database.Cursor;

import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.grvModule.model.GrvOrderProduct;
import com.velsator.core.promoRecal.model.Product;

import java.util.ArrayList;
import java.util.List;

public class GrvOrderDao {
    private final DBHandler db;
    private final OrderDao orderDao;

    public GrvOrderDao(Context context) {
        this.db = DBHandler.open(context);
        this.orderDao = new OrderDao(context);
    }

    public List<GrvOrderProduct> getItemsByCategory(String category) {
        List<GrvOrderProduct> grvOrderProducts = new ArrayList<>();
        // category is bound as a parameter rather than concatenated into the SQL
        String query = "select t1.* from product as t1 where t1.category=? Order BY t1.category";
        String[] args = new String[]{category};
        // Any casing of "all", such as "ALL", drops the filter and returns every product. A null
        // category throws here before any query runs.
        if (category.equalsIgnoreCase("all")) {
            query = "select t1.* from product as t1 Order BY t1.category";
            args = null;
        }
        Cursor cursor = db.getReadable().rawQuery(query, args);

        // An empty result skips the loop and returns an empty list; the cursor is closed either
        // way.
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                Product product = orderDao.parseProduct(cursor);
                GrvOrderProduct grvOrderProduct = new GrvOrderProduct();
                grvOrderProduct.setProduct(product);
                grvOrderProducts.add(grvOrderProduct);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return grvOrderProducts;
    }

    public  List<String> getProductCategoryList() {
        return orderDao.getProductCategoryList();
    }

    public List<String> GetDamageReasonList() {
        List<String> reasonList = new ArrayList<>();
        // Reason names are trimmed in SQL and kept in Reason_id order.
        Cursor cursor = db.getReadable().rawQuery("SELECT  trim(Reason_Name)AS Reason_Name FROM grv_reason Order BY Reason_id", null);
        if (cursor != null && cursor.getCount() > 0) {
            // The loop runs getCount() times with one moveToNext per row, rather than testing what
            // moveToNext returns.
            cursor.moveToFirst();
            for (int j = 0; j < cursor.getCount(); j++) {
                reasonList.add(Utils.getStringData(cursor, "Reason_Name"));
                cursor.moveToNext();
            }
            cursor.close();
            db.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return reasonList;
    }
}
