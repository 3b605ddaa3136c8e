/*
 * Renders each Site as a row with its 1-based position, id, owner, name, payment type and last
 * visit. Verified sites get an ok icon, a "Verified" status and a light green background. The Site
 * is attached to the row for the click handler.
 */
package com.norlavex.spro.siteVerify;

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

public class RouteSiteListAdapter extends ArrayAdapter<Site> {

    public RouteSiteListAdapter(Context context, List<Site> users) {
        super(context, 0, users);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Site site = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.route_site_list_item, parent, false);
        }
        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.llbg);
        TextView txtSL = (TextView) convertView.findViewById(R.id.txtSL);
        TextView txtSiteId = (TextView) convertView.findViewById(R.id.txtSiteId);
        TextView txtOwnerName = (TextView) convertView.findViewById(R.id.txtOwnerName);
        TextView txtSiteName = (TextView) convertView.findViewById(R.id.txtSiteName);
        TextView txtStatus = (TextView) convertView.findViewById(R.id.txtStatus);

        TextView txtPaymentType = (TextView) convertView.findViewById(R.id.txtPaymentType);
        TextView txtVisitDate = (TextView) convertView.findViewById(R.id.txtVisitDate);

        ImageView ivMark = (ImageView) convertView.findViewById(R.id.ivMark);
        // Rows are recycled, so the cross icon is set first and replaced only for verified sites.
        // Without this, a row reused from a verified site would keep the ok icon.
        ivMark.setBackgroundResource(R.drawable.cross);
        // Populate the data into the template view using the data object
        txtSL.setText(""+(position+1));

        if(site.isVerified()) {
            ivMark.setBackgroundResource(R.drawable.ok);
            txtStatus.setText("Verified");
            layout.setBackgroundColor(getContext().getResources().getColor(R.color.greenLight));
        }
        else {
            // The background is set in both branches for the same recycling reason as the icon.
            txtStatus.setText("");
            layout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // Each label is a fixed prefix followed by the field, e.g. site id 42 shows as "Site
        // Id:42".
        txtSiteId.setText("Site Id:" + site.getSiteId());
        txtOwnerName.setText("Site Owner:" + site.getOwnerName());
        txtSiteName.setText("Site Name:" + site.getSiteName());
        txtPaymentType.setText("Payment Type:" + site.getCollectionType());
        txtVisitDate.setText("Last Visit: " + site.getLastVisit());

        // RouteSiteListFragment casts this tag back to Site on click to decide whether to open
        // verification.
        txtSiteId.setTag(site);
        // Return the completed view to render on screen
        return convertView;
    }
}
