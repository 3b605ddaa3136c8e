/*
 * Shows the delivery challan held in the static `challan` field as header labels, a product table
 * and totals, and prints it on demand. A caller sets `challan` before starting this screen, and
 * `onCreate` reads it once to fill the views. If it is null, the labels and table keep their
 * layout defaults. The print button checks for a connected printer on every click. With one, it
 * hands the challan to `PrinterManager`; without one, it opens the printer connect screen. The
 * menu offers back and the same connect screen.
 */
package com.norlavex.spro.printer.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.PrinterManager;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ActivityPrintChallanBinding;
import com.norlavex.spro.printer.Challan;
import com.norlavex.spro.printer.ChallanProduct;
import com.velsator.rongta.Rongta;
import com.velsator.rongta.RongtaPrinterConnectActivity;

import java.util.List;

public class PrintChallanActivity extends AppCompatActivity {
    private ActivityPrintChallanBinding binding;
    public static final String CONNECT_STATUS = "connect.status";
    /**
     * Static and therefore shared by every instance. It is the only data source here, read at
     * creation for display and again at click time for printing.
     */
    public static Challan challan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrintChallanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Toolbar toolbar = binding.layToolbar.toolbar;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle("Challan Print ");


        TableLayout tableLayout = findViewById(R.id.tblProduct);
        Button btnPrint = findViewById(R.id.btnPrintChallan);
        TextView totalDiscountAmount, totalAmount, route, distId, orderDate, deliveryDate, netAmount;

        totalAmount = findViewById(R.id.txtTotalAmount);
        totalDiscountAmount = findViewById(R.id.txtTotalDisAmount);
        route = findViewById(R.id.txtRoute);
        distId = findViewById(R.id.txtDistId);
        orderDate = findViewById(R.id.txtOrderDate);
        deliveryDate = findViewById(R.id.txtDeliveryDate);
        netAmount = findViewById(R.id.txtNetAmount);

        // Without a challan nothing is filled, so the screen shows only the empty table and layout
        // text.
        if (challan != null) {
            route.setText(challan.getSrName());
            orderDate.setText(challan.getOrderDate());
            deliveryDate.setText(challan.getDeliveryDate());
            // Rows are added to `tblProduct` after any children it already has from the layout.
            generateMemoProductTable(challan.getProducts(), tableLayout);
            totalDiscountAmount.setText(Utils.getPriceFormat(challan.getTotalDiscount()));
            totalAmount.setText(Utils.getPriceFormat(challan.getTotalAmount()));
            // Net amount is derived rather than stored: a total of 1000 with a discount of 50
            // shows 950, formatted by `Utils.getPriceFormat`.
            netAmount.setText(Utils.getPriceFormat(challan.getTotalAmount() - challan.getTotalDiscount()));
        }
        btnPrint.setOnClickListener(view -> {
            // The printer is looked up at click time, so connecting on the other screen and
            // returning makes the next click print without recreating this activity.
            if(Rongta.INSTANCE.getRtPrinter() == null){
                Toast.makeText(this,"Please connect printer first...",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(this, RongtaPrinterConnectActivity.class);
                startActivity(intent);
            }else {
                PrinterManager printManager = new PrinterManager();
                printManager.printChallan(challan);
            }
        });
    }

    /**
     * Inflates one row per product and numbers the rows from 1 in list order, so three products
     * get serials 1, 2 and 3. An empty list adds no rows.
     */
    private void generateMemoProductTable(List<ChallanProduct> challanProductList, TableLayout tableLayout) {
        int serial = 1;
        for (ChallanProduct product : challanProductList) {
            // Inflated with no parent, so the row's layout params come from the `addView` call
            // below instead of the XML root.
            TableRow tableRow = (TableRow) LayoutInflater.from(getApplicationContext()).inflate(R.layout.challan_product_table_row, null);
            TextView txtProductName = tableRow.findViewById(R.id.txtProductName),
                    txtQuantity = tableRow.findViewById(R.id.txtQty),
                    txtSL = tableRow.findViewById(R.id.txtSL),
                    txtAmount = tableRow.findViewById(R.id.txtAmount);
            txtProductName.setText(product.getProductName());
            // The numbers are concatenated with "" because `setText(int)` would treat the value as
            // a string resource id.
            txtQuantity.setText(product.getQuantity() + "");
            txtSL.setText(serial + "");
            txtAmount.setText(Utils.getPriceFormat(product.getPrice()));
            tableLayout.addView(tableRow, new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.WRAP_CONTENT,
                    TableLayout.LayoutParams.WRAP_CONTENT)
            );

            serial++;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.print_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up/home closes this screen; `printer_menu` opens the same connect screen the print
        // button falls back to. Anything else goes to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.printer_menu:
                Intent intent = new Intent(PrintChallanActivity.this, RongtaPrinterConnectActivity.class);
                startActivity(intent);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
