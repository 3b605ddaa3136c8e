/*
 * Shows the delivery menu as a grid with two entries, each opening a delivery screen. onCreate
 * inflates the layout and then calls init. init sets up the toolbar with an up arrow and fills the
 * grid from the parallel label and icon arrays. It also sends each tap to the matching activity by
 * the tapped label. The up arrow closes this screen.
 */
package com.norlavex.spro.deliveryModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.norlavex.spro.R;
import com.norlavex.spro.databinding.ActivityDeliveryModuleBinding;
import com.norlavex.spro.deliveryModule.challanWise.view.ChallanWiseDeliveryActivity;
import com.norlavex.spro.deliveryModule.outletWise.view.OutletWiseDeliveryActivity;

public class DeliveryModuleActivity extends AppCompatActivity {

    GridView mGridView;
    /**
     * Replaced on every grid tap; the initial empty intent is never started.
     */
    Intent newIntent = new Intent();
    /**
     * Parallel to gvImageId: the label at index i goes with the icon at index i. The click switch
     * below matches these exact strings, so renaming a label means changing its case too.
     */
    String[] gvString = {"Summary Delivery", "Order Wise Delivery"};
    int[] gvImageId = { R.drawable.ic_logo_cheque, R.drawable.ic_logo_outlet};
    private ActivityDeliveryModuleBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeliveryModuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init() {
        setSupportActionBar(binding.layToolbar.toolbar);
        setTitle("Delivery");
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        DeliveryModuleMenuGridAdapter gridViewAdapter = new DeliveryModuleMenuGridAdapter(DeliveryModuleActivity.this, gvString, gvImageId);
        // Looked up with findViewById rather than the binding, which works only because
        // setContentView already ran in onCreate.
        mGridView = (GridView) findViewById(R.id.grid_view_image_text);
        mGridView.setAdapter(gridViewAdapter);
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            // Dispatches on the label text, not the raw position. For example, position 1 gives
            // "Order Wise Delivery" and opens OutletWiseDeliveryActivity. A label that matches no
            // case does nothing.
            switch (gvString[position]){
                case "Summary Delivery":
                    newIntent = new Intent(getApplicationContext(), ChallanWiseDeliveryActivity.class);
                    startActivity(newIntent);
                    break;
                case "Order Wise Delivery":
                    newIntent = new Intent(getApplicationContext(), OutletWiseDeliveryActivity.class);
                    startActivity(newIntent);
                    break;
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The home item is the up arrow enabled in init; finishing returns to the previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
