/*
 * Binds each OutletSerialPojo to the same listitemcheckoutletmap_qr row as the outlet adapters. It
 * fills only the code-and-name line and a red 1-based serial, which comes from the list position,
 * not from the pojo. Each getView call also opens the database handle and refreshes the static
 * route, group and employee id fields from the App_settings preferences and User, and all
 * instances share those fields. The distance view gets a touch listener for every row bound.
 */
package com.norlavex.spro.order.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.OutletSerialPojo;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.User;

import java.util.List;

public class  OutletSerialAdapter  extends ArrayAdapter<OutletSerialPojo> {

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

	public OutletSerialAdapter(Context context, List<OutletSerialPojo> objects) {
		// Resource 0 is passed because getView inflates the row itself.
		super(context, 0, objects);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;

		// The preferences handle is static, so constructing any instance rebinds it for all of
		// them.
		appData = context.getSharedPreferences("App_settings",
				context.MODE_PRIVATE);

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		 OutletSerialPojo current = getItem(position);
		
		// Views this method never sets, such as the address, mobile and icon, keep whatever the
		// layout or an earlier outlet left in a recycled row.
		if (view == null) {
			View currentView = new View(context);
			view = LayoutInflater.from(context).inflate(
					R.layout.listitemcheckoutletmap_qr, parent, false);

		}

		db = DBHandler.open(context);
		user = new User(context);

		

		get_send_Route_ID = appData.getString("New_send_Route_ID","");
		SR_Group_ID = appData.getString("Send_SR_Group_ID","");
		// Appending an empty string turns the employee id into text, whatever its type.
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
		current.getSerial();




		outlet_call_button.setText(outletCode+" - "+outletName);

		// Numbering follows the adapter position, so position 4 shows 5, and reordering the list
		// renumbers the rows.
		serial.setText(""+(position+1));
		serial.setTextColor(Color.RED);
		serial.setTextSize(18);





		// A new listener is created on every bind and replaces the one a recycled row carried.
		distance.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Only the initial press is consumed
				return motionEvent.getAction() == MotionEvent.ACTION_DOWN;
			}
		});
		// The pojo is kept on the serial view so a handler given only that view can recover its
		// outlet.
		serial.setTag(current);


		return view;

	}
	
}
