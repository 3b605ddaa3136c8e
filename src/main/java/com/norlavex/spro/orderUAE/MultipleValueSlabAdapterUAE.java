/*
 * Expandable list of value slabs. Each group is a buy item and its children are the slab rows,
 * showing a buy amount and a given amount in AED. Groups come from `item_id` and `item_name`,
 * while children are indexed into `From_QTY` and `Given_QTY` by child position, the same for every
 * group. Each child row also fetches a discount type from the database for its group's item id.
 * Binding a group stores its id and name in shared static fields.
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

public class MultipleValueSlabAdapterUAE extends BaseExpandableListAdapter {

    /**
     * Parallel lists passed in by the caller. Several constructor parameters are stored under
     * different field names, for example `msp_id` becomes `Buy_Item_ID` and `mspName` becomes
     * `Free_Item_Name`.
     */
    private final ArrayList<String> From_QTY, To_QTY, Given_QTY,
            i_code, item_id, item_name,Buy_Item_Factor,Free_Item_Factor,Free_Item_ID,
            Buy_Item_ID,Free_Item_Category_Name,Free_Item_Name,Buy_Item_Name,Buy_Item_Category_Name;
    private final Context context;
    /**
     * Overwritten on every group bind, so they hold whichever group was drawn last, not the
     * expanded or selected one.
     */
    public static String Code, Name;
    LinearLayout child_layout;
    DBHandler db;

    public MultipleValueSlabAdapterUAE(Context con,
                                       ArrayList<String> get_Buy_From, ArrayList<String> get_Buy_To,
                                       ArrayList<String> Given_QTY,
                                       ArrayList<String> i_code,
                                       ArrayList<String> item_id,
                                       ArrayList<String> item_name, ArrayList<String> sequence,
                                       ArrayList<String> muti, ArrayList<String> msp_code,
                                       ArrayList<String> msp_id, ArrayList<String> mspName
            ,ArrayList<String> Buy_Item_Name
            ,ArrayList<String> Free_Item_Category_Name,ArrayList<String> Buy_Item_Category_Name){
        this.context = con;
        this.From_QTY = get_Buy_From;
        this.To_QTY = get_Buy_To;
        this.Given_QTY = Given_QTY;
        this.i_code = i_code;
        this.item_id = item_id;
        this.item_name = item_name;
        this.Buy_Item_Factor = sequence;
        this.Free_Item_Factor = muti;
        this.Free_Item_ID = msp_code;
        this.Buy_Item_ID = msp_id;
        this.Free_Item_Category_Name = Free_Item_Category_Name;
        this.Free_Item_Name = mspName;
        this.Buy_Item_Name = Buy_Item_Name;
        this.Buy_Item_Category_Name = Buy_Item_Category_Name;
    }

    /**
     * Ignores the group and returns the `i_code` entry at the child index, matching how child rows
     * are laid out.
     */
    @Override
    public Object getChild(int arg0, int arg1) {
        return i_code.get(arg1);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * The group position selects the item id used for the discount lookup. The child position
     * selects the slab's from and given amounts.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        View child = convertView;

        if (child == null) {
            LayoutInflater inf = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            child = inf.inflate(R.layout.child_items, null);
        }
        // A database handler is opened and a query run on every child bind, including recycled
        // views.
        db = DBHandler.open(context);
        final String itemCode = item_id.get(groupPosition);
        String buyFrom = From_QTY.get(childPosition);
        String buyTo = To_QTY.get(childPosition);
        String givenQty = Given_QTY.get(childPosition);
        String Dis_Type = db.GET_Discount_Type_From_Sync_T_Promotion_Table(itemCode);

        final TextView sequence = child.findViewById(R.id.sequence);
        // For example, a slab from `"100"` with given `"5"` and discount type `T` displays
        // `"Buy:100 AED"` and `"Get:5 AED T"`.
        sequence.setText("Buy:"+buyFrom+" AED");
        final TextView childItem = child.findViewById(R.id.childItem);
        childItem.setText("Get:" + givenQty +" AED "+Dis_Type);



        return child;
    }

    void setChildBackgroundGray(){
        child_layout.setBackgroundResource(android.R.color.darker_gray);
    }

    /**
     * Every group reports the same child count, the size of `i_code`. `From_QTY`, `To_QTY` and
     * `Given_QTY` must therefore be at least that long.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return i_code.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return item_id.get(groupPosition);
    }

    /**
     * The group count comes from `item_id`, so `item_name` must have at least as many entries.
     */
    @Override
    public int getGroupCount() {
        return item_id.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View parents = convertView;

        if (parents == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            parents = inflater.inflate(R.layout.group_items, null);

        }

        final String code = item_id.get(groupPosition);
        String name = item_name.get(groupPosition);
        Code = item_id.get(groupPosition);
        Name = item_name.get(groupPosition);

        final TextView heading = parents.findViewById(R.id.heading);
        // The heading shows the item id; the name is read but not displayed.
        heading.setText(code);





        return parents;
    }


    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

}
