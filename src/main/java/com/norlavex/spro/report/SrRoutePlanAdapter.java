/*
 * Lists Route objects as rows with their code, name and day name. Each row is filled from a
 * freshly inflated sr_route_list_item layout for whatever position ArrayAdapter asks for.
 */
package com.norlavex.spro.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Route;

import java.util.List;

public class SrRoutePlanAdapter extends ArrayAdapter<Route> {

    LayoutInflater inflater;
    public SrRoutePlanAdapter(@NonNull Context context, @NonNull List<Route> list) {
        super(context,0, list);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated on each call instead of reusing convertView, so all three fields
        // below are written for every position.
        convertView  = inflater.inflate(R.layout.sr_route_list_item, null);
        Route route = getItem(position);
        TextView txtId = convertView.findViewById(R.id.txtId);
        TextView txtName = convertView.findViewById(R.id.txtName);
        TextView txtDayName = convertView.findViewById(R.id.txtDayName);

        txtId.setText(route.getRouteCode());
        txtName.setText(route.getRouteName());
        txtDayName.setText(route.getDayName());
        // Tagging the code view with the Route lets click handling read back the selected route
        // from that view.
        txtId.setTag(route);
        return convertView;
    }
}
