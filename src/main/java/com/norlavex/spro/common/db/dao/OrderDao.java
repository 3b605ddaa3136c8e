/*
 * Keeps the app's local SQLite store for field ordering in step with the server and serves it back
 * to screens. Server master data (products, promotions and their slabs, buy and free items,
 * default discounts, outlets, routes, menus, reasons, note types) arrives one row at a time
 * through the insert methods. Private parse helpers turn cursor rows back into model objects.
 * Orders, damage returns, checkout lines, notes and images are written with an is_synced flag that
 * the sync methods later set to 1. All work goes through the one DBHandler opened in the
 * constructor, and the insert methods never look for existing rows, so a refresh runs the matching
 * clear method first. Order and outlet queries share today's device date in yyyy-MM-dd form, which
 * ties visit status to outlets.
 */
package com.norlavex.spro.common.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.norlavex.spro.businessObject.MainMenu;
import com.norlavex.spro.businessObject.Note;
import com.norlavex.spro.businessObject.NoteType;
import com.norlavex.spro.catalouge.model.CatalogResponse;
import com.norlavex.spro.common.api.response.CheckInMenuItem;
import com.norlavex.spro.common.api.response.CheckInMenuItems;
import com.norlavex.spro.common.api.response.WebUrl;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.MyApp;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Crash;
import com.norlavex.spro.dataStore.GrvOrder;
import com.norlavex.spro.dataStore.PromoFreeItem;
import com.norlavex.spro.dataStore.PromoSlab;
import com.norlavex.spro.dataStore.Promotion;
import com.norlavex.spro.dataStore.PromotionBuyItem;
import com.norlavex.spro.order.model.DamageDetails;
import com.norlavex.spro.order.model.DamageMaster;
import com.norlavex.spro.order.model.FocInfo;
import com.norlavex.spro.order.model.FocItem;
import com.norlavex.spro.order.model.MspItem;
import com.norlavex.spro.order.model.OrderMaster;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.orderUAE.model.Reason;
import com.norlavex.spro.orderUAE.model.DefaultDiscount;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.orderUAE.model.SiteWiseOrderDetails;
import com.norlavex.spro.promotionGallery.object.PromoGallery;
import com.norlavex.spro.worknote.model.SubNoteType;
import com.velsator.core.promoRecal.model.Product;
import com.velsator.core.shared.db.ShareDataRepository;
import com.velsator.core.shared.model.Distribution;
import com.velsator.core.shared.model.ImageSubmitData;
import com.velsator.core.shared.model.NoteSubmitData;
import com.velsator.core.shared.model.Route;
import com.velsator.core.utils.Image;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing ShareDataRepository lets shared-module code store standard notes and images through
 * saveStandardNoteInDatabase and saveImage without depending on the rest of this class.
 */
public class OrderDao implements ShareDataRepository {
    /**
     * The one handler behind every read and write; getReadable and getWriteable are asked for on
     * each call rather than kept, so each operation uses whatever database the handler currently
     * returns.
     */
    private final DBHandler db;

    public OrderDao(Context context) {
        // DBHandler.open is called once per OrderDao, so every instance made with a context shares
        // whatever handler open returns for it.
        this.db = DBHandler.open(context);
    }

    /**
     * Looks the column up by name on the cursor's current row and turns two cases into an empty
     * string: a column missing from the result set (index -1) and a stored NULL. The parse methods
     * depend on this to never get null strings, so a renamed column reads back as "" instead of
     * failing.
     */
    private String getStringData(Cursor cursor, String tag) {
        int index = cursor.getColumnIndex(tag);
        if (index >= 0) {
            // getString is called twice: once for the null test and once for the value returned.
            return cursor.getString(index) == null ? "" : cursor.getString(index);
        }
        return "";
    }

    /**
     * Returns 0 when the column is not in the result set. Callers read 0 as "none", for example a
     * buy_item_code of 0 means the left join found no foc_product row, and a promo_id of 0 means
     * the product has no promotion.
     */
    private Integer getIntData(Cursor cursor, String tag) {
        int index = cursor.getColumnIndex(tag);
        if (index >= 0) {
            return cursor.getInt(index);
        }
        return 0;
    }

    /**
     * Like getIntData but for real columns; a missing column reads as 0.0, so prices, discounts
     * and coordinates left out of a query turn into zero rather than throwing.
     */
    private Double getDoubleData(Cursor cursor, String tag) {
        int index = cursor.getColumnIndex(tag);
        if (index >= 0) {
            return cursor.getDouble(index);
        }
        return 0.0;
    }


    /**
     * Reads Base_Name from the first distribution row. With an empty table the literal "Base_Name"
     * is returned, so callers always get a non-empty label; a row whose Base_Name is NULL returns
     * "" through getStringData.
     */
    public String getBaseName() {
        String baseName = "Base_Name";
        Cursor cursor = db.getReadable().rawQuery("select Base_Name from distribution", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            baseName = getStringData(cursor, "Base_Name");
        }
        cursor.close();
        return baseName;
    }

    /**
     * Writes one foc_product row per FocItem. The column names, including the spellings
     * discount_percente and min_buy_qyt, must match what parseFoc reads; renaming one side alone
     * makes that field read back as 0 without any error.
     */
    public void insertFocProduct(FocItem focItem) {
        ContentValues cv = new ContentValues();
        // promo_id is later aliased as foc_promo_id in the product joins, and buy_item_code is the
        // column that the joins match against product.item_code.
        cv.put("promo_id", focItem.getPromoId());
        cv.put("buy_item_code", focItem.getBuyItemCode());
        cv.put("discount_percente", focItem.getDiscountPercentage());
        cv.put("end_date", focItem.getEndDate());
        cv.put("free_item_code", focItem.getFreeItemCode());
        cv.put("free_item_price", focItem.getFreeItemPrice());
        cv.put("free_item_qty", focItem.getFreeItemQty());
        cv.put("max_buy_qty", focItem.getMaxBuyQty());
        cv.put("min_buy_qyt", focItem.getMinBuyQty());
        db.getWriteable().insert("foc_product", null, cv);

    }

    /**
     * Stores one promotion header. getInvoicePromotion later matches qualifier_line against
     * 'Invoice', and getItemsByCategoryForNewOrder exposes qualifier_category to each product
     * through its promotion join.
     */
    public void insertPromo(Promotion promotion) {
        ContentValues cv = new ContentValues();
        cv.put("promo_id", promotion.getPromoId());
        cv.put("promo_name", promotion.getName());
        cv.put("promo_code", promotion.getPromoCode());
        cv.put("start_date", promotion.getStartDate());
        cv.put("end_date", promotion.getEndDate());
        cv.put("qualifier_category", promotion.getQualifierCategory());
        cv.put("discount_type", promotion.getDiscountType());
        cv.put("category_group", promotion.getCategoryGroup());
        cv.put("qualifier_on", promotion.getQualifierOn());
        cv.put("qualifier_line", promotion.getQualifierLine());
        db.getWriteable().insert("promotion", null, cv);
    }


    /**
     * Links a product to a promotion. The product joins match product.item_code to product_id
     * here, so a product with two buy-item rows appears twice in getItemsByCategory, once per
     * promotion.
     */
    public void insertPromoBuyItem(PromotionBuyItem promoBuyItem) {
        ContentValues cv = new ContentValues();
        cv.put("promo_id", promoBuyItem.getPromoId());
        cv.put("column_id", promoBuyItem.getColumnId());
        cv.put("product_id", promoBuyItem.getProductId());
        cv.put("pro_modifier_id", promoBuyItem.getPromoModifierId());
        db.getWriteable().insert("promotion_buy_item", null, cv);

    }

    /**
     * Stores one threshold row for a promotion. The slab queries sort with cast(from_amnt as
     * integer), so fractional thresholds compare by their integer part: 99.9 and 99.1 both sort as
     * 99.
     */
    public void insertPromoSlab(PromoSlab promotionSlab) {
        ContentValues cv = new ContentValues();
        cv.put("promo_id", promotionSlab.getPromoId());
        cv.put("from_qty", promotionSlab.getFromQuantity());
        cv.put("to_qty", promotionSlab.getToQuantity());
        cv.put("qty", promotionSlab.getQuantity());
        cv.put("pro_modifier_id", promotionSlab.getPromoModifierId());
        cv.put("discount", promotionSlab.getDiscount());
        cv.put("from_amnt", promotionSlab.getFromAmount());
        cv.put("to_amnt", promotionSlab.getToAmount());
        db.getWriteable().insert("promotion_slab", null, cv);
    }

    /**
     * getFreeProductId and getFreeProductDiscountValueShow read product_id and dis_value_show back
     * by promo_id and take only the first matching row, so one free item per promotion is what
     * those readers use.
     */
    public void insertPromoFreeItem(PromoFreeItem promoFreeItem) {
        ContentValues cv = new ContentValues();
        cv.put("promo_id", promoFreeItem.getPromoId());
        cv.put("column_id", promoFreeItem.getColumnId());
        cv.put("product_id", promoFreeItem.getProductId());
        cv.put("dis_value_show", promoFreeItem.getDiscountValueShow());
        cv.put("pro_modifier_id", promoFreeItem.getPromoModifierId());
        db.getWriteable().insert("promotion_free_item", null, cv);

    }


    /**
     * MSP_Item_ID is the product key that getFocusItems inner-joins on, so only products listed
     * here show up there; getMspId returns one MSP_ID out of these rows.
     */
    public void insertMspProduct(MspItem mspItem) {
        ContentValues cv = new ContentValues();
        cv.put("MSP_ID", mspItem.getId());
        cv.put("MSP_Item_ID", mspItem.getProductId());
        cv.put("MSP_Item_Qty", mspItem.getQuantity());
        db.getWriteable().insert("msp_product", null, cv);

    }


    /**
     * Rows come back from getPromoGalleries ordered by column_id.
     */
    public void insertPromoGallery(PromoGallery promoGallery) {
        ContentValues cv = new ContentValues();
        cv.put("column_id", promoGallery.getColumnId());
        cv.put("image", promoGallery.getImage());
        db.getWriteable().insert("promotion_gallery", null, cv);
    }

    /**
     * Reason rows for non-productive visits; clearReasonTables empties this table together with
     * grv_reason.
     */
    public void insertNonProdReason(Reason reason) {
        ContentValues cv = new ContentValues();
        cv.put("Reason_id", reason.getId());
        cv.put("Reason_Name", reason.getName());
        db.getWriteable().insert("non_productive_reason", null, cv);
    }

    /**
     * Same shape as insertNonProdReason but in grv_reason, so both reason lists are kept apart and
     * cleared together.
     */
    public void insertGrvReason(Reason reason) {
        ContentValues cv = new ContentValues();
        cv.put("Reason_id", reason.getId());
        cv.put("Reason_Name", reason.getName());
        db.getWriteable().insert("grv_reason", null, cv);
    }

    /**
     * getWebUrl looks the link up by menu_id, so at most one link per menu is used.
     */
    public void insertWebUrl(WebUrl webUrl) {
        ContentValues cv = new ContentValues();
        cv.put("menu_id", webUrl.getMenuId());
        cv.put("menu_link", webUrl.getMenuLink());
        db.getWriteable().insert("web_url", null, cv);
    }

    /**
     * amnu_oseq is the sort key that getMenus orders by; icon holds the menu's icon URL, which
     * parseMenu puts back into iconUrl.
     */
    public void insertMenu(MainMenu menu) {
        ContentValues cv = new ContentValues();
        cv.put("id", menu.getId());
        cv.put("title", menu.getTitle());
        cv.put("icon", menu.getIconUrl());
        cv.put("amnu_oseq", menu.getOseq());
        db.getWriteable().insert("menu", null, cv);
    }

    public void insertCheckInMenu(CheckInMenuItem checkInMenu) {
        ContentValues cv = new ContentValues();
        cv.put("id", checkInMenu.getId());
        cv.put("name", checkInMenu.getName());
        cv.put("code", checkInMenu.getCode());
        // The boolean is stored as 1 or 0; getAllCheckInMenuItems and parseCheckInMenu turn it
        // back with == 1, so any other stored value reads as not mandatory.
        cv.put("isMandatory", checkInMenu.isMandatory() ? 1 : 0);
        db.getWriteable().insert("check_in_menu", null, cv);
    }

    /**
     * Stores one note type with type_id, code and name, which parseNoteType reads back by the same
     * names.
     */
    public void insertNoteType(NoteType noteType) {
        ContentValues cv = new ContentValues();
        cv.put("type_id", noteType.getTypeId());
        cv.put("code", noteType.getNoteCode());
        cv.put("name", noteType.getNoteName());
        db.getWriteable().insert("note_type", null, cv);
    }

    /**
     * ntpe_id is the parent note type key that getSubNoteTypes(int) filters on.
     */
    public void insertSubNoteType(SubNoteType.SubNote subNote) {
        ContentValues cv = new ContentValues();
        cv.put("ntpe_id", subNote.getNtpeId());
        cv.put("sntpe_id", subNote.getSntpId());
        cv.put("sntpe_name", subNote.getSntpName());
        db.getWriteable().insert("sub_note_type", null, cv);
    }

    /**
     * Day is the key getRoutes filters on, and Route_ID is the key updateRouteMirror uses.
     * getCompanyId and getGroupId read OU_ID and Group_ID from the first route row only, so they
     * return one value however many routes are stored.
     */
    public void insertRoute(Route route) {
        ContentValues cv = new ContentValues();
        cv.put("Route_ID", route.getId());
        cv.put("Day", route.getDay());
        cv.put("Group_ID", route.getGroupId());
        cv.put("Route_Name", route.getName());
        cv.put("Base_Code", route.getBaseCode());
        cv.put("Base_Name", route.getBaseName());
        cv.put("OU_ID", route.getOrganizationId());
        cv.put("is_mirror", route.isMirror());
        cv.put("is_approved_route", route.isApprovedRoute());
        db.getWriteable().insert("route", null, cv);
    }

    /**
     * Stores one distribution row; getBaseName and getDistributions read the table back.
     */
    public void insertDistribution(Distribution distribution) {
        ContentValues cv = new ContentValues();
        cv.put("Dealer_ID", distribution.getDealerId());
        cv.put("Address", distribution.getAddress());
        cv.put("Base_Code", distribution.getBaseCode());
        cv.put("Base_Name", distribution.getBaseName());
        cv.put("Dealer_Name", distribution.getDealerName());
        cv.put("Group_ID", distribution.getGroupId());
        cv.put("Mobile_No", distribution.getMobile());
        db.getWriteable().insert("distribution", null, cv);
    }

    /**
     * item_code holds Product.getId and is the key every join here uses:
     * foc_product.buy_item_code, promotion_buy_item.product_id, default_discount.product_id and
     * msp_product.MSP_Item_ID. stock is the column that updateProductStock later lowers.
     */
    public void insertProduct(Product product) {
        ContentValues cv = new ContentValues();
        cv.put("item_code", product.getId());
        cv.put("sku_code", product.getSkuCode());
        cv.put("rate", product.getPrice());
        cv.put("cost_price", product.getCostPrice());
        cv.put("name", product.getName());
        cv.put("grv_price", product.getGrvPrice());
        cv.put("grv_price_list", product.getGrvItemPriceListId());
        cv.put("price_list", product.getItemPriceListId());
        cv.put("d_unit", product.getDealerUnit());
        cv.put("item_tag", product.getItemTag());
        cv.put("r_unit", product.getRetailUnit());
        cv.put("min_oqty", product.getMinOrderQty());
        cv.put("gst", product.getGstPercent());
        cv.put("category", product.getCategory());
        cv.put("factor", product.getItemFactor());
        cv.put("amim_imgl", product.getImgLarge());
        cv.put("amim_imic", product.getImgShort());
        cv.put("vat", product.getVatPercent());
        cv.put("index_flg", product.getSortingIndex());
        cv.put("stock", product.getStockQty());
        // is_special_dis is read back only by getItemsByCategory, which sets it on the product;
        // parseProduct itself does not read it.
        cv.put("is_special_dis", product.isSpecialDis());
        cv.put("mrp_price", product.getItemMrpPrice());
        db.getWriteable().insert("product", null, cv);
    }

    /**
     * Writes to product_stocks, a separate table read by getStockProduct and rewritten by
     * updateStockQuantity. These methods never touch product.stock, so the two stock figures are
     * kept apart.
     */
    public void insertProductStock(Product product) {
        ContentValues cv = new ContentValues();
        cv.put("product_id", product.getId());
        cv.put("stock_qty", product.getStockQty());
        db.getWriteable().insert("product_stocks", null, cv);
    }

    /**
     * Finds the product by scanning every joined row from getItemsByCategory("all"), then writes
     * prevStock minus qty into product.stock. Example: stock 50, qty 12 stores 38. Nothing keeps
     * the result at or above zero: stock 5, qty 8 stores -3. When no product has this id, nothing
     * is written.
     */
    public void updateProductStock(int productId, int qty) {
        List<OrderProduct> allItems = getItemsByCategory("all");

        // Serialising the whole product list with Gson runs on every call, so the cost grows with
        // the product count.
        Log.e("updateProductStock", "allItems: " + new Gson().toJson(allItems));
        Log.e("updateProductStock", "productId: " + productId);
        Log.e("updateProductStock", "orderedQty: " + qty);

        for (OrderProduct item : allItems) {
            Log.e("updateProductStock", "item.getProduct().getId(): " + item.getProduct().getId());
            Log.e("updateProductStock", "productId: " + productId);
            // A product can appear several times in the joined list; the first match decides
            // prevStock and the break skips the rest.
            if (item.getProduct().getId() == productId) {
                int prevStock = item.getProduct().getStockQty();
                Log.e("updateProductStock", "prevStock: " + prevStock);
                int newStock = prevStock - qty;
                Log.e("updateProductStock", "newStock: " + newStock);
                ContentValues cv = new ContentValues();
                cv.put("stock", newStock);
                // The update matches by item_code alone, so every product row with that code gets
                // the new stock.
                db.getWriteable().update("product", cv, "item_code=?", new String[]{"" + productId});
                break;
            }

        }
    }

    /**
     * Collects the order_type of every order_master row for this outlet dated today and reduces
     * them to one status: "Productive" if any row is productive, otherwise "Non_Productive" if any
     * row is, otherwise "0". Example: rows [Non_Productive, Productive] give "Productive"; a
     * single row of any other type gives "0"; no rows give "0".
     */
    public String getVisitedInfo(int outletId) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The date must have the same yyyy-MM-dd form that insertIntoMaster writes, or no row
        // matches and the outlet reads as not visited.
        String date = sdf.format(calendar.getTime());
        ArrayList<String> array = new ArrayList<>();
        String order_type = "0";

        String query = "SELECT order_type FROM order_master Where date ='" + date + "' AND outlet_id='" + outletId + "'";
        Cursor cursor = db.getReadable().rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); ++i) {

                // This read uses getColumnIndex directly rather than the helpers, so a NULL
                // order_type is added as null, which matches neither status.
                array.add(cursor.getString(cursor.getColumnIndex("order_type")));
                cursor.moveToNext();
            }


            // The first half of the condition is already covered by the contains("Productive")
            // test, so any productive order outranks non-productive ones.
            if ((array.contains("Productive") && array.contains("Non_Productive")) || array.contains("Productive")) {
                order_type = "Productive";

            } else if (array.contains("Non_Productive")) {
                order_type = "Non_Productive";
            }

            cursor.close();
            return order_type;
        } else {
            cursor.close();
            return "0";
        }
    }


    /**
     * Same reduction as getVisitedInfo but counts only today's rows for the outlet whose
     * is_collection is still '0'. Once updateCollectionInfo sets them to 1 this returns "0", even
     * when orders exist.
     */
    public String getCollectionInfo(int outletId) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(calendar.getTime());
        ArrayList<String> array = new ArrayList<>();
        String order_type = "0";

        String query = "SELECT order_type FROM order_master Where date ='" + date + "' AND outlet_id='" + outletId + "' AND is_collection= '0' ";
        Cursor cursor = db.getReadable().rawQuery(query, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); ++i) {
                // Each row's order_type is read in cursor order; order does not matter, since only
                // membership is tested below.
                array.add(cursor.getString(cursor.getColumnIndex("order_type")));
                cursor.moveToNext();
            }

            // As in getVisitedInfo, a productive row decides the result whatever else is present.
            if ((array.contains("Productive") && array.contains("Non_Productive")) || array.contains("Productive")) {
                order_type = "Productive";

            } else if (array.contains("Non_Productive")) {
                order_type = "Non_Productive";
            }


            cursor.close();
            return order_type;
        } else {
            cursor.close();
            return "0";
        }
    }


    /**
     * Sets is_collection to 1 on every order_master row of the outlet, whatever their date, so
     * getCollectionInfo returns "0" for that outlet until a new order with is_collection 0 is
     * inserted.
     */
    public void updateCollectionInfo(int outletId) {


        ContentValues cv = new ContentValues();
        cv.put("is_collection", 1);
        db.getWriteable().update("order_master", cv, "outlet_id=?", new String[]{"" + outletId});

    }


    /**
     * Stores one outlet. parseOutlet reads these columns back by the same names; it also reads
     * order_type, which only the order_master joins in getOutlets(String), getOutletsByRoute and
     * getAllOutlets supply, and which otherwise reads as "".
     */
    public void insertOutlet(Outlet outlet) {
        ContentValues cv = new ContentValues();
        cv.put("outlet_id", outlet.getId());
        cv.put("payment_type", outlet.getPaymentType());
        cv.put("route_id", outlet.getRouteId());
        cv.put("code", outlet.getCode());
        cv.put("name", outlet.getName());
        cv.put("name_bn", outlet.getNameBn());
        cv.put("owner_name", outlet.getOwner());
        cv.put("mobile", outlet.getMobile());
        cv.put("address", outlet.getOutletAddress());
        cv.put("address_bn", outlet.getAddressBn());
        cv.put("image", outlet.getImage());
        cv.put("refrigerator", outlet.getRefrigerator());
        cv.put("vc", outlet.getVc());
        cv.put("coffee", outlet.getCoffee());
        cv.put("shop_sign", outlet.getShopSign());
        cv.put("geo_lat", outlet.getLat());
        cv.put("geo_lon", outlet.getLon());
        // ContentValues keeps the last value put for a key, so this second payment_type put
        // decides the stored value.
        cv.put("payment_type", outlet.getPaymentType());
        cv.put("credit_limit", outlet.getSiteLimit());
        cv.put("out_standing", outlet.getAvail());
        cv.put("available_balance", outlet.getSiteBalance());
        cv.put("over_due", outlet.getSiteOverDue());
        cv.put("chanel", outlet.getChannel());
        cv.put("sub_chanel", outlet.getSubChannel());
        cv.put("delivery_schedule", outlet.getDeliverySchedule());
        cv.put("is_credit", outlet.isCredit());
        cv.put("vat_trn", outlet.getVatTRN());
        cv.put("have_fridge", outlet.getSubChannel());
        cv.put("astm_name", outlet.getAssetName());
        cv.put("outlet_tag", outlet.getOutletTag());
        cv.put("otcg_name", outlet.getOutletCategoryName());
        cv.put("otcg_id", outlet.getOutletCategoryId());

        db.getWriteable().insert("outlet", null, cv);

    }

    /**
     * Deletes every outlet row but, unlike clearOutletTable, leaves the sqlite_sequence entry for
     * outlet, so any autoincrement id keeps counting from where it was.
     */
    public void clearAllDataFromOutletTable() {

        db.getWriteable().execSQL("delete from outlet");
    }


    /**
     * Adds one catalogue row with is_fevorite set to 0; updateFavorite changes that flag later, and
     * the catalogue queries list rows with a higher flag first.
     */
    public void insertProductCatalouge(CatalogResponse.ItemCatalouge itemCatalouge) {
        ContentValues cv = new ContentValues();

        cv.put("item_id", itemCatalouge.getItemId());
        cv.put("sku_code", itemCatalouge.getItemCode());
        cv.put("item_name", itemCatalouge.getItemName());
        cv.put("item_category", itemCatalouge.getItemCategoryName());
        cv.put("item_price", itemCatalouge.getItemPrice());
        cv.put("offeritem", itemCatalouge.getItemFocText());
        cv.put("amim_imgl", itemCatalouge.getItemLargeIcon());
        cv.put("amim_imic", itemCatalouge.getItemSmallIcon());
        cv.put("item_factor", itemCatalouge.getItemFactory());
        cv.put("is_fevorite", 0);
        db.getWriteable().insert("tbld_product_catalouge", null, cv);

    }


    /**
     * Rewrites only the name, contact, address, image, survey and location columns; route,
     * payment, credit, channel and category columns stay as insertOutlet wrote them. The match is
     * on outlet_id alone, so every route's copy of the outlet is updated.
     */
    public void updateOutlet(Outlet outlet) {

        ContentValues cv = new ContentValues();
        cv.put("code", outlet.getCode());
        cv.put("name", outlet.getName());
        cv.put("name_bn", outlet.getNameBn());
        cv.put("owner_name", outlet.getOwner());
        cv.put("mobile", outlet.getMobile());
        cv.put("address", outlet.getOutletAddress());
        cv.put("address_bn", outlet.getAddressBn());
        cv.put("image", outlet.getImage());
        cv.put("refrigerator", outlet.getRefrigerator());
        cv.put("vc", outlet.getVc());
        cv.put("coffee", outlet.getCoffee());
        cv.put("shop_sign", outlet.getShopSign());
        cv.put("geo_lat", outlet.getLat());
        cv.put("geo_lon", outlet.getLon());

        db.getWriteable().update("outlet", cv, "outlet_id=?", new String[]{"" + outlet.getId()});

    }

    /**
     * Uses the first route row that SQLite returns; with no routes, or an OU_ID that does not
     * parse, it returns 0.
     */
    public int getCompanyId() {
        String getCompanyIdQuery = "Select OU_ID from route Limit 1";
        // The cursor is closed on the early return as well as at the end.
        Cursor cursor = db.getWriteable().rawQuery(getCompanyIdQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                int id = getIntData(cursor, "OU_ID");
                cursor.close();
                return id;
            }
        }
        cursor.close();
        return 0;
    }

    /**
     * Like getCompanyId but for Group_ID; returns 0 when the route table is empty.
     */
    public int getGroupId() {
        String getGroupIdQuery = "Select Group_ID from route Limit 1";
        Cursor cursor = db.getWriteable().rawQuery(getGroupIdQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                int id = getIntData(cursor, "Group_ID");
                cursor.close();
                return id;
            }
        }
        cursor.close();
        return 0;
    }

    /**
     * Day is bound as a parameter and must equal the stored value exactly. parseRoute fills id,
     * organisation, base, mirror and approval flags and name; Day and Group_ID are not copied onto
     * the returned Route.
     */
    public List<Route> getRoutes(String day) {
        List<Route> lists = new ArrayList<>();
        String query = "select *  from route where Day=?";

        Cursor cursor = db.getWriteable().rawQuery(query, new String[]{day});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); ++i) {
                lists.add(parseRoute(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }

        return lists;
    }


    /**
     * Builds each item inline with the same mapping as parseCheckInMenu; isMandatory is true only
     * for a stored 1.
     */
    public List<CheckInMenuItems> getAllCheckInMenuItems() {
        List<CheckInMenuItems> lists = new ArrayList<>();
        String query = "select *  from check_in_menu";

        Cursor cursor = db.getWriteable().rawQuery(query, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); ++i) {
                CheckInMenuItems items = new CheckInMenuItems();
                items.setId(getIntData(cursor, "id"));
                items.setName(getStringData(cursor, "name"));
                items.setCode(getStringData(cursor, "code"));
                items.setMandatory(getIntData(cursor, "isMandatory") == 1);
                lists.add(items);
                cursor.moveToNext();
            }
            cursor.close();
        }

        return lists;
    }

    /**
     * Same mapping as getRoutes but with no day filter, so a route stored for several days appears
     * once per day.
     */
    public List<Route> getAllRoutes() {
        List<Route> lists = new ArrayList<>();
        String query = "select *  from route";

        Cursor cursor = db.getWriteable().rawQuery(query, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); ++i) {
                lists.add(parseRoute(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }

        return lists;
    }

    /**
     * The update matches on Route_ID alone, so every day's row for this route is flagged.
     */
    public void updateRouteMirror(int rouetId) {
        // Marks the route as mirrored
        ContentValues cv = new ContentValues();
        cv.put("is_mirror", 1);
        db.getWriteable().update("route", cv, "Route_ID=?", new String[]{"" + rouetId});
    }

    /**
     * ORDER BY is_fevorite DESC puts rows flagged 1 before rows flagged 0; within each group
     * SQLite gives no fixed order.
     */
    public List<CatalogResponse.ItemCatalouge> getProductCatalouges() {
        List<CatalogResponse.ItemCatalouge> itemCatalouges = new ArrayList<>();
        String query = "select *  from tbld_product_catalouge ORDER BY is_fevorite DESC ";

        Cursor cursor = db.getWriteable().rawQuery(query, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); ++i) {
                itemCatalouges.add(parseProductCatalouges(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return itemCatalouges;
    }

    /**
     * Matches item_category exactly with a bound parameter, so case or trailing spaces must match
     * the stored category name.
     */
    public List<CatalogResponse.ItemCatalouge> getProductCatalougesByCategory(String search) {
        List<CatalogResponse.ItemCatalouge> itemCatalouges = new ArrayList<>();
        String query = "select *  from tbld_product_catalouge WHERE item_category=?  ORDER BY is_fevorite DESC ";

        Cursor cursor = db.getWriteable().rawQuery(query, new String[]{search});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); ++i) {
                itemCatalouges.add(parseProductCatalouges(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return itemCatalouges;
    }

    /**
     * Writes item.isFavorite() into is_fevorite for every row with that item_id; this is what
     * moves an item up in getProductCatalouges and getProductCatalougesByCategory.
     */
    public void updateFavorite(CatalogResponse.ItemCatalouge item) {

        ContentValues cv = new ContentValues();
        cv.put("is_fevorite", item.isFavorite());
        db.getWriteable().update("tbld_product_catalouge", cv, "item_id=?", new String[]{"" + item.getItemId()});


    }

    /**
     * Maps the route columns onto a Route; columns the query lacks become 0 or "" through the
     * helpers.
     */
    private Route parseRoute(Cursor cursor) {
        Route route = new Route();

        route.setId(getIntData(cursor, "Route_ID"));
        route.setOrganizationId(getIntData(cursor, "OU_ID"));
        route.setBaseCode(getIntData(cursor, "Base_Code"));
        route.setBaseName(getStringData(cursor, "Base_Name"));
        route.setMirror(getIntData(cursor, "is_mirror"));
        route.setApprovedRoute(getIntData(cursor, "is_approved_route"));
        route.setName(getStringData(cursor, "Route_Name"));
        return route;
    }

    /**
     * item_price is read as a double and item_factor as an int, matching the types
     * insertProductCatalouge stored.
     */
    private CatalogResponse.ItemCatalouge parseProductCatalouges(Cursor cursor) {
        CatalogResponse.ItemCatalouge itemCatalouge = new CatalogResponse.ItemCatalouge();
        itemCatalouge.setItemId(getIntData(cursor, "item_id"));
        itemCatalouge.setItemCode(getStringData(cursor, "sku_code"));
        itemCatalouge.setItemName(getStringData(cursor, "item_name"));
        itemCatalouge.setItemCategoryName(getStringData(cursor, "item_category"));
        itemCatalouge.setItemPrice(getDoubleData(cursor, "item_price"));
        itemCatalouge.setItemFocText(getStringData(cursor, "offeritem"));
        itemCatalouge.setItemLargeIcon(getStringData(cursor, "amim_imgl"));
        itemCatalouge.setItemSmallIcon(getStringData(cursor, "amim_imic"));
        itemCatalouge.setItemFactory(getIntData(cursor, "item_factor"));
        itemCatalouge.setFavorite(getIntData(cursor, "is_fevorite"));

        return itemCatalouge;
    }

    /**
     * The do-while starts only after moveToFirst on a non-empty cursor, so an empty table yields
     * an empty list.
     */
    public List<Distribution> getDistributions() {
        List<Distribution> distributions = new ArrayList<>();
        String query = "Select * from distribution";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                distributions.add(parseDistribution(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return distributions;
    }

    /**
     * Same empty-table handling as getDistributions; the null check on the cursor comes before the
     * count.
     */
    public List<NoteType> getNoteTypes() {
        List<NoteType> noteTypes = new ArrayList<>();
        String query = "Select * from note_type";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                noteTypes.add(parseNoteType(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return noteTypes;
    }


    /**
     * Returns sub-types for every note type; getSubNoteTypes(int) narrows this to one parent.
     */
    public List<SubNoteType.SubNote> getSubNoteTypes() {
        List<SubNoteType.SubNote> subNoteTypes = new ArrayList<>();
        String query = "Select * from sub_note_type";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                subNoteTypes.add(parseSubNoteType(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return subNoteTypes;
    }

    /**
     * Reads product_stocks, the table that insertProductStock fills; only id and stock quantity
     * are set on each Product.
     */
    public List<Product> getStockProduct() {
        List<Product> products = new ArrayList<>();
        String query = "Select * from product_stocks";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                products.add(parseStockProduct(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return products;
    }

    /**
     * Updates product_stocks row by row by product_id; a product with no row there is not added,
     * and product.stock is left as it is.
     */
    public void updateStockQuantity(List<Product> list) {
        for (Product product : list) {
            Log.e("updateProductStock", "item.getProduct().getId(): " + product.getId());
            ContentValues cv = new ContentValues();
            cv.put("stock_qty", product.getStockQty());
            db.getWriteable().update("product_stocks", cv, "product_id=?", new String[]{"" + product.getId()});
        }
    }

    /**
     * Filters on ntpe_id, the parent key that insertSubNoteType stores; a parent with no sub-types
     * gives an empty list.
     */
    public List<SubNoteType.SubNote> getSubNoteTypes(int ntpe_id) {
        List<SubNoteType.SubNote> subNoteTypes = new ArrayList<>();
        String query = "Select * from sub_note_type where ntpe_id = " + ntpe_id;
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                subNoteTypes.add(parseSubNoteType(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return subNoteTypes;
    }

    /**
     * Reads stored menus in amnu_oseq order, then puts a built "Sync" entry with id 0 at index 0.
     * The returned list therefore always has at least one element, and position 0 is always that
     * entry, shifting every stored menu up by one.
     */
    public List<MainMenu> getMenus() {
        List<MainMenu> menus = new ArrayList<>();
        String query = "select * from menu order by amnu_oseq";
        Cursor cursor = db.getWriteable().rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    menus.add(parseMenu(cursor));
                } while (cursor.moveToNext());
            }
        }
        MainMenu menu = new MainMenu();
        menu.setTitle("Sync");
        menu.setId(0);
        menus.add(0, menu);

        return menus;
    }

    /**
     * oseq and iconUrl come from amnu_oseq and icon, the names insertMenu writes.
     */
    private MainMenu parseMenu(Cursor cursor) {
        MainMenu menu = new MainMenu();
        menu.setId(getIntData(cursor, "id"));
        menu.setOseq(getIntData(cursor, "amnu_oseq"));
        menu.setTitle(getStringData(cursor, "title"));
        menu.setIconUrl(getStringData(cursor, "icon"));
        return menu;
    }

    /**
     * Reads only product_id and stock_qty, the two columns product_stocks holds.
     */
    private Product parseStockProduct(Cursor cursor) {
        Product product = new Product();
        product.setId(getIntData(cursor, "product_id"));
        product.setStockQty(getIntData(cursor, "stock_qty"));
        return product;
    }

    /**
     * Same mapping that getAllCheckInMenuItems performs inline; isMandatory is true only for a
     * stored 1.
     */
    private CheckInMenuItems parseCheckInMenu(Cursor cursor) {
        CheckInMenuItems checkInMenuItems = new CheckInMenuItems();
        checkInMenuItems.setId(getIntData(cursor, "id"));
        checkInMenuItems.setName(getStringData(cursor, "name"));
        checkInMenuItems.setCode(getStringData(cursor, "code"));
        checkInMenuItems.setMandatory(getIntData(cursor, "isMandatory") == 1);
        return checkInMenuItems;
    }

    /**
     * Returns one OrderProduct per joined row: each product left-joined to its foc_product row by
     * buy_item_code, its promotion_buy_item row and its default_discount row. Products without a
     * promotion stay in the list with promo_id, foc_promo_id and discount_percentage read as 0. A
     * product with two buy-item rows gives two entries. "all" in any case, or exactly "Promo
     * Items", drops the category filter.
     */
    public List<OrderProduct> getItemsByCategory(String category) {
        List<OrderProduct> items = new ArrayList<>();

        // t2.promo_id and t3.promo_id share a name in the joined row; the aliases foc_promo_id and
        // promo_id let the lookups below read each one on its own.
        String sql = "select t1.*,t2.*,t2.promo_id as foc_promo_id, t3.promo_id as promo_id, t4.discount as discount_percentage from product as t1 left join foc_product as t2 on(t1.item_code=t2.buy_item_code) left join promotion_buy_item as t3 on(t1.item_code=t3.product_id) left join default_discount as t4 on (t1.item_code=t4.product_id) where t1.category=? Order BY t1.category";
        String[] args = new String[]{category};

        if (category.equalsIgnoreCase("all") || category.equals("Promo Items")) {
            // This version has no WHERE and binds no arguments, so args is set to null to match.
            sql = "select t1.*,t2.*,t2.promo_id as foc_promo_id, t3.promo_id as promo_id, t4.discount as discount_percentage from product as t1 left join foc_product as t2 on(t1.item_code=t2.buy_item_code) left join promotion_buy_item as t3 on t1.item_code=t3.product_id left join default_discount as t4 on (t1.item_code=t4.product_id) Order BY t1.category";
            args = null;
        }
        Log.e("promoSql", "getItemsByCategory: " + sql);
        Cursor cursor = db.getReadable().rawQuery(sql, args);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                Product product = parseProduct(cursor);
                product.setPromoId(getIntData(cursor, "promo_id"));
                product.setFocPromoId(getIntData(cursor, "foc_promo_id"));
                product.setDefaultDiscountPercent(getDoubleData(cursor, "discount_percentage"));
                product.setSpecialDis(getIntData(cursor, "is_special_dis"));
                // buy_item_code comes from foc_product and is non-zero only when the left join
                // found a row, which is what marks the product as having a FocInfo.
                int free_item_code = getIntData(cursor, "buy_item_code");

                OrderProduct orderProduct = new OrderProduct();
                orderProduct.setProduct(product);

                if (free_item_code > 0) {
                    product.setFoc(true);
                    orderProduct.setFocInfo(parseFoc(cursor));
                }
                items.add(orderProduct);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }

    /**
     * Returns the slabs of every promotion, largest integer part of from_amnt first, so a scan
     * from the front meets the highest threshold first: amounts 500, 200 and 0 come in that order.
     */
    public List<PromoSlab> getAllPromoSlab() {
        List<PromoSlab> slabs = new ArrayList<>();
        String query = "select * from promotion_slab order by cast(from_amnt as integer) desc";
        Log.d("asdQuery", query);

        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                slabs.add(parseSlab(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return slabs;
    }

    /**
     * Uses the joins of getItemsByCategory plus promotion, for qualifier_category, and
     * promotion_slab, which multiplies rows: a product whose promotion has three slabs returns
     * three rows. A LinkedHashMap keyed by item_code keeps one OrderProduct per product in
     * item_code order. An exception is logged and the products collected up to that point are
     * returned.
     */
    public List<OrderProduct> getItemsByCategoryForNewOrder(String category) {
        Map<Integer, OrderProduct> productMap = new LinkedHashMap<>();

        String sql;
        String[] args = null;
        if (!category.equalsIgnoreCase("all") && !category.equals("Promo Items")) {
            String whereClause = "WHERE t1.category = ? ";
            args = new String[]{category};
            // The WHERE clause is added only for a real category; ORDER BY t1.item_code keeps each
            // product's rows together.
            sql = "SELECT t1.*, t2.*, t5.*, t3.promo_id AS promo_id, t2.promo_id AS foc_promo_id, t4.discount AS discount_percentage, t6.qualifier_category AS product_qualifier_category, t5.promo_id AS slab_promo_id FROM product AS t1 LEFT JOIN foc_product AS t2 ON (t1.item_code = t2.buy_item_code) LEFT JOIN promotion_buy_item AS t3 ON (t1.item_code = t3.product_id) LEFT JOIN default_discount AS t4 ON (t1.item_code = t4.product_id) LEFT JOIN promotion AS t6 ON (t3.promo_id = t6.promo_id) LEFT JOIN promotion_slab AS t5 ON (t6.promo_id = t5.promo_id) "
                    + whereClause
                    + "ORDER BY t1.item_code, t5.column_id";
        }
        else {
            sql = "SELECT t1.*, t2.*, t5.*, t3.promo_id AS promo_id, t2.promo_id AS foc_promo_id, t4.discount AS discount_percentage, t6.qualifier_category AS product_qualifier_category, t5.promo_id AS slab_promo_id FROM product AS t1 LEFT JOIN foc_product AS t2 ON (t1.item_code = t2.buy_item_code) LEFT JOIN promotion_buy_item AS t3 ON (t1.item_code = t3.product_id) LEFT JOIN default_discount AS t4 ON (t1.item_code = t4.product_id) LEFT JOIN promotion AS t6 ON (t3.promo_id = t6.promo_id) LEFT JOIN promotion_slab AS t5 ON (t6.promo_id = t5.promo_id) ORDER BY t1.item_code, t5.column_id";

        }

        Log.d("OrderDaoSQL", "getItemsByCategoryForNewOrder SQL: " + sql);

        Cursor cursor = null;
        try {
            cursor = db.getReadable().rawQuery(sql, args);
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    // getIntData returns 0 when item_code is NULL, so such rows share the map key
                    // 0.
                    Integer itemCode = getIntData(cursor, "item_code");

                    int currentItemCode = itemCode;

                    OrderProduct orderProduct;
                    // Only the first row of each product builds the Product, so promo, discount
                    // and foc values come from that row.
                    if (!productMap.containsKey(currentItemCode)) {

                        Product product = parseProduct(cursor);
                        product.setPromoId(getIntData(cursor, "promo_id"));
                        product.setFocPromoId(getIntData(cursor, "foc_promo_id"));
                        product.setDefaultDiscountPercent(getDoubleData(cursor, "discount_percentage"));
                        product.setQualifierCategory(getStringData(cursor, "product_qualifier_category"));

                        orderProduct = new OrderProduct();
                        orderProduct.setProduct(product);
                        List<PromoSlab> slabObjects = new ArrayList<>();
                        // Each OrderProduct starts with its own empty slab list, so getSlabs never
                        // returns null for products from this method.
                        orderProduct.setSlabs(slabObjects);


                        int freeItemCode = getIntData(cursor, "buy_item_code");
                        if (freeItemCode > 0) {
                            product.setFoc(true);
                            orderProduct.setFocInfo(parseFoc(cursor));
                        }

                        // LinkedHashMap keeps insertion order, so the returned list follows the
                        // SQL ORDER BY.
                        productMap.put(currentItemCode, orderProduct);
                    } else {
                        orderProduct = productMap.get(currentItemCode);
                    }
                    int slabIndex = cursor.getColumnIndex("slab_promo_id");
                    if (slabIndex >= 0 && !cursor.isNull(slabIndex)) {
                        orderProduct.getSlabs().add(parseSlab(cursor));
                    }

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("OrderDaoError", "Error in getItemsByCategoryForNewOrder: " + e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // The list is a copy of the map values, so changing it does not affect the map.
        List<OrderProduct> finalProducts = new ArrayList<>(productMap.values());

        return finalProducts;
    }

    /**
     * Maps every column that insertPromo writes; columns missing from the cursor read as 0 or "".
     */
    private Promotion parsePromo(Cursor cursor) {
        Promotion promotion = new Promotion();
        promotion.setPromoId(getIntData(cursor, "promo_id"));
        promotion.setName(getStringData(cursor, "promo_name"));
        promotion.setPromoCode(getStringData(cursor, "promo_code"));
        promotion.setStartDate(getStringData(cursor, "start_date"));
        promotion.setEndDate(getStringData(cursor, "end_date"));
        promotion.setQualifierCategory(getStringData(cursor, "qualifier_category"));
        promotion.setDiscountType(getStringData(cursor, "discount_type"));
        promotion.setCategoryGroup(getStringData(cursor, "category_group"));
        promotion.setQualifierOn(getStringData(cursor, "qualifier_on"));
        promotion.setQualifierLine(getStringData(cursor, "qualifier_line"));
        return promotion;

    }

    /**
     * pro_modifier_id is not read here; the quantity columns are read as int and the amount and
     * discount columns as double.
     */
    private PromoSlab parseSlab(Cursor cursor) {
        PromoSlab promotionSlab = new PromoSlab();
        promotionSlab.setPromoId(getIntData(cursor, "promo_id"));
        promotionSlab.setFromQuantity(getIntData(cursor, "from_qty"));
        promotionSlab.setToQuantity(getIntData(cursor, "to_qty"));
        promotionSlab.setQuantity(getIntData(cursor, "qty"));
        promotionSlab.setFromAmount(getDoubleData(cursor, "from_amnt"));
        promotionSlab.setToAmount(getDoubleData(cursor, "to_amnt"));
        promotionSlab.setDiscount(getDoubleData(cursor, "discount"));
        return promotionSlab;
    }

    /**
     * Public so other code can map any product-shaped row; promo ids, default discount,
     * special-discount flag and foc state are not set here and are filled in by the callers that
     * join those tables.
     */
    public Product parseProduct(Cursor cursor) {
        Product product = new Product();
        product.setId(getIntData(cursor, "item_code"));
        product.setName(getStringData(cursor, "name"));
        product.setCategory(getStringData(cursor, "category"));
        product.setPrice(getDoubleData(cursor, "rate"));
        product.setCostPrice(getDoubleData(cursor, "cost_price"));
        product.setGrvPrice(getDoubleData(cursor, "grv_price"));
        product.setItemFactor(getIntData(cursor, "factor"));
        product.setImgShort(getStringData(cursor, "amim_imic"));
        product.setImgLarge(getStringData(cursor, "amim_imgl"));
        product.setItemPriceListId(getIntData(cursor, "price_list"));
        product.setRetailUnit(getIntData(cursor, "r_unit"));
        product.setDealerUnit(getIntData(cursor, "d_unit"));
        product.setItemTag(getStringData(cursor, "item_tag"));
        product.setMinOrderQty(getIntData(cursor, "min_oqty"));
        product.setSkuCode(getStringData(cursor, "sku_code"));
        product.setGstPercent(getDoubleData(cursor, "gst"));
        product.setVatPercent(getDoubleData(cursor, "vat"));
        product.setStockQty(getIntData(cursor, "stock"));
        product.setItemMrpPrice(getDoubleData(cursor, "mrp_price"));
        return product;
    }

    /**
     * Distribution is built positionally, so this argument order must follow the constructor's
     * parameter order; a swap between the two ints Base_Code and Group_ID would compile without
     * error.
     */
    private Distribution parseDistribution(Cursor cursor) {
        return new Distribution(
                getIntData(cursor, "Dealer_ID"),
                getStringData(cursor, "Dealer_Name"),
                getIntData(cursor, "Base_Code"),
                getIntData(cursor, "Group_ID"),
                getStringData(cursor, "Base_Name"),
                getStringData(cursor, "Address"),
                getStringData(cursor, "Mobile_No")
        );
    }

    /**
     * Reads the type_id, name and code columns that insertNoteType stores.
     */
    private NoteType parseNoteType(Cursor cursor) {
        NoteType noteType = new NoteType();
        noteType.setTypeId(getIntData(cursor, "type_id"));
        noteType.setNoteName(getStringData(cursor, "name"));
        noteType.setNoteCode(getStringData(cursor, "code"));
        return noteType;
    }

    /**
     * SubNote is built positionally as parent id, sub-type id, name.
     */
    private SubNoteType.SubNote parseSubNoteType(Cursor cursor) {
        return new SubNoteType.SubNote(
                getIntData(cursor, "ntpe_id"),
                getIntData(cursor, "sntpe_id"),
                getStringData(cursor, "sntpe_name")
        );
    }

    /**
     * column_id is read as a string even though insertPromoGallery stores whatever getColumnId
     * returns.
     */
    private PromoGallery parsePromoGallery(Cursor cursor) {
        PromoGallery promoGallery = new PromoGallery();
        promoGallery.setColumnId(getStringData(cursor, "column_id"));
        promoGallery.setImage(getStringData(cursor, "image"));

        return promoGallery;
    }

    /**
     * Reads every column insertOutlet writes plus order_type, which becomes the outlet status when
     * the query joins today's orders and "" otherwise. Credit figures are read as ints, so a
     * stored balance with a fraction loses it.
     */
    private Outlet parseOutlet(Cursor cursor) {
        Outlet outlet = new Outlet();


        outlet.setId(getIntData(cursor, "outlet_id"));
        outlet.setPaymentType(getIntData(cursor, "payment_type"));
        outlet.setRouteId(getIntData(cursor, "route_id"));
        outlet.setCode(getStringData(cursor, "code"));
        outlet.setName(getStringData(cursor, "name"));
        outlet.setOwner(getStringData(cursor, "owner_name"));
        outlet.setMobile(getStringData(cursor, "mobile"));
        outlet.setOutletAddress(getStringData(cursor, "address"));
        outlet.setAddressBn(getStringData(cursor, "address_bn"));
        outlet.setNameBn(getStringData(cursor, "name_bn"));
        outlet.setImage(getStringData(cursor, "image"));
        outlet.setLat(getDoubleData(cursor, "geo_lat"));
        outlet.setLon(getDoubleData(cursor, "geo_lon"));
        outlet.setRefrigerator(getIntData(cursor, "refrigerator"));
        outlet.setVc(getIntData(cursor, "vc"));
        outlet.setCoffee(getIntData(cursor, "coffee"));
        outlet.setShopSign(getIntData(cursor, "shop_sign"));
        outlet.setStatus(getStringData(cursor, "order_type"));
        outlet.setPaymentType(getIntData(cursor, "payment_type"));
        outlet.setSiteLimit(getIntData(cursor, "credit_limit"));
        outlet.setSiteBalance(getIntData(cursor, "available_balance"));
        outlet.setAvail(getIntData(cursor, "out_standing"));
        outlet.setSiteOverDue(getIntData(cursor, "over_due"));
        outlet.setChannel(getStringData(cursor, "chanel"));
        outlet.setSubChannel(getStringData(cursor, "sub_chanel"));
        outlet.setVatTRN(getStringData(cursor, "vat_trn"));
        outlet.setSubChannel(getStringData(cursor, "sub_chanel"));
        outlet.setAssetName(getStringData(cursor, "astm_name"));
        outlet.setOutletTag(getStringData(cursor, "outlet_tag"));
        outlet.setOutletCategoryName(getStringData(cursor, "otcg_name"));
        outlet.setOutletCategoryId(getIntData(cursor, "otcg_id"));

        return outlet;
    }

    /**
     * Reads an outlet from a result set with capitalised column names; any column that set does
     * not hold becomes 0 or "".
     */
    private Outlet parseRouteWiseOutlet(Cursor cursor) {
        Outlet outlet = new Outlet();


        outlet.setId(getIntData(cursor, "Outlet_ID"));
        outlet.setCode(getStringData(cursor, "Outlet_Code"));
        outlet.setName(getStringData(cursor, "Outlet_Name"));
        outlet.setOwner(getStringData(cursor, "Owner_Name"));
        outlet.setMobile(getStringData(cursor, "Mobile_No"));
        outlet.setOutletAddress(getStringData(cursor, "Outlet_Address"));
        outlet.setAddressBn(getStringData(cursor, "Outlet_Address"));
        outlet.setNameBn(getStringData(cursor, "Owner_Name"));
        outlet.setLat(getDoubleData(cursor, "geo_lat"));
        outlet.setLon(getDoubleData(cursor, "geo_lon"));
        outlet.setStatus(getStringData(cursor, "order_type"));

        return outlet;
    }

    /**
     * Returns an empty Promotion rather than null when the id is not found, unlike
     * getInvoicePromotion, so callers cannot test for null here.
     */
    public Promotion getPromotion(int id) {
        Promotion promotion = new Promotion();
        String query = "select * from promotion where promo_id='" + id + "'";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            promotion = parsePromo(cursor);
        }
        cursor.close();
        return promotion;
    }

    /**
     * Uses getReadableDatabase directly and closes the cursor in finally, so it is closed on the
     * exception path too.
     */
    public List<Promotion> getAllPromotion() {
        List<Promotion> promotionList = new ArrayList<>();
        Cursor cursor = null;

        try {
            String query = "SELECT * FROM promotion";
            cursor = db.getReadableDatabase().rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Promotion promotion = parsePromo(cursor);
                    promotionList.add(promotion);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }


        return promotionList;
    }

    /**
     * Returns 1 when at least one promotion row has this id and 0 otherwise.
     */
    public int isExistPromotion(int id) {
        int res = 0;
        String query = "select * from promotion where promo_id='" + id + "'";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            res = 1;

        }
        cursor.close();
        return res;
    }

    /**
     * One promotion's slabs, largest integer part of from_amnt first; an empty list when the
     * promotion has no slabs.
     */
    public List<PromoSlab> getInvoiceSlabs(int promoId) {
        List<PromoSlab> slabs = new ArrayList<>();
        String query = "select * from promotion_slab where promo_id='" + promoId + "' order by cast(from_amnt as integer) desc";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                slabs.add(parseSlab(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return slabs;
    }

    /**
     * Sorts by from_qty first and by from_amnt only to break ties, both by integer part and
     * descending. Example: slabs (from_qty 10, amnt 0) and (from_qty 5, amnt 300) give the 10 slab
     * first.
     */
    public List<PromoSlab> getPromoSlabs(int promoId) {
        List<PromoSlab> slabs = new ArrayList<>();
        String query = "select * from promotion_slab where promo_id='" + promoId + "' order by cast(from_qty as integer) desc, cast(from_amnt as integer) desc";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                slabs.add(parseSlab(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return slabs;
    }

    /**
     * Returns the product_id of the first free-item row for the promotion, or 0 when there is
     * none.
     */
    public int getFreeProductId(int promoId) {
        int res = 0;
        String query = "select product_id  from promotion_free_item where promo_id='" + promoId + "'";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            res = getIntData(cursor, "product_id");
        }
        cursor.close();
        return res;
    }

    /**
     * Same lookup as getFreeProductId but returns dis_value_show; 0 when there is no row.
     */
    public int getFreeProductDiscountValueShow(int promoId) {
        int res = 0;
        String query = "select dis_value_show  from promotion_free_item where promo_id='" + promoId + "'";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            res = getIntData(cursor, "dis_value_show");
        }
        cursor.close();
        return res;
    }


    /**
     * The inner join drops buy-item rows whose product is not in the product table; only product
     * columns are selected, so promo and discount fields stay unset.
     */
    public List<Product> getPromoProducts(int promoId) {
        List<Product> products = new ArrayList<>();
        String query = "select t2.* from promotion_buy_item t1 inner join product t2 on t1.product_id=t2.item_code where t1.promo_id='" + promoId + "'";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                Product product = parseProduct(cursor);
                Log.e("PROMO_PROD", "getPromoProducts: " + new Gson().toJson(product));
                products.add(product);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return products;
    }

    /**
     * The WHERE on t3.promo_id discards products with no buy-item row for this promotion, so
     * despite the left join only that promotion's products come back. No default_discount join is
     * made, so the default discount stays unset.
     */
    public List<OrderProduct> getPromoProducts2(int promoId) {
        List<OrderProduct> items = new ArrayList<>();
        String sql = "select t1.*,t2.*,t3.promo_id  as promo_id from product as t1 left join foc_product as t2 on(t1.item_code=t2.buy_item_code) left join promotion_buy_item as t3 on t1.item_code=t3.product_id where t3.promo_id='"
                + promoId + "'";

        Cursor cursor = db.getReadable().rawQuery(sql, null);
        Log.e("ER_PROM", "cursor count: " + cursor.getCount());
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                Product product = parseProduct(cursor);
                product.setPromoId(getIntData(cursor, "promo_id"));
                // A non-zero buy_item_code means the product also has a foc_product row, which is
                // parsed into its FocInfo.
                int free_item_code = getIntData(cursor, "buy_item_code");

                OrderProduct orderProduct = new OrderProduct();
                orderProduct.setProduct(product);
                if (free_item_code > 0) {
                    product.setFoc(true);
                    orderProduct.setFocInfo(parseFoc(cursor));
                }
                items.add(orderProduct);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }


    /**
     * Returns true only when a foc_product row exists whose buy_item_code reads back equal to the
     * argument.
     */
    public boolean isFoc(int buyItemCode) {
        boolean isFoc = false;
        String query = "select buy_item_code from foc_product where buy_item_code='" + buyItemCode + "'";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            int buyId = getIntData(cursor, "buy_item_code");
            cursor.close();
            if (buyId == buyItemCode) {
                isFoc = true;
            }
        }
        return isFoc;
    }

    /**
     * Looks up by foc_product.promo_id, not by buy item, and returns null when no row matches;
     * with several rows only the first is parsed.
     */
    public FocInfo getFocInfo(int promoId) {
        FocInfo focInfo = null;
        String query = "select * from foc_product where promo_id='" + promoId + "'";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            focInfo = parseFoc(cursor);
        }
        cursor.close();
        return focInfo;
    }

    /**
     * The inner join with msp_product keeps only products listed there, and rows come sorted by
     * product name. The foc promo id is not aliased here, so FocPromoId is not set. Exceptions are
     * logged and the items gathered before them are returned.
     */
    public List<OrderProduct> getFocusItems() {
        String sql = "SELECT t1.*, t2.*, t5.promo_id AS promo_id, t4.discount AS discount_percentage FROM product t1 LEFT JOIN foc_product t2 ON (t1.item_code = t2.buy_item_code) INNER JOIN msp_product t3 ON t3.MSP_Item_ID = t1.item_code LEFT JOIN promotion_buy_item t5 ON t1.item_code = t5.product_id LEFT JOIN default_discount t4 ON t1.item_code = t4.product_id ORDER BY t1.name";

        Log.e("getFocusItems", "sql: " + sql);
        List<OrderProduct> items = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.getReadable().rawQuery(sql, null);
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    Product product = parseProduct(cursor);
                    product.setPromoId(getIntData(cursor, "promo_id"));
                    product.setDefaultDiscountPercent(getDoubleData(cursor, "discount_percentage"));

                    // Non-zero only when the left join found a foc_product row for this product.
                    int free_item_code = getIntData(cursor, "buy_item_code");

                    OrderProduct orderProduct = new OrderProduct();
                    orderProduct.setProduct(product);

                    if (free_item_code > 0) {
                        product.setFoc(true);
                        orderProduct.setFocInfo(parseFoc(cursor));
                    }
                    items.add(orderProduct);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Log.e("getFocusItems", "Exception: " + e.getLocalizedMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return items;
    }


    /**
     * Reads the foc_product columns by the names insertFocProduct uses; free_item_name is filled
     * only when the query supplies it and otherwise becomes "".
     */
    private FocInfo parseFoc(Cursor cursor) {
        FocInfo focInfo = new FocInfo();
        focInfo.setFreeItemName(getStringData(cursor, "free_item_name"));
        focInfo.setFreeItemId(getIntData(cursor, "free_item_code"));
        focInfo.setMaxBuyQtn(getIntData(cursor, "max_buy_qty"));
        focInfo.setMinBuyQtn(getIntData(cursor, "min_buy_qyt"));
        focInfo.setDiscountPercent(getIntData(cursor, "discount_percente"));
        focInfo.setFreeItemPrice(getDoubleData(cursor, "free_item_price"));
        focInfo.setFreeItemQtn(getIntData(cursor, "free_item_qty"));
        return focInfo;
    }

    /**
     * Returns the first promotion whose qualifier_line is exactly 'Invoice', or null when there is
     * none.
     */
    public Promotion getInvoicePromotion() {
        Promotion promo = null;
        String query = "select * from promotion where qualifier_line ='Invoice'";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            promo = parsePromo(cursor);
        }
        cursor.close();
        return promo;
    }


    /**
     * Predicts the next order_master id from the last value SQLite recorded in sqlite_sequence: a
     * stored seq of 41 gives 42. With no sequence row, either before the first insert or after
     * clearOrderTable deletes it, the result is 1.
     */
    public int getUId() {
        int uId = 1;
        Cursor cursor = db.getWriteable().rawQuery("select seq from sqlite_sequence where name='order_master'", null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            uId = getIntData(cursor, "seq") + 1;
        }
        cursor.close();
        return uId;
    }

    /**
     * Returns null when no product has this item_code; otherwise the first matching row, parsed
     * without promotion data.
     */
    public Product getProduct(int productId) {
        Product product = null;
        String query = "select * from product where item_code='" + productId + "'";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            product = parseProduct(cursor);
        }
        cursor.close();
        return product;
    }


    /**
     * Empties the named table and removes its sqlite_sequence row so autoincrement ids start again
     * at 1. The name is put straight into the SQL, so it must be an existing table name;
     * synchronized keeps two clears on this instance from interleaving.
     */
    public synchronized void clearTable(String tableName) {
        db.getWriteable().execSQL("delete from " + tableName + ";");
        db.getWriteable().execSQL("delete from sqlite_sequence where name='" + tableName + "';");
    }


    /**
     * Like clearTable("outlet"), but without synchronization.
     */
    public void clearOutletTable() {
        db.getWriteable().execSQL("delete from outlet;");
        db.getWriteable().execSQL("delete from sqlite_sequence where name='outlet';");
    }

    /**
     * Resets damage_order and its id sequence; damage_order_details is not emptied here.
     */
    public void clearDamageTable() {
        db.getWriteable().execSQL("delete from damage_order;");
        db.getWriteable().execSQL("delete from sqlite_sequence where name='damage_order';");
    }

    /**
     * Reads all gallery rows in column_id order; an empty table gives an empty list.
     */
    public List<PromoGallery> getPromoGalleries() {
        List<PromoGallery> promoGalleries = new ArrayList<>();
        String query = "Select * from promotion_gallery order by column_id";
        Cursor cursor = db.getWriteable().rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    promoGalleries.add(parsePromoGallery(cursor));
                } while (cursor.moveToNext());
            }
        }
        return promoGalleries;
    }

    /**
     * Matches the outlet code and joins order_master. Because the date test sits in the join
     * condition, outlets without an order today still come back; group by t1.code gives one row
     * per code.
     */
    public List<Outlet> getOutlets(String search) {
        List<Outlet> outlets = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(calendar.getTime());
        String query = "select t1.*,t2.order_type,t2.order_time, max(t2.id) from outlet t1 left join order_master t2 on(t1.outlet_id=t2.outlet_id ) AND t2.date='" + date + "' where t1.code=? group by t1.code order by t2.id desc";


        Cursor cursor = db.getWriteable().rawQuery(query, new String[]{search});
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    outlets.add(parseOutlet(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return outlets;
    }

    /**
     * Reads every outlet row with no order join, so each status reads as "".
     */
    public List<Outlet> getOutlets() {
        List<Outlet> outlets = new ArrayList<>();
        String query = "select *  from outlet";
        Cursor cursor = db.getWriteable().rawQuery(query, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    outlets.add(parseOutlet(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }

        return outlets;
    }


    /**
     * Reads the two columns insertWebUrl stores.
     */
    private WebUrl parseWebUrl(Cursor cursor) {
        WebUrl webUrl = new WebUrl();

        webUrl.setMenuId(getIntData(cursor, "menu_id"));
        webUrl.setMenuLink(getStringData(cursor, "menu_link"));
        return webUrl;
    }

    /**
     * Returns an empty WebUrl rather than null when no link is stored for the menu.
     */
    public WebUrl getWebUrl(int menuId) {
        WebUrl webUrl = new WebUrl();
        String query = "select * from web_url where menu_id='" + menuId + "'";
        Cursor cursor = db.getReadable().rawQuery(query, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                webUrl = parseWebUrl(cursor);
                cursor.close();
            }
        }

        return webUrl;
    }

    /**
     * UpEmpId is filled from the same emp_id column as EmpId, and DealerId comes from depo_id, the
     * column insertIntoDamage writes.
     */
    private DamageMaster parseDamage(Cursor cursor) {
        DamageMaster master = new DamageMaster();
        master.setId(getIntData(cursor, "id"));
        master.setUId(getStringData(cursor, "return_id"));
        master.setEmpId(getIntData(cursor, "emp_id"));
        master.setUpEmpId(getIntData(cursor, "emp_id"));
        master.setDealerId(getIntData(cursor, "depo_id"));
        master.setOrganizationId(getIntData(cursor, "ou_id"));
        master.setSiteId(getIntData(cursor, "site_id"));
        master.setSiteCode(getStringData(cursor, "site_code"));
        master.setPriceList(getIntData(cursor, "price_list"));
        master.setDistance(getDoubleData(cursor, "distance"));
        master.setLat(getDoubleData(cursor, "lat"));
        master.setLon(getDoubleData(cursor, "lon"));
        master.setDate(getStringData(cursor, "date"));
        master.setGrvDate(getStringData(cursor, "party_grv_date"));
        master.setRouteId(getIntData(cursor, "route_id"));
        master.setGrvNumber(getStringData(cursor, "party_grv_number"));
        master.setGroupId(getIntData(cursor, "group_id"));
        master.setSync(getIntData(cursor, "is_synced"));
        return master;
    }

    /**
     * Maps one crash_info row; is_synced drives getUnSyncCrashes and syncCrash.
     */
    private Crash parseCrash(Cursor cursor) {
        Crash crash = new Crash();
        crash.setId(getIntData(cursor, "id"));
        crash.setUserLId(getIntData(cursor, "sr_id"));
        crash.setSync(getIntData(cursor, "is_synced"));
        crash.setError(getStringData(cursor, "error"));
        return crash;
    }

    /**
     * Column names, including retrun_type, must match those insertIntoDamageDetails writes; a
     * column that method does not write reads as 0 or "" here.
     */
    private DamageDetails parseDamageDetails(Cursor cursor) {
        DamageDetails details = new DamageDetails();
        details.setId(getIntData(cursor, "id"));
        details.setDamageId(getStringData(cursor, "return_id"));
        details.setQty(getIntData(cursor, "quantity_returned"));
        details.setPcsPrice(getDoubleData(cursor, "pcs_price"));
        details.setExpireDate(getStringData(cursor, "expiry_date"));
        details.setVat(getDoubleData(cursor, "vat"));
        details.setVatPercent(getDoubleData(cursor, "vat_percent"));
        details.setGst(getDoubleData(cursor, "gst"));
        details.setGstPercent(getDoubleData(cursor, "gst_percent"));
        details.setUnitPrice(getDoubleData(cursor, "unit_price"));
        details.setCtnSize(getIntData(cursor, "ctn_size"));
        details.setReasonId(getIntData(cursor, "reason_id"));
        details.setReturnType(getStringData(cursor, "retrun_type"));
        details.setDiscountRatio(getDoubleData(cursor, "discount_ratio"));
        details.setTotalAmount(getDoubleData(cursor, "total_amount"));
        details.setOrderRefNo(getStringData(cursor, "order_ref_no"));
        details.setProductId(getIntData(cursor, "product_id"));
        details.setSync(getIntData(cursor, "is_synced"));
        return details;
    }


    /**
     * comapny_id is the spelling insertIntoMaster writes, so both sides must change together.
     */
    private OrderMaster parseOrderMaster(Cursor cursor) {
        OrderMaster master = new OrderMaster();

        master.setId(getIntData(cursor, "id"));
        master.setUId(getStringData(cursor, "uid"));
        master.setSrId(getIntData(cursor, "sr_id"));
        master.setDealerId(getIntData(cursor, "dealer_id"));
        master.setDealerName(getStringData(cursor, "dealer_name"));
        master.setOrganizationId(getIntData(cursor, "comapny_id"));
        master.setOutletId(getIntData(cursor, "outlet_id"));
        master.setOutletCode(getStringData(cursor, "outlet_code"));
        master.setOutletName(getStringData(cursor, "outlet_name"));
        master.setOutletMobile(getStringData(cursor, "outlet_mobile"));
        master.setDeliveryDate(getStringData(cursor, "delivery_date"));
        master.setOrderTime(getStringData(cursor, "order_time"));
        master.setOrderDate(getStringData(cursor, "date"));
        master.setRouteId(getIntData(cursor, "route_id"));
        master.setSiteMspId(getIntData(cursor, "msp_id"));
        master.setGroupId(getIntData(cursor, "group_id"));
        master.setUserLocation(getStringData(cursor, "user_location"));
        master.setOrderType(getStringData(cursor, "order_type"));
        master.setOrderStatus(getIntData(cursor, "status"));
        master.setOrderTypeId(getIntData(cursor, "otyp_id"));
        master.setItemPriceListId(getIntData(cursor, "item_price_list"));
        master.setOutletDistance(getDoubleData(cursor, "outlet_distance"));
        master.setExceptionId(getIntData(cursor, "exception_id"));
        master.setExceptionNote(getStringData(cursor, "exception_note"));
        master.setNote(getStringData(cursor, "note"));
        master.setNonProductiveImages(getStringData(cursor, "npro_imag"));
        master.setAddToWishList(getIntData(cursor, "add_to_wishlist"));
        master.setSync(getIntData(cursor, "is_synced"));
        return master;
    }

    /**
     * Reuses OrderMaster to hold one order_details line. Note that excise_percent and excise feed
     * the GST fields.
     */
    private OrderMaster parseOrderDetails(Cursor cursor) {
        OrderMaster details = new OrderMaster();
        details.setId(getIntData(cursor, "id"));
        details.setUId(getStringData(cursor, "uid"));
        details.setSrId(getIntData(cursor, "sr_id"));
        details.setDealerId(getIntData(cursor, "dealer_id"));
        details.setDealerName(getStringData(cursor, "dealer_name"));
        details.setOutletMobile(getStringData(cursor, "mobile_number"));
        details.setOutletId(getIntData(cursor, "outlet_id"));
        details.setOutletName(getStringData(cursor, "outlet_name"));
        details.setDeliveryDate(getStringData(cursor, "delivery_date"));
        details.setOrderTime(getStringData(cursor, "order_time"));
        details.setRouteId(getIntData(cursor, "route_id"));
        details.setGroupId(getIntData(cursor, "group_id"));
        details.setUserLocation(getStringData(cursor, "user_location"));
        details.setLineKey(getIntData(cursor, "line_key"));
        details.setOrderTypeId(getIntData(cursor, "otyp_id"));
        details.setItemFactor(getIntData(cursor, "item_factor"));
        details.setPromoRef(getIntData(cursor, "promo_ref"));
        details.setProductTotalPrice(getDoubleData(cursor, "total_price"));
        details.setDiscountValueShow(getIntData(cursor, "dis_value_show"));
        details.setFree(getIntData(cursor, "is_free"));
        details.setSync(getIntData(cursor, "is_synced"));
        details.setProductRate(getDoubleData(cursor, "rate"));
        details.setOldProductRate(getDoubleData(cursor, "old_rate"));
        details.setProductQty(getIntData(cursor, "product_qty"));
        details.setProductItem(getStringData(cursor, "product_category"));
        details.setProductName(getStringData(cursor, "product_name"));
        details.setProductId(getIntData(cursor, "product_id"));
        details.setProductCode(getStringData(cursor, "product_code"));
        details.setRetailUnit(getIntData(cursor, "r_unit"));
        details.setDealerUnit(getIntData(cursor, "d_unit"));
        details.setGstPercent(getDoubleData(cursor, "excise_percent"));
        details.setVatPercent(getDoubleData(cursor, "vat_percent"));
        details.setVat(getDoubleData(cursor, "vat"));
        details.setGst(getDoubleData(cursor, "excise"));
        details.setPromoDiscount(getDoubleData(cursor, "promo_discount"));
        details.setDefaultDiscount(getDoubleData(cursor, "df_Discount"));
        details.setSpecialDiscount(getDoubleData(cursor, "sp_Discount"));
        details.setAddToWishList(getIntData(cursor, "add_to_wishlist"));
        // calTotalPrice runs after every field is set, so it sees the final rate, quantity and
        // discount values; moving it earlier would compute from defaults.
        details.calTotalPrice();
        return details;
    }

    /**
     * Reads columns with direct getColumnIndex calls, so it gets none of the helpers' defaults;
     * the query must select every column named here. The OrderIdLists constructor is positional,
     * and the two "" arguments and the 0.0 are fixed values for fields not stored in
     * order_checkout.
     */
    public SiteWiseOrderDetails.OrderIdLists parseOrderCheckout(Cursor cursor) {
        int lineId = cursor.getInt(cursor.getColumnIndex("line_id"));
        int amimId = cursor.getInt(cursor.getColumnIndex("amim_id"));
        String code = cursor.getString(cursor.getColumnIndex("amim_code"));
        double rate = cursor.getDouble(cursor.getColumnIndex("rate"));
        double old = cursor.getDouble(cursor.getColumnIndex("old_rate"));
        int qty = cursor.getInt(cursor.getColumnIndex("qty"));
        String siteName = cursor.getString(cursor.getColumnIndex("site_name"));
        String siteCode = cursor.getString(cursor.getColumnIndex("site_code"));
        double ordd_opds = cursor.getDouble(cursor.getColumnIndex("ordd_opds"));
        double ordd_dfdo_perc = cursor.getDouble(cursor.getColumnIndex("ordd_dfdo_perc"));
        double ordd_dfdo = cursor.getDouble(cursor.getColumnIndex("ordd_dfdo"));
        double ordd_spdo = cursor.getDouble(cursor.getColumnIndex("ordd_spdo"));
        int is_free = cursor.getInt(cursor.getColumnIndex("is_free"));
        int dis_shp_value = cursor.getInt(cursor.getColumnIndex("dis_value_show"));
        int promoId = cursor.getInt(cursor.getColumnIndex("prom_id"));

        return new SiteWiseOrderDetails.OrderIdLists(
                lineId,
                code,
                amimId,
                "",
                rate,
                old,
                0.0,
                ordd_dfdo_perc,
                ordd_dfdo,
                ordd_opds,
                ordd_spdo,
                "",
                qty,
                promoId,
                is_free,
                dis_shp_value,
                siteCode,
                siteName
        );
    }

    /**
     * A limit of 0 or less reads every unsynced order; limit 20 appends " LIMIT 20".
     */
    public List<OrderMaster> getUnSyncOrders(int limit) {
        List<OrderMaster> orders = new ArrayList<>();
        String query = "select * from order_master where is_synced='0'" + (limit > 0 ? " LIMIT " + limit : "");
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    orders.add(parseOrderMaster(cursor));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return orders;
    }

    /**
     * Returns every crash row still flagged 0; syncCrash sets each flag to 1 after upload.
     */
    public List<Crash> getUnSyncCrashes() {
        List<Crash> crashes = new ArrayList<>();
        String query = "select * from crash_info where is_synced='0'";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    crashes.add(parseCrash(cursor));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return crashes;
    }

    /**
     * Returns damage headers still flagged 0; syncDamageMaster flips them by row id.
     */
    public List<DamageMaster> getUnSyncDamages() {
        List<DamageMaster> damages = new ArrayList<>();
        String query = "select * from damage_order where is_synced='0'";
        Cursor cursor = db.getReadable().rawQuery(query, null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    damages.add(parseDamage(cursor));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return damages;
    }


    /**
     * Marks one damage header as synced by its row id; its detail rows in damage_order_details
     * keep their own flag.
     */
    public void syncDamageMaster(int rId) {
        ContentValues cv = new ContentValues();
        cv.put("is_synced", 1);
        db.getWriteable().update("damage_order", cv, "id=?", new String[]{"" + rId});
    }

    /**
     * Marks one crash row synced by its row id.
     */
    public void syncCrash(int rId) {
        ContentValues cv = new ContentValues();
        cv.put("is_synced", 1);
        db.getWriteable().update("crash_info", cv, "id=?", new String[]{"" + rId});
    }


    /**
     * Despite the parameter name, the value is matched against the integer id column, not the uid
     * text column.
     */
    public void syncOrderMaster(int uId) {
        ContentValues cv = new ContentValues();
        cv.put("is_synced", 1);
        db.getWriteable().update("order_master", cv, "id=?", new String[]{"" + uId});
    }


    /**
     * Marks every location row with an id up to and including sId: sId 15 marks rows 1 to 15 in
     * one update.
     */
    public void syncLocationHistory(int sId) {
        ContentValues cv = new ContentValues();
        cv.put("is_synced", 1);
        db.getWriteable().update("location_history", cv, "id<=?", new String[]{"" + sId});
    }


    /**
     * Returns all order_details lines sharing the order's uid, each with its total recomputed by
     * parseOrderDetails.
     */
    public List<OrderMaster> getOrderDetails(String uId) {
        List<OrderMaster> orderDetails = new ArrayList<>();
        String query = "select * from order_details where uid=?";
        Cursor cursor = db.getReadable().rawQuery(query, new String[]{uId});
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    orderDetails.add(parseOrderDetails(cursor));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return orderDetails;
    }

    /**
     * Returns every checkout line stored for the site; the cursor is closed in finally even if
     * parsing throws.
     */
    public List<SiteWiseOrderDetails.OrderIdLists> getCheckoutItems(String siteCode) {
        List<SiteWiseOrderDetails.OrderIdLists> orderDetails = new ArrayList<>();
        String query = "SELECT * FROM order_checkout WHERE site_code = ?";
        Cursor cursor = null;

        try {
            cursor = db.getReadableDatabase().rawQuery(query, new String[]{siteCode});

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    orderDetails.add(parseOrderCheckout(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return orderDetails;
    }


    /**
     * Returns the detail lines of one damage return, linked by the shared return_id.
     */
    public List<DamageDetails> getDamageDetailsList(String uId) {
        List<DamageDetails> damages = new ArrayList<>();
        String query = "select * from damage_order_details where return_id=?";
        Cursor cursor = db.getReadable().rawQuery(query, new String[]{uId});
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    damages.add(parseDamageDetails(cursor));
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        return damages;
    }


    /**
     * Writes one order header whose date is always the device's current date, not a value from
     * master; the visit and outlet queries compare against this column. It returns 1 when the
     * insert call finished without an exception, but SQLiteDatabase.insert reports failures by
     * returning -1, so 1 does not confirm that a row was added.
     */
    public int insertIntoMaster(OrderMaster master) {
        int result = 0;
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String date = sdf.format(calendar.getTime());

            ContentValues orderMasterCV = new ContentValues();
            orderMasterCV.put("uid", master.getUId());
            orderMasterCV.put("sr_id", master.getSrId());
            orderMasterCV.put("dealer_id", master.getDealerId());
            orderMasterCV.put("dealer_name", master.getDealerName());
            orderMasterCV.put("comapny_id", master.getOrganizationId());
            orderMasterCV.put("outlet_id", master.getOutletId());
            orderMasterCV.put("outlet_code", master.getOutletCode());
            orderMasterCV.put("outlet_name", master.getOutletName());
            orderMasterCV.put("outlet_mobile", master.getOutletMobile());
            orderMasterCV.put("date", date);
            orderMasterCV.put("delivery_date", master.getDeliveryDate());
            orderMasterCV.put("order_time", master.getOrderTime());
            orderMasterCV.put("route_id", master.getRouteId());
            orderMasterCV.put("msp_id", master.getSiteMspId());
            orderMasterCV.put("group_id", master.getGroupId());
            orderMasterCV.put("user_location", master.getUserLocation());
            orderMasterCV.put("order_type", master.getOrderType());
            orderMasterCV.put("status", master.getOrderStatus());
            orderMasterCV.put("otyp_id", master.getOrderTypeId());
            orderMasterCV.put("item_price_list", master.getItemPriceListId());
            orderMasterCV.put("exception_id", master.getExceptionId());
            orderMasterCV.put("exception_note", master.getExceptionNote());
            orderMasterCV.put("outlet_distance", master.getOutletDistance());
            orderMasterCV.put("is_collection", master.getSync());
            orderMasterCV.put("is_synced", master.getSync());
            orderMasterCV.put("note", master.getNote());
            orderMasterCV.put("add_to_wishlist", master.getAddToWishList());
            orderMasterCV.put("npro_imag", master.getNonProductiveImages());
            // The inserted row id is not returned; getUId is how callers predict it beforehand.
            db.getWriteable().insert("order_master", null, orderMasterCV);
            result = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /*
     * insert or update checkout items
     */
    public void insertOrUpdateCheckoutItem(final SiteWiseOrderDetails.OrderIdLists checkoutItem, String siteCode) {
        // Keeps at most one paid line and one free line per product and site: the lookup matches
        // amim_id and site_code with is_free = 1 for free items or is_free != 1 for paid ones. A
        // match has its quantity and three discount amounts overwritten; otherwise a full row is
        // inserted.
        ContentValues cv = new ContentValues();

        Log.e("CheckoutItem", "isFreeItem: " + checkoutItem.isFreeItem());
        // isFreeItem returns an int, so any value other than 1 is treated as a paid line.
        final boolean isFreeItem = checkoutItem.isFreeItem() == 1;
        final String SELECT_SQL = isFreeItem ?
                "SELECT * FROM order_checkout WHERE amim_id = ? AND site_code = ? AND is_free = ?" :
                "SELECT * FROM order_checkout WHERE amim_id = ? AND site_code = ? AND is_free != ?";



        // "1" is bound as text for the is_free test; the value's affinity in the schema decides
        // how it compares.
        Cursor cursor = db.getReadable().rawQuery(SELECT_SQL,
                new String[]{
                        String.valueOf(checkoutItem.getAmimId()),
                        siteCode,
                        "1"
                });

        Log.e("insertOrUpdate", "cursor: " + cursor.getCount());
        if (cursor.getCount() > 0) {
            // Update existing record
            cv = new ContentValues();
            cursor.moveToFirst();

            // The cursor is only a presence check and is closed without reading its row.
            cursor.close();
            cv.put("qty", checkoutItem.getQty());
            cv.put("ordd_dfdo", checkoutItem.getOrddDfdo());
            cv.put("ordd_spdo", checkoutItem.getOrddSpdo());
            cv.put("ordd_opds", checkoutItem.getOrddOpds());
            String UPDATE_SQL = isFreeItem ?
                    "amim_id = ? AND site_code = ? AND is_free = ?" :
                    "amim_id = ? AND site_code = ? AND is_free != ?";
            // The update filter includes site_code, so it rewrites the matching paid or free line
            // for this product at siteCode only.
            db.getWriteable().update(
                    "order_checkout",
                    cv,
                    UPDATE_SQL,
                    new String[]{String.valueOf(checkoutItem.getAmimId()), siteCode, "1"}
            );
        } else {
            // Insert new record
            cursor.close();
            cv = new ContentValues();

            cv.put("line_id", checkoutItem.getLineId());
            cv.put("amim_id", checkoutItem.getAmimId());
            cv.put("amim_code", checkoutItem.getAmimCode());
            cv.put("rate", checkoutItem.getRate());
            cv.put("old_rate", checkoutItem.getOldRate());
            cv.put("prom_id", checkoutItem.getPromoId());
            cv.put("is_free", checkoutItem.isFreeItem());
            cv.put("dis_value_show", checkoutItem.getDiscountValueShow());
            cv.put("qty", checkoutItem.getQty());
            cv.put("ordd_opds", checkoutItem.getOrddOpds());
            cv.put("ordd_dfdo_perc", checkoutItem.getOrddDfdPercentage());
            cv.put("ordd_dfdo", checkoutItem.getOrddDfdo());
            cv.put("ordd_spdo", checkoutItem.getOrddSpdo());
            // The inserted site_code comes from checkoutItem, not from the siteCode parameter that
            // the lookup used, so the two must agree for later lookups to find this row.
            cv.put("site_code", checkoutItem.getSiteCode());
            cv.put("site_name", checkoutItem.getSiteName());
            db.getWriteable().insert("order_checkout", null, cv);
        }
    }


    /*
     * remove items from the checkout table by amim_id (product id)
     */
    public void removeItemCheckoutByAMIM_ID(int id) {
        // Deletes every checkout line for the product across all sites, paid and free alike.
        String UPDATE_SQL = "amim_id = ?";
        db.getWriteable().delete("order_checkout", UPDATE_SQL, new String[]{String.valueOf(id)});
    }

    /*
     * remove item by promo id
     */
    public void removeItemCheckoutByPromoId(int promoId) {
        // Deletes every checkout line tagged with this prom_id, across all sites.
        String UPDATE_SQL = "prom_id = ?";
        db.getWriteable().delete("order_checkout", UPDATE_SQL, new String[]{String.valueOf(promoId)});
    }

    /**
     * Runs the delete inside a transaction that commits only if delete returns; unlike
     * clearCheckoutTable it keeps the sqlite_sequence entry.
     */
    public void deleteCheckoutItems() {
        db.getWriteable().beginTransaction();
        try {
            db.getWriteable().delete("order_checkout", null, null);
            db.getWriteable().setTransactionSuccessful();
        } finally {
            db.getWriteable().endTransaction();
        }
    }


    /**
     * Writes one return line linked to its header by return_id. unit_price and pcs_price both get
     * the same price, retrun_type is fixed at 1, and gst, vat and discount_ratio are stored as
     * "0". vat_percent and gst_percent are not written, so parseDamageDetails reads whatever the
     * schema defaults them to.
     */
    public int insertIntoDamageDetails(GrvOrder details) {
        int result = 0;
        try {
            ContentValues damageDetailsCV = new ContentValues();
            damageDetailsCV.put("return_id", details.getuId());
            damageDetailsCV.put("product_id", details.getProductId());
            damageDetailsCV.put("quantity_returned", details.getQuantity());
            damageDetailsCV.put("unit_price", details.getPrice());
            damageDetailsCV.put("pcs_price", details.getPrice());
            damageDetailsCV.put("retrun_type", 1);
            damageDetailsCV.put("reason_id", details.getDamageTypeId());
            damageDetailsCV.put("gst", "0");
            damageDetailsCV.put("vat", "0");
            damageDetailsCV.put("discount_ratio", "0");
            damageDetailsCV.put("total_amount", details.getTotalPrice());
            damageDetailsCV.put("expiry_date", details.getExpDate());
            damageDetailsCV.put("order_ref_no", "");
            damageDetailsCV.put("ctn_size", details.getFactor());
            damageDetailsCV.put("is_synced", 0);
            db.getWriteable().insert("damage_order_details", null, damageDetailsCV);
            result = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Writes the return header with is_synced 0, so getUnSyncDamages picks it up; return_id links
     * it to the lines written by insertIntoDamageDetails.
     */
    public int insertIntoDamage(GrvOrder master) {
        int result = 0;
        try {
            ContentValues damageMasterCV = new ContentValues();
            damageMasterCV.put("return_id", master.getuId());
            damageMasterCV.put("emp_id", master.getSrId());
            damageMasterCV.put("depo_id", master.getDealerId());
            damageMasterCV.put("group_id", master.getGroupId());
            damageMasterCV.put("ou_id", master.getOrganizationId());
            damageMasterCV.put("date", master.getExpDate());
            damageMasterCV.put("route_id", master.getRouteId());
            damageMasterCV.put("site_id", master.getOutletId());
            damageMasterCV.put("lat", master.getLat());
            damageMasterCV.put("lon", master.getLon());
            damageMasterCV.put("distance", master.getOutletDistance());
            damageMasterCV.put("price_list", master.getItemPriceListId());
            damageMasterCV.put("party_grv_number", master.getGrvNumber());
            damageMasterCV.put("party_grv_date", master.getGrvDate());
            damageMasterCV.put("is_synced", 0);
            db.getWriteable().insert("damage_order", null, damageMasterCV);
            result = 1;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    /**
     * Writes one order line with uid as the link to its order_master row. On an exception it shows
     * the message in a Toast through MyApp.context and returns 0; otherwise it returns 1.
     */
    public int insertOrderDetails(OrderMaster details) {
        int result = 0;
        try {
            ContentValues cv = new ContentValues();

            cv.put("uid", details.getUId());
            cv.put("sr_id", details.getSrId());
            cv.put("dealer_id", details.getDealerId());
            cv.put("dealer_name", details.getDealerName());
            cv.put("outlet_id", details.getOutletId());
            cv.put("outlet_name", details.getOutletName());
            cv.put("mobile_number", details.getOutletMobile());
            cv.put("product_id", details.getProductId());
            cv.put("product_code", details.getProductCode());
            cv.put("product_name", details.getProductName());
            cv.put("product_category", details.getProductItem());
            cv.put("product_qty", details.getProductQty());
            cv.put("rate", details.getProductRate());
            cv.put("old_rate", details.getOldProductRate());
            cv.put("promo_discount", details.getPromoDiscount());
            cv.put("df_Discount", details.getDefaultDiscount());
            cv.put("sp_Discount", details.getSpecialDiscount());
            cv.put("vat_percent", details.getVatPercent());
            cv.put("vat", details.getVat());
            cv.put("excise_percent", details.getGstPercent());
            cv.put("excise", details.getGst());
            cv.put("promo_ref", details.getPromoRef());
            cv.put("total_price", details.getProductTotalPrice());
            cv.put("dis_value_show", details.getDiscountValueShow());
            cv.put("order_time", details.getOrderTime());
            cv.put("r_unit", details.getRetailUnit());
            cv.put("d_unit", details.getDealerUnit());
            cv.put("delivery_date", details.getDeliveryDate());
            cv.put("route_id", details.getRouteId());
            cv.put("group_id", details.getGroupId());
            cv.put("user_location", details.getUserLocation());
            cv.put("line_key", details.getLineKey());
            cv.put("otyp_id", details.getOrderTypeId());
            cv.put("item_factor", details.getItemFactor());
            // is_free and dis_value_show are what parseOrderDetails reads back to tell free lines
            // from paid ones.
            cv.put("is_free", details.isFree());
            cv.put("is_synced", details.getSync());
            cv.put("add_to_wishlist", details.getAddToWishList());
            db.getWriteable().insert("order_details", null, cv);
            result = 1;
        } catch (Exception e) {
            Toast.makeText(MyApp.context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

        return result;
    }


    public List<Product> getFreeProducts(int promoId) {
        List<Product> products = new ArrayList<>();
        // Only product columns are selected, and an empty list is returned when nothing matches.
        String query = "select t2.* from promotion_free_item t1 inner join product t2 on t1.product_id=t2.item_code where t1.promo_id='" + promoId + "'";
        Cursor cursor = db.getReadable().rawQuery(query, null);

        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                products.add(parseProduct(cursor));
            } while (cursor.moveToNext());
        }
        return products;
    }


    /**
     * Takes price_list from whichever product row comes first; 0 when the product table is empty.
     */
    public int getItemPriceListId() {
        int itemPriceListId = 0;
        Cursor cursor = db.getReadable().rawQuery("select price_list  from product limit 1", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            itemPriceListId = getIntData(cursor, "price_list");
        }
        cursor.close();
        return itemPriceListId;
    }

    /**
     * Same single-row read as getItemPriceListId, for grv_price_list.
     */
    public int getGrvItemPriceListId() {
        int grvItemPriceListId = 0;
        Cursor cursor = db.getReadable().rawQuery("select grv_price_list  from product limit 1", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            grvItemPriceListId = getIntData(cursor, "grv_price_list");
        }
        cursor.close();
        return grvItemPriceListId;
    }

    public int deleteOutlet(int outletId, int routeId) {
        // Returns the number of rows deleted, so 0 tells the caller the outlet was not on that
        // route.
        return db.getWriteable().delete("outlet", "outlet_id =? And route_id=?", new String[]{"" + outletId, "" + routeId});
    }


    /**
     * The date test sits in the join condition, so every outlet on the route comes back and
     * today's latest order_type rides along when one exists. With one max() aggregate, SQLite
     * takes bare columns from the row holding the max id: orders 7 Non_Productive and 9 Productive
     * today give status Productive. Outlets with no order today get "".
     */
    public List<Outlet> getOutletsByRoute(int routeId) {
        Log.e("OUTLET_LIST12", "routeId: " + routeId);
        List<Outlet> outlets = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(calendar.getTime());

        String query = "Select t1.*,t2.order_type, max(t2.id) from outlet t1 left join order_master t2 on(t1.outlet_id=t2.outlet_id ) AND t2.date='" + date + "' where t1.route_id='" + routeId + "' group by t1.outlet_id";

        Log.e("OUTLET_LIST12", "getOutletsByRoute: " + query);
        Cursor cursor = db.getWriteable().rawQuery(query, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    outlets.add(parseOutlet(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        // Serialising the whole outlet list with Gson runs on every call, only for the log.
        Log.e("OUTLET_LIST12", "getOutletsByRoute: " + new Gson().toJson(outlets));

        return outlets;
    }
    public List<Outlet> getAllOutlets() {
        List<Outlet> outlets = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(calendar.getTime());

        // The date test in the join condition limits the joined orders to today.
        String query = "Select t1.*,t2.order_type, max(t2.id) from outlet t1 left join order_master t2 on(t1.outlet_id=t2.outlet_id ) AND t2.date='" + date + "' group by t1.outlet_id";
        Log.e("getOutletsByRoute", "getOutletsByRoute: " + query);
        Cursor cursor = db.getWriteable().rawQuery(query, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    outlets.add(parseOutlet(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        Log.e("OUTLET_FINAL", "getOutletsByRoute: " + new Gson().toJson(outlets));

        return outlets;
    }

    /**
     * Reads every outlet with no order join, so each status reads as "".
     */
    public List<Outlet> getOutletsByRouteForModule2() {
        List<Outlet> outlets = new ArrayList<>();
        String query = "Select * from outlet";
        Log.e("getOutletsByRoute", "getOutletsByRoute: " + query);
        Cursor cursor = db.getWriteable().rawQuery(query, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    outlets.add(parseOutlet(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        Log.e("OUTLET_FINAL", "getOutletsByRoute: " + new Gson().toJson(outlets));

        return outlets;
    }
    public List<Outlet> getOutletsByRouteForModule2(int routeId) {
        List<Outlet> outlets = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(calendar.getTime());

        // routeId is put straight into the SQL as a number; the date computed above is not used in
        // the query.
        String query = "Select * from outlet where route_id = "+routeId;
        Log.e("getOutletsByRoute", "getOutletsByRoute: " + query);
        Cursor cursor = db.getWriteable().rawQuery(query, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    outlets.add(parseOutlet(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        Log.e("OUTLET_FINAL", "getOutletsByRoute: " + new Gson().toJson(outlets));

        return outlets;
    }

    /**
     * The code is bound and routeId is quoted in the SQL; true only when the first matching row's
     * code equals the argument by Java equals, which is case-sensitive.
     */
    public boolean isOutletInRoute(String code, int routeId) {
        String query = "select * from outlet where code=? and route_id='" + routeId + "'";
        Cursor cursor = db.getWriteable().rawQuery(query, new String[]{code});

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                String checkCode = getStringData(cursor, "code");
                cursor.close();
                return code.equals(checkCode);
            }
        }
        return false;
    }

    /**
     * Returns the first matching row or null; the cursor is closed only on the found path.
     */
    public Outlet getOutlet(int outletId) {
        String query = "select * from outlet where outlet_id='" + outletId + "'";
        Cursor cursor = db.getWriteable().rawQuery(query, null);

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                Outlet outlet = parseOutlet(cursor);
                cursor.close();
                return outlet;
            }
        }

        return null;
    }

    /**
     * Looks up by outlet code; with the same code on several routes only the first row that SQLite
     * returns is parsed.
     */
    public Outlet getOutlet(String code) {
        String query = "select * from outlet where code=?";
        Cursor cursor = db.getWriteable().rawQuery(query, new String[]{code});

        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                Outlet outlet = parseOutlet(cursor);
                cursor.close();
                return outlet;
            }
        }

        return null;
    }


    public List<String> getProductCategoryList() {
        List<String> categories = new ArrayList<>();
        // Grouping uses the raw category while the output is trimmed, so "Snacks" and "Snacks "
        // form two groups that both come back as "Snacks".
        String sql = "select trim(category)AS category from product group by category order by category asc ";
        Cursor cursor = db.getReadable().rawQuery(sql, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                categories.add(Utils.getStringData(cursor, "category"));
                cursor.moveToNext();
            }
            cursor.close();
        }
        return categories;
    }

    /**
     * discount is what the product joins alias as discount_percentage and load into each Product's
     * default discount.
     */
    public void insertDefaultDiscount(DefaultDiscount defaultDiscount) {
        ContentValues cv = new ContentValues();
        cv.put("column_id", defaultDiscount.getColumnId());
        cv.put("product_id", defaultDiscount.getProductId());
        cv.put("sku_code", defaultDiscount.getSkuCode());
        cv.put("discount", defaultDiscount.getDefaultDiscount());
        db.getWriteable().insert("default_discount", null, cv);

    }


    /**
     * Clears products, the promotion tables, default discounts, msp_product and both reason
     * tables, resetting each table's id sequence; callers insert fresh server data afterwards.
     */
    public void clearTables() {
        clearProductTable();
        clearPromoTable();
        clearPromoBuyItemTable();
        clearPromoSlabTable();
        clearPromoFreeItemTable();
        clearDefaultDiscountTable();
        clearMSPTable();
        clearReasonTables();
    }

    /**
     * Same promotion and discount clearing as clearTables, but leaves products, msp_product and
     * reasons as they are.
     */
    public void clearPromotionTables() {
        clearPromoTable();
        clearPromoBuyItemTable();
        clearPromoSlabTable();
        clearPromoFreeItemTable();
        clearDefaultDiscountTable();
    }


    /**
     * Removing the sequence row makes getUId return 1 afterwards and lets new order ids restart
     * from 1.
     */
    public void clearOrderTable() {
        db.getWriteable().execSQL("delete from order_master;");
        db.getWriteable().execSQL("delete from sqlite_sequence where name='order_master';");
    }

    /**
     * Package-private helpers like this one delete all rows and then the table's sqlite_sequence
     * entry, so ids of later inserts start over at 1.
     */
    void clearProductTable() {
        db.getWriteable().execSQL("delete from product;");
        db.getWriteable().execSQL("delete from sqlite_sequence where name='product';");
    }

    void clearPromoTable() {
        db.getWriteable().execSQL("delete from promotion;");
        db.getWriteable().execSQL("delete from sqlite_sequence where name='promotion';");
    }

    void clearPromoBuyItemTable() {
        db.getWriteable().execSQL("delete from promotion_buy_item;");
        db.getWriteable().execSQL("delete from sqlite_sequence where name='promotion_buy_item';");
    }


    void clearPromoFreeItemTable() {
        db.getWriteable().execSQL("delete from promotion_free_item;");
        db.getWriteable().execSQL("delete from sqlite_sequence where name='promotion_free_item';");
    }


    void clearPromoSlabTable() {
        db.getWriteable().execSQL("delete from promotion_slab;");

        db.getWriteable().execSQL("delete from sqlite_sequence where name='promotion_slab';");
    }

    void clearDefaultDiscountTable() {
        db.getWriteable().execSQL("delete from default_discount;");
        db.getWriteable().execSQL("delete from sqlite_sequence where name='default_discount';");
    }


    void clearMSPTable() {
        db.getWriteable().execSQL("delete from msp_product;");
        db.getWriteable().execSQL("delete from sqlite_sequence where name='msp_product';");
    }

    /**
     * Clears both reason tables in one call, so getting a refreshed list of either kind always
     * needs both lists inserted again.
     */
    void clearReasonTables() {
        db.getWriteable().execSQL("delete from grv_reason;");
        db.getWriteable().execSQL("delete from non_productive_reason;");

        db.getWriteable().execSQL("delete from sqlite_sequence where name='grv_reason';");
        db.getWriteable().execSQL("delete from sqlite_sequence where name='non_productive_reason';");
    }

    /**
     * Unlike deleteCheckoutItems, this also resets the checkout id sequence and runs without a
     * transaction.
     */
    public void clearCheckoutTable() {
        db.getWriteable().execSQL("delete from order_checkout;");
        db.getWriteable().execSQL("delete from sqlite_sequence where name='order_checkout';");
    }

    /**
     * GROUP BY returns one row per distinct MSP_ID, and only the first row is used; 0 when the
     * table is empty.
     */
    public int getMspId() {
        int mspId = 0;

        Cursor cursor = db.getWriteable().rawQuery("SELECT MSP_ID FROM msp_product Group by MSP_ID", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            mspId = Utils.getIntData(cursor, "MSP_ID");
        }
        cursor.close();
        return mspId;
    }

    /**
     * Writes the note row and then its images under the same note_id. getSite(), its current
     * location and getNoteType() are dereferenced, so each must be non-null or the call throws
     * before the insert. The employee and department arrays are stored as their toString text.
     */
    public void saveNote(Note note) {

        ContentValues cv = new ContentValues();
        cv.put("note_id", note.getNoteId());
        cv.put("emp_id", note.getEmpId());
        cv.put("site_id", note.getSite().getSiteCode());
        cv.put("note_type_id", note.getNoteType().getTypeId());
        cv.put("sntp_id", note.getNoteSubTypeId());
        cv.put("share_employee", note.getEmployeeArray().toString());
        cv.put("share_department", note.getDepartmentArray().toString());
        cv.put("date_time", SSCalendar.getCurrentTimeStamp());
        cv.put("title", note.getTitle());
        cv.put("note", note.getText());
        cv.put("lat", note.getSite().getCurrentLocation().getLatitude());
        cv.put("lon", note.getSite().getCurrentLocation().getLongitude());
        cv.put("geo_addr", note.getGeoAdrs());
        cv.put("note_type", note.getNoteTypeCode());
        cv.put("remind", note.getRemindTime());
        cv.put("tag_id", note.getTagId());
        cv.put("is_synced", 0);
        db.getWriteable().insert("note", null, cv);

        saveNoteImage(note.getNoteId(), note.getNoteImages());


    }

    /**
     * Inserts the standard note, logs the row id (-1 when SQLite rejects it), and then records the
     * note's image files with the note's sync flag and folder. Any exception is printed and
     * swallowed, so a failed image insert does not undo the note row.
     */
    public void saveStandardNote(NoteSubmitData note) {
        try {
            ContentValues cv = new ContentValues();
            cv.put("note_id", note.getNoteId());
            cv.put("common_note", note.getCommonNote());
            cv.put("note_type_id", note.getNoteTypeId());
            cv.put("note_type", note.getNoteTypeName());

            cv.put("line_data", note.getLineData());
            cv.put("assigned_employees", note.getAssignedEmployees());

            cv.put("site_code", note.getSiteCode());
            cv.put("site_name", note.getSiteName());
            cv.put("distribution_code", note.getDistributionCode());
            cv.put("dist_check_in", note.getDistributionCheckInDateTime());

            cv.put("lat", note.getLatitude());
            cv.put("lon", note.getLongitude());
            cv.put("image_list_str", note.getImageListStr());
            cv.put("date_time", note.getDateTime());
            cv.put("is_synced", note.isSync());
            cv.put("folder_name", note.getFolderName());
            cv.put("is_temp", note.isTemp());
            cv.put("qr_code_data", note.getQrCode());
            cv.put("machine_id", note.getMachineId());
            long result = db.getWriteable().insert("standard_note", null, cv);
            Log.e("DB_INSERT", "Inserted row id: " + result);

            saveImage(note.getImageListFile(), note.isSync(), note.getFolderName(), "saveStandardNote");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Stores one image row per file, naming it by the text after the last '/': "/x/y/pic.jpg"
     * gives "pic.jpg", and a path with no '/' keeps the whole string because lastIndexOf returns
     * -1. The callerName is used only in the log.
     */
    public void saveImage(List<Image> imageList, int is_sync, String folderName, String callerName) {
        Log.e("fileUpload_size", String.valueOf(imageList.size()));
        Log.e("fileUpload_called", "calling_from = " + callerName);

        for (Image item : imageList) {
            String fullPath = item.getPath();
            String imageName = fullPath.substring(fullPath.lastIndexOf("/") + 1);
            Log.e("fileUpload", "saveImage saving: " + imageName);
            ContentValues cv = new ContentValues();
            cv.put("image_name", imageName);
            cv.put("image_path", fullPath);
            cv.put("folder_name", folderName);
            cv.put("is_synced", is_sync);
            db.getWriteable().insert("image", null, cv);
        }

    }


    /**
     * Stores only each image's name with the note id, not its path; an empty list inserts nothing.
     */
    public void saveNoteImage(String noteId, List<Image> noteImages) {


        Log.e("fileUpload", "saveNoteImage: saving time: " + noteImages.size());
        for (Image image : noteImages) {

            ContentValues cv = new ContentValues();
            cv.put("note_id", noteId);
            cv.put("image_name", image.getName());
            Log.e("fileUpload", "saveNoteImage: saving time: NOTE_ID: " + noteId);
            Log.e("fileUpload", "saveNoteImage: saving time: PATH: " + image.getName());

            db.getWriteable().insert("note_image", null, cv);

        }
    }

    /**
     * Interface entry point that logs the data and hands off to saveStandardNote, which also saves
     * the note's images.
     */
    @Override
    public void saveStandardNoteInDatabase(NoteSubmitData noteSubmitData) {
        Log.e("saveNoteInDatabase", String.valueOf(noteSubmitData));
        saveStandardNote(noteSubmitData);
    }

    /**
     * Interface entry point that unpacks the submit data into saveImage(List, int, String,
     * String), tagging the log with "saveImage".
     */
    @Override
    public void saveImage(ImageSubmitData imageSubmitData) {
        saveImage(imageSubmitData.getImageListFile(), imageSubmitData.isSync(), imageSubmitData.getFolderName(), "saveImage");
    }


}
