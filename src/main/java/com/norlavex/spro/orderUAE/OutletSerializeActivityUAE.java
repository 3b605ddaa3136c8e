/*
 * Shows the stored route's outlets in an editable table, lets the user change each outlet's serial
 * number, and then posts all serials back in one request. onCreate reads the route id and name
 * from the App_settings preferences and loads them into a one-entry spinner. Selecting that entry
 * calls get_OutletListForSerialize, which POSTs to the country's base URL and, on success, adds a
 * header row through tableheader and one row per outlet through tableCreate. The submit button,
 * wired in tableCreate, reads every row back into a JSON array, asks for confirmation in Dialog
 * and then calls Server_Outlet_Serialize_Data. The table views, the selected route id and the row
 * counter are shared between these steps through fields.
 */
package com.norlavex.spro.orderUAE;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutletSerializeActivityUAE extends AppCompatActivity
{
    public User user;
    /**
     * These two lists run in parallel behind the spinner. The name at a position is what the
     * spinner shows, and the id at the same position is sent as route_id, so both lists must
     * always be appended together.
     */
    public ArrayList<String>Dealer_ID_DealerStock = new ArrayList<String>();
    public ArrayList<String>Dealer_Name_DealerStock = new ArrayList<String>();
    static  String img ;

    SharedPreferences appData;
    /**
     * tb holds the header row and table holds the outlet rows. Both stay null until tableheader
     * and tableCreate first look them up, and get_OutletListForSerialize clears them before each
     * reload.
     */
    TableLayout  tb2 ,tb;
    TableLayout table2,table;
    ArrayAdapter dataAdapter;
    Spinner spinner_Dealer_Stock_Dealer_list;
    private ProgressDialog Dialog;
    TextView header;
    Button btn_Submit_Serialize;
    private ProgressDialog pDialog;
    Intent mServiceIntent;
    static EditText textView2 ;
    private RequestQueue requestQueue;
    Bitmap theImage;
    String Get_SrTodays_Outlet_Serial="http://portal.example/moapi/api/index.php/api/Dashboard/Get_SrTodays_Outlet_Serial";
    /**
     * A relative path; Server_Outlet_Serialize_Data puts the base URL of the user's country in
     * front of it.
     */
    private final  String Outlet_Serialize_Data_Submit_Url="api/v2/OrderModuleDataUAE/updateOutletSerial";
    public static String Dealer_Name_Dealer_Stock;
    /**
     * The route id of the current spinner selection. It is sent as Route_ID in every submitted row
     * and is also passed to Dialog.
     */
    public static String Dealer_Id_Dealer_Stock;
    public static String OutLet_Name;
    public static int Response_Counter;
    /**
     * The number of outlet rows added by the last load, shown as "Outlet Qty:N". It is reset to
     * zero before each request and again when the response arrives.
     */
    public static int Outlet_Qty_counter;
    public static String Item_Qty;
    public static String Item_Price;
    public static String Item_Name;
    /**
     * The employee id as a string. It is set once in onCreate and sent as Sr_ID with every
     * submitted row.
     */
    public static String Sr_ID_Dealer_Stock;
    TextView tv_d, tv_tValue,Outlet_Qty;
    DBHandler db;
    public static String GetBase_Code_Dealer_Stock;
    public static String SR_Group_ID_Dealer_Stock;
    public static String GetBase_Name_Dealer_Stock;
    int Total_unDelivery_Amount=0;
    public static String GPS_Tracker_Status;
    public static String Re_Id,Re_Outlet_Name,Re_Notification_Number,Re_Note_Subject,Re_Note_Text,Re_date;
    public static String Route_Name_get,Route_ID_get;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_outlet_serialize_uae);
        user=new User(getApplicationContext());
        spinner_Dealer_Stock_Dealer_list =  (Spinner) findViewById(R.id.spinner_Dealer_list) ;
        db=DBHandler.open(getApplicationContext());
        appData = getSharedPreferences("App_settings", 0);

        header=(TextView)findViewById(R.id.textView10);

        Outlet_Qty=(TextView)findViewById(R.id.textView_Outlet_Qty);


        btn_Submit_Serialize=(Button)findViewById(R.id.btn_Submit_Serialize);
        // Everything that depends on the user and the stored route runs inside this try. A failure
        // here is only printed, and the spinner is then left without entries instead of the screen
        // crashing.
        try
        {
            Outlet_Qty_counter=0;

            Sr_ID_Dealer_Stock= ""+user.getEmpId();

            // The route chosen earlier is read from App_settings. When a key is missing, the given
            // default is used and that entry is still added to the spinner.
            Route_ID_get=appData.getString("New_send_Route_ID","");
            Route_Name_get=appData.getString("New_send_Route_Name","");

            SET_Dealer_info();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Fills the spinner with the single stored route and connects its selection to the outlet
     * load. Each call appends another entry to both lists, so a second call would show the route
     * twice.
     */
    public void SET_Dealer_info()
    {
        Dealer_ID_DealerStock.add(Route_ID_get);
        Dealer_Name_DealerStock.add(Route_Name_get);
        dataAdapter = new ArrayAdapter(OutletSerializeActivityUAE.this, android.R.layout.simple_spinner_item, Dealer_Name_DealerStock);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);    //simple_spinner_dropdown_item
        spinner_Dealer_Stock_Dealer_list.setAdapter(dataAdapter);

        // Android reports the spinner's initial selection once the spinner is laid out. Position 0
        // therefore fires here without any user action, and that starts the first load.
        spinner_Dealer_Stock_Dealer_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l)
            {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                // The position indexes both parallel lists, so the id and the name always refer to
                // the same route.
                Dealer_Id_Dealer_Stock=""; Dealer_Name_Dealer_Stock="";
                Dealer_Id_Dealer_Stock=Dealer_ID_DealerStock.get(position);
                Dealer_Name_Dealer_Stock=Dealer_Name_DealerStock.get(position);

                get_OutletListForSerialize(Dealer_Id_Dealer_Stock);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }



    /**
     * Clears the tables, shows a progress dialog and POSTs emp_id, route_id and country_id to the
     * outlet serial endpoint. The reply is read as a JSON array of objects with Outlet_ID,
     * Outlet_Code, Outlet_Name and outlet_serial, and each object becomes one row.
     */
    public void get_OutletListForSerialize(String Get_Route_ID)
    {
        // On the first call tb and table have not been looked up yet, so removeAllViews throws.
        // The catch absorbs that, and the request still goes out.
        try
        {
            Outlet_Qty_counter=0;
            tb.removeAllViews();//header table
            table.removeAllViews();//data table Page wise

        }catch (Exception e){
            e.printStackTrace();
        }

        pDialog = new ProgressDialog(OutletSerializeActivityUAE.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        // The dialog is cancelable so the user can close it while the request runs.
        pDialog.setCancelable(true);
        pDialog.show();

        final String get_url=user.appCountry.getAppUrl()+"api/v2/OrderModuleDataUAE/GetOutletSerialData";
        Log.e("Rs GetSRRoute",get_url);
        RequestQueue mQueue = getRequestQueue();
        final String finalGet_Route_ID1 = Get_Route_ID;
        StringRequest postRequest = new StringRequest(Request.Method.POST, get_url,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Rs GetOutletSerialData",response);
                JSONArray jArray = null;
                try {
                    jArray = new JSONArray(response);

                    Outlet_Qty_counter=0;

                    // An empty array adds no header and shows a toast, and the label then reads
                    // "Outlet Qty:0".
                    if (jArray.length()>0)
                    {
                        // The header is added once per load, before the rows. This works because
                        // the start of this method removed the previous header.
                        tableheader();


                        for (int i=0; i < jArray.length(); i++)
                        {
                            JSONObject json_data = jArray.getJSONObject(i);
                            // For example, a three-element array adds three rows and leaves the
                            // counter at 3, so the label shows "Outlet Qty:3".
                            Outlet_Qty_counter++;

                            // getString throws JSONException if a key is missing. That ends the
                            // loop early, and the catch then clears the table and closes the dialog.
                            String Outlet_ID=json_data.getString("Outlet_ID");
                            String outletCode=json_data.getString("Outlet_Code");
                            String outletName=json_data.getString("Outlet_Name");
                            String outletSerial=json_data.getString("outlet_serial");

                            tableCreate(Outlet_ID, outletCode, outletName, outletSerial);//add row to data table
                        }
                    }else {
                        Outlet_Qty_counter=0;
                        Toast toast= Toast.makeText(OutletSerializeActivityUAE.this, "No Data Found", Toast.LENGTH_LONG);
                        toast.show();
                    }
                    Outlet_Qty.setText("Outlet Qty:"+Outlet_Qty_counter);

                    pDialog.dismiss();

                }catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                    if (tb != null) tb.removeAllViews();
                    if (table != null) table.removeAllViews();
                    Outlet_Qty_counter=0;
                    Outlet_Qty.setText("Outlet Qty:"+Outlet_Qty_counter);
                    pDialog.dismiss();
                    Toast.makeText(OutletSerializeActivityUAE.this, "Invalid data received", Toast.LENGTH_LONG).show();
                }

            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                pDialog.dismiss();
                Toast.makeText(OutletSerializeActivityUAE.this, "Could not load outlets, please try again", Toast.LENGTH_LONG).show();
            }
        })
        {
            @Override
            protected Map<String, String> getParams()
            {

                Map<String, String> params = new HashMap<String, String>();
                // Volley sends this map form-encoded as the POST body. The numeric ids become
                // strings by concatenation.
                params.put("emp_id", user.getEmpId()+"");
                params.put("route_id", finalGet_Route_ID1);
                params.put("country_id",user.getCountryId()+"");

                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                Map <String,String> parms=new HashMap<String, String>();
                // Every request in this screen carries the ApiKey header, and the submit request
                // sends the same one.
                parms.put("ApiKey","YOUR_API_KEY");
                return parms;
            }
        };
        // Each attempt waits up to 35000 ms, with Volley's default retry count and default backoff
        // multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(35000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES ,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mQueue.add(postRequest);

    }



    /**
     * Builds the three-column header row (Outlet ID, Outlet Name and Serial) with weights 0.30,
     * 0.50 and 0.2 over a weight sum of 1. These weights match the visible columns of the rows
     * built by tableCreate.
     */
    private void tableheader()
    {

        tb =(TableLayout)findViewById(R.id.header_table_Note);
        TableRow tableRow1 = new TableRow(OutletSerializeActivityUAE.this);

        GradientDrawable shape =  new GradientDrawable();
        shape.setColor(Color.parseColor("#088A4B"));
        shape.setCornerRadius(1);
        shape.setStroke(1, Color.parseColor("#9900FF"));
        TextView a1 = new TextView(OutletSerializeActivityUAE.this);
        a1.setText("Outlet ID");
        a1.setTextColor(Color.parseColor("#FFC104"));//ffc104
        a1.setGravity(Gravity.CENTER);
        // A width of 0 combined with a weight makes the row share its space by weight. On a 1000
        // px row, for example, this column gets 300 px.
        TableRow.LayoutParams a1lp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        a1lp.weight=0.30f;
        a1.setLayoutParams(a1lp);

        TextView b1 = new TextView(OutletSerializeActivityUAE.this);
        b1.setText("Outlet Name");
        b1.setTextColor(Color.parseColor("#FFC104"));
        b1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams b1lp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        b1lp.weight=0.50f;
        b1.setLayoutParams(b1lp);


        TextView c1 = new TextView(OutletSerializeActivityUAE.this);
        c1.setText("Serial");
        c1.setTextColor(Color.parseColor("#FFC104"));
        c1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams c1lp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        c1lp.weight=0.2f;
        c1.setLayoutParams(c1lp);

        TextView d1 = new TextView(OutletSerializeActivityUAE.this);
        d1.setText("Stock Item Qty");
        d1.setTextColor(Color.parseColor("#FFC104"));
        d1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams d1lp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        d1lp.weight=0.2f;
        d1.setLayoutParams(d1lp);



        a1.setBackgroundResource(R.drawable.header_row_border);
        b1.setBackgroundResource(R.drawable.header_row_border);
        c1.setBackgroundResource(R.drawable.header_row_border);

        tableRow1.setWeightSum(1);
        tableRow1.addView(a1);
        tableRow1.addView(b1);
        tableRow1.addView(c1);

        tb.addView(tableRow1);
    }
    /**
     * Appends one outlet row to the data table and sets the submit button's listener again. The
     * row holds, in order, a hidden outlet id, the code, the name and an EditText with the serial.
     * The submit handler reads the cells by those indexes, so the addView order must not change.
     */
    private void tableCreate(String outlet_id, final String outlet_code, String outlet_name, String outlet_serial)
    {

        final GradientDrawable shape =  new GradientDrawable();
        shape.setColor(Color.parseColor("#ffffff"));
        shape.setCornerRadius(5);
        shape.setStroke(1, Color.parseColor("#9900FF"));

        table =(TableLayout)findViewById(R.id.view_table_Note);

        TableRow tableRow1 = new TableRow(OutletSerializeActivityUAE.this);


        TextView a1 = new TextView(OutletSerializeActivityUAE.this);
        a1.setTextColor(Color.BLACK);
        a1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams a1lp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        a1.setLayoutParams(a1lp);
        // The weight is set after setLayoutParams, and it still takes effect. The view keeps this
        // same params object and reads it at layout time.
        a1lp.weight=0.30f;


        TextView b1 = new TextView(OutletSerializeActivityUAE.this);
        b1.setTextColor(Color.BLACK);
        b1.setGravity(Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams b1lp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        b1.setLayoutParams(b1lp);
        b1lp.weight=0.50f;


        // textView2 is a static field that is reassigned for every row, so after a load it refers
        // to the last row's EditText.
        textView2 = new EditText(OutletSerializeActivityUAE.this);

        // TYPE_CLASS_NUMBER makes the soft keyboard offer digits for the serial.
        textView2.setInputType(InputType.TYPE_CLASS_NUMBER);

        textView2.setTextColor(Color.BLACK);
        textView2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams c1lp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        textView2.setLayoutParams(c1lp);
        c1lp.weight=0.2f;

        TextView d1 = new TextView(OutletSerializeActivityUAE.this);
        d1.setInputType(InputType.TYPE_CLASS_NUMBER);
        d1.setTextColor(Color.BLACK);
        d1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams d1lp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        d1.setLayoutParams(d1lp);
        d1lp.weight=0.2f;

        // hidden column holding the outlet id
        TextView a11 = new TextView(OutletSerializeActivityUAE.this);
        a11.setTextColor(Color.BLACK);
        a11.setGravity(Gravity.CENTER);
        TableRow.LayoutParams a11lp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        // A GONE view takes no space, so its 0.12 weight is ignored. The visible weights 0.30 +
        // 0.50 + 0.2 still add up to the row's sum of 1, which keeps the columns in line with the
        // header.
        a11.setVisibility(View.GONE);
        a11.setLayoutParams(a11lp);
        a11lp.weight=0.12f;

        a1.setBackgroundResource(R.drawable.row_border);
        b1.setBackgroundResource(R.drawable.row_border);
        textView2.setBackgroundResource(R.drawable.row_border);

        a11.setText(outlet_id);
        a1.setText(outlet_code);
        b1.setText(outlet_name);
        textView2.setText(outlet_serial);


        tableRow1.setWeightSum(1);
        tableRow1.addView(a11);
        tableRow1.addView(a1);
        tableRow1.addView(b1);
        tableRow1.addView(textView2);

        table.addView(tableRow1);


        // Every row sets this listener again and only the last one stays. That makes no
        // difference, because the handler scans every row of table, not just the row that set it.
        btn_Submit_Serialize.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {


                // Builds one JSON object per row. myMap1 is reused: the three route-level keys
                // stay the same, and the outlet keys are overwritten for each row.
                JSONArray dataList = new JSONArray();
                Map<String, String> myMap1 = new HashMap<String, String>();

                myMap1.put("Sr_ID",Sr_ID_Dealer_Stock);
                myMap1.put("country_id",""+user.getCountryId());
                myMap1.put("Route_ID",Dealer_Id_Dealer_Stock);

                for (int i = 0, l = table.getChildCount(); i < l; i++)
                {
                    View child = table.getChildAt(i);
                    // Only TableRow children are read; any other child of table is skipped.
                    if (child instanceof TableRow) {
                        TableRow row = (TableRow) child;
                        TextView id = (TextView) row.getChildAt(0);
                        TextView code = (TextView) row.getChildAt(1);
                        // Index 3 is the EditText, because index 0 is the hidden id, index 1 the
                        // code and index 2 the name.
                        EditText qty = (EditText) row.getChildAt(3);

                        String outlet_id = id.getText().toString();
                        String outletCode = code.getText().toString();
                        String WastageQty = qty.getText().toString();

                        myMap1.put("Outlet_ID",outlet_id);
                        myMap1.put("Outlet_Code",outletCode);
                        myMap1.put("Outlet_Serial",WastageQty);

                        // JSONObject copies the map's entries when it is built, so overwriting
                        // myMap1 on the next row leaves this object unchanged. For example, two
                        // rows give two objects that share Sr_ID, country_id and Route_ID but
                        // differ in Outlet_ID, Outlet_Code and Outlet_Serial.
                        JSONObject object = new JSONObject((myMap1));
                        dataList.put(object);

                        Log.d("Rs Outlet Serial Submit", "outlet_id:"+outlet_id+ "\nOutlet_Code:"+outletCode+"\noutlet_serial:"+WastageQty+"\n");

                    }
                    textView2.setFocusable(false);


                }
                Log.d("Rs Outlet Serial ", "dataList:" + dataList);
                // Nothing is sent at this point; the request only goes out after the confirmation
                // in Dialog.
                Dialog(dataList, Dealer_Id_Dealer_Stock);
            }
        });



    }

    /**
     * Asks for confirmation before uploading. Only a state of 1 from DialogManager hides the
     * submit button, stops editing in textView2 and sends the data; any other state leaves the
     * screen as it was.
     */
    private void Dialog(final JSONArray dataList, String Dealer_id)
    {
        DialogManager.build(this)
                .setTitle("Confirmation")
                .setContent("Do you want to serialize this outlet data?")
                .setPositiveTitle("Yes")
                .setNegativeTitle("No")
                .show(state -> {
                    if (state == 1) {
                        // Hiding the button stops further clicks from posting the same data again
                        // while the request runs.
                        btn_Submit_Serialize.setVisibility(View.INVISIBLE);
                        textView2.setFocusable(false);
                        Server_Outlet_Serialize_Data(dataList,Dealer_id);

                    } else {
                        textView2.setFocusableInTouchMode(true);
                    }
                });
    }


    /**
     * POSTs the whole array as a single form field, Outlet_Serialize_Data, which holds its JSON
     * text. The target is the country's base URL plus the update path, and the reply is read as an
     * object with success and message.
     */
    public void Server_Outlet_Serialize_Data(final JSONArray dataList ,String Route_id_send)
    {
        pDialog = new ProgressDialog(OutletSerializeActivityUAE.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        String Wastage=user.appCountry.getAppUrl()+ Outlet_Serialize_Data_Submit_Url;

        RequestQueue mQueue = getRequestQueue();
        StringRequest postRequest = new StringRequest(Request.Method.POST, Wastage,new Response.Listener<String>() {
            @Override
            public void onResponse(String response)
            {
                Log.d("Rs Serializ Data Submit",response);
                JSONObject object = null;
                try
                {
                    object = new JSONObject(response);
                    // getInt and getString throw if a key is missing. The catch then closes the
                    // progress dialog and shows the submit button again.
                    int success = object.getInt("success");
                    String message = object.getString("message");
                    pDialog.dismiss();
                    // Only a success of 1 shows the message and closes the screen. Any other value
                    // shows the message and the submit button again.
                    if (success==1)
                    {

                        Toast toast= Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        finish();
                    }
                    else
                    {
                        restoreSubmit(message);
                    }

                }catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                    restoreSubmit("Submit failed, please try again");
                }

            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is logged, the progress dialog is closed and the submit button is
                // shown again.
                Log.d("login_error", error.toString());
                restoreSubmit("Submit failed, please try again");
            }
        })
        {
            @Override
            protected Map<String, String> getParams()
            {

                Map<String, String> params = new HashMap<String, String>();
                params.put("Outlet_Serialize_Data",dataList.toString());

                return params;
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                Map <String,String> parms=new HashMap<String, String>();
                parms.put("ApiKey","YOUR_API_KEY");
                return parms;
            }
        };

        // Uses the same 35000 ms timeout and default retries as the load request.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(35000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES ,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        mQueue.add(postRequest);

    }



    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    private void restoreSubmit(String message) {
        pDialog.dismiss();
        btn_Submit_Serialize.setVisibility(View.VISIBLE);
        textView2.setFocusableInTouchMode(true);
        Toast.makeText(OutletSerializeActivityUAE.this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.cancelAll(request -> true);
            requestQueue.stop();
            requestQueue = null;
        }
        if (textView2 != null && textView2.getContext() == this) {
            textView2 = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.back, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The back menu item closes the screen; any other item goes to the default handling.
        if (id == R.id.back) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
