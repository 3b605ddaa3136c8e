/*
 * Builds one row per Site for the route outlet list. Each row shows the site's ids and its names
 * and address in two languages, styled by verification status. Each row also stores its Site for
 * the click handler.
 */
package com.norlavex.spro.newSite;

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

public class SiteAdapter extends ArrayAdapter<Site> {
    LayoutInflater inflater;

    /**
     * The resource id 0 is unused, because getView inflates site_item itself through the cached
     * inflater.
     */
    public SiteAdapter(Context context, List<Site> site){

        super(context, 0, site);

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A new row is inflated on every call and convertView is ignored. With a null parent, the
        // root layout parameters from the XML are not applied.
        View view = inflater.inflate(R.layout.site_item, null);
        Site site = getItem(position);
        LinearLayout llbg = (LinearLayout) view.findViewById(R.id.llbg);

        TextView txtSL = (TextView) view.findViewById(R.id.txtSL);
        TextView txtSiteId = (TextView) view.findViewById(R.id.txtSiteId);
        TextView txtSiteName = (TextView) view.findViewById(R.id.txtSiteName);
        TextView txtOwnerName = (TextView) view.findViewById(R.id.txtOwnerName);
        TextView txtAddress = (TextView) view.findViewById(R.id.txtAddress);
        TextView txtStatus = (TextView) view.findViewById(R.id.txtStatus);
        TextView txtSiteCode = (TextView) view.findViewById(R.id.txtSiteCode);
        ImageView ivMark = (ImageView) view.findViewById(R.id.ivMark);
        // The cross icon is the default, and only verified sites replace it with ok.
        ivMark.setBackgroundResource(R.drawable.cross);
        // Serial numbers start at 1, so position 0 shows "1".
        txtSL.setText((position+1)+"");


        // Verified rows get a light green background. Other rows get plain white, so the status
        // can be seen without reading the text.
        if (site.isVerified()) {
            ivMark.setBackgroundResource(R.drawable.ok);
            txtStatus.setText("Verified");
            llbg.setBackgroundColor(getContext().getResources().getColor(R.color.greenLight));
        }
        else {
            txtStatus.setText("Unverified");
            llbg.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        txtSiteId.setText("Shop Id: " + site.getSiteId());
        txtSiteCode.setText("Shop Code: " + site.getSiteCode());
        txtSiteName.setText("Shop:" + site.getSiteName() + " (" + site.getSiteLnName() + ")");
        txtOwnerName.setText("Owner:" + site.getOwnerName() + " (" + site.getOwnerLnName() + ")");
        // Each line pairs the main value with its local-language value in parentheses, for example
        // "Shop:A (B)".
        txtAddress.setText("Address:" + site.getAddress() + " (" + site.getLnAddress() + ")");


        // storing value into view's tag
        txtSiteId.setTag(site);


        return view;
    }
}
