/*
 * Shows a list of Bluetooth devices in an Android list view, one row per device, with the position
 * used as the item id. getView reuses recycled rows through a ViewHolder kept in the row's tag and
 * labels each row with the device name and address, or with the address alone.
 */
package com.velsator.rongta.adapter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velsator.rongta.R;

import java.util.List;

public class BluetoothDeviceAdapter extends BaseAdapter {
	private Context mContext;
	private LayoutInflater mInflater;
	private List<BluetoothDevice> mList;
	
	public BluetoothDeviceAdapter(Context context, List<BluetoothDevice> list) {
		mContext = context;
		mList = list;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		// The caller's list is read directly, so its size at each call sets the row count.
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means no recycled row, so one is inflated and its TextView cached in
		// the tag; otherwise the cached lookup is reused.
		if(convertView == null) {
			convertView = mInflater.inflate(R.layout.bluetooth_device_item, null);
			viewHolder = new ViewHolder();
			viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_bluetooth_device_name);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		BluetoothDevice device = mList.get(position);
		// A null or empty name falls back to the address alone; a device named P1 shows as P1
		// followed by its address in brackets.
		if(TextUtils.isEmpty(device.getName())){
			viewHolder.tvName.setText(device.getAddress());
		}else {
			viewHolder.tvName.setText(mList.get(position).getName()+" ["+device.getAddress()+"]" );
		}
		
		return convertView;
	}
	
	private class ViewHolder{
		TextView tvName;
	}

}
