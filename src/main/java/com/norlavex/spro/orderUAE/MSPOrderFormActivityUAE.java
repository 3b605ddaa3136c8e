/*
 * Screen for an outlet's must-sell products, shown as a `RecyclerView` of focus items from the
 * order DAO. On creation it loads the selected outlet's details from the `App_settings`
 * preferences into static fields and resets the `MSP_UAE_Added_Order` flag to `"0"`. The Add
 * button clears `Finalize_order_Action` and moves to the backup products screen, closing this one.
 * The toolbar's checkout item asks for confirmation before opening the non-productive screen. A
 * separate query helper fills parallel lists for the checkbox adapter from the product, must-sell
 * and order tables.
 */
package com.norlavex.spro.orderUAE;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.db.dao.OrderDaoUAE;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ActivityMsporderFormUaeBinding;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.orderUAE.adapter.OrderItemUAEAdapter;
import com.norlavex.spro.orderUAE.view.NonProductiveFragment;
import com.norlavex.spro.orderUAE.view.products.SelectedProductsUaeFragment;

import java.util.ArrayList;
import java.util.List;


/**
 * The back key is swallowed, so this screen is left only through the Add button or the confirmed
 * checkout.
 */
public class MSPOrderFormActivityUAE extends AppCompatActivity {

    public ArrayList<String> OutLet_ID = new ArrayList<>(),
            DealerWise_Outlet_name = new ArrayList<>(), Outlet_Mobile = new ArrayList<>(),
            Outlet_Type = new ArrayList<>(), Product_ID = new ArrayList<>(), Product_name = new ArrayList<>(),
            Item_Category = new ArrayList<>(), Item_Name = new ArrayList<>(), Item_gst = new ArrayList<>(),
            Item_Price = new ArrayList<>(), Item_Image = new ArrayList<>(), Item_Factor = new ArrayList<>(),
            Promotion_ID = new ArrayList<>();
    /**
     * Parallel lists rebuilt together by `ShowSQLiteDB_MSP_Products_List`. Index `i` in every list
     * describes the same product row.
     */
    ArrayList<String> Item_Code_ArrayList = new ArrayList<>();
    ArrayList<Integer> orderIds = new ArrayList<>();
    ArrayList<String> Item_Category_ArrayList = new ArrayList<>();
    ArrayList<String> Item_Name_ArrayList = new ArrayList<>();
    ArrayList<String> Item_gst_ArrayList = new ArrayList<>();
    ArrayList<String> Item_Price_ArrayList = new ArrayList<>();
    ArrayList<String> Item_Factor_ArrayList = new ArrayList<>();
    ArrayList<String> Item_Vat_Per_ArrayList = new ArrayList<>();
    /**
     * Static, so the values outlive this activity and can be read by other classes after it
     * finishes.
     */
    public static String OutLet_Name,Outlet_Id, Outlet_id, Outlet_Mobile_Number,
            D_Id_get, Outlet_Region_Code, Outlet_Zone_Code,
            Outlet_Site_Code, Outlet_Chanel, Outlet_Sub_Channel,
            send_ProductName, DealerName_get,Site_Discount_ID,
            get_send_Route_ID, ou_id, Day_Name_get,Site_Get_MSP_ID,
            Login_Sr_ID_order_online, ProductName, SR_Group_ID,GetP_Name,
            P_Discount, P_Quantity, P_Id, P_Price, ii;
    public static int counter = 0,order_id;

    public static EditText D_Percent;
    DBHandler db;
    Cursor cursor;
    SharedPreferences appData;
    public static Button go;
    private RecyclerView listview_msp;
    OrderItemUAEAdapter adapter;
    MSPListAdapterUAE ListAdapter;
    private OrderDaoUAE orderDao;
    private ActivityMsporderFormUaeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout comes from view binding. The list and the button below are still looked up by
        // id in that same inflated layout.
        binding = ActivityMsporderFormUaeBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        setSupportActionBar(binding.layToolbar.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Must Sale Products");
        listview_msp = (RecyclerView) findViewById(R.id.listview_uae_msp);
        go = (Button) findViewById(R.id.btn_Add_MSP);

        db = DBHandler.open(getApplicationContext());
        orderDao = new OrderDaoUAE(this);
        appData = getSharedPreferences("App_settings", MODE_PRIVATE);
        ou_id = appData.getString("ou_id_N", "");

        // Each field is set to empty first and then read from preferences with an empty default,
        // so a missing key leaves `""` rather than a stale value.
        try {
            Outlet_id = "";
            OutLet_Name = "";
            Outlet_Mobile_Number = "";
            Outlet_Region_Code = "";
            Outlet_Zone_Code = "";
            Outlet_Site_Code = "";
            Outlet_Chanel = "";
            Outlet_Sub_Channel = "";

            Outlet_id = appData.getString("Check_OutLet_Id", "");
            OutLet_Name = appData.getString("Check_Outlet_name_Only", "");
            Outlet_Mobile_Number = appData.getString("Check_outlet_mobile", "");
            Outlet_Region_Code = appData.getString("Outlet_Region_Code", "");
            Outlet_Zone_Code = appData.getString("Outlet_Zone_Code", "");
            Outlet_Site_Code = appData.getString("Outlet_Site_Code", "");
            Outlet_Chanel = appData.getString("Outlet_Chanel", "");
            Outlet_Sub_Channel = appData.getString("Outlet_Sub_Channel", "");
            Site_Discount_ID = appData.getString("Site_Discount_ID", "");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // `commit` writes synchronously, so the reset flag is saved before any later screen reads
        // it.
        SharedPreferences.Editor MSP_ADDED_ORDER = appData.edit();
        MSP_ADDED_ORDER.putString("MSP_UAE_Added_Order", "0");
        MSP_ADDED_ORDER.commit();

        // Falls back to `"0"` when no must-sell id was stored.
        Site_Get_MSP_ID = appData.getString("Site_Get_MSP_ID", "0");

        // The adapter starts with no items and receives the DAO's focus items after the layout
        // manager and divider are attached.
        adapter = new OrderItemUAEAdapter(this, null);
        List<OrderProduct> freebies = orderDao.getFocusItems();
        listview_msp.setLayoutManager(new LinearLayoutManager(this));
        listview_msp.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        listview_msp.setAdapter(adapter);
        adapter.setItems(freebies);


        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go_to_OrderForm_Page();
            }
        });
    }

    /**
     * `Finalize_order_Action` is cleared before navigating. `finish` then removes this screen, so
     * the destination does not return here.
     */
    void go_to_OrderForm_Page() {
        SharedPreferences.Editor Finalize_order_Action = appData.edit();
        Finalize_order_Action.putString("Finalize_order_Action", "");
        Finalize_order_Action.apply();
        Intent i = new Intent(this, BackUpProductsFragment.class);
        startActivity(i);
        finish();
    }

    /**
     * Same pattern as `go_to_OrderForm_Page`, but it targets the selected-products screen.
     */
    void go_to_Final_Page() {
        SharedPreferences.Editor Finalize_order_Action = appData.edit();
        Finalize_order_Action.putString("Finalize_order_Action", "");
        Finalize_order_Action.apply();
        Intent i = new Intent(this, SelectedProductsUaeFragment.class);
        startActivity(i);
        finish();
    }


    /**
     * Joins products to the must-sell item table for `MSP_ID`. The left join to `Order_Table` adds
     * an existing order id per product, and an item with several matching order rows appears once
     * per row.
     */
    private void ShowSQLiteDB_MSP_Products_List(String MSP_ID) {
        SQLiteDatabase sqLiteDatabase = db.getReadableDatabase();
        cursor = sqLiteDatabase.rawQuery(
                "select t1.Item_Code,t1.Item_Category AS Item_Category,t1.Item_Name,t1.gst,t1.vat,t1.Item_Factor,t1.Item_Price,t3.ID order_id " +
                        " from Product_Info_Table t1 join MSP_Item_MSP_Locally_New t2 on t1.Item_Code=t2.MSP_Item_ID left join Order_Table t3 on t1.Item_code=t3.P_ID where t2.MSP_ID=?",
                new String[]{String.valueOf(MSP_ID)});

        // Every list is cleared first, so calling this again replaces the rows instead of
        // appending to them.
        orderIds.clear();
        Item_Code_ArrayList.clear();
        Item_Category_ArrayList.clear();
        Item_Name_ArrayList.clear();
        Item_gst_ArrayList.clear();
        Item_Price_ArrayList.clear();
        Item_Factor_ArrayList.clear();
        Item_Vat_Per_ArrayList.clear();
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    // With no matching order, `order_id` is null; Android's SQLite cursor returns
                    // 0 for that, which the adapter's `> 0` test treats as not ordered.
                    orderIds.add(cursor.getInt(cursor.getColumnIndex("order_id")));
                    Item_Code_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_Code")));
                    Item_Category_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_Category")));
                    Item_Name_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_Name")));
                    Item_gst_ArrayList.add(cursor.getString(cursor.getColumnIndex("gst")));
                    Item_Vat_Per_ArrayList.add(cursor.getString(cursor.getColumnIndex("vat")));
                    Item_Price_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_Price")));
                    Item_Factor_ArrayList.add(cursor.getString(cursor.getColumnIndex("Item_Factor")));
                } while (cursor.moveToNext());
            }

            // The adapter is built only when rows exist. It receives these same list instances, so
            // its writes to `orderIds` land in this activity's list.
            ListAdapter = new MSPListAdapterUAE(MSPOrderFormActivityUAE.this, orderIds, Item_Code_ArrayList,
                    Item_Category_ArrayList, Item_Name_ArrayList, Item_gst_ArrayList,Item_Vat_Per_ArrayList, Item_Price_ArrayList,
                    Item_Factor_ArrayList, MSP_ID);

        } else {
            // When the must-sell id matches nothing, the user gets a toast and `ListAdapter` keeps
            // its previous value.
            Utils.showToast(MSPOrderFormActivityUAE.this, "No MSP Item For This SIte");
        }
        cursor.close();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    /**
     * Delegates directly to the database handler, passing the product id unchanged.
     */
    public void delete_row(String p_id) {
            db.Uae_delete_Non_P_Order_Last_Upload(p_id);
    }

    /**
     * Starts the non-productive screen without finishing. The menu handler calls `finish` right
     * after this.
     */
    void checkout() {
        Intent i = new Intent(this, NonProductiveFragment.class);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.exit_menu, menu);
        // The title comes from the static `Login_Sr_ID_order_online`, which this class never
        // assigns, so it shows whatever another component left there.
        MenuItem item = menu.findItem(R.id.Sr_ID);
        item.setTitle(Login_Sr_ID_order_online);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Checkout is confirmed through a dialog, and only a callback value of 1 runs `checkout`
        // and closes this screen.
        if (item.getItemId() == R.id.action_Check_Out) {
            DialogManager.build(this)
                    .setTitle("Confirmation")
                    .setContent("Do you want to checkout?")
                    .setPositiveTitle("Yes")
                    .setNegativeTitle("No")
                    .show(b -> {
                        if (b == 1) {
                            checkout();
                            finish();
                        }
                    });
            return true;

        }
        // Returns true for every item, so no selection falls through to the superclass handling.
        return true;
    }
}
