/*
 * Screen for a value-slab promotion. It fetches the promotion's buy items and spend slabs from the
 * server, shows the slabs in an expandable list, and shows the buy items as a table of editable
 * carton counts. Picking a slab child stores its spend range and reward. The buy button then
 * totals the entered cartons into an amount, checks it against that range and writes every row to
 * the local order table with discount, GST and VAT; below the slab it offers to save a plain order
 * instead. Most state lives in static fields and lists shared by the listeners, dialogs and
 * watchers, so onCreate empties the lists before the request refills them, and a slab must be
 * picked before the buy check will run.
 */
package com.norlavex.spro.orderUAE;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity behind the value-slab screen; its public static fields hold the state that the
 * listeners, watchers and the confirmation dialog below read and write.
 */
public class UAEGetValueSlabActivity extends AppCompatActivity {

    public static ImageView imageView, label_tv;
    RelativeLayout productImageLayout;
    Bitmap theImage;

    public static Button button_B, button_F;
    private final String Ulr_Get_FOC_Program_Outlet_AND_Item_Wise = "http://promo.example/moapi/sss/GetPromoSlabDetails";
    /**
     * App_settings preferences, opened in onCreate only to read Party_PRICE_ID.
     */
    SharedPreferences appData;
    public static TextView tView, tv1;
    /**
     * Local database, used to look up the promotion's FOC and discount types, item prices, factors
     * and GST, and to store the order rows.
     */
    DBHandler db;
    private ProgressDialog pDialog, pDialog_next;
    private RequestQueue requestQueue;
    public static TextView tv4, tv5, tv6;
    /**
     * Code, Price and Party_PRICE_ID are set in onCreate from the intent extras and the
     * App_settings preferences; being static, they keep their values after this screen is
     * finished.
     */
    public static String Get_OutLet_Name, GetP_Name, GetBase_Name_get, Login_Sr_ID_order, Get_Outlet_Id, Route_ID_get, Code, DealerName_get, Day_Name_get, Price, ProductName, D_Id_get, Party_PRICE_ID;
    public static ArrayList<Order_Info_for_Local_DB2> get_Multiple_Buy_Item_ID;
    /**
     * get_Multiple_Buy_Item_Details_Uae holds the rows loaded by Get_Buy_table_Value; the
     * group-expand listener empties it before the table is rebuilt.
     */
    public static ArrayList<Order_Info_for_Local_DB2> get_Multiple_Buy_Item_Details_Uae, get_Multiple_Free_Item_Details_Uae;
    public static EditText editText_ctn, editText_pcs;
    @SuppressLint("StaticFieldLeak")
    public static EditText edt_carton;
    @SuppressLint("StaticFieldLeak")
    public static EditText edt_quantity;
    @SuppressLint("StaticFieldLeak")
    public static EditText D_Percent;
    @SuppressLint("StaticFieldLeak")
    public static EditText D_Amount;

    public static EditText editText_buy_ctn, editText_buy_pcs, editText_free_ctn, editText_free_pcs;
    @SuppressLint("StaticFieldLeak")
    public static TextView tv_factor, tv_buy_id, tv_free_id, tv_buy_Item_qty, tv_Free_Item_qty, textView_Added_Factor;
    /**
     * Range and reward of the chosen slab: set by the child-click listener, zeroed on every group
     * expand, and read by the buy button, which compares the first two with the summed price of
     * the table rather than with a carton count.
     */
    public static float BUY_Start_ITEM_CTN = 0, BUY_To_ITEM_CTN = 0, GET_Free_ITEM_CTN = 0, GET_Free_ITEM_CTN_final = 0;
    TableLayout H_table_b, H_table_F;
    public static TableLayout table_b, tb_free;
    ScrollView scrollView_b1, scrollView_f1, scrollView_b2, scrollView_f2;
    LinearLayout Buy_Layout, Free_Layout;

    //*************** Slab and buy item data from the server **************
    public static ArrayList<String> ITEM_ID = new ArrayList<>();
    /**
     * ITEM_ID and ITEM_NAME get one entry per response, the promotion id and the item name, and
     * are handed to the adapter together with the slab lists.
     */
    public static ArrayList<String> ITEM_NAME = new ArrayList<>();
    /**
     * From_QTY, To_QTY, Given_QTY, Pro_Modifier_id_sl, Buy_Unit_Factor and Given_Unit_Factor are
     * parallel lists with one entry per slab in server order, so index i of each list describes
     * the same slab; the child-click listener indexes them by child position.
     */
    public static ArrayList<String> From_QTY = new ArrayList<>();
    public static ArrayList<String> To_QTY = new ArrayList<>();
    public static ArrayList<String> Given_QTY = new ArrayList<>();
    public static ArrayList<String> Pro_Modifier_id_sl = new ArrayList<>();
    public static ArrayList<String> Buy_Unit_Factor = new ArrayList<>();
    public static ArrayList<String> Given_Unit_Factor = new ArrayList<>();
    public static ArrayList<String> Free_Item_ID = new ArrayList<>();
    /**
     * Buy_Item_ID, Buy_Item_Name and Buy_Item_Category_Name grow together, one entry per buy item
     * in the response; the Free_ lists are passed to the adapter but nothing in this class adds to
     * them.
     */
    public static ArrayList<String> Buy_Item_ID = new ArrayList<>();
    public static ArrayList<String> Free_Item_Name = new ArrayList<>();
    public static ArrayList<String> Free_Item_Category_Name = new ArrayList<>();
    public static ArrayList<String> Buy_Item_Name = new ArrayList<>();
    public static ArrayList<String> Buy_Item_Category_Name = new ArrayList<>();

    public ArrayList<String> Buy_Item_CTN = new ArrayList<>();
    public static String Item_category, Item_Factor1, P_Id, P_Free_Id, P_buy_Id, P_Discount, P_Quantity, P_Price;
    /**
     * counter is 1 once Get_Buy_table_Value has added local rows and 0 otherwise; the expand
     * listener uses it to clear and rebuild the table rather than append the same rows again.
     */
    public static int counter = 0, counter_free = 0, ii;
    /**
     * Running totals of the buy button: CTN sums rounded cartons, CTN_Factor sums pieces (cartons
     * times factor) and Added_Item_Price sums price times pieces; all three are zeroed at the
     * start of each click.
     */
    public static float CTN = 0, CTN_Factor = 0, Added_Item_Price = 0, CTN_free = 0;
    /**
     * Buy_Check_Ok is 1 while the slab path saves rows, 2 in the confirmed normal-order path, and
     * 0 after any check that is rejected.
     */
    public static int Buy_Check_Ok = 0, Free_Check_Ok = 0;
    public static String Promotion_ID;
    /**
     * Buy and free unit factors, set by set_data; the watchers multiply cartons by them to get
     * pieces, and the buy button uses Buy_fctr in its maximum-quantity message.
     */
    public static Float Buy_fctr = 0.0f, Free_fctr = 0.0f;

    public static String To_QTY1;

    /**
     * Set by set_data: Buy_From_QTY1 is the carton threshold for one reward step and
     * Given_Free_QTY the free cartons granted per step, both read by the buy watcher.
     */
    public static Float Buy_From_QTY1 = 0.0f, Buy_To_QTY1 = 0.0f, Given_Free_QTY = 0.0f, Pro_Modifier_id_sl2 = 0.0f;

    private ExpandableListView expandableListView_s1, expandableListView_m;

    //************************ FOC Item ID ***************************
    public static String FOC_Type, Discount_type;
    /**
     * btn_Add_To_Order_M starts hidden and is hidden again after a successful save.
     */
    public static Button btn_Add_To_Order_S, btn_Add_To_Order_M, btn_Add_To_Order_F;
    Button button_add_Item, button_check_foc;
    public static Float fctr;
    public static float gst, gst2;
    public static String Item_GST, Gst, Vat, ITEM_MRP, ITEM_WS_Price, Free_Item_name, Free_Item_Category_name;
    public static String Item_name1;
    public static MultipleValueSlabAdapterUAE ListViewAdapter_M;

    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;

    public User user;

    //****************Zoom in And Zoom out functionality*******************************
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;
    int mode = NONE;

    //*************** Buy ctn watcher: updates buy pcs and the free qty earned ***************
    private final TextWatcher Buy_Item_QTY_Ctn = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field hides the free fields at once; afterTextChanged then sets the buy
            // piece count to 0.
            if (s.length() == 0) {
                editText_free_ctn.setVisibility(View.GONE);
                editText_free_pcs.setVisibility(View.GONE);
                return;
            }
            editText_free_ctn.setVisibility(View.VISIBLE);
            editText_free_pcs.setVisibility(View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text resets pieces to 0 and returns before parsing, because Float.parseFloat
            // throws on an empty string.
            if (s.length() == 0) {
                editText_buy_pcs.setText("0");
                return;
            }
            float Buy_Ctn = Float.parseFloat(editText_buy_ctn.getText().toString());
            // Pieces are cartons times the buy factor, e.g. 3 cartons at factor 12 give 36.0.
            Float Buy_Pcs = Buy_fctr * Buy_Ctn;
            editText_buy_pcs.setText("" + Buy_Pcs);

            // Below the threshold no free goods are earned, so the free fields are hidden and set
            // to 0 before returning.
            if (Buy_Ctn < Buy_From_QTY1) {
                editText_free_ctn.setVisibility(View.GONE);
                editText_free_pcs.setVisibility(View.GONE);
                editText_free_ctn.setText("0");
                editText_free_pcs.setText("0");
                float Buy_Ctn_Below = Float.parseFloat(editText_buy_ctn.getText().toString());
                Float Buy_Pcs_Below = Buy_Ctn_Below * Buy_fctr;
                editText_buy_pcs.setText("" + Buy_Pcs_Below);
                return;
            }

            float Buy_Ctn_Slab = Float.parseFloat(editText_buy_ctn.getText().toString());
            // Free goods are earned per whole multiple of the threshold: with a threshold of 10, a
            // reward of 1 and 25 cartons entered, floor(2.5) is 2 steps, so 2 free cartons, which
            // at a free factor of 6 is 12.0 pieces.
            float Slab_Count = (float) Math.floor(Buy_Ctn_Slab / Buy_From_QTY1);
            float Free_Ctn = Slab_Count * Given_Free_QTY;
            editText_free_ctn.setVisibility(View.VISIBLE);
            editText_free_pcs.setVisibility(View.VISIBLE);
            // Setting the free carton text also fires the free watcher, which works out the same
            // piece count again.
            editText_free_ctn.setText("" + Free_Ctn);
            Float Free_Pcs = Free_Ctn * Free_fctr;
            editText_free_pcs.setText("" + Free_Pcs);
        }
    };

    //*************** Free ctn watcher: updates free pcs ***************
    private final TextWatcher Free_Item_QTY_Ctn = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both callbacks show 0 pieces for an empty field, so the parse below never sees empty
            // text.
            if (s.length() == 0) {
                editText_free_pcs.setText("0");
                return;
            }
            Float.parseFloat(editText_free_ctn.getText().toString());
            Given_Free_QTY.floatValue();
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                editText_free_pcs.setText("0");
                return;
            }
            // e.g. 2 free cartons at factor 6 give 12.0 pieces.
            float Free_Ctn = Float.parseFloat(editText_free_ctn.getText().toString());
            Float Free_Pcs = Free_Ctn * Free_fctr;
            editText_free_pcs.setText("" + Free_Pcs);
        }
    };


    @SuppressLint({"ClickableViewAccessibility", "MissingInflatedId"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uaeget_value_slab);

        user = new User(getApplicationContext());

        expandableListView_s1 = (ExpandableListView) findViewById(R.id.simpleExpandableListView_single);
        expandableListView_m = (ExpandableListView) findViewById(R.id.simpleExpandableListView_multiple);
        // Everything starts hidden; the lines after the list reset show only the parts this flow
        // uses.
        expandableListView_s1.setVisibility(View.GONE);
        expandableListView_m.setVisibility(View.GONE);

        db = DBHandler.open(getApplicationContext());
        appData = getSharedPreferences("App_settings", 0);

        button_B = (Button) findViewById(R.id.btn_Check_Buy);
        button_F = (Button) findViewById(R.id.btn_Check_Free);
        button_B.setVisibility(View.GONE);
        button_F.setVisibility(View.GONE);

        btn_Add_To_Order_S = (Button) findViewById(R.id.btn_Add_To_Order_Single);
        btn_Add_To_Order_M = (Button) findViewById(R.id.btn_Add_To_Order_Multiple_buy);
        btn_Add_To_Order_F = (Button) findViewById(R.id.btn_Add_To_Order_Multiple_Free);
        btn_Add_To_Order_S.setVisibility(View.GONE);
        btn_Add_To_Order_F.setVisibility(View.GONE);
        btn_Add_To_Order_M.setVisibility(View.GONE);

        tv_buy_Item_qty = (TextView) findViewById(R.id.tv_buy_Item_qty);
        tv_Free_Item_qty = (TextView) findViewById(R.id.tv_Free_Item_qty);

        tv_buy_id = (TextView) findViewById(R.id.tv_buy_id);
        tv_free_id = (TextView) findViewById(R.id.tv_free_id);
        editText_buy_ctn = (EditText) findViewById(R.id.tv_buy_ctn);
        editText_buy_pcs = (EditText) findViewById(R.id.tv_buy_pcs);
        editText_free_ctn = (EditText) findViewById(R.id.tv_free_ctn);
        editText_free_pcs = (EditText) findViewById(R.id.tv_free_pcs);

        table_b = (TableLayout) findViewById(R.id.view_table_Buy);
        tb_free = (TableLayout) findViewById(R.id.view_table_Free);

        scrollView_b1 = (ScrollView) findViewById(R.id.scrollView_b_1);
        scrollView_f1 = (ScrollView) findViewById(R.id.scrollView_f_1);
        scrollView_b2 = (ScrollView) findViewById(R.id.scrollView_b_2);
        scrollView_f2 = (ScrollView) findViewById(R.id.scrollView_f_2);

        Buy_Layout = (LinearLayout) findViewById(R.id.Buy_Layout);
        Free_Layout = (LinearLayout) findViewById(R.id.Free_Layout);

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.linearLayout4);
        linearLayout.setVisibility(View.GONE);

        Buy_Layout.setVisibility(View.GONE);
        Free_Layout.setVisibility(View.GONE);

        table_b.setVisibility(View.GONE);
        tb_free.setVisibility(View.GONE);
        scrollView_b1.setVisibility(View.GONE);
        scrollView_f1.setVisibility(View.GONE);
        scrollView_b2.setVisibility(View.GONE);
        scrollView_f2.setVisibility(View.GONE);



        try {
            db.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Party_PRICE_ID selects which locally stored buy items Get_Buy_table_Value loads; it is
        // an empty string when the preference is unset.
        Party_PRICE_ID = appData.getString("Party_PRICE_ID", "");

        // The launching intent must carry these extras: getExtras returns null when there are
        // none, and Gst must parse as a number or parseFloat throws.
        Bundle extras = getIntent().getExtras();
        Code = extras.getString("code");
        Item_name1 = extras.getString("name");
        Promotion_ID = extras.getString("Item_Promotion_Id");
        Price = extras.getString("price");
        Item_category = extras.getString("category");
        Item_Factor1 = extras.getString("item_factor");
        Gst = extras.getString("Gst");
        Vat = extras.getString("Vat");

        gst = Float.parseFloat(Gst);
        FOC_Type = "";
        Discount_type = "";

        // Discount_type decides how a slab reward is applied when rows are saved: 'percent' takes
        // that share of each row amount, 'amount' stores the reward itself as the discount of each
        // row, and any other value saves no discount.
        FOC_Type = db.GET_FOC_Type_From_Sync_T_Promotion_Table(Promotion_ID);
        Discount_type = db.GET_Discount_Type_From_Sync_T_Promotion_Table(Promotion_ID);

        Log.d("Rs Value FOC_Type", FOC_Type);
        Log.d("Rs Value Promotion_ID", Promotion_ID);
        Log.d("Rs Value Discount_type", Discount_type);

        // The header goes into its own table, so clearing table_b on a group expand leaves the
        // header in place.
        header_table_b();//for creating header_table_b

        // These lists are static and outlive the activity, so they are emptied before the response
        // appends to them; otherwise slabs and buy items from an earlier promotion would stay in
        // them.
        ITEM_ID.clear();
        ITEM_NAME.clear();
        From_QTY.clear();
        To_QTY.clear();
        Given_QTY.clear();
        Pro_Modifier_id_sl.clear();
        Buy_Unit_Factor.clear();
        Given_Unit_Factor.clear();

        Buy_Item_ID.clear();
        Buy_Item_Name.clear();
        Buy_Item_Category_Name.clear();

        table_b.setVisibility(View.VISIBLE);
        tb_free.setVisibility(View.VISIBLE);
        scrollView_b1.setVisibility(View.VISIBLE);
        scrollView_f1.setVisibility(View.VISIBLE);

        button_B.setVisibility(View.VISIBLE);
        button_F.setVisibility(View.GONE);

        btn_Add_To_Order_S.setVisibility(View.GONE);
        btn_Add_To_Order_M.setVisibility(View.GONE);
        expandableListView_m.setVisibility(View.VISIBLE);

        // The request is asynchronous: the slab list and the first buy rows appear only once the
        // response arrives.
        Server_Result_Multiple_FOC_List(Code, Item_name1);

//****************Now Multiple FOC table Will created through On Expand List********************
        expandableListView_m.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Expanding the group clears the chosen slab, so the buy check refuses to run until a
            // child is picked again.
            @Override
            public void onGroupExpand(int groupPosition) {
                tv_buy_Item_qty.setText("");
                tv_Free_Item_qty.setText("");
                BUY_Start_ITEM_CTN = 0;
                BUY_To_ITEM_CTN = 0;
                GET_Free_ITEM_CTN = 0;
                // After a local load, the table and its list are cleared and the counter reset, so
                // the call below rebuilds the rows instead of adding them a second time.
                if (counter == 1) {
                    get_Multiple_Buy_Item_Details_Uae.clear();
                    table_b.removeAllViews();
                    counter = 0;
                }
                button_B.setVisibility(View.VISIBLE);
                Get_Buy_table_Value();
            }
        });

//***************On Item Click Listener for expList******************
        expandableListView_m.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            // Picking a slab stores its range and reward; the group position is not used, and the
            // child position indexes the parallel slab lists.
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                String Promo_id23 = Pro_Modifier_id_sl.get(childPosition);
                String From_QTY2 = From_QTY.get(childPosition);
                String To_QTY2 = To_QTY.get(childPosition);
                String Given_QTY2 = Given_QTY.get(childPosition);
                // ii is the index of the last slab.
                ii = From_QTY.size() - 1;
                Log.e("Rs From_QTY1 B1", From_QTY2 + "\n" + "ii > " + ii);

                // the last slab has no upper limit
                if (ii == childPosition) {
                    To_QTY1 = "1000000";
                } else {
                    To_QTY1 = From_QTY.get(childPosition + 1);
                }

                BUY_Start_ITEM_CTN = Float.parseFloat(From_QTY2);
                // A slab ends one below the start of the next slab, not at its To_QTY value: with
                // slab starts 100, 250 and 500, child 0 gives 100 to 249 and child 2 gives 500 to
                // 999999.
                BUY_To_ITEM_CTN = Float.parseFloat(To_QTY1) - 1;
                GET_Free_ITEM_CTN = Float.parseFloat(Given_QTY2);

                Log.d("Rs Discount_type B1", Discount_type + "\n" + "Promotion_ID > " + Promotion_ID);

                // This label also marks that a slab is selected, because the buy button proceeds
                // only when the label is not empty.
                tv_buy_Item_qty.setText("Buy AED : " + From_QTY2 + " <**> Get " + Given_QTY2 + " AED " + Discount_type);

                // Returning false leaves the click unconsumed.
                return false;
            }
        });

    }

    /**
     * Fills the buy and free panels for one buy and free item pair, stores the thresholds and
     * factors the watchers read, and then attaches those watchers.
     */
    void set_data(String buy_id, String buy_ctn, String buy_to_qty, String Bu_Unit_Factor, String free_id, String free_ctn, String Fr_Unit_factor,
                  String Promo_id, String Buy_name, String Free_name) {

        Buy_Layout.setVisibility(View.VISIBLE);
        Free_Layout.setVisibility(View.VISIBLE);

        P_buy_Id = buy_id;
        P_Free_Id = free_id;
        tv_buy_id.setText(buy_id + "-" + Buy_name);
        tv_free_id.setText(free_id + "-" + Free_name);

        editText_buy_ctn.setText(buy_ctn);
        editText_free_ctn.setText(free_ctn);

        // Every numeric argument must parse as a float, or parseFloat throws before the factors
        // are stored.
        Buy_From_QTY1 = Float.parseFloat(buy_ctn);
        Buy_To_QTY1 = Float.parseFloat(buy_to_qty);
        Pro_Modifier_id_sl2 = Float.parseFloat(Promo_id);
        Given_Free_QTY = Float.parseFloat(free_ctn);

        float Buy_To = Float.parseFloat(buy_to_qty);
        Buy_fctr = Float.parseFloat(Bu_Unit_Factor);
        float Free_Ctn = Float.parseFloat(free_ctn);
        Free_fctr = Float.parseFloat(Fr_Unit_factor);

        // The first buy piece count comes from the upper quantity, e.g. buy_to_qty 20 at factor 12
        // gives 240.0, while the buy carton field shows the lower quantity.
        editText_buy_pcs.setText("" + (Buy_To * Buy_fctr));
        editText_free_pcs.setText("" + (Free_Ctn * Free_fctr));
        // The watchers are added after the first setText calls, so those calls do not trigger
        // them; later edits do.
        editText_buy_ctn.addTextChangedListener(Buy_Item_QTY_Ctn);//for Buy Item Qty ctn
        editText_free_ctn.addTextChangedListener(Free_Item_QTY_Ctn);//for Free Item Qty Ctn
    }

    //*************************Header row of the Buy Table*******************************
    private void header_table_b() {

        H_table_b = (TableLayout) findViewById(R.id.header_table_b);
        TableRow tbrow0 = new TableRow(this);

        TextView tv0 = new TextView(this);
        tv0.setTextColor(Color.BLACK);
        tv0.setGravity(Gravity.CENTER);
        // A width of 0 with a weight makes the row share its width by weight; setting the weight
        // after setLayoutParams still takes effect because the view keeps this same params object.
        TableRow.LayoutParams lp = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv0.setLayoutParams(lp);
        lp.weight = 0.30f;

        TextView tv1 = new TextView(this);
        tv1.setTextColor(Color.BLACK);
        tv1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp1 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv1.setLayoutParams(lp1);
        lp1.weight = 0.12f;

        TextView tv2 = new TextView(this);
        tv2.setTextColor(Color.BLACK);
        tv2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv2.setLayoutParams(lp2);
        lp2.weight = 0.12f;

        tv0.setBackgroundResource(R.drawable.row_border);
        tv1.setBackgroundResource(R.drawable.row_border);
        tv2.setBackgroundResource(R.drawable.row_border);
        tv0.setText("Item");
        tv1.setText("Ctn");
        tv2.setText("Factor");

        tbrow0.addView(tv0);
        tbrow0.addView(tv1);
        tbrow0.addView(tv2);
        H_table_b.addView(tbrow0);

    }

    /**
     * Returns true when Double.parseDouble accepts the text, so '-2' or '1e3' count as numbers;
     * callers use it so that blank or malformed carton cells count as 0 instead of throwing.
     */
    private boolean isNumber(String str) {
        try {
            Double.parseDouble(str);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // Row columns: 0 label, 1 ctn, 2 factor, 3 price, 4 category, 5 name, 6 item id (3-6 hidden)
    private void tableCreate_B(String ItemId, String Category, String Item_Name, String Price, String Factor) {

        // Each call appends one buy row; the button handler reads cells by child index, so the
        // order of the addView calls below fixes what each index means.
        TableRow tbrow_b = new TableRow(this);
        TextView tv0 = new TextView(this);
        tv0.setTextColor(Color.BLACK);
        tv0.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp_b = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv0.setLayoutParams(lp_b);
        lp_b.weight = 0.30f;

        EditText tv1 = new EditText(this);
        tv1.setTextColor(Color.BLACK);
        tv1.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp_b2 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv1.setInputType(8194);
        tv1.setLayoutParams(lp_b2);
        lp_b2.weight = 0.12f;

        EditText tv2 = new EditText(this);
        tv2.setTextColor(Color.BLACK);
        tv2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp_b3 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        // The factor cell is disabled, so the factor the totals use is shown but cannot be edited.
        tv2.setEnabled(false);
        tv2.setLayoutParams(lp_b3);
        lp_b3.weight = 0.12f;

        EditText tv3 = new EditText(this);
        tv3.setTextColor(Color.BLACK);
        tv3.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp_b4 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        // Hidden cells keep the price, category, name and id on the row for the buy button
        // handler.
        tv3.setVisibility(View.GONE);
        tv3.setLayoutParams(lp_b4);
        lp_b4.weight = 0.12f;

        EditText tv4 = new EditText(this);
        tv4.setTextColor(Color.BLACK);
        tv4.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp_b5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv4.setVisibility(View.GONE);
        tv4.setLayoutParams(lp_b5);
        lp_b5.weight = 0.12f;

        EditText tv5 = new EditText(this);
        tv5.setTextColor(Color.BLACK);
        tv5.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp_b6 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv5.setVisibility(View.GONE);
        tv5.setLayoutParams(lp_b6);
        lp_b6.weight = 0.12f;

        TextView tv6 = new TextView(this);
        tv6.setTextColor(Color.BLACK);
        tv6.setGravity(Gravity.CENTER);
        TableRow.LayoutParams lp_b7 = new TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT);
        tv6.setVisibility(View.GONE);
        tv6.setLayoutParams(lp_b7);
        lp_b7.weight = 0.12f;

        tv0.setBackgroundResource(R.drawable.row_border);
        tv1.setBackgroundResource(R.drawable.row_border);
        tv2.setBackgroundResource(R.drawable.row_border);
        tv0.setText(ItemId + "-" + Item_Name);
        // Cartons start at 0, so rows the user leaves alone add nothing to the totals.
        tv1.setText("0");
        tv2.setText(Factor);
        tv3.setText(Price);
        tv4.setText(Category);
        tv5.setText(Item_Name);
        tv6.setText(ItemId);

        tbrow_b.addView(tv0);
        tbrow_b.addView(tv1);
        tbrow_b.addView(tv2);
        tbrow_b.addView(tv3);
        tbrow_b.addView(tv4);
        tbrow_b.addView(tv5);
        tbrow_b.addView(tv6);
        table_b.addView(tbrow_b);

//******************BUY BUTTON CHECK START FORM HERE**************************
        button_B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Totals restart on every click, so repeated checks do not add up.
                CTN = 0;
                CTN_Factor = 0;
                Added_Item_Price = 0;
                float Vat_M1 = Float.parseFloat(Vat);
                for (int i = 0; i < table_b.getChildCount(); i++) {
                    View child = table_b.getChildAt(i);
                    if (child instanceof TableRow) {
                        TableRow tableRow = (TableRow) child;
                        String getctn_pcs1 = ((EditText) tableRow.getChildAt(1)).getText().toString();
                        float getctn_pcs = 0.0f;
                        // Blank or non-numeric carton cells count as 0; the factor and price cells
                        // are parsed without that guard.
                        if (getctn_pcs1 != null && !getctn_pcs1.isEmpty() && isNumber(getctn_pcs1)) {
                            getctn_pcs = Float.parseFloat(getctn_pcs1);
                        }
                        String getcfactor_1 = ((EditText) tableRow.getChildAt(2)).getText().toString();
                        float getcfactor = Float.parseFloat(getcfactor_1);

                        float getctn_factor = getctn_pcs * getcfactor;
                        Float getctn_factor1 = getctn_factor;
                        CTN_Factor = CTN_Factor + getctn_factor1;

                        String getPrice = ((EditText) tableRow.getChildAt(3)).getText().toString();
                        float getPrice1 = Float.parseFloat(getPrice);

                        // Cartons are rounded to whole pieces: 1.3 cartons at factor 12 is 15.6
                        // pieces, rounded to 16, or 1.333 cartons; at a price of 2.5 this row adds
                        // 2.5 × 16 = 40 to the amount.
                        float QTY_F = Math.round(getctn_factor) / getcfactor;
                        Float QTY_Round = QTY_F;
                        Added_Item_Price = Added_Item_Price + ((getPrice1 * QTY_Round) * getcfactor);

                        CTN = CTN + QTY_Round;
                    }
                }

                // An empty slab label means no slab child has been picked since the last expand.
                if (!tv_buy_Item_qty.getText().toString().equals("")) {

                    float Entered_Total_Qty = 99999 / Buy_fctr;
                    int Value = user.appCountry.getOrderMaxQty();

                    // The check counts the characters of the printed piece total, not its value:
                    // 120.0 has five characters, so it is rejected when getOrderMaxQty returns 4
                    // or less.
                    if (("" + CTN_Factor).length() > Value) {
                        Toast toast = Toast.makeText(getApplicationContext(), "You Can not Add More than  " + Entered_Total_Qty
                                + " Ctn !!!", Toast.LENGTH_SHORT);
                        View view = toast.getView();
                        if (view != null) {
                            view.setBackgroundResource(R.drawable.textinputborder);
                            toast.setView(view);
                        }
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        return;
                    }
                    // The slab path runs only when the amount lies inside the chosen slab, both
                    // ends included, e.g. 240 in a slab of 100 to 249.
                    if (Added_Item_Price >= BUY_Start_ITEM_CTN
                            && Added_Item_Price <= BUY_To_ITEM_CTN) {

                        tv_buy_Item_qty.setText("Buy AED : " + Added_Item_Price
                                + " <> Get " + GET_Free_ITEM_CTN + " AED " + Discount_type);
                        Buy_Check_Ok = 1;
                        button_B.setVisibility(View.GONE);

                        if (Buy_Check_Ok == 1) {
                            boolean inserted = false;
                            // Each table row is saved on its own, with the chosen slab's reward
                            // applied to it.
                            for (int i = 0; i < table_b.getChildCount(); i++) {
                                View child = table_b.getChildAt(i);
                                if (child instanceof TableRow) {
                                    TableRow tableRow = (TableRow) child;

                                    String qty = ((EditText) tableRow.getChildAt(1)).getText().toString();
                                    float qty2 = 0.0f;
                                    if (qty != null && !qty.isEmpty() && isNumber(qty)) {
                                        qty2 = Float.parseFloat(qty);
                                    }
                                    String factor = ((EditText) tableRow.getChildAt(2)).getText().toString();
                                    float factor2 = Float.parseFloat(factor);

                                    String Price = ((EditText) tableRow.getChildAt(3)).getText().toString();
                                    float Price2 = Float.parseFloat(Price);

                                    // Uses the same rounding as the totals loop, done again per
                                    // row; M_QTY is the rounded piece count and Amount the row
                                    // price, e.g. 16.0 and 40.0.
                                    float QTY_F2 = Math.round(qty2 * factor2) / factor2;
                                    Float QTY_Round2 = QTY_F2;
                                    float M_QTY_F = factor2 * QTY_Round2;
                                    String M_QTY = "" + M_QTY_F;

                                    float Addd = Price2 * QTY_Round2 * factor2;
                                    String Amount = "" + Addd;

                                    float Discount_Amount_Total = 0;//for save For database
                                    float Discount_Value_Total = 0;//for save For database

                                    // With 'percent', a reward of 5 on a row amount of 40 gives a
                                    // discount of 2.0; with 'amount', the reward itself, e.g. 5.0,
                                    // is stored as the discount of every saved row.
                                    if (Discount_type.equals("percent")) {
                                        float disone = Float.parseFloat(String.valueOf(GET_Free_ITEM_CTN));
                                        float distwo = Float.parseFloat(String.valueOf(GET_Free_ITEM_CTN));
                                        float disthree = Addd * distwo / 100;

                                        Discount_Amount_Total = disthree;//for save For database
                                        Discount_Value_Total = disone;//for save For database

                                    } else if (Discount_type.equals("amount")) {
                                        float disone = Float.parseFloat(String.valueOf(GET_Free_ITEM_CTN));
                                        float disthree = GET_Free_ITEM_CTN;

                                        Discount_Amount_Total = disthree;//for save For database
                                        Discount_Value_Total = disone;//for save For database

                                    } else {

                                        Discount_Amount_Total = 0;//for save For database
                                        Discount_Value_Total = 0;//for save For database

                                    }

                                    String ID_Code_bb = ((TextView) tableRow.getChildAt(6)).getText().toString();//for save For database
                                    //*********************Vat And GST Calculation start From Here*********************

                                    String Item_GST = db.get_Selected_Item_GST(ID_Code_bb);
                                    // GST comes from the item's own local record, looked up by the
                                    // id in the hidden last cell; a missing one counts as 0, any
                                    // other must parse as a number.
                                    gst2 = Float.parseFloat(Item_GST == null ? "0" : Item_GST);
                                    float pcs_gst = Addd * gst2 / 100;
                                    Float gst_M1 = pcs_gst;

                                    float Disc_per = Float.parseFloat(String.valueOf(Discount_Amount_Total));
                                    Float V_Discount_Amount_Total = Disc_per;

                                    // VAT is taken on the amount after discount and GST: 40 − 2 +
                                    // 0 = 38, and at a VAT rate of 5 that gives 1.9.
                                    float Multi_Total_Amount = Addd - V_Discount_Amount_Total + gst_M1;

                                    float Totalvat1 = Multi_Total_Amount * Vat_M1 / 100;
                                    String Vat_Amount = Float.toString(Totalvat1);

                                    String Discount_V_amt = "" + Discount_Amount_Total;//for save For database
                                    String Discount_V_Total = "" + Discount_Value_Total;//for save For database
                                    //***************************For save For database*************************
                                    String Added_Ctn = ((EditText) tableRow.getChildAt(4)).getText().toString();
                                    String Added_Pcs = ((EditText) tableRow.getChildAt(5)).getText().toString();
                                    //*********************Vat And GST Calculation End *********************
                                    if (Item_GST == null) {
                                        Item_GST = "0";
                                    }
                                    Float QTY_Round3 = QTY_F2;
                                    // A row with no rounded quantity is not saved and the buy
                                    // button is shown again; the loop still goes on to the
                                    // remaining rows.
                                    if (QTY_Round3 == 0) {
                                        Buy_Check_Ok = 0;
                                        button_B.setVisibility(View.VISIBLE);
                                    } else if (M_QTY_F <= 0 || M_QTY_F >= 1) {
                                        if (M_QTY_F <= 0 || M_QTY_F >= 1) {

                                            //******************* for Insert For M Table Price************************
                                            int check_save = db.Uae_Insert_Order_WIth_Multiple_FOC_Tag_IN_Locally(ID_Code_bb, Added_Ctn, Added_Pcs, Price,
                                                    M_QTY, "0.0", Amount, factor, Promotion_ID, Discount_V_amt, Discount_V_Total, Item_GST, Vat_Amount, Vat);
                                            // If any insert returns 1, BackUpProductsFragment
                                            // opens once after the loop and this screen finishes.
                                            if (check_save == 1) {
                                                btn_Add_To_Order_M.setVisibility(View.GONE);
                                                inserted = true;
                                            }
                                        }
                                    } else {
                                        Buy_Check_Ok = 0;
                                        button_B.setVisibility(View.VISIBLE);
                                        Toast.makeText(getApplicationContext(), "Please Properly Check And Add Buy Item Qty..", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }//******************** for loop END**********************
                            if (inserted) {
                                Intent intent = new Intent(UAEGetValueSlabActivity.this, BackUpProductsFragment.class);
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), "Please Properly Check And Add Buy Item Qty..", Toast.LENGTH_LONG).show();
                        }

                    } else if (Added_Item_Price > 0
                            && Added_Item_Price < BUY_Start_ITEM_CTN) {
                        show_Check_Promo_Dis_Dialog();
                    } else if (Added_Item_Price > 0
                            && Added_Item_Price > BUY_To_ITEM_CTN) {
                        Buy_Check_Ok = 0;
                        Utils.showToast(getApplicationContext(), "Please select next slab.... This slab limit " + BUY_To_ITEM_CTN);
                    } else {
                        // Reached when the total is zero or negative.
                        Buy_Check_Ok = 0;
                        Utils.showToast(getApplicationContext(), "Your selected slab = >" + BUY_Start_ITEM_CTN + " Qty= " + Added_Item_Price);
                    }

                } else {
                    Buy_Check_Ok = 0;
                    Utils.showToast(UAEGetValueSlabActivity.this, "Please select a favorite slab");
                }
            }
        });
    }

    // Saves the buy table as a normal order without promotional discount after confirmation
    public void show_Check_Promo_Dis_Dialog() {

        // Only the positive answer, alertType 1, saves anything; any other answer leaves the table
        // as it is.
        DialogManager.build(UAEGetValueSlabActivity.this)
                .setTitle("Confirmation")
                .setContent("You will not get promotional discount. You added normal order. Do you want to continue?")
                .setPositiveTitle("Yes")
                .setNegativeTitle("No")
                .show((alertType) -> {
                    if (alertType == 1) {
                        // Buy_Check_Ok is set to 2 right before it is tested, so the save loop
                        // always runs once the user agrees.
                        Buy_Check_Ok = 2;

                        float Value1 = Float.parseFloat(Vat);
                        //*********************Vat And GST Calculation Start From Here*********************
                        if (Buy_Check_Ok == 2) {
                            boolean inserted = false;
                            for (int i = 0; i < table_b.getChildCount(); i++) {
                                View child = table_b.getChildAt(i);
                                if (child instanceof TableRow) {
                                    TableRow tableRow = (TableRow) child;

                                    String qty = ((EditText) tableRow.getChildAt(1)).getText().toString();
                                    float qty2 = 0.0f;
                                    if (qty != null && !qty.isEmpty() && isNumber(qty)) {
                                        qty2 = Float.parseFloat(qty);
                                    }
                                    String factor = ((EditText) tableRow.getChildAt(2)).getText().toString();
                                    float factor2 = Float.parseFloat(factor);

                                    String Price = ((EditText) tableRow.getChildAt(3)).getText().toString();
                                    float Price2 = Float.parseFloat(Price);

                                    float QTY_F2 = Math.round(qty2 * factor2) / factor2;
                                    Float QTY_Round2 = QTY_F2;
                                    float M_QTY_F = factor2 * QTY_Round2;
                                    String M_QTY = "" + M_QTY_F;

                                    // Here the row amount is price times rounded cartons, e.g. 2.5
                                    // × 1.333 ≈ 3.33, and the discount is 0, so VAT is worked out
                                    // on the amount plus GST only.
                                    float Addd = Price2 * QTY_Round2;
                                    String Amount = "" + Addd;

                                    if (Gst == null) {
                                        Gst = "0";
                                    }
                                    String ID_Code_bb = ((TextView) tableRow.getChildAt(6)).getText().toString();
                                    //*********************Vat And GST Calculation start From Here*********************

                                    String Item_GST = db.get_Selected_Item_GST(ID_Code_bb);
                                    gst2 = Float.parseFloat(Item_GST == null ? "0" : Item_GST);
                                    float pcs_gst = Addd * gst2 / 100;
                                    Float gst_M1 = pcs_gst;

                                    float Disc_per = Float.parseFloat(String.valueOf("0"));
                                    Float V_Discount_Amount_Total = Disc_per;

                                    float Multi_Total_Amount = Addd - V_Discount_Amount_Total + gst_M1;

                                    float Totalvat1 = Multi_Total_Amount * Value1 / 100;
                                    String Vat_Amount = Float.toString(Totalvat1);

                                    //***************************For save For database*************************
                                    String Added_Ctn = ((EditText) tableRow.getChildAt(4)).getText().toString();
                                    String Added_Pcs = ((EditText) tableRow.getChildAt(5)).getText().toString();
                                    //*********************Vat And GST Calculation End *********************

                                    Float QTY_Round3 = QTY_F2;

                                    if (QTY_Round3 == 0) {
                                        // rows with zero quantity are skipped
                                    } else if (M_QTY_F <= 0 || M_QTY_F >= 1) {

                                        if (M_QTY_F <= 0 || M_QTY_F >= 1) {

                                            //******************* for Insert For M Table Price************************
                                            int check_save = db.Uae_Insert_Order_WIth_Multiple_FOC_Tag_IN_Locally(ID_Code_bb, Added_Ctn, Added_Pcs, Price,
                                                    M_QTY, "0.0", Amount, factor, "0", "", "", Item_GST, Vat_Amount, Vat);
                                            if (check_save == 1) {
                                                btn_Add_To_Order_M.setVisibility(View.GONE);
                                                inserted = true;
                                            }
                                        }
                                    } else {
                                        Buy_Check_Ok = 0;
                                        button_B.setVisibility(View.VISIBLE);
                                        Toast.makeText(getApplicationContext(), "Please Properly Check And Add Buy Item Qty..", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }//*************for loop End****************
                            if (inserted) {
                                Intent intent = new Intent(UAEGetValueSlabActivity.this, BackUpProductsFragment.class);
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), "Please Properly Check And Add Buy Item Qty..", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    /**
     * Posts the promotion id and country id to the slab endpoint. On success it turns the Buy
     * array into buy table rows and the Slab array into slab list entries, then attaches the
     * adapter to the expandable list.
     */
    public void Server_Result_Multiple_FOC_List(String Code, String Item_name1) {

        pDialog = new ProgressDialog(UAEGetValueSlabActivity.this);
        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();
        RequestQueue queue = Volley.newRequestQueue(UAEGetValueSlabActivity.this);
        requestQueue = queue;

        // The response must hold a 'Buy' and a 'Slab' object, each with a 'data' array; a missing
        // key throws JSONException, which logs, closes the progress dialog and tells the user.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, user.appCountry.getAppUrl() + "api/v2/OrderModuleDataUAE/GetPromoSlabDetails",
                new Response.Listener<String>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject1 = new JSONObject(response);

                            JSONObject Dataobj = jsonObject1.getJSONObject("Buy");
                            JSONObject Dataobj2 = jsonObject1.getJSONObject("Slab");

                            JSONArray Array_Member_Buy = Dataobj.getJSONArray("data");
                            JSONArray Array_Member_Slab = Dataobj2.getJSONArray("data");

                            for (int i = 0; i < Array_Member_Buy.length(); i++) {
                                JSONObject jsonarray_data = Array_Member_Buy.getJSONObject(i);
                                Buy_Item_ID.add(jsonarray_data.getString("Buy_Item_ID"));
                                Buy_Item_Name.add(jsonarray_data.getString("Buy_Item_Name"));

                                String Buy_id = jsonarray_data.getString("Buy_Item_ID");
                                String Buy_name = jsonarray_data.getString("Buy_Item_Name");

                                // Each buy item's price, category and factor come from the local
                                // database by its id, not from the response.
                                String Buy_Price = db.get_Item_Price(Buy_id);
                                String Buy_Category = db.get_Item_Category(Buy_id);
                                String Buy_Factor = db.get_Item_Factor(Buy_id);

                                Buy_Item_Category_Name.add(Buy_Category);

                                // When get_Item_In_Product_Price returns 1, the item is also
                                // inserted as a buy item detail before its row is built.
                                int check = db.get_Item_In_Product_Price(Buy_id);
                                if (check == 1) {
                                    db.Insert_Buy_Item_detail(Buy_id, Buy_Category, Buy_name, Buy_Price, Buy_Factor);
                                }
                                tableCreate_B(Buy_id, Buy_Category, Buy_name, Buy_Price, Buy_Factor);
                            }

                            // Slab fields are appended in server order, which keeps all six lists
                            // the same length and aligned by index.
                            for (int i = 0; i < Array_Member_Slab.length(); i++) {
                                JSONObject jsonarray_data = Array_Member_Slab.getJSONObject(i);

                                From_QTY.add(jsonarray_data.getString("From_QTY"));
                                To_QTY.add(jsonarray_data.getString("To_QTY"));
                                Given_QTY.add(jsonarray_data.getString("Given_QTY"));
                                Pro_Modifier_id_sl.add(jsonarray_data.getString("Pro_Modifier_id_sl"));
                                Buy_Unit_Factor.add(jsonarray_data.getString("Unit_Factor"));
                                Given_Unit_Factor.add(jsonarray_data.getString("Given_Unit_Factor"));
                            }

                            Log.e("Rs M_Multiple_FOC:",
                                    "Buy_Item_ID> " + Buy_Item_ID + "< Free_Item_ID> " + Free_Item_ID + " <From_QTY> " + From_QTY + " <To_QTY> " + To_QTY + " <Given_QTY> " + Given_QTY);

                            // Adds one group entry per response: the promotion id and the item
                            // name passed in.
                            ITEM_ID.add(Promotion_ID);
                            ITEM_NAME.add(Item_name1);

                            ListViewAdapter_M = new MultipleValueSlabAdapterUAE(UAEGetValueSlabActivity.this, From_QTY,
                                    To_QTY, Given_QTY, Pro_Modifier_id_sl, ITEM_ID, ITEM_NAME,
                                    Buy_Unit_Factor, Given_Unit_Factor,
                                    Free_Item_ID, Buy_Item_ID,
                                    Free_Item_Name, Buy_Item_Name,
                                    Free_Item_Category_Name, Buy_Item_Category_Name);
                            expandableListView_m.setAdapter(ListViewAdapter_M);

                            // The progress dialog is dismissed here, after the adapter is set.
                            pDialog.dismiss();
                        } catch (JSONException e) {
                            Log.d("Response Data Status:", e.getLocalizedMessage());
                            pDialog.dismiss();
                            Toast.makeText(getApplicationContext(), "Unable to load value slabs.", Toast.LENGTH_LONG).show();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                pDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Unable to load value slabs.", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // The parameters are read when Volley builds the request body, so they use the
                // static values held at send time.
                params.put("Promotion_ID", Promotion_ID);
                params.put("country_id", user.getCountryId() + "");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("ApiKey", "YOUR_API_KEY");
                return params;
            }

        };
        // Each attempt waits up to 35000 ms, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                35000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);

    }

    //******************************* Fills the buy table from locally stored buy items ****************************
    @SuppressLint("SetTextI18n")
    void Get_Buy_table_Value() {
        // Runs only while counter is 0, so local rows are loaded once until the expand listener
        // clears the table and resets the counter.
        if (counter == 0) {

            Toast.makeText(getApplicationContext(), "Click On counter.." + counter, Toast.LENGTH_LONG).show();
            // Items are selected by the party price id read in onCreate.
            get_Multiple_Buy_Item_Details_Uae = db.Get_Buy_Item_Price(Party_PRICE_ID);

            int Total_Buy_List = get_Multiple_Buy_Item_Details_Uae.size();
            if (Total_Buy_List > 0) {
                table_b.removeAllViews();
                for (int i = 0; i < Total_Buy_List; i++) {

                    String Buy_ID = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Code();
                    String Buy_Category = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Category();
                    String Buy_name = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Name();
                    String Buy_Price = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Item_Price();
                    String Buy_Factor = get_Multiple_Buy_Item_Details_Uae.get(i).getBuy_Unit_Factor();
                    // Each item's price and factor are written back to the local store before its
                    // row is built.
                    db.Update_Item_Factor_And_Price(Buy_ID, Buy_Price, Buy_Factor);

                    tableCreate_B(Buy_ID, Buy_Category, Buy_name, Buy_Price, Buy_Factor);
                }
                // counter moves to 1 only when something was loaded; after an empty result, the
                // next expand tries again.
                counter++;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, this screen is finished and BackUpProductsFragment is
        // started, so back leads there.
        super.onBackPressed();

        finish();
        Intent backIntent = new Intent(getApplicationContext(), BackUpProductsFragment.class);
        startActivity(backIntent);
    }

}
