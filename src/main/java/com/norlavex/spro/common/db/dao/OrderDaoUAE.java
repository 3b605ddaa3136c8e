/*
 * Local SQLite access for the UAE order flow: it writes downloaded master data and captured
 * orders, reads them back as app models, and empties tables before a reload. Every method goes
 * through the one DBHandler opened in the constructor, using getReadable or getWriteable per call.
 * Rows are read through three private helpers that turn a missing column into "" or 0, so one
 * parser can serve queries whose column sets differ. A typical cycle is clearTables, then the
 * insert methods during a data download, then the query methods while orders are taken. The clear
 * methods also drop each table's sqlite_sequence entry, so AUTOINCREMENT ids restart at 1 after a
 * reload.
 */
package com.norlavex.spro.common.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.dataStore.PromoFreeItem;
import com.norlavex.spro.dataStore.PromoSlab;
import com.norlavex.spro.dataStore.Promotion;
import com.norlavex.spro.dataStore.PromotionBuyItem;
import com.norlavex.spro.order.model.MspItem;
import com.norlavex.spro.order.model.OrderMaster;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.orderUAE.model.DefaultDiscount;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.orderUAE.model.Reason;
import com.velsator.core.promoRecal.model.Product;
import com.velsator.core.shared.model.Route;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderDaoUAE {
    /**
     * The one handle shared by every method in this class, taken once from DBHandler.open when the
     * object is built; each method asks it for a readable or writable database as needed.
     */
    private final DBHandler db;

    /**
     * Opening the handle here means that a caller gets a working data object from the constructor
     * alone, with no separate open step to call first.
     */
    public OrderDaoUAE(Context context) {
        db = DBHandler.open(context);
    }

    /**
     * Returns the column's text, or "" when the cursor has no column of that name (getColumnIndex
     * gives -1) or the stored value is SQL NULL; callers can therefore store the result without a
     * null check.
     */
    private String getStringData(Cursor c, String columnName) {
        int columnIndex = c.getColumnIndex(columnName);
        if (columnIndex < 0)
            return "";
        String data = c.getString(columnIndex);
        // A NULL column value is turned into "", so a missing name reads the same as an empty one.
        if (data == null)
            data = "";
        return data;
    }

    /**
     * Returns 0 when the column is absent from the cursor, so parsers such as parseProduct can run
     * over joins that lack some fields without throwing.
     */
    private Integer getIntData(Cursor c, String columnName) {
        int columnIndex = c.getColumnIndex(columnName);
        if (columnIndex < 0)
            return 0;
        int data = c.getInt(columnIndex);
        return data;
    }

    /**
     * Same missing-column rule as getIntData, giving 0.0 for prices, discounts and coordinates
     * that a query does not select.
     */
    private Double getDoubleData(Cursor c, String columnName) {
        int columnIndex = c.getColumnIndex(columnName);
        if (columnIndex < 0)
            return 0d;
        double data = c.getDouble(columnIndex);
        return data;
    }

    /**
     * @return base name
     */

    public String getBaseName() {
        // The string serves twice, first as the column to select and then as the default return
        // value, so an empty distribution table makes the method return the text Base_Name itself.
        String baseName = "Base_Name";

        String buildSQL = "select " + baseName + " from distribution";
        SQLiteDatabase sqLiteDatabase = db.getReadable();
        Cursor cr = sqLiteDatabase.rawQuery(buildSQL, null);
        // Only the first row is read; if the table holds several rows, the others are ignored.
        int count = cr.getCount();
        if (count > 0) {
            cr.moveToFirst();
            baseName = getStringData(cr, baseName);
        }
        cr.close();
        db.close();
        return baseName;
    }

    /**
     * @return list of depo names
     */

    public List<String> getDepoNames() {
        List<String> depoList = new ArrayList<String>();
        // DISTINCT runs after GROUP BY ID, so two depot ids that share a name give that name once
        // in the list.
        String selectQuery = "SELECT DISTINCT Dpo_Name FROM Depo_Table GROUP BY ID";
        SQLiteDatabase database = db.getWriteable();
        Cursor c = database.rawQuery(selectQuery, null);
        // With no rows the method returns an empty list.
        if (c != null && c.getCount() > 0 && c.moveToFirst()) {
            do {
                depoList.add(getStringData(c, "Dpo_Name"));
            } while (c.moveToNext());
        }
        c.close();
        db.close();
        return depoList;
    }

    public List<String> getDepoCodes() {
        List<String> depoList = new ArrayList<String>();
        // Same query shape as getDepoNames but over Dpo_Code; both lists follow the order SQLite
        // returns, so they are not guaranteed to pair up index by index.
        String selectQuery = "SELECT DISTINCT Dpo_Code FROM Depo_Table GROUP BY ID";
        SQLiteDatabase database = db.getWriteable();
        Cursor c = database.rawQuery(selectQuery, null);
        if (c != null && c.getCount() > 0 && c.moveToFirst()) {
            do {
                depoList.add(getStringData(c, "Dpo_Code"));
            } while (c.moveToNext());
        }
        c.close();
        db.close();

        return depoList;
    }

    // MSP Item MSP Locally_New
    public int getMspId() {
        // Stays 0 when MSP_Item_MSP_Locally_New is empty, which callers receive as "no MSP id".
        int mspId = 0;

        // GROUP BY collapses repeated MSP_ID values, and only the first grouped row is read below,
        // so the result is a single id even if the table holds several.
        String query = "SELECT MSP_ID FROM MSP_Item_MSP_Locally_New Group by MSP_ID";

        SQLiteDatabase db = this.db.getWriteable();
        Cursor c = db.rawQuery(query, null);
        if (c.getCount() > 0) {
            c.moveToFirst();
            mspId = getIntData(c, "MSP_ID");
        }
        c.close();
        this.db.close();

        return mspId;
    }

    /**
     * Writes one order header to Order_Master_Table from loose string arguments and returns the
     * new row id, which is -1 when SQLiteDatabase.insert fails; the cast to int keeps only the low
     * 32 bits of the long row id.
     */
    public int insertOrderToMaster(String orderUniqueId, String saleRepresentativeId, String depoId, String depoName,
                                   String organizationId, String outletId, String outletName, String outletMobile,
                                   String exceptionId, String exceptionNote, String orderTime, String routeId,
                                   String outletDistance, String userLocation, String deliveryDate,
                                   String groupId, String orderType, String orderStatus, String priceList,
                                   String sitMspId) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The stored Date is today's device date in yyyy-MM-dd form, taken at insert time and
        // independent of orderTime or deliveryDate.
        String date = sdf.format(calendar.getTime());
        ContentValues values = new ContentValues();
        values.put("Order_Unique_ID", orderUniqueId);
        values.put("SR_ID", saleRepresentativeId);
        values.put("D_ID", depoId);
        values.put("D_Name", depoName);
        values.put("ou_id", organizationId);
        values.put("Outlet_ID", outletId);
        values.put("Outlet_Name", outletName);
        values.put("OutLet_Mobile_Number", outletMobile);
        values.put("Date", date);
        values.put("Delivery_Date", deliveryDate);
        values.put("Order_time", orderTime);
        values.put("Route_ID", routeId);
        // The argument sitMspId is stored under the column Site_MSP_ID.
        values.put("Site_MSP_ID", sitMspId);
        values.put("Group_ID", groupId);
        values.put("User_Location", userLocation);
        values.put("Order_Type", orderType);
        values.put("Order_Status", orderStatus);
        values.put("Item_Price_List", priceList);
        values.put("Exception_id", exceptionId);
        values.put("Exception_note", exceptionNote);
        values.put("Outlet_Distance", outletDistance);
        // New headers always start unsynced (0), whatever the caller passed in.
        values.put("is_synced", 0);
        SQLiteDatabase database = db.getWriteable();
        return (int) database.insert("Order_Master_Table", null, values);
    }

    /**
     * Writes one product line to Offline_Both_Order_Table, copying the header fields again on each
     * line, and returns the insert row id or -1 on failure; all values are stored as the strings
     * given, with no parsing.
     */
    public int insertOrderDetails(String saleRepresentativeId, String depoId, String depoName, String outletId, String outletName,
                                  String outletMobile, String productId, String productName, String productItem, String productQty,
                                  String promotionDiscount, String promoRef, String specialDisc, String defaultDiscount,
                                  String exciseDuty, String VatPercent, String totalPrice, String orderTime, String retailUnit,
                                  String dealerUnit, String deliveryDate, String routeId, String userLocation, String groupId,
                                  String price, String orderUniqueId, String lineKey, String itemFactor) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(calendar.getTime());
        ContentValues values = new ContentValues();
        values.put("Order_Unique_ID", orderUniqueId);
        values.put("SR_ID", saleRepresentativeId);
        values.put("D_ID", depoId);
        values.put("D_Name", depoName);
        values.put("Outlet_ID", outletId);
        values.put("Outlet_Name", outletName);
        values.put("OutLet_Mobile_Number", outletMobile);
        values.put("P_ID", productId);
        values.put("P_Name", productName);
        values.put("P_Item", productItem);
        values.put("P_Qty", productQty);
        values.put("Rate", price);
        values.put("Promo_Discount", promotionDiscount);
        values.put("df_Discount", defaultDiscount);
        values.put("sp_Discount", specialDisc);
        values.put("vat_percent", VatPercent);
        values.put("excise_percent", exciseDuty);
        // promoRef fills two columns, promo_ref and Tag_Item_ID, so both hold the same value for
        // every line written here.
        values.put("promo_ref", promoRef);
        values.put("Tag_Item_ID", promoRef);
        values.put("P_T_Price", totalPrice);
        values.put("Date", date);
        values.put("Order_time", orderTime);
        values.put("R_Unit", retailUnit);
        values.put("D_Unit", dealerUnit);
        values.put("Delivery_Date", deliveryDate);
        values.put("Route_ID", routeId);
        values.put("Group_ID", groupId);
        values.put("User_Location", userLocation);
        values.put("line_key", lineKey);
        values.put("Item_Factor", itemFactor);
        // Lines start unsynced, the same as headers from insertOrderToMaster.
        values.put("is_synced", 0);
        SQLiteDatabase database = db.getWriteable();
        return (int) database.insert("Offline_Both_Order_Table", null, values);
    }

    /**
     * Maps an OrderMaster model onto the lower-case order_master table that getOutletsByRoute
     * later joins on outlet_id and date.
     */
    public int insertIntoMaster(OrderMaster order) {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String date = sdf.format(calendar.getTime());

            ContentValues values = new ContentValues();
            values.put("uid", order.getUId());
            values.put("sr_id", order.getSrId());
            values.put("dealer_id", order.getDealerId());
            values.put("dealer_name", order.getDealerName());
            // The column is spelled comapny_id, and the value goes to that spelling as it stands.
            values.put("comapny_id", order.getOrganizationId());
            values.put("outlet_id", order.getOutletId());
            values.put("outlet_name", order.getOutletName());
            values.put("outlet_mobile", order.getOutletMobile());
            // date is today's device date; getOutletsByRoute matches on this exact yyyy-MM-dd
            // value to find today's orders for an outlet.
            values.put("date", date);
            values.put("delivery_date", order.getDeliveryDate());
            values.put("order_time", order.getOrderTime());
            values.put("route_id", order.getRouteId());
            values.put("msp_id", order.getSiteMspId());
            values.put("group_id", order.getGroupId());
            values.put("user_location", order.getUserLocation());
            values.put("order_type", order.getOrderType());
            values.put("status", order.getOrderStatus());
            values.put("otyp_id", order.getOrderTypeId());
            values.put("item_price_list", order.getItemPriceListId());
            values.put("outlet_distance", order.getOutletDistance());
            // Unlike the two loose-argument inserts, the sync flag comes from the model, so a
            // caller can store an already synced order.
            values.put("is_synced", order.getSync());

            SQLiteDatabase database = db.getWriteable();
            database.insert("order_master", null, values);
            // Returns 1 once insert has been called, whatever row id or -1 it gave; 0 comes back
            // only when an exception is thrown and caught below.
            return 1;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Stores one downloaded outlet in the outlet table that getOutletsByRoute reads; the insert
     * result is not returned, so a failed row leaves no trace for the caller.
     */
    public void insertOutlet(Outlet outlet) {

        ContentValues values = new ContentValues();
        values.put("outlet_id", outlet.getId());
        values.put("route_id", outlet.getRouteId());
        values.put("code", outlet.getCode());
        values.put("name", outlet.getName());
        values.put("name_bn", outlet.getNameBn());
        values.put("owner_name", outlet.getOwner());
        values.put("mobile", outlet.getMobile());
        values.put("address", outlet.getOutletAddress());
        values.put("address_bn", outlet.getAddressBn());

        values.put("image", outlet.getImage());
        values.put("refrigerator", outlet.getRefrigerator());
        values.put("vc", outlet.getVc());
        values.put("coffee", outlet.getCoffee());

        values.put("shop_sign", outlet.getShopSign());
        // The coordinates are written as numbers and read back through getDoubleData in
        // parseRouteWiseOutlet.
        values.put("geo_lat", outlet.getLat());
        values.put("geo_lon", outlet.getLon());

        values.put("astm_name", outlet.getAssetName());
        values.put("outlet_tag", outlet.getOutletTag());
        values.put("otcg_name", outlet.getOutletCategoryName());
        values.put("otcg_id", outlet.getOutletCategoryId());
        SQLiteDatabase database = db.getWriteable();
        database.insert("outlet", null, values);
    }

    /**
     * Builds an Outlet from one row of the getOutletsByRoute join, reading the column names
     * outlet_id, code and so on that insertOutlet writes; any column the row does not carry comes
     * back as 0 or "".
     */
    private Outlet parseRouteWiseOutlet(Cursor c) {


        Outlet outlet = new Outlet();
        outlet.setId(getIntData(c, "outlet_id"));
        outlet.setCode(getStringData(c, "code"));
        outlet.setName(getStringData(c, "name"));
        outlet.setOwner(getStringData(c, "owner_name"));
        outlet.setMobile(getStringData(c, "mobile"));
        outlet.setOutletAddress(getStringData(c, "address"));
        outlet.setAddressBn(getStringData(c, "address_bn"));
        outlet.setNameBn(getStringData(c, "name_bn"));
        outlet.setLat(getDoubleData(c, "geo_lat"));
        outlet.setLon(getDoubleData(c, "geo_lon"));
        // status carries order_type from the joined order_master row, and that is "" when the
        // outlet has no order for today because the left join gives NULL.
        outlet.setStatus(getStringData(c, "order_type"));

        return outlet;

    }

    /**
     * Empties any named table, then removes its sqlite_sequence row so that the next AUTOINCREMENT
     * id starts from 1 again; a table without AUTOINCREMENT has no such row, and the second delete
     * then matches nothing.
     */
    public void clearTable(String tableName) {
        String clearPromoTable = "delete from " + tableName + ";";
        db.getWriteable().execSQL(clearPromoTable);
        // The name is placed straight into both statements, so it must be a plain table name the
        // caller controls.
        String resetPromoTableIndex = "delete from sqlite_sequence where name='" + tableName + "';";
        db.getWriteable().execSQL(resetPromoTableIndex);
    }

    /**
     * Lists the outlets of one route, each tagged with the order_type of its latest order_master
     * row dated today.
     */
    public List<Outlet> getOutletsByRoute(int routeId) {
        List<Outlet> outlets = new ArrayList<Outlet>();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in the same yyyy-MM-dd form that insertIntoMaster writes, so the string
        // comparison in the join matches.
        String date = dateFormat.format(calendar.getTime());

        // The date test sits in the ON clause, so outlets with no order today still appear,
        // carrying NULL order data. With max(t2.Id) as the only aggregate, SQLite takes the bare
        // t2.order_type from the row holding the largest Id; for example, two orders today with
        // ids 7 and 9 report the order_type of id 9.
        String query = "Select t1.*,t2.order_type, max(t2.Id) from outlet t1 left join order_master t2 on(t1.outlet_id=t2.outlet_id ) AND t2.date='" + date + "' where t1.route_id='" + routeId + "' group by t1.outlet_id";

        SQLiteDatabase db = this.db.getWriteable();

        Cursor c = db.rawQuery(query, null);

        // An empty route gives an empty list, never null.
        if (c != null && c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    outlets.add(parseRouteWiseOutlet(c));
                } while (c.moveToNext());
            }
        }
        c.close();
        return outlets;
    }

    /**
     * Saves one cart line to Order_Table, the working table that the category, focus-item and
     * delete methods use; it returns the new ID or -1 from insert, and 0 if an exception is
     * caught.
     */
    public int insertOrder(Order order) {
        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String date = sdf.format(calendar.getTime());
            ContentValues values = new ContentValues();
            values.put("P_ID", order.getProductId());
            values.put("P_Qty", order.getQuantity());
            values.put("P_Discount", order.getPromoDisc());
            values.put("SP_Discount", order.getSpecialDisc());
            values.put("default_discount", order.getDefaultDisc());
            // Tag_Item_ID links a line to a promotion; deletePromoOrder removes lines by this
            // value, and getUId predicts the next ID of this table.
            values.put("Tag_Item_ID", order.getTagId());
            values.put("P_T_Price", order.getTotalPrice());
            values.put("Date", date);
            SQLiteDatabase database = db.getWriteable();
            return (int) database.insert("Order_Table", null, values);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Copies a Product model into the product table, mapping the model id to item_code; getOrders
     * joins product on Item_Code, and SQLite matches column names without regard to case.
     */
    public void insertProduct(Product product) {
        ContentValues values = new ContentValues();
        values.put("item_code", product.getId());
        values.put("sku_code", product.getSkuCode());
        values.put("rate", product.getPrice());
        values.put("cost_price", product.getCostPrice());
        values.put("name", product.getName());
        values.put("grv_price", product.getGrvPrice());
        values.put("grv_price_list", product.getGrvItemPriceListId());
        values.put("price_list", product.getItemPriceListId());
        values.put("d_unit", product.getDealerUnit());
        values.put("item_tag", product.getItemTag());
        values.put("r_unit", product.getRetailUnit());
        values.put("gst", product.getGstPercent());
        values.put("category", product.getCategory());
        values.put("factor", product.getItemFactor());
        values.put("amim_imgl", product.getImgLarge());
        values.put("amim_imic", product.getImgShort());
        values.put("vat", product.getVatPercent());
        values.put("index_flg", product.getSortingIndex());

        SQLiteDatabase database = db.getWriteable();
        database.insert("product", null, values);
    }

    /**
     * One MSP list entry: which product belongs to MSP id getId, and in what quantity.
     */
    public void insertMSPItem(MspItem mspItem) {
        ContentValues values = new ContentValues();
        values.put("MSP_ID", mspItem.getId());
        values.put("MSP_Item_ID", mspItem.getProductId());
        values.put("MSP_Item_Qty", mspItem.getQuantity());

        SQLiteDatabase database = db.getWriteable();
        database.insert("msp_product", null, values);
    }

    /**
     * Links a product to a promotion as a qualifying buy item; getPromoProducts and the category
     * and focus queries join on product_id here to set a product's promo id.
     */
    public void insertPromoBuyItem(PromotionBuyItem promoBuyItems) {
        ContentValues values = new ContentValues();
        values.put("promo_id", promoBuyItems.getPromoId());
        values.put("column_id", promoBuyItems.getColumnId());
        values.put("product_id", promoBuyItems.getProductId());
        values.put("pro_modifier_id", promoBuyItems.getPromoModifierId());

        SQLiteDatabase database = db.getWriteable();
        database.insert("promotion_buy_item", null, values);
    }

    /**
     * Records the item given free under a promotion; getFreeProductId and getFreeProducts read
     * these rows back by promo_id.
     */
    public void insertPromoFreeItem(PromoFreeItem promoFreeItem) {
        ContentValues values = new ContentValues();
        values.put("promo_id", promoFreeItem.getPromoId());
        values.put("column_id", promoFreeItem.getColumnId());
        values.put("product_id", promoFreeItem.getProductId());
        values.put("dis_value_show", promoFreeItem.getDiscountValueShow());
        values.put("pro_modifier_id", promoFreeItem.getPromoModifierId());

        SQLiteDatabase database = db.getWriteable();
        database.insert("promotion_free_item", null, values);
    }

    /**
     * Per-product default discount; getProduct and getItemsByCategory expose discount as
     * default_discount_percent, and parseProduct reads that name.
     */
    public void insertDefaultDiscount(DefaultDiscount defaultDiscount) {
        ContentValues values = new ContentValues();
        values.put("column_id", defaultDiscount.getColumnId());
        values.put("product_id", defaultDiscount.getProductId());
        values.put("sku_code", defaultDiscount.getSkuCode());
        values.put("discount", defaultDiscount.getDefaultDiscount());

        SQLiteDatabase database = db.getWriteable();
        database.insert("default_discount", null, values);
    }

    /**
     * GRV reasons and non-productive reasons share the same two-column shape, differing only in
     * the target table.
     */
    public void insertGrvReason(Reason reason) {
        ContentValues values = new ContentValues();
        values.put("Reason_id", reason.getId());
        values.put("Reason_Name", reason.getName());

        SQLiteDatabase database = db.getWriteable();
        database.insert("grv_reason", null, values);
    }

    public void insertNonProductiveReason(Reason reason) {
        ContentValues values = new ContentValues();
        values.put("Reason_id", reason.getId());
        values.put("Reason_Name", reason.getName());

        SQLiteDatabase database = db.getWriteable();
        database.insert("non_productive_reason", null, values);
    }

    /**
     * One quantity or amount band of a promotion; getPromoSlabs reads them back sorted by
     * from_qty.
     */
    public void insertPromoSlab(PromoSlab promoSlab) {
        ContentValues values = new ContentValues();
        values.put("promo_id", promoSlab.getPromoId());
        values.put("from_qty", promoSlab.getFromQuantity());
        values.put("to_qty", promoSlab.getToQuantity());
        values.put("qty", promoSlab.getQuantity());
        values.put("pro_modifier_id", promoSlab.getPromoModifierId());
        values.put("discount", promoSlab.getDiscount());
        values.put("from_amnt", promoSlab.getFromAmount());
        values.put("to_amnt", promoSlab.getToAmount());

        SQLiteDatabase database = db.getWriteable();
        database.insert("promotion_slab", null, values);
    }

    /**
     * Removes a single Order_Table line by its ID; deleting an ID that does not exist is not an
     * error and changes nothing.
     */
    public void deleteOrder(int id) {
        String deleteQuery = "delete from Order_Table where ID='" + id + "'";
        db.getWriteable().execSQL(deleteQuery);
        db.close();
    }

    /**
     * Removes every Order_Table line tagged with the given promotion tag.
     */
    public void deletePromoOrder(int tagItemId) {
        // The cast guard means untagged lines never match, so a call with 0 deletes nothing even
        // though plain lines hold Tag_Item_ID 0.
        String deleteQuery = "delete from Order_Table where Tag_Item_ID='" + tagItemId + "' and cast(Tag_Item_ID as integer)>0";
        db.getWriteable().execSQL(deleteQuery);
        db.close();
    }

    /**
     * Reads one Order_Table row, or the Order_Table columns of a joined row, into an Order; absent
     * columns fall back to 0 or "", which is how callers tell a product with no cart line.
     */
    private Order parseOrder(Cursor c) {

        Order order = new Order();
        order.setId(getIntData(c, "ID"));
        order.setQuantity(getIntData(c, "P_QTY"));
        order.setProductId(getIntData(c, "P_ID"));
        order.setQuantity(getIntData(c, "P_Qty"));
        order.setPromoDisc(getDoubleData(c, "P_Discount"));
        order.setDefaultDisc(getDoubleData(c, "default_discount"));
        order.setSpecialDisc(getDoubleData(c, "SP_Discount"));
        order.setTotalPrice(getDoubleData(c, "P_T_Price"));
        order.setTagId(getIntData(c, "Tag_Item_ID"));
        order.setCreatedAt(getStringData(c, "Date"));
        return order;
    }

    /**
     * Reads every order_details row with its product columns; each entry pairs a Product and an
     * Order parsed from the same joined row.
     */
    public List<OrderProduct> getOrders() {
        List<OrderProduct> orders = new ArrayList<OrderProduct>();
        // A left join keeps order lines whose product is missing; their product fields then read
        // as NULL, which the helpers turn into "" for text.
        String query = "select t1.*,t2.* from order_details as t1 " +
                " left join product t2 on t2.Item_Code=t1.P_ID";

        SQLiteDatabase db = this.db.getReadable();

        Cursor c = db.rawQuery(query, null);

        if (c != null && c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    Product product = parseProduct(c);
                    Order order = parseOrder(c);

                    // The focus flag is true only when the row has a buy_item_code column holding
                    // a positive value, and it is false when that column is absent.
                    boolean isFocus = c.getColumnIndex("buy_item_code") >= 0 && c.getInt(c.getColumnIndex("buy_item_code")) > 0;

                    OrderProduct orderProduct = new OrderProduct();
                    // promo_id is 0 unless the joined row carries a positive promo_id column.
                    product.setPromoId(getIntData(c, "promo_id"));
                    product.setFoc(isFocus);
                    orderProduct.setProduct(product);
                    orderProduct.setOrder(order);
                    orders.add(orderProduct);

                } while (c.moveToNext());
            }

        }
        c.close();
        return orders;
    }


    /**
     * Builds the pick list for one category, where each product may carry its cart line,
     * promotion, focus flag and default discount.
     */
    public List<OrderProduct> getItemsByCategory(String category) {
        List<OrderProduct> products = new ArrayList<OrderProduct>();
        // All joins are left joins, so every product in the category appears even with no cart
        // line, promotion or discount, and a product that matches several buy-item or cart rows
        // yields one entry per joined row.
        String query = "select t1.*,t2.buy_item_code,t3.*, t5.promo_id as promo_id,t6.discount default_discount_percent from Product_Info_Table as t1 " +
                "left join FOC_Program_ALL_Info_Table as t2 on(t1.Item_Code=t2.buy_item_code) " +
                "left join Order_Table as t3 on t1.Item_Code=t3.P_ID " +
                "left join promotion_buy_item as t5 on t1.Item_Code=t5.product_id " +
                "left join default_discount as t6 on t1.Item_Code=t6.product_id" +
                " where t1.Item_Category=? Order BY t1.Item_Category";

        SQLiteDatabase db = this.db.getReadable();

        // The category is bound as a parameter rather than joined into the SQL text.
        Cursor c = db.rawQuery(query, new String[]{String.valueOf(category)});

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    Product product = parseProduct(c);
                    product.setPromoId(getIntData(c, "promo_id"));
                    // P_ID comes from the joined Order_Table row, so it is positive only when the
                    // product already has a cart line.
                    int productId = getIntData(c, "P_ID");
                    boolean isFocus = c.getColumnIndex("buy_item_code") >= 0 && c.getInt(c.getColumnIndex("buy_item_code")) > 0;
                    product.setFoc(isFocus);
                    OrderProduct orderProduct = new OrderProduct();
                    orderProduct.setProduct(product);
                    if (productId > 0) {
                        Order order = parseOrder(c);
                        orderProduct.setOrder(order);
                        // A line counts as picked only when its total price is above zero; for
                        // example, a line with P_T_Price 0 is attached but left unpicked.
                        orderProduct.setPicked(order.getTotalPrice() > 0);
                    }
                    products.add(orderProduct);
                } while (c.moveToNext());
            }

        }
        c.close();
        return products;
    }

    /**
     * Collects the distinct product categories for the category picker.
     */
    public List<String> getProductCategories() {
        List<String> categoryList = new ArrayList<String>();
        // trim strips spaces around each category name before it is returned under the alias
        // Item_Category that the loop reads.
        String selectQuery = "select trim(Item_Category)" + "AS Item_Category from Product_Info_Table group by Item_Category ";
        SQLiteDatabase db = this.db.getReadable();
        Cursor c = db.rawQuery(selectQuery, null);
        if (c != null && c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    categoryList.add(c.getString(c.getColumnIndex("Item_Category")));
                } while (c.moveToNext());
            }
            c.close();
            this.db.close();
        }
        return categoryList;
    }

    /**
     * Fills a Promotion from a promotion row; getPromotion and getInvoicePromotion share it, so
     * both fill the same set of fields.
     */
    private Promotion parsePromo(Cursor c) {

        Promotion promotion = new Promotion();
        promotion.setPromoId(getIntData(c, "promo_id"));
        promotion.setId(getIntData(c, "id"));
        promotion.setName(getStringData(c, "promo_name"));
        promotion.setStartDate(getStringData(c, "start_date"));
        promotion.setEndDate(getStringData(c, "end_date"));
        promotion.setQualifierCategory(getStringData(c, "qualifier_category"));
        promotion.setDiscountType(getStringData(c, "discount_type"));
        promotion.setCategoryGroup(getStringData(c, "category_group"));
        promotion.setQualifierOn(getStringData(c, "qualifier_on"));
        promotion.setQualifierLine(getStringData(c, "qualifier_line"));

        return promotion;
    }

    /**
     * Returns a blank Promotion rather than null when no row matches, so callers must judge a hit
     * by its fields, such as a promo id of 0.
     */
    public Promotion getPromotion(int promoId) {

        Promotion promotion = new Promotion();
        String query = "select * from promotion where promo_id='" + promoId + "'";

        SQLiteDatabase db = this.db.getReadable();

        Cursor c = db.rawQuery(query, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                // Only the first matching row is used if several rows share the promo_id.
                promotion = parsePromo(c);
            }
        }
        c.close();
        return promotion;
    }

    /**
     * Lists a promotion's slabs, lowest starting quantity first; an unknown id gives an empty
     * list.
     */
    public List<PromoSlab> getPromoSlabs(int promoId) {
        List<PromoSlab> promoSlabs = new ArrayList<PromoSlab>();
        // Casting makes the sort numeric, so slabs starting at 2, 10 and 25 come out in that
        // order, where a text sort would give 10, 2, 25.
        String query = "select * from promotion_slab where promo_id='" + promoId + "' order by cast(from_qty as integer) asc";

        SQLiteDatabase db = this.db.getReadable();

        Cursor c = db.rawQuery(query, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    promoSlabs.add(parseSlab(c));
                } while (c.moveToNext());
            }

        }
        c.close();
        return promoSlabs;
    }

    /**
     * Reads both the quantity bounds and the amount bounds of a slab, so callers can use whichever
     * the promotion is based on.
     */
    private PromoSlab parseSlab(Cursor c) {
        PromoSlab promoSlab = new PromoSlab();
        promoSlab.setId(getIntData(c, "id"));
        promoSlab.setPromoId(getIntData(c, "promo_id"));
        promoSlab.setFromQuantity(getIntData(c, "from_qty"));
        promoSlab.setToQuantity(getIntData(c, "to_qty"));
        promoSlab.setQuantity(getIntData(c, "qty"));
        promoSlab.setFromAmount(getDoubleData(c, "from_amnt"));
        promoSlab.setToAmount(getDoubleData(c, "to_amnt"));
        promoSlab.setDiscount(getDoubleData(c, "discount"));

        return promoSlab;
    }

    /**
     * Returns the first free item's product id for a promotion, or 0 when it has none.
     */
    public int getFreeProductId(int promoId) {
        int productId = 0;
        String query = "select product_id from promotion_free_item where promo_id='" + promoId + "'";
        SQLiteDatabase db = this.db.getReadable();
        Cursor c = db.rawQuery(query, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                productId = getIntData(c, "product_id");
            }
        }
        c.close();
        return productId;
    }

    /**
     * Returns the full Product_Info_Table rows of every qualifying buy item of a promotion; the
     * inner join drops buy items whose product is not in Product_Info_Table.
     */
    public List<Product> getPromoProducts(int promoId) {
        List<Product> products = new ArrayList<Product>();
        // Only t2 columns are selected, so parseProduct fills product fields and leaves
        // default_discount_percent at 0.
        String query = "select t2.* from promotion_buy_item t1 inner join Product_Info_Table t2 on t1.product_id=t2.Item_Code where t1.promo_id='" + promoId + "'";

        SQLiteDatabase db = this.db.getReadable();

        Cursor c = db.rawQuery(query, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    products.add(parseProduct(c));
                } while (c.moveToNext());
            }

        }
        c.close();
        return products;
    }

    /**
     * Same pattern as getPromoProducts, applied to the promotion's free items.
     */
    public List<Product> getFreeProducts(int promoId) {
        List<Product> products = new ArrayList<Product>();
        String query = "select t2.* from promotion_free_item t1 inner join Product_Info_Table t2 on t1.product_id=t2.Item_Code where t1.promo_id='" + promoId + "'";

        SQLiteDatabase db = this.db.getReadable();

        Cursor c = db.rawQuery(query, null);

        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    products.add(parseProduct(c));
                } while (c.moveToNext());
            }

        }
        c.close();
        return products;
    }

    // ....... For Focused Item ..........
    public List<OrderProduct> getFocusItems() {
        // An exception anywhere in the query or loop is swallowed by the empty catch, so the
        // caller gets whatever entries were built before it.
        List<OrderProduct> orderProducts = new ArrayList<OrderProduct>();
        try {

            // The inner join on the MSP table limits the list to MSP items, and the cart join only
            // matches lines whose total price, cast to integer, is not 0; results are sorted by
            // item name.
            String query = "select t1.*,t2.buy_item_code,t4.*, t5.promo_id as promo_id from Product_Info_Table t1 " +
                    "left join FOC_Program_ALL_Info_Table t2 on(t1.Item_Code=t2.buy_item_code) " +
                    "inner join MSP_Item_MSP_Locally_New t3 on t3.MSP_Item_ID=t1.Item_Code " +
                    "left join Order_Table as t4 on t1.Item_Code=t4.P_ID and cast(t4.P_T_Price as integer)<>0 " +
                    "left join promotion_buy_item as t5 on t1.Item_Code=t5.product_id Order BY t1.Item_Name";

            SQLiteDatabase db = this.db.getReadable();

            Cursor c = db.rawQuery(query, null);

            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        Product product = parseProduct(c);

                        product.setPromoId(getIntData(c, "promo_id"));

                        // These values come from the joined cart columns when present; any column
                        // the row lacks reads as 0 through getIntData.
                        int order_id = getIntData(c, "P_ID");
                        int quantity = getIntData(c, "quantity");
                        int isBuy = getIntData(c, "buy_item_code");
                        int tag = getIntData(c, "tag");
                        int totalPrice = getIntData(c, "P_T_Price");

                        // A product is a focus item when it appears as a buy item in the FOC
                        // program table.
                        product.setFoc(isBuy > 0);

                        OrderProduct orderProduct = new OrderProduct();

                        orderProduct.setProduct(product);
                        // Picked needs both a positive order_id and a positive total_price; for
                        // example, order_id 5 with total_price 0 gives false.
                        orderProduct.setPicked(order_id > 0 && totalPrice > 0);

                        if (order_id > 0) {
                            orderProduct.setOrder(parseOrder(c));
                        }
                        orderProducts.add(orderProduct);
                    } while (c.moveToNext());
                }
            }
            c.close();
        } catch (Exception exception) {

        }
        return orderProducts;
    }

    /**
     * Returns the promotion whose qualifier_line is Invoice, or null when there is none, unlike
     * getPromotion, which returns a blank object.
     */
    public Promotion getInvoicePromotion() {
        String query = "select * from promotion where qualifier_line ='Invoice'";
        SQLiteDatabase db = this.db.getReadable();
        Cursor c = db.rawQuery(query, null);
        Promotion promotion = null;
        if (c.getCount() > 0 && c.moveToFirst()) {
            promotion = parsePromo(c);
        }
        c.close();
        return promotion;
    }

    /**
     * Shared by every product query here; the column names follow Product_Info_Table, and any
     * field a query leaves out stays at 0 or "".
     */
    private Product parseProduct(Cursor c) {
        Product product = new Product();
        product.setId(getIntData(c, "Item_Code"));
        product.setName(getStringData(c, "Item_Name"));
        product.setCategory(getStringData(c, "Item_Category"));
        product.setPrice(getDoubleData(c, "Item_Price"));
        product.setItemFactor(getIntData(c, "Item_Factor"));
        product.setImgLarge(getStringData(c, "amim_imgl"));
        product.setRetailUnit(getIntData(c, "R_Unit"));
        product.setDealerUnit(getIntData(c, "D_Unit"));
        product.setSkuCode(getStringData(c, "sku_code"));
        product.setGrvPrice(getDoubleData(c, "Grv_Item_Price"));
        product.setItemPriceListId(getIntData(c, "Item_Price_List"));
        product.setGrvItemPriceListId(getIntData(c, "Grv_Item_Price_List"));
        product.setVatPercent(getDoubleData(c, "vat"));
        product.setGstPercent(getDoubleData(c, "gst"));
        // default_discount_percent exists only when a query aliases default_discount.discount
        // under this name, as getProduct and getItemsByCategory do.
        product.setDefaultDiscountPercent(getIntData(c, "default_discount_percent"));
        return product;
    }

    /**
     * Looks up one product with its default discount; it returns null when the code is not found,
     * so callers must check for null.
     */
    public Product getProduct(int productId) {
        String query = "select t1.*,t2.discount default_discount_percent from Product_Info_Table t1 left join default_discount t2 on t1.Item_Code=t2.product_id where t1.Item_Code='" + productId + "'";
        SQLiteDatabase db = this.db.getReadable();
        Cursor c = db.rawQuery(query, null);
        Product product = null;
        if (c.getCount() > 0 && c.moveToFirst()) {
            product = parseProduct(c);
        }
        c.close();
        return product;
    }

    /**
     * Reads OU_ID from the first route row, giving 0 when the route table is empty.
     */
    public int getCompanyId() {
        int orgId = 0;
        String query = "Select OU_ID from route Limit 1";
        SQLiteDatabase database = db.getWriteable();
        Cursor c = database.rawQuery(query, null);
        if (c != null && c.getCount() > 0 && c.moveToFirst()) {
            orgId = getIntData(c, "OU_ID");
        }
        c.close();
        // return company
        return orgId;
    }

    /**
     * Same single-row read as getCompanyId, using Group_ID.
     */
    public int getGroupId() {
        int groupId = 0;
        String query = "Select Group_ID from route Limit 1";
        SQLiteDatabase database = db.getWriteable();
        Cursor c = database.rawQuery(query, null);
        if (c != null && c.getCount() > 0 && c.moveToFirst()) {
            groupId = getIntData(c, "Group_ID");
        }
        c.close();
        // return group Id
        return groupId;
    }

    /*
     * next Order_Table id, from the table's sqlite_sequence entry
     */

    public int getUId() {
        // Starts at 1 so that an empty or never-used Order_Table, which has no sequence row, still
        // gives a sensible first id.
        int uid = 1;
        SQLiteDatabase database = db.getWriteable();
        String query = "select seq from sqlite_sequence where" + " name='Order_Table'";
        Cursor c = database.rawQuery(query, null);
        if (c.getCount() > 0 && c.moveToFirst()) {
            int max_id = getIntData(c, "seq");
            // For example, a stored seq of 41 gives 42. The seq value keeps rising after rows are
            // deleted, and it only resets through the clear methods.
            uid = max_id + 1;
        }
        c.close();
        return uid;
    }

    /**
     * Returns the routes for a day label, matched exactly against the Day column; an unmatched day
     * gives an empty list.
     */
    public List<Route> getRoutes(String day) {
        List<Route> routeList = new ArrayList<Route>();
        String selectQuery = "select *  from route where Day=?";
        SQLiteDatabase database = db.getWriteable();
        Cursor c = database.rawQuery(selectQuery, new String[]{String.valueOf(day)});
        if (c != null && c.getCount() > 0) {
            c.moveToFirst();
            // The loop runs getCount times and calls moveToNext after each parse, visiting each
            // row exactly once.
            for (int i = 0; i < c.getCount(); i++) {
                Route route = parseRoute(c);
                routeList.add(route);
                c.moveToNext();
            }
            c.close();
            db.close();
        }
        return routeList;
    }

    /**
     * Maps Route_ID, OU_ID, Base_Code, Base_Name and Route_Name onto a Route.
     */
    private Route parseRoute(Cursor c) {
        Route route = new Route();
        route.setId(getIntData(c, "Route_ID"));
        route.setOrganizationId(getIntData(c, "OU_ID"));
        route.setBaseCode(getIntData(c, "Base_Code"));
        route.setBaseName(getStringData(c, "Base_Name"));
        route.setName(getStringData(c, "Route_Name"));
        return route;
    }

    /**
     * Clears every downloaded data table before a fresh download, along with order_master. The
     * outlet table and Order_Table are not on this list.
     */
    public void clearTables() {
        clearOrderTable();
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
     * Empties order_master and resets its id sequence, so the next insertIntoMaster row gets Id 1.
     */
    public void clearOrderTable() {
        String clearOrderTable = "delete from order_master;";
        db.getWriteable().execSQL(clearOrderTable);
        String resetOrderTableIndex = "delete from sqlite_sequence where name='order_master';";
        db.getWriteable().execSQL(resetOrderTableIndex);
    }

    /**
     * The clear helpers below are package-private, so code outside this package can reach them
     * only through clearTables or clearTable.
     */
    void clearProductTable() {
        String clearProductTable = "delete from product;";
        db.getWriteable().execSQL(clearProductTable);
        String resetProductTableIndex = "delete from sqlite_sequence where name='product';";
        db.getWriteable().execSQL(resetProductTableIndex);
    }

    void clearPromoTable() {
        String clearPromoTable = "delete from promotion;";
        db.getWriteable().execSQL(clearPromoTable);
        String resetPromoTableIndex = "delete from sqlite_sequence where name='promotion';";
        db.getWriteable().execSQL(resetPromoTableIndex);
    }

    void clearPromoBuyItemTable() {
        String clearPromoBuyItemTable = "delete from promotion_buy_item;";
        db.getWriteable().execSQL(clearPromoBuyItemTable);
        String resetPromoBuyItemTableIndex = "delete from sqlite_sequence where name='promotion_buy_item';";
        db.getWriteable().execSQL(resetPromoBuyItemTableIndex);

    }

    void clearPromoFreeItemTable() {
        String clearPromoFreeItemTable = "delete from promotion_free_item;";
        db.getWriteable().execSQL(clearPromoFreeItemTable);
        String resetPromoFreeItemTableIndex = "delete from sqlite_sequence where name='promotion_free_item';";
        db.getWriteable().execSQL(resetPromoFreeItemTableIndex);
    }

    void clearPromoSlabTable() {
        String clearPromoSlabTable = "delete from promotion_slab;";
        db.getWriteable().execSQL(clearPromoSlabTable);
        String resetPromoSlabTableIndex = "delete from sqlite_sequence where name='promotion_slab';";
        db.getWriteable().execSQL(resetPromoSlabTableIndex);
    }

    /**
     * Both statements are built before either runs; the result is the same as in the other
     * helpers, delete first and sequence reset second.
     */
    void clearDefaultDiscountTable() {
        String clearDefaultDiscountTable = "delete from default_discount;";
        String resetDefaultDiscountTableIndex = "delete from sqlite_sequence where name='default_discount';";
        db.getWriteable().execSQL(clearDefaultDiscountTable);
        db.getWriteable().execSQL(resetDefaultDiscountTableIndex);
    }

    void clearMSPTable() {
        String clearMSPTable = "delete from msp_product;";
        db.getWriteable().execSQL(clearMSPTable);
        String resetMSPTableIndex = "delete from sqlite_sequence where name='msp_product';";
        db.getWriteable().execSQL(resetMSPTableIndex);
    }

    /**
     * Clears both reason tables, then resets both sequences, so ids restart at 1 in grv_reason and
     * non_productive_reason.
     */
    void clearReasonTables() {
        String clearReasonTable = "delete from grv_reason;";
        db.getWriteable().execSQL(clearReasonTable);
        String clearNonProductiveReasonTable = "delete from non_productive_reason;";
        db.getWriteable().execSQL(clearNonProductiveReasonTable);
        String resetGrvReasonTableIndex = "delete from sqlite_sequence where name='grv_reason';";
        db.getWriteable().execSQL(resetGrvReasonTableIndex);
        String resetNonProductiveReasonTableIndex = "delete from sqlite_sequence where" + " name='non_productive_reason';";
        db.getWriteable().execSQL(resetNonProductiveReasonTableIndex);
    }
}
