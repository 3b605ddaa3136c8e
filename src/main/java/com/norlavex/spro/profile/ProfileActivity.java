/*
 * Shows the signed-in employee's profile inside the navigation-drawer shell. It takes the employee
 * id from `User`, loads the `Employee` through `MasterDataModel` over the content resolver, and
 * wires the toolbar and drawer toggle. It then calls the parent's drawer setup and places a
 * `ProfileViewFragment` carrying that employee into `container`. `setContentView` must run before
 * the toolbar and drawer lookups.
 */
package com.norlavex.spro.profile;

import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Employee;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.model.MasterDataModel;

public class ProfileActivity extends NavigationDrawerActivity {

    Employee employee;
    MasterDataModel masterDataModel;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user = new User(getApplicationContext());
        setContentView(R.layout.activity_profile);

        masterDataModel = new MasterDataModel(getContentResolver());

        // Loaded on every creation, so the fragment placed below always starts from current master
        // data.
        employee = masterDataModel.employee(user.getEmpId());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setTitle("Profile");

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        super.initNavigationDrawer();

        // Only on first creation: after recreation the fragment manager restores the existing
        // fragment, and replacing it again would rebuild it needlessly.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

                transaction.replace(R.id.container, ProfileViewFragment.newInstance(
                        employee));


            transaction.commit();
        }
    }
}
