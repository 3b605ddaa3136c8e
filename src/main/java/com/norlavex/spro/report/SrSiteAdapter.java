/*
 * Shows Site outlets as list rows with name, code, owner, address, collection type and status,
 * marking visited outlets with a colored strip. The two strip colors are read once in the
 * constructor and reused by every getView call. Each getView call inflates a fresh sr_site_item
 * row and tags the id view with its Site.
 */
package com.norlavex.spro.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Site;

import java.util.List;

public class SrSiteAdapter extends ArrayAdapter<Site> {
    LayoutInflater inflater;

    /**
     * Resolved once from the productive and nonVisited color resources, so getView does no
     * resource lookup per row.
     */
    private final int visitColor;
    private final int nonVisitColor;

    public SrSiteAdapter(@NonNull Context context, @NonNull List<Site> list) {
        super(context,0, list);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        visitColor = context.getResources().getColor(R.color.productive);
        nonVisitColor = context.getResources().getColor(R.color.nonVisited);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        convertView  = inflater.inflate(R.layout.sr_site_item, null);
        Site site = getItem(position);

        TextView tvOutletName = convertView.findViewById(R.id.tvOutletName);
        TextView tvOutletId = convertView.findViewById(R.id.tvOutletId);
        TextView tvOwner = convertView.findViewById(R.id.tvOwner);
        TextView tvAddress = convertView.findViewById(R.id.tvAddress);
        TextView txtPaymentType = convertView.findViewById(R.id.txtPaymentType);
        TextView txtStatus = convertView.findViewById(R.id.txtStatus);
        ImageView ivStatus = convertView.findViewById(R.id.ivStatus);

        // Visited sites get visitColor on the status strip. Every site whose isVisited is false
        // gets nonVisitColor.
        if(site.isVisited()){
            ivStatus.setBackgroundColor(visitColor);
        }else{
            ivStatus.setBackgroundColor(nonVisitColor);
        }

        tvOutletName.setText(site.getSiteName());
        txtStatus.setText(site.getStatus());
        tvOutletId.setText(site.getSiteCode());
        tvOwner.setText(site.getOwnerName());
        tvAddress.setText(site.getAddress());
        txtPaymentType.setText(site.getCollectionType());

        // The Site is stored as the outlet-id view's tag so a click handler can read back the
        // chosen outlet.
        tvOutletId.setTag(site);

        return convertView;

    }
}
