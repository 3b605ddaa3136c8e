/*
 * Holds one sales user's identity, role, site and performance figures, with most fields mapped to
 * JSON keys through Gson's SerializedName. fromJson builds an instance from a JSON string and
 * toJson writes one back out, so data goes from a JSON payload into this object and out to JSON
 * again. Keys missing from the input leave primitive fields at 0 and object fields at null. For
 * example, {"sr_name":"A","role_id":4} gives name "A", roleId 4, target 0.0 and todayTarget null.
 * Apart from those two methods, every member is a plain field accessor.
 */
package com.velsator.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class SalesMan implements Parcelable {

    /**
     * These are plain int codes; nothing in this class checks roleId or masterRoleId against them,
     * so a role_id outside 1–9 is stored as it arrives. Gson skips static fields, so these never
     * appear in toJson output.
     */
    public static final int ROLE_SR = 1;
    public static final int ROLE_TSM= 2;
    public static final int ROLE_DSM= 3;
    public static final int ROLE_ASM= 4;
    public static final int ROLE_HOS = 5;
    public static final int ROLE_BUH = 6;
    public static final int ROLE_MD = 7;
    public static final int ROLE_CEO = 8;
    public static final int ROLE_MIS = 9;

    @SerializedName("sr_name")
    private String name;

    /**
     * The id is kept as a String, while emp_id and emp_code are ints; a non-numeric emp_code in
     * the JSON makes Gson throw a JsonSyntaxException when it parses the object.
     */
    @SerializedName("sr_id")
    private String stuffId;

    //Group Name
    @SerializedName("slgp_name")
    private String groupName;

    //User Role ID
    @SerializedName("role_id")
    private int roleId;

    //User Master Role ID
    @SerializedName("master_role_id")
    private int masterRoleId;

    //User Role Name
    @SerializedName("role_name")
    private String roleName;

    //User Login Id
    @SerializedName("emp_id")
    private int employId;

    //User Login Code
    @SerializedName("emp_code")
    private int employCode;

    @SerializedName("sr_mobile")
    private String mobile;

    /**
     * Averages are stored as doubles exactly as received; nothing in this class computes them from
     * the totals below.
     */
    @SerializedName("ape_per_olt")
    private double avgPeOlt;

    @SerializedName("ape")
    private double avgPE;

    @SerializedName("aSite")
    private double avgSite;

    @SerializedName("aMemo")
    private double avgSiteVisitMemo;

    @SerializedName("aVisit")
    private double avgSiteVisit;

    /**
     * Site counters come from the short keys tSite, vSite and mSite, so renaming these Java fields
     * does not change the JSON.
     */
    @SerializedName("tSite")
    private int totalSite;

    @SerializedName("vSite")
    private int totalVisited;

    @SerializedName("mSite")
    private int totalMemo;

    /**
     * User counts by status, as received from the JSON; nothing in this class checks that they add
     * up to totalUser.
     */
    @SerializedName("tSr")
    private int totalUser;

    @SerializedName("onSr")
    private int onUser;

    @SerializedName("offSr")
    private int offUser;

    //Total activated SR
    @SerializedName("actSr")
    private int actUser;

    @SerializedName("inactSr")
    private int inactiveUser;

    //Total productive SR
    @SerializedName("pveSr")
    private int pveUser;

    @SerializedName("levSr")
    private int levUser;

    @SerializedName("nveSr")
    private int nveUser;

    /**
     * The JSON key strike_rate is mapped to totalStrike, so the Java name and the key differ.
     */
    @SerializedName("strike_rate")
    private double totalStrike;

    @SerializedName("lpc")
    private double totalLPC;

    @SerializedName("pe")
    private double totalPE;

    //number_of_item_in_per_invoice
    @SerializedName("numberItemLine")
    private int itemLineNum;

    //Monthly order
    @SerializedName("mtd_total_sales")
    private double monthlyOrder;

    //Monthly delivery
    @SerializedName("mtd_total_delivery")
    private double monthlyDelivery;

    //Total order
    @SerializedName("order_amount")
    private double totalOrder;

    //Monthly Target
    @SerializedName("total_target")
    private double target;

    @SerializedName("country_id")
    private int countryId;

    /**
     * The productive flag is an int, not a boolean, so JSON true or false here would fail to
     * parse, and a missing key reads as 0.
     */
    @SerializedName("is_productive")
    private int productive;

    /**
     * These fields have no SerializedName, so Gson reads and writes them under their Java field
     * names, such as "siteCode".
     */
    private String siteCode;
    private String siteName;


    private int deliveredCount;

    private int orderCount;


    /**
     * A missing "ouId" key leaves this field at 0, the same value as an explicit 0.
     */
    private int ouId;


    //GRV Orders
    private int grvDeliveredCount;
    /**
     * Like deliveredCount and orderCount, the GRV counters have no SerializedName and use their
     * field names as JSON keys.
     */
    private int grvOrderCount;

    private int siteId;
    private String attendanceTime;
    /**
     * Region and attendance time are free strings; this class never parses or validates their
     * format.
     */
    private String region;


    /**
     * The target comes back as a boxed Double that is null when the key is absent, so unboxing it
     * straight into a double throws a NullPointerException.
     */
    public Double getTodayTarget() {
        return todayTarget;
    }

    public void setTodayTarget(Double todayTarget) {
        this.todayTarget = todayTarget;
    }

    /**
     * This field is a Double rather than a double so that a missing value stays null instead of
     * 0.0; toJson leaves it out while it is null.
     */
    private Double todayTarget;

    /**
     * A new Gson is created on each call, and a null data string gives back null instead of an
     * instance.
     */
    public static SalesMan fromJson(String data) {
        return new Gson().fromJson(data, SalesMan.class);
    }

    public String getSiteCode() {
        return siteCode;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getStuffId() {
        return stuffId;
    }

    public void setStuffId(String stuffId) {
        this.stuffId = stuffId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public int getTotalSite() {
        return totalSite;
    }

    public void setTotalSite(int totalSite) {
        this.totalSite = totalSite;
    }

    public int getTotalVisited() {
        return totalVisited;
    }

    public void setTotalVisited(int totalVisited) {
        this.totalVisited = totalVisited;
    }

    public int getTotalMemo() {
        return totalMemo;
    }

    public void setTotalMemo(int totalMemo) {
        this.totalMemo = totalMemo;
    }

    public int getTotalUser() {
        return totalUser;
    }

    public void setTotalUser(int totalUser) {
        this.totalUser = totalUser;
    }

    public double getAvgSite() {
        return avgSite;
    }

    public void setAvgSite(double avgSite) {
        this.avgSite = avgSite;
    }

    public double getAvgSiteVisit() {
        return avgSiteVisit;
    }

    public void setAvgSiteVisit(double avgSiteVisit) {
        this.avgSiteVisit = avgSiteVisit;
    }

    public double getAvgSiteVisitMemo() {
        return avgSiteVisitMemo;
    }

    public void setAvgSiteVisitMemo(double avgSiteVisitMemo) {
        this.avgSiteVisitMemo = avgSiteVisitMemo;
    }

    public double getAvgPE() {
        return avgPE;
    }

    public void setAvgPE(double avgPE) {
        this.avgPE = avgPE;
    }

    public double getAvgPeOlt() {
        return avgPeOlt;
    }

    public void setAvgPeOlt(double avgPeOlt) {
        this.avgPeOlt = avgPeOlt;
    }

    public int getOnUser() {
        return onUser;
    }

    public void setOnUser(int onUser) {
        this.onUser = onUser;
    }

    public int getOffUser() {
        return offUser;
    }

    public void setOffUser(int offUser) {
        this.offUser = offUser;
    }

    public int getActUser() {
        return actUser;
    }

    public void setActUser(int actUser) {
        this.actUser = actUser;
    }

    public int getInactiveUser() {
        return inactiveUser;
    }

    public void setInactiveUser(int inactiveUser) {
        this.inactiveUser = inactiveUser;
    }

    public int getPveUser() {
        return pveUser;
    }

    public void setPveUser(int pveUser) {
        this.pveUser = pveUser;
    }

    public int getLevUser() {
        return levUser;
    }

    public void setLevUser(int levUser) {
        this.levUser = levUser;
    }

    public int getNveUser() {
        return nveUser;
    }

    public void setNveUser(int nveUser) {
        this.nveUser = nveUser;
    }

    public double getTotalStrike() {
        return totalStrike;
    }

    public void setTotalStrike(double totalStrike) {
        this.totalStrike = totalStrike;
    }

    public double getTotalLPC() {
        return totalLPC;
    }

    public void setTotalLPC(double totalLPC) {
        this.totalLPC = totalLPC;
    }

    public double getTotalPE() {
        return totalPE;
    }

    public void setTotalPE(double totalPE) {
        this.totalPE = totalPE;
    }

    public int getItemLineNum() {
        return itemLineNum;
    }

    public void setItemLineNum(int itemLineNum) {
        this.itemLineNum = itemLineNum;
    }

    public int getEmployId() {
        return employId;
    }

    public void setEmployId(int employId) {
        this.employId = employId;
    }

    public int getEmployCode() {
        return employCode;
    }

    public void setEmployCode(int employCode) {
        this.employCode = employCode;
    }

    public double getMonthlyOrder() {
        return monthlyOrder;
    }

    public void setMonthlyOrder(double monthlyOrder) {
        this.monthlyOrder = monthlyOrder;
    }

    public double getTotalOrder() {
        return totalOrder;
    }

    public void setTotalOrder(double totalOrder) {
        this.totalOrder = totalOrder;
    }

    public double getMonthlyDelivery() {
        return monthlyDelivery;
    }

    public void setMonthlyDelivery(double monthlyDelivery) {
        this.monthlyDelivery = monthlyDelivery;
    }

    public double getTarget() {
        return target;
    }

    public void setTarget(double target) {
        this.target = target;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    /**
     * The raw int is returned unchanged; any value other than 0 or 1 is passed through.
     */
    public int getProductive() {
        return productive;
    }

    public void setProductive(int productive) {
        this.productive = productive;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getMasterRoleId() {
        return masterRoleId;
    }

    public void setMasterRoleId(int masterRoleId) {
        this.masterRoleId = masterRoleId;
    }

    public int getOuId() {
        return ouId;
    }

    public void setOuId(int ouId) {
        this.ouId = ouId;
    }

    /**
     * siteId is an int that is set separately from siteCode and siteName; nothing in this class
     * keeps the three consistent.
     */
    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getDeliveredCount() {
        return deliveredCount;
    }

    public void setDeliveredCount(int deliveredCount) {
        this.deliveredCount = deliveredCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getGrvDeliveredCount() {
        return grvDeliveredCount;
    }

    public void setGrvDeliveredCount(int grvDeliveredCount) {
        this.grvDeliveredCount = grvDeliveredCount;
    }

    public int getGrvOrderCount() {
        return grvOrderCount;
    }

    public void setGrvOrderCount(int grvOrderCount) {
        this.grvOrderCount = grvOrderCount;
    }

    /**
     * The value is returned exactly as it was set or read from JSON.
     */
    public String getAttendanceTime() {
        return attendanceTime;
    }

    public void setAttendanceTime(String attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Default Gson leaves out null fields, so unset strings and a null todayTarget are absent from
     * the output, while unset numbers appear as 0. Output keys use the SerializedName values, so
     * fromJson(toJson()) restores the same field values.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    /** Travels between screens as its JSON, as toJson writes it. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SalesMan> CREATOR = new Creator<SalesMan>() {
        @Override
        public SalesMan createFromParcel(Parcel in) {
            return fromJson(in.readString());
        }

        @Override
        public SalesMan[] newArray(int size) {
            return new SalesMan[size];
        }
    };
}
