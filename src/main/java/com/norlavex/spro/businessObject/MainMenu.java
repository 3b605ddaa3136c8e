/*
 * Describes one main-menu entry: its numeric id, title, icon, item count, role codes and sort
 * position. The int constants are the ids a menu entry can carry. Gson fills id, title, iconUrl,
 * oseq and employId from the JSON keys named in the SerializedName annotations. compareTo orders
 * entries by oseq, and clone gives a shallow copy of an entry.
 */
package com.norlavex.spro.businessObject;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MainMenu implements Cloneable, Comparable<MainMenu> {
    /**
     * These ids are compared against the id field. They are not contiguous and not declared in
     * numeric order, so check the full list for a free value before adding one.
     */
    public static final int DATA_SYNC = 0;
    public static final int ORDER = 1;
    public static final int ATTENDANCE = 2;
    public static final int ACTIVITY = 3;
    public static final int PRAN_WEB_DO = 5;
    public static final int RFL_WEB_DO = 6;
    public static final int AROUND_ME = 7;
    public static final int PLACE_AROUND = 8;
    public static final int DASHBOARD = 9;
    public static final int REPORT = 11;
    public static final int MANAGER_ORDER = 12;
    public static final int SEARCH = 13;
    public static final int ORDER_UAE = 14;
    public static final int PRE_SALES = 15;
    public static final int DM_TRIP = 16;
    public static final int VAN_SALES = 17;
    public static final int VISIT = 18;
    public static final int COLLECTION = 19;
    public static final int OUTLET = 20;
    public static final int PERSONAL_CREDIT = 21;
    public static final int PROMOTION = 22;
    public static final int PRICE_LIST = 23;
    public static final int ROUTE_PERMISSION = 24;
    public static final int VAN_DELIVERY = 25;
    public static final int OUT_OF_STOCK = 29;
    public static final int REGISTER = 30;
    public static final int WORK_NOTE = 31;
    public static final int INVENTORY = 32;
    public static final int COUNTRY_CHANGE = 33;
    public static final int INDUSTRY_OR_WEB_URL = 34;
    public static final int PARTNER = 35;
    public static final int QR = 36;
    public static final int MQR = 37;
    public static final int OUTLET_MANAGEMENT = 38;
    public static final int PRINT = 39;
    public static final int HRIS = 40;
    public static final int DELIVERY = 41;
    public static final int TUTORIAL = 42;
    public static final int ASSET = 43;
    public static final int CATELOUGE = 44;
    public static final int CREDIT_APPROVAL = 45;
    public static final int DEPO_STOCK = 46;
    public static final int TRIP_SUMMARY_REPORT = 47;
    public static final int SPACE_MANAGEMENT = 48;
    public static final int HALF_DAY_REPORT = 49;
    public static final int SURVEY = 50;
    public static final int PHONE_ORDER = 51;
    public static final int SR_SETUP = 52;
    public static final int OUTLET_UPDATE = 53;
    public static final int ASSET_VAULT = 54;
    public static final int DMS = 55;
    public static final int GRV_RELEASE = 56;
    public static final int VERIFY_TRIP = 57;
    public static final int MAINTAIN_BLOCK_ORDER = 58;
    public static final int ITEM_PICKER = 59;
    public static final int ITEM_CHECKER = 60;
    public static final int INACTIVE_SITES = 61;
    public static final int WEB_LOGIN = 62;
    public static final int SOS = 63;
    public static final int TELESALES_DELIVERY = 64;
    public static final int DASHBOARD_NEW = 65;
    public static final int WORK_NOTE_NEW = 66;
    public static final int COMPETITOR_ANALYSIS = 70;
    public static final int MERCHANDISING = 71;
    public static final int RALROREX = 74;
    public static final int NEW_ORDER = 75;
    public static final int VISITOR_REQUEST = 79;
    public static final int CHANGE_REQUEST = 81;
    public static final int LOG_OUT = 200;
    public static final int OUTLET_INFO = 26;
    public static final int CHEQUE = 27;
    public static final int SPECIAL_BLOCK = 28;
    public static final int REGISTER_MACHINE = 69;
    public static final int SUPPORT_TICKET = 68;
    public static final int DMS_LITE = 67;
    public static final int ROUTE_APPROVAL = 73;
    public static final int PLANNER = 76;
    public static final int MARKI = 78;
    public static final int DEALER_MANAGEMENT = 77;
    public static final int PRODUCT_ISSUE = 80;
    /**
     * Gson maps the JSON key menu_id here; the constants above give its known values.
     */
    @SerializedName("menu_id")
    private int id;
    private int iconId;
    private int itemCnt;
    @SerializedName("menu_name")
    private String title;
    /**
     * Defaults to false; no constructor sets it.
     */
    private boolean isAcceptable;
    @SerializedName("icon_url")
    private String iconUrl;
    /**
     * Sort position read from amnu_oseq. compareTo uses it alone, so entries with equal oseq
     * compare as equal.
     */
    @SerializedName("amnu_oseq")
    private int oseq;

    /**
     * Has only a getter, so unless Gson or reflection fills it, it stays 0.
     */
    @SerializedName("emp_id")
    private int employId;

    /**
     * Starts as an empty list, so add works on instances made by the no-argument constructor.
     */
    private List<String> roleCode = new ArrayList<>();

    public MainMenu() {
    }

    /**
     * Stores the given roleCode reference without copying; passing null makes a later add throw
     * NullPointerException.
     */
    public MainMenu(int id, int iconId, int itemCnt, String title, List<String> roleCode) {
        this.id = id;
        this.iconId = iconId;
        this.itemCnt = itemCnt;
        this.title = title;
        this.roleCode = roleCode;
    }


    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getOseq() {
        return oseq;
    }

    public void setOseq(int oseq) {
        this.oseq = oseq;
    }

    public int getEmployId() {
        return employId;
    }

    public List<String> getRoleCode() {
        return roleCode;
    }

    /**
     * Replaces the held list with the caller's, so later add calls write into that list.
     */
    public void setRoleCode(ArrayList<String> roleCode) {
        this.roleCode = roleCode;
    }

    public void add(String string) {
        roleCode.add(string);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isAcceptable() {
        return this.isAcceptable;
    }

    public void setAcceptable(boolean acceptable) {
        this.isAcceptable = acceptable;
    }

    public int getItemCnt() {
        return this.itemCnt;
    }

    public void setItemCnt(int itemCnt) {
        this.itemCnt = itemCnt;
    }

    /**
     * super.clone copies fields one by one, so the copy shares the same roleCode list: an add on
     * either entry shows in both.
     */
    @Override
    public MainMenu clone() {
        try {
            // Because the class implements Cloneable, this call does not throw
            // CloneNotSupportedException; the catch exists because the checked exception must be
            // handled.
            return (MainMenu) super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            cloneNotSupportedException.printStackTrace();
            throw new RuntimeException();
        }
    }

    /**
     * Sorts ascending by oseq: oseq 3 against 7 returns -4, so the entry with 3 comes first.
     */
    @Override
    public int compareTo(MainMenu mainMenu) {

        return this.oseq - mainMenu.getOseq();

    }
}
