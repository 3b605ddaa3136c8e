/*
 * Feeds an ExpandableListView with carton-based discount slabs. Group headings come from item_id,
 * and each child row shows a Buy amount from From_QTY and a per-carton AED discount from the
 * Given_Discount list. Every group expands to the same rows, their count taken from i_code, and
 * drawing a group copies its code and name into static fields. Unlike the free-of-charge adapters,
 * it takes no unit type and always labels in cartons and AED.
 */
package com.norlavex.spro.orderUAE;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;

import java.util.ArrayList;

public class CustomAdapterMultipleDiscountSlabUAE extends BaseExpandableListAdapter {
    DBHandler db;
    private final Context context;
    /**
     * Parallel lists read by position. The adapter holds the caller's list objects directly, so
     * edits to them appear when rows are redrawn.
     */
    private final ArrayList<String> item_id, item_name;
    private final ArrayList<String> From_QTY, To_QTY, Given_QTY, i_code;
    private final ArrayList<String> Buy_Item_Factor, Free_Item_Factor, Free_Item_ID;
    private final ArrayList<String> Buy_Item_ID, Free_Item_Category_Name,
            Free_Item_Name, Buy_Item_Name, Buy_Item_Category_Name;

    LinearLayout child_layout;
    /**
     * Static, so these fields are shared by all instances and hold the values of whichever group
     * any instance drew last.
     */
    public static String Code;
    public static String Name;

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Group_Name feeds the headings and H_Item_Name the names. FromSlab, ToSlab and Given_Discount
     * need at least i_code.size() entries, because each child position indexes all three.
     */
    public CustomAdapterMultipleDiscountSlabUAE(Context context, ArrayList<String> FromSlab,
                                                ArrayList<String> ToSlab, ArrayList<String> Given_Discount, ArrayList<String> i_code, ArrayList<String> Group_Name,
                                                ArrayList<String> H_Item_Name, ArrayList<String> Buy_Item_Factor, ArrayList<String> Free_Item_Factor,
                                                ArrayList<String> Free_Item_ID, ArrayList<String> Buy_Item_ID, ArrayList<String> Free_Item_Category_Name,
                                                ArrayList<String> Free_Item_Name, ArrayList<String> Buy_Item_Name, ArrayList<String> Buy_Item_Category_Name) {
        this.context = context;
        this.From_QTY = FromSlab;
        this.To_QTY = ToSlab;
        // The discount amounts are kept in the field named Given_QTY, which getChildView shows as
        // the AED-per-carton value.
        this.Given_QTY = Given_Discount;
        this.i_code = i_code;
        item_id = Group_Name;
        item_name = H_Item_Name;
        this.Buy_Item_Factor = Buy_Item_Factor;
        this.Free_Item_Factor = Free_Item_Factor;
        this.Free_Item_ID = Free_Item_ID;
        this.Buy_Item_ID = Buy_Item_ID;
        this.Free_Item_Category_Name = Free_Item_Category_Name;
        this.Free_Item_Name = Free_Item_Name;
        this.Buy_Item_Name = Buy_Item_Name;
        this.Buy_Item_Category_Name = Buy_Item_Category_Name;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count ignores groupPosition, so every group lists one row per i_code entry.
        return i_code.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return i_code.get(childPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return item_id.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        return item_id.size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View v, ViewGroup parent) {
        // A recycled view skips inflation and only gets its heading text replaced.
        if (v == null) {
            LayoutInflater linflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = linflater.inflate(R.layout.group_items, null);
        }

        String code = item_id.get(groupPosition);
        String name = item_name.get(groupPosition);


        TextView heading = v.findViewById(R.id.heading);
        // Overwrites the static Code and Name on every group draw, so they end up holding the last
        // group the list rendered.
        Code = item_id.get(groupPosition);
        Name = item_name.get(groupPosition);

        heading.setText(code);

        return v;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View v, ViewGroup parent) {
        TextView tv1, tv2;

        if (v == null) {
            LayoutInflater linflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = linflater.inflate(R.layout.child_items, null);
        }

        // The To_QTY entry is fetched here, but only the From_QTY and discount values reach the
        // screen.
        String sSequence = From_QTY.get(childPosition);
        String sFrom_QTY = To_QTY.get(childPosition);
        String sChildItem = Given_QTY.get(childPosition);
        tv1 = v.findViewById(R.id.sequence);
        tv2 = v.findViewById(R.id.childItem);

        // Labels are fixed. For example, From_QTY "10" and a discount of "5" give "Buy:10 CTN" and
        // "Get:5 AED /CTN".
        tv1.setText("Buy:" + sSequence + " CTN");
        tv2.setText("Get:" + sChildItem + " AED /CTN");
        return v;
    }

    /**
     * Sets a grey background on child_layout, which must already refer to a view.
     */
    void gg() {
        child_layout.setBackgroundResource(android.R.color.darker_gray);
    }

}
