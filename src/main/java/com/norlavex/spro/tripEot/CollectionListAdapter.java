/*
 * Binds a list of collection records to list rows, one row per record. Each row shows a serial
 * number, the record's site id and name, its formatted amount and its date. Each row view carries
 * its record as a tag.
 */
package com.norlavex.spro.tripEot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Collection;
import com.norlavex.spro.common.utility.Maths;

import java.util.List;

public class CollectionListAdapter  extends ArrayAdapter<Collection> {

    LayoutInflater inflater;

    public CollectionListAdapter(Context context, List<Collection> data) {
        // The resource id 0 is passed because getView inflates its own row layout instead of using
        // one given here.
        super(context, 0, data);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Always inflate a fresh row view
        convertView = inflater.inflate(R.layout.trip_eot_collection_item, null);
        // Get the data item for this position
        Collection collection = getItem(position);
        // Lookup view for data population
        //LL Background
        LinearLayout ll = convertView.findViewById(R.id.llbg);
        //SL
        TextView txtSL = convertView.findViewById(R.id.txtSL);
        //Outlet Id
        TextView txtOutletId = convertView.findViewById(R.id.txtOutletId);
        //Site Name
        TextView txtSiteName = convertView.findViewById(R.id.txtSiteName);
        //Net Amount
        TextView txtNetAmount = convertView.findViewById(R.id.txtNetAmount);
        //Date
        TextView txtDate = convertView.findViewById(R.id.txtDate);
        //Render
        txtSL.setText("" + (position + 1));
        // The site id and name come from the record's nested site object, so each record needs a
        // site before it is shown.
        txtOutletId.setText("" + collection.getSite().getSiteId());
        txtSiteName.setText(collection.getSite().getSiteName());
        txtNetAmount.setText(Maths.formatPrice(collection.getAmount()));
        txtDate.setText(collection.getDate());

        // The record is stored as a tag on the outlet id view, so code holding that row can get it
        // back with getTag.
        txtOutletId.setTag(collection);
        // Return the completed view to render on screen
        return convertView;
    }
}
