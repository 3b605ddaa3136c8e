/*
 * Opens an outlet that is not verified yet for verification: shows the outlet passed as the
 * "site" extra (code, name, owner, mobile and address), and the employee passed as "employee" when
 * the team's route browser opened it.
 */
package com.norlavex.spro.newSite;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Employee;
import com.norlavex.spro.businessObject.Site;

public class SiteVerifyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_verify);
        Site site = getIntent().getParcelableExtra("site");
        Employee employee = getIntent().getParcelableExtra("employee");
        setTitle(site.getSiteCode() + "-" + site.getSiteName());
        ((TextView) findViewById(R.id.txtSiteCode)).setText(site.getSiteCode());
        ((TextView) findViewById(R.id.txtSiteName)).setText(site.getSiteName());
        ((TextView) findViewById(R.id.txtVerifyOwner)).setText(getString(R.string.owner, site.getOwnerName()));
        ((TextView) findViewById(R.id.txtVerifyMobile)).setText(getString(R.string.mobile, site.getOwnerMobile()));
        ((TextView) findViewById(R.id.txtVerifyAddress)).setText(site.getAddress());
        if (employee != null) ((TextView) findViewById(R.id.txtVerifyEmployee)).setText(employee.getUserName() + "-" + employee.getEmpName());
    }
}
