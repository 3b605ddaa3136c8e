/*
 * Wraps a list of MainDepot entries in a holder declared Parcelable for passing between Android
 * components.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MainDepotList implements Parcelable {
    /**
     * Starts empty; getMainDepotArray hands out this same list, so edits made through it change
     * the holder.
     */
    private ArrayList<MainDepot> mainDepotArray = new ArrayList<>();

    protected MainDepotList(Parcel in) {
    }

    public static final Creator<MainDepotList> CREATOR = new Creator<MainDepotList>() {
        @Override
        public MainDepotList createFromParcel(Parcel in) {
            return new MainDepotList(in);
        }

        @Override
        public MainDepotList[] newArray(int size) {
            return new MainDepotList[size];
        }
    };

    public ArrayList<MainDepot> getMainDepotArray() {
        return mainDepotArray;
    }

    /**
     * Clears the held list and copies in the given elements, so the caller's list stays separate
     * while the MainDepot objects are shared. A null argument throws NullPointerException after
     * the clear.
     */
    public void setMainDepotArray(ArrayList<MainDepot> mainDepotArray) {
        this.mainDepotArray.clear();
        for (MainDepot mainDepot : mainDepotArray) {
            this.mainDepotArray.add(mainDepot);
        }
    }

    public void add(MainDepot mainDepot) {
        mainDepotArray.add(mainDepot);
    }

    public MainDepotList() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
