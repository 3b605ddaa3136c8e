/*
 * One outlet's report: tabs for its visit/order summary, its products and its notes, each a
 * fragment of this package for the outlet. The outlet comes as a SalesMan in JSON under "data"
 * (reports and search) or as a Site under "site" (maps and the outlet visit screen).
 */
package com.norlavex.spro.outletReport;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Site;
import com.velsator.core.model.SalesMan;

public class OutletReportDetailsActivity extends AppCompatActivity {
    SalesMan salesMan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outlet_report_details);
        String data = getIntent().getStringExtra("data");
        if (data != null) {
            salesMan = SalesMan.fromJson(data);
        } else {
            Site site = getIntent().getParcelableExtra("site");
            salesMan = new SalesMan();
            salesMan.setSiteId(site.getSiteId());
            salesMan.setSiteCode(site.getSiteCode());
            salesMan.setSiteName(site.getSiteName());
            salesMan.setName(site.getOwnerName());
            salesMan.setMobile(site.getOwnerMobile());
        }
        setTitle(salesMan.getSiteCode() + "-" + salesMan.getSiteName());
        TabLayout tabs = findViewById(R.id.tabOutletReport);
        tabs.addTab(tabs.newTab().setText(R.string.summary));
        tabs.addTab(tabs.newTab().setText(R.string.product));
        tabs.addTab(tabs.newTab().setText(R.string.note));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (savedInstanceState == null) show(0);
    }

    void show(int position) {
        Fragment fragment = position == 0 ? OutletOrderSummaryFragment.newInstance(salesMan)
                : position == 1 ? OutletProductFragment.newInstance(salesMan)
                : NoteReportFragment.newInstance(salesMan);
        getSupportFragmentManager().beginTransaction().replace(R.id.outletReportContainer, fragment).commit();
    }
}
