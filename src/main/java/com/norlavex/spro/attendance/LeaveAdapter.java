/*
 * Shows each LeaveData entry as a leave_item row with a serial number counted from 1, dates, leave
 * type name, day count, reason and address, coloured by status id. Only half-day entries reveal
 * the isHalf section and fill the start and end times.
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
import com.norlavex.spro.businessObject.LeaveData;

import java.util.List;

public class LeaveAdapter extends ArrayAdapter<LeaveData> {

    LayoutInflater inflater;

    public LeaveAdapter(Context context, List<LeaveData> leaveDataList) {
        // Resource id 0 is passed because getView inflates the row itself rather than letting
        // ArrayAdapter do it.
        super(context,0,leaveDataList);
        inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Because a new row is inflated every time, a full-day entry never inherits a visible
        // isHalf section from an earlier position. That is why the half-day check needs no else
        // branch.
        convertView=inflater.inflate(R.layout.leave_item,null);
        LeaveData leaveData=getItem(position);

        LinearLayout llbg = convertView.findViewById(R.id.llbg);
        LinearLayout isHalf = convertView.findViewById(R.id.isHalf);
        TextView tvSl = convertView.findViewById(R.id.txtSL);
        TextView tvStartDate = convertView.findViewById(R.id.txtStartDate);
        TextView tvEndDate = convertView.findViewById(R.id.txtEndDate);
        TextView tvLeaveType = convertView.findViewById(R.id.txtLeaveType);
        TextView tvTotalDay = convertView.findViewById(R.id.txtDaycount);
        TextView tvIsHalf = convertView.findViewById(R.id.txtIsHalf);
        TextView tvStartTime = convertView.findViewById(R.id.txtStartTime);
        TextView tvEndTime = convertView.findViewById(R.id.txtEndTime);
        TextView tvReason = convertView.findViewById(R.id.txtReasonName);
        TextView tvAddress = convertView.findViewById(R.id.txtAddressName);

        tvStartDate.setText(leaveData.getFromDate());
        tvEndDate.setText(leaveData.getToDate());
        // A LeaveData with a null leave type throws NullPointerException here.
        tvLeaveType.setText(leaveData.getLeaveType().getName());
        // Appending "" turns the int into text; setText(int) would treat it as a string resource
        // id.
        tvTotalDay.setText(leaveData.getDayCount()+"");
        tvReason.setText(leaveData.getReason());
        tvAddress.setText(leaveData.getAddress());
        // The time views are written only in this branch, so full-day rows keep the layout's own
        // text in them.
        if(leaveData.isHalfDay()) {
            isHalf.setVisibility(View.VISIBLE);
            tvIsHalf.setText(R.string.yes);
            tvStartTime.setText(leaveData.getStartTime());
            tvEndTime.setText(leaveData.getEndTime());
        }

        // position starts at 0, so the first row is numbered 1.
        tvSl.setText((position+1)+"");
        // status 1 is shown highlighted
        if(leaveData.getStatusId()==1) {
            llbg.setBackgroundColor(Color.parseColor("#fc855a"));
        } else {
            // Every status id other than 1 gets the greenLight colour resource.
            llbg.setBackgroundColor(getContext().getResources().getColor(R.color.greenLight));
        }
        return convertView;
    }
}
