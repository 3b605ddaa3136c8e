/*
 * Shows the outlets recorded for the signed-in sales representative on a chosen date and lets the
 * user map them or print an outlet's QR code. Tapping one of the two search buttons sets
 * report_type, which picks one of two server endpoints; the JSON array that comes back becomes
 * table rows and a list of MQROutletDataPojo for the map screen. The static fields link these
 * steps: counter1 counts the rows from the last response and gates the map button, counter records
 * whether the table already holds rows to clear, and Report_date_qty carries the picked date into
 * the request. Tapping a row opens a dialog that can show the outlet on a map or build ESC printer
 * commands with a QR image and send them to a bound print service.
 */
package com.norlavex.spro.mqr;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.norlavex.aidl.GpService;
import com.norlavex.spro.R;
import com.norlavex.spro.common.command.EscCommand;
import com.norlavex.spro.common.command.GpCom;
import com.norlavex.spro.common.utility.ArrayUtils;
import com.norlavex.spro.common.utility.User;
import com.velsator.rongta.RongtaPrinterConnectActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity holding the report screen; most of its state is static, so it is shared by every
 * instance of the class.
 */
public class OpenedNewOutletQtyReport extends AppCompatActivity {

    /**
     * Shows how many outlet rows the last response produced, i.e. the final value of counter1.
     */
    public static TextView Qty;
    private ProgressDialog pDialog;
    private Calendar cal;
    private int day, month, year;

    SharedPreferences appData;

    /**
     * Of these, only SR_ID and Report_date_qty are read by the request, as the SR_ID and Date form
     * fields.
     */
    public static String Total_price, Item_Price, Item_Name, Outlet_Name, SR_ID,Item_Qty, Report_date_qty, Get_Form_Date_Ordered_Report, Get_To_Date_Ordered_Report, Get_outlet_Name;

    /**
     * Outlet list handed to MapsActivity as the "mylist" parcelable extra; it is replaced by a new
     * list on every non-empty response.
     */
    public static ArrayList<MQROutletDataPojo> addyExtras;

    public static TextView Date;

    public static EditText Edt_Date_qty;
    public static Button search_outlet,search_outlet_Updated;


    public static User user;
    /**
     * Set to 1 by tableCreate; the response handler clears the table only when it is 1, so the
     * first search never touches a table that has not been looked up yet.
     */
    public static int counter = 0;

    TableLayout table;
    /**
     * 1 selects the opened-outlet endpoint and any other value selects the updated-outlet
     * endpoint; it is reset to 0 once a response parses.
     */
    public static int report_type=0;


    /**
     * Relative paths; the request appends the chosen one to user.appCountry.getAppUrl().
     */
    String Find_Opened_Outlet_Qty_Details_Url = "api/v2/OrderModuleData/MQROpenOutletInfo";
    String Find_Update_Outlet_Qty_Details_Url= "api/v2/OrderModuleData/MQRUpdateOutletInfo";


    /**
     * Holds the endpoint path picked for the current request so the response listener can log the
     * full URL.
     */
    public static String final_url;
    String date;

    /**
     * Number of rows added from the current response; the map link works only while it is above
     * zero.
     */
    public static int counter1=0 ;
    private GpService mGpService = null;
    private PrinterServiceConnection conn = null;
    /**
     * Printer slot passed to every print-service call.
     */
    private final int mPrinterIndex = 0;

    /**
     * Intent extra key under which the printer connection state is passed to
     * RongtaPrinterConnectActivity.
     */
    public final static String CONNECT_STATUS = "connect.status";



    /**
     * Looks up the views, fills in today's date, wires the click handlers and builds the header
     * row; the print service is bound after the try block, so binding still happens if any setup
     * step throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opened_new_outlet_qty_report);
        Qty = (TextView) findViewById(R.id.textView101);
        TextView mapView = findViewById(R.id.Tv_Map);
        Edt_Date_qty = (EditText) findViewById(R.id.edt_date_qty);
        search_outlet = (Button) findViewById(R.id.btn_search_outlet);
        search_outlet_Updated = (Button) findViewById(R.id.btn_search_outlet_Updated);
        user = new User(getApplicationContext());
        appData = PreferenceManager.getDefaultSharedPreferences(this);



        try {
            counter1=0;
            // Concatenating with an empty string turns the employee id into the string form the
            // request parameters need.
            SR_ID = user.getEmpId() + "";

            counter =0;

            // Today's day, month and year seed the date picker; month is zero-based here, as the
            // picker expects.
            cal = Calendar.getInstance();
            day = cal.get(Calendar.DAY_OF_MONTH);
            month = cal.get(Calendar.MONTH);
            year = cal.get(Calendar.YEAR);


            // The field starts at today in yyyy-MM-dd form, and Report_date_qty copies it, so a
            // search without touching the picker queries today.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date();
            Edt_Date_qty.setText(df.format(date));
            Report_date_qty = Edt_Date_qty.getText().toString();


            Edt_Date_qty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DateDialog();
                }
            });


            mapView.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view){

                    // counter1 is above zero only after a response added at least one row, so
                    // addyExtras has been filled before it is passed on.
                    if (counter1 > 0){
                        Intent i = new Intent(getApplicationContext(), MapsActivity.class);

                        i.putParcelableArrayListExtra("mylist",addyExtras);
                        startActivity(i);

                    }
                    else
                        Toast.makeText(OpenedNewOutletQtyReport.this, "No Data Found For Map", Toast.LENGTH_LONG).show();
                }});





            search_outlet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // counter1 is reset before each search because the response handler adds one
                    // per row; without the reset a second search would add to the old count.
                    counter1=0;
                    report_type  =1;
                    Server_Result_Find_Opened_Outlet_Qty_Details();
                }
            });

            search_outlet_Updated.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    counter1=0;
                    report_type =2;
                    Server_Result_Find_Opened_Outlet_Qty_Details();
                }
            });

            // The header is added once here; later searches clear and rebuild only the data table.
            tableheader();

        } catch (Exception e) {
            e.printStackTrace();
        }

        connection();
    }



    /**
     * Opens a date picker starting at the day found in onCreate; a picked date goes through
     * onPopulateSet.
     */
    public void DateDialog() {

        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int arg1, int arg2, int arg3) {
                // DatePicker reports months from zero, so one is added before the date is written.
                onPopulateSet(arg1, arg2 + 1, arg3);
            }
        };

        DatePickerDialog datedialog = new DatePickerDialog(this, dateListener, year, month, day);
        datedialog.show();
    }


    /**
     * Writes the picked date to the field and to Report_date_qty, and clears any error mark on the
     * field; parts are joined without zero padding, so single-digit months and days are written as
     * one digit.
     */
    private void onPopulateSet(int year, int month, int day) {
        Edt_Date_qty.setText(year + "-" + month + "-" + day);
        Report_date_qty = Edt_Date_qty.getText().toString();
        Edt_Date_qty.setError(null);
    }



    /**
     * Picks the endpoint from report_type, shows a progress dialog and sends one POST whose
     * response rebuilds the table, the map list and the count.
     */
    public void Server_Result_Find_Opened_Outlet_Qty_Details() {

        if (report_type==1) {
            final_url = Find_Opened_Outlet_Qty_Details_Url;
        }else {
            final_url = Find_Update_Outlet_Qty_Details_Url;
        }


            // This dialog is dismissed in the success listener once the body has parsed as a JSON
            // array.
            pDialog = new ProgressDialog(OpenedNewOutletQtyReport.this);
            pDialog.setMessage("Sending Request..");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
                pDialog.show();

            // A new Volley queue is created for every search and stopped once it answers.
            RequestQueue mQueue = Volley.newRequestQueue(OpenedNewOutletQtyReport.this);

            // The full URL is the country base URL from User followed by the endpoint path picked
            // above.
            StringRequest request = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + final_url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        mQueue.stop();
                        Log.e("Rs Url  ", user.appCountry.getAppUrl() + final_url);
                        Log.e("Rs Outlet_Qty_Details  ", response);
                        try {

                             // The body must be a JSON array; anything else throws JSONException,
                             // which is only logged, so the table and count stay as they were.
                             JSONArray marketRes = new JSONArray(response);
                             report_type=0;
                            // table is assigned in tableCreate, so it is cleared only when counter
                            // shows rows were added before.
                            if (counter ==1 ) {
                                table.removeAllViews();
                            }

                            pDialog.dismiss();
                            if (marketRes.length() >= 1) {

                                // A new list per response keeps the map showing only outlets from
                                // the latest search.
                                addyExtras = new ArrayList<>();
                                addyExtras.clear();

                                // Each object must hold all nine keys below; getString throws on a
                                // missing key, which stops the loop, but rows already added stay
                                // on screen.
                                for (int i = 0; i < marketRes.length(); i++) {
                                    JSONObject json = marketRes.getJSONObject(i);

                                    MQROutletDataPojo addy1 = new MQROutletDataPojo();

                                    String site_id = json.getString("site_id");
                                    String market_id = json.getString("market_id");
                                    String mktm_name = json.getString("mktm_name");
                                    String site_name = json.getString("site_name");
                                    String site_adrs = json.getString("site_adrs");
                                    String site_code = json.getString("site_code");
                                    String geo_lat = json.getString("geo_lat");
                                    String geo_lon = json.getString("geo_lon");
                                    String mobile = json.getString("mobile");





                                    // Only code, name and coordinates go to the map list; site_id
                                    // and market_id are read but not stored.
                                    addy1.setOutlet_code(site_code);
                                    addy1.setOutlet_name(site_name);
                                    addy1.setOutlet_lat(geo_lat);
                                    addy1.setOutlet_lon(geo_lon);

                                    addyExtras.add(addy1);
                                    // One per row: a three-element array leaves counter1 at 3, and
                                    // Qty then shows "3".
                                    counter1 = counter1+1 ;
                                    tableCreate(mktm_name, site_name, site_adrs, site_code, geo_lat, geo_lon,mobile);
                                }
                                Log.d("Rs counter1  ", counter1 + "");
                            }else {
                                    // An empty array sets the count to 0, so Qty shows 0 and the
                                    // map link shows its "no data" toast.
                                    counter1 = 0;
                                    Toast.makeText(OpenedNewOutletQtyReport.this, "No Data Found For Map", Toast.LENGTH_LONG).show();
                            }
                            Qty.setText(counter1 + "");

                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mQueue.stop();
                        Log.d("login_error", error.toString());
                    }
                }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> MyData = new HashMap<String, String>();
                    MyData.put("SR_ID", SR_ID);
                    MyData.put("Date", Report_date_qty);
                    MyData.put("country_id", user.getCountryId() + "");
                    Log.e("Rs params", MyData.toString());

                    return MyData;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<String, String>();
                    headers.put("ApiKey", "YOUR_API_KEY");
                    return headers;
                }
            };

            // 35-second timeout, one retry, and a backoff multiplier of 1.0, so the retry also
            // waits 35 seconds.
            request.setRetryPolicy(new DefaultRetryPolicy(35000, 1, 1.0f));

            mQueue.add(request);


    }


    /**
     * Builds the green header row in header_table; only the first three cells are added, matching
     * the three visible columns of the data rows.
     */
    private void tableheader() {

        TableLayout t1 = (TableLayout) findViewById(R.id.header_table);

        TableRow tr = new TableRow(this);

        // One drawable is shared by every header cell for the fill and border.
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.parseColor("#088A4B"));
        border.setCornerRadius(1);
        border.setStroke(1, Color.parseColor("#9900FF"));

        TextView header_p_name = new TextView(this);
        header_p_name.setText("Market Name");
        header_p_name.setTextColor(Color.parseColor("#FFC104"));
        header_p_name.setGravity(Gravity.CENTER);
        // Width 0 with a weight splits the row by weight; with three equal weights of 0.25 each
        // cell gets a third of the width.
        TableRow.LayoutParams param1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        param1.weight = 0.25f;
        header_p_name.setLayoutParams(param1);
        header_p_name.setBackground(border);

        TextView header_qty = new TextView(this);
        header_qty.setText("Outlet Name");
        header_qty.setTextColor(Color.parseColor("#FFC104"));
        header_qty.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        param2.weight = 0.25f;
        header_qty.setLayoutParams(param2);
        header_qty.setBackground(border);

        TextView header_crate = new TextView(this);
        header_crate.setText("Address");
        header_crate.setTextColor(Color.parseColor("#FFC104"));
        header_crate.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        param3.weight = 0.25f;
        header_crate.setLayoutParams(param3);
        header_crate.setBackground(border);

        TextView header_value = new TextView(this);
        header_value.setText("Item Value");
        header_value.setTextColor(Color.parseColor("#FFC104"));
        header_value.setGravity(Gravity.CENTER);
        TableRow.LayoutParams param4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        param4.weight = 0.25f;
        header_value.setLayoutParams(param4);
        header_value.setBackground(border);


        tr.addView(header_p_name);
        tr.addView(header_qty);
        tr.addView(header_crate);


        t1.addView(tr);

    }


    /**
     * Appends one data row for an outlet; the row shows market, name with mobile, and address, and
     * a click on it opens the QR dialog for that outlet.
     */
    private void tableCreate(final String marketName, final String outlet, final String address, final String Outlet_ID, final String geo_lat, final String geo_lon, String mobile) {
        // Marks that the table now has rows, so the next response clears it first.
        counter = 1;

        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.parseColor("#ffffff")); //white background
        border.setCornerRadius(5);
        border.setStroke(1, Color.parseColor("#9900FF"));


        // The table is looked up on each call, and this is where the field the response handler
        // clears gets assigned.
        table = (TableLayout) this.findViewById(R.id.view_table_Item_delivery);

        TableRow tr = new TableRow(this);

        final TextView mktm_name = new TextView(this);
        mktm_name.setTextColor(Color.BLACK);
        mktm_name.setGravity(Gravity.CENTER_VERTICAL);
        // The weight is set after setLayoutParams, but it changes the same params object the view
        // holds, so it still applies when the row is laid out.
        TableRow.LayoutParams p4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        mktm_name.setLayoutParams(p4);
        p4.weight = 0.25f;


        final TextView site_name = new TextView(this);
        site_name.setTextColor(Color.BLACK);
        site_name.setGravity(Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams p = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        site_name.setLayoutParams(p);
        p.weight = 0.25f;

        final TextView site_address = new TextView(this);
        site_address.setTextColor(Color.BLACK);
        site_address.setGravity(Gravity.CENTER_VERTICAL);
        TableRow.LayoutParams p3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        site_address.setLayoutParams(p3);
        p3.weight = 0.25f;

        final TextView item_value = new TextView(this);
        item_value.setInputType(InputType.TYPE_CLASS_NUMBER);
        item_value.setTextColor(Color.BLACK);
        item_value.setGravity(Gravity.CENTER);
        TableRow.LayoutParams p1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        item_value.setLayoutParams(p1);
        p1.weight = 0.25f;

        // The outlet code is added to the row but GONE, so it takes no space; the coordinate views
        // below are created but never added.
        final TextView id = new TextView(this);
        id.setTextColor(Color.BLACK);
        id.setGravity(Gravity.CENTER);
        id.setVisibility(View.GONE);
        TableRow.LayoutParams p5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        id.setLayoutParams(p5);
        p5.weight = 0.12f;

        final TextView tv_lat = new TextView(this);
        tv_lat.setTextColor(Color.BLACK);
        tv_lat.setGravity(Gravity.CENTER);
        tv_lat.setVisibility(View.GONE);
        TableRow.LayoutParams p6 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv_lat.setLayoutParams(p6);
        p6.weight = 0.12f;

        final TextView tv_lon = new TextView(this);
        tv_lon.setTextColor(Color.BLACK);
        tv_lon.setGravity(Gravity.CENTER);
        tv_lon.setVisibility(View.GONE);
        TableRow.LayoutParams p7 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv_lon.setLayoutParams(p7);
        p7.weight = 0.12f;


        mktm_name.setBackground(border);
        site_name.setBackground(border);
        site_address.setBackground(border);
        item_value.setBackground(border);

        mktm_name.setText(marketName);
        // Outlet name and mobile number share one cell, on two lines.
        site_name.setText(outlet+"\n"+mobile);
        site_address.setText(address);
        id.setText(Outlet_ID);
        tv_lat.setText(geo_lat);
        tv_lon.setText(geo_lon);

        // The listener captures this row's name, code and coordinates, so each row opens the
        // dialog for its own outlet.
        tr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_Generate_QR_Code(outlet, Outlet_ID, geo_lat, geo_lon);
            }
        });

        tr.addView(mktm_name);
        tr.addView(site_name);
        tr.addView(site_address);
        tr.addView(id);


        table.addView(tr);

    }



    /**
     * Shows a dialog with the outlet's QR code and three buttons: print it, cancel, or open the
     * outlet on a map.
     */
    private void Dialog_Generate_QR_Code(final String outlet_Name, final String Outlet_ID, final String geo_lat, final String geo_lon) {

        DialogInterface.OnClickListener screenclick = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // All three buttons share this listener, which picks an action by the button
                // constant.
                switch (which) {
                    case Dialog.BUTTON_NEUTRAL:

                        // Opens MapsActivity2 with the outlet's id, name and coordinates, plus "N"
                        // as the ComesFrom_Entry extra.
                        Intent I = new Intent(OpenedNewOutletQtyReport.this, MapsActivity2.class);

                        I.putExtra("Get_Outlet_ID_F", Outlet_ID);
                        I.putExtra("Get_OutLet_Name_F", outlet_Name);
                        I.putExtra("ComesFrom_Entry", "N");
                        I.putExtra("Get_geo_lat", geo_lat);
                        I.putExtra("Get_geo_lon", geo_lon);


                        startActivity(I);

                        break;

                    case Dialog.BUTTON_NEGATIVE:

                        Toast.makeText(OpenedNewOutletQtyReport.this.getBaseContext(), "Thank you for keep in touch with us!", Toast.LENGTH_SHORT).show();
                        break;
                    case Dialog.BUTTON_POSITIVE:
                        // Printing encodes the outlet code as a 350-by-350 QR bitmap, smaller than
                        // the 400-by-400 preview.
                        Bitmap bmp = null;
                        MultiFormatWriter multiFormatWriter2 = new MultiFormatWriter();
                        try {
                            BitMatrix bitMatrix = multiFormatWriter2.encode(Outlet_ID, BarcodeFormat.QR_CODE, 350, 350);
                            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                            bmp = barcodeEncoder.createBitmap(bitMatrix);
                        } catch (WriterException e) {
                            e.printStackTrace();
                        }


                        EscCommand esc = new EscCommand();
                        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                        // Each text block is centred and set in a font with the flags passed here
                        // before the text is added.
                        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                        // Texts are cut to 48 characters by getOptimizedText before they are
                        // printed.
                        esc.addText(getOptimizedText(48, "ACME" + "\n"));   // 打印文字

                        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);  // 设置打印居中
                        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                        esc.addText(getOptimizedText(48, outlet_Name) + "\n");   // 打印文字

                        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);  // 设置打印居中
                        esc.addSelectPrintModes(EscCommand.FONT.FONTB, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);
                        esc.addText(getOptimizedText(48, Outlet_ID) + "\n");   // 打印文字

                        Bitmap mBitmap = bmp;

                        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                        // The QR bitmap is added as a raster image at its full width, then three
                        // lines are fed.
                        esc.addRastBitImage(mBitmap, mBitmap.getWidth(), 0);

                        esc.addPrintAndFeedLines((byte) 3);
                        // The command bytes are unboxed and Base64-encoded, because sendEscCommand
                        // takes the commands as a string.
                        Vector<Byte> datas = esc.getCommand(); // 发送数据
                        Byte[] Bytes = datas.toArray(new Byte[datas.size()]);
                        byte[] bytes = ArrayUtils.toPrimitive(Bytes);
                        String sss = Base64.encodeToString(bytes, Base64.DEFAULT);
                        int rs;
                        try {
                            rs = mGpService.sendEscCommand(mPrinterIndex, sss);
                            // The returned int is used as an index into ERROR_CODE, and any result
                            // other than SUCCESS is shown as a toast.
                            GpCom.ERROR_CODE r = GpCom.ERROR_CODE.values()[rs];
                            if (r != GpCom.ERROR_CODE.SUCCESS) {
                                Toast.makeText(getApplicationContext(), GpCom.getErrorText(r), Toast.LENGTH_SHORT).show();
                            }
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }


                        break;

                }
            }


        };


        // The dialog body is a vertical LinearLayout (orientation 1) holding a title, the question
        // and the QR preview.
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(1);

        TextView title = new TextView(this);
        title.setText("Alert Box!");
        title.setGravity(Gravity.CENTER);
        title.setCompoundDrawablePadding(20);
        title.setTextColor(Color.parseColor("#FFFFFF"));
        title.setPadding(20, 10, 10, 10);
        title.setBackgroundColor(Color.parseColor("#83BB66"));
        title.setTextSize(22);

        TextView msg = new TextView(this);
        msg.setTypeface(Typeface.SERIF);
        msg.setText("Do You wan to Print this Generated QR Code ***" + outlet_Name + "*** ?");
        msg.setTextColor(Color.parseColor("#000000"));
        msg.setPadding(20, 20, 20, 20);
        msg.setBackgroundColor(Color.parseColor("#F5F5F5"));
        msg.setTextSize(15);

        // The preview QR encodes the same outlet code; if encoding throws, the ImageView is left
        // empty and the dialog still opens.
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        ImageView image = new ImageView(this);
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(Outlet_ID, BarcodeFormat.QR_CODE, 400, 400);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();

            Bitmap bitmap= barcodeEncoder.createBitmap(bitMatrix);
            image.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        layout.addView(title);
        layout.addView(msg);
        layout.addView(image);

        build.setView(layout);
        build.setPositiveButton(Html.fromHtml("<b>Yes<b>"), screenclick);
        build.setNegativeButton(Html.fromHtml("<b>Cancel<b>"), screenclick);
        build.setNeutralButton(Html.fromHtml("<b>Show Map<b>"), screenclick);
        build.show();
    }



    /**
     * Returns the text cut to at most length characters: a 60-character name with length 48 keeps
     * its first 48, and a shorter one is returned unchanged; a null retMsg throws at length().
     */
    public String  getOptimizedText(int length, String retMsg) {
        String temp = retMsg;
        if  (temp.length() > length) {
            temp = temp.substring(0, length);
        }
        return temp;
    }

    /**
     * Binds by the action "aidl.GpPrintService" limited to this app's package; BIND_AUTO_CREATE
     * starts the service if it is not already running.
     */
    private void connection() {
        conn = new PrinterServiceConnection();
        Intent intent = new Intent("aidl.GpPrintService");
        intent.setPackage(getPackageName());//可显式启动service
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Keeps the activity's mGpService in step with the print service: set from the binder on
     * connect, cleared to null on disconnect.
     */
    public class PrinterServiceConnection implements ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i("ServiceConnection", "onServiceDisconnected() called");
            mGpService = null;
        }

        //have been connected
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mGpService = GpService.Stub.asInterface(service);
        }
    }

    /**
     * Returns a one-element array that is true only when the printer at mPrinterIndex reports
     * status 3; a RemoteException leaves it false.
     */
    public boolean[] getConnectState() {
        boolean[] state = new boolean[1];
        state[0] = false;
        try {
            if (mGpService.getPrinterConnectStatus(mPrinterIndex) == 3) {
                state[0] = true;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return state;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.printer_menu, menu);
        return true;
    }

    /**
     * The printer item opens RongtaPrinterConnectActivity with the connection state only when mGpService
     * is not null, and returns true either way; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.printer_menu) {
            if (mGpService != null) {
                Intent intent = new Intent(getApplicationContext(), RongtaPrinterConnectActivity.class);
                intent.putExtra(CONNECT_STATUS, getConnectState());
                startActivity(intent);

            }
        } else {
            return super.onOptionsItemSelected(item);
        }


        return true;
    }
}
