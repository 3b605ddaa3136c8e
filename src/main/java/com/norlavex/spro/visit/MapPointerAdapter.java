/*
 * Builds the inner content of a marker's info window from the marker's tag, cast to MapData.
 * getInfoWindow returns null, so the map keeps its default frame and calls getInfoContents. That
 * method inflates a fresh view for every window and fills in site, region, employee, supervisor,
 * distance, time and mobile. Each field is then made visible only if it holds a value.
 */
package com.norlavex.spro.visit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.Maths;
import com.norlavex.spro.report.model.MapData;

public class MapPointerAdapter implements GoogleMap.InfoWindowAdapter {

    private final Context context;

    public MapPointerAdapter(Context context) {
        // Only the application context is kept, so the adapter never holds the context it was
        // given.
        this.context = context.getApplicationContext();
    }

    @Override
    public View getInfoWindow(Marker arg0) {
        // Returning null here makes the map use its default window frame around getInfoContents.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = inflater.inflate(R.layout.gir_forest, null);

        MapData mapData = (MapData)marker.getTag();

        TextView tvSiteId = v.findViewById(R.id.tvSiteId);
        TextView tvSiteName = v.findViewById(R.id.tvSiteName);
        TextView tvBU = v.findViewById(R.id.tvBU);
        TextView tvGroup = v.findViewById(R.id.tvGroup);
        TextView tvRoleName = v.findViewById(R.id.tvRoleName);
        TextView tvRegion = v.findViewById(R.id.tvRegion);
        TextView tvEmp = v.findViewById(R.id.tvEmp);
        TextView tvSv = v.findViewById(R.id.tvSv);
        TextView tvDistance = v.findViewById(R.id.tvDistance);
        TextView tvDateTime = v.findViewById(R.id.tvDateTime);

        final TextView tvMobile = v.findViewById(R.id.tvMobile);

        // Text is set before any visibility check. Only the last-time value is guarded against
        // null.
        tvMobile.setText(mapData.getMobile());
        tvSiteId.setText("" + mapData.getSiteId());
        tvSiteName.setText(mapData.getSiteName());
        tvRegion.setText(mapData.getRegionName());
        tvEmp.setText(mapData.getEmpName());
        tvSv.setText(mapData.getSvName());
        tvDistance.setText(Maths.round(mapData.getDistDif(),1)+"km");
        if(mapData.getLastTime()!=null) tvDateTime.setText(mapData.getLastTime());

        // These checks only ever switch views to VISIBLE and never hide one, so an empty field
        // keeps the visibility the layout gives it. The site id counts when it is non-zero, text
        // fields count when they are neither null nor empty, and distance counts only above zero.
        if(mapData.getSiteId()!=0){
            tvSiteId.setVisibility(View.VISIBLE);
                }

        if(mapData.getSiteName()!=null && !mapData.getSiteName().equalsIgnoreCase("")){
            tvSiteName.setVisibility(View.VISIBLE);
        }

        if(mapData.getRegionName()!=null && !mapData.getRegionName().equalsIgnoreCase("")){
            tvRegion.setVisibility(View.VISIBLE);
        }

        if(mapData.getEmpName()!=null && !mapData.getEmpName().equalsIgnoreCase("")){
            tvEmp.setVisibility(View.VISIBLE);
        }

        if(mapData.getSvName()!=null  && !mapData.getSvName().equalsIgnoreCase("")){
            tvSv.setVisibility(View.VISIBLE);
        }

        // A distance of exactly 0 or below leaves tvDistance unchanged, even though its text
        // "0.0km" style value was already set.
        if(mapData.getDistDif()>0){
            tvDistance.setVisibility(View.VISIBLE);
        }

        if(mapData.getLastTime()!=null && !mapData.getLastTime().equalsIgnoreCase("")){
            tvDateTime.setVisibility(View.VISIBLE);
        }

        if(mapData.getMobile()!=null && !mapData.getMobile().equalsIgnoreCase("")){
            tvMobile.setVisibility(View.VISIBLE);
        }

        return v;

    }

}
