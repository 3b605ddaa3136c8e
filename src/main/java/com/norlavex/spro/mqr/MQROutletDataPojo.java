/*
 * One opened outlet as the new-outlet report hands it to the map: code, name and position as the
 * report's text values. It travels to the map in an intent's parcelable list.
 */
package com.norlavex.spro.mqr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Positions stay as the text the report gives them; nothing here parses them as numbers.
 */
public class MQROutletDataPojo implements Parcelable {

    private String outlet_code;
    private String outlet_name;
    private String outlet_lat;
    private String outlet_lon;

    public String getOutlet_code() {
        return outlet_code;
    }

    public void setOutlet_code(String outlet_code) {
        this.outlet_code = outlet_code;
    }

    public String getOutlet_name() {
        return outlet_name;
    }

    public void setOutlet_name(String outlet_name) {
        this.outlet_name = outlet_name;
    }

    public String getOutlet_lat() {
        return outlet_lat;
    }

    public void setOutlet_lat(String outlet_lat) {
        this.outlet_lat = outlet_lat;
    }

    public String getOutlet_lon() {
        return outlet_lon;
    }

    public void setOutlet_lon(String outlet_lon) {
        this.outlet_lon = outlet_lon;
    }

    public MQROutletDataPojo() {
    }

    /**
     * Reads the four strings in the order writeToParcel() writes them: code, name, lat, lon.
     * Changing one order without the other puts values in the wrong fields.
     */
    protected MQROutletDataPojo(Parcel in) {
        outlet_code = in.readString();
        outlet_name = in.readString();
        outlet_lat = in.readString();
        outlet_lon = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(outlet_code);
        dest.writeString(outlet_name);
        dest.writeString(outlet_lat);
        dest.writeString(outlet_lon);
    }

    @Override
    public int describeContents() {
        // 0, since the contents hold only strings and no file descriptors.
        return 0;
    }

    /**
     * The receiving activity rebuilds each outlet of the intent's list through this creator;
     * newArray gives the typed array the Parcelable contract asks for.
     */
    public static final Creator<MQROutletDataPojo> CREATOR = new Creator<MQROutletDataPojo>() {
        @Override
        public MQROutletDataPojo createFromParcel(Parcel in) {
            return new MQROutletDataPojo(in);
        }

        @Override
        public MQROutletDataPojo[] newArray(int size) {
            return new MQROutletDataPojo[size];
        }
    };
}
