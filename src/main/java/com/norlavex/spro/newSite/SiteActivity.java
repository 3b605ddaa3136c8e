/*
 * Hosts the new-site screens inside the shared navigation drawer, starting with the employee list.
 */
package com.norlavex.spro.newSite;

import android.os.Bundle;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;

public class SiteActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(myToolbar);
        // we need to create the ActionBarDrawerToggle
        DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Links the toolbar's drawer button to the drawer layout. syncState makes the icon match
        // the drawer's current open or closed state.
        final ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, myToolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        mDrawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        // Runs after setContentView, so the drawer views from activity_site already exist.
        super.initNavigationDrawer();

        // After recreation, the fragment manager restores the current fragment. Adding
        // EmpListFragment only on a fresh start avoids putting a second copy in the container.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, EmpListFragment.newInstance());
            fragmentTransaction.commit();
        }
    }
}
