/*
 * Lets a user enter a delivery quantity for one item, work out a free-of-charge (FOC) or discount
 * promotion for it, and write the result back to shared delivery lines. onCreate rebuilds the item
 * from the "item" JSON extra and calls Get_FOC_Data, which loads the promotion from DBHandler into
 * static fields. The add button calls ADD_Item, then Dialog, then either dialogAskForFOC or
 * dialogAskForMINDiscount. Those last dialogs edit OutletWiseDeliveryActivity.items, a list shared
 * with that activity, and set the item's promotional discount. Get_FOC_Data must run before any
 * dialog, because the dialogs read the promotion fields it sets.
 */
package com.norlavex.spro.deliveryModule.outletWise.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.deliveryModule.outletWise.model.DeliveryInvoiceWiseItem;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class ItemDetailsFocAddActivity extends AppCompatActivity {
    DeliveryInvoiceWiseItem item;

    public static TextView tv4;
    public static TextView tv5;
    public static TextView tv6;
    public static EditText D_Amount;
    /**
     * Static, so its value is shared by every instance of this activity and stays set after one
     * closes.
     */
    public  static Float D_amount = 0f;
    public static EditText D_Percent;
    public static Float total_price = 0f;

    Button button_add_Item;
    Button button_check_foc;
    public static int counter;
    public static EditText edt_carton;
    public static EditText edt_quantity;
    public static TextView tv_factor;
    public static TextView tv_foc_range;
    public static TextView textView_Added_Factor;
    public static TextView tv_Foc_offer;
    public static TextView tView;
    public static TextView tv1;
    SharedPreferences appData;
    public static String Login_Sr_ID_order;

    public static String free_Item_Name;
    /**
     * Holds the promotion records returned for the current item; Get_FOC_Data fills it and then
     * empties it after reading.
     */
    public static ArrayList<DeliveryInvoiceWiseItem> Get_All_FOC_Details_Data;
    public static int max_qty;
    public static int min_qty;
    public static int free_item_id;
    public static int free_item_code;
    public static int Free_item_qty;
    public static String free_item_Category_Name;
    public static float free_item_price_New;
    public static float discount_percente;
    public static float free_item_price;
    /**
     * True only when Get_FOC_Data found at least one promotion record; Dialog uses it to choose
     * between offering FOC and just finishing.
     */
    public static boolean check_foc;

    Intent intent ;

    DBHandler db;

    /**
     * Watches the carton field, which onCreate disables and hides, and echoes the typed carton
     * count into textView_Added_Factor.
     */
    private final TextWatcher Item_Factor_Watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            textView_Added_Factor.setVisibility(View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // An empty field hides the echo label; otherwise the label shows the typed carton count.
        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() == 0) {
                textView_Added_Factor.setVisibility(View.GONE);
            } else {
                textView_Added_Factor.setText("You Type: " + edt_carton.getText() + " Carton");
            }
        }
    };

    /**
     * Turns the typed piece count into a cartons-plus-pieces hint, using the item factor as pieces
     * per carton.
     */
    private final TextWatcher Item_Qty_Watcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            textView_Added_Factor.setVisibility(View.VISIBLE);
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() == 0) {
                textView_Added_Factor.setVisibility(View.GONE);
            } else {

                textView_Added_Factor.setText("");

                // Runs only for non-empty text; the parse assumes the field holds a number.
                Float edt_item_quantity = Float.parseFloat(edt_quantity.getText().toString());

                @SuppressWarnings("unused")
                Float count = 1f;
                @SuppressWarnings("unused")
                Float factor = Float.parseFloat(item.getItemFactor() + "");

                // Example with factor 12: typing 5 gives "5 Piece"; typing 12 takes the equal
                // branch and shows "1 Carton 0.0 Piece", because round is a float there; typing 30
                // gives "2 Carton 6 Piece".
                if (edt_item_quantity < factor) {
                    textView_Added_Factor.setText("You Type : " + edt_quantity.getText() + " Piece");
                } else if (edt_item_quantity == factor) {
                    if ((edt_item_quantity % factor) == 0) {
                        count = edt_item_quantity / factor;
                        int counter = (int) Math.floor(count);
                        float floatReminder = edt_item_quantity % factor;
                        float round = Math.round(floatReminder);
                        textView_Added_Factor.setText("You Type : " +
                                counter + " Carton" + " " +
                                round + " Piece");
                    }
                } else {
                    // Whole cartons come from the floored quotient, and the leftover pieces from
                    // the remainder rounded to an int.
                    count = edt_item_quantity / factor;
                    int counter = (int) Math.floor(count);

                    float floatReminder = edt_item_quantity % factor;
                    int round = Math.round(floatReminder);
                    textView_Added_Factor.setText("You Type : " + counter + " Carton" + " " + round + " Piece");
                }

            }

        }
    };

    private ProgressDialog pDialog;

    public ArrayList<String> Price_List= new ArrayList<>();
    public User user;

    /**
     * Wires the views, the disabled discount fields and the listeners, loads the item from the
     * intent, and loads its promotion before the user can press add.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_details_foc_add);

        user = new User(getApplicationContext());

        // The carton field is disabled and hidden, so quantity is only entered in pieces through
        // edt_quantity.
        edt_carton = (EditText) findViewById(R.id.edtCartQuantity);

        edt_carton.setEnabled(false);
        edt_carton.setVisibility(View.INVISIBLE);

        // The country's maximum order quantity is used as a character limit on the quantity field,
        // not as a numeric limit; ADD_Item checks the same number against the text length.
        int maxLength = user.appCountry.getOrderMaxQty();

        edt_quantity = (EditText) findViewById(R.id.edtQuantity);
        edt_quantity.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        tv_factor = (TextView) findViewById(R.id.tvFactor);
        TextView tv_cc = (TextView) findViewById(R.id.cc);
        tv_cc.setVisibility(View.INVISIBLE);
        tv_foc_range=(TextView) findViewById(R.id.textView_FOC_Range);
        tv_Foc_offer=(TextView) findViewById(R.id.textView_Get_Offer);

        textView_Added_Factor = (TextView) findViewById(R.id.textView_Added_Factor);

        button_add_Item = (Button) findViewById(R.id.button_add_Item);
        button_add_Item.setGravity(Gravity.CENTER);

        button_check_foc = (Button) findViewById(R.id.button_check_foc);

        button_check_foc.setText("Old Price");
        button_check_foc.setTextColor(Color.GREEN);

        D_Amount = findViewById(R.id.d_amount);
        D_Amount.setEnabled(false);
        D_Percent = findViewById(R.id.D_Percent);
        D_Percent.setEnabled(false);

        LinearLayout dscntLayout = findViewById(R.id.layout_dscnt);
        LinearLayout dPercentLayout = findViewById(R.id.layout_dPercnt);
        dscntLayout.setVisibility(View.GONE);
        dPercentLayout.setVisibility(View.GONE);

        // The handler is kept in db for the later promotion and free-item queries.
        DBHandler dbHandler = DBHandler.open(getApplicationContext());

        db = dbHandler;

        // SR_ID is read from the "App_settings" preferences and falls back to an empty string.
        appData = getSharedPreferences("App_settings", MODE_PRIVATE);
        try {
            Login_Sr_ID_order = appData.getString("SR_ID", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Bundle extras = getIntent().getExtras();
        extras.getInt("position");
        String stringItem = getIntent().getStringExtra("item");
        // The item is deserialized from the "item" string extra, so it is a fresh object built
        // from that JSON; the caller must supply that extra.
        DeliveryInvoiceWiseItem item = new Gson().fromJson(stringItem, DeliveryInvoiceWiseItem.class);
        this.item = item;

        tv1 = (TextView) findViewById(R.id.tvCode);

        tv1.setText(item.getItemId() + "");
        tView = (TextView) findViewById(R.id.tvName);
        tView.setText(item.getItemName());

        tv4 = (TextView) findViewById(R.id.textView_price1);
            tv4.setText(item.getUnitPrice() + "");
        tv5 = (TextView) findViewById(R.id.textView_Stock);

        tv6 = (TextView) findViewById(R.id.textView_Sold_item);
        tv6.setText(item.getDeliveryQty() + "");


        TextView tv_category = (TextView) findViewById(R.id.tvCategory);
        tv_category.setText(item.getItemName() +"");

        tv_factor = (TextView) findViewById(R.id.tvFactor);
        tv_factor.setText(item.getItemFactor() +"");

        // Loads the promotion into the static fields before the user can press add, because Dialog
        // depends on them.
        Get_FOC_Data(item.getItemId());

        // An empty quantity field only shows a toast; any other text goes on to ADD_Item.
        button_add_Item.setOnClickListener((View v) -> {
            if (edt_quantity.getText().toString().equals("")) {
                Utils.showToast(this,"Item Qty Or Carton Qty Empty!");
            } else
                ADD_Item();
        });

        // Tapping either field clears the other, so only one of the two holds a value at a time.
        edt_quantity.setOnClickListener(view -> edt_carton.setText(""));

        edt_carton.setOnClickListener(view -> edt_quantity.setText(""));

        edt_quantity.addTextChangedListener(Item_Qty_Watcher);
        edt_carton.addTextChangedListener(Item_Factor_Watcher);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tv1 != null && tv1.getRootView() == getWindow().getDecorView()) {
            tv1 = null; tView = null; tv4 = null; tv5 = null; tv6 = null;
            D_Amount = null; D_Percent = null; edt_carton = null; edt_quantity = null;
            tv_factor = null; tv_foc_range = null; textView_Added_Factor = null; tv_Foc_offer = null;
        }
    }

    /**
     * Resets every promotion field to zero or false, then fills them from the item's promotion
     * records. A missing promotion therefore leaves max_qty and min_qty at 0 and check_foc false.
     */
    @SuppressLint("SetTextI18n")
    public void Get_FOC_Data(int itemId) {
        check_foc = false;
        max_qty = 0;
        min_qty = 0;
        free_item_id = 0;
        free_item_code = 0;
        Free_item_qty = 0;
        free_item_price_New = 0;
        discount_percente = 0;
        free_item_price = 0;

        // The item id is passed to the query as a string.
        Get_All_FOC_Details_Data =db.getItemFocDetails(itemId + "");

        int foc_Count=Get_All_FOC_Details_Data.size();

        // With no records nothing else runs, so no free item name or category is looked up.
        if(foc_Count>0)
        {
        check_foc = true;
        for(int i=0; i<foc_Count; i++)
        {
            max_qty = Integer.parseInt(Get_All_FOC_Details_Data.get(i).getMaxBuyQty()) ;
            min_qty =Integer.parseInt(Get_All_FOC_Details_Data.get(i).getMinBuyQty());
            free_item_id =Integer.parseInt(Get_All_FOC_Details_Data.get(i).getPromoId());
            free_item_code =Integer.parseInt(Get_All_FOC_Details_Data.get(i).getFreeItemCode());
            Free_item_qty = Integer.parseInt(Get_All_FOC_Details_Data.get(i).getFreeItemQty());
            free_item_price_New = Float.parseFloat(Get_All_FOC_Details_Data.get(i).getFreeItemPrice());
            String discount_percent = Get_All_FOC_Details_Data.get(i).getDiscountPercent();

            // The percent string is parsed for later arithmetic and also shown raw in the
            // read-only D_Percent field.
            discount_percente = Float.parseFloat(discount_percent);
            D_Percent.setText(discount_percent);
            // Shows the buy range as "max-min" and the offer as "free qty/discount percent".
            tv_foc_range.setText(max_qty+"-"+min_qty);
            tv_Foc_offer.setText(Free_item_qty+"/"+discount_percent);

            // Spreads the price of max_qty bought units over the bought units plus the free ones.
            // Example: max_qty 10, price 100, free qty 2 gives 1000 / 12 = 83.33.
            free_item_price = (max_qty*free_item_price_New)/(max_qty+Free_item_qty);

        }
        Get_All_FOC_Details_Data.clear();
        // The free item's category and name are looked up only when a non-zero promo id was read.
        if(free_item_id!=0)
        {
            free_item_Category_Name = db.Get_FOC_Item_Category(free_item_id);
            free_Item_Name = db.Get_FOC_Item_Name(free_item_id);
            if(free_Item_Name.equals(""))
            {
            }
        }

        }
    }

    /**
     * Validates the typed quantity, stores it on the item, clears the inputs and opens the
     * confirmation dialog. A NumberFormatException, for example from "2.5" in Integer.parseInt, is
     * caught and printed, so nothing further happens.
     */
    public void ADD_Item() {
        try {
            String value_Qty = edt_quantity.getText().toString();

            float New_Item_Qty = Float.parseFloat(value_Qty);

            // Delivery quantity and amount are written before the checks below, so a rejected
            // quantity such as 0 is still stored on item. Example: "3" at unit price 20 gives an
            // amount of 60.
            item.setDeliveryQty(Integer.parseInt(value_Qty));

            item.setDeliveryAmount((Integer.parseInt(value_Qty)*item.getUnitPrice()));

            int edt_qty_length = user.appCountry.getOrderMaxQty();

            if (New_Item_Qty < 1.0f) {
                Utils.showToast(ItemDetailsFocAddActivity.this, "Item  Quantity 0 !!!!!!");
            }
            else if(!(value_Qty.length() <= edt_qty_length))
            {
                // The limit counts digits, comparing the text length with the country's maximum
                // order quantity.
                Utils.showToast(ItemDetailsFocAddActivity.this, " Can Not Added More Than " + edt_qty_length + " digit Qty !!! ");
            }
            else {
                // The add button stays disabled until the positive branch in Dialog enables it
                // again.
                button_add_Item.setEnabled(false);

                try
                {
                    edt_quantity.setText("");

                    D_Percent.setText("");
                    D_Amount.setText("");

                }catch (Exception e){e.printStackTrace();}

                // New_Item_Qty was read before the field was cleared, so the dialog gets the typed
                // value.
                Dialog(item.getItemId(), New_Item_Qty);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the "Add Item Successfully!" box. Its OK handler splits the quantity into promotion
     * blocks of max_qty and a leftover, prices them, and sends the result to the FOC or discount
     * dialog.
     */
    void Dialog(final int item_id, final float Edit_Qty)
    {
        final DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which){
                case DialogInterface.BUTTON_POSITIVE:

                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                    // Example: Edit_Qty 25 and max_qty 10 give counter 2 full blocks and reminder
                    // 5 leftover pieces.
                    float floatReminder = Edit_Qty % max_qty;
                    int counter =(int) Math.floor(Edit_Qty / max_qty);//carton
                    int reminder = (int) Math.floor(floatReminder);//piece

                    float cnt = counter;
                    float rmd = reminder;

                    DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

                    // With no promotion loaded, max_qty is 0, so any quantity of 1 or more takes
                    // this branch; check_foc is then false and the activity simply finishes.
                    if (Edit_Qty >= max_qty) {
                        // Value of the free units earned by full blocks, formatted to at most two
                        // decimals and parsed back to a float. Example: 83.33 × 2 free × 2 blocks
                        // gives 333.33.
                        float offer_price = Float.valueOf(df.format(free_item_price * (Free_item_qty) * (cnt) * 100 / 100));

                        if (reminder > min_qty) {
                            // A leftover above min_qty earns a pro-rata share of one block's
                            // price. Example: (83.33 / 10) × 5 gives 41.67.
                            float reminder_discount =Float.valueOf(df.format((free_item_price / (max_qty)) * (rmd)));

                            if(check_foc) {
                                dialogAskForFOC("" + item_id, offer_price, reminder_discount, counter, rmd);
                            }else {
                                check_foc = false;
                                ItemDetailsFocAddActivity.this.finish();
                            }

                        } else if( reminder == min_qty){
                             // A leftover exactly at min_qty earns discount_percente percent of
                             // the free units' value.
                             float reminder_discount = Float.valueOf(df.format((free_item_price * (Free_item_qty) * (discount_percente) / 100)));

                            if(check_foc) {
                                dialogAskForFOC("" + item_id, offer_price, reminder_discount, counter, rmd);
                            }else {
                                check_foc = false;
                                ItemDetailsFocAddActivity.this.finish();
                            }

                        }else {

                            // A leftover below min_qty earns nothing extra, so 0 is passed as the
                            // leftover discount.
                            if(check_foc) {
                                dialogAskForFOC("" + item_id, offer_price, 0, counter, rmd);
                            }else {
                                check_foc = false;
                                ItemDetailsFocAddActivity.this.finish();
                            }

                        }

                    } else {
                        // Below one full block there is nothing free to offer, so only a discount
                        // is proposed. Between min and max it is pro-rata to max_qty; example:
                        // 83.33 × 2 × 5 / 10 gives 83.33.
                        if (Edit_Qty > min_qty && Edit_Qty < max_qty){
                            String discount_percent = (free_item_price * (Free_item_qty) * (Edit_Qty) / (max_qty)) + "";
                            dialogAskForMINDiscount(item_id+"",discount_percent, item.getOrderId()+"" );
                        }else if ( Edit_Qty == min_qty){
                            // Exactly min_qty uses the percent rule instead of the pro-rata rule.
                            String discount_percent = (free_item_price * (Free_item_qty) * (discount_percente) / 100) + "";
                            dialogAskForMINDiscount(item_id+"",discount_percent, item.getOrderId()+"" );
                        }else {
                             // Below min_qty no discount applies and the delivery list activity is
                             // started; this activity is not finished here.
                             intent = new Intent(ItemDetailsFocAddActivity.this, OutletWiseDeliveryActivity.class);
                            startActivity(intent);
                        }

                    }

                    // Runs after the follow-up dialog has been shown but not answered, because
                    // AlertDialog does not block.
                    button_add_Item.setEnabled(true);

                    break;
            }
        };

        // A non-cancelable box, so it can only be closed through OK, which starts the promotion
        // calculation.
        AlertDialog.Builder builder = new AlertDialog.Builder(ItemDetailsFocAddActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setCancelable(false);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView t1 = new TextView(this);
        t1.setText("Confirmation Box!");
        t1.setGravity(Gravity.CENTER);
        t1.setCompoundDrawablePadding(20);
        t1.setTextColor(Color.parseColor("#FFFFFF"));
        t1.setPadding(20, 10, 10, 10);
        t1.setBackgroundColor(Color.parseColor("#83BB66"));
        t1.setTextSize(22);

        TextView tv = new TextView(this);
        tv.setTypeface(Typeface.SERIF);
        tv.setText("Add Item Successfully!");
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setPadding(20, 20, 20, 20);
        tv.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv.setTextSize(15);
        linearLayout.addView(t1);
        linearLayout.addView(tv);
        builder.setView(linearLayout);

        builder.setPositiveButton(Html.fromHtml("<b>Ok<b>"), dialogClickListener);

        AlertDialog alert = builder.show();
        Button yes = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        yes.setTextColor(Color.BLACK);


    }

    /**
     * Offers the computed discount with a single "Discount" button; the dialog cannot be
     * cancelled, so that button is the only way out.
     */
    void dialogAskForMINDiscount(final String item_id, String mindiscount, String orderId ) {
        @SuppressLint("SetTextI18n") final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case DialogInterface.BUTTON_NEGATIVE :
                        // Drops free-item lines for this promo id, recognised by zero unit price
                        // and zero order amount, so a previous choice does not leave a stale free
                        // line.
                        for (int i = 0; i < OutletWiseDeliveryActivity.items.size(); i++) {
                            DeliveryInvoiceWiseItem item1 = OutletWiseDeliveryActivity.items.get(i);
                            if (item1.getPromoId().equals(item_id)
                                    && item1.getUnitPrice() == 0
                                    && item1.getOrderAmount() == 0) {
                                OutletWiseDeliveryActivity.items.remove(i);
                            }
                        }

                        // mindiscount is the raw float string built in Dialog, so it parses as a
                        // double.
                        item.setPromotionalDiscount(Double.parseDouble(mindiscount));
                        item.setPromoId(item_id+"");
                        ItemDetailsFocAddActivity.this.finish();
                        break;
                }
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(ItemDetailsFocAddActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setCancelable(false);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView t1 = new TextView(this);
        t1.setText("Confirmation Box!");
        t1.setGravity(Gravity.CENTER);
        t1.setCompoundDrawablePadding(20);
        t1.setTextColor(Color.parseColor("#FFFFFF"));
        t1.setPadding(20, 10, 10, 10);
        t1.setBackgroundColor(Color.parseColor("#83BB66"));
        t1.setTextSize(22);

        TextView t =new TextView(this);
        t.setTypeface(Typeface.SERIF);
        t.setText("You will get Discount:"+mindiscount+"\n" +
                "What do you want!");
        t.setTextColor(Color.parseColor("#000000"));
        t.setPadding(20, 20, 20, 20);
        t.setBackgroundColor(Color.parseColor("#F5F5F5"));
        t.setTextSize(15);
        linearLayout.addView(t1);
        linearLayout.addView(t);
        builder.setView(linearLayout);


        builder.setNegativeButton(Html.fromHtml("<b>Discount<b>"), dialogClickListener);
        AlertDialog alert = builder.show();
        Button no = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        no.setTextColor(Color.BLACK);
    }

    /**
     * Offers three choices for a quantity with at least one full block: take free units plus the
     * leftover discount, take everything as a discount, or take nothing. carton is the count of
     * full blocks and last_offer_price is the leftover discount.
     */
    void dialogAskForFOC(final String item_id, final float discount_price_foc, final float last_offer_price, final int carton, final float reminder) {

        final DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:

                    // Same cleanup as in the other branches: free lines with this promo id and
                    // zero price and amount are removed before a new one is added.
                    for (int i = 0; i < OutletWiseDeliveryActivity.items.size(); i++) {
                        DeliveryInvoiceWiseItem item1 = OutletWiseDeliveryActivity.items.get(i);
                        if (item1.getPromoId().equals(item_id)
                                && item1.getUnitPrice() == 0
                                && item1.getOrderAmount() == 0) {
                            OutletWiseDeliveryActivity.items.remove(i);
                        }
                    }

                    // Free pieces are the free quantity per block times the number of full blocks;
                    // example: 2 × 2 gives 4.
                    int d_qty = (Free_item_qty * (carton));
                    String d_price_with_foc = last_offer_price + "";
                    // The free item's rate is read from the database by its promo id and stored as
                    // a string on the free line.
                    String free_priceee = db.Check_Get_Free_Item_Rate(free_item_id + "");

                    // The free line is priced at zero, and its promo id is the free item id.
                    DeliveryInvoiceWiseItem d_item = new DeliveryInvoiceWiseItem();

                    d_item.setItemId(free_item_id);
                    d_item.setItemCode(free_item_code + "");
                    d_item.setItemName(free_Item_Name);
                    d_item.setUnitPrice(Double.parseDouble("0"));
                    d_item.setItemFactor(item.getItemFactor());
                    d_item.setDeliveryQty(d_qty);
                    d_item.setDeliveryAmount(Double.parseDouble("0"));
                    d_item.setPromoId(free_item_id+"");
                    d_item.setFreeItemPrice(free_priceee);
                    // The free line is appended to the list shared with
                    // OutletWiseDeliveryActivity.
                    OutletWiseDeliveryActivity.items.add(d_item);

                    // On the free choice only the leftover discount is kept as the item's
                    // promotional discount, because the blocks are paid in goods.
                    item.setPromotionalDiscount(Double.parseDouble(d_price_with_foc));

                    ItemDetailsFocAddActivity.this.finish();

                    break;

                case DialogInterface.BUTTON_NEGATIVE:

                    for (int i = 0; i < OutletWiseDeliveryActivity.items.size(); i++) {
                        DeliveryInvoiceWiseItem item1 = OutletWiseDeliveryActivity.items.get(i);
                        if (item1.getPromoId().equals(item_id)
                                && item1.getUnitPrice() == 0
                                && item1.getOrderAmount() == 0) {
                            OutletWiseDeliveryActivity.items.remove(i);
                        }
                    }

                    // On the discount choice the block value and the leftover discount are added
                    // together as money; example: 333.33 + 41.67 gives 375.0.
                    item.setPromotionalDiscount((double) (discount_price_foc + last_offer_price));
                    item.setPromoId(item_id+"");
                    ItemDetailsFocAddActivity.this.finish();
                    break;

                // Records nothing on the item; the activity just closes after a toast.
                case DialogInterface.BUTTON_NEUTRAL:
                    Utils.showToast(this, "Not get any Free Or Discount!");
                    ItemDetailsFocAddActivity.this.finish();
                    break;
            }
        };


        // Computed again here only for the message text, the same way as in the free branch.
        int d_qty = (Free_item_qty * (carton));

        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
        // The combined figure is rounded to two decimals for display only; the discount branch
        // adds the unrounded arguments.
        @SuppressLint("DefaultLocale") float total_discount_with_price_foc = Float.valueOf(df.format((discount_price_foc + last_offer_price)));

        AlertDialog.Builder builder = new AlertDialog.Builder(ItemDetailsFocAddActivity.this,
                android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setCancelable(false);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView t1 = new TextView(this);
        t1.setText("Confirmation Box!");
        t1.setGravity(Gravity.CENTER);
        t1.setCompoundDrawablePadding(20);
        t1.setTextColor(Color.parseColor("#FFFFFF"));
        t1.setPadding(20, 10, 10, 10);
        t1.setBackgroundColor(Color.parseColor("#83BB66"));
        t1.setTextSize(22);

        TextView t = new TextView(this);
        t.setTypeface(Typeface.SERIF);
        // Shows both options side by side: free pieces plus the leftover discount, or the full
        // combined discount.
        t.setText("You will get FOC Item qty:" + d_qty + " pcs And discount Amt:" + last_offer_price + "\n" +
                "Or Total Discount Amt :" + total_discount_with_price_foc + "\n" +
                "What do you want!");

        t.setTextColor(Color.parseColor("#000000"));
        t.setPadding(20, 20, 20, 20);
        t.setBackgroundColor(Color.parseColor("#F5F5F5"));
        t.setTextSize(15);
        linearLayout.addView(t1);
        linearLayout.addView(t);
        builder.setView(linearLayout);

        // All three buttons share one listener, which switches on the button pressed.
        builder.setPositiveButton(Html.fromHtml("<b>Free<b>"), dialogClickListener);
        builder.setNegativeButton(Html.fromHtml("<b>Discount<b>"), dialogClickListener);
        builder.setNeutralButton(Html.fromHtml("<b>No<b>"), dialogClickListener);

        AlertDialog alert = builder.show();
        Button yes = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        yes.setTextColor(Color.BLACK);
        Button no = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
        no.setTextColor(Color.BLACK);
        Button neutral = alert.getButton(DialogInterface.BUTTON_NEUTRAL);
        neutral.setTextColor(Color.BLACK);


    }

}
