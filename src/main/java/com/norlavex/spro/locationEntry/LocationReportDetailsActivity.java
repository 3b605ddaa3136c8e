/*
 * Hosts one site's screens inside the navigation drawer layout. onCreate reads the Site from the
 * launching intent, sets the toolbar and drawer toggle, titles the screen with the site's id and
 * name, and shows LocationInfoFragment in the container. The Summary and Note buttons swap the
 * container between LocationInfoFragment and WorkNoteFragment, each built fresh from the same
 * site.
 */
package com.norlavex.spro.locationEntry;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.worknote.view.WorkNoteFragment;

public class LocationReportDetailsActivity extends NavigationDrawerActivity {
    /**
     * Read from the intent extras under "site" and passed to every fragment placed in the
     * container.
     */
    Site site;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_report_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle links the toolbar's home icon to the drawer; syncState then sets the icon to
        // match the drawer's current open or closed state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        // Called after the toolbar and drawer are set up so the base class can fill the drawer.
        super.initNavigationDrawer();

        Button btnNote, btnByOrder, btnByProduct, btnSummary;

        // Without extras, site stays null and the setTitle call below fails.
        if(getIntent().getExtras() != null) {
            site = (Site) getIntent().getExtras().getParcelable("site");
        }
        // The title joins id and name with a dash, for example 12 and "Main Store" give "12-Main
        // Store".
        setTitle(site.getSiteId() + "-" + site.getSiteName());

        btnNote = (Button) findViewById(R.id.btnNote);
        btnByOrder = (Button) findViewById(R.id.btnByOrder);
        btnByProduct = (Button) findViewById(R.id.btnByProduct);
        btnSummary = (Button) findViewById(R.id.btnSummary);

        // Adds the info fragment only on first creation; after recreation the fragment manager
        // restores the fragment that was already in the container.
        if(savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, LocationInfoFragment.newInstance(site));
            fragmentTransaction.commit();
        }
        // Replaces the container with a new info fragment, which fetches the site details again.
        btnSummary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, LocationInfoFragment.newInstance(site));
                fragmentTransaction.commit();
            }
        });

        // replace without addToBackStack, so switching tabs builds no back history.
        btnNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.container, WorkNoteFragment.newInstance(site));
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * The empty body stops the system back action here, so the screen is left through the drawer
     * or the fragment's back menu item.
     */
    @Override
    public void onBackPressed() {
    }
}
