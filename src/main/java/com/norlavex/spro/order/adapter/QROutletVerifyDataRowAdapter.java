/*
 * Binds each QROutletVerifyDataRowPojo to a listitemcheckoutletmap_qr row with code and name,
 * address and owner, mobile, distance and a red 1-based serial. Unlike the route adapters, it sets
 * no background colour. After filling the row, it queries the database for the outlet's visited
 * data and logs the route id and visit status. Each getView call reopens the database handle and
 * refreshes the static route, group and employee ids, which all instances share.
 */
package com.norlavex.spro.order.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.order.model.QROutletVerifyDataRowPojo;

import java.util.List;

public class QROutletVerifyDataRowAdapter extends ArrayAdapter<QROutletVerifyDataRowPojo> {

	private final Context context;

	public static SharedPreferences.Editor editor1;
	public static SharedPreferences appData;

	public static String  get_send_Route_ID, SR_ID, SR_Group_ID, Day_Name_get;
	DBHandler db;
	public User user;

	public static TextView Serial;

	LayoutInflater inflater;
	ImageLoader imageLoader;
	private ProgressDialog pDialog;


	public QROutletVerifyDataRowAdapter(Context context, List<QROutletVerifyDataRowPojo> objects) {
		// Resource 0 is passed because the row layout is inflated in getView.
		super(context, 0, objects);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;

		appData = context.getSharedPreferences("App_settings",
				context.MODE_PRIVATE);


	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final QROutletVerifyDataRowPojo current = getItem(position);
		// No background is set here, so a reused row keeps its layout background, while every text
		// field below is reset for the new position.
		if (view == null) {
			View currentView = new View(context);
			view = LayoutInflater.from(context).inflate(
					R.layout.listitemcheckoutletmap_qr, parent, false);

		}


		db = DBHandler.open(context);
		user = new User(context);

		// A missing key gives an empty route id, which is the value the log line below then
		// prints.
		get_send_Route_ID = appData.getString("New_send_Route_ID","");
		SR_Group_ID = appData.getString("Send_SR_Group_ID","");
		SR_ID = user.getEmpId()+"";

		final LinearLayout List_layout=(LinearLayout)view.findViewById(R.id.List_layout);
		final TextView outlet_call_button=(TextView)view.findViewById(R.id.text1);
		final TextView text1_owner=(TextView)view.findViewById(R.id.text1_owner);
		final TextView text=(TextView)view.findViewById(R.id.text);
		final TextView distance=(TextView)view.findViewById(R.id.text10);
		final ImageView icon_call=(ImageView)view.findViewById(R.id.icon);

		final TextView serial=(TextView)view.findViewById(R.id.Tv_Serial_qr);

		//---------------Get all updated value-----------
		String Id = current.getOutlet_id();
		String outletCode = current.getOutlet_code();
		String outletName = current.getOutlet_name();

		String outletMobile =current.getOutlet_mobile();
		String outletAddress =current.getOutlet_address();
		String outletOwner = current.getOutlet_owner();
		double outletDistance =current.getOutlet_distance();

		String outletLatitude =current.getOutlet_lat();
		String outletLongitude =current.getOutlet_lon();

		outlet_call_button.setText(outletCode+" - "+outletName);
		text1_owner.setText("Address:"+outletAddress+"\n"+"Owner:"+outletOwner);
		icon_call.setBackgroundResource(R.drawable.call_ic);
		text.setText(outletMobile);
		String a = String.valueOf((int)outletDistance);
		// The double is concatenated as is, so a distance of 35 shows as "35.0 Meter".
		distance.setText(outletDistance+" Meter");
		// The serial is position plus one, so the first row reads 1.
		serial.setText(""+(position+1));
		serial.setTextColor(Color.RED);
		serial.setTextSize(18);

		// Logged at info level so the route id in use can be checked in logcat while outlets are
		// being verified.
		Log.i("Rs SS get_send_Route_ID ",get_send_Route_ID);
		// Queries by outlet id, not by outlet code as the route check in OutletBankDataRowAdapter
		// does.
		db.get_Visited_Data(Id);
		// The message is built from a fresh get_Visited query for the same id, for example
		// "<id>----Visited  <status>".
		Log.i("Rs SS Outlet_Id ",Id+"----Visited  "+db.get_Visited(Id));
		// The pojo is kept on the serial view for handlers that receive only that view.
		serial.setTag(current);


		return view;
	}


}
