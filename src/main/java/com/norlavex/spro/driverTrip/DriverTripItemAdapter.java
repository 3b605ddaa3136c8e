/*
 * Builds the rows of the driver's item-collection list: serial number, product code, name,
 * confirmed quantity and a checkbox. Clicking the checkbox forwards the new state to the owning
 * DriverTripItemActivity, which records it in its TripItemList, and then the list is redrawn.
 */
package com.norlavex.spro.driverTrip;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.TripItem;

import java.util.List;

public class DriverTripItemAdapter extends ArrayAdapter<TripItem> {
    LayoutInflater inflater;
    /**
     * Back-reference used only to report checkbox changes to the activity.
     */
    DriverTripItemActivity driverTripItemActivity;

    public DriverTripItemAdapter(Context context, List<TripItem> objects, DriverTripItemActivity driverTripItemActivity) {
        super(context, 0, objects);
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.driverTripItemActivity = driverTripItemActivity;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated every call, so the checkbox always starts unchecked and the
        // isChecked test below is what sets it.
        convertView = this.inflater.inflate(R.layout.driver_trip_item_list_item, null);

        final TripItem currentItem = getItem(position);
        LinearLayout llbg = (LinearLayout) convertView.findViewById(R.id.llbg);

        TextView txtSL = (TextView) convertView.findViewById(R.id.txtSL);
        TextView txtItemId = (TextView) convertView.findViewById(R.id.txtItemId);
        TextView txtItemName = (TextView) convertView.findViewById(R.id.txtItemName);
        TextView txtCtn = (TextView) convertView.findViewById(R.id.txtCtn);
        final CheckBox cbIsCollected = (CheckBox) convertView.findViewById(R.id.cbIsCollected);

        txtSL.setText((position + 1) + "");

        // Highlighted when issuedPcs differs from confirmQty, e.g. 8 issued against 10 confirmed;
        // equal values such as 10 and 10 give white.
        if (!(currentItem.getIssuedPcs() == currentItem.getConfirmQty())) {
            llbg.setBackgroundColor(Color.parseColor("#A5D6A7"));

        } else {
            llbg.setBackgroundColor(Color.WHITE);

        }

        // Only ticks the box and never clears it, which is enough because the row was freshly
        // inflated unchecked.
        if (currentItem.isChecked()) {
            cbIsCollected.setChecked(true);
        }

        cbIsCollected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box, so isChecked is the new state passed to
                // the activity.
                if (cbIsCollected.isChecked()) {
                    driverTripItemActivity.itemSelected(currentItem, true);
                } else {
                    driverTripItemActivity.itemSelected(currentItem, false);
                }
                // Redraws so every row is rebuilt from the current item state.
                DriverTripItemAdapter.this.notifyDataSetChanged();
            }
        });


        txtItemId.setText(currentItem.getProductCode() + "");
        txtItemName.setText(currentItem.getProductName());
        // Shown as confirmCtn and confirmPcs joined by a dash, e.g. 4 and 0 display as "4-0".
        txtCtn.setText(currentItem.confirmCtn() + "-" + currentItem.confirmPcs() + "");

        txtItemId.setTag(currentItem);

        return convertView;
    }
}
