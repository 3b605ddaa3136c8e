/*
 * A sub-category of a target.
 */
package com.norlavex.spro.businessObject;

import android.os.Parcel;
import android.os.Parcelable;

public class TargetSubCategory implements Parcelable {
    private int subCategoryId;
    private String subCategoryName;

    public TargetSubCategory() {
    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }
    /**
     * Reads the id and then the name, the same order writeToParcel writes them; the two must
     * change together or values land in the wrong fields.
     */
    protected TargetSubCategory(Parcel in) {
        subCategoryId = in.readInt();
        subCategoryName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(subCategoryId);
        dest.writeString(subCategoryName);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild objects from a Parcel;
     * createFromParcel hands off to the protected constructor.
     */
    public static final Creator<TargetSubCategory> CREATOR = new Creator<TargetSubCategory>() {
        @Override
        public TargetSubCategory createFromParcel(Parcel in) {
            return new TargetSubCategory(in);
        }

        @Override
        public TargetSubCategory[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the caller to fill.
            return new TargetSubCategory[size];
        }
    };
}
