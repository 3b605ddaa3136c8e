/*
 * The manager's order form for the checked-in outlet: the local products; a tap opens
 * MGProductDetailsFocAddActivity for the quantity, and the button shows the items picked so far.
 */
package com.norlavex.spro.orderManagersModule;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.norlavex.spro.R;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.order.model.OrderProduct;
import com.velsator.core.promoRecal.model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row of the list stands for one entry of the local products list, at the same index, so a
 * tapped position can be looked up there directly.
 */
public class MGOrderFromActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mg_order_from);
        // The title uses the same MG_Check_Outlet_name key the check-in screen shows; it is empty
        // when that key was never saved.
        setTitle(getSharedPreferences("App_settings", MODE_PRIVATE).getString("MG_Check_Outlet_name", ""));
        List<Product> products = new ArrayList<>();
        // Rows whose product is null are skipped here, so positions in the list follow the
        // products list and not the rows the DAO returned.
        for (OrderProduct item : new OrderDao(this).getItemsByCategory("all")) {
            if (item.getProduct() != null) products.add(item.getProduct());
        }
        List<String> rows = new ArrayList<>();
        // Rows are built in the same order as products, one per product, which keeps list position
        // and products index in step.
        for (Product product : products) rows.add(product.getSkuCode() + " - " + product.getName() + "  " + product.getPrice());
        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The position comes from the ArrayAdapter over rows and is valid as an index into
            // products, since both lists have the same length and order.
            Product product = products.get(position);
            // Numeric fields such as id, price, item factor and both units are turned into text
            // with String.valueOf, so the details screen reads every extra as a String.
            startActivity(new Intent(this, MGProductDetailsFocAddActivity.class)
                    .putExtra("code", String.valueOf(product.getId()))
                    .putExtra("Item_Code", product.getSkuCode())
                    .putExtra("name", product.getName())
                    .putExtra("image", product.getImgLarge())
                    .putExtra("price", String.valueOf(product.getPrice()))
                    .putExtra("category", product.getCategory())
                    .putExtra("item_factor", String.valueOf(product.getItemFactor()))
                    .putExtra("item_r_unit", String.valueOf(product.getRetailUnit()))
                    .putExtra("item_d_unit", String.valueOf(product.getDealerUnit()))
                    .putExtra("Comes_From", "1"));
        });
        // Next passes no extras; the selected-items screen gets no product data from this screen.
        findViewById(R.id.btnNext).setOnClickListener(v -> startActivity(new Intent(this, MGSelectedOrderItemDisplayActivity.class)));
    }
}
