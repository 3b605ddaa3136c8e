/*
 * Supplies the delivery menu grid with cells, each showing a label and an icon taken from two
 * parallel arrays. The label array alone sets the cell count, so the icon array must be at least
 * as long. getView inflates and fills a cell only when no recycled view is offered. getItem and
 * getItemId return fixed placeholders rather than data.
 */
package com.norlavex.spro.deliveryModule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavex.spro.R;

public class DeliveryModuleMenuGridAdapter extends BaseAdapter {
    private Context mContext;
    private final String[] gridViewString ;
    private final int[] gridViewImageId ;

    public DeliveryModuleMenuGridAdapter(Context context, String[] gridViewString, int[] gridViewImageId ) {
        mContext = context;
        this.gridViewImageId = gridViewImageId;
        this.gridViewString = gridViewString;

    }

    @Override
    public int getCount() {
        // If the icon array is shorter than this, getView throws ArrayIndexOutOfBoundsException
        // for the extra positions.
        return gridViewString.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridViewAndroid;
        // Text and icon are set only on a newly inflated cell; a convertView passed in is returned
        // as it is.
        if (convertView == null) {

            gridViewAndroid = new View(mContext);
            // Inflated with a null parent, so the cell is not attached here; the GridView adds it.
            gridViewAndroid = layoutInflater.inflate(R.layout.delivery_module_menu_item, null);
            TextView textViewAndroid = (TextView) gridViewAndroid.findViewById(R.id.gv_text);
            ImageView imageViewAndroid = (ImageView) gridViewAndroid.findViewById(R.id.gv_image);
            textViewAndroid.setText(gridViewString[position]);
            imageViewAndroid.setImageResource(gridViewImageId[position]);
        } else {
            gridViewAndroid = convertView;
        }
        return gridViewAndroid;
    }
}
