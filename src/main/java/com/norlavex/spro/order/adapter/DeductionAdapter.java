/*
 * Shows deduction rows as "subhead:" labels next to amounts, taking both from two parallel string
 * lists indexed by row position. The number of rows comes from the subhead list alone.
 */
package com.norlavex.spro.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;

import java.util.ArrayList;

/**
 * The amount list must be at least as long as the subhead list, or getView throws
 * IndexOutOfBoundsException.
 */
public class DeductionAdapter extends BaseAdapter {

    Context context;


    public ArrayList<String> Deduction_SUBHEAD = new ArrayList<>();

    public ArrayList<String> Deduction_AMOUNT;


    public DeductionAdapter(Context context, ArrayList<String> Deduction_SUBHEAD, ArrayList<String> DAmount) {

        this.context = context;

        this.Deduction_SUBHEAD = Deduction_SUBHEAD;

        this.Deduction_AMOUNT = DAmount;
    }

    @Override
    public int getCount() {
        return Deduction_SUBHEAD.size();
    }

    @Override
    public Object getItem(int position) {
        // No row exposes an item, and it always returns null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View child, ViewGroup parent) {


        // A new row is inflated on every call and the recycled view passed in is ignored. The
        // subhead gets a trailing colon, so "Tax" with "500" displays as "Tax:" next to "500".
        child = LayoutInflater.from(context).inflate(R.layout.salary_list, parent, false);
        TextView itemName = (TextView) child.findViewById(R.id.SUBHEAD);
        TextView Amount = (TextView) child.findViewById(R.id.AMOUNT);

        final String IName_ = Deduction_SUBHEAD.get(position);
        final String Amount_ = Deduction_AMOUNT.get(position);

        itemName.setText(IName_ + ":");
        Amount.setText(Amount_);

        return child;


    }


}
