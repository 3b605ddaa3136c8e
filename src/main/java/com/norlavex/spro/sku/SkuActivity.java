/*
 * Hosts the SKU screens inside the shared navigation drawer. It sets the layout, wires the toolbar
 * to a drawer toggle and lets the parent class set up the drawer. On first creation only, it shows
 * SubCategoryFragment in the container and asks SyncUtils for an "up" refresh.
 */
package com.norlavex.spro.sku;

import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;
import com.norlavex.spro.dataStore.SyncUtils;

public class SkuActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sku);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState matches the toggle icon to the drawer's current open or closed state, so it
        // comes after the listener is registered.
        toggle.syncState();
        super.initNavigationDrawer();
        // After recreation the fragment manager restores the existing fragment, so the replace and
        // the sync request run only on a fresh start.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, SubCategoryFragment.newInstance());
            fragmentTransaction.commit();
            SyncUtils.TriggerRefresh("up");

        }
    }

}
