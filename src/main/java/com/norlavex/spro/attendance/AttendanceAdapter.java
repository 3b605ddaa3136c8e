/*
 * Turns a list of Attendance records into list rows, and reuses inflated rows through a ViewHolder
 * stored in each view's tag. For each row it fills the date, weekday, name and reason texts. It
 * then decides the status colour and the reason line in a fixed order, where later steps overwrite
 * earlier ones: the off-day check, then the holiday, leave and IOM reasons, and finally the worked
 * span when the record carries a non-zero employee id.
 */
package com.norlavex.spro.attendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Attendance;
import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.Utils;

import java.util.List;

import timber.log.Timber;

public class AttendanceAdapter extends ArrayAdapter<Attendance> {

    LayoutInflater inflater;

    /**
     * Status colours are resolved once here rather than on every getView call.
     */
    private final int presentColor;
    private final int absentColor;
    private final int offDayColor;
    public AttendanceAdapter(Context context, List<Attendance> attendances) {
        // Resource id 0 is passed because getView inflates its own layout, so ArrayAdapter never
        // uses that id.
        super(context, 0, attendances);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        presentColor = context.getResources().getColor(R.color.green);
        absentColor = context.getResources().getColor(R.color.red);
        offDayColor = context.getResources().getColor(R.color.Yellow);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is nothing to recycle. Its ViewHolder is stored in the
        // view's tag so later binds skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.attendance_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        Attendance attendance = getItem(position);
        holder.txtDate.setText(attendance.getDate());
        holder.status.setText(attendance.getStatus());
        Timber.e("attendance:: #status %s", attendance.getStatus());
        holder.txtDay.setText(SSCalendar.dayName(attendance.getDate()));
        holder.txtReason.setText(attendance.getLeaveReason());
        holder.txtName.setText(getName(attendance));

        // A day counts as an off day when the weekday name of the record's date matches getOffDay,
        // ignoring case; for example, a dayName of "Friday" matches an off day of "FRIDAY".
        if (SSCalendar.dayName(attendance.getDate()).equalsIgnoreCase(attendance.getOffDay())) {
            holder.status.setText(R.string.off_day);
            holder.ivStatus.setBackgroundColor(offDayColor);
            holder.txtReason.setVisibility(View.VISIBLE);
            holder.txtReason.setText(attendance.getHolidayReason());
        }

        // These three checks run in this order and each overwrites the text set before it. An IOM
        // reason therefore wins over a leave reason, which wins over a holiday reason.
        if (!Utils.isNullEmpty(attendance.getHolidayReason())) {
            holder.txtReason.setVisibility(View.VISIBLE);
            holder.txtReason.setText(attendance.getHolidayReason());
        }

        if (!Utils.isNullEmpty(attendance.getLeaveReason())) {
            holder.txtReason.setVisibility(View.VISIBLE);
            holder.txtReason.setText(attendance.getLeaveReason());
        }

        if (!Utils.isNullEmpty(attendance.getIomReason())) {
            holder.txtReason.setVisibility(View.VISIBLE);
            holder.txtReason.setText(attendance.getIomReason());
        }


        // A non-zero employee id shows the start and end times and replaces the reason text with
        // the span between them divided by 60, followed by "hr". The fragment stores 0 here when
        // the server sends a null emp_id.
        if (attendance.getEmployee().getEmpId() != 0) {
            holder.txtStartTime.setVisibility(View.VISIBLE);
            holder.txtEndTime.setVisibility(View.VISIBLE);
            holder.txtStartTime.setText(SSCalendar.getDate(attendance.getStartTime()));
            holder.txtEndTime.setText(SSCalendar.getDate(attendance.getEndTime()));
            holder.txtReason.setText(SSCalendar.minTimeDifference(attendance.getEndTime(),attendance.getStartTime())/60+"hr");
           // A span of 480 or more gets presentColor, and 479 or less gets absentColor.
           if (SSCalendar.minTimeDifference(attendance.getEndTime(),attendance.getStartTime())>=480) {
               holder.ivStatus.setBackgroundColor(presentColor);
           }else {
               holder.ivStatus.setBackgroundColor(absentColor);
           }
        } else {
            // The times are blanked because a recycled row may still hold another record's values.
            holder.txtStartTime.setText("");
            holder.txtEndTime.setText("");
            if (!SSCalendar.dayName(attendance.getDate()).equalsIgnoreCase(attendance.getOffDay()))
                holder.ivStatus.setBackgroundColor(absentColor);
        }


        holder.txtDate.setTag(attendance);
        return convertView;
    }

    /**
     * Builds "name (userName)", for example "Sales Rep (rep01)". It returns an empty string when
     * the record or either part is null, so a half-filled label never shows.
     */
    private String getName(Attendance attendance) {
        if (attendance == null || attendance.getName() == null || attendance.getUserName() == null)
            return "";

        return attendance.getName() + " (" + attendance.getUserName() + ")";
    }


    /**
     * Caches one row's views. It is created once per inflated row and found again through the
     * view's tag.
     */
    private static class ViewHolder {
        TextView txtDate;
        TextView txtDay;
        TextView txtStartTime;
        TextView txtEndTime;
        TextView txtName;
        TextView txtReason;
        TextView status;
        ImageView ivStatus;

        public ViewHolder(View convertView) {
            txtDate = (TextView) convertView.findViewById(R.id.txtDate);
            txtDay = (TextView) convertView.findViewById(R.id.txtDay);
            txtStartTime = (TextView) convertView.findViewById(R.id.txtStartTime);
            txtEndTime = (TextView) convertView.findViewById(R.id.txtEndTime);
            txtName = (TextView) convertView.findViewById(R.id.txtName);
            status = (TextView) convertView.findViewById(R.id.status);
            txtReason = (TextView) convertView.findViewById(R.id.txtReason);
            ivStatus = (ImageView) convertView.findViewById(R.id.ivStatus);
        }
    }
}
