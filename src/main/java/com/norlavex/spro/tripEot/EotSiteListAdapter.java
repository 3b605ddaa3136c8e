/*
 * Binds the trip's sites to list rows for the end-of-trip view, showing serial number, site id,
 * name, lowercased collection type and a delivery summary. Each row is coloured by whether the
 * site's work is finished. getDropDownView gives a separate, simpler row showing only the site
 * name, for use when the adapter backs a spinner. Both kinds of row keep the site as a tag.
 */
package com.norlavex.spro.tripEot;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Site;

import java.util.List;

@SuppressWarnings({"unused", "FieldCanBeLocal"})
public class EotSiteListAdapter extends ArrayAdapter<Site> {

    LayoutInflater inflater;

    public EotSiteListAdapter(Context context, List<Site> data) {
        // Resource id 0 is passed because both view methods inflate their own layouts.
        super(context, 0, data);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Always inflate a fresh row view
        convertView = inflater.inflate(R.layout.trip_eot_site_item, null);
        // Get the data item for this position
        Site site = getItem(position);
        // Lookup view for data population
        //LL Background
        LinearLayout ll = convertView.findViewById(R.id.llbg);
        //SL
        TextView txtSL = convertView.findViewById(R.id.txtSL);
        //SiteId
        TextView txtSiteId = convertView.findViewById(R.id.txtSiteId);
        //Site Name
        TextView txtSiteName = convertView.findViewById(R.id.txtSiteName);
        //Type
        TextView txtType = convertView.findViewById(R.id.txtType);
        //Order Status
        TextView txtOrderCount = convertView.findViewById(R.id.txtOrderCount);

        txtSL.setText("" + (position + 1));
        //Row Color
        //type cash and order and grv order delivery total equal and collection status set
        if (site.getCollectionType().equalsIgnoreCase("cash")
                && site.getDeliveredCount() == site.getOrderCount()
                && site.getGrvDeliveryCount() == site.getGrvOrderCount()
                && site.isCollectionStatus()) {
            // A cash site is highlighted only when all its orders and all its returns are
            // delivered and its collection status is set; e.g. a cash site at 3/3 orders and 1/1
            // returns but with no collection stays white.
            ll.setBackgroundColor(Color.parseColor("#A5D6A7"));

        }
        // type credit and order and grv order delivery total equal
        else if (site.getCollectionType().equalsIgnoreCase("credit")
                && site.getDeliveredCount() == site.getOrderCount()
                && site.getGrvDeliveryCount() == site.getGrvOrderCount()) {
            // A credit site needs only its orders and returns fully delivered, with no collection
            // check, to get the same highlight.
            ll.setBackgroundColor(Color.parseColor("#A5D6A7"));
        }
        else {
            // Any other collection type, or any delivery still open, leaves the row white.
            ll.setBackgroundColor(Color.WHITE);
        }

        //Render
        txtSiteId.setText("" + site.getSiteId());
        txtSiteName.setText(site.getSiteName());
        txtType.setText(site.getCollectionType().toLowerCase());
        // The summary reads delivered/orders-returns delivered/returns-collection status, e.g.
        // 3/3-1/1-No.
        txtOrderCount.setText(site.getDeliveredCount() + "/" + site.getOrderCount() + "-"+site.getGrvDeliveryCount() +"/"+site.getGrvOrderCount()+"-"+(site.isCollectionStatus() ? "Yes" :"No"));
        txtSiteId.setTag(site);
        // Return the completed view to render on screen
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        Site site = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Unlike getView, this reuses an existing drop-down view when one is given, and it
            // inflates with the parent for layout params without attaching the view.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
        }
        // Lookup view for data population
        TextView txtspinner = convertView.findViewById(R.id.sptextView);
        txtspinner.setText(site.getSiteName());
        txtspinner.setTag(site);
        // Return the completed view to render on screen
        return convertView;
    }
}
