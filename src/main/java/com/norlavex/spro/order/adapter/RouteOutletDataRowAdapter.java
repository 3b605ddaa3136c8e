/*
 * Lists OutletBankDataRowPojo outlets in the listitemcheckoutletmap_qr row, with code and name,
 * address and owner, mobile, distance and a 1-based serial. Each row is coloured by the outlet's
 * visit status from the database. On every row, getView reopens the database handle and refreshes
 * the static route, group and employee id fields from the App_settings preferences and User. It
 * then looks up the visit status by outlet id. The static fields belong to this class, so every
 * instance shares and overwrites them.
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

public class RouteOutletDataRowAdapter extends ArrayAdapter<OutletBankDataRowPojo> {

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


	public RouteOutletDataRowAdapter(Context context, List<OutletBankDataRowPojo> objects) {
		// Resource 0 is passed because the row is inflated in getView.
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
		final OutletBankDataRowPojo current = getItem(position);
		// Inflation happens only when no recycled row is supplied. A reused row carries the last
		// outlet's serial colour and background, which the steps below overwrite.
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
		// The double is printed directly, so 40.5 displays as "40.5 Meter".
		distance.setText(outletDistance+" Meter");
		serial.setText(""+(position+1));
		// Red is set first on every bind, so a recycled row whose serial was turned green goes
		// back to red unless this outlet is also Productive.
		serial.setTextColor(Color.RED);
		serial.setTextSize(18);


		// Row colour reflects the outlet's visit status
		String isvisited=db.get_Visited(Id);
		// The match is exact and case-sensitive. "Productive" gives a green serial on light green,
		// "Non_Productive" keeps red on lemon chiffon, and any other status keeps red on dark
		// salmon.
		if(isvisited.equals("Productive")){
			serial.setTextColor(Color.GREEN);
			List_layout.setBackgroundColor(context.getResources().getColor(R.color.greenLight1));
		}
		else if(isvisited.equals("Non_Productive")){
			List_layout.setBackgroundColor(context.getResources().getColor(R.color.lemonchiffon));
		}
		else {
			List_layout.setBackgroundColor(context.getResources().getColor(R.color.darksalmon));
		}
		// The pojo is stored on the serial view so a handler holding that view can tell which
		// outlet it shows.
		serial.setTag(current);


		return view;
	}


}
