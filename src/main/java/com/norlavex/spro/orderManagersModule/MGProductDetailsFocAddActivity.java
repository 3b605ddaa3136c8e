/*
 * An Android screen for adding one product to a locally stored order, either as a piece quantity
 * or as a carton count multiplied by the item factor. On creation it reads session values from
 * shared preferences and product values from the launching intent, then loads the product's FOC
 * rule from the local database into static fields. After a successful insert, a confirmation
 * dialog turns the quantity into free items or discount amounts using the rule's max_qty, min_qty
 * and free-item values, and offers a Free or Discount choice. That choice writes further database
 * updates and returns to the screen named by Comes_From. The dialog arithmetic only makes sense
 * after onCreate and Get_FOC_Data have filled the shared static fields.
 */
package com.norlavex.spro.orderManagersModule;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.order.model.OrderInfoLocalDBReport;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Most state is held in public static fields, so values outlive a single instance and are
 * overwritten on each launch by onCreate and Get_FOC_Data.
 */
public class MGProductDetailsFocAddActivity extends AppCompatActivity {

    public static ImageView imageView, label_tv;
    public static TextView tv1, tView, tv4, tv5, tv6, tv_factor, tv_foc_range, tv_Foc_offer, textView_Added_Factor;
    public static EditText edt_carton, edt_quantity,D_Amount,D_Percent;
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * Session values come from preferences and product values from intent extras; the price,
     * quantity and discount strings are filled by the add and dialog methods.
     */
    public static String Code, ProductName, D_Id_get, DealerName_get,P_Id,
            Item_Name,Price,Item_category,Item_Factor,item_r_unit,item_d_unit,GetP_Name,New_Price,
            ITEM_WS_Price,ITEM_MRP,Comes_From,GetBase_Name_get,Day_Name_get,Login_Sr_ID_order,
            Route_ID_get,SR_Group_ID,Get_OutLet_Name,Get_Outlet_Id,Get_Outlet_type,free_item_Category_Name,free_Item_Name,
            P_Price,P_Quantity1,P_Quantity,P_Discount;
    /**
     * FOC rule values copied from the database by Get_FOC_Data, which resets them to zero first;
     * Dialog divides by max_qty and compares the quantity against both limits.
     */
    public static int counter,max_qty,min_qty,free_item_code,Free_item_qty;
    private ProgressDialog pDialog;
    /**
     * free_item_price is derived in Get_FOC_Data from max_qty, the rule's free-item price and
     * Free_item_qty, and feeds every discount amount in Dialog.
     */
    public static float free_item_price_New,discount_percente,free_item_price;
    /**
     * True only while a FOC rule row was found for the current product; every path that completes
     * a FOC or discount choice sets it back to false.
     */
    public static boolean check_foc;
    /**
     * When attached to a field, this shows the helper label while typing, hides it once the field
     * is emptied, and otherwise clears the carton box so only one kind of quantity stays filled.
     */
    private final TextWatcher Item_Factor_Clear = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView_Added_Factor.setVisibility(View.VISIBLE);


        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable editable) {

            if (editable.length() == 0) {

                textView_Added_Factor.setVisibility(View.GONE);

                return;

            }
            edt_carton.setText("");

        }
    };

    /**
     * Rows returned by db.Get_all_Foc_Details for the current Code; Get_FOC_Data empties the list
     * after copying its values.
     */
    public static ArrayList<OrderInfoLocalDBReport> Get_All_FOC_Details_Data;
    /**
     * Mirror of Item_Factor_Clear: on non-empty text it clears the piece quantity box instead of
     * the carton box.
     */
    private final TextWatcher Item_Quantity_Clear = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            textView_Added_Factor.setVisibility(View.VISIBLE);


        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable editable) {

            if (editable.length() == 0) {

                textView_Added_Factor.setVisibility(View.GONE);

                return;

            }
            edt_quantity.setText("");

        }
    };
    /**
     * Attached to the piece quantity box; it restates the typed pieces as cartons plus pieces
     * using Item_Factor as the number of pieces per carton.
     */
    private final TextWatcher Item_Qty_Watcher = new TextWatcher() {


        public void onTextChanged(CharSequence s, int start, int before, int count) {


            textView_Added_Factor.setVisibility(View.VISIBLE);


        }


        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable editable) {


            // An empty box hides the label and returns before any parsing, since parseFloat
            // rejects an empty string.
            if (editable.length() == 0) {

                textView_Added_Factor.setVisibility(View.GONE);

                return;

            }
            textView_Added_Factor.setText("");

            String total_qty = edt_quantity.getText().toString();
            String item_cat_value = tv_factor.getText().toString();

            Float number = 0.0f;
            // Float.parseFloat throws NumberFormatException on text it cannot read, so partial
            // text such as a lone decimal point leaves the label empty.
            float number_txt;
            try {
                number_txt = Float.parseFloat(total_qty);
            } catch (NumberFormatException e) {
                return;
            }
            number = number_txt;


            float num_td = Float.parseFloat(Item_Factor);

            Float num_tc = num_td;

            // Below one carton the pieces are echoed as typed, for example 5 with a factor of 12
            // gives "You Type : 5 Piece".
            if (number < num_td) {

                textView_Added_Factor.setText("You Type : " + edt_quantity.getText() + " Piece");
            } else if (number == num_tc) {

                // In this branch the quantity equals the factor, so the remainder is always 0 and
                // the label shows exactly 1 carton with the remainder printed as a Float, for
                // example "1 Carton 0.0 Piece".
                float f_num_tc = number % num_td;


                if (f_num_tc == 0) {
                    float ans = number / num_td;
                    Float f_ans = ans;
                    int floor = (int) Math.floor(f_ans);
                    Float ff_num_tc = f_num_tc;
                    textView_Added_Factor.setText("You Type : " + floor + " Carton " + ff_num_tc + " Piece");

                }
            } else {
                // Whole cartons come from the floored quotient and pieces from the rounded
                // remainder, for example 30 with a factor of 12 gives 30/12 = 2.5, floored to 2,
                // and 30 % 12 = 6, so "2 Carton 6 Piece".
                float ans = number / num_td;
                Float ff_tc = ans;
                int floor = (int) Math.floor(ff_tc);

                float f_num_tc = number % num_td;
                Float ff_num_tc = f_num_tc;
                // A fractional entry is rounded to whole pieces, so 30.5 with a factor of 12
                // leaves a remainder of 6.5, which is shown as 7 pieces.
                int round = Math.round(ff_num_tc);
                textView_Added_Factor.setText("You Type : " + floor + " Carton " + round + " Piece");

            }

        }
    };
    /**
     * Attached to the carton box; it only echoes the carton count and does no factor arithmetic.
     */
    private final TextWatcher Item_Factor_Watcher = new TextWatcher() {


        public void onTextChanged(CharSequence s, int start, int before, int count) {


            textView_Added_Factor.setVisibility(View.VISIBLE);


        }


        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable editable) {


            if (editable.length() == 0) {

                textView_Added_Factor.setVisibility(View.GONE);

                return;

            }

            textView_Added_Factor.setText("You Type: " + edt_carton.getText()+" Carton");

        }
    };
    Button button_add_Item, button_check_foc;
    DBHandler db;
    /**
     * Holds the "App_settings" preferences read once in onCreate.
     */
    SharedPreferences appData;
    private String Ulr_Item_Stock_List =  "http://server.example/moapi/sss/Item_Stock_List.php";
    private String Ulr_Server_Result_FOC_Item_Name =  "http://server.example/moapi/sss/Get_Free_Item_Name_From_item_Master.php";

    ArrayAdapter dataAdapter;
    /**
     * Backs the spinner in Dialog_Oder_Type_DM_Party; picking an entry copies it into New_Price.
     */
    public ArrayList<String> Price_List = new ArrayList<>();
    Bitmap theImage;

    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    /**
     * Results of the most recent ADD_Item or ADD_Item1 calculation, kept static and stored as
     * strings in the order row.
     */
    public static Float D_amount = 0.0F, total_price = 0.0F;
    /**
     * Piece quantity text from ADD_Item, passed unchanged to insertOrder and to Dialog.
     */
    public static String F_P_Quantity = "";
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;
    // We can be in one of these 3 states
    int mode = NONE;
    RelativeLayout productImageLayout;
    String img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_product_details_foc_add);
        edt_carton = (EditText) findViewById(R.id.edtCartQuantity);
        // The carton box starts disabled, so input normally goes through the piece quantity box.
        edt_carton.setEnabled(false);
        edt_quantity = (EditText) findViewById(R.id.edtQuantity);

        tv_factor = (TextView) findViewById(R.id.tvFactor);
        tv_foc_range = (TextView) findViewById(R.id.textView_FOC_Range);
        tv_Foc_offer = findViewById(R.id.textView_Get_Offer);
        textView_Added_Factor = (TextView) findViewById(R.id.textView_Added_Factor);
        // Places the cursor after any existing text in the quantity box.
        edt_quantity.setSelection(edt_quantity.getText().length());
        button_add_Item = (Button) findViewById(R.id.button_add_Item);
        button_add_Item.setGravity(Gravity.CENTER);

        button_check_foc = findViewById(R.id.button_check_foc);
        button_check_foc.setText("Old Price");
        button_check_foc.setTextColor(Color.GREEN);
        D_Amount=findViewById(R.id.d_amount);
        // Both discount boxes are disabled and their layouts hidden, yet D_Percent still receives
        // the rule percentage from Get_FOC_Data, and ADD_Item1 reads it back.
        D_Amount.setEnabled(false);
        D_Percent=findViewById(R.id.D_Percent);
        D_Percent.setEnabled(false);
        LinearLayout layout_dscnt=(LinearLayout) findViewById(R.id.layout_dscnt);
        LinearLayout layout_dPercnt=(LinearLayout) findViewById(R.id.layout_dPercnt);
        layout_dscnt.setVisibility(View.GONE);
        layout_dPercnt.setVisibility(View.GONE);


        db = DBHandler.open(getApplicationContext());


        // Mode 0 is Context.MODE_PRIVATE; a missing key yields "", and the catch covers getString
        // throwing ClassCastException when a key holds a non-string value.
        appData = getSharedPreferences("App_settings", 0);
        try {
            GetBase_Name_get = appData.getString("Base_Name_Send", "");
            Day_Name_get = appData.getString("Day_Name_Send", "");
            Login_Sr_ID_order = appData.getString("SR_ID", "");
            Route_ID_get = appData.getString("New_send_Route_ID", "");
            D_Id_get = appData.getString("D_ID_Send", "");
            DealerName_get = appData.getString("D_Name_Send", "");
            SR_Group_ID = appData.getString("Send_SR_Group_ID", "");
            Get_Outlet_Id = appData.getString("Send_Order_online_Outlet_id", "");
            Get_OutLet_Name = appData.getString("Send_Order_online_OutLet_Name", "");
            Get_Outlet_type = appData.getString("Send_Order_online_Outlet_type", "");

        } catch (Exception e) {
            e.printStackTrace();

        }


        // Assumes the launching intent carries extras; Code is the key used for all database
        // calls, while the separate Item_Code extra is only displayed.
        Bundle extras = getIntent().getExtras();

        Code = extras.getString("code");
        Item_Name = extras.getString("name");
        img = extras.getString("image");
        Price = extras.getString("price");
        Item_category = extras.getString("category");
        Item_Factor=extras.getString("item_factor");
        item_r_unit=extras.getString("item_r_unit");
        item_d_unit=extras.getString("item_d_unit");
        Comes_From=extras.getString("Comes_From");
        String Item_Code = extras.getString("Item_Code");


        tv1 = (TextView) findViewById(R.id.tvCode);
        tv1.setText(Item_Code);


        tView = (TextView) findViewById(R.id.tvName);
        tView.setText(Item_Name);


        tv4 = (TextView) findViewById(R.id.textView_price1);
        tv4.setText(Price);

        tv5 = (TextView) findViewById(R.id.textView_Stock);

        tv6 = (TextView) findViewById(R.id.textView_Sold_item);

        ((TextView) findViewById(R.id.tvCategory)).setText(Item_category);

        ((TextView) findViewById(R.id.tvFactor)).setText(Item_Factor);

        // Loads the FOC rule for this product so that Dialog later has max_qty, min_qty and the
        // free-item values.
        Get_FOC_Data(Code);

        button_add_Item.setOnClickListener(new OnClickListener() {
            public void onClick(View View) {
                String quantity = edt_quantity.getText().toString();
                String carton_qty = edt_carton.getText().toString();

                // When reached from the selected-items screen ("2"), stored free-item tag data for
                // this Code is deleted before the item is added again.
                if(Comes_From.equalsIgnoreCase("2")){
                    db.delete_FREE_Item_FOC_Tag_Data(Code);
                }
                // A piece quantity takes precedence; the carton path is used only when the
                // quantity box is empty.
                if (!quantity.equals("")) {

                   ADD_Item();

                } else if (!carton_qty.equals("")) {

                    ADD_Item1();

                } else {

                    Toast toast = Toast.makeText(getApplicationContext(), "Item Qty Or Carton Qty Empty!", Toast.LENGTH_LONG);
                    toast.show();

                }

            }
        });

        // Tapping either box clears the other, so at most one quantity mode is filled when Add is
        // pressed.
        edt_quantity.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                edt_carton.setText("");


            }
        });

        edt_carton.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                edt_quantity.setText("");


            }
        });

        // Only these two watchers are registered, one on each quantity box.
        edt_quantity.addTextChangedListener(Item_Qty_Watcher);
        edt_carton.addTextChangedListener(Item_Factor_Watcher);


    }


    /**
     * Builds a dialog that lets an older price from Price_List replace the shown unit price. The
     * positive button copies the selected New_Price into tv4, which both add methods read as the
     * unit price. The listener has no case for the neutral button, so that button simply closes
     * the dialog.
     */
    public void Dialog_Oder_Type_DM_Party() {


        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {


                    case DialogInterface.BUTTON_POSITIVE:

                        // Changing tv4 changes the totals computed by the next ADD_Item or
                        // ADD_Item1 call.
                        tv4.setText(New_Price);



                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        break;

                }
            }
        };


        AlertDialog.Builder ADb = new AlertDialog.Builder(this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        ADb.setCancelable(false);
        TextView tv_title;

        tv_title = new TextView(this);

        tv_title.setText("\u09aa\u09c1\u09b0\u09be\u09a8\u09cb \u09ae\u09c2\u09b2\u09cd\u09af \u09a4\u09be\u09b2\u09bf\u0995\u09be \u09a1\u09be\u09af\u09bc\u09be\u09b2\u0997!");
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setCompoundDrawablePadding(20);
        tv_title.setTextColor(Color.parseColor("#FFFFFF"));
        tv_title.setPadding(10, 10, 10, 10);
        tv_title.setBackgroundColor(Color.parseColor("#f26522"));
        tv_title.setTextSize(18);

        TextView tv_Key = null;

        tv_Key = new TextView(this);
        tv_Key.setTypeface(Typeface.SERIF);
        tv_Key.setText("পুরানো মূল্য ব্যবহার করতে চাইলে তালিকা থেকে যে কোনও একটি নির্বাচন করুন");
        tv_Key.setTextColor(Color.parseColor("#000000"));
        tv_Key.setPadding(20, 20, 20, 20);
        tv_Key.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv_Key.setTextSize(15);
        tv_Key.setTextColor(Color.BLUE);
        tv_Key.setGravity(Gravity.CENTER);

        linearLayout.addView(tv_title);
        linearLayout.addView(tv_Key);

        LinearLayout linearLayout1 = new LinearLayout(this);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setBackgroundColor(Color.parseColor("#4ec3c5"));
        linearLayout1.setPadding(10, 0, 10, 0);
        linearLayout1.setGravity(Gravity.CENTER);


        TextView tv_dscnt = new TextView(this);



        tv_dscnt.setText("পুরানো মূল্য তালিকা ");
        tv_dscnt.setPadding(20, 0, 0, 0);
        tv_dscnt.setWidth(250);
        tv_dscnt.setGravity(Gravity.LEFT);
        tv_dscnt.setBackgroundColor(Color.parseColor("#4ec3c5"));
        tv_dscnt.setTextColor(Color.YELLOW);


        Spinner spinner_item_category_name;
        spinner_item_category_name = new Spinner(this);
        spinner_item_category_name.setPadding(0, 0, 20, 0);
        spinner_item_category_name.setMinimumWidth(250);
        spinner_item_category_name.setGravity(Gravity.RIGHT);
        spinner_item_category_name.setBackgroundResource(R.drawable.sp_bg);

        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, Price_List);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spinner_item_category_name.setAdapter(dataAdapter);
        spinner_item_category_name.setOnItemSelectedListener(new OnItemSelectedListener() {


                                                                  @Override
                                                                  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                                      try {

                                                                          ((TextView) parent.getChildAt(0)).setTextColor(Color.YELLOW);
                                                                      } catch (Exception e) {
                                                                          e.printStackTrace();
                                                                      }


                                                                      New_Price = "";
                                                                      New_Price = Price_List.get(position);
                                                                      Log.d("Rs New_Price", New_Price);
                                                                  }

                                                                  @Override
                                                                  public void onNothingSelected(AdapterView<?> parent) {
                                                                  }
                                                              }
        );


        linearLayout1.addView(tv_dscnt);
        linearLayout1.addView(spinner_item_category_name);

        linearLayout.addView(linearLayout1);


        ADb.setView(linearLayout);

        // The positive button applies the chosen price, and the neutral button closes the dialog
        // without a change.
        ADb.setPositiveButton(Html.fromHtml("<b>" + "নতুন দাম ব্যবহার করুন" + "<b>"), dialogClickListener);
        ADb.setNeutralButton(Html.fromHtml("<b>" + "বাতিল" + "<b>"), dialogClickListener);
        ADb.show();
    }


    // GET FOC AND DISCOUNT DATA
    public void Get_FOC_Data(String Code) {

        // Every rule field is reset first, so a product without a rule does not keep the static
        // values left by the previous product.
        int Check_foc_data = 0;
        check_foc = false;
        max_qty = 0;
        min_qty = 0;
        free_item_code = 0;
        Free_item_qty = 0;
        free_item_price_New = 0;
        discount_percente = 0;
        free_item_price=0;
        Get_All_FOC_Details_Data = db.Get_all_Foc_Details(Code);


        Check_foc_data = Get_All_FOC_Details_Data.size();


        // A rule exists only when at least one row came back; check_foc records that for the
        // dialogs.
        if (Check_foc_data > 0) {
            check_foc = true;
            for (int k = 0; k < Check_foc_data; k++) {

                // These parseInt and parseFloat calls throw NumberFormatException on non-numeric
                // columns, and no catch is present here.
                max_qty = Integer.parseInt(Get_All_FOC_Details_Data.get(k).getMax_buy_qty());
                min_qty = Integer.parseInt(Get_All_FOC_Details_Data.get(k).getMin_buy_qyt());

                free_item_code = Integer.parseInt(Get_All_FOC_Details_Data.get(k).getFree_item_code());
                Free_item_qty = Integer.parseInt(Get_All_FOC_Details_Data.get(k).getFree_item_qty());
                free_item_price_New = Float.parseFloat(Get_All_FOC_Details_Data.get(k).getFree_item_price());
                String d_percente = Get_All_FOC_Details_Data.get(k).getDiscount_percente();

                discount_percente = Float.parseFloat(d_percente);
                D_Percent.setText(d_percente);
                // The range label reads max-min and the offer label reads free
                // quantity/percentage, for example "10-2" and "1/5".
                tv_foc_range.setText(max_qty+"-"+min_qty);
                tv_Foc_offer.setText(Free_item_qty+"/"+d_percente);

                // Spreads the free item's price over the purchased and free units, for example
                // max_qty 10, price 100 and Free_item_qty 1 give 10*100/11 ≈ 90.91.
                free_item_price=(max_qty*free_item_price_New)/(max_qty+Free_item_qty);

            }

            // The list is emptied once its values have been copied into the static fields.
            Get_All_FOC_Details_Data.clear();

            // A free item code of 0 means no free item, so the name and category lookups are
            // skipped and the Free path has nothing to insert.
            if (free_item_code != 0) {
                free_item_Category_Name = db.Get_FOC_Item_Category(free_item_code);
                free_Item_Name=db.Get_FOC_Item_Name(free_item_code);

                if(free_Item_Name.equals("")){

                }
            }


        }
    }

    /**
     * Flags the carton box and moves focus to it when it is blank or holds only whitespace.
     */
    private boolean validate_Carton_Qty() {
        if (edt_carton.getText().toString().trim().isEmpty()) {
            edt_carton.setError("Enter Carton Qty");
            requestFocus(edt_carton);
            return false;
        }
        return true;
    }

    /**
     * Same check as validate_Carton_Qty, applied to the piece quantity box.
     */
    private boolean validateQty() {
        if (edt_quantity.getText().toString().trim().isEmpty()) {
            edt_quantity.setError("Enter Number Qty");
            requestFocus(edt_quantity);
            return false;
        }
        return true;
    }

    /**
     * The soft keyboard is forced visible only when the view actually accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Piece-quantity path: it prices the typed quantity, enforces the 1 to 999 range, inserts the
     * row and opens the confirmation Dialog. A NumberFormatException from any parse ends the
     * method with nothing inserted.
     */
    public void ADD_Item() {

        try {
            String total_qty = edt_quantity.getText().toString();
            String Discount_Amt=D_Amount.getText().toString();
            String Discount_Percent=D_Percent.getText().toString();


            Float number = 0.0f;
            float number_txt = Float.parseFloat(total_qty);
            number = number_txt;
            F_P_Quantity="" + total_qty;


            String pc_code = Code;
            String pc_name = Item_Name;
            String pc_category = Item_category;
            String pc_price = tv4.getText().toString();
            String factor = Item_Factor;
            String r_c_u = item_r_unit;
            String d_c_u = item_d_unit;

            // The unit price is rounded to four decimals through a format-and-parse round trip
            // before it is multiplied.
            float num_price2 = Float.parseFloat(String.format(Locale.US, "%.4f", Float.parseFloat(tv4.getText().toString())));
            Float number_price2 = num_price2;

// Outlet type "2" gets ITEM_WS_Price as a percentage discount on the line total, for example 10
// pieces at 50 with 5 gives 500, a discount of 25 and a total of 475.
if(Get_Outlet_type.equals("2")){
    float ws_price=Float.parseFloat(ITEM_WS_Price);
    float price_in_Tp = Float.parseFloat(tv4.getText().toString());
    float multip1 = number * price_in_Tp;
    float dis=ws_price*multip1/100;
    Float discount_outlet=dis;
    D_amount =Float.parseFloat( String.format(Locale.US, "%.4f",discount_outlet));
    total_price = number * price_in_Tp-dis;
}else {
    D_amount = 0.0F;
    total_price = number_price2 * number;
}






            // The stored discount is rounded to a whole number, for example 25.4 becomes "25",
            // while the total keeps its fraction.
            String D_AMT="" + Math.round(D_amount);
            String T_Price="" + total_price;

            Log.d("Rs Code :",""+Code+"\nd_amnt:  "+D_AMT+"\nT_P"+T_Price);

            // Quantities below 1, such as 0.5, and above 999 are rejected with a toast and nothing
            // is stored.
            if (number < 1) {

                Toast toast = Toast.makeText(getApplicationContext(), "Item  Quantity 0 !!!!!!", Toast.LENGTH_LONG);
                View toastView = toast.getView();
                toastView.setBackgroundResource(R.drawable.textinputborder);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(toastView);
                toast.show();


            } else if (number > 999) {
                Toast toast = Toast.makeText(getApplicationContext(), "Can Not Added More Than 999 Qty !", Toast.LENGTH_LONG);
                View toastView = toast.getView();
                toastView.setBackgroundResource(R.drawable.textinputborder);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(toastView);
                toast.show();


            }



            else {

                // A return of 1 means the row was inserted; any other value is reported as a
                // duplicate of the same item and quantity.
                int x_x = db.insertOrder(pc_code, pc_name, pc_category, F_P_Quantity, pc_price,factor, D_AMT, T_Price,r_c_u,d_c_u,"0");


                if (x_x == 1) {
                    // The add button stays disabled until the Dialog's OK handler enables it
                    // again, which prevents a second insert.
                    button_add_Item.setEnabled(false);

                    try{

                        edt_quantity.setText("");
                        D_Percent.setText("");
                        D_Amount.setText("");

                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    // Dialog truncates this quantity to whole pieces for its limit checks.
                    Dialog(Code, F_P_Quantity);

                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Already Added Same Item Same Quantity!", Toast.LENGTH_LONG);
                    View toastView = toast.getView();
                    toastView.setBackgroundResource(R.drawable.textinputborder);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setView(toastView);
                    toast.show();
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();

        }
    }

    /**
     * Carton path: pieces are the carton count times the factor shown in tv_factor. A discount is
     * chosen in this order: the wholesale percentage for outlet type "2", then D_Amount as an
     * amount per piece, then D_Percent as a percentage, and otherwise none.
     */
    public void ADD_Item1() {
        try {

            String cart_Qty = edt_carton.getText().toString();
            String factor = tv_factor.getText().toString();
            String d_amount=D_Amount.getText().toString();
            String d_percent=D_Percent.getText().toString();


            Float number_cart = 0.0f;
            float number_txt_cart = Float.parseFloat(cart_Qty);
            number_cart = number_txt_cart;

            Float number_factor = 0.0f;
            float number_txt_factor = Float.parseFloat(factor);
            number_factor = number_txt_factor;

            float itm_price = Float.parseFloat(String.format(Locale.US, "%.4f", Float.parseFloat(tv4.getText().toString())));
            Float price = itm_price;


            // For example, 2 cartons with a factor of 12 give 24 pieces.
            Float qty = number_cart * number_factor;

            if(Get_Outlet_type.equals("2")){
                float ws_price=Float.parseFloat(ITEM_WS_Price);
                float price_in_Tp = Float.parseFloat(tv4.getText().toString());
                float dis=((ws_price*(price_in_Tp*qty))/100);
                Float discount_outlet=dis;
                D_amount =Float.parseFloat( String.format(Locale.US, "%.4f",discount_outlet));
                total_price =(price_in_Tp*qty)-discount_outlet;
            }else if(!d_amount.equals("")){
                float D_amount_get=Float.parseFloat(d_amount);
                Float number_D_amount_get = D_amount_get;
                // The D_Amount value is applied per piece, so 0.5 on 24 pieces is a discount of
                // 12.
                Float Dic_amount = number_D_amount_get * qty;
                D_amount = Dic_amount;
                Float current = (price * qty) - Dic_amount;
                total_price = current;


            } else if(!d_percent.equals("")){

                // Percentage discount on the gross line, for example 24 pieces at 10 with 5
                // percent gives 240*5/100 = 12 and a total of 228.
                float dis_percent=Float.parseFloat(d_percent);
                Float number_dis_percent = dis_percent;
                float num_dis_p22 = number_dis_percent * (price * qty);
                Float num_dis_p = num_dis_p22;
                D_amount = num_dis_p / 100;

                Float current = (price * qty) - D_amount;
                total_price = current;

            }
            else {
                D_amount = 0.0F;
                total_price = price * qty;
            }

            // Unlike ADD_Item, the discount string here keeps its fraction.
            String D_AMT="" + D_amount;
            String T_Price="" + total_price;


            // The piece count is rounded to an integer, so Dialog receives whole-number text,
            // and only the upper limit of 999 is checked.
            int num_qty = Math.round(qty);
            P_Quantity1 = "" + num_qty;


            if (num_qty > 999) {
                Toast toast = Toast.makeText(getApplicationContext(), "Can Not Added More Than 999 Qty !", Toast.LENGTH_LONG);
                View toastView = toast.getView();
                toastView.setBackgroundResource(R.drawable.textinputborder);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(toastView);
                toast.show();


            } else {
                // This path stores the row through Insert_Order_Info_IN_Locally rather than
                // insertOrder, and no unit price argument is passed.
                int y_y = db.Insert_Order_Info_IN_Locally(Code, Item_Name, Item_category, P_Quantity1, D_AMT, T_Price, Item_Factor, item_r_unit, item_d_unit, "0");


                if (y_y == 1) {
                    button_add_Item.setEnabled(false);

                    try{

                        // Only the piece box and the discount boxes are cleared here; the carton
                        // text stays.
                        edt_quantity.setText("");
                        D_Percent.setText("");
                        D_Amount.setText("");

                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    Dialog(Code, P_Quantity1);

                } else {
                    Toast toast = Toast.makeText(getApplicationContext(), "Already Added Same Item Same Quantity!", Toast.LENGTH_LONG);
                    View toastView = toast.getView();
                    toastView.setBackgroundResource(R.drawable.textinputborder);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setView(toastView);
                    toast.show();


                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();

        }
    }


    void Dialog(final String Code, final String p_Quantity) {


        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:
                        InputMethodManager top = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                        top.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);


                        // p_Quantity may hold a fraction such as "12.5", which is truncated to
                        // whole pieces here.
                        int qty_fov = (int) Float.parseFloat(p_Quantity);
                        Float qty_fov1 = Float.parseFloat(p_Quantity);
                        // The remainder gives loose pieces beyond whole max_qty blocks and the
                        // floored quotient gives the number of full blocks, for example 23 with
                        // max_qty 10 gives 2 blocks and 3 loose pieces.
                        float num_dis_p22 = qty_fov1 % max_qty;
                        Float qty = num_dis_p22;

                        Float free_calculatio = (float) qty_fov1 / max_qty;
                        int New_qty_F = (int) Math.floor(free_calculatio);
                        Float New_qty_F1 = New_qty_F * 1.0f;

                        int New_qty_D = (int) Math.floor(qty);
                        Float New_qty_D1 = New_qty_D * 1.0f;

                        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));


                        // At least one full block: the free value for whole blocks is
                        // Free_item_qty times free_item_price per block, rounded to two decimals,
                        // so with free_item_price 90.91, free quantity 1 and 2 blocks the result
                        // is 181.82.
                        if (qty_fov >= max_qty) {

                            float Sum_discont_amnt = Float.valueOf(df.format((free_item_price*Free_item_qty*New_qty_F1)*100.0F/100.0F));





                            // Loose pieces above min_qty earn a pro-rata share, for example with
                            // min_qty 2 and 3 loose pieces this gives (90.91*1/10)*3 ≈ 27.27.
                            if (New_qty_D > min_qty) {


                                float Sum_discont_amnt1 = Float.valueOf(df.format((free_item_price*Free_item_qty/max_qty)*New_qty_D1));

                                if (check_foc) {
                                    Dialog_Ask_for_FOC(Code, Sum_discont_amnt, Sum_discont_amnt1, New_qty_F, New_qty_D1);
                                } else {
                                    // Without a rule row the activity closes with no follow-up
                                    // dialog.
                                    check_foc = false;
                                    finish();
                                }

                            }
                            else if (New_qty_D == min_qty) {
                                // Loose pieces exactly at min_qty earn discount_percente percent
                                // of the free item value for one block.
                                float Sum_discont_amnt1 = Float.valueOf(df.format((free_item_price*Free_item_qty*discount_percente)/100));




                                if (check_foc) {
                                    Dialog_Ask_for_FOC(Code, Sum_discont_amnt, Sum_discont_amnt1, New_qty_F, New_qty_D1);
                                } else {
                                    check_foc = false;
                                    finish();
                                }

                            }

                            else {
                                // Loose pieces below min_qty earn no extra amount, so 0 is passed
                                // as the piece discount.
                                if (check_foc) {
                                    Dialog_Ask_for_FOC(Code, Sum_discont_amnt, 0, New_qty_F, New_qty_D1);
                                } else {
                                    check_foc = false;
                                    finish();
                                }

                            }

                        } else {
                            // Below one full block but above min_qty, the discount is pro rata,
                            // for example 5 pieces with max_qty 10 give 90.91*1*5/10 ≈ 45.45.
                            if (qty_fov > min_qty && qty_fov < max_qty) {

                                String Sum_discont_amnt = "" + (free_item_price*Free_item_qty*qty_fov)/max_qty;

                                Dialog_Ask_for_MIN_Discount(Code, Sum_discont_amnt, Get_Outlet_Id);


                            } else if (qty_fov == min_qty) {

                                // Exactly min_qty pieces earn the percentage of one block's free
                                // item value.
                                String Sum_discont_amnt = "" + (free_item_price*Free_item_qty*discount_percente)/100;
                                Dialog_Ask_for_MIN_Discount(Code, Sum_discont_amnt, Get_Outlet_Id);

                            }

                            else {
                                // At or below min_qty the selected-items screen opens and this
                                // activity stays on the back stack.
                                go_order();
                            }
                        }

                        // Re-enables the add button that ADD_Item or ADD_Item1 disabled after a
                        // successful insert.
                        button_add_Item.setEnabled(true);

                        break;
                }
            }
        };


        AlertDialog.Builder ADb = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        // The dialog cannot be dismissed by back or an outside tap, so the OK handler always runs.
        ADb.setCancelable(false);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView tv_title;

        tv_title = new TextView(this);

        tv_title.setText("Confirmation Box!");
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setCompoundDrawablePadding(20);
        tv_title.setTextColor(Color.parseColor("#FFFFFF"));
        tv_title.setPadding(20, 10, 10, 10);
        tv_title.setBackgroundColor(Color.parseColor("#83BB66"));
        tv_title.setTextSize(22);


        TextView tv_Key = null;
        tv_Key = new TextView(this);
        tv_Key.setTypeface(Typeface.SERIF);
        tv_Key.setText("Add Item Successfully!");
        tv_Key.setTextColor(Color.parseColor("#000000"));
        tv_Key.setPadding(20, 20, 20, 20);
        tv_Key.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv_Key.setTextSize(15);


        linearLayout.addView(tv_title);
        linearLayout.addView(tv_Key);

        ADb.setView(linearLayout);
        ADb.setPositiveButton(Html.fromHtml("<b>" + "Ok" + "<b>"), dialogClickListener);

        ADb.show();
    }


    void go_order() {
        Intent intent = new Intent(this, MGSelectedOrderItemDisplayActivity.class);
        startActivity(intent);

    }


    // Item Discount Dialog
    void Dialog_Ask_for_MIN_Discount(final String Code, final String min_discount_amt, final String outlet_id) {


        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {



                    case DialogInterface.BUTTON_NEGATIVE:
                        int min_data_value = db.Update_Item_Discount(Code, min_discount_amt, outlet_id);

                        if (min_data_value > 0) {


                            check_foc = false;
                            // Comes_From decides the return screen, "1" for the order form and "2"
                            // for the selected-items list; for any other value the dialog closes
                            // and nothing navigates.
                            if(Comes_From.equalsIgnoreCase("1")){
                                Intent intent = new Intent(MGProductDetailsFocAddActivity.this, MGOrderFromActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            else if(Comes_From.equalsIgnoreCase("2")){

                                Intent intent = new Intent(MGProductDetailsFocAddActivity.this, MGSelectedOrderItemDisplayActivity.class);
                                startActivity(intent);
                                finish();

                            }




                        }

                        break;
                }
            }
        };


        AlertDialog.Builder ADb = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);

        ADb.setCancelable(false);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView tv_title;

        tv_title = new TextView(this);

        tv_title.setText("Confirmation Box!");
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setCompoundDrawablePadding(20);
        tv_title.setTextColor(Color.parseColor("#FFFFFF"));
        tv_title.setPadding(20, 10, 10, 10);
        tv_title.setBackgroundColor(Color.parseColor("#83BB66"));
        tv_title.setTextSize(22);


        TextView tv_Key = null;
        tv_Key = new TextView(this);
        tv_Key.setTypeface(Typeface.SERIF);
        tv_Key.setText("You will get Discount:" + min_discount_amt + "\nWhat do you want!");
        tv_Key.setTextColor(Color.parseColor("#000000"));
        tv_Key.setPadding(20, 20, 20, 20);
        tv_Key.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv_Key.setTextSize(15);

        linearLayout.addView(tv_title);
        linearLayout.addView(tv_Key);

        ADb.setView(linearLayout);

        ADb.setNegativeButton(Html.fromHtml("<b>" + "Discount" + "<b>"), dialogClickListener);
        ADb.show();
    }


    // FOC Item Discount Dialog
    void Dialog_Ask_for_FOC(final String Code, final float cnt_discount_amt, final float pics_discount_amt, final int New_CTN, final float qty) {


        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:
                        String free_CODE = "" + free_item_code;
                        String free_QTY = "" + Free_item_qty * New_CTN;
                        String Free_item_Discount_amnt = "" + pics_discount_amt;

                        // The free item's rate is looked up from the database and passed as the
                        // last argument, where the bought-item inserts pass "0".
                        String Free_item_price=db.Check_Get_Free_Item_Rate(free_CODE);

                        // The free line reuses the bought item's factor and unit values.
                        if (free_item_code != 0) {
                            db.Insert_Order_Info_IN_Locally(free_CODE, free_Item_Name,free_item_Category_Name,free_QTY,"0","0",Item_Factor,item_r_unit,item_d_unit,Free_item_price);
                        }

                        db.Update_Fraction_Item_Discount(Code, Free_item_Discount_amnt, Get_Outlet_Id);
                        // Links the free-item code to the bought item's Code; the Discount path
                        // links Code to itself instead.
                        db.Update_FOC_Item_Discount(free_CODE, Code);


                        check_foc = false;
                        if(Comes_From.equalsIgnoreCase("1")){
                            Intent intent = new Intent(MGProductDetailsFocAddActivity.this, MGOrderFromActivity.class);
                            startActivity(intent);
                            finish();
                        }
                        else if(Comes_From.equalsIgnoreCase("2")){

                            Intent intent = new Intent(MGProductDetailsFocAddActivity.this, MGSelectedOrderItemDisplayActivity.class);
                            startActivity(intent);
                            finish();

                        }


                        break;

                    case DialogInterface.BUTTON_NEGATIVE:

                        // For example, 181.82 + 27.27 gives a stored discount of 209.09; the sum
                        // is not rounded here, unlike the displayed total.
                        String Discount_amnt = "" + (cnt_discount_amt + pics_discount_amt);
                        int discount_item_data_check1 = db.Update_Item_Discount(Code, Discount_amnt, Get_Outlet_Id);

                        if (discount_item_data_check1 > 0) {
                            db.Update_FOC_Item_Discount(Code, Code);
                            check_foc = false;
                            if(Comes_From.equalsIgnoreCase("1")){
                                Intent intent = new Intent(MGProductDetailsFocAddActivity.this, MGOrderFromActivity.class);
                                startActivity(intent);
                                finish();
                            }
                            else if(Comes_From.equalsIgnoreCase("2")){

                                Intent intent = new Intent(MGProductDetailsFocAddActivity.this, MGSelectedOrderItemDisplayActivity.class);
                                startActivity(intent);
                                finish();

                            }


                        }
                        break;
                }
            }
        };
        // Values used only in the message text; the total is rounded to two decimals for display.
        int Free_qty_s = Free_item_qty * New_CTN;
        DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

        float Total_Discount_Amnt = Float.valueOf(df.format(cnt_discount_amt + pics_discount_amt));


        AlertDialog.Builder ADb = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);

        ADb.setCancelable(false);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView tv_title;

        tv_title = new TextView(this);

        tv_title.setText("Confirmation Box!");
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setCompoundDrawablePadding(20);
        tv_title.setTextColor(Color.parseColor("#FFFFFF"));
        tv_title.setPadding(20, 10, 10, 10);
        tv_title.setBackgroundColor(Color.parseColor("#83BB66"));
        tv_title.setTextSize(22);


        TextView tv_Key = null;
        tv_Key = new TextView(this);
        tv_Key.setTypeface(Typeface.SERIF);
        tv_Key.setText("You will get FOC Item qty:" + Free_qty_s + " pcs And discount Amt:" + pics_discount_amt + "\nOr Total Discount Amt :" + Total_Discount_Amnt + "\nWhat do you want!");
        tv_Key.setTextColor(Color.parseColor("#000000"));
        tv_Key.setPadding(20, 20, 20, 20);
        tv_Key.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv_Key.setTextSize(15);

        linearLayout.addView(tv_title);
        linearLayout.addView(tv_Key);

        ADb.setView(linearLayout);
        ADb.setPositiveButton(Html.fromHtml("<b>" + "Free" + "<b>"), dialogClickListener);
        ADb.setNegativeButton(Html.fromHtml("<b>" + "Discount" + "<b>"), dialogClickListener);
        ADb.show();
    }

    @Override
    public void onBackPressed() {

        // Back returns to the screen named by Comes_From; for any other value the press has no
        // effect, because super.onBackPressed is not called.
        if (Comes_From.equalsIgnoreCase("1")) {
            Intent intent = new Intent(MGProductDetailsFocAddActivity.this, MGOrderFromActivity.class);
             startActivity(intent);
             finish();
         }
        else if (Comes_From.equalsIgnoreCase("2")) {
            Intent intent = new Intent(MGProductDetailsFocAddActivity.this, MGSelectedOrderItemDisplayActivity.class);
            startActivity(intent);
            finish();
}

    }

}
