/*
 * Hosts the inventory stock screen. It sets up the toolbar with an up arrow and puts the outlet
 * list fragment into the container on first creation. Pressing the up arrow closes the activity.
 */
package com.norlavex.spro.inventoryCount;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norlavex.spro.R;
import com.norlavex.spro.databinding.ActivityInventoryBinding;

import java.util.Objects;

public class InventoryActivity extends AppCompatActivity {

    private ActivityInventoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.layToolbar.toolbar);
        // setSupportActionBar has just installed the toolbar, so an action bar is present here;
        // requireNonNull would throw only if it were absent.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setTitle("Inventory Stock");
        // After recreation the FragmentManager restores the existing fragment on its own.
        // Replacing it only when there is no saved state keeps a second copy from being created.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.container, InventoryOutletListFragment.newInstance());
            ft.commit();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes this activity and returns to whatever started it, rather than opening a
            // declared parent. The call still falls through to super afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
