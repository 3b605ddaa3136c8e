/*
 * Reads the promotions that the promotion sync stored (table promotion) through the app's content
 * provider.
 */
package com.norlavex.spro.promotionModel;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.norlavex.spro.common.db.DataContract;
import com.norlavex.spro.promotion.Promotion;
import com.norlavex.spro.promotion.PromotionList;

public class PromotionModel {
    /**
     * The URI for the promotion table is built once, when the class loads.
     */
    static final Uri PROMOTION_URI = DataContract.getURI("promotion");
    ContentResolver contentResolver;

    public PromotionModel(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /** The stored promotions ordered by name. */
    public PromotionList promotionList() {
        PromotionList promotionList = new PromotionList();
        // The projection fixes promo_id as column 0 and promo_name as column 1, which the loop
        // reads by index. The provider does the sorting.
        Cursor cursor = contentResolver.query(PROMOTION_URI, new String[]{"promo_id", "promo_name"}, null, null, "promo_name ASC");
        // The query can return null, and then the caller gets an empty list instead of an
        // exception.
        if (cursor == null) {
            return promotionList;
        }
        // The cursor starts before the first row, so an empty result skips the loop.
        while (cursor.moveToNext()) {
            Promotion promotion = new Promotion();
            promotion.setPromoId(cursor.getString(0));
            promotion.setPromoName(cursor.getString(1));
            promotionList.add(promotion);
        }
        cursor.close();
        return promotionList;
    }
}
