/*
 * Shows each IOMData entry of the backing list as a row inflated from the leave_item layout. Each
 * row gets the entry's from and to dates, day count, reason and a serial number counted from 1,
 * and its background colour depends on the status id. The start and end time views are looked up
 * but keep whatever text the layout gives them.
 */
package com.norlavex.spro.attendance;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.IOMData;

import java.util.List;

public class IOMAdapter extends ArrayAdapter<IOMData> {

    LayoutInflater inflater;

    /**
     * Resource id 0 is passed because getView inflates its own layout. IOMReportFragment hands
     * over its list here, fills that same list later, and then calls notifyDataSetChanged.
     */
    public IOMAdapter(Context context, List<IOMData> leaveDataList) {
        super(context,0,leaveDataList);
        inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated with no parent on every call, so nothing set for an earlier
        // position carries over.
        convertView=inflater.inflate(R.layout.leave_item,null);
        IOMData leaveData=getItem(position);

        LinearLayout llbg = convertView.findViewById(R.id.llbg);
        TextView tvSl = convertView.findViewById(R.id.txtSL);
        TextView tvStartDate = convertView.findViewById(R.id.txtStartDate);
        TextView tvEndDate = convertView.findViewById(R.id.txtEndDate);
        TextView tvTotalDay = convertView.findViewById(R.id.txtDaycount);
        TextView tvStartTime = convertView.findViewById(R.id.txtStartTime);
        TextView tvEndTime = convertView.findViewById(R.id.txtEndTime);
        TextView tvReason = convertView.findViewById(R.id.txtReasonName);

        tvStartDate.setText(leaveData.getFromDate());
        tvEndDate.setText(leaveData.getToDate());
        // The day count is an int, so appending "" makes it text. Calling setText(int) would
        // instead read the number as a string resource id.
        tvTotalDay.setText(leaveData.getDayCount()+"");
        tvReason.setText(leaveData.getReason());

        // position starts at 0, so the first row shows 1.
        tvSl.setText((position+1)+"");
        // status 1 is shown highlighted
        if(leaveData.getStatusId()==1) {
            llbg.setBackgroundColor(Color.parseColor("#fc855a"));
        } else {
            // Every other status id, including 0 and unknown values, gets the greenLight colour
            // resource.
            llbg.setBackgroundColor(getContext().getResources().getColor(R.color.greenLight));
        }
        return convertView;
    }
}
