/*
 * Binds a list of StatusChangeReason objects to a spinner. The closed spinner and its drop-down
 * rows both use the same single-TextView layout. Each row shows the reason's name, and the reason
 * object is kept in the view's tag so selection code can read it back without looking up the
 * position.
 */
package com.norlavex.spro.driverSalesOrder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.StatusChangeReason;

import java.util.List;

public class StatusChangeReasonSpinnerAdapter extends ArrayAdapter<StatusChangeReason> {

    public StatusChangeReasonSpinnerAdapter(Context context, List<StatusChangeReason> statusChangeReasonArray) {
      // Resource id 0 is passed because both view methods below inflate their own layout, so
      // ArrayAdapter's built-in row creation is never used.
      super(context, 0, statusChangeReasonArray);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // think of it like the list item view from a typical getView implementation
      StatusChangeReason statusChangeReason = getItem(position);
      // Recycled rows are reused and only a null convertView is inflated. Passing parent with
      // attachToRoot false gives the row its layout params without adding it to the spinner twice.
      if (convertView == null) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
      }

      TextView textView = (TextView) convertView.findViewById(R.id.sptextView);
      textView.setText(statusChangeReason.getName());
      textView.setTag(statusChangeReason);

      return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
      // Mirrors getView so drop-down rows look the same as the selected item; a layout or binding
      // change must be made in both methods.
      StatusChangeReason statusChangeReason = getItem(position);
      if (convertView == null) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.custom_spinner_list_item, parent, false);
      }

      TextView textView = (TextView) convertView.findViewById(R.id.sptextView);
      textView.setText(statusChangeReason.getName());
      textView.setTag(statusChangeReason);

      return convertView;
    }

  }
