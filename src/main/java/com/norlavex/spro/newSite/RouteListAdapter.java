/*
 * Adapter that lists Route objects in route_list_item rows, each showing a one-based serial
 * number, the route code, the route name and the day name. The txtId view carries the Route as its
 * tag, and RouteListFragment's click listener reads it back from there.
 */
package com.norlavex.spro.newSite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Route;

import java.util.List;

public class RouteListAdapter extends ArrayAdapter<Route> {

    public RouteListAdapter(Context context, List<Route> RouteList) {
        super(context, 0, RouteList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Route employee = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.route_list_item, parent, false);
        }
        TextView tvSL = (TextView) convertView.findViewById(R.id.txtSL);
        TextView tvId = (TextView) convertView.findViewById(R.id.txtId);
        TextView tvName = (TextView) convertView.findViewById(R.id.txtName);
        TextView tvDay = (TextView) convertView.findViewById(R.id.txtDayName);
        // Populate the data into the template view using the data object
        tvSL.setText((position+1)+"");
        tvId.setText(employee.getRouteCode());
        tvName.setText(employee.getRouteName());
        tvDay.setText(employee.getDayName());
        // The tag goes on txtId, not on txtSL as in EmpListAdapter, so the click handler must look
        // it up on txtId.
        tvId.setTag(employee);
        // Return the completed view to render on screen
        return convertView;
    }


}
