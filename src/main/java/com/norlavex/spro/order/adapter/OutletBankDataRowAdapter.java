/*
 * Binds each OutletBankDataRowPojo to a listitemcheckoutletmap_qr row showing code and name,
 * address and owner, mobile, distance and a 1-based serial. For every row, getView opens the
 * database handle and reloads the route and group ids from the App_settings preferences and the
 * employee id from User. It then asks the database whether the outlet code is on that route, and
 * the answer chooses the row background. These ids are held in static fields, so all instances of
 * the adapter share them and overwrite them.
 */
package com.norlavex.spro.order.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import com.norlavex.spro.order.model.OutletBankDataRowPojo;

import java.util.List;

public class OutletBankDataRowAdapter extends ArrayAdapter<OutletBankDataRowPojo> {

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


	public OutletBankDataRowAdapter(Context context, List<OutletBankDataRowPojo> objects) {
		// Resource 0 is passed because getView inflates its own row layout instead of using
		// ArrayAdapter's default binding.
		super(context, 0, objects);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;

		// The preferences handle is static, so the most recent construction rebinds it for every
		// instance. getView reads from it, so it must be set before the first row is drawn.
		appData = context.getSharedPreferences("App_settings",
				context.MODE_PRIVATE);


	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		final OutletBankDataRowPojo current = getItem(position);
		// A recycled row arrives with the previous outlet's text and colour, so every field below
		// is set again for each position.
		if (view == null) {
			View currentView = new View(context);
			view = LayoutInflater.from(context).inflate(
					R.layout.listitemcheckoutletmap_qr, parent, false);

		}


		db = DBHandler.open(context);
		user = new User(context);

		// A missing key yields an empty route id, and that value is what the route check below
		// then receives.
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
		// The raw double is concatenated, so 12.0 reads "12.0 Meter" and 7.25 reads "7.25 Meter".
		distance.setText(outletDistance+" Meter");
		// The serial is 1-based: position 0 shows 1 and position 9 shows 10.
		serial.setText(""+(position+1));
		serial.setTextColor(Color.RED);
		serial.setTextSize(18);

		// Outlets already on the selected route are highlighted
		String isUpdated=db.CheckOutletInRoute(get_send_Route_ID,outletCode);
		// Only the exact result "1" gives light blue; any other result gives dark salmon. Because
		// a colour is set in both branches, a recycled row never keeps the last outlet's colour.
		if(isUpdated.equals("1")){
			List_layout.setBackgroundColor(context.getResources().getColor(R.color.blue_light));
		}
		else{
			List_layout.setBackgroundColor(context.getResources().getColor(R.color.darksalmon));
		}
		// The data object is stored on the serial view, so a handler holding only that view can
		// find its outlet.
		serial.setTag(current);


		return view;
	}


	
}
