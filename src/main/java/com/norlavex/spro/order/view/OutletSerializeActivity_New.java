/*
 * Lets a user reorder the outlets of one route by entering serial numbers and send the new order
 * to the server. On start it reads the routes for the current employee from the local database
 * into a spinner. Picking a route reloads that route's outlets into the list adapter. Submitting
 * reads the table rows into a JSON array and writes each serial to the local database at once.
 * After a confirm dialog it posts the array with Volley; on a status-11 reply, or if the user
 * cancels, the local serials are revoked. The activity closes after a success reply. The route
 * selection, the outlet table and the current serial EditText live in static fields that these
 * steps share.
 */
package com.norlavex.spro.order.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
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
import com.norlavex.spro.businessObject.OutletSerialList;
import com.norlavex.spro.businessObject.OutletSerialPojo;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.order.adapter.OutletSerialAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutletSerializeActivity_New extends AppCompatActivity {
    /**
     * Number of outlets read for the selected route; reset to zero before each load and shown in
     * the Outlet Qty label.
     */
    public static int Outlet_Qty_counter;
    public static int Response_Counter;
    static String img;
    static EditText textView2;
    /**
     * Static, so these values outlive the activity instance and are shared with any other code
     * that reads them; the route chosen in the spinner is stored in Dealer_Id_Dealer_Stock and
     * Dealer_Name_Dealer_Stock.
     */
    public static String Route_ID_get, Dealer_Id_Dealer_Stock, Dealer_Name_Dealer_Stock, OutLet_Name, Item_Qty, Item_Name, Item_Price, GetBase_Code_Dealer_Stock, GetBase_Name_Dealer_Stock, Sr_ID_Dealer_Stock, SR_Group_ID_Dealer_Stock, Re_Id, Re_Notification_Number, Re_Note_Subject, Re_Note_Text, Re_date, Re_Outlet_Name;
    public static String GPS_Tracker_Status;
    TextView header;
    TextView Outlet_Qty;
    TableLayout tb, tb2;
    TableLayout table, table2;
    TextView tv_d;
    /**
     * Progress dialog
     */
    private ProgressDialog Dialog;
    /**
     * Relative path that is appended to the country base URL from user.appCountry when the serial
     * data is posted.
     */
    final private String Outlet_Serialize_Data_Submit_Url = "api/v2/OrderModuleDataUAE/updateOutletSerial";
    /**
     * Parallel lists filled from the database: the route ID and the route name at the same index
     * describe one spinner entry, so both must keep the same length and order.
     */
    public ArrayList<String> Dealer_ID_DealerStock = new ArrayList<String>();
    public ArrayList<String> Dealer_Name_DealerStock = new ArrayList<String>();
    Bitmap theImage;
    Intent mServiceIntent;
    Spinner spinner_Dealer_Stock_Dealer_list;
    ArrayAdapter dataAdapter;
    DBHandler db;
    SharedPreferences appData;
    TextView tv_tValue;
    int Total_unDelivery_Amount = 0;
    Button btn_Submit_Serialize;
    public User user;
    OutletSerialAdapter outletserialadapter;
    /**
     * outletseriallist is filled from the cursor, and its array is then handed to
     * outletSerialListTemp, which is the list the adapter was built on.
     */
    OutletSerialList outletseriallist = new OutletSerialList();
    OutletSerialList outletSerialListTemp = new OutletSerialList();
    private ProgressDialog pDialog;
    /**
     * Drag state: mSortable switches the touch handling on, mPosition holds the list row under the
     * finger or -1 for none, and mDragString holds the value passed to startDrag.
     */
    private boolean mSortable = false;
    private String mDragString;
    private int mPosition = -1;


    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_serialize_new);

        user = new User(getApplicationContext());

        spinner_Dealer_Stock_Dealer_list = (Spinner) findViewById(R.id.spinner_Dealer_list);
        db = DBHandler.open(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);

        final ListView lvOrderList = (ListView) findViewById(R.id.Serial_listView);

        header = (TextView) findViewById(R.id.textView10);
        Outlet_Qty = (TextView) findViewById(R.id.textView_Outlet_Qty);

        btn_Submit_Serialize = (Button) findViewById(R.id.btn_Submit_Serialize);


        try {

            // The employee ID is read before the route lookup because it is the key that query
            // filters on.
            Outlet_Qty_counter = 0;
            Sr_ID_Dealer_Stock = user.getEmpId() + "";

            // Any exception from the database lookup or the spinner setup is caught here and only
            // printed, so the screen still opens with an empty spinner.
            Server_Result_Dealer_List();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The adapter is bound to the array outletSerialListTemp holds now; each route load then
        // calls notifyDataSetChanged on this same adapter.
        outletserialadapter = new OutletSerialAdapter(OutletSerializeActivity_New.this, outletSerialListTemp.getOutletListArray());
        lvOrderList.setAdapter(outletserialadapter);
        lvOrderList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // With sorting off the event is not consumed, so the ListView keeps its normal
                // scrolling and clicks.
                if (!mSortable) {
                    return false;
                }

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                    }
                    break;

                    case MotionEvent.ACTION_MOVE: {
                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        // pointToPosition gives a negative value when the finger is over no row;
                        // the move is then left to the list rather than consumed.
                        int itemPosition = lvOrderList.pointToPosition(x, y);
                        if (itemPosition >= 0) {
                            if (itemPosition != mPosition) {
                                mPosition = itemPosition;
                            }
                        } else {
                            return false;
                        }
                    }
                    return true;
                    // Lifting the finger, a cancel, or a touch outside all end the drag in the
                    // same way, so the drag state can never stay on after the gesture.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_OUTSIDE: {
                        stopDrag();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Starts a drag by clearing the tracked row, turning on the touch handling and keeping the
     * given value; the adapter refresh lets the rows redraw for the new state.
     */
    public void startDrag(String string) {
        mPosition = -1;
        mSortable = true;
        mDragString = string;
        outletserialadapter.notifyDataSetChanged();
    }

    /**
     * Ends a drag by putting back the same state that startDrag clears, so the two calls must stay
     * in step on every field they touch.
     */
    public void stopDrag() {
        mPosition = -1;
        mSortable = false;
        mDragString = null;
        outletserialadapter.notifyDataSetChanged();
    }


    /**
     * Loads the routes of the SR from the local database
     */
    public void Server_Result_Dealer_List() {


        Log.d("Rs Serialize Route", Dealer_ID_DealerStock.toString());
        // Both lists come from the same employee ID and group ID so that their indexes line up for
        // the spinner.
        Dealer_ID_DealerStock = db.Get_All_Route_ID(Sr_ID_Dealer_Stock, SR_Group_ID_Dealer_Stock);
        Dealer_Name_DealerStock = db.Get_All_Route_Name(Sr_ID_Dealer_Stock, SR_Group_ID_Dealer_Stock);


        // With no routes the spinner is never given an adapter or a listener, so no outlets are
        // loaded.
        if (!Dealer_ID_DealerStock.isEmpty()) {
            Log.d("Rs OutLet_ID Route 2", Dealer_ID_DealerStock.toString());

            SET_Dealer_info();

        }
    }

    /**
     * Fills the route spinner and loads the outlets of the selected route
     */


    public void SET_Dealer_info() {


            //Creating the ArrayAdapter instance having the route name list
            dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Dealer_Name_DealerStock);
            // A spinner fires onItemSelected for its first entry once the adapter is set, so the
            // outlets of the first route load without any tap.
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            //Setting the ArrayAdapter data on the Spinner
            spinner_Dealer_Stock_Dealer_list.setAdapter(dataAdapter);

            //detect on which value selected
            spinner_Dealer_Stock_Dealer_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {

                    ((TextView) arg0.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                    // The spinner position indexes straight into the parallel ID and name lists;
                    // for example, position 2 picks the third route ID and the third route name.
                    Dealer_Id_Dealer_Stock = "";
                    Dealer_Name_Dealer_Stock = "";
                    Dealer_Id_Dealer_Stock = Dealer_ID_DealerStock.get(position);
                    Dealer_Name_Dealer_Stock = Dealer_Name_DealerStock.get(position);
                    get_OutletListForSerialize(Dealer_Id_Dealer_Stock);
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }
    /**
     * Clears both lists, resets the counter, reads every outlet of the given route with its stored
     * serial into the lists and the table rows that submit reads, refreshes the adapter and shows
     * the count; if the route has no outlets it shows a toast and the label reads Outlet Qty:0.
     */
    public void get_OutletListForSerialize(String dealer_id) {
        outletseriallist.clear();
        outletSerialListTemp.clear();
        try {
            Outlet_Qty_counter = 0;
            // tb and table are only assigned in tableheader and tableCreate; until those run these
            // calls throw, and the catch lets the load go on.
            tb.removeAllViews();
            table.removeAllViews();

        } catch (Exception e) {
            e.printStackTrace();
        }
        SQLiteDatabase sdb = db.getReadableDatabase();
        String selectQuery_payment = "SELECT Outlet_ID,Outlet_Code,Outlet_Name,outlet_serial \n" +
                "FROM  RouteWise_Outlet_Table  WHERE Route_ID= ? ";

        // The route ID is passed as a bound argument of the query rather than joined into the SQL
        // text.
        Cursor cursor = sdb.rawQuery(selectQuery_payment, new String[]{String.valueOf(dealer_id)});
        if (null != cursor && cursor.getCount() > 0) {
            tableheader();
            cursor.moveToFirst();

            for (int i = 0; i < cursor.getCount(); i++) {
                OutletSerialPojo outletSerialPojo = new OutletSerialPojo();
                String Rs_Outlet_id = cursor.getString(cursor.getColumnIndex("Outlet_ID"));
                String Rs_Outlet_Code = cursor.getString(cursor.getColumnIndex("Outlet_Code"));
                String Rs_Outlet_Name = cursor.getString(cursor.getColumnIndex("Outlet_Name"));
                // outlet_serial is read as text and parsed to an int, so a value that is not a
                // whole number throws NumberFormatException here.
                int S_id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("outlet_serial")));

                Outlet_Qty_counter = Outlet_Qty_counter + 1;


                Log.e("Rs Outlet_Name ", Rs_Outlet_Name);


                outletSerialPojo.setOutlet_id(Rs_Outlet_id);
                outletSerialPojo.setOutlet_code(Rs_Outlet_Code);
                outletSerialPojo.setOutlet_name(Rs_Outlet_Name);
                outletSerialPojo.setSerial(String.valueOf(S_id));

                outletseriallist.add(outletSerialPojo);
                tableCreate(Rs_Outlet_id, Rs_Outlet_Code, Rs_Outlet_Name, String.valueOf(S_id));
                cursor.moveToNext();

            }

            // The whole array is handed to the list the adapter was built on, and the adapter is
            // then told to redraw.
            outletSerialListTemp.setOutletListArray(outletseriallist.getOutletListArray());
            outletserialadapter.notifyDataSetChanged();
            cursor.close();
            // The cursor and the handler are closed only on this path, after all rows have been
            // copied into objects.
            db.close();
        } else {
            if (cursor != null) {
                cursor.close();
            }
            Toast.makeText(this, "No Data Found", Toast.LENGTH_LONG).show();


        }


        // The count is shown on both paths, so an empty route shows Outlet Qty:0.
        Outlet_Qty.setText("Outlet Qty:" + Outlet_Qty_counter);
    }

    /**
     * Builds the one header row of the outlet table; the weights 0.3, 0.5 and 0.2 of the three
     * added columns sum to the row weight sum of 1, so the columns share the full width in that
     * ratio.
     */
    private void tableheader() {
        tb = (TableLayout) findViewById(R.id.header_table_Note);

        TableRow row = new TableRow(this);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#088A4B"));
        gd.setCornerRadius(1);
        gd.setStroke(1, Color.parseColor("#9900FF"));


        TextView android = new TextView(this);
        android.setText("Outlet ID");
        android.setTextColor(Color.parseColor("#FFC104"));
        android.setGravity(Gravity.CENTER);
        // A width of 0 with a weight makes each column take its share of the row width instead of
        // its text width.
        TableRow.LayoutParams llp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT); // TableRow.LayoutParams(Width,Height)
        llp.weight = 0.3f;
        android.setLayoutParams(llp);


        TextView version = new TextView(this);
        version.setText("Outlet Name");
        version.setTextColor(Color.parseColor("#FFC104"));
        version.setGravity(Gravity.CENTER);
        llp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT); // TableRow.LayoutParams(Width,Height)
        llp.weight = 0.5f;
        version.setLayoutParams(llp);


        TextView api = new TextView(this);
        api.setText("Serial");
        api.setTextColor(Color.parseColor("#FFC104"));
        api.setGravity(Gravity.CENTER);
        llp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT); // TableRow.LayoutParams(Width,Height)
        llp.weight = 0.2f;
        api.setLayoutParams(llp);


        TextView Product_Qty = new TextView(this);
        Product_Qty.setText("Stock Item Qty");
        Product_Qty.setTextColor(Color.parseColor("#FFC104"));
        Product_Qty.setGravity(Gravity.CENTER);
        llp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT); // TableRow.LayoutParams(Width,Height)
        llp.weight = 0.2f;
        Product_Qty.setLayoutParams(llp);

        android.setBackgroundResource(R.drawable.header_row_border);
        version.setBackgroundResource(R.drawable.header_row_border);
        api.setBackgroundResource(R.drawable.header_row_border);

        // With a weight sum of 1, each weight acts as a fraction of the row width.
        row.setWeightSum(1);
        row.addView(android);
        row.addView(version);
        row.addView(api);


        tb.addView(row);
    }

    public OutletSerializeActivity_New() {
        super();
    }

    //////////////////////// Serialized Data Dialog //////////////////////////////////////
    private void Dialog(final JSONArray dataList, final String Dealer_Id_Dealer_Stock) {

        // Confirm / Cancel handler
        DialogInterface.OnClickListener yes = new DialogInterface.OnClickListener() {
            // One listener serves both buttons; which tells the confirm button from the cancel
            // button.
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:

                        // The submit button is hidden before the request is sent, so a second tap
                        // cannot send the same data again while it is in flight; a failed request
                        // shows it again.
                        btn_Submit_Serialize.setVisibility(View.INVISIBLE);
                        textView2.setFocusable(false);
                        Server_Outlet_Serialize_Data(dataList, Dealer_Id_Dealer_Stock);

                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        // No Button
                        textView2.setFocusable(false);
                        // The serials were already written locally when Submit was tapped, so
                        // cancelling has to revoke them for this route.
                        db.Update_OutletSerial_revoke(Dealer_Id_Dealer_Stock);
                        Toast.makeText(getBaseContext(), "Thank you for keep in touch with us!",
                                Toast.LENGTH_SHORT).show();
                        break;

                }

            }

        };


        //Alert Dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        LinearLayout txtQuote = new LinearLayout(this);
        txtQuote.setOrientation(LinearLayout.VERTICAL);
        //Alert title
        final TextView title = new TextView(this);
        title.setText("Alert Box!");
        title.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(20, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#83BB66"));
        title.setTextSize(22);


        //Alert Body
        final TextView title2 = new TextView(this);
        title2.setTypeface(Typeface.SERIF);
        title2.setText("Do You Want to Confirm Outlet Serialize Data???");
        title2.setTextColor(Color.parseColor("#000000"));
        title2.setPadding(20, 20, 20, 20);
        title2.setBackgroundColor(Color.parseColor("#F5F5F5"));
        title2.setTextSize(15);

        txtQuote.addView(title);
        txtQuote.addView(title2);


        builder.setView(txtQuote);
        // Both buttons use the same listener, and the switch on which decides the action.
        builder.setPositiveButton(Html.fromHtml("<b>Confirm Serialize<b>"), yes);
        builder.setNegativeButton(Html.fromHtml("<b>Cancel<b>"), yes);
        builder.show();

    }

    /**
     * Adds one data row to the outlet table. The outlet ID sits in a hidden first column, then
     * come code, name and an editable serial; the submit handler reads cells by these positions,
     * so the order in which views are added must not change.
     */
    private void tableCreate(String outletId, String outletCode, String outletName, String outletserial) {

        GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#ffffff"));
        gd.setCornerRadius(5);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        table = (TableLayout) findViewById(R.id.view_table_Note);
        TableRow row = new TableRow(this);

        TextView textView = new TextView(this);
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER);
        TableRow.LayoutParams llp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT); // TableRow.LayoutParams(Width,Height)
        textView.setLayoutParams(llp);
        // The weight is set after setLayoutParams but on the same params object the view holds, so
        // it still applies when the row is laid out.
        llp.weight = 0.3F;


        TextView textView1 = new TextView(this);
        textView1.setTextColor(Color.BLACK);
        textView1.setGravity(Gravity.CENTER_VERTICAL);
        llp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT); // TableRow.LayoutParams(Width,Height)
        textView1.setLayoutParams(llp);
        llp.weight = 0.5F;


        // The static field is replaced on every call, so after the table is built it points to the
        // EditText of the last row only.
        textView2 = new EditText(this);
        textView2.setInputType(InputType.TYPE_CLASS_NUMBER);
        textView2.setTextColor(Color.BLACK);
        textView2.setGravity(Gravity.CENTER);
        llp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT); // TableRow.LayoutParams(Width,Height)
        textView2.setLayoutParams(llp);
        llp.weight = 0.2F;


        TextView textView3 = new TextView(this);
        textView3.setInputType(InputType.TYPE_CLASS_NUMBER);
        textView3.setTextColor(Color.BLACK);
        textView3.setGravity(Gravity.CENTER);
        llp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT); // TableRow.LayoutParams(Width,Height)
        textView3.setLayoutParams(llp);
        llp.weight = 0.2F;


        TextView textView4 = new TextView(this);
        textView4.setTextColor(Color.BLACK);
        textView4.setGravity(Gravity.CENTER);
        llp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT); // TableRow.LayoutParams(Width,Height)
        textView4.setLayoutParams(llp);
        llp.weight = 0.12F;

        textView4.setVisibility(View.GONE);


        textView.setBackgroundResource(R.drawable.row_border);
        textView1.setBackgroundResource(R.drawable.row_border);
        textView2.setBackgroundResource(R.drawable.row_border);

        textView4.setText(outletId);
        textView.setText(outletCode);
        textView1.setText(outletName);
        textView2.setText(outletserial);


        row.setWeightSum(1);

        // The children end up as ID at index 0, code at index 1, name at index 2 and serial at
        // index 3, which are the indexes the submit handler casts and reads.
        row.addView(textView4);
        row.addView(textView);
        row.addView(textView1);
        row.addView(textView2);

        table.addView(row);


        // The listener is set again for each row; setOnClickListener replaces the previous one, so
        // only the last one set is in place.
        btn_Submit_Serialize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // One map is reused for all rows. new JSONObject(map) copies the entries present
                // at that moment, so each array element holds the three route fields plus that
                // row's three outlet fields.
                final JSONArray dataList = new JSONArray();
                final Map<String, String> map = new HashMap<String, String>();
                String outlet_id = "";
                String Outlet_Cd = "";
                String outlet_serial = "";
                //Route Info Set
                map.put("Sr_ID", Sr_ID_Dealer_Stock);
                // The country ID is joined to an empty string, so it is sent as text.
                map.put("country_id", user.getCountryId() + "");
                map.put("Route_ID", Dealer_Id_Dealer_Stock);
                // Only TableRow children are read; each yields one JSON object and one local
                // database update, so three rows give a three-element array.
                for (int i = 0; i < table.getChildCount(); i++) {
                    View v1 = table.getChildAt(i);
                    if (v1 instanceof TableRow) {
                        TableRow row = (TableRow) v1;
                        final TextView outletid = (TextView) row.getChildAt(0);
                        final TextView outletcode = (TextView) row.getChildAt(1);
                        // The cast fits only while the serial EditText stays at index 3 of the
                        // row.
                        final EditText serial = (EditText) row.getChildAt(3);
                        outlet_id = outletid.getText().toString();
                        Outlet_Cd = outletcode.getText().toString();
                        outlet_serial = serial.getText().toString();
                        map.put("Outlet_ID", outlet_id);
                        map.put("Outlet_Code", Outlet_Cd);
                        map.put("Outlet_Serial", outlet_serial);
                        // The Outlet keys are overwritten on every pass; the copy has to be taken
                        // here, before the next row changes them.
                        dataList.put(new JSONObject(map));
                        // Besides the log, each row is written to the local database here, before
                        // the user confirms, which is why both the cancel path and the status-11
                        // reply call the revoke.
                        Log.d("Rs Outlet Serial Submit", "outlet_id:" + outlet_id + "\n" +
                                "Outlet_Code:" + Outlet_Cd + "\n" +
                                "outlet_serial:" + outlet_serial + "\n");

                        // Save Outlet Serialize Data
                        db.Update_OutletSerial(outlet_id, Dealer_Id_Dealer_Stock, outlet_serial);
                    }
                    textView2.setFocusable(false);
                }

                Log.d("Rs Outlet Serial ", "dataList:" + dataList);

                // Sending happens only through the confirm dialog; this handler just collects the
                // rows and saves them locally.
                Dialog(dataList, Dealer_Id_Dealer_Stock);
            }


        });


    }


    /**
     * Shows a progress dialog and posts the serial array as one form field. A success reply closes
     * the screen, and status 11 revokes the local serials for the route.
     */
    public void Server_Outlet_Serialize_Data(final JSONArray damageList, final String Dealer_Id_Dealer_Stock) {
        pDialog = new ProgressDialog(this);
        // Showing progress dialog before making http request
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        final RequestQueue MyRequestQueue = Volley.newRequestQueue(this);
        // The full address is the base URL of the user's country followed by the fixed submit
        // path.
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + Outlet_Serialize_Data_Submit_Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("Rs Serializ Data Submit", response);
                MyRequestQueue.stop();


                try {
                    //getting the whole json object from the response
                    JSONObject obj = new JSONObject(response);
                    // getInt and getString throw JSONException if a key is missing; the catch
                    // below then closes the dialog and revokes the local serials.
                    int Success = obj.getInt("success");
                    String message = obj.getString("message");
                    // The dialog is dismissed only after both fields parse, and before the status
                    // is checked, so every parsed reply closes it whatever its code.
                    pDialog.dismiss();

                    // 1 closes the screen; any other code, once parsed, is handled as 11.
                    if (Success == 1) {
                        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                        go_list();

                    } else {

                        // Status 11 shows the server message, undoes the serials saved locally
                        // for this route and shows the submit button again.
                        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();

                        db.Update_OutletSerial_revoke(Dealer_Id_Dealer_Stock);
                        btn_Submit_Serialize.setVisibility(View.VISIBLE);


                    }

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                    pDialog.dismiss();
                    db.Update_OutletSerial_revoke(Dealer_Id_Dealer_Stock);
                    btn_Submit_Serialize.setVisibility(View.VISIBLE);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or HTTP error is logged, the progress dialog is closed and the local
                // serials for this route are revoked.
                Log.d("login_error", error.toString());
                MyRequestQueue.stop();
                pDialog.dismiss();
                db.Update_OutletSerial_revoke(Dealer_Id_Dealer_Stock);
                btn_Submit_Serialize.setVisibility(View.VISIBLE);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                // The whole array goes as a single form parameter holding its JSON text, not as
                // one field per outlet.
                map.put("Outlet_Serialize_Data", damageList.toString());
                return map;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Every request carries an ApiKey header next to the form body.
                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };
        // The request timeout is raised to 35000 ms, while the retry count and backoff multiplier
        // keep Volley's defaults.
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyRequestQueue.add(MyStringRequest);
    }


    /**
     * Ends the activity; both a success reply and the back button lead here.
     */
    void go_list() {

        finish();
    }


    @Override
    public void onBackPressed() {

        // super.onBackPressed already finishes the activity, and go_list then calls finish again
        // on the same instance.
        super.onBackPressed();
        go_list();
    }

    @Override
    protected void onDestroy() {
        if (textView2 != null && textView2.getContext() == this) {
            textView2 = null;
        }
        super.onDestroy();
    }
}
