/*
 * Shows the SKUs of one site (the Parcelable businessObject.Site extra "site") that have a saved
 * good or bad count, with their latest counts, as read from InventoryModel.
 */
package com.norlavex.spro.inventoryCount;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.norlavex.spro.businessObject.SKU;
import com.norlavex.spro.businessObject.Site;
import com.norlavex.spro.model.InventoryModel;

import java.util.ArrayList;

public class InventoryReportActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Site site = getIntent().getParcelableExtra("site");
        ListView listView = new ListView(this);
        setContentView(listView);
        setTitle("Inventory Report");
        ArrayList<SKU> counted = new ArrayList<>();
        for (SKU sku : new InventoryModel(getContentResolver()).getPosSkuList(site.getSiteCode()).getSkuArray()) {
            if (sku.getStockQty() + sku.getBadQty() > 0) {
                counted.add(sku);
            }
        }
        listView.setAdapter(new SkuListAdapter(this, counted));
    }

}
