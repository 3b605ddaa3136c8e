/*
 * Renders each Route as a row showing its 1-based position, route code and route name. It attaches
 * the Route object to the row so a click handler can read it back.
 */
package com.norlavex.spro.siteVerify;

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

    public RouteListAdapter(Context context, List<Route> users) {
        super(context, 0, users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Route user = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Inflated only when ListView has no recycled row to offer; on recycled rows every
            // field is overwritten below.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.route_list_item, parent, false);
        }
        TextView txtSL = (TextView) convertView.findViewById(R.id.txtSL);
        TextView txtId = (TextView) convertView.findViewById(R.id.txtId);
        TextView txtName = (TextView) convertView.findViewById(R.id.txtName);
        // Populate the data into the template view using the data object
        txtSL.setText(""+(position+1));
        txtId.setText(user.getRouteCode());
        txtName.setText(user.getRouteName());
        // RouteListFragment's item click casts this tag back to Route, so the tag has to be set on
        // txtId for every row.
        txtId.setTag(user);
        // Return the completed view to render on screen
        return convertView;
    }
}
