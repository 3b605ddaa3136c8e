/*
 * Lets the signed-in employee pick one of their routes, edit the visit serial of every outlet on
 * it, save the serials locally and post them to the server. onCreate loads the employee's route
 * IDs and names from the local database into a spinner. Choosing a route queries
 * RouteWise_Outlet_Table and builds one table row per outlet, each with an editable numeric serial
 * field. The submit button walks those rows, writes each serial back through DBHandler and gathers
 * them into a JSON array, then asks for confirmation. Yes sends the array in one form-encoded
 * POST, while No, or a submit that fails or is refused, passes the route to
 * Update_OutletSerial_revoke. Selection state lives in static fields shared by the spinner
 * listener, the click handler and the dialog.
 */
package com.norlavex.spro.order.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.norlavex.spro.common.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OutletSerializeActivity extends AppCompatActivity {
    public User user;
    DBHandler db;
    TableLayout tb,table,table2,tb2;
    /**
     * Reassigned for every row tableCreate builds, so after a load it points at the last row's
     * serial field, and the focus changes made after submit act on that field.
     */
    static EditText textView2;
    static String img;
    TextView tv_d, header, tv_tValue,Outlet_Qty;
    Bitmap theImage;
    SharedPreferences appData;
    Button btn_Submit_Serialize;
    Spinner spinner_Dealer_Stock_Dealer_list;
    ArrayAdapter dataAdapter;
    public static String Route_ID_get;
    /**
     * Parallel lists filled from the local database: index i of the ID list and of the name list
     * describe the same route, which the spinner listener relies on when it maps a position to an
     * ID.
     */
    public ArrayList<String> Dealer_ID_DealerStock = new ArrayList<>();
    public ArrayList<String> Dealer_Name_DealerStock = new ArrayList<>();
    /**
     * Static selection state: Sr_ID_Dealer_Stock holds the employee ID set in onCreate and
     * Dealer_Id_Dealer_Stock holds the route picked in the spinner, and the submit handler reads
     * both when it builds each JSON object.
     */
    public static String Sr_ID_Dealer_Stock, Dealer_Id_Dealer_Stock, Dealer_Name_Dealer_Stock, Item_Name, Item_Qty, Item_Price, GetBase_Code_Dealer_Stock, GetBase_Name_Dealer_Stock,SR_Group_ID_Dealer_Stock;
    int Total_unDelivery_Amount = 0;
    public static String Re_Notification_Number, Re_Outlet_Name,  Re_Id, Re_Note_Subject, Re_Note_Text, Re_date;

    public static String GPS_Tracker_Status,OutLet_Name;
    /**
     * Counts the outlets loaded for the current route; it is reset to zero before each query and
     * shown in the Outlet Qty label.
     */
    public static int Response_Counter,Outlet_Qty_counter;
    Intent mServiceIntent;
    String Get_SrTodays_Outlet_Serial="http://app.example/moapi/api/index.php/api/Dashboard/Get_SrTodays_Outlet_Serial";
    private ProgressDialog pDialog;
    /**
     * Relative path appended to the country-specific base URL from user.appCountry when the
     * serials are posted.
     */
    private final String Outlet_Serialize_Data_Submit_Url="api/v2/OrderModuleDataUAE/updateOutletSerial";
    private ProgressDialog Dialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_serialize);
        user = new User(getApplicationContext());
        spinner_Dealer_Stock_Dealer_list = (Spinner) findViewById(R.id.spinner_Dealer_list);
        db = DBHandler.open(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);
        header = (TextView) findViewById(R.id.textView10);
        Outlet_Qty = (TextView) findViewById(R.id.textView_Outlet_Qty);
        btn_Submit_Serialize = (Button) findViewById(R.id.btn_Submit_Serialize);


        // The empty-string concatenation turns whatever getEmpId returns into the string key used
        // by the route queries; any failure while loading routes is only logged, which leaves the
        // spinner empty.
        try {
            Outlet_Qty_counter=0;
            Sr_ID_Dealer_Stock=""+user.getEmpId();
            Server_Result_Dealer_List();
        }catch (Exception e){
            e.printStackTrace();
        }

    }




    /**
     * Loads the route lists for the current employee and group, and fills the spinner only when at
     * least one route ID comes back; with none, no listener is set and the outlet table stays
     * empty.
     */
    public void Server_Result_Dealer_List() {
        Log.d("Rs Serialize Route",Dealer_ID_DealerStock.toString());
        Dealer_ID_DealerStock = db.Get_All_Route_ID(Sr_ID_Dealer_Stock, SR_Group_ID_Dealer_Stock);
        Dealer_Name_DealerStock = db.Get_All_Route_Name(Sr_ID_Dealer_Stock, SR_Group_ID_Dealer_Stock);
        if (!Dealer_ID_DealerStock.isEmpty()) {
            Log.d("Rs OutLet_ID Route 2",Dealer_ID_DealerStock.toString());
            SET_Dealer_info();
        }
    }


    /**
     * Shows the route names in the spinner. The spinner reports its initial selection once it is
     * laid out, so the first route's outlets load without a tap, and every later selection reloads
     * the table.
     */
    public void SET_Dealer_info() {
        dataAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Dealer_Name_DealerStock);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_Dealer_Stock_Dealer_list.setAdapter(dataAdapter);
        spinner_Dealer_Stock_Dealer_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                                       @Override
                                                                       public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
                                                                           ((TextView) parent.getChildAt(0)).setTextColor(Color.parseColor("#ffffff"));
                                                                           // The position indexes both parallel lists; for
                                                                           // example, picking the third name reads
                                                                           // Dealer_ID_DealerStock.get(2) as the route ID
                                                                           // passed to the outlet query.
                                                                           Dealer_Id_Dealer_Stock = "";
                                                                           Dealer_Name_Dealer_Stock = "";
                                                                           Dealer_Id_Dealer_Stock = Dealer_ID_DealerStock.get(position).toString();
                                                                           Dealer_Name_Dealer_Stock = Dealer_Name_DealerStock.get(position).toString();
                                                                           get_OutletListForSerialize(Dealer_Id_Dealer_Stock);
                                                                       }
                                                                       @Override
                                                                       public void onNothingSelected(AdapterView<?> parent) {
                                                                       }
                                                                   }
        );
    }


    /**
     * Rebuilds the outlet table for route R_ID from the local RouteWise_Outlet_Table, one row per
     * cursor record, then updates the quantity label.
     */
    public void get_OutletListForSerialize(String R_ID) {
        // On the first call tb and table have not been looked up yet, because tableheader and
        // tableCreate assign them, so the catch absorbs that case; later calls clear the old
        // header and rows before the new ones are added.
        try {
            Outlet_Qty_counter=0;
            tb.removeAllViews();
            table.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        String sql_query = "SELECT Outlet_ID,Outlet_Code,Outlet_Name,outlet_serial \n"+
                "FROM  RouteWise_Outlet_Table "+
                " WHERE Route_ID= ? ";
        Cursor productCursor = sqLiteDatabase.rawQuery(sql_query, new String[]{String.valueOf(R_ID)});
        // The header row is added only when the route has outlets; for an empty result a toast is
        // shown and the label reads Outlet Qty:0.
        if (productCursor != null && productCursor.getCount() > 0) {
            tableheader();
            productCursor.moveToFirst();
            // Column positions are read by name, so the order of the SELECT list does not matter;
            // each record both bumps the counter and adds a row, which keeps the label equal to
            // the number of rows.
            for (int i = 0; i < productCursor.getCount(); i++) {
                String Outlet_ID = productCursor.getString(productCursor.getColumnIndex("Outlet_ID"));
                String Outlet_Code = productCursor.getString(productCursor.getColumnIndex("Outlet_Code"));
                String Outlet_Name = productCursor.getString(productCursor.getColumnIndex("Outlet_Name"));
                String outlet_serial = productCursor.getString(productCursor.getColumnIndex("outlet_serial"));
                Outlet_Qty_counter++;
                tableCreate(Outlet_ID, Outlet_Code, Outlet_Name, outlet_serial);
                productCursor.moveToNext();
            }
            productCursor.close();
            db.close();
        } else {
            if (productCursor != null) {
                productCursor.close();
            }
            Toast.makeText(this, "No Data Found", Toast.LENGTH_LONG).show();
        }
        Outlet_Qty.setText("Outlet Qty:"+Outlet_Qty_counter);
    }

    /**
     * Builds the header row with weights 0.3, 0.5 and 0.2, which sum to the row's weight sum of
     * 1.0 and split the width in the same proportions as the data columns in tableCreate.
     */
    private void tableheader() {
        tb = (TableLayout) findViewById(R.id.header_table_Note);

        TableRow header = new TableRow(this);
        GradientDrawable gdb = new GradientDrawable();
        gdb.setColor(Color.parseColor("#088A4B"));
        gdb.setCornerRadius(1);
        gdb.setStroke(1, Color.parseColor("#9900FF"));
        TextView rowName = new TextView(this);
        rowName.setText("Outlet ID");
        rowName.setTextColor(Color.parseColor("#FFC104"));
        rowName.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
        // A width of 0 combined with a weight lets the TableRow divide the horizontal space purely
        // by weight.
        TableRow.LayoutParams paramsExample = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        float weight = 0.3f;
        paramsExample.weight =weight;
        rowName.setLayoutParams(paramsExample);


        final TextView rowName0 = new TextView(this);
        rowName0.setText("Outlet Name");
        rowName0.setTextColor(Color.parseColor("#FFC104"));
        rowName0.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
        TableRow.LayoutParams paramsExample0 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        float weight0=0.5f;
        paramsExample0.weight = weight0;
        rowName0.setLayoutParams(paramsExample0);

        final TextView rowName2 = new TextView(this);
        rowName2.setText("Serial");
        rowName2.setTextColor(Color.parseColor("#FFC104"));
        rowName2.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
        TableRow.LayoutParams paramsExample2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        weight0 = 0.2f;
        paramsExample2.weight =weight0;
        rowName2.setLayoutParams(paramsExample2);

        final TextView rowName4 = new TextView(this);
        rowName4.setText("Stock Item Qty");
        rowName4.setTextColor(Color.parseColor("#FFC104"));
        rowName4.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
        TableRow.LayoutParams paramsExample4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        weight=0.2f;
        paramsExample4.weight = weight;
        rowName4.setLayoutParams(paramsExample4);
        rowName.setBackgroundResource(R.drawable.header_row_border);
        rowName0.setBackgroundResource(R.drawable.header_row_border);
        rowName2.setBackgroundResource(R.drawable.header_row_border);
        header.setWeightSum(1.0f);
        header.addView(rowName);
        header.addView(rowName0);
        header.addView(rowName2);
        tb.addView(header);
    }

    /**
     * Adds one outlet row and attaches the submit listener again. Children are added in the order
     * hidden ID, code, name, serial field, and the click handler reads them back at indices 0, 1
     * and 3, so the addView order below must stay in step with it.
     */
    private void tableCreate(String Outlet_ID, String Outlet_Code, String Outlet_Name,String outlet_serial) {
        int allowedWidth=-1;
        GradientDrawable gdb = new GradientDrawable();
        gdb.setColor(Color.parseColor("#ffffff"));
        gdb.setCornerRadius(5);
        gdb.setStroke(1, Color.parseColor("#9900FF"));
        table = (TableLayout) findViewById(R.id.view_table_Note);
        TableRow row = new TableRow(this);
        TextView view0 = new TextView(this);
        view0.setTextColor(Color.parseColor("#000000"));
        view0.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
        // The second constructor argument is the height, and -1 equals MATCH_PARENT; the weight is
        // set after setLayoutParams and still applies, because the view holds the same params
        // object.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, allowedWidth);
        view0.setLayoutParams(params);
        float weight = 0.3f;
        params.weight = weight;

        TextView view1 = new TextView(this);
        view1.setTextColor(Color.parseColor("#000000"));
        view1.setGravity(Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams params1 = new TableRow.LayoutParams(0, allowedWidth);
        view1.setLayoutParams(params1);
        weight= 0.5f;
        params1.weight = weight;

        // The numeric input type restricts the keyboard to digits for the editable serial.
        textView2 = new EditText(this);
        textView2.setInputType(InputType.TYPE_CLASS_NUMBER);
        textView2.setTextColor(Color.parseColor("#000000"));
        textView2.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
        TableRow.LayoutParams params2 = new TableRow.LayoutParams(0, allowedWidth);
        textView2.setLayoutParams(params2);
        weight = 0.2f;
        params2.weight = weight;

        TextView view3 = new TextView(this);
        view3.setInputType(InputType.TYPE_CLASS_NUMBER);
        view3.setTextColor(Color.parseColor("#000000"));
        view3.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
        TableRow.LayoutParams params3 = new TableRow.LayoutParams(0, allowedWidth);
        view3.setLayoutParams(params3);
        weight = 0.2f;
        params3.weight = weight;

        TextView view7 = new TextView(this);
        view7.setTextColor(Color.parseColor("#000000"));
        view7.setGravity(Gravity.CENTER | Gravity.CENTER_HORIZONTAL);
        TableRow.LayoutParams params7 = new TableRow.LayoutParams(0, allowedWidth);
        // GONE keeps the outlet ID in the row for the submit handler but gives it no width, so the
        // three visible columns still share the full weight sum.
        view7.setVisibility(View.GONE);
        view7.setLayoutParams(params7);
        weight = 0.12f;
        params7.weight = weight;

        view0.setBackgroundResource(R.drawable.row_border);
        view1.setBackgroundResource(R.drawable.row_border);
        textView2.setBackgroundResource(R.drawable.row_border);


        view7.setText(Outlet_ID);
        view0.setText(Outlet_Code);
        view1.setText(Outlet_Name);
        textView2.setText(outlet_serial);

        row.setWeightSum(1.0f);
        row.addView(view7);
        row.addView(view0);
        row.addView(view1);
        row.addView(textView2);
        table.addView(row);
        // Every row replaces this listener and only the last one stays; because it reads every
        // child of table at click time, it still covers all rows.
        btn_Submit_Serialize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View v){
                // One map carries the common Sr_ID, country_id and Route_ID keys, and each row
                // overwrites the three outlet keys before a JSONObject is built from it. A route
                // with two outlets therefore yields two objects that differ only in Outlet_ID,
                // Outlet_Code and Outlet_Serial.
                JSONArray dataList = new JSONArray();
                Map params = new HashMap();
                params.put("Sr_ID",Sr_ID_Dealer_Stock);
                params.put("country_id", ""+user.getCountryId());
                params.put("Route_ID",Dealer_Id_Dealer_Stock);
                for (int i = 0; i < table.getChildCount(); i++) {
                    View rowView = table.getChildAt(i);
                    // The instanceof check skips any child of the table that is not a TableRow.
                    if (rowView instanceof TableRow) {
                        TableRow datarow = (TableRow) rowView;
                        TextView Outlet_ID = (TextView) datarow.getChildAt(0);
                        final String outlet_id = Outlet_ID.getText().toString();
                        TextView Outlet_Code = (TextView) datarow.getChildAt(1);
                        final String Outlet_Code_Text = Outlet_Code.getText().toString();
                        TextView Outlet_Serial = (EditText) datarow.getChildAt(3);
                        final String Outlet_Serial_Text = Outlet_Serial.getText().toString();
                        params.put("Outlet_ID", outlet_id);
                        params.put("Outlet_Code",Outlet_Code_Text );
                        params.put("Outlet_Serial", Outlet_Serial_Text);
                        JSONObject serialize_json = new JSONObject(params);
                        dataList.put(serialize_json);
                        Log.d("Rs Outlet Serial Submit","outlet_id:"+outlet_id+"\nOutlet_Code:"+Outlet_Code_Text+"\noutlet_serial:"+Outlet_Serial_Text+"\n");
                        // The serial is written to the local database here, before the user
                        // confirms; afterwards the dialog's No branch and a failed or refused
                        // submit call the revoke method for the whole route.
                        db.Update_OutletSerial(outlet_id,Dealer_Id_Dealer_Stock,Outlet_Serial_Text);
                    }
                    textView2.setFocusable(false);
                }
                Log.d("Rs Outlet Serial ", "dataList:"+dataList);
                Dialog(dataList,Dealer_Id_Dealer_Stock);
            }
        });
    }
    /**
     * Asks for confirmation before sending. The handler receives 1 for Yes and 2 for No, and any
     * other value does nothing.
     */
    private void Dialog(JSONArray dataList, String Route_id) {
        DialogManager.build(this)
                .setTitle("Confirmation")
                .setContent("Do you want to outlet serialize data?")
                .setPositiveTitle("Yes")
                .setNegativeTitle("No")
                .show(which -> {
                    // 1 = positive button, 2 = negative button
                    switch (which) {
                        case 1:
                            // Hiding the button blocks a second submit while the request is in
                            // flight; a failed request shows it again.
                            btn_Submit_Serialize.setVisibility(View.INVISIBLE);
                            textView2.setFocusable(false);
                            Server_Outlet_Serialize_Data(dataList,Route_id);
                            break;

                        case 2:
                            textView2.setFocusable(false);
                            db.Update_OutletSerial_revoke(Route_id);
                            Utils.showToast(this, "Thank you for keep in touch with us!");
                            break;
                    }
                });
    }


    /**
     * Posts the collected JSON array as the single form field Outlet_Serialize_Data, with an
     * ApiKey header, to the country base URL plus the relative submit path. The response JSON must
     * contain an integer success and a string message.
     */
    public void Server_Outlet_Serialize_Data(final JSONArray SrList, String Dealer_Id_Dealer_Stock) {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        RequestQueue queue = Volley.newRequestQueue(this);
        StringRequest sr = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl()+Outlet_Serialize_Data_Submit_Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Rs Serializ Data Submit", response);
                queue.stop();
                try {
                    // A success of 1 shows the message and closes the screen; any other value
                    // shows the message, calls the revoke method for the route and shows the
                    // button again.
                    JSONObject res = new JSONObject(response);
                    int status = res.getInt("success");
                    String status_message = res.getString("message");
                    pDialog.dismiss();
                    if (status == 1) {
                        Toast toast = Toast.makeText(OutletSerializeActivity.this.getApplicationContext(), status_message, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                        toast.show();
                        go_list();
                    }else {
                        Toast toast = Toast.makeText(OutletSerializeActivity.this.getApplicationContext(), status_message, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
                        toast.show();
                        db.Update_OutletSerial_revoke(Dealer_Id_Dealer_Stock);
                        btn_Submit_Serialize.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // JSON error
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                    pDialog.dismiss();
                    db.Update_OutletSerial_revoke(Dealer_Id_Dealer_Stock);
                    btn_Submit_Serialize.setVisibility(View.VISIBLE);
                }
            }

        }, new Response.ErrorListener() {
            // Network and HTTP errors close the progress dialog, revoke the local serials of the
            // route and show the button again.
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                queue.stop();
                pDialog.dismiss();
                db.Update_OutletSerial_revoke(Dealer_Id_Dealer_Stock);
                btn_Submit_Serialize.setVisibility(View.VISIBLE);
            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // For two outlets the value looks like [{...},{...}], with one object per row
                // built in the click handler.
                params.put("Outlet_Serialize_Data", SrList.toString());
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> requestHeaders = new HashMap<String, String>();
                requestHeaders.put("ApiKey", "YOUR_API_KEY");
                return requestHeaders;
            }

        };
        // TimeUnit converts 35 seconds to 35000 ms for the initial timeout, while the retry count
        // and backoff use Volley's defaults.
        sr.setRetryPolicy(new DefaultRetryPolicy((int) TimeUnit.SECONDS.toMillis(35),
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(sr);
    }
    /**
     * Closes the screen; it is called after a successful submit and on back press.
     */
    void go_list() {
        this.finish();

    }

    /**
     * super.onBackPressed already finishes the activity, and go_list then calls finish a second
     * time.
     */
    @Override
    public void onBackPressed() {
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
