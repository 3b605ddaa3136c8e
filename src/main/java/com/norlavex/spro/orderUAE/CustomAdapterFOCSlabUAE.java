/*
 * Feeds an ExpandableListView with free-of-charge slabs. Each group heading shows an entry of
 * item_id, and each child row shows a Buy amount from From_QTY and a Get amount from Given_QTY,
 * labelled in cartons or pieces according to the type string. The slab lists are indexed by child
 * position only, so every group expands to the same rows. Drawing a group also writes its code and
 * name into static fields, which therefore hold whichever group the list drew last.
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

public class CustomAdapterFOCSlabUAE extends BaseExpandableListAdapter {
    DBHandler db;
    private final Context context;
    /**
     * Parallel lists indexed by position. The constructor keeps the very list objects the caller
     * passed, so later changes to them show up on the next redraw.
     */
    private final ArrayList<String> item_id, item_name;
    private final ArrayList<String> From_QTY, To_QTY, Given_QTY, i_code;
    private final ArrayList<String> Buy_Item_Factor, Free_Item_Factor, Free_Item_ID;
    private final ArrayList<String> Buy_Item_ID, Free_Item_Category_Name,
            Free_Item_Name, Buy_Item_Name, Buy_Item_Category_Name;

    LinearLayout child_layout;
    /**
     * These fields are static, so every instance of this adapter shares them. Constructing a new
     * adapter overwrites FOC_CRT_PCS_Type for any older instance still on screen.
     */
    public static String Code;
    public static String Name;
    public static String FOC_CRT_PCS_Type;

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Group_Name becomes item_id (the group headings) and H_Item_Name becomes item_name. FromSlab,
     * ToSlab and GivenSlab must each hold at least as many entries as i_code, because child rows
     * index them by the same position.
     */
    public CustomAdapterFOCSlabUAE(Context context, ArrayList<String> FromSlab,
                                   ArrayList<String> ToSlab, ArrayList<String> GivenSlab, ArrayList<String> i_code, ArrayList<String> Group_Name,
                                   ArrayList<String> H_Item_Name, ArrayList<String> Buy_Item_Factor, ArrayList<String> Free_Item_Factor,
                                   ArrayList<String> Free_Item_ID, ArrayList<String> Buy_Item_ID, ArrayList<String> Free_Item_Category_Name,
                                   ArrayList<String> Free_Item_Name, ArrayList<String> Buy_Item_Name, ArrayList<String> Buy_Item_Category_Name, String foc_crt_pcs_type) {
        this.context = context;
        this.From_QTY = FromSlab;
        this.To_QTY = ToSlab;
        this.Given_QTY = GivenSlab;
        this.i_code = i_code;
        this.item_id = Group_Name;
        this.item_name = H_Item_Name;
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
        // Every group reports i_code.size() children whatever groupPosition is. For example, 2
        // groups and 3 codes show the same 3 rows under each group.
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
        // Inflates only when no recycled view is offered. A recycled view keeps its layout and
        // only has its heading text replaced.
        if (v == null) {
            LayoutInflater linflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = linflater.inflate(R.layout.group_items, null);
        }

        String code = item_id.get(groupPosition);
        String name = item_name.get(groupPosition);

        TextView heading = v.findViewById(R.id.heading);
        // Each draw overwrites the shared static Code and Name with this group's values, so they
        // reflect the group most recently rendered.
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

        // Calls DBHandler.open each time a child row is drawn and stores the result in the db
        // field.
        db = DBHandler.open(context);

        // sSequence is the From_QTY entry shown as the Buy amount, and sChildItem is the Given_QTY
        // entry shown as the Get amount. The To_QTY value is read but not displayed.
        String sSequence = From_QTY.get(childPosition);
        String sFrom_QTY = To_QTY.get(childPosition);
        String sChildItem = Given_QTY.get(childPosition);
        tv1 = v.findViewById(R.id.sequence);
        tv2 = v.findViewById(R.id.childItem);

        // FOC_CRT_PCS_Type must be non-null, since equals is called on it. CRT gives labels such
        // as "Buy:5 Ctn " and "Get:1 Ctn ", and QTY gives Pcs instead. Any other type leaves a
        // recycled view showing the previous row's texts.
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
     * Greys the child_layout background, which requires child_layout to have been assigned first.
     */
    void gg() {
        child_layout.setBackgroundResource(android.R.color.darker_gray);
    }

}
