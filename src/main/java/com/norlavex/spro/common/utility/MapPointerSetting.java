/*
 * Persists map settings as strings in one SharedPreferences file: coordinates, a distance value,
 * two timestamps and several organisational names. Each getter reads its key with a fixed
 * fallback. Each setter writes one key through a shared editor and commits it at once, so no call
 * order is required.
 */
package com.norlavex.spro.common.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class MapPointerSetting {
    Context context;
    SharedPreferences sharedpreferences;
    /**
     * Created once in the constructor and reused by every setter; since each setter commits
     * immediately, nothing staged is left pending between calls.
     */
    SharedPreferences.Editor editor;
    /**
     * Key names of the stored entries; renaming one leaves values saved under the old name
     * unreadable through this class.
     */
    public static final String LAT = "lat";
    public static final String LON = "lon";
    public static final String DISTANCE = "distance";
    public static final String DATETIME = "date_time";
    public static final String SYNC_DATE_TIME = "sync_date_time";
    public static final String BU_NAME = "bu_name";
    public static final String GROUP_NAME = "group_name";
    public static final String REGION_NAME = "region_name";
    public static final String BASE_NAME = "base_name";
    public static final String ZONE_NAME = "zone_name";
    public static final String COMPANY_NAME="company_name";
    public static final String DIS_TYPE="dis_type";
    public static final String ROLE_NAME="role_name";


    public MapPointerSetting(Context context) {
        this.context=context;
        // Every instance opens the same named file, so a value set through one instance is read by
        // any other; MODE_PRIVATE is zero, so the OR passes just the multi-process flag.
        sharedpreferences = context.getSharedPreferences("MapPointerSetting.xml", Context.MODE_MULTI_PROCESS |
                Context.MODE_PRIVATE);

        editor = sharedpreferences.edit();
    }

    public String getLat(){
        // Unset coordinates read as the string "0", which callers must parse themselves.
        return sharedpreferences.getString(LAT,"0");
    }

    public void setLat(String lat){
        editor.putString(LAT,lat);
        // Passing null removes the key, so the getter falls back to "0" again.
        editor.commit();
    }

    public String getDisType(){
        return sharedpreferences.getString(DIS_TYPE,"");
    }

    public void setDisType(String distype){
        editor.putString(DIS_TYPE,distype);
        editor.commit();
    }

    public String getRoleName(){
        return sharedpreferences.getString(ROLE_NAME,"");
    }

    public void setRoleName(String rolename){
        editor.putString(ROLE_NAME,rolename);
        editor.commit();
    }

    public String getLon(){
        return sharedpreferences.getString(LON,"0");
    }

    public void setLon(String lon){
        editor.putString(LON,lon);
        editor.commit();
    }

    public String getDistance(){
        // Falls back to "5" when no distance has been stored.
        return sharedpreferences.getString(DISTANCE,"5");
    }

    public void setDistance(String distance){
        editor.putString(DISTANCE,distance);
        editor.commit();
    }

    public String getDatetime(){
        return sharedpreferences.getString(DATETIME,"2019-06-25 23:32:00");
    }

    public void setDatetime(String dtstr){
        editor.putString(DATETIME,dtstr);
        editor.commit();
    }

    public String getSyncDatetime(){
        // Shares its fallback with getDatetime, so both timestamps read equal until one is
        // written.
        return sharedpreferences.getString(SYNC_DATE_TIME,"2019-06-25 23:32:00");
    }

    public void setSyncDatetime(String dtstr){
        editor.putString(SYNC_DATE_TIME,dtstr);
        editor.commit();
    }

    public String getBuName(){
        // Name entries fall back to an empty string, so an unset name and one set to empty read
        // the same.
        return sharedpreferences.getString(BU_NAME,"");
    }

    public void setBuName(String buname){
        editor.putString(BU_NAME,buname);
        editor.commit();
    }

    public String getGroupName(){
        return sharedpreferences.getString(GROUP_NAME,"");
    }

    public void setGroupName(String groupname){
        editor.putString(GROUP_NAME,groupname);
        editor.commit();
    }

    public String getRegionName(){
        return sharedpreferences.getString(REGION_NAME,"");
    }

    public void setRegionName(String regionname){
        editor.putString(REGION_NAME,regionname);
        editor.commit();
    }

    public String getBaseName(){
        return sharedpreferences.getString(BASE_NAME,"");
    }

    public void setBaseName(String basename){
        editor.putString(BASE_NAME,basename);
        editor.commit();
    }

    public String getZoneName(){
        return sharedpreferences.getString(ZONE_NAME,"");
    }

    public void setZoneName(String zonename){
        editor.putString(ZONE_NAME,zonename);
        editor.commit();
    }

    public String getCompanyName(){
        return sharedpreferences.getString(COMPANY_NAME,"");
    }

    public void setCompanyName(String companyname){
        editor.putString(COMPANY_NAME,companyname);
        editor.commit();
    }
}
