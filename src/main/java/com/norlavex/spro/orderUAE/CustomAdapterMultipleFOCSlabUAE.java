/*
 * Feeds an ExpandableListView with multiple free-of-charge slabs. Group headings are item_id
 * entries, and each child row pairs a Buy quantity from From_QTY with a Get quantity from
 * Given_QTY, in cartons or pieces depending on the type string. Child rows are chosen by position
 * alone, so all groups show identical rows, counted from i_code. Each group draw records that
 * group's code and name in static fields shared across instances.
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

public class CustomAdapterMultipleFOCSlabUAE extends BaseExpandableListAdapter {
    DBHandler db;
    private final Context context;
    /**
     * Parallel lists addressed by the same index. They are stored as passed, not copied, so the
     * caller's later edits are visible to this adapter.
     */
    private final ArrayList<String> item_id, item_name;
    private final ArrayList<String> From_QTY, To_QTY, Given_QTY, i_code;
    private final ArrayList<String> Buy_Item_Factor, Free_Item_Factor, Free_Item_ID;
    private final ArrayList<String> Buy_Item_ID, Free_Item_Category_Name,
            Free_Item_Name, Buy_Item_Name, Buy_Item_Category_Name;

    LinearLayout child_layout;
    /**
     * Being static, these fields are shared by every instance. A newly built adapter replaces
     * FOC_CRT_PCS_Type for all of them.
     */
    public static String Code;
    public static String Name;
    public static String FOC_CRT_PCS_Type;

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Group_Name supplies the headings and H_Item_Name the names. FromSlab, ToSlab and GivenSlab
     * must be at least as long as i_code, since getChildView reads each one at the child position.
     */
    public CustomAdapterMultipleFOCSlabUAE(Context context, ArrayList<String> FromSlab,
                                           ArrayList<String> ToSlab, ArrayList<String> GivenSlab, ArrayList<String> i_code, ArrayList<String> Group_Name,
                                           ArrayList<String> H_Item_Name, ArrayList<String> Buy_Item_Factor, ArrayList<String> Free_Item_Factor,
                                           ArrayList<String> Free_Item_ID, ArrayList<String> Buy_Item_ID, ArrayList<String> Free_Item_Category_Name,
                                           ArrayList<String> Free_Item_Name, ArrayList<String> Buy_Item_Name, ArrayList<String> Buy_Item_Category_Name, String foc_crt_pcs_type) {
        this.context = context;
        this.From_QTY = FromSlab;
        this.To_QTY = ToSlab;
        this.Given_QTY = GivenSlab;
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
        FOC_CRT_PCS_Type = foc_crt_pcs_type;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns i_code.size() for any group. With 4 codes, every group expands to the same 4
        // rows.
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
        // Only inflates when no recycled view is supplied. Otherwise the existing layout is reused
        // and its heading text replaced.
        if (v == null) {
            LayoutInflater linflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = linflater.inflate(R.layout.group_items, null);
        }

        String code = item_id.get(groupPosition);
        String name = item_name.get(groupPosition);


        TextView heading = v.findViewById(R.id.heading);
        // Static Code and Name are rewritten on every group draw, leaving them set to the last
        // group rendered.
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

        // sSequence is the From_QTY value shown as Buy and sChildItem the Given_QTY value shown as
        // Get. To_QTY is fetched but not shown.
        String sSequence = From_QTY.get(childPosition);
        String sFrom_QTY = To_QTY.get(childPosition);
        String sChildItem = Given_QTY.get(childPosition);
        tv1 = v.findViewById(R.id.sequence);
        tv2 = v.findViewById(R.id.childItem);

        // The type must be non-null here. CRT with From "5" and Given "1" gives "Buy:5 Ctn " and
        // "Get:1 Ctn ", and QTY uses Pcs. Other values leave a recycled view's old texts in place.
        if (FOC_CRT_PCS_Type.equals("CRT")) {
            tv1.setText("Buy:" + sSequence + " Ctn ");
            tv2.setText("Get:" + sChildItem + " Ctn ");
        } else if (FOC_CRT_PCS_Type.equals("QTY")) {
            tv1.setText("Buy:" + sSequence + " Pcs ");
            tv2.setText("Get:" + sChildItem + " Pcs ");
        }

        return v;
    }

    /**
     * Requires child_layout to be assigned before it is called, since it sets that view's
     * background directly.
     */
    void gg() {
        child_layout.setBackgroundResource(android.R.color.darker_gray);
    }

}
