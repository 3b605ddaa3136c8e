/*
 * Shows a paged list of retailers, dealers or salesmen fetched from the server, filtered by
 * company, region, zone, group and base codes that an earlier screen stored in default
 * SharedPreferences. onCreate resets the paging window in preferences to 0 and 5, loads the
 * filters, and calls Go_ToData_Show for the first page. The Next and Previous buttons shift the
 * first value by 5, write it back, clear the six shared lists the adapter reads, and call
 * Go_ToData_Show again. Go_ToData_Show posts the filters and window with Volley and, on a JSON
 * reply, appends each record to the lists and attaches an adapter over them.
 */
package com.norlavex.spro.peopleAround;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class People_Around_Details_Data_Activity extends AppCompatActivity {
    SharedPreferences appData;
    /**
     * Built in onCreate from the application context; its appCountry supplies the base URL for the
     * request.
     */
    public static User user;
    private ProgressDialog pDialog;
    private ProgressDialog pDialog_com;
    private RequestQueue requestQueue;
    /**
     * Static and null until the first response with at least one record; the buttons call
     * notifyDataSetChanged on it inside a try.
     */
    public static People_Around_CustomAdapter_Listview gridViewAdapter;
    public static String company_id;
    public static String company_name;
    public static String Region_id;
    public static String Region_name;
    public static String Zone_id;
    public static String Zone_name;
        public static String Group_Id;
    public static String Group_name;
    public static String BaseCode;
    public static String BaseName;
    public static String getMobile;
    public static String Mobile;
    public static String People_type;
    /**
     * order_id_get_F/_L hold the preference strings, counter_F/_L their parsed values, and
     * LIMIT_First_Value/LIMIT_Last_Value the copies that getParams sends.
     */
    public static String order_id_get_F;
    public static int counter_F;
    public static int LIMIT_First_Value;
    public static String order_id_get_L;
    public static int counter_L;
    public static int LIMIT_Last_Value;
    TextView tv;
    Button btn_next;
    Button btn_previous;


    /**
     * Six parallel lists filled in step by onResponse, one entry per record, and passed by
     * reference to the adapter, so clearing them here empties the adapter's rows too.
     */
    public ArrayList<String> Get_ID= new ArrayList<String>();
    public ArrayList<String> Get_Name= new ArrayList<String>();
    public ArrayList<String> Get_Mobile= new ArrayList<String>();
    public ArrayList<String> Get_zone_name= new ArrayList<String>();
    public ArrayList<String> Get_group_name= new ArrayList<String>();
    public ArrayList<String> Get_base_name= new ArrayList<String>();
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people__around__details__data_);

        user = new User(getApplicationContext());
        appData =PreferenceManager.getDefaultSharedPreferences(this);
        tv=(TextView)findViewById(R.id.textView_type);

        mListView =(ListView)findViewById(R.id.list);
        btn_previous =(Button)findViewById(R.id.btn_previous);
        btn_next =(Button)findViewById(R.id.btn_Next);

        // Resets the stored window to 0 and 5 so each visit starts at the first page regardless of
        // where a previous visit left off.
        SharedPreferences.Editor editor_First = appData.edit();
        editor_First.putString("Send_LIMIT_First_Value_Counter", "0");
        editor_First.putString("Send_LIMIT_Last_Value_Counter", "5");
        editor_First.commit();


        // Filters written by an earlier screen; a missing key yields an empty string, which is
        // still sent as a parameter.
        company_id = appData.getString("People_Around_company_id", "");

        Region_id=appData.getString("People_Around_Region_id", "");

        Zone_id=appData.getString("People_Around_Zone_id", "");

        Group_Id=appData.getString("People_Around_Group_Id", "");

        BaseCode=appData.getString("People_Around_BaseCode", "");

        People_type=appData.getString("People_Around_People_type", "");


        // Only the heading changes with the type; an unknown type leaves the heading unchanged.
        if (People_type.equals("retailer") )
        {
            tv.setText("Retailer List");


        } else if (People_type.equals("dealer") )
        {
            tv.setText("Dealer List");


        }else if (People_type.equals("salesman") )
        {
            tv.setText("SalesMan List");


        }

        // Clears the list before the first load; the adapter is attached only when data arrives.
        mListView.setAdapter(null);
        order_id_get_F = "";
        // Reads back the just-written strings, so counter_F is 0 and counter_L 5 for the first
        // request.
        order_id_get_F = appData.getString("Send_LIMIT_First_Value_Counter", "0");
        counter_F=Integer.parseInt(order_id_get_F);

        order_id_get_L = "";
        order_id_get_L = appData.getString("Send_LIMIT_Last_Value_Counter", "5");
        counter_L=Integer.parseInt(order_id_get_L);

        LIMIT_First_Value=counter_F;
        LIMIT_Last_Value=counter_L;

        SharedPreferences.Editor editor = appData.edit();
        editor.putString("Send_LIMIT_First_Value_Counter", "0");
        editor.putString("Send_LIMIT_Last_Value_Counter", "5");
        editor.commit();


        // Starts the first fetch with LIMIT_First_Value 0 and LIMIT_Last_Value 5.
        Go_ToData_Show();

        btn_next.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {

                order_id_get_F = "";
                // Reads the current window from preferences rather than the static fields, so the
                // stored strings are the single source for paging.
                order_id_get_F = appData.getString("Send_LIMIT_First_Value_Counter", "0");
                counter_F=Integer.parseInt(order_id_get_F);

                order_id_get_L = "";
                order_id_get_L = appData.getString("Send_LIMIT_Last_Value_Counter", "5");
                counter_L=Integer.parseInt(order_id_get_L);

                // Only the first value moves; the last value is read and written back unchanged,
                // so it stays 5. From 0, one Next sends 5 and 5, a second sends 10 and 5.
                counter_F +=5;

                LIMIT_First_Value=counter_F;
                LIMIT_Last_Value=counter_L;

                SharedPreferences.Editor editor = appData.edit();
                editor.putString("Send_LIMIT_First_Value_Counter", ""+counter_F);
                editor.putString("Send_LIMIT_Last_Value_Counter", ""+counter_L);
                editor.commit();


                Log.d("Rs People_Type LIMIT_First_Value ",LIMIT_First_Value+" LIMIT_Last_Value "+LIMIT_Last_Value);

                try
                {
                    // Clearing the shared lists before the reload keeps the new page from being
                    // appended to the old rows, since onResponse only adds.
                    Get_ID.clear();
                    Get_Name.clear();
                    Get_Mobile.clear();
                    Get_zone_name.clear();
                    Get_base_name.clear();
                    Get_group_name.clear();
                    mListView.setAdapter(null);

                    // Throws if no response has yet built an adapter; the catch lets the reload
                    // still run.
                    gridViewAdapter.notifyDataSetChanged();

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                Go_ToData_Show();



            }
        });
        btn_previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order_id_get_F = "";
                order_id_get_F = appData.getString("Send_LIMIT_First_Value_Counter", "0");
                counter_F=Integer.parseInt(order_id_get_F);

                order_id_get_L = "";
                order_id_get_L = appData.getString("Send_LIMIT_Last_Value_Counter", "5");
                counter_L=Integer.parseInt(order_id_get_L);

                // The first value is kept at or above 0, so pressing Previous at 0 reloads the
                // first page.
                counter_F -=5;
                if (counter_F < 0) {
                    counter_F = 0;
                }

                LIMIT_First_Value=counter_F;
                LIMIT_Last_Value=counter_L;

                SharedPreferences.Editor editor = appData.edit();
                // Writes the same values as the Next handler but through the LIMIT_ fields, which
                // equal the counters at this point.
                editor.putString("Send_LIMIT_First_Value_Counter", ""+LIMIT_First_Value);
                editor.putString("Send_LIMIT_Last_Value_Counter", ""+LIMIT_Last_Value);
                editor.commit();


                Log.d("Rs People_Type LIMIT_First_Value ",LIMIT_First_Value+" LIMIT_Last_Value "+LIMIT_Last_Value);

                try
                {
                    Get_ID.clear();
                    Get_Name.clear();
                    Get_Mobile.clear();
                    Get_zone_name.clear();
                    Get_base_name.clear();
                    Get_group_name.clear();
                    mListView.setAdapter(null);

                    gridViewAdapter.notifyDataSetChanged();

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                Go_ToData_Show();

            }
        });




    }

    public void Go_ToData_Show()
    {
        // A new cancelable progress dialog is created on every call and dismissed in onResponse
        // once the reply's data has been handled.
        pDialog_com = new ProgressDialog(this);
        // Showing progress dialog before making http request
        pDialog_com.setMessage("Sending Request..");
        pDialog_com.setIndeterminate(false);
        pDialog_com.setCancelable(true);
        pDialog_com.show();

        // The activity's Volley request queue is created on the first call and reused.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(People_Around_Details_Data_Activity.this);
        }

        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,user.appCountry.getAppUrl()+"api/peopleAround/details_data",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Log the response string.
                        Log.d("Rs details_data", response);


                        try {
                            //creating a json array from the json string
                            JSONObject jsonObject = new JSONObject(response);
                            // Expects a top-level object whose receive_data holds a data array; a
                            // missing key throws JSONException, which is caught below and logged.
                            JSONObject jsonObject_data = jsonObject.getJSONObject("receive_data");
                            JSONArray jsonData = jsonObject_data.getJSONArray("data");

                            if (jsonData.length() > 0)
                            {


                                // Every record must carry ID, Name, Mobile, zone_name, group_name
                                // and base_name; one missing field aborts the loop, leaving
                                // earlier records already added to the lists.
                                for (int i =0; i<jsonData.length(); i++)
                                {

                                    JSONObject obj = jsonData.getJSONObject(i);

                                    Get_ID.add(obj.getString("ID"));
                                    Get_Name.add(obj.getString("Name"));
                                    Get_Mobile.add(obj.getString("Mobile"));
                                    Get_zone_name.add(obj.getString("zone_name"));
                                    Get_group_name.add(obj.getString("group_name"));
                                    Get_base_name.add(obj.getString("base_name"));

                                    // A new adapter over the same lists is built and attached on
                                    // every pass, so after the loop the one attached covers all
                                    // records.
                                    gridViewAdapter =new People_Around_CustomAdapter_Listview(People_Around_Details_Data_Activity.this,
                                            Get_ID,
                                            Get_Name,
                                            Get_Mobile,

                                            People_type,
                                            Get_zone_name,
                                            Get_group_name,
                                            Get_base_name

                                            );
                                    mListView .setAdapter(gridViewAdapter);




                                }

                            } else {

                                // An empty data array shows a centered toast; the list stays empty
                                // because the buttons or onCreate cleared it.
                                Toast toast=Toast.makeText(getApplicationContext(),"  No Data Found !  ",Toast.LENGTH_LONG);
                                View view =toast.getView();
                                // When the toast has its own default view, restyles it with a
                                // bordered background before setting it back.
                                if (view != null) {
                                    view.setBackgroundResource(R.drawable.textinputborder);
                                    toast.setView(view);
                                }
                                toast.setGravity(Gravity.CENTER,0,0);
                                toast.show();
                            }

                            pDialog_com.dismiss();


                        } catch (JSONException e) {
                            // if something went wrong in json
                            pDialog_com.dismiss();
                            Toast.makeText(getApplicationContext(),"  Unable to load data !  ",Toast.LENGTH_LONG).show();
                            Log.d("Response Data Status:", e.getLocalizedMessage());


                        }


                    }
                }, new Response.ErrorListener() {
            // Network or server errors are logged, the dialog closed and a notice shown; the lists
            // stay as the buttons left them.
            @Override
            public void onErrorResponse(VolleyError error) {
                // Log the error.
                Log.d("login_error", error.toString());
                pDialog_com.dismiss();
                Toast.makeText(getApplicationContext(),"  Unable to load data !  ",Toast.LENGTH_LONG).show();

            }
        })
        {
            @Override
            protected Map<String, String> getParams()
            {
                // Creating Map String Params.
                Map<String, String> params = new HashMap<String, String>();
                // All filters and the window go as form fields; the two LIMIT values are read when
                // Volley builds the body, so they reflect the statics at send time.
                params.put("Company_ID",company_id);

                params.put("Region_ID",Region_id);
                params.put("Zone_ID",Zone_id);
                params.put("Group_ID",Group_Id);
                params.put("Base_ID",BaseCode);
                params.put("People_Type",People_type);

                params.put("LIMIT_First_Value",""+LIMIT_First_Value);
                params.put("LIMIT_Last_Value",""+LIMIT_Last_Value);
                Log.d("Rs params",params.toString());



                // Returning Parameters.
                return params;
            }

        };

        // A 35-second timeout with Volley's default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);

    }


    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    //menu defined
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The back menu item closes this screen; other items fall through to the default handling.
        if (id == R.id.back)
        {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
