/*
 * Runs the challan-wise delivery screen: the user picks a from/to date range, ChallanItemViewModel
 * fetches the matching items, and a RecyclerView lists them with a running gross amount; a button
 * then submits the list as delivered. The view model's LiveData is the single source of the list:
 * its observer pushes each new list into the adapter and recomputes the total. The adapter's
 * callback also triggers a recompute through calculateTotalInfo. Dates are always written to the
 * fields as yyyy-MM-dd strings, and those strings go straight to the server.
 */
package com.norlavex.spro.deliveryModule.challanWise.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlavex.spro.common.utility.SSCalendar;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.ActivityChallanWiseDeliveryBinding;
import com.norlavex.spro.deliveryModule.challanWise.adapter.DeliveryChallanWiseAdapter;
import com.norlavex.spro.deliveryModule.challanWise.model.ChallanItemInfo;
import com.norlavex.spro.deliveryModule.challanWise.viewModel.ChallanItemViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ChallanWiseDeliveryActivity extends AppCompatActivity {
    public static User user;
    private Context context;
    private ActivityChallanWiseDeliveryBinding binding;
    private ChallanItemViewModel challanItemViewModel;
    private DeliveryChallanWiseAdapter deliveryChallanWiseAdapter;
    public static int Response_Counter = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer registered in initViewModel uses the adapter only created later in
        // initRecyclerView; this order works because init() gives the LiveData no value, so
        // nothing is dispatched until a fetch posts a list.
        binding  = ActivityChallanWiseDeliveryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViewModel();
        init();
        initRecyclerView();
        // Pads the root child's top and bottom by the system bar sizes so the toolbar and bottom
        // controls are not drawn under the status and navigation bars; the existing left and right
        // padding are kept.
        ViewCompat.setOnApplyWindowInsetsListener(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0), (v, insets) -> {
            Insets i = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(v.getPaddingLeft(), i.top, v.getPaddingRight(), i.bottom);
            return insets;
        });
    }

    private void init(){
        context=getApplicationContext();
        if(context==null)return;
        setSupportActionBar(binding.layToolbar.toolbar);
        setTitle("Challan Wise Delivery");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Both date fields start at the day before the current date, so the first search covers
        // one finished day rather than today.
        Date currentTime = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        calendar.add(Calendar.DATE, -1);
        String dateFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.US);
        String date = sdf.format(calendar.getTime());
        binding.edtFromDate.setText(date);
        binding.edtToDate.setText(date);
        binding.edtFromDate.setOnClickListener(view->fromDateDialog());
        binding.edtToDate.setOnClickListener(view->toDateDialog());
        binding.btnSearch.setOnClickListener(view->getData());
        binding.btnDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String frmDate = binding.edtFromDate.getText().toString();
                String toDate = binding.edtToDate.getText().toString();
                // Delivery is sent only when neither field equals SSCalendar.getCurrentDate() and
                // the range does not span it (yyyy-MM-dd strings compare in date order); otherwise
                // a toast is shown instead and nothing is sent.
                String today = SSCalendar.getCurrentDate();
                if(!(frmDate.equals(today) || toDate.equals(today) || (frmDate.compareTo(today) < 0 && toDate.compareTo(today) > 0)))
                    challanItemViewModel.sendData(getApplicationContext(), binding);
                else
                    Toast.makeText(ChallanWiseDeliveryActivity.this,"You can not delivered today's order",Toast.LENGTH_SHORT).show();
            }
        });


    }
    private void initRecyclerView(){

        // Both branches recompute the total, so any change the adapter reports, with or without a
        // view, refreshes the gross amount label.
        deliveryChallanWiseAdapter= new DeliveryChallanWiseAdapter((view, position) -> {
            if(view==null){
                prepareTotal();
                return;
            }
            prepareTotal();

        });
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(deliveryChallanWiseAdapter);
    }
    private void initViewModel(){

        // The provider scopes the view model to this activity, but init runs on every onCreate and
        // replaces the user, the item list and the LiveData, so a recreated screen starts with an
        // empty list.
        challanItemViewModel = new ViewModelProvider(this).get(ChallanItemViewModel.class);
        challanItemViewModel.init(this);
        challanItemViewModel.getChallanItemListObserver().observe(this, items -> {
            // A null list only shows a toast; the adapter keeps whatever it showed before.
            if(items==null){
                Utils.showToast(getApplicationContext(),"No Data Found");
                return;
            }
            deliveryChallanWiseAdapter.setItems(items);
            prepareTotal();
        });
    }

    private void getData(){

        // Prefixing with an empty string turns each Editable into a String; an empty field is
        // passed on as an empty string without any check.
        String fromDate = ""+binding.edtFromDate.getText(), toDate = ""+binding.edtToDate.getText();
        challanItemViewModel.getDataListFromServer(this, fromDate, toDate);

    }

    private void prepareTotal(){

        ChallanItemInfo challanItemInfo = challanItemViewModel.calculateTotalInfo();
        // The total comes from the view model's current LiveData list, not from the adapter, and
        // is formatted by Utils.getPriceFormat after the label text.
        binding.tvTotalAmount.setText(Utils.getSpanString("Gross Amount : ", Utils.getPriceFormat(challanItemInfo.getGrossAmount())));

    }
    //region From date and To date
    final Calendar myCalendar = Calendar.getInstance();
    final DatePickerDialog.OnDateSetListener fromDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            // Writes the picked date back in the same yyyy-MM-dd form as the defaults, then
            // searches at once with both fields' current text.
            String fromDate = sdf.format(myCalendar.getTime());
            binding.edtFromDate.setText(fromDate);
            getData();
        }
    };
    final DatePickerDialog.OnDateSetListener toDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "yyyy-MM-dd";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            // Same as the from-date listener but for the to field; this also triggers an immediate
            // search.
            String toDate = sdf.format(myCalendar.getTime());
            binding.edtToDate.setText(toDate);
            getData();
        }
    };
    public void fromDateDialog() {
        new DatePickerDialog(this, fromDate, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }
    public void toDateDialog() {
        new DatePickerDialog(this, toDate, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }
    //endregion
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar up arrow enabled in init closes this screen instead of navigating to a
        // parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
