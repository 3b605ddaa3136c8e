/*
 * Sets up the screen that hosts the route list. The toolbar and navigation drawer are wired first.
 * Only on first creation does it also place RouteListFragment in R.id.container and trigger a
 * SyncUtils refresh.
 */
package com.norlavex.spro.siteVerify;

import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;
import com.norlavex.spro.dataStore.SyncUtils;

public class RouteActivity extends NavigationDrawerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        this.setTitle("Route");
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Brings the toolbar's drawer icon in line with whether the drawer is currently open or
        // closed.
        toggle.syncState();
        super.initNavigationDrawer();
        // After a configuration change the fragment manager restores the existing fragment itself.
        // So the replace and the refresh run only when there is no saved state.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(
                    R.id.container, RouteListFragment.newInstance());
            fragmentTransaction.commit();
            SyncUtils.TriggerRefresh("up");
        }
    }

}
