/*
 * Binds parallel lists of outlet data to list rows and colors each row by the visit status stored
 * in the local database. A tap on a row either opens the outlet check-in screen or offers to
 * import the outlet from census data onto the current route. getView loads the route ID, group ID,
 * employee ID, database handle and User into fields that the click handlers, dialogs and import
 * request later read, so at least one row must be bound before any of them runs. Both the check-in
 * path and a successful import store the chosen outlet under the same Check_ preference keys.
 */
package com.norlavex.spro.order.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.order.Check;
import com.norlavex.spro.order.model.OrderInfoLocalDBReport;
import com.norlavex.spro.order.view.OutletCheckInFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CheckCensusOutletAdapter extends BaseAdapter {
	private final Context context;
	private final Activity activity;
	/**
	 * All eight lists are indexed by the same row position and must each hold at least getCount()
	 * entries, although getCount looks only at OutLet_ID.
	 */
	private final ArrayList<String> OutLet_ID;
	private final ArrayList<String> Outlet_Code;
	private final ArrayList<String> DealerWise_Outlet_name;
	private final ArrayList<String> Market_Name;
	private final ArrayList<String> Outlet_Mobile;
	private final ArrayList<String> Outlet_Lat;
	private final ArrayList<String> Outlet_Lon;
	private final ArrayList<String> OwnerName;
	/**
	 * Static and reassigned by every constructor, so all instances share the preferences of the
	 * most recently built adapter.
	 */
	public static SharedPreferences appData;

	/**
	 * These statics are filled in getView and read later by the click path and the import
	 * request's parameters, so they stay null until the first row is bound.
	 */
	public static String SR_ID, SR_Group_ID;
	public static String get_send_Route_ID, Day_Name_get;
	/**
	 * Reassigned on every bind, so it points at the serial view of whichever row was bound last.
	 */
	public static TextView Serial;
	private ProgressDialog pDialog;
	private static RequestQueue censusRequestQueue;
	public User user;
	/**
	 * Set once in the constructor, it decides whether the calling dialog offers the messaging-app
	 * button.
	 */
	boolean app_installed;
	private ArrayList<String> SR_Name, SR_Mobile;
	private ArrayList<String> Payment_Type;
	private ArrayList<String> Order_Type;
	private ArrayList<String> Order_SR_ID;
	private ArrayList<String> Distance;
	public static int count;
	DBHandler db;
	public static SharedPreferences.Editor editor1;
	/**
	 * Holds the latest get_outlet_info result and is replaced on each getOutletAllInfo call.
	 */
	ArrayList<OrderInfoLocalDBReport> get_Item_Order_All_Show;

	public CheckCensusOutletAdapter(Activity context, ArrayList<String> OutLet_ID,
									ArrayList<String> Outlet_Code,
									ArrayList<String> DealerWise_Outlet_name,
									ArrayList<String> Market_Name,
									ArrayList<String> Outlet_Mobile,
									ArrayList<String> Outlet_Lat,
									ArrayList<String> Outlet_Lon,
									ArrayList<String> OwnerName) {
		this.context = context;
		activity = context;
		this.OutLet_ID = OutLet_ID;
		this.Outlet_Code = Outlet_Code;
		this.DealerWise_Outlet_name = DealerWise_Outlet_name;
		this.Market_Name = Market_Name;
		this.Outlet_Mobile = Outlet_Mobile;
		this.Outlet_Lat = Outlet_Lat;
		this.Outlet_Lon = Outlet_Lon;
		this.OwnerName = OwnerName;

		appData = context.getSharedPreferences("App_settings", Context.MODE_PRIVATE);

		PackageManager pm = context.getPackageManager();
		// getPackageInfo throws NameNotFoundException when the package is absent, so the exception
		// itself is the "not installed" signal.
		try {
			pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
	}

	public int getCount() {
		return OutLet_ID.size();
	}

	public Object getItem(int position) {
		return OutLet_ID.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup parent) {
		View rowView = view;
		LayoutInflater inflater = null;
		// Only a new row is inflated and a recycled one keeps its layout, so every view below must
		// be re-set or data from an earlier position would stay visible.
		if (rowView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			rowView = inflater.inflate(R.layout.listitemcheckoutletmap, parent,
					false);
		}
		// Refreshed on each bind and kept in fields that the click listener and the census request
		// use later.
		db = DBHandler.open(context);
		user = new User(context);

		// Read again on every bind, so a route saved elsewhere is picked up the next time rows are
		// drawn.
		get_send_Route_ID = appData.getString("New_send_Route_ID", "");
		SR_Group_ID = appData.getString("Send_SR_Group_ID", "");
		SR_ID = user.getEmpId() + "";

		LinearLayout List_layout = (LinearLayout) rowView
				.findViewById(R.id.List_layout);
		final TextView Tv_Name = (TextView) rowView.findViewById(R.id.text1);
		TextView Tv_market_Name = (TextView) rowView
				.findViewById(R.id.text1_owner);
		TextView Tv_mobile = (TextView) rowView.findViewById(R.id.text);
		TextView distance_text = (TextView) rowView
				.findViewById(R.id.text10);
		distance_text.setVisibility(View.INVISIBLE);

		ImageView call_photo = (ImageView) rowView.findViewById(R.id.icon);
		Serial = (TextView) rowView.findViewById(R.id.Tv_Serial);

		String Outlet_id = OutLet_ID.get(position);
		final String outlet_code = Outlet_Code.get(position);
		String Distibutor_name = DealerWise_Outlet_name.get(position);
		String market_name = Market_Name.get(position);
		final String Ktmobile = Outlet_Mobile.get(position);
		final String Outlet_owner = OwnerName.get(position);

		// For example, code "A12" and name "Shop" display as "A12 - Shop".
		Tv_Name.setText(outlet_code + " - " + Distibutor_name);
		Tv_market_Name.setText(market_name);
		call_photo.setBackgroundResource(R.drawable.call_ic);
		Tv_mobile.setText(Ktmobile);
		// Serial numbers start at 1, so position 0 shows "1". Red is the default color and is
		// replaced below for productive or owner-flagged rows.
		Serial.setText((position + 1) + "");
		Serial.setTextColor(Color.RED);
		Serial.setTextSize(18);

		db.get_Visited_Data(Outlet_id);
		String get_Visited = db.get_Visited(Outlet_id);
		Log.i("Rs SS Outlet_Id ", Outlet_id + "----Visited  " + get_Visited);
		// Every branch sets a background, which keeps a recycled row from showing the color of an
		// earlier outlet. Any status other than these two exact strings gets darksalmon.
		if (get_Visited.equals("Productive")) {
			Serial.setTextColor(Color.GREEN);
			List_layout.setBackgroundColor(context.getResources().getColor(
					R.color.greenLight1));
		} else if (get_Visited.equals("Non_Productive")) {
			List_layout.setBackgroundColor(context.getResources().getColor(
					R.color.lemonchiffon));
		} else {
			List_layout.setBackgroundColor(context.getResources().getColor(
					R.color.darksalmon));
		}
		// This check runs after the visit-status coloring, so an OwnerName of "2" overrides both
		// the serial color and the background whatever the visit status is.
		if (Outlet_owner.equals("2")) {
			Serial.setTextColor(context.getResources().getColor(R.color.powderblue));
			List_layout.setBackgroundColor(context.getResources().getColor(R.color.powderblue));
		}

		List_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Route membership is looked up at tap time with the route ID from the latest
				// bind, and only "1" (compared case-insensitively) counts as present.
				String OutletExitinRoute = db.CheckOutletInRoute(get_send_Route_ID, outlet_code);
				Log.i("Rs CheckOutletInRoute ", OutletExitinRoute + "---" + get_send_Route_ID + "---" + outlet_code);
				if (OutletExitinRoute.equalsIgnoreCase("1")) {
					getOutletAllInfo(outlet_code, "0");
				} else {
					// The outlet code, not the ID, is what reaches the dialog and is later sent as
					// site_code.
					Check_Outlet_Dialog(outlet_code);
				}
			}
		});
		return rowView;
	}

	public void Calling_Dialog(final String outlet_mobile) {
		// One listener serves all three buttons and tells them apart by the which value.
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				Intent intent;
				switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						intent = new Intent(Intent.ACTION_MAIN);
						intent.setComponent(new ComponentName(
								"com.whatsapp",
								"com.whatsapp.Conversation"));
						// Prepend the 880 country code to local numbers for the WhatsApp jid
						String phoneNumber = outlet_mobile.trim().replace("-", "").replace("+", "");
						// For example, "12345-67890" becomes "1234567890", which has 10 digits and
						// gets the three-digit prefix. An 11-digit "12345678901" gets "88"
						// instead. Any other length is sent unchanged.
						if (phoneNumber.length() == 10) phoneNumber = "880" + phoneNumber;
						else if (phoneNumber.length() == 11) phoneNumber = "88" + phoneNumber;
						intent.putExtra("jid", phoneNumber + "@s.whatsapp.net");
						context.startActivity(intent);
						break;
					case DialogInterface.BUTTON_NEGATIVE:
						break;
					case DialogInterface.BUTTON_NEUTRAL:
						// The SIM call uses the trimmed number as given, without the dash removal
						// or prefix applied on the messaging path.
						String phoneNumber1 = "tel:" + outlet_mobile.trim();
						intent = new Intent(Intent.ACTION_CALL);
						intent.setData(Uri.parse(phoneNumber1));
						// Without CALL_PHONE granted, the tap does nothing at all; this method
						// never requests the permission itself.
						if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
							return;
						}
						context.startActivity(intent);
						break;
					default:
						break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LinearLayout myLayout = new LinearLayout(context);
		myLayout.setOrientation(LinearLayout.VERTICAL);

		TextView myTitle = new TextView(context);
		myTitle.setText("Calling Option Alart!");
		myTitle.setGravity(Gravity.CENTER);
		myTitle.setCompoundDrawablePadding(20);
		myTitle.setTextColor(Color.parseColor("#FFFFFF"));
		myTitle.setPadding(10, 10, 10, 10);
		myTitle.setBackgroundColor(Color.parseColor("#f26522"));
		myTitle.setTextSize(18);

		TextView myMsg = new TextView(context);
		myMsg.setTypeface(Typeface.SERIF);
		myMsg.setText("Please choose your calling option");
		myMsg.setTextColor(Color.parseColor("#000000"));
		myMsg.setPadding(20, 20, 20, 20);
		myMsg.setBackgroundColor(Color.parseColor("#F5F5F5"));
		myMsg.setTextSize(15);

		myLayout.addView(myTitle);
		myLayout.addView(myMsg);
		builder.setView(myLayout);

		// When the package was not found at construction, the positive button is left out, so
		// BUTTON_POSITIVE can only arrive when the app is installed.
		if (app_installed == true) {
			builder.setPositiveButton(Html.fromHtml("<b>What's App<b>"),
					dialogClickListener);
			builder.setNegativeButton(Html.fromHtml("<b>Nothing<b>"),
					dialogClickListener);
			builder.setNeutralButton(Html.fromHtml("<b>Sim Call<b>"),
					dialogClickListener);
		} else {
			builder.setNegativeButton(Html.fromHtml("<b>Nothing<b>"),
					dialogClickListener);
			builder.setNeutralButton(Html.fromHtml("<b>Sim Call<b>"),
					dialogClickListener);
		}

		builder.show();
	}

	/**
	 * Copies a locally stored outlet into the Check_ preference keys and then opens
	 * OutletCheckInFragment. When get_outlet_info returns no rows, nothing is stored and no screen
	 * opens.
	 */
	void getOutletAllInfo(String get_retailer_Id, String csource) {
		get_Item_Order_All_Show = db.get_outlet_info(get_retailer_Id);
		int total_item = get_Item_Order_All_Show.size();
		if (total_item > 0) {
			// With several rows, each pass overwrites the same keys, so the next screen reads the
			// last row's values.
			for (int i = 0; i < total_item; i++) {
				String Outlet_Id = get_Item_Order_All_Show.get(i).getOutletId();
				String Outlet_Code = get_Item_Order_All_Show.get(i).getOutlet_Code();
				String Outlet_Name = get_Item_Order_All_Show.get(i).getOutletName();
				String Outlet_Owner_name = get_Item_Order_All_Show.get(i).getOwner_Name();
				String Outlet_Number = get_Item_Order_All_Show.get(i).getOutLet_Mobile_Number();
				String market_name = get_Item_Order_All_Show.get(i).getOutlet_Address();
				String Outlet_lat = get_Item_Order_All_Show.get(i).getLat();
				String Outlet_Lon = get_Item_Order_All_Show.get(i).getLon();

				SharedPreferences.Editor editor = appData.edit();
				editor.putString("Check_OutLet_Id", Outlet_Id);
				editor.putString("Check_Outlet_Code", Outlet_Code);
				editor.putString("Check_Outlet_name", Outlet_Name);
				editor.putString("Check_Outlet_Owner_Name", Outlet_Owner_name);
				editor.putString("Check_Outlet_market_name", market_name);
				editor.putString("Check_outlet_mobile", Outlet_Number);
				editor.putString("Check_Outlet_lat", Outlet_lat);
				// Unlike its neighbours, the longitude key uses the Outlet_ prefix, and readers
				// must use this exact key.
				editor.putString("Outlet_Outlet_lon", Outlet_Lon);
				// commit writes synchronously, so the values are persisted before the next screen
				// starts and reads them.
				editor.commit();
			}
			Intent callIntent = new Intent(context, OutletCheckInFragment.class);
			context.startActivity(callIntent);
		}
	}

	/**
	 * Shows a non-cancelable notice about the missing internet connection. Its only button just
	 * closes it, so the user stays on the list and no request is made.
	 */
	private void Dialog_Net() {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						break;
					default:
						break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(context,
				android.R.style.Theme_Material_Light_Dialog_Alert);
		builder.setCancelable(false);
		LinearLayout myLayout = new LinearLayout(context);
		myLayout.setOrientation(LinearLayout.VERTICAL);

		TextView myTitle = new TextView(context);
		myTitle.setText("সতর্কতা বার্তা!");
		myTitle.setGravity(Gravity.CENTER);
		myTitle.setCompoundDrawablePadding(20);
		myTitle.setTextColor(Color.parseColor("#FFFFFF"));
		myTitle.setPadding(20, 10, 10, 10);
		myTitle.setBackgroundColor(Color.parseColor("#8ec63f"));
		myTitle.setTextSize(22);

		TextView myMsg = new TextView(context);
		myMsg.setTypeface(Typeface.SERIF);
		myMsg.setText("আপনার কোনও ইন্টারনেট সংযোগ নেই !!!!\nরুটে আউটলেট সেট করার জন্য ইন্টারনেট সংযোগ প্রয়োজন");
		myMsg.setTextColor(Color.parseColor("#000000"));
		myMsg.setPadding(20, 20, 20, 20);
		myMsg.setBackgroundColor(Color.parseColor("#F5F5F5"));
		myMsg.setTextSize(15);

		myLayout.addView(myTitle);
		myLayout.addView(myMsg);
		builder.setView(myLayout);

		builder.setPositiveButton(Html.fromHtml("<b>ঠিক আছে<b>"),
				dialogClickListener);

		builder.show();
	}

	/**
	 * Posts the employee, route, outlet code and country to the census-import endpoint. It reads
	 * user, SR_ID and get_send_Route_ID, which getView sets, so a row must have been bound first.
	 */
	public void Server_Result_OutLet_From_Census(final String outlet_code) {

		pDialog = new ProgressDialog(context);
		pDialog.setMessage("Sending Request..");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(true);
		pDialog.show();

		if (censusRequestQueue == null) {
			censusRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		RequestQueue requestQueue = censusRequestQueue;

		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				user.appCountry.getAppUrl() + "api/orderModuleData/censusOutletImport",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							// The dialog is dismissed before parsing, so it closes even when the
							// body is not valid JSON; such errors are only logged.
							pDialog.dismiss();
							JSONObject jsonObject = new JSONObject(response);
							int up_success = jsonObject.getInt("success");
							String up_message = jsonObject.getString("message");
							// Only success 1 imports the outlet. Codes 10 and 0 just show the
							// server's message and leave the list open, and any other value shows
							// nothing.
							if (up_success == 1) {
								String outlet_id = jsonObject.getString("Outlet_ID");
								String outlet_code = jsonObject.getString("Outlet_Code");
								String outletName = jsonObject.getString("Outlet_Name");
								String outletadd = jsonObject.getString("Outlet_Address");
								String ownerName = jsonObject.getString("Owner_Name");
								String outletMobile = jsonObject.getString("Mobile_No");
								String outlet_Serial = jsonObject.getString("outlet_serial");
								String outlet_lat = jsonObject.getString("geo_lat");
								String outlet_Lon = jsonObject.getString("geo_lon");

								// Uses the route and group IDs captured at the most recent bind.
								long Insert = db.Insert_Outlet_In_Route(outlet_id, get_send_Route_ID, outlet_id, outletName, ownerName, SR_Group_ID, outletMobile, outletadd, outlet_code, outlet_Serial, outlet_lat, outlet_Lon);
								Log.d("Rs ii", Insert + "");

								SharedPreferences.Editor merDevEdit = appData.edit();
								merDevEdit.putString("Check_OutLet_Id", outlet_id);
								merDevEdit.putString("Check_Outlet_Code", outlet_code);
								merDevEdit.putString("Check_Outlet_name", outletName);
								merDevEdit.putString("Check_Outlet_Owner_Name", ownerName);
								merDevEdit.putString("Check_Outlet_market_name", outletadd);
								merDevEdit.putString("Check_outlet_mobile", outletMobile);
								merDevEdit.putString("Check_Outlet_lat", outlet_lat);
								merDevEdit.putString("Outlet_Outlet_lon", outlet_Lon);
								// Distance is written as "0" only on this path; getOutletAllInfo
								// never writes this key, so there it keeps whatever value it had
								// before.
								merDevEdit.putString("Outlet_Outlet_distance", "0");
								// apply persists in the background, but in-memory reads of these
								// preferences see the new values at once, before the disk write
								// ends.
								merDevEdit.apply();

								Utils.showToast(context, up_message);
								// Closes the activity that hosts this list, not just the progress
								// dialog.
								activity.finish();

							} else if (up_success == 10) {
								Utils.showToast(context, up_message);
							} else if (up_success == 0) {
								Utils.showToast(context, up_message);
							}
						} catch (Exception e) {
							Log.d("Response Data Status:", e.getLocalizedMessage());
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network or server errors close the progress dialog and show a short message.
				Log.d("login_error", error.toString());
				pDialog.dismiss();
				Utils.showToast(context, "Outlet import failed. Please try again.");
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> param = new HashMap<String, String>();
				param.put("up_emp_id", SR_ID);
				param.put("route_id", get_send_Route_ID);
				param.put("site_code", outlet_code);
				param.put("country_id", user.getCountryId() + "");
				Log.d("Rs params", param.toString());

				return param;
			}
		};

		// Each attempt waits 35000 ms. With a backoff multiplier of 1f every retry keeps the same
		// timeout, and DEFAULT_MAX_RETRIES sets how many retries follow the first attempt.
		int socketTimeout = 35000;
		RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
				DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f);
		// Adding request to request queue
		stringRequest.setRetryPolicy(policy);
		requestQueue.add(stringRequest);
	}

	/**
	 * Asks whether to import an outlet that is missing from the current route. The parameter
	 * receives the outlet code from the row click, and the dialog is not cancelable, so the user
	 * must press a button.
	 */
	private void Check_Outlet_Dialog(final String Outlet_id) {
		DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				switch (which) {
					case DialogInterface.BUTTON_POSITIVE:
						Check check = new Check(context);
						// Connectivity is checked at the moment of the tap, so an offline user
						// sees the notice instead of a request being sent.
						boolean isConnectedToInternet = check.isConnectedToInternet();
						if (isConnectedToInternet == false) {
							Dialog_Net();
						} else {
							Server_Result_OutLet_From_Census(Outlet_id);
						}
						break;
					default:
						break;
				}
			}
		};

		AlertDialog.Builder builder = new AlertDialog.Builder(context,
				android.R.style.Theme_Material_Light_Dialog_Alert);
		builder.setCancelable(false);
		LinearLayout myLayout = new LinearLayout(context);
		myLayout.setOrientation(LinearLayout.VERTICAL);

		TextView myTitle = new TextView(context);
		myTitle.setText("সতর্কতা বার্তা!");
		myTitle.setGravity(Gravity.CENTER);
		myTitle.setCompoundDrawablePadding(20);
		myTitle.setTextColor(Color.parseColor("#FFFFFF"));
		myTitle.setPadding(20, 10, 10, 10);
		myTitle.setBackgroundColor(Color.parseColor("#ff0000"));
		myTitle.setTextSize(22);

		TextView myMsg = new TextView(context);
		myMsg.setTypeface(Typeface.SERIF);
		myMsg.setText("\nএই আউটলেটটি আপনার রুটে যুক্ত হয়নি\nআপনি কি এটি আপনার রুটে যুক্ত করতে চান?");
		// Only the positive button acts. The neutral one falls to the default case and just closes
		// the dialog.
		builder.setPositiveButton(Html.fromHtml("<b>হ্যাঁ<b>"),
				dialogClickListener);
		builder.setNeutralButton(Html.fromHtml("<b>না<b>"),
				dialogClickListener);

		myMsg.setTextColor(Color.parseColor("#000000"));
		myMsg.setPadding(20, 20, 20, 20);
		myMsg.setBackgroundColor(Color.parseColor("#F5F5F5"));
		myMsg.setTextSize(15);

		myLayout.addView(myTitle);
		myLayout.addView(myMsg);
		builder.setView(myLayout);

		builder.show();
	}
}
