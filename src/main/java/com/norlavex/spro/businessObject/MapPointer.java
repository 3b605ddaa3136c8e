/*
 * A person or outlet shown on a map: who or what it is, where, and how far and how long since
 * the last report.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

/**
 * One class stands for both outlets and people on the map; it can travel between Android
 * components as a Parcel and be grouped by the map clustering library through the ClusterItem
 * methods. The Parcel layout is 24 values, 7 ints, 13 Strings and 4 doubles, in field order.
 */
public class MapPointer implements Parcelable, ClusterItem {
    private int siteId;
    private String siteName;
    /**
     * type and typeName are stored as given; nothing in this class branches on type.
     */
    private int type;
    private String typeName;
    private int roleId;
    private String roleName;
    /**
     * lat and lon start at 0.0, so an unset pointer sits at latitude 0, longitude 0 both in
     * getPosition and in getSite.
     */
    private double lat;
    private double lon;
    private String userName;
    private String regionName;
    private String zoneName;
    private String baseName;
    private int empId;
    private int empCode;
    private String empName;
    private String lastTime;
    private int channelId;
    private String mobile;
    private String svName;
    /**
     * distDif and timeDif are stored as given; nothing here computes them from lastTime or the
     * position.
     */
    private double distDif;
    private double timeDif;
    private String groupName;
    private String bu;
    /**
     * An int rather than a boolean; getSite counts only the value 1 as verified, so 0, 2 or -1 all
     * give an unverified site.
     */
    private int isVerified;

    public MapPointer() {
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getRoleId() {
        return roleId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getBaseName() {
        return baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public int getEmpId() {
        return empId;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public int getEmpCode() {
        return empCode;
    }

    public void setEmpCode(int empCode) {
        this.empCode = empCode;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSvName() {
        return svName;
    }

    public void setSvName(String svName) {
        this.svName = svName;
    }

    public double getDistDif() {
        return distDif;
    }

    public void setDistDif(double distDif) {
        this.distDif = distDif;
    }

    public double getTimeDif() {
        return timeDif;
    }

    public void setTimeDif(double timeDif) {
        this.timeDif = timeDif;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getBu() {
        return bu;
    }

    public void setBu(String bu) {
        this.bu = bu;
    }

    public int getIsVerified() {
        return isVerified;
    }

    public void setIsVerified(int isVerified) {
        this.isVerified = isVerified;
    }

    /** The pointer as a site at its position. */
    public Site getSite() {
        // Builds a new Site on each call, so changes to the result never reach this pointer. Only
        // siteId, siteName, mobile as the owner's mobile, the position and the verified flag are
        // copied; region, employee and the other fields are left out.
        Site site = new Site();
        site.setSiteId(siteId);
        site.setSiteName(siteName);
        site.setOwnerMobile(mobile);
        site.setLocation(new SSLocation(lat, lon));
        site.setVerified(isVerified == 1);
        return site;
    }

    /**
     * Reads the 24 values in the exact order and with the exact types writeToParcel uses; reading
     * an int where a double was written, or skipping one value, misaligns every later field.
     */
    protected MapPointer(Parcel in) {
        siteId = in.readInt();
        siteName = in.readString();
        type = in.readInt();
        typeName = in.readString();
        roleId = in.readInt();
        roleName = in.readString();
        lat = in.readDouble();
        lon = in.readDouble();
        userName = in.readString();
        regionName = in.readString();
        zoneName = in.readString();
        baseName = in.readString();
        empId = in.readInt();
        empCode = in.readInt();
        empName = in.readString();
        lastTime = in.readString();
        channelId = in.readInt();
        mobile = in.readString();
        svName = in.readString();
        distDif = in.readDouble();
        timeDif = in.readDouble();
        groupName = in.readString();
        bu = in.readString();
        isVerified = in.readInt();
    }

    /**
     * flags is ignored. Writes siteId first and isVerified last; a new field needs a write here
     * and a read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(siteId);
        dest.writeString(siteName);
        dest.writeInt(type);
        dest.writeString(typeName);
        dest.writeInt(roleId);
        dest.writeString(roleName);
        dest.writeDouble(lat);
        dest.writeDouble(lon);
        dest.writeString(userName);
        dest.writeString(regionName);
        dest.writeString(zoneName);
        dest.writeString(baseName);
        dest.writeInt(empId);
        dest.writeInt(empCode);
        dest.writeString(empName);
        dest.writeString(lastTime);
        dest.writeInt(channelId);
        dest.writeString(mobile);
        dest.writeString(svName);
        dest.writeDouble(distDif);
        dest.writeDouble(timeDif);
        dest.writeString(groupName);
        dest.writeString(bu);
        dest.writeInt(isVerified);
    }

    @Override
    public int describeContents() {
        // 0 because none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Android rebuilds MapPointer objects through this public static CREATOR field;
     * createFromParcel passes the Parcel to the protected constructor and newArray returns an
     * array of nulls.
     */
    public static final Creator<MapPointer> CREATOR = new Creator<MapPointer>() {
        @Override
        public MapPointer createFromParcel(Parcel in) {
            return new MapPointer(in);
        }

        @Override
        public MapPointer[] newArray(int size) {
            return new MapPointer[size];
        }
    };

    /** ClusterItem: the pointer's place; an outlet is titled by its name, a person by theirs. */
    @NonNull
    @Override
    public LatLng getPosition() {
        // A new LatLng is made on each call from the current lat and lon, so setLat and setLon
        // show up in the next call.
        return new LatLng(lat, lon);
    }

    @Nullable
    @Override
    public String getTitle() {
        // Uses siteName whenever it is not null, and empName otherwise; an empty siteName is not
        // null, so it still wins and gives an empty title even when empName is set. For a person
        // with siteName null and empName set, the title is that name.
        return siteName != null ? siteName : empName;
    }

    @Nullable
    @Override
    public String getSnippet() {
        // Returns null: no snippet text is supplied for any pointer.
        return null;
    }

    @Nullable
    @Override
    public Float getZIndex() {
        // No z-index is supplied either; null is returned for every pointer.
        return null;
    }
}
