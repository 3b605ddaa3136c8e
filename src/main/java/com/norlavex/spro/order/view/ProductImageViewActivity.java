/*
 * Read-only detail screen for one product, filled from intent extras, that also shows its offer
 * range and free quantity/discount read from the local database. onCreate binds the extras to the
 * text views and then calls Get_FOC_Data with the product code. The menu back item and the system
 * back both end in finish.
 */
package com.norlavex.spro.order.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.order.model.OrderInfoLocalDBReport;

import java.util.ArrayList;

public class ProductImageViewActivity extends AppCompatActivity {

    SharedPreferences appData;

    DBHandler db;

    String Item_Name;
    private String Code, price, Item_category, Item_Factor;
    private TextView tv1, tv4, tView, tv_foc_range, tv_Foc_offer;
    private int max_qty = 0, min_qty = 0, Free_item_qty = 0;
    private ArrayList<OrderInfoLocalDBReport> Get_All_FOC_Details_Data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uaepdetails);
        tv_foc_range = findViewById(R.id.textView_FOC_Range);
        tv_Foc_offer = findViewById(R.id.textView_Get_Offer);

        db = DBHandler.open(getApplicationContext());
        appData = getSharedPreferences("App_settings", 0);

        // All of these extras are read without null checks, so the starting intent must supply
        // them.
        Bundle b = getIntent().getExtras();
        Code = b.getString("code");
        String SKU_Code = b.getString("SKU_Code");
        Item_Name = b.getString("name");
        price = b.getString("price");
        Item_category = b.getString("category");
        Item_Factor = b.getString("item_factor");


        tv1 = findViewById(R.id.tvCode);
        tv1.setText(SKU_Code);

        tView = findViewById(R.id.tvName);
        tView.setText(Item_Name);

        tv4 = findViewById(R.id.textView_price1);
        tv4.setText(price);

        TextView tv5 = findViewById(R.id.tvCategory);
        tv5.setText(Item_category);


        TextView tv6 = findViewById(R.id.tvFactor);
        tv6.setText(Item_Factor);

        Get_FOC_Data(Code);

    }

    /**
     * Offer fields are reset, then filled from the product's offer rows. The range is shown as
     * max-min, and the offer as free quantity/discount text.
     */
    public void Get_FOC_Data(String Code) {
        max_qty = 0;
        min_qty = 0;
        Free_item_qty = 0;
        Get_All_FOC_Details_Data = db.Get_all_Foc_Details(Code);
        int foc_len = Get_All_FOC_Details_Data.size();

        if (foc_len > 0) {
            for (int x1 = 0; x1 < foc_len; ++x1) {
                max_qty = Integer.parseInt(Get_All_FOC_Details_Data.get(x1).getMax_buy_qty());
                min_qty = Integer.parseInt(Get_All_FOC_Details_Data.get(x1).getMin_buy_qyt());
                // These getter results are not kept. Only max, min, free quantity and discount
                // text reach the screen.
                Get_All_FOC_Details_Data.get(x1).getFree_item_code();
                Free_item_qty = Integer.parseInt(Get_All_FOC_Details_Data.get(x1).getFree_item_qty());
                Get_All_FOC_Details_Data.get(x1).getFree_item_price();
                String discount_percente = Get_All_FOC_Details_Data.get(x1).getDiscount_percente();
                tv_foc_range.setText("" + max_qty + "-" + min_qty);
                tv_Foc_offer.setText("" + Free_item_qty + "/" + discount_percente);
                // The list is cleared after the first row's values are displayed.
                Get_All_FOC_Details_Data.clear();
                break;
            }
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.back_1, menu);
        return true;
    }

    void goback() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.back) {
            goback();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already closes the activity, and goback then calls finish on it as
        // well.
        super.onBackPressed();
        goback();
    }


}
