/*
 * The check-in screen of the legacy outlet flows (census import, outlet map, outlet update):
 * despite its name an activity, it shows the outlet its caller committed under the Check_* keys
 * of App_settings before starting it.
 */
package com.norlavex.spro.order.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norlavex.spro.R;

public class OutletCheckInFragment extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_check_in);
        SharedPreferences appData = getSharedPreferences("App_settings", MODE_PRIVATE);
        setTitle(appData.getString("Check_Outlet_name", ""));
        ((TextView) findViewById(R.id.tvOutletName)).setText(
                appData.getString("Check_Outlet_Code", "") + " - " + appData.getString("Check_Outlet_name", ""));
        ((TextView) findViewById(R.id.tvOutletDetails)).setText(appData.getString("Check_Outlet_Owner_Name", "") + "\n"
                + appData.getString("Check_Outlet_market_name", "") + "\n" + appData.getString("Check_outlet_mobile", ""));
    }
}
