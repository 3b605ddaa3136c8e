/*
 * Lets a user order the buy items of one discount promotion by the carton, checks the carton total
 * against a chosen quantity slab, and writes priced order lines to the local database. onCreate
 * reads the item and promotion from the launching intent and looks up the discount type locally.
 * It then posts the promotion id to the server. The reply fills parallel slab lists for an
 * expandable list and creates one editable row per buy item in table_b. Expanding a group resets
 * the slab bounds and reloads the rows, and clicking a child sets the carton range and the
 * discount. The buy button sums the rows and compares the total with that range; it then inserts
 * discounted lines, offers to insert them without discount, or rejects the quantity. State lives
 * in static fields shared by all the callbacks, so the lists must be cleared before each request
 * refills them.
 */
package com.norlavex.spro.orderUAE;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Nearly all state is static and so outlives one instance of the screen; onCreate clears the lists
 * it appends to before loading new data.
 */
public class UAEGetDiscountSlabActivity extends AppCompatActivity {
	DBHandler db;
	SharedPreferences appData;

	public static String Code;
	public static String Item_Factor1, Item_GST, Item_name1, ITEM_MRP, ITEM_WS_Price, P_Price, Price, GetP_Name, D_Id_get, Get_Outlet_Id, Get_OutLet_Name;
	public static String Free_Item_name, Free_Item_Category_name;
	/**
	 * ITEM_ID and ITEM_NAME hold the one group shown in the expandable list: the promotion id and
	 * the item name passed in.
	 */
	public static ArrayList<String> ITEM_ID = new ArrayList<String>();
	public static ArrayList<String> ITEM_NAME = new ArrayList<String>();
	/**
	 * From_QTY, To_QTY, Given_QTY, Pro_Modifier_id_sl, Buy_Unit_Factor and Given_Unit_Factor are
	 * filled together from each slab row of the reply, so position i in every list refers to the
	 * same slab.
	 */
	public static ArrayList<String> From_QTY = new ArrayList<String>();
	public static ArrayList<String> To_QTY = new ArrayList<String>();
	public static String To_QTY1;
	public static String P_Quantity, P_Discount, P_Id;
	public static ArrayList<String> Given_QTY = new ArrayList<String>();
	public static ArrayList<String> Pro_Modifier_id_sl = new ArrayList<String>();
	public static ArrayList<String> Buy_Unit_Factor = new ArrayList<String>();
	public static ArrayList<String> Given_Unit_Factor = new ArrayList<String>();
	public static ArrayList<String> Free_Item_ID = new ArrayList<String>();
	/**
	 * Buy_Item_ID, Buy_Item_Name and Buy_Item_Category_Name get one entry for every buy item in
	 * the reply, including items that get no table row, so the three stay aligned.
	 */
	public static ArrayList<String> Buy_Item_ID = new ArrayList<String>();
	public static ArrayList<String> Free_Item_Name = new ArrayList<String>();
	public static ArrayList<String> Free_Item_Category_Name = new ArrayList<String>();
	public static ArrayList<String> Buy_Item_Name = new ArrayList<String>();
	public static ArrayList<String> Buy_Item_Category_Name = new ArrayList<String>();

	public static Button button_B, button_F;
	public static Button btn_Add_To_Order_S, btn_Add_To_Order_M, btn_Add_To_Order_F;
	/**
	 * Bounds of the chosen slab in cartons, inclusive at both ends in the buy check.
	 * GET_Free_ITEM_CTN is the slab's discount value, a percent or an amount per carton depending
	 * on Discount_type. All are zero until a slab child is clicked.
	 */
	public static float BUY_Start_ITEM_CTN = 0, BUY_To_ITEM_CTN = 0, GET_Free_ITEM_CTN = 0, GET_Free_ITEM_CTN_final = 0;
	/**
	 * counter becomes 1 once Get_Buy_table_Value has filled the table from the database, which
	 * tells the next group expand to clear the table first.
	 */
	public static int counter = 0, counter_free = 0;
	public static float gst, gst2;
	/**
	 * CTN and CTN_Factor are the running carton and piece totals that the buy button builds over
	 * all rows.
	 */
	public static float CTN = 0, CTN_Factor = 0, CTN_free = 0;
	/**
	 * Buy_fctr and Free_fctr are pieces per carton for the buy and free item. Only set_data sets
	 * them, and the two text watchers read them.
	 */
	public static Float fctr, Buy_fctr = 0f, Free_fctr = 0f;
	public static ImageView imageView, label_tv;
	public static TableLayout tb_free, table_b;
	LinearLayout Buy_Layout, Free_Layout;
	ScrollView scrollView_b1, scrollView_f1, scrollView_b2, scrollView_f2;
	Bitmap theImage;

	RelativeLayout productImageLayout;
	/**
	 * Slab start and free quantity that the buy watcher uses to count how many whole slabs the
	 * typed cartons cover.
	 */
	public static Float Buy_From_QTY1 = 0f, Buy_To_QTY1 = 0f, Given_Free_QTY = 0f, Pro_Modifier_id_sl2 = 0f;
	public static TextView tView, tv1, textView_Added_Factor, tv4, tv5, tv6, tv_buy_Item_qty, tv_Free_Item_qty;
	public static TextView tv_buy_id, tv_free_id, tv_factor;
	public static EditText edt_carton, edt_quantity, editText_buy_ctn, editText_buy_pcs;
	public static EditText editText_free_ctn, editText_free_pcs, D_Percent, D_Amount;
	/**
	 * Discount_type is compared with "percent" and "amount" when pricing; any other value gives a
	 * zero discount.
	 */
	public static String Item_category, Discount_type, ProductName, P_Free_Id, P_buy_Id, FOC_Type;
	public static String Promotion_ID, Party_PRICE_ID, Login_Sr_ID_order, Route_ID_get, DealerName_get, Day_Name_get;
	public static String Vat, Gst, GetBase_Name_get;
	/**
	 * Buy_Check_Ok is 1 when the carton total fits the chosen slab, 2 when the user agreed to
	 * order without discount, and 0 otherwise.
	 */
	public static int ii, Buy_Check_Ok = 0, Free_Check_Ok = 0;
	public static ArrayList<Order_Info_for_Local_DB2> get_Multiple_Buy_Item_ID;
	public static ArrayList<Order_Info_for_Local_DB2> get_Multiple_Buy_Item_Details_Uae, get_Multiple_Free_Item_Details_Uae;
	private ExpandableListView expandableListView_m, expandableListView_s1;
	public static CustomAdapterMultipleDiscountSlabUAE ListViewAdapter_M;

	TableLayout H_table_b, H_table_F;
	private final String Ulr_Get_FOC_Program_Outlet_AND_Item_Wise = "http://api.example/moapi/sss/Check_Discount_Slab_By_Icon_Click2.php";

	private ProgressDialog pDialog;
	static final int NONE = 0;
	static final int ZOOM = 2;
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float oldDist = 1f;
	static final int DRAG = 1;
	int mode = NONE;
	public User user;
	PhotoViewAttacher mAttacher;
	private ProgressDialog pDialog_next;
	private RequestQueue requestQueue;
	public ArrayList<String> Buy_Item_CTN = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uaeget_discount_slab);
		user = new User(getApplicationContext());
		expandableListView_s1 = (ExpandableListView) findViewById(R.id.simpleExpandableListView_single);
		expandableListView_m = (ExpandableListView) findViewById(R.id.simpleExpandableListView_multiple);
		// Both lists start hidden; only the multiple-slab list is made visible further down.
		expandableListView_s1.setVisibility(View.GONE);
		expandableListView_m.setVisibility(View.GONE);

		db = DBHandler.open(getApplicationContext());
		// Party_PRICE_ID comes from these preferences and selects the price list that
		// Get_Buy_table_Value reads.
		appData = getSharedPreferences("App_settings", MODE_PRIVATE);

		//  Button..............................................
		button_B = (Button) findViewById(R.id.btn_Check_Buy);
		button_F = (Button) findViewById(R.id.btn_Check_Free);
		button_B.setVisibility(View.GONE);
		button_F.setVisibility(View.GONE);
		btn_Add_To_Order_S = (Button) findViewById(R.id.btn_Add_To_Order_Single);
		btn_Add_To_Order_M = (Button) findViewById(R.id.btn_Add_To_Order_Multiple_buy);
		btn_Add_To_Order_F = (Button) findViewById(R.id.btn_Add_To_Order_Multiple_Free);
		btn_Add_To_Order_S.setVisibility(View.GONE);
		btn_Add_To_Order_F.setVisibility(View.GONE);
		btn_Add_To_Order_M.setVisibility(View.GONE);

		tv_buy_Item_qty = (TextView) findViewById(R.id.tv_buy_Item_qty);
		tv_Free_Item_qty = (TextView) findViewById(R.id.tv_Free_Item_qty);
		tv_buy_id = (TextView) findViewById(R.id.tv_buy_id);
		tv_free_id = (TextView) findViewById(R.id.tv_free_id);

		editText_buy_ctn = (EditText) findViewById(R.id.tv_buy_ctn);
		editText_buy_pcs = (EditText) findViewById(R.id.tv_buy_pcs);
		editText_free_ctn = (EditText) findViewById(R.id.tv_free_ctn);
		editText_free_pcs = (EditText) findViewById(R.id.tv_free_pcs);

		table_b = (TableLayout) findViewById(R.id.view_table_Buy);
		tb_free = (TableLayout) findViewById(R.id.view_table_Free);
		scrollView_b1 = (ScrollView) findViewById(R.id.scrollView_b_1);
		scrollView_f1 = (ScrollView) findViewById(R.id.scrollView_f_1);
		scrollView_b2 = (ScrollView) findViewById(R.id.scrollView_b_2);
		scrollView_f2 = (ScrollView) findViewById(R.id.scrollView_f_2);
		Buy_Layout = (LinearLayout) findViewById(R.id.Buy_Layout);
		Free_Layout = (LinearLayout) findViewById(R.id.Free_Layout);
		LinearLayout linearLayout4 = (LinearLayout) findViewById(R.id.linearLayout4);

		linearLayout4.setVisibility(View.GONE);
		Buy_Layout.setVisibility(View.GONE);
		Free_Layout.setVisibility(View.GONE);
		table_b.setVisibility(View.GONE);
		tb_free.setVisibility(View.GONE);
		scrollView_b1.setVisibility(View.GONE);
		scrollView_f1.setVisibility(View.GONE);
		scrollView_b2.setVisibility(View.GONE);
		scrollView_f2.setVisibility(View.GONE);


		try {
			// A failure to open the writable database is only printed; the later db calls run
			// either way.
			db.getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Party_PRICE_ID = appData.getString("Party_PRICE_ID", "");
		final Bundle extras = getIntent().getExtras();
		Code = extras.getString("code");
		Item_name1 = extras.getString("name");
		Promotion_ID = extras.getString("Item_Promotion_Id");
		Price = extras.getString("price");
		Item_category = extras.getString("category");
		Item_Factor1 = extras.getString("item_factor");
		Gst = extras.getString("Gst");
		Vat = extras.getString("Vat");
		// A missing or non-numeric Gst extra throws here, and the screen does not finish opening.
		gst = Float.parseFloat(Gst);
		FOC_Type = "";
		Discount_type = "";
		// The FOC type and the discount type both come from the locally synced promotion table,
		// keyed by Promotion_ID. Discount_type decides how the buy button prices the discount.
		FOC_Type = db.GET_FOC_Type_From_Sync_T_Promotion_Table(Promotion_ID);
		Discount_type = db.GET_Discount_Type_From_Sync_T_Promotion_Table(Promotion_ID);
		// The header row goes into its own table, so clearing table_b later leaves the column
		// titles in place.
		header_table_b();
		// Static lists keep entries from an earlier visit. Clearing them first stops the server
		// reply from appending to old slabs and shifting the positions that the child click reads.
		ITEM_ID.clear();
		ITEM_NAME.clear();
		From_QTY.clear();
		To_QTY.clear();
		Given_QTY.clear();
		Pro_Modifier_id_sl.clear();
		Buy_Unit_Factor.clear();
		Given_Unit_Factor.clear();
		Buy_Item_ID.clear();
		Buy_Item_Name.clear();
		Buy_Item_Category_Name.clear();

		table_b.setVisibility(View.VISIBLE);
		tb_free.setVisibility(View.VISIBLE);
		scrollView_b1.setVisibility(View.VISIBLE);
		scrollView_f1.setVisibility(View.VISIBLE);
		button_B.setVisibility(View.VISIBLE);
		button_F.setVisibility(View.GONE);
		btn_Add_To_Order_S.setVisibility(View.GONE);
		btn_Add_To_Order_M.setVisibility(View.GONE);
		expandableListView_m.setVisibility(View.VISIBLE);
		// The request runs asynchronously, so the list adapter and the buy rows appear only once
		// the reply arrives.
		Server_Result_Multiple_FOC_List(Code, Item_name1);

		// Expanding a group drops any earlier slab choice, so the buy button refuses to check
		// quantities until a child is clicked again.
		expandableListView_m.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				tv_buy_Item_qty.setText("");
				tv_Free_Item_qty.setText("");
				BUY_Start_ITEM_CTN = 0;
				BUY_To_ITEM_CTN = 0;
				GET_Free_ITEM_CTN = 0;
				// After the first database load counter is 1, so the next expand empties the table
				// and the detail list and rebuilds them, instead of adding a second set of rows.
				if (counter == 1) {
					get_Multiple_Buy_Item_Details_Uae.clear();
					table_b.removeAllViews();
					counter = 0;
				}
				button_B.setVisibility(View.VISIBLE);
				Get_Buy_table_Value();
			}
		});
		// A child is one slab, and its position indexes the parallel slab lists filled from the
		// server reply.
		expandableListView_m.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, final int childPosition, long id) {
				String Pro_Modifier_id_sl_f = Pro_Modifier_id_sl.get(childPosition);
				String From_QTY1 = From_QTY.get(childPosition);

				// ii is the index of the last slab.
				ii = From_QTY.size() - 1;
				Log.e("Rs From_QTY1 B1", From_QTY1 + "\n" + "ii > " + ii);

				// a slab ends just below the start of the next one; the last slab is open-ended
				if (ii == childPosition) {
					To_QTY1 = "100000";
				} else {
					To_QTY1 = From_QTY.get(childPosition + 1);
				}
				// The range ends one carton below the next slab's start. With From_QTY
				// ["5","10","20"], child 1 gives To_QTY1 "20" and an end of 19, while child 2 is
				// the last slab and ends at 99999.
				BUY_To_ITEM_CTN = Float.parseFloat(To_QTY1) - 1;
				String Given_QTY1 = Given_QTY.get(childPosition);
				Log.d("Rs Discount_type B1", Discount_type + "\n" + "Promotion_ID > " + Promotion_ID);
				// The label also serves as a flag: the buy button checks quantities only while
				// this text is not empty.
				tv_buy_Item_qty.setText("Buy Ctn : " + From_QTY1 + " <**> " + "Get " + Given_QTY1 + " " + "AED" + " " + Discount_type + " /Ctn");
				BUY_Start_ITEM_CTN = Float.parseFloat(From_QTY1);
				GET_Free_ITEM_CTN = Float.parseFloat(Given_QTY1);
				// Returning false leaves the click to the list's default handling.
				return false;
			}
		});
	}

	@Override
	protected void onDestroy() {
		if (requestQueue != null) {
			requestQueue.stop();
		}
		super.onDestroy();
	}

	/**
	 * Fills the single buy/free panel from one slab. It shows the ids and names, stores the slab
	 * start, the free quantity and both factors for the watchers, and shows starting piece counts.
	 * Buy pieces come from the slab's upper carton bound and free pieces from the free cartons;
	 * for example, To 10 with factor 12 gives "120.0".
	 */
	void set_data(String Buy_Item_ID,
	              String Buy_Item_CTN,
	              String Buy_Item_To_CTN,
	              String Buy_Item_qty_Factor,
	              String Free_Item_ID,
	              String Get_Free_Item_CTN,
	              String Free_Item_qty_Factor,
	              String Pro_Modifier_id,
	              String Buy_Item_Name,
	              String Free_Item_Name) {

		Buy_Layout.setVisibility(View.VISIBLE);
		Free_Layout.setVisibility(View.VISIBLE);
		P_buy_Id = Buy_Item_ID;
		P_Free_Id = Free_Item_ID;
		tv_buy_id.setText("" + Buy_Item_ID + "-" + Buy_Item_Name);
		tv_free_id.setText("" + Free_Item_ID + "-" + Free_Item_Name);
		editText_buy_ctn.setText(Buy_Item_CTN);
		editText_free_ctn.setText(Get_Free_Item_CTN);
		Buy_From_QTY1 = Float.parseFloat(Buy_Item_CTN);
		Buy_To_QTY1 = Float.parseFloat(Buy_Item_To_CTN);
		Pro_Modifier_id_sl2 = Float.parseFloat(Pro_Modifier_id);
		Given_Free_QTY = Float.parseFloat(Get_Free_Item_CTN);
		Float c_cost = Float.parseFloat(Buy_Item_To_CTN);
		Buy_fctr = Float.parseFloat(Buy_Item_qty_Factor);
		Float c_val = c_cost * Buy_fctr;
		c_cost = Float.parseFloat(Get_Free_Item_CTN);
		Free_fctr = Float.parseFloat(Free_Item_qty_Factor);
		Float c_margin = c_cost * Free_fctr;
		String Buy_val = "" + c_val;
		String Free_val = "" + c_margin;
		editText_buy_pcs.setText(Buy_val);
		editText_free_pcs.setText(Free_val);
		// Listeners are added, not replaced, so each call attaches one more watcher to each carton
		// field.
		editText_buy_ctn.addTextChangedListener(Buy_Item_QTY_Ctn);
		editText_free_ctn.addTextChangedListener(Free_Item_QTY_Ctn);
	}

	//  Table Function Set...............................................
	private void header_table_b() {
		// Builds the column titles Item, Ctn and Factor with weights 0.30, 0.12 and 0.12. These
		// match the first three visible cells of each row from tableCreate_B, so the columns line
		// up.
		H_table_b = (TableLayout) findViewById(R.id.header_table_b);
		TableRow tr = new TableRow(this);
		TextView th0 = new TextView(this);
		th0.setTextColor(Color.BLACK);
		th0.setGravity(Gravity.CENTER);
		LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		th0.setLayoutParams(params);
		// The weight is set after setLayoutParams and still takes effect, because the view holds
		// this same params object.
		params.weight = 0.30f;
		th0.setBackgroundResource(R.drawable.row_border);
		th0.setText("Item");
		tr.addView(th0);

		TextView th1 = new TextView(this);
		th1.setTextColor(Color.BLACK);
		th1.setGravity(Gravity.CENTER);
		LayoutParams params1 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		th1.setLayoutParams(params1);
		params1.weight = 0.12f;
		th1.setBackgroundResource(R.drawable.row_border);
		th1.setText("Ctn");
		tr.addView(th1);

		TextView th2 = new TextView(this);
		th2.setTextColor(Color.BLACK);
		th2.setGravity(Gravity.CENTER);
		LayoutParams params2 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		th2.setLayoutParams(params2);
		params2.weight = 0.12f;
		th2.setBackgroundResource(R.drawable.row_border);
		th2.setText("Factor");
		tr.addView(th2);

		H_table_b.addView(tr);
	}

	/**
	 * Accepts whatever Double.parseDouble accepts, so "2.5" and "1e3" pass while "" and "." return
	 * false. The order loops use it to treat unreadable carton cells as zero.
	 */
	private boolean isNumber(String str) {
		try {
			Double.parseDouble(str);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Keeps buy pieces equal to cartons times Buy_fctr, and derives the free cartons from how many
	 * whole slabs the typed cartons cover.
	 */
	private final TextWatcher Buy_Item_QTY_Ctn = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			// Hides the free fields while the buy field is empty and shows them again on the next
			// character.
			if (arg0.length() == 0) {
				editText_free_ctn.setVisibility(View.GONE);
				editText_free_pcs.setVisibility(View.GONE);
				return;
			} else {
				editText_free_ctn.setVisibility(View.VISIBLE);
				editText_free_pcs.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// An empty field shows zero pieces and skips the slab step.
			if (s.length() == 0) {
				editText_buy_pcs.setText("0");
				return;
			} else {
				String qtyStr = editText_buy_ctn.getText().toString();
				float qty = Float.parseFloat(qtyStr);
				Float temp = qty;
				qty = temp * Buy_fctr;
				editText_buy_pcs.setText("" + qty);
			}
			// Below the slab start no free goods are due, so both free fields are zeroed and
			// hidden.
			if (Float.parseFloat(editText_buy_ctn.getText().toString()) < Buy_From_QTY1) {
				editText_free_ctn.setVisibility(View.GONE);
				editText_free_pcs.setVisibility(View.GONE);
				editText_free_ctn.setText("0");
				editText_free_pcs.setText("0");
				String qty = editText_buy_ctn.getText().toString();
				float Buy_Qty_PCS = Float.parseFloat(qty);
				Buy_Qty_PCS = Buy_Qty_PCS * Buy_fctr;
				editText_buy_pcs.setText("" + Buy_Qty_PCS);
			} else {
				String qty_T = editText_buy_ctn.getText().toString();
				float number = Float.parseFloat(qty_T);
				// Free cartons grow with each whole slab. With a start of 5 and 1 free carton, 12
				// cartons give floor(12 / 5) = 2 slabs and 2 free cartons, shown in pieces as 2 ×
				// Free_fctr.
				float Slab_No = number / Buy_From_QTY1;
				Slab_No = (float) Math.floor(Slab_No);

				float Get_Free_Ctn = Slab_No * Given_Free_QTY;
				editText_free_ctn.setVisibility(View.VISIBLE);
				editText_free_pcs.setVisibility(View.VISIBLE);
				editText_free_ctn.setText("" + Get_Free_Ctn);
				float Slab_Qty_PCS = Get_Free_Ctn * Free_fctr;
				editText_free_pcs.setText("" + Slab_Qty_PCS);
			}
		}
	};
	/**
	 * Recomputes free pieces as cartons times Free_fctr whenever the free carton field changes,
	 * including when the buy watcher writes into it.
	 */
	private final TextWatcher Free_Item_QTY_Ctn = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			if (arg0.length() == 0) {
				editText_free_pcs.setText("0");

				return;
			} else {
				String qty = editText_free_ctn.getText().toString();
				float number = Float.parseFloat(qty);
				float rsInt = number;
				rsInt = rsInt / Given_Free_QTY;
				rsInt = Math.round(rsInt);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (s.length() == 0) {
				editText_free_pcs.setText("0");
				return;
			} else {
				String qtyStr = editText_free_ctn.getText().toString();
				float qty = Float.parseFloat(qtyStr);
				Float temp = qty;
				qty = temp * Free_fctr;
				editText_free_pcs.setText("" + qty);
			}
		}
	};

	/**
	 * Asks whether to order without the promotional discount; the buy button calls this when the
	 * carton total is below the chosen slab. When the callback reports 1, it prices every row as
	 * the buy button does but with zero discount, promotion id "0" and an empty given price and
	 * promotion name. It then inserts the rows that have a non-zero carton count.
	 */
	public void show_Check_Promo_Dis_Dialog() {
		final int[] result = {0};
		DialogManager.build(UAEGetDiscountSlabActivity.this)
				.setTitle("Confirmation")
				.setContent("You will not get promotional discount. You added normal order. Do you want to continue?")
				.setPositiveTitle("Yes")
				.setNegativeTitle("No")
				.show(button -> {
					result[0] = button;
					if (result[0] == 1) {
						Buy_Check_Ok = 2;
						// Vat is parsed here, so a non-numeric Vat extra throws inside the dialog
						// callback.
						float vat = Float.parseFloat(Vat);
						if (Buy_Check_Ok == 2) {
							boolean inserted = false;
							for (int i = 0; i < table_b.getChildCount(); i++) {
								View child = table_b.getChildAt(i);
								if (child instanceof TableRow) {
									TableRow row = (TableRow) child;
									//  Buy
									String qty_btn = ((EditText) row.getChildAt(1)).getText().toString();
									float number = (qty_btn != null && !qty_btn.isEmpty() && isNumber(qty_btn)) ? Float.parseFloat(qty_btn) : 0;

									String Factor = ((EditText) row.getChildAt(2)).getText().toString();
									float fctr = Float.parseFloat(Factor);

									String Price = ((EditText) row.getChildAt(3)).getText().toString();
									float MRP = Float.parseFloat(Price);

									// Pieces are rounded to whole units before pricing. For
									// example, 2.55 cartons at factor 12 is 30.6, which rounds to
									// 31 pieces; Rs_Qty is then 31/12, and Sale_Value is 31 × the
									// price cell, so the price counts per piece.
									float Rs_CTN = number * fctr;
									Rs_CTN = Math.round(Rs_CTN);

									float Rs_Qty = Rs_CTN / fctr;
									float Sale_Value = (Float) (Rs_Qty * MRP * fctr);
									String Rs_Value = "" + Sale_Value;
									String ITEM_QTY = "" + fctr * Rs_Qty;

									String Given_Qty1 = Given_Qty1 = "";
									String Discount_Percent = "0.0";
									String Given_Price = Given_Qty1;
									String P_Name = Given_Qty1;
									String CatName = ((EditText) row.getChildAt(4)).getText().toString();
									String Item_Name = ((EditText) row.getChildAt(5)).getText().toString();
									String ItemCode = ((TextView) row.getChildAt(6)).getText().toString();
									if (Gst == null) {
										Gst = "0";
									}
									// The per-item GST comes from the local database by item code,
									// not from the Gst extra.
									String item_gst = db.get_Selected_Item_GST(ItemCode);
									gst2 = Float.parseFloat(item_gst == null ? "0" : item_gst);
									// Approved_Rs_Value is the VAT share of the gross line, (sale
									// − discount + GST) × Vat / 100; here the discount is 0.
									float gst_final = (Float) (gst2 * Sale_Value / 100);
									float G_Vol = Sale_Value - 0 + gst_final;
									Float AR = G_Vol;
									AR = AR * vat;
									AR = AR / 100;
									String Approved_Rs_Value = Float.toString(AR);
									// Rows with zero cartons are skipped. If any insert returns
									// 1, BackUpProductsFragment opens once after the loop and
									// this screen finishes.
									if (number != 0) {
										if (db.Uae_Insert_Order_WIth_Multiple_FOC_Tag_IN_Locally(ItemCode, CatName, Item_Name, Price, ITEM_QTY, Discount_Percent, Rs_Value, Factor, "0", Given_Price, P_Name, item_gst, Approved_Rs_Value, Vat) == 1) {
											btn_Add_To_Order_M.setVisibility(View.GONE);
											inserted = true;
										}
									}
								}
							}
							if (inserted) {
								Intent i1 = new Intent(UAEGetDiscountSlabActivity.this, BackUpProductsFragment.class);
								startActivity(i1);
								finish();
							}
						} else {
							Toast.makeText(getApplicationContext(), "Please Properly Check And Add Buy Item Qty..", Toast.LENGTH_LONG).show();
						}
					}
				});
	}

	/**
	 * Posts Promotion_ID and the user's country id to the promo slab endpoint under the country's
	 * base URL, then builds the buy table and the slab list from the reply. The reply must hold
	 * "Buy" and "Slab" objects, each with a "data" array; a missing key ends in the JSONException
	 * branch, which logs, closes the progress dialog and tells the user.
	 */
	public void Server_Result_Multiple_FOC_List(final String code, final String Item_name1) {
		{
			pDialog = new ProgressDialog(UAEGetDiscountSlabActivity.this);
			pDialog.setMessage("Sending Request..");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
			// A new request queue is created on every call.
			RequestQueue queue = Volley.newRequestQueue(UAEGetDiscountSlabActivity.this);
			requestQueue = queue;

			StringRequest sr = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/OrderModuleDataUAE/GetPromoSlabDetails", new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					try {
						JSONObject jsonRootObject = new JSONObject(response);
						JSONObject json_Root_Buy_Item = jsonRootObject.getJSONObject("Buy");
						JSONObject json_Root_Slab_Item = jsonRootObject.getJSONObject("Slab");
						JSONArray jsonArray = json_Root_Buy_Item.getJSONArray("data");
						JSONArray jsonArray2 = json_Root_Slab_Item.getJSONArray("data");
						// Every buy item is added to the id, name and category lists. Only items
						// for which get_Item_In_Product_Price returns 1 are saved with their local
						// price and factor and given a table row.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							Buy_Item_ID.add(jsonObject.getString("Buy_Item_ID"));
							Buy_Item_Name.add(jsonObject.getString("Buy_Item_Name"));
							String code = jsonObject.getString("Buy_Item_ID");
							String ItemName = jsonObject.getString("Buy_Item_Name");
							String CatName = db.get_Item_Category(code);
							String Price = db.get_Item_Price(code);
							String factor = db.get_Item_Factor(code);
							Buy_Item_Category_Name.add(CatName);
							int msg_return = db.get_Item_In_Product_Price(code);
							if (msg_return == 1) {
								db.Insert_Buy_Item_detail(code, CatName, ItemName, Price, factor);
								tableCreate_B(code, CatName, ItemName, Price, factor);
							}
						}
						// Each slab row appends to all six slab lists together, so one index
						// refers to the same slab in every list.
						for (int i = 0; i < jsonArray2.length(); i++) {
							JSONObject jsonObject2 = jsonArray2.getJSONObject(i);
							From_QTY.add(jsonObject2.getString("From_QTY"));
							To_QTY.add(jsonObject2.getString("To_QTY"));
							Given_QTY.add(jsonObject2.getString("Given_QTY"));
							Pro_Modifier_id_sl.add(jsonObject2.getString("Pro_Modifier_id_sl"));
							Buy_Unit_Factor.add(jsonObject2.getString("Unit_Factor"));
							Given_Unit_Factor.add(jsonObject2.getString("Given_Unit_Factor"));
						}
						Log.e("Rs M_Multiple_FOC:", "Buy_Item_ID> " + Buy_Item_ID + "<" + " " + "Free_Item_ID> " + Free_Item_ID + " <" + "From_QTY> " + From_QTY + " <" + "To_QTY> " + To_QTY +" <"+ "Given_QTY> " + Given_QTY);

						ITEM_ID.add(Promotion_ID);
						ITEM_NAME.add(Item_name1);
						ListViewAdapter_M = new CustomAdapterMultipleDiscountSlabUAE(UAEGetDiscountSlabActivity.this, From_QTY, To_QTY, Given_QTY, Pro_Modifier_id_sl, ITEM_ID, ITEM_NAME, Buy_Unit_Factor, Given_Unit_Factor, Free_Item_ID, Buy_Item_ID, Free_Item_Name, Buy_Item_Name, Free_Item_Category_Name, Buy_Item_Category_Name);
						expandableListView_m.setAdapter(ListViewAdapter_M);

						// The progress dialog is dismissed only after the adapter is set.
						pDialog.dismiss();
					} catch (JSONException e) {
						Log.d("Response Data Status:", e.getLocalizedMessage());
						pDialog.dismiss();
						Toast.makeText(getApplicationContext(), "Unable to load discount slabs.", Toast.LENGTH_LONG).show();
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					Log.d("login_error", error.toString());
					pDialog.dismiss();
					Toast.makeText(getApplicationContext(), "Unable to load discount slabs.", Toast.LENGTH_LONG).show();
				}
			}) {
				@Override
				protected Map<String, String> getParams() {
					Map<String, String> params = new HashMap<String, String>();

					params.put("Promotion_ID", Promotion_ID);
					params.put("country_id", user.getCountryId()+ "");
					return params;
				}

				@Override
				public Map<String, String> getHeaders() throws AuthFailureError {
					HashMap<String, String> headers = new HashMap<>();
					headers.put("ApiKey", "YOUR_API_KEY");
					return headers;
				}

			};
			// Sets a 35000 ms timeout with one retry and a backoff multiplier of 1.0, so the retry
			// uses the same timeout.
			sr.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));
			queue.add(sr);
		}
	}

	/**
	 * Appends one buy row to table_b and registers the buy button's click handler. The cell order
	 * is fixed: 0 code-name label, 1 editable cartons, 2 disabled factor, 3 hidden price, 4 hidden
	 * category, 5 hidden name, 6 hidden code. Both order loops read cells by these positions and
	 * casts, so reordering the cells breaks them.
	 */
	private void tableCreate_B(final String code, final String CatName, final String ItemName, String Price, String factor) {
		TableRow tr = new TableRow(this);
		TextView tv0 = new TextView(this);
		tv0.setTextColor(Color.BLACK);
		tv0.setGravity(Gravity.CENTER);
		LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		tv0.setLayoutParams(params);
		params.weight = 0.30f;

		EditText et0 = new EditText(this);
		et0.setTextColor(Color.BLACK);
		et0.setGravity(Gravity.CENTER);
		LayoutParams params1 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		// Numeric input with decimals allowed, so fractional cartons such as 2.5 can be typed.
		et0.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		et0.setLayoutParams(params1);
		params1.weight = 0.12f;

		EditText et1 = new EditText(this);
		et1.setTextColor(Color.BLACK);
		et1.setGravity(Gravity.CENTER);
		LayoutParams params2 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		// The factor cell is disabled, so the user cannot change pieces per carton.
		et1.setEnabled(false);
		et1.setLayoutParams(params2);
		params2.weight = 0.12f;

		// hidden columns carry price, category, name and code for the order insert
		EditText et2 = new EditText(this);
		et2.setTextColor(Color.BLACK);
		et2.setGravity(Gravity.CENTER);
		LayoutParams params3 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		et2.setVisibility(View.GONE);
		et2.setLayoutParams(params3);
		params3.weight = 0.12f;

		EditText et3 = new EditText(this);
		et3.setTextColor(Color.BLACK);
		et3.setGravity(Gravity.CENTER);
		LayoutParams params4 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		et3.setVisibility(View.GONE);
		et3.setLayoutParams(params4);
		params4.weight = 0.12f;

		EditText et4 = new EditText(this);
		et4.setTextColor(Color.BLACK);
		et4.setGravity(Gravity.CENTER);
		LayoutParams params5 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		et4.setVisibility(View.GONE);
		et4.setLayoutParams(params5);
		params5.weight = 0.12f;

		TextView tv1 = new TextView(this);
		tv1.setTextColor(Color.BLACK);
		tv1.setGravity(Gravity.CENTER);
		LayoutParams params6 = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		tv1.setVisibility(View.GONE);
		tv1.setLayoutParams(params6);
		params6.weight = 0.12f;

		//  set Text........................
		tv0.setBackgroundResource(R.drawable.row_border);
		et0.setBackgroundResource(R.drawable.row_border);
		et1.setBackgroundResource(R.drawable.row_border);
		tv0.setText(code + "-" + ItemName);
		// Cartons start at "0", and the order loops skip rows with that value.
		et0.setText("0");
		et1.setText(factor);
		et2.setText(Price);
		et3.setText(CatName);
		et4.setText(ItemName);
		tv1.setText(code);

		tr.addView(tv0);
		tr.addView(et0);
		tr.addView(et1);
		tr.addView(et2);
		tr.addView(et3);
		tr.addView(et4);
		tr.addView(tv1);
		table_b.addView(tr);

		// Every new row sets the listener again. The handler reads all rows of table_b, so
		// whichever listener was set last covers the whole table.
		button_B.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				CTN = 0;
				CTN_Factor = 0;
				// Vat is parsed first, so a non-numeric Vat throws before any row is read.
				float vat = Float.parseFloat(Vat);
				for (int i = 0; i < table_b.getChildCount(); i++) {
					View child = table_b.getChildAt(i);
					if (child instanceof TableRow) {
						TableRow row = (TableRow) child;
						//  Buy
						String qty_btn = ((EditText) row.getChildAt(1)).getText().toString();
						float number = (qty_btn != null && !qty_btn.isEmpty() && isNumber(qty_btn)) ? Float.parseFloat(qty_btn) : 0;

						String Factor = ((EditText) row.getChildAt(2)).getText().toString();
						float fctr = Float.parseFloat(Factor);

						//  running totals in pieces and cartons
						float Qty_CTN_Total = ((number * fctr));
						CTN_Factor = CTN_Factor + Qty_CTN_Total;
						// This is the row's carton count after rounding pieces. For example, 2.55
						// × 12 = 30.6 rounds to 31, which adds 31/12 ≈ 2.583 cartons to CTN.
						Float ctn = Math.round(Qty_CTN_Total) / fctr;
						CTN = CTN + ctn;
					}
				}
				String CTN_Factor_Qty = CTN_Factor + "";
				// An empty slab label means no slab child has been clicked since the last expand.
				if (!tv_buy_Item_qty.getText().toString().equals("")) {
					// The limit counts the characters of the piece total as a string, not its
					// value. For example, "1200.0" has 6 characters and is rejected when
					// getOrderMaxQty returns 5. The toast's carton figure is 99999 divided by
					// Buy_fctr.
					int length = CTN_Factor_Qty.length();
					final float div = 99999 / Buy_fctr;
					int CTN_Qty_Max_Length = user.appCountry.getOrderMaxQty();
					if (length > CTN_Qty_Max_Length) {
						Toast toast = Toast.makeText(getApplicationContext(), "You Can not Add More than / " + div + " Ctn !!!", Toast.LENGTH_SHORT);
						View yourView = toast.getView();
						if (yourView != null) {
							yourView.setBackgroundResource(R.drawable.textinputborder);
							toast.setView(yourView);
						}
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
						return;
					}
					// The total must lie in the inclusive slab range: a slab of 10..19 accepts
					// both 10 and 19 cartons.
					if (CTN >= BUY_Start_ITEM_CTN && CTN <= BUY_To_ITEM_CTN) {
						tv_buy_Item_qty.setText("Buy Ctn : " + CTN + " <> " + "Get " + GET_Free_ITEM_CTN + " " + Discount_type + " /Ctn");
						Buy_Check_Ok = 1;
						button_B.setVisibility(View.GONE);
					} else {
						// Below the slab start, the dialog offers to order without discount, and
						// above the end the user must pick a higher slab. A total of zero falls
						// through to the last message.
						if (CTN > 0 && CTN < BUY_Start_ITEM_CTN) {
							show_Check_Promo_Dis_Dialog();
							return;
						} else if (CTN > 0 && CTN > BUY_To_ITEM_CTN) {
							Buy_Check_Ok = 0;
							Toast toast = Toast.makeText(getApplicationContext(), "Please Select Next Slab.... " + "\n" + "This Slab Limit CTN QTY:" + BUY_To_ITEM_CTN, Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							return;
						} else {
							Buy_Check_Ok = 0;
							Toast toast = Toast.makeText(getApplicationContext(), "You Select Slab = >" + BUY_Start_ITEM_CTN + "\n" + "You ADD Qty= " + CTN, Toast.LENGTH_LONG);
							toast.setGravity(Gravity.CENTER, 0, 0);
							toast.show();
							return;
						}
					}
					if (Buy_Check_Ok == 1) {
						boolean inserted = false;
						for (int i = 0; i < table_b.getChildCount(); i++) {
							View child = table_b.getChildAt(i);
							if (child instanceof TableRow) {
								TableRow row = (TableRow) child;
								//  Buy
								String qty_btn = ((EditText) row.getChildAt(1)).getText().toString();
								float number = (qty_btn != null && !qty_btn.isEmpty() && isNumber(qty_btn)) ? Float.parseFloat(qty_btn) : 0;

								String Factor = ((EditText) row.getChildAt(2)).getText().toString();
								float fctr = Float.parseFloat(Factor);
								String Price = ((EditText) row.getChildAt(3)).getText().toString();
								float MRP = Float.parseFloat(Price);
								float Rs_CTN = number * fctr;
								Rs_CTN = Math.round(Rs_CTN);
								Float Rs_Qty = Rs_CTN / fctr;
								float Sale_Value = (Float) (Rs_Qty * MRP * fctr);
								String Rs_Value = "" + Sale_Value;
								String ITEM_QTY = "" + fctr * Rs_Qty;
								float P_discount = 0;
								float Given_p_Qty = 0;

								// For percent, the discount is GET_Free_ITEM_CTN percent of the
								// line value, e.g. 5 on 240 gives 12. For amount, it is
								// GET_Free_ITEM_CTN per typed carton, e.g. 2 on 3 cartons gives 6,
								// using the unrounded carton count.
								if (Discount_type.equals("percent")) {
									P_discount = (Float) (GET_Free_ITEM_CTN * Sale_Value / 100);
									Given_p_Qty = GET_Free_ITEM_CTN;
								} else if (Discount_type.equals("amount")) {
									P_discount = (Float) (GET_Free_ITEM_CTN * number);
									Given_p_Qty = GET_Free_ITEM_CTN;
								}
								String Discount_Amount = "" + P_discount;
								String Given_Price = "" + Given_p_Qty;

								String CatName = ((EditText) row.getChildAt(4)).getText().toString();
								String Item_Name = ((EditText) row.getChildAt(5)).getText().toString();
								String ItemCode = ((TextView) row.getChildAt(6)).getText().toString();
								if (Gst == null) {
									Gst = "0";
								}
								String item_gst = db.get_Selected_Item_GST(ItemCode);
								gst2 = Float.parseFloat(item_gst == null ? "0" : item_gst);
								float gst_final = (Float) (gst2 * Sale_Value / 100);
								// For example, sale 240, discount 12, GST 5% (12) and Vat 5 give
								// (240 − 12 + 12) × 5 / 100 = 12.0.
								float G_Vol = Sale_Value - P_discount + gst_final;
								Float AR = G_Vol;
								AR = AR * vat;
								AR = AR / 100;
								String Approved_Rs_Value = Float.toString(AR);
								if (number != 0) {
									// The insert passes "0.0" as the discount percent, with the
									// discount amount and the per-carton slab value as separate
									// fields, all tagged with Promotion_ID.
									if (db.Uae_Insert_Order_WIth_Multiple_FOC_Tag_IN_Locally(ItemCode, CatName, Item_Name, Price, ITEM_QTY, "0.0", Rs_Value, Factor, Promotion_ID, Discount_Amount, Given_Price, item_gst, Approved_Rs_Value, Vat) == 1) {
										btn_Add_To_Order_M.setVisibility(View.GONE);
										inserted = true;
									}
								}
							}
						}
						if (inserted) {
							Intent i1 = new Intent(UAEGetDiscountSlabActivity.this, BackUpProductsFragment.class);
							startActivity(i1);
							finish();
						}
					} else {
						Toast.makeText(getApplicationContext(), "Please Properly Check And Add Buy Item Qty..", Toast.LENGTH_LONG).show();
					}
				} else {
					Buy_Check_Ok = 0;
					Toast toast = Toast.makeText(getApplicationContext(), "Please Select Favorite Slab....", Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();
					return;
				}
			}
		});
	}

	/**
	 * Rebuilds the buy rows from the local price list for Party_PRICE_ID, writing each item's
	 * factor and price back to its local item record before adding the row. It runs only while
	 * counter is 0 and raises counter only when at least one row was found, so an empty result
	 * lets the next expand try again.
	 */
	void Get_Buy_table_Value() {
		if (counter == 0) {
			Toast.makeText(getApplicationContext(), "Click On counter.." + counter, Toast.LENGTH_LONG).show();
			get_Multiple_Buy_Item_Details_Uae = db.Get_Buy_Item_Price(Party_PRICE_ID);
			int size = get_Multiple_Buy_Item_Details_Uae.size();
			if (size > 0) {
				table_b.removeAllViews();
				for (int i = 0; i < size; i++) {
					String Item_Code_m = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Code();
					String Item_Category_m = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Category();
					String Item_Name_b = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Name();
					String Item_Price_b = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Price();
					String Item_Factor_b = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Unit_Factor();
					db.Update_Item_Factor_And_Price(Item_Code_m, Item_Price_b, Item_Factor_b);
					tableCreate_B(Item_Code_m, Item_Category_m, Item_Name_b, Item_Price_b, Item_Factor_b);
				}
				counter++;
			}
		}
	}
}
