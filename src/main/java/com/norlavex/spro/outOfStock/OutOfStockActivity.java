/*
 * Hosts the out-of-stock screens: it sets up the toolbar and title, then puts
 * OutOfStockComparisonFragment into R.id.container as the first screen, and the fragments later
 * swap each other in that same container.
 */
package com.norlavex.spro.outOfStock;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.R;

public class OutOfStockActivity extends NavigationDrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_of_stock);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Out Of Stock");
        // Only on first creation; after a recreation the fragment manager restores the fragment
        // already in the container, and replacing it again would drop that restored fragment.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.replace(R.id.container, OutOfStockComparisonFragment.newInstance());

            fragmentTransaction.commit();
        }
    }
}
