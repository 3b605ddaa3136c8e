/*
 * The manager's check-in at the SR's outlet chosen in SrOutletListAdapter or by QR scan: shows the
 * outlet kept under the MG_Check_* keys of App_settings and leads to the order form or to a
 * non-productive visit.
 */
package com.norlavex.spro.orderManagersModule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norlavex.spro.R;

public class MGCheckInMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mg_check_in_main);
        SharedPreferences appData = getSharedPreferences("App_settings", MODE_PRIVATE);
        setTitle(appData.getString("MG_Check_Outlet_name", ""));
        ((TextView) findViewById(R.id.tvOutletName)).setText(
                appData.getString("MG_Check_Outlet_Code", "") + " - " + appData.getString("MG_Check_Outlet_name", ""));
        ((TextView) findViewById(R.id.tvOutletDetails)).setText(appData.getString("MG_Check_Outlet_Owner_Name", "") + "\n"
                + appData.getString("MG_Check_Outlet_Address", "") + "\n" + appData.getString("MG_Check_outlet_mobile", ""));
        findViewById(R.id.btnOrder).setOnClickListener(v -> startActivity(new Intent(this, MGOrderFromActivity.class)));
        findViewById(R.id.btnNonProductive).setOnClickListener(v -> startActivity(new Intent(this, MGNonProductiveActivity.class)));
    }
}
