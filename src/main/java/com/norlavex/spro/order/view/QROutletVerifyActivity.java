/*
 * Lists locally stored outlets in a searchable list and lets permitted users open one for editing.
 * Rows come from two local database queries: show_downloaded_Outlet loads census rows by
 * coordinates when the screen opens and when the search button is tapped, and getOutletAllInfo
 * loads rows matching a code read by the ZXing scanner, which onActivityResult receives after
 * startScan. Both loaders rebuild searchRowList, the full set, and then copy it into
 * searchRowListTemp, the set the adapter shows. The search box only narrows searchRowListTemp from
 * searchRowList, so a loader must run before filtering has anything to work on.
 */
package com.norlavex.spro.order.view;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SSLocation;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.order.Config;
import com.norlavex.spro.order.adapter.QROutletVerifyDataRowAdapter;
import com.norlavex.spro.order.model.OrderInfoLocalDBReport;
import com.norlavex.spro.order.model.QROutletVerifyDataRowPojo;
import com.norlavex.spro.order.model.QROutletVerifyDatalistPojo;
import com.norlavex.spro.orderUAE.model.Outlet;
import com.norlavex.spro.outletManagementUAE.EditOutletActivity;

import java.util.ArrayList;

public class QROutletVerifyActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;
    /**
     * Distance setting read from User in onCreate; static, so it is shared by every instance of
     * this screen.
     */
    private static int user_distance;
    SSLocation ssLocation;
    private TextView tv_count;
    private String get_send_Route_ID;
    SearchView svSearchText;
    private User user;
    protected LocationManager locationManager;
    private Location gpsLocation;
    private Location NetworkLocation;
    /**
     * Row counter that both loaders reset to 0 and then raise once per database row; it supplies
     * the count label when a query returns nothing.
     */
    private int counter_off = 0;
    private double getLatitude, getLongitude;
    private final int counter_on = 0;
    private final boolean online = false;
    SharedPreferences appData;
    QROutletVerifyDataRowAdapter userdatarowadapter;
    /**
     * Full result of the last database load; filtering reads from it but never changes it.
     */
    QROutletVerifyDatalistPojo searchRowList = new QROutletVerifyDatalistPojo();
    /**
     * Rows the adapter displays: either all of searchRowList or the filtered subset.
     */
    QROutletVerifyDatalistPojo searchRowListTemp = new QROutletVerifyDatalistPojo();
    /**
     * Raw rows from the last query; it stays null until the first loader call assigns it.
     */
    ArrayList<OrderInfoLocalDBReport> get_Item_Order_All_Show;
    DBHandler db;
    String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qroutlet_verify);

        user = new User(getApplicationContext());
        db = DBHandler.open(getApplicationContext());

        ssLocation = new SSLocation(0.0, 0.0);

        tv_count = findViewById(R.id.tvCount);
        ListView recyclerView = findViewById(R.id.recyclerView);


        svSearchText = findViewById(R.id.button_SearchView);
        svSearchText.setIconifiedByDefault(true);

        // A stored distance of 0 is treated as unset and replaced with 6000000 before it is kept
        // in user_distance.
        int disx = user.getDistance();
        if(disx == 0)
            disx = 6000000;
        user_distance = disx;

        appData = getSharedPreferences( "App_settings", Context.MODE_PRIVATE);
        get_send_Route_ID = appData.getString("New_send_Route_ID", "");

        // The adapter is handed searchRowListTemp's array here, so later changes must go through
        // searchRowListTemp and be followed by notifyDataSetChanged.
        userdatarowadapter = new QROutletVerifyDataRowAdapter(this, searchRowListTemp.getSearchRowArray());
        recyclerView.setAdapter(userdatarowadapter);

        svSearchText.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // An empty query restores the full list; any other text keeps only the rows that
                // filterSearchRowByText returns from searchRowList, so each keystroke filters the
                // complete set again rather than the previous result.
                if (TextUtils.isEmpty(newText))
                {
                    searchText = "";
                    searchRowListTemp.setSearchRowArray(searchRowList.getSearchRowArray());

                } else
                {
                    searchText = newText;
                    searchRowListTemp.setSearchRowArray(searchRowList.filterSearchRowByText(newText));
                }

                tv_count.setText("Outlet Qty:" + searchRowListTemp.getSearchRowArray().size());
                userdatarowadapter.notifyDataSetChanged();
                // Returning true marks the text change as handled; submit returns false, so the
                // SearchView's own submit handling still runs.
                return true;
            }
        });


        TextView tv_upload = findViewById(R.id.btn_load_Outlet);
        // This button loads nothing; it only reports whether rows are already shown.
        tv_upload.setOnClickListener(v -> {
            if(searchRowListTemp.getSearchRowArray().size() > 0)
            {
                Utils.showToast(QROutletVerifyActivity.this, "Already Downloaded Outlet !!!!");
            }else
            {
                Utils.showToast(QROutletVerifyActivity.this, "Please Download Outlet From Previous Page !!!!");
            }
        });

        Button btnScan = findViewById(R.id.button_scan);
        Button btn_search = findViewById(R.id.button_search);


        btn_search.setOnClickListener(v -> show_downloaded_Outlet());

        btnScan.setOnClickListener(v -> startScan());



        recyclerView.setOnItemClickListener((adapterView, view, position, id) ->
        {

            // Two gates: in country 5 only permission 9 passes, and everywhere else permission
            // must be 9 or 11. For example, country 5 with permission 11 is blocked, while country
            // 3 with permission 11 passes.
            if (user.getCountryId() == Config.COUNTRY_RFL && user.getOut_Veri_Permission() != 9) {
                Utils.showToast(QROutletVerifyActivity.this, "This Option is Blocked !!!!");
                return;
            }

            if (user.getOut_Veri_Permission() == 9 || user.getOut_Veri_Permission() == 11) {

            }else
            {
                Utils.showToast(QROutletVerifyActivity.this, "This Option is Blocked !!!!");
                return;
            }

            TextView get_v = view.findViewById(R.id.Tv_Serial_qr);

            // The row's data object is read from the tag on the row's Tv_Serial_qr view, not from
            // the position argument.
            QROutletVerifyDataRowPojo dataRow_vx = (QROutletVerifyDataRowPojo) get_v.getTag();

            String get_outlet_id = dataRow_vx.getOutlet_id();
            String get_outlet_code = dataRow_vx.getOutlet_code();
            String get_outlet_name = dataRow_vx.getOutlet_name();
            String get_outlet_owner = dataRow_vx.getOutlet_owner();
            String get_outlet_mobile = dataRow_vx.getOutlet_mobile();
            String get_outlet_address = dataRow_vx.getOutlet_address();
            String get_outlet_lat = dataRow_vx.getOutlet_lat();
            String get_outlet_lon = dataRow_vx.getOutlet_lon();
            double get_outlet_distance = dataRow_vx.getOutlet_distance();

            // Only name, id, code, owner, mobile and address go to the edit screen, and the id
            // string is converted with Utils.parseInt.
            Outlet series = new Outlet();

            series.setName(get_outlet_name);
            series.setId(Utils.parseInt(get_outlet_id));
            series.setCode(get_outlet_code);
            series.setOwner(get_outlet_owner);
            series.setMobile(get_outlet_mobile);
            series.setOutletAddress(get_outlet_address);

            EditOutletActivity.start(QROutletVerifyActivity.this, series, true);

        });



        show_downloaded_Outlet();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for results that are not from the scanner; a result
        // whose contents are null means the scan ended without a code.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {

                // The scanned text is used as an outlet code, and the list is replaced with the
                // matching rows.
                getOutletAllInfo(result.getContents());

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void startScan() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(QROutletVerifyActivity.this);
        intentIntegrator.initiateScan();
    }

    /**
     * Replaces the list with the rows the database holds for outletCode, maps each to a row
     * object, and updates the adapter and the count label; when nothing matches, it shows a toast
     * and sets the label to 0.
     */
    void getOutletAllInfo(String outletCode){

        searchRowList.clear();

        // On the first call get_Item_Order_All_Show is still null, so size() throws and the catch
        // lets the method go on to the query.
        try {
            if (get_Item_Order_All_Show.size() > 0) {
                get_Item_Order_All_Show.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        get_Item_Order_All_Show = db.get_outlet_info_fromBank(outletCode);

        counter_off = 0;

        int number_of_item = get_Item_Order_All_Show.size();

        if (number_of_item > 0) {

            for (int i = 0; i < number_of_item; i++) {

                counter_off = counter_off + 1;

                String get_outlet_id = get_Item_Order_All_Show.get(i).getOutletId();
                String get_outlet_code = get_Item_Order_All_Show.get(i).getOutlet_Code();
                String get_outlet_name = get_Item_Order_All_Show.get(i).getOutletName();
                String get_outlet_owner = get_Item_Order_All_Show.get(i).getOwner_Name();
                // The mobile number comes from getOutLet_Mobile_Number here, while
                // show_downloaded_Outlet reads getMobile.
                String get_outlet_mobile = get_Item_Order_All_Show.get(i).getOutLet_Mobile_Number();
                String get_outlet_address = get_Item_Order_All_Show.get(i).getMarket_name();
                String get_outlet_lat = get_Item_Order_All_Show.get(i).getLat();
                String get_outlet_lon = get_Item_Order_All_Show.get(i).getLon();

                QROutletVerifyDataRowPojo realData_sorting = new QROutletVerifyDataRowPojo();
                realData_sorting.setOutlet_id(get_outlet_id);
                realData_sorting.setOutlet_code(get_outlet_code);
                realData_sorting.setOutlet_name(get_outlet_name);
                realData_sorting.setOutlet_owner(get_outlet_owner);
                realData_sorting.setOutlet_mobile(get_outlet_mobile);
                realData_sorting.setOutlet_address(get_outlet_address);
                realData_sorting.setOutlet_lat(get_outlet_lat);
                realData_sorting.setOutlet_lon(get_outlet_lon);

                searchRowList.add(realData_sorting);
            }
            // The filter is reset to the full new set, so any text already in the search box is no
            // longer applied to what is shown.
            searchRowListTemp.setSearchRowArray(searchRowList.getSearchRowArray());
            userdatarowadapter.notifyDataSetChanged();

            if (searchRowList.getSearchRowArray().size() == 0) {
                Toast.makeText(QROutletVerifyActivity.this, "No matching records found", Toast.LENGTH_SHORT).show();
            }
            tv_count.setText("Outlet Qty:" + searchRowListTemp.getSearchRowArray().size());

        } else {
            Utils.showToast(QROutletVerifyActivity.this, "  No Outlet Downloaded. First Download Outlet Then Refresh");
            searchRowListTemp.setSearchRowArray(searchRowList.getSearchRowArray());
            userdatarowadapter.notifyDataSetChanged();
            tv_count.setText("Outlet Qty:" + counter_off);

        }
    }

    /**
     * Same rebuild as getOutletAllInfo, but the rows come from the census query keyed on
     * getLatitude and getLongitude, which nothing in this class assigns, so both stay 0.0.
     */
    void show_downloaded_Outlet()
    {

        searchRowList.clear();

        try {
            if (get_Item_Order_All_Show.size() > 0) {
                get_Item_Order_All_Show.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        get_Item_Order_All_Show = db.get_Census_Data_fromBank(getLatitude,getLongitude);

        int number_of_item = get_Item_Order_All_Show.size();
        counter_off = 0;

        if (number_of_item > 0) {

            for (int i = 0; i < number_of_item; i++) {

                counter_off = counter_off + 1;

                String get_outlet_id = get_Item_Order_All_Show.get(i).getOutletId();
                String get_outlet_code = get_Item_Order_All_Show.get(i).getOutlet_Code();
                String get_outlet_name = get_Item_Order_All_Show.get(i).getOutletName();
                String get_outlet_owner = get_Item_Order_All_Show.get(i).getOwner_Name();
                String get_outlet_mobile = get_Item_Order_All_Show.get(i).getMobile();
                String get_outlet_address = get_Item_Order_All_Show.get(i).getMarket_name();
                String get_outlet_lat = get_Item_Order_All_Show.get(i).getLat();
                String get_outlet_lon = get_Item_Order_All_Show.get(i).getLon();

                QROutletVerifyDataRowPojo realData_sorting = new QROutletVerifyDataRowPojo();
                realData_sorting.setOutlet_id(get_outlet_id);
                realData_sorting.setOutlet_code(get_outlet_code);
                realData_sorting.setOutlet_name(get_outlet_name);
                realData_sorting.setOutlet_owner(get_outlet_owner);
                realData_sorting.setOutlet_mobile(get_outlet_mobile);
                realData_sorting.setOutlet_address(get_outlet_address);
                realData_sorting.setOutlet_lat(get_outlet_lat);
                realData_sorting.setOutlet_lon(get_outlet_lon);

                searchRowList.add(realData_sorting);

            }
            // As in getOutletAllInfo, the displayed set becomes the whole new load, ignoring the
            // current search text.
            searchRowListTemp.setSearchRowArray(searchRowList.getSearchRowArray());
            userdatarowadapter.notifyDataSetChanged();

            if (searchRowList.getSearchRowArray().size() == 0) {
                Toast.makeText(QROutletVerifyActivity.this, "No matching records found", Toast.LENGTH_SHORT).show();
            }
            tv_count.setText("Outlet Qty:" + searchRowListTemp.getSearchRowArray().size());
        } else {
            Utils.showToast(QROutletVerifyActivity.this, "No Outlet Downloaded. First Download Outlet Then Refresh  ");
            searchRowListTemp.setSearchRowArray(searchRowList.getSearchRowArray());
            userdatarowadapter.notifyDataSetChanged();
            tv_count.setText("Outlet Qty:" + counter_off);
        }
    }
}
