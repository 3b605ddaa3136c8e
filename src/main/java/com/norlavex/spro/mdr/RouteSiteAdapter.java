/*
 * Renders each Site in a route list as a route_site_item row. The row shows the site's 1-based
 * position, id, name, owner, address, distance text and verified flag. The background and mark
 * icon show visit state: green if visited and productive, yellow if visited but not productive,
 * and white if not visited.
 */
package com.norlavex.spro.mdr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Site;

import java.util.List;

public class RouteSiteAdapter extends ArrayAdapter<Site> {
    LayoutInflater inflater;
    int distance = 0;

    public RouteSiteAdapter(Context context, List<Site> siteList, int distance) {
        super(context, 0, siteList);
        this.inflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.distance = distance;
    }

    @Override
    @SuppressLint({"ViewHolder", "InflateParams"})
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call instead of reusing convertView, which is why the
        // ViewHolder and InflateParams warnings are suppressed.
        View routeSiteView = this.inflater.inflate(R.layout.route_site_item, null);
        Site site = this.getItem(position);
        LinearLayout layout = (LinearLayout)routeSiteView.findViewById(R.id.llbg);
        TextView txtSI = (TextView)routeSiteView.findViewById(R.id.txtSL);
        TextView txtSiteId = (TextView)routeSiteView.findViewById(R.id.txtSiteId);
        TextView txtOwnerName = (TextView)routeSiteView.findViewById(R.id.txtOwnerName);
        TextView txtSiteName = (TextView)routeSiteView.findViewById(R.id.txtSiteName);
        TextView txtAddress = (TextView)routeSiteView.findViewById(R.id.txtaddress);
        TextView txtStatus = (TextView)routeSiteView.findViewById(R.id.txtStatus);
        TextView txtAmount = (TextView)routeSiteView.findViewById(R.id.txtAmount);
        TextView txtDistance = (TextView)routeSiteView.findViewById(R.id.txtDistance);
        TextView txtIsVerified = (TextView)routeSiteView.findViewById(R.id.txtIsVerified);
        ImageView ivMark = (ImageView) routeSiteView.findViewById(R.id.ivMark);

        // position is 0-based, so the first row shows 1.
        txtSI.setText((position+1)+"");

        // Visited rows get the ok mark and a background chosen by productivity. Unvisited rows are
        // set to white with the cross mark.
        if(site.isVisited()){

            if(site.isProductive()) {
                layout.setBackgroundColor(this.getContext().getResources().getColor(R.color.greenLight));
            }else{
                layout.setBackgroundColor(Color.YELLOW);
            }
            ivMark.setBackgroundResource(R.drawable.ok);
            txtStatus.setText("Visited");
        } else{
            layout.setBackgroundColor(Color.WHITE);
            ivMark.setBackgroundResource(R.drawable.cross);
            txtStatus.setText("Not Visited");
        }
        // Verification is set apart from visit state, so any combination of the two can appear.
        if(site.isVerified()){
            txtIsVerified.setText("Verified");
        }else{
            txtIsVerified.setText("Not Verified");
        }

        // Labels are prefixed inline, so site id 15 shows "Outlet Id:15" with no space after the
        // colon, while the distance label does include a space.
        txtSiteId.setText("Outlet Id:"+site.getSiteId());
        txtSiteName.setText("Name:"+site.getSiteName());
        txtOwnerName.setText("Owner:"+site.getOwnerName());
        txtAddress.setText("Address:"+site.getAddress());
        txtDistance.setText("Distance: "+site.distanceText());
        // The Site object is stored in the id TextView's tag so it can be read back from the row.
        txtSiteId.setTag(site);

        return routeSiteView;
    }

}
