/*
 * Lets the user pick a promotion slab and turns the chosen buy and free quantities into order
 * lines in the local database. onCreate reads the item and promotion from the intent and looks up
 * the promotion. A "Single" category group loads its slabs from a server POST into one expandable
 * list, where each slab fixes one buy item and one free item. Any other group takes its slabs from
 * PromotionUAEViewModel and builds editable buy and free tables. Parallel static lists indexed by
 * slab position, plus the flags Buy_Check_Ok, Free_Check_Ok and Buy_Tag_Info, carry state between
 * listeners. In the multiple flow the buy check must pass and insert rows before the free button
 * can write free lines.
 */
package com.norlavex.spro.orderUAE;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.HorizontalScrollView;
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
import com.norlavex.spro.common.db.dao.OrderDaoUAE;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;
import com.norlavex.spro.dataStore.PromoSlab;
import com.norlavex.spro.dataStore.Promotion;
import com.norlavex.spro.orderUAE.viewModel.PromotionUAEViewModel;
import com.velsator.core.promoRecal.model.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * All working state lives in public static fields, so one copy is shared by every instance of this
 * activity and outlives it. That is why onCreate clears the slab lists before refilling them.
 * Listeners read these fields instead of passing values between each other.
 */
public class UAEGetFOCSlabActivity extends AppCompatActivity {
    /**
     * Values copied from the launching intent. In the single flow, a slab click overwrites
     * Item_category and Item_name1 with the slab's buy item, so the add-to-order button stores the
     * slab's item rather than the launching one.
     */
    public static String Code, Item_category, Item_name1, Price, Item_GST, Item_Factor1, Get_Outlet_Id, Get_OutLet_Name,
            Login_Sr_ID_order, Day_Name_get, D_Id_get, Route_ID_get, DealerName_get, GetBase_Name_get, Party_PRICE_ID, Promotion_ID;
    /**
     * The buy and free ctn and pcs fields come from the layout. editText_ctn and editText_pcs are
     * reassigned to the cells of each free row as tableFreeItems builds it, so after loading they
     * point at the last row only.
     */
    public static EditText editText_buy_ctn, editText_buy_pcs, editText_free_ctn, editText_free_pcs, edt_carton, edt_quantity, D_Percent, D_Amount, EditTextItem_Qty_Pcs,
            editText_ctn, editText_pcs;
    /**
     * Group data for the expandable lists: exactly one entry is appended per load, holding the
     * promotion id and item name, so each list shows a single group whose children are the slabs.
     */
    public static ArrayList<String> ITEM_ID = new ArrayList<>();
    public static ArrayList<String> ITEM_NAME = new ArrayList<>();
    /**
     * From_QTY, To_QTY, Given_QTY and Pro_Modifier_id_sl are parallel lists: index i in each
     * describes the same slab, and the child click listeners read all of them with the same
     * childPosition. Any loader must append to every list in step, or a click mixes values from
     * different slabs.
     */
    public static ArrayList<String> From_QTY = new ArrayList<>();
    public static ArrayList<String> To_QTY = new ArrayList<>();
    public static ArrayList<String> Given_QTY = new ArrayList<>();
    public static ArrayList<String> Pro_Modifier_id_sl = new ArrayList<>();
    /**
     * In the single flow, Buy_Unit_Factor and Given_Unit_Factor hold the buy and free item factors
     * per slab, and the item id, name and category lists below are filled per slab too.
     * prepareSlabsList leaves all of these empty.
     */
    public static ArrayList<String> Buy_Unit_Factor = new ArrayList<>();
    public static ArrayList<String> Given_Unit_Factor = new ArrayList<>();
    public static ArrayList<String> Free_Item_ID = new ArrayList<>();
    public static ArrayList<String> Buy_Item_ID = new ArrayList<>();
    public static ArrayList<String> Free_Item_Name = new ArrayList<>();
    public static ArrayList<String> Free_Item_Category_Name = new ArrayList<>();
    public static ArrayList<String> Buy_Item_Name = new ArrayList<>();
    public static ArrayList<String> Buy_Item_Category_Name = new ArrayList<>();
    public static ArrayList<Order_Info_for_Local_DB2> get_Multiple_Buy_Item_ID;
    public static Button btnBuy, btnFree, btn_Add_To_Order_S, btn_Add_To_Order_M, btn_Add_To_Order_F;
    /**
     * ListViewAdapter backs the single-group list and ListViewAdapter_M the multiple-group list.
     * Each is built from the static lists only after those lists are filled.
     */
    public static CustomAdapterFOCSlabUAE ListViewAdapter;
    public static CustomAdapterMultipleFOCSlabUAE ListViewAdapter_M;
    public static TextView tv_buy_Item_qty, tv_Free_Item_qty, textView_Added_Factor, tv_buy_id, tv_free_id, tView, tv1, tv4, tv5, tv6, tv_factor;
    public static ImageView imageView, label_tv;
    public static TableLayout tableBuy, tableFree;
    /**
     * Multiple-flow slab values. BUY_Start_ITEM_CTN is the buy threshold and GET_Free_ITEM_CTN the
     * free amount per threshold, both set by a child click and reset to 0 on group expand.
     * GET_Free_ITEM_CTN_final is the entitlement computed by the buy button, which the free button
     * must match exactly.
     */
    public static float BUY_Start_ITEM_CTN = 0, BUY_To_ITEM_CTN = 0, GET_Free_ITEM_CTN = 0, GET_Free_ITEM_CTN_final = 0;
    /**
     * When either counter is 1, expanding a group clears the matching table and resets the counter
     * to 0.
     */
    public static int counter = 0, counter_free = 0;
    /**
     * Totals rebuilt on every button press. CTN_Factor is the sum of quantity × factor over the
     * buy rows, and selectedItemAmount is the raw sum of entered buy quantities. CTN_free is the
     * raw sum of free row quantities.
     */
    public static float CTN_Factor = 0.f, selectedItemAmount = 0.f, CTN_free = 0, PCS_free = 0, int_CTN_From_pice = 0, CTN_free_last = 0;
    /**
     * Buy_Check_Ok is 1 after the buy rows reach the slab threshold and 2 after the user accepts a
     * normal order in the dialog; otherwise it is 0. Free_Check_Ok is 1 once the free rows equal
     * the entitlement. Buy_Tag_Info is 1 after buy rows were inserted, so a later group expand
     * deletes them.
     */
    public static int Buy_Check_Ok = 0, Buy_Tag_Info = 0, Free_Check_Ok = 0;
    /**
     * slab_wise_buy_qty and slab_wise_free_qty keep the From and Given quantities of the last
     * single slab clicked; the buy watcher restores them when input is too long. qualifierOn is
     * compared with "CRT" and "QTY", and qualifierGroup with "Single". FOC_CRT_PCS_Type_Really is
     * the unit label shown next to slab quantities.
     */
    public static String ITEM_WS_Price, ITEM_MRP, Vat, P_Quantity, P_Discount,
            GetP_Name, ProductName, Gst, slab_wise_buy_qty, slab_wise_free_qty, qualifierOn, qualifierGroup,
            P_Id, P_buy_Id, P_Free_Id, FOC_CRT_PCS_Type_Really, Free_Item_Category_name, Free_Item_name, P_Price;
    /**
     * GST percentage parsed from the "Gst" extra and applied to each line amount before VAT.
     */
    public static float gst;
    /**
     * Single-flow slab values set by set_data. Buy_fctr and Free_fctr are the unit factors of the
     * slab's buy and free items, Buy_From_QTY1 is the minimum buy quantity, and Given_Free_QTY is
     * the free quantity granted per multiple of that minimum.
     */
    public static Float fctr, Buy_fctr = 0.0f, Free_fctr = 0.0f, Buy_From_QTY1 = 0.0f, Buy_To_QTY1 = 0.0f, Given_Free_QTY = 0.0f, Pro_Modifier_id_sl2 = 0.0f;
    /**
     * Watches the single-flow free ctn field. Whenever the field becomes empty, the pcs field is
     * forced to "0", so it never shows a stale value.
     */
    private final TextWatcher Free_Item_QTY_Ctn = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 0) {
                editText_free_pcs.setText("0");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s.length() != 0) {
                float ffsdafdsf = Float.parseFloat(editText_free_ctn.getText().toString());
                Float offer_Price_ctn = ffsdafdsf;
                Float aFloat = offer_Price_ctn * Free_fctr;
            } else {

                editText_free_pcs.setText("0");
            }
        }
    };
    public ArrayList<String> Buy_Item_CTN = new ArrayList<>();
    TableLayout H_table_b, H_table_F;
    LinearLayout Buy_Layout, Free_Layout;
    SharedPreferences appData;
    Bitmap theImage;
    PhotoViewAttacher mAttacher;
    RelativeLayout productImageLayout;
    Button button_add_Item, button_check_foc;
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    // We can be in one of these 3 states
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    int mode = NONE;
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    float oldDist = 1f;
    OrderDaoUAE orderDao;
    ArrayList<Order_Info_for_Local_DB2> get_Order_Details_Uae;
    DBHandler db;
    private final String Ulr_Get_FOC_Program_Outlet_AND_Item_Wise = "http://server.example/moapi/sss/SSS_Malaysia/sss/Check_FOC_Slab_By_Icon_Click2.php";
    /**
     * Watches the single-flow buy field and recomputes the free quantity from the slab, so the
     * free field always follows what the user buys.
     */
    private final TextWatcher Buy_Item_QTY_Ctn = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty buy field hides both free fields; any text shows them again before
            // afterTextChanged decides the final state.
            if (s.length() == 0) {
                editText_free_ctn.setVisibility(View.GONE);
                editText_free_pcs.setVisibility(View.GONE);
            } else {
                editText_free_ctn.setVisibility(View.VISIBLE);
                editText_free_pcs.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Skips empty input and a lone ".", which a decimal keyboard can produce and
            // Float.parseFloat cannot read.
            if (s.length() != 0 && editText_buy_ctn.getText().length() > 0 && !editText_buy_ctn.getText().toString().equalsIgnoreCase(".")) {
                float ffsdafdsf = Float.parseFloat(editText_buy_ctn.getText().toString());
                Float offer_Price_ctn = ffsdafdsf;
                Float total_qty = offer_Price_ctn * Buy_fctr;
                // max_ctn only feeds the warning text. For example, 99999 / 24 gives 4166.625
                // cartons.
                float max_ctn = 99999 / Buy_fctr;
                int order_max_qty = user.appCountry.getOrderMaxQty();
                // The limit compares character counts, not values. For example, 100 ctn × factor
                // 24 gives 2400.0, whose string "2400.0" has 6 characters; if getOrderMaxQty
                // returns 5, the input is rejected.
                if (("" + total_qty).length() > order_max_qty) {

                    // Rejected input is replaced by the slab defaults. These setText calls fire
                    // this watcher again, and the default buy quantity then passes the check.
                    editText_buy_ctn.setText("");
                    editText_free_ctn.setText("");
                    editText_buy_ctn.setText(slab_wise_buy_qty);
                    editText_free_ctn.setText(slab_wise_free_qty);
                    Utils.showToast(UAEGetFOCSlabActivity.this, "You Can not Add More than " + max_ctn + " Ctn !!!");

                } else if (offer_Price_ctn < Buy_From_QTY1) {
                    // Buying less than the slab minimum earns nothing, so the free fields are
                    // hidden and the free quantity is set to "0". The add button then sees 0 free
                    // and inserts only the buy line.
                    editText_free_ctn.setVisibility(View.GONE);
                    editText_free_pcs.setVisibility(View.GONE);
                    editText_free_ctn.setText("0");
                    float ffsdafdsf1 = Float.parseFloat(editText_buy_ctn.getText().toString());
                    Float offer_Price_ctn_free = ffsdafdsf1;
                    Float total_free_qty = offer_Price_ctn_free * Buy_fctr;
                } else {
                    // The free quantity is floor(buy / minimum) × free per slab. For example,
                    // minimum 10, free 2 and buy 25 give floor(2.5) = 2, so "4.0" is written to
                    // the free field.
                    float total_get_ctn = Float.parseFloat(editText_buy_ctn.getText().toString());
                    float aFloat1 = total_get_ctn / Buy_From_QTY1;
                    Float CTn_qty = (aFloat1);

                    float CTN_check1 = (float) Math.floor(CTn_qty);
                    Float Given_CTN_QTY = (CTN_check1);
                    Float total_free_ctn_qty = Given_CTN_QTY * Given_Free_QTY;

                    editText_free_ctn.setVisibility(View.VISIBLE);
                    editText_free_pcs.setVisibility(View.VISIBLE);
                    editText_free_ctn.setText("" + total_free_ctn_qty);
                    Float total_free_qty = total_free_ctn_qty * Free_fctr;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uaeget_focslab);
        user = new User(getApplicationContext());
        expandableListView_s = findViewById(R.id.simpleExpandableListView_single);
        expandableListView_m = findViewById(R.id.simpleExpandableListView_multiple);
        expandableListView_s.setVisibility(View.GONE);
        expandableListView_m.setVisibility(View.GONE);
        // Opens the local database helper that the click listeners use for item lookups and order
        // inserts.
        db = DBHandler.open(getApplicationContext());
        orderDao = new OrderDaoUAE(this);
        promoVM = new PromotionUAEViewModel();

        appData = getSharedPreferences("App_settings", MODE_PRIVATE);

        btnBuy = findViewById(R.id.btn_Check_Buy);
        btnFree = findViewById(R.id.btn_Check_Free);

        btnBuy.setVisibility(View.GONE);
        btnFree.setVisibility(View.GONE);

        btn_Add_To_Order_S = findViewById(R.id.btn_Add_To_Order_Single);
        btn_Add_To_Order_M = findViewById(R.id.btn_Add_To_Order_Multiple_buy);
        btn_Add_To_Order_F = findViewById(R.id.btn_Add_To_Order_Multiple_Free);

        btn_Add_To_Order_S.setVisibility(View.GONE);
        btn_Add_To_Order_F.setVisibility(View.GONE);
        btn_Add_To_Order_M.setVisibility(View.GONE);

        tv_buy_Item_qty = findViewById(R.id.tv_buy_Item_qty);
        tv_Free_Item_qty = findViewById(R.id.tv_Free_Item_qty);

        tv_buy_id = findViewById(R.id.tv_buy_id);
        tv_free_id = findViewById(R.id.tv_free_id);

        editText_buy_ctn = findViewById(R.id.tv_buy_ctn);
        editText_buy_pcs = findViewById(R.id.tv_buy_pcs);
        // The buy pcs field only shows the buy item's factor, so editing is disabled.
        editText_buy_pcs.setEnabled(false);

        editText_free_ctn = findViewById(R.id.tv_free_ctn);
        editText_free_pcs = findViewById(R.id.tv_free_pcs);

        tableBuy = (TableLayout) findViewById(R.id.view_table_Buy);
        tableFree = (TableLayout) findViewById(R.id.view_table_Free);


        Buy_Layout = (LinearLayout) findViewById(R.id.Buy_Layout);
        Free_Layout = (LinearLayout) findViewById(R.id.Free_Layout);

        Buy_Layout.setVisibility(View.GONE);
        Free_Layout.setVisibility(View.GONE);

        tableBuy.setVisibility(View.GONE);
        tableFree.setVisibility(View.GONE);

        Party_PRICE_ID = appData.getString("Party_PRICE_ID", "");

        // The extras must include "Gst" as a number string, because Float.parseFloat throws on
        // null or non-numeric text.
        Bundle data = getIntent().getExtras();
        Code = data.getString("code");
        Item_name1 = data.getString("name");
        Promotion_ID = data.getString("Item_Promotion_Id");
        Price = data.getString("price");
        Item_category = data.getString("category");
        Item_Factor1 = data.getString("item_factor");
        Gst = data.getString("Gst");
        Vat = data.getString("Vat");
        gst = Float.parseFloat(Gst);

        // The stored promotion decides the whole flow: its category group picks the single or
        // multiple path, and its qualifier picks cartons or pieces.
        Promotion promotion = orderDao.getPromotion(Utils.parseInt(Promotion_ID));
        qualifierGroup = promotion.getCategoryGroup();
        qualifierOn = promotion.getQualifierOn();
        // CRT maps to a "Ctn" label and QTY to "Pcs". Any other qualifier leaves the label at
        // whatever value the static field already held.
        if (qualifierOn.equals("CRT")) {
            FOC_CRT_PCS_Type_Really = "Ctn";
        } else if (qualifierOn.equals("QTY")) {
            FOC_CRT_PCS_Type_Really = "Pcs";
        }

        header_table_b();
        header_table_F();

        // The static lists keep entries from earlier launches of this activity. Without this
        // clearing, new slabs would be appended after old ones and click positions would pick the
        // wrong slab.
        ITEM_ID.clear();
        ITEM_NAME.clear();
        From_QTY.clear();
        To_QTY.clear();
        Given_QTY.clear();
        Pro_Modifier_id_sl.clear();
        Buy_Unit_Factor.clear();
        Given_Unit_Factor.clear();
        Free_Item_ID.clear();
        Buy_Item_ID.clear();
        Free_Item_Category_Name.clear();
        Buy_Item_Name.clear();
        Free_Item_Name.clear();
        Buy_Item_Category_Name.clear();

        // Single path: only the slab list and the single add button are shown, and the slabs
        // arrive asynchronously from the server request.
        if (qualifierGroup.equals("Single")) {
            btnBuy.setVisibility(View.GONE);
            btnFree.setVisibility(View.GONE);

            btn_Add_To_Order_S.setVisibility(View.VISIBLE);
            expandableListView_s.setVisibility(View.VISIBLE);

            Server_Result_FOC_List(Code, Item_name1);

        } else {
            // Multiple path: the buy table and check button are shown, and the slabs are read
            // synchronously from the view model.
            tableBuy.setVisibility(View.VISIBLE);
            tableFree.setVisibility(View.VISIBLE);

            btnBuy.setVisibility(View.VISIBLE);
            btnFree.setVisibility(View.GONE);

            btn_Add_To_Order_S.setVisibility(View.GONE);
            btn_Add_To_Order_M.setVisibility(View.GONE);
            prepareSlabsList();

            expandableListView_s.setVisibility(View.GONE);
            expandableListView_m.setVisibility(View.VISIBLE);

        }

        // The single list has one group, so childPosition is the slab index into every parallel
        // list. A click copies that slab's values into the buy and free panels.
        expandableListView_s.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override

            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                slab_wise_buy_qty = "0";
                slab_wise_free_qty = "0";
                String Slab_Modifier_Id = Pro_Modifier_id_sl.get(childPosition);
                String From_QTY_Str = From_QTY.get(childPosition);
                String To_QTY_Str = To_QTY.get(childPosition);
                String Free_QTY_Str = Given_QTY.get(childPosition);

                slab_wise_buy_qty = From_QTY_Str;
                slab_wise_free_qty = Free_QTY_Str;

                tv_buy_Item_qty.setText("Buy Item :" + From_QTY_Str + " " + FOC_CRT_PCS_Type_Really);
                tv_Free_Item_qty.setText("Get Item :" + Free_QTY_Str + " " + FOC_CRT_PCS_Type_Really);

                String Free_Item_ID_STR = Free_Item_ID.get(childPosition);
                String Free_Item_Name_STR = Free_Item_Name.get(childPosition);
                String Free_Item_Category_Name_STR = Free_Item_Category_Name.get(childPosition);

                String Buy_Item_ID_STR = Buy_Item_ID.get(childPosition);
                String Buy_Item_Category_Name_STR = Buy_Item_Category_Name.get(childPosition);
                String Buy_Item_Name_STR = Buy_Item_Name.get(childPosition);

                // The variable names are crossed: Free_Item_Factor holds the buy item's factor and
                // Buy_Item_Factor the free item's factor. set_data's parameter names cross them
                // back, so Buy_fctr still ends up as the buy factor.
                String Free_Item_Factor = db.get_Item_Factor(Buy_Item_ID_STR);
                String Buy_Item_Factor = db.get_Item_Factor(Free_Item_ID_STR);

                // Item_category and Item_name1 now describe the slab's buy item, and the
                // add-to-order button reads them.
                Item_category = Buy_Item_Category_Name_STR;
                Item_name1 = Buy_Item_Name_STR;
                Free_Item_name = Free_Item_Name_STR;
                Free_Item_Category_name = Free_Item_Category_Name_STR;
                Toast.makeText(getApplicationContext(), "Click On Slab.." + Slab_Modifier_Id, Toast.LENGTH_SHORT).show();

                set_data(Buy_Item_ID_STR, From_QTY_Str, To_QTY_Str, Free_Item_Factor, Free_Item_ID_STR, Free_QTY_Str, Buy_Item_Factor, Slab_Modifier_Id, Item_name1, Free_Item_name);
                // Returning false leaves the click unconsumed, so the list still runs its default
                // child handling.
                return false;
            }
        });

        // Expanding a group starts a fresh selection. The slab values are cleared, any buy rows
        // inserted earlier are undone, and both item tables are rebuilt from the view model.
        expandableListView_m.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                tv_buy_Item_qty.setText("");
                tv_Free_Item_qty.setText("");
                BUY_Start_ITEM_CTN = 0;
                BUY_To_ITEM_CTN = 0;
                GET_Free_ITEM_CTN = 0;
                // The buy check and its entitlement start over too, so the free button cannot save
                // free lines against buy rows that were undone.
                GET_Free_ITEM_CTN_final = 0;
                Buy_Check_Ok = 0;
                // If the buy check already inserted rows, they are deleted from the order and tag
                // tables by promotion id, so re-expanding does not leave half a promotion behind.
                if (Buy_Tag_Info == 1) {
                    Buy_Tag_Info = 0;
                    db.delete_BUY_Item_From_Order_Table(Promotion_ID);
                    db.delete_BUY_Item_From_FOC_Tag_Table(Promotion_ID);
                }


                if (counter == 1) {
                    tableBuy.removeAllViews();
                    counter = 0;
                }
                if (counter_free == 1) {
                    tableFree.removeAllViews();
                    counter_free = 0;
                }

                btnBuy.setVisibility(View.VISIBLE);
                btnFree.setVisibility(View.GONE);

                // Both loaders empty their tables first, so repeated expands never duplicate rows.
                loadBuyItems();
                loadFreeItems();
            }

        });


        // A slab click in the multiple list stores only the threshold and the free amount. The buy
        // button reads these values later.
        expandableListView_m.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override

            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                String Slab_Modifier_Id = Pro_Modifier_id_sl.get(childPosition);
                String From_QTY_Str = From_QTY.get(childPosition);
                String To_QTY_Str = To_QTY.get(childPosition);
                String Free_QTY_Str = Given_QTY.get(childPosition);

                tv_buy_Item_qty.setText("Buy Item :" + From_QTY_Str + " " + FOC_CRT_PCS_Type_Really);
                tv_Free_Item_qty.setText("Get Item :" + Free_QTY_Str + " " + FOC_CRT_PCS_Type_Really);

                BUY_Start_ITEM_CTN = Float.parseFloat(From_QTY_Str);
                GET_Free_ITEM_CTN = Float.parseFloat(Free_QTY_Str);
                return false;
            }
        });


        // Saves the single-slab order. It inserts the buy line, then a buy tag, a free tag and a
        // zero-priced free line, and finally returns to BackUpProductsFragment.
        btn_Add_To_Order_S.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Float total_free_qty = 0.0f;

                if (qualifierGroup.equals("Single")) {
                    String Order_Item_Code = P_buy_Id;
                    String Order_Category_Id = Item_category;
                    String Order_Item_Name2 = Item_name1;
                    String PROMO_Buy_Item_QTY = editText_buy_ctn.getText().toString();
                    String PROMO_Buy_Item_QTY_PCS = editText_buy_pcs.getText().toString();

                    String selectedItem_All_MRP = Price;

                    String order_Unite_Factor1 = "" + Buy_fctr;

                    float order_tag_vat = Float.parseFloat(Vat);

                    float order_price = Float.parseFloat(selectedItem_All_MRP);

                    float order_disc = Float.parseFloat("0.0");

                    // An empty buy field counts as 0 and is refused below as under one unit.
                    float f1 = (float) Utils.parseDouble(PROMO_Buy_Item_QTY);
                    Float price2 = f1;

                    // Under CRT the entered cartons are converted to pieces. For example, 2.5 ctn
                    // × factor 12 gives 30.0 pieces, which is the quantity stored.
                    if (qualifierOn.equals("CRT")) {

                        price2 = Buy_fctr * f1;
                    }

                    Float ORDER_2 = (order_price * price2);
                    float order_gst = gst;


                    String SGST_Tax_Amount1 = ORDER_2.toString();
                    // Worked example: price 3 × 30 pieces gives 90. GST 5% adds 4.5, making 94.5,
                    // and VAT 5% of 94.5 is 4.725. SGST_Tax_Amount1 carries the pre-tax 90 and
                    // IGST_Tax_Amount1 the 4.725.
                    Float CGST_Tax_Amount = (order_gst * ORDER_2) / 100f;
                    float order_tot_price2 = ORDER_2 - order_disc + CGST_Tax_Amount;
                    Float get_VAT_Amount = (order_tot_price2 * order_tag_vat) / 100f;
                    String IGST_Tax_Amount1 = get_VAT_Amount.toString();

                    String PROMO_Buy_Item_QTY_str = price2.toString();

                    // Anything under one unit, such as 0.5 ctn, is refused before anything is
                    // written.
                    if (f1 < 1) {
                        Log.e("Pomo-1", "Pomo-1");
                        Toast.makeText(getApplicationContext(), "Add To Order...  Failed !", Toast.LENGTH_SHORT).show();
                    } else if ((float) Utils.parseDouble(editText_free_ctn.getText().toString()) > (float) Math.floor(f1 / Buy_From_QTY1) * Given_Free_QTY) {
                        // A free quantity typed above what the buy quantity earns, worked out as
                        // the buy watcher does, is refused before anything is written.
                        Utils.showToast(getApplicationContext(), "You ADDED Qty= " + editText_free_ctn.getText() + "\n" + "You Will Get= " + (float) Math.floor(f1 / Buy_From_QTY1) * Given_Free_QTY);
                    } else {

                        if (Gst == null) {
                            Gst = "0";
                        }

                        Log.e("Pomo-4", "Pomo-4");
                        // The buy line is inserted first; a result greater than 0 is treated as
                        // success further down.
                        int add_order_sql = db.Uae_Insert_Order_Info_IN_Locally_WIth_FOC(Order_Item_Code,
                                Order_Category_Id,
                                Order_Item_Name2,
                                selectedItem_All_MRP,
                                PROMO_Buy_Item_QTY_str,
                                order_disc + "",
                                SGST_Tax_Amount1,
                                order_Unite_Factor1,
                                Promotion_ID,
                                Gst,
                                IGST_Tax_Amount1,
                                Vat
                        );

                        String Free_Order_Item_Code = P_Free_Id;
                        String Free_Order_Category_Id = Free_Item_Category_name;
                        String Free_Order_Item_Name2 = Free_Item_name;
                        String Free_PROMO_Buy_Item_QTY = editText_free_ctn.getText().toString();

                        // Under CRT the free cartons are converted to pieces with the free item's
                        // factor, in the same way as the buy quantity. An empty free field counts as 0.
                        total_free_qty = (float) Utils.parseDouble(Free_PROMO_Buy_Item_QTY);

                        if (qualifierOn.equals("CRT")) {
                            total_free_qty = Free_fctr * total_free_qty;
                        }
                        String Free_Item_QTY = "" + Free_fctr;
                        String Free_PROMO_Free_Item_QTY_str = total_free_qty.toString();

                        String selectedItem_All_MRP_Free = db.get_Item_Price(Free_Order_Item_Code);

                        // With no free quantity, the buy line already inserted stays. Only the tag
                        // is updated, and the activity leaves.
                        if (total_free_qty == 0) {
                            Log.e("Pomo-5", "Pomo-5");
                            db.Update_Free_Item_FOC_Tag(
                                    Order_Item_Code,
                                    Promotion_ID);

                            Toast.makeText(getApplicationContext(), "Not Get Free item... !", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getApplicationContext(), BackUpProductsFragment.class);
                            startActivity(intent);
                            finish();
                        } else {

                            // The free tag and free line are written only when the buy insert
                            // succeeded and its tag insert also succeeded. If the tag insert
                            // fails, nothing is shown and the activity stays open.
                            if (add_order_sql > 0) {
                                Log.e("Pomo-6", "Pomo-6");
                                int PROMO_FOC_TAG_buy = db.Uae_Insert_FOC_Tag_Buy_Item_Order_From_Multiple_IN_Locally(
                                        Order_Item_Code,
                                        PROMO_Buy_Item_QTY_PCS,
                                        Promotion_ID);

                                if (PROMO_FOC_TAG_buy > 0) {

                                    db.Uae_Insert_FOC_Tag_Free_Item_Order_From_Multiple_IN_Locally(
                                            Free_Order_Item_Code,
                                            Free_PROMO_Free_Item_QTY_str,
                                            Promotion_ID);

                                    // The free line is stored with 0.0 for discount, line amount
                                    // and VAT, so it adds nothing to the order total.
                                    db.Uae_Insert_Order_Info_IN_Locally_WIth_FOC(
                                            Free_Order_Item_Code,
                                            Free_Order_Category_Id,
                                            Free_Order_Item_Name2,
                                            selectedItem_All_MRP_Free,
                                            Free_PROMO_Free_Item_QTY_str,
                                            "0.0",
                                            "0.0",
                                            Free_Item_QTY,
                                            Promotion_ID,
                                            Gst,
                                            "0.0",
                                            "0.0"
                                    );

                                    Toast.makeText(getApplicationContext(), "Add To Order...  Success !", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(getApplicationContext(), BackUpProductsFragment.class);
                                    startActivity(intent);
                                    finish();

                                }
                            } else {
                                Log.e("Pomo-7", "Pomo-7");
                                Toast.makeText(getApplicationContext(), "Add To Order...  Failed !", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            }
        });

    }

    /**
     * Fills the single-slab buy and free panels and the slab values read by the watchers and the
     * add button. The From and Given quantities become the default buy and free amounts.
     */
    void set_data(String Buy_Item_ID2, String From_QTY, String To_QTY, String Free_Item_Factor, String Free_Item_ID_STR, String Free_QTY, String Buy_Item_Factor, String Pro_Modifier_id_sl1, String Item_name2, String Free_name) {

        Buy_Layout.setVisibility(View.VISIBLE);
        Free_Layout.setVisibility(View.VISIBLE);

        P_buy_Id = Buy_Item_ID2;
        P_Free_Id = Free_Item_ID_STR;

        tv_buy_id.setText(Buy_Item_ID2 + "-" + Item_name2);
        tv_free_id.setText(Free_Item_ID_STR + "-" + Free_name);


        // QTY promotions count whole pieces, so only integers can be typed; carton promotions
        // allow decimals.
        if (qualifierOn.equals("QTY")) {
            editText_buy_ctn.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText_buy_ctn.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }

        editText_buy_ctn.setText(From_QTY);

        editText_free_ctn.setText(Free_QTY);

        // Buy_From_QTY1 is both the minimum check and the divisor in the buy watcher.
        Buy_From_QTY1 = Float.parseFloat(From_QTY);
        Buy_To_QTY1 = Float.parseFloat(To_QTY);
        Pro_Modifier_id_sl2 = Float.parseFloat(Pro_Modifier_id_sl1);
        Given_Free_QTY = Float.parseFloat(Free_QTY);
        float aFloat = Float.parseFloat(To_QTY);
        Float total_free_qty = aFloat;
        Buy_fctr = Float.parseFloat(Free_Item_Factor);

        total_free_qty = (aFloat * Buy_fctr);


        float hhgg = Float.parseFloat(Free_QTY);
        Float Free_Qty_1 = hhgg;
        Free_fctr = Float.parseFloat(Buy_Item_Factor);

        Free_Qty_1 = (hhgg * Free_fctr);

        // The pcs fields show each item's factor, not a piece total. For example, a factor of 24
        // shows "24.0".
        editText_buy_pcs.setText("" + Buy_fctr);
        editText_free_pcs.setText("" + Free_fctr);

        // The watchers are attached after the defaults are written, and they drive all later
        // recalculation of the free quantity.
        editText_buy_ctn.addTextChangedListener(Buy_Item_QTY_Ctn);
        editText_free_ctn.addTextChangedListener(Free_Item_QTY_Ctn);
    }

    /**
     * Reads the stored free-item rows for a promotion and walks them field by field. An empty
     * result only shows a toast.
     */
    public void add_Show_Data(String promotion) {

        get_Order_Details_Uae = db.add_Show_Data_FOC(promotion);
        int rows = get_Order_Details_Uae.size();
        if (rows > 0) {
            for (int i = 0; i < rows; i++) {


                String SL_Type = get_Order_Details_Uae.get(i).getBuy_Item_Code();
                String SL_no = get_Order_Details_Uae.get(i).getBuy_P_Qty();
                String Item_Code = get_Order_Details_Uae.get(i).getFree_P_ID();
                String Item_Name = get_Order_Details_Uae.get(i).getFree_P_Qty();
                String Qty = get_Order_Details_Uae.get(i).getBuy_Unit_Factor();
                String Pcs = get_Order_Details_Uae.get(i).getFree_Unit_Facto();

            }


        } else {

            Toast.makeText(getApplicationContext(), "No Selected Item", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the buy header row with column weights 0.3, 0.12 and 0.12, which match the visible
     * columns of the rows added by tableBuy.
     */
    private void header_table_b() {
        H_table_b = (TableLayout) findViewById(R.id.header_table_b);
        TableRow tr = new TableRow(this);

        TextView second_mrp = new TextView(this);
        second_mrp.setTextColor(Color.BLACK);
        second_mrp.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_seccond_mrp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        second_mrp.setLayoutParams(params_seccond_mrp);
        params_seccond_mrp.weight = 0.3f;

        TextView Max_mrp = new TextView(this);
        Max_mrp.setTextColor(Color.BLACK);
        Max_mrp.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_Max_price = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        Max_mrp.setLayoutParams(params_Max_price);
        params_Max_price.weight = 0.12f;

        TextView min_mrp = new TextView(this);
        min_mrp.setTextColor(Color.BLACK);
        min_mrp.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_min_mrp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        min_mrp.setLayoutParams(params_min_mrp);
        params_min_mrp.weight = 0.12f;


        second_mrp.setBackgroundResource(R.drawable.row_border);
        Max_mrp.setBackgroundResource(R.drawable.row_border);
        min_mrp.setBackgroundResource(R.drawable.row_border);

        // The quantity column label follows the qualifier, so qualifierOn must be set before this
        // runs.
        if (qualifierOn.equals("CRT")) {
            Max_mrp.setText("Ctn");
        } else if (qualifierOn.equals("QTY")) {
            Max_mrp.setText("Pcs");
        }

        second_mrp.setText("Item");
        min_mrp.setText("Factor");

        tr.addView(second_mrp);
        tr.addView(Max_mrp);
        tr.addView(min_mrp);
        H_table_b.addView(tr);

    }

    /**
     * Builds the free header in the same way, with the same weights as the rows from
     * tableFreeItems.
     */
    private void header_table_F() {
        H_table_F = (TableLayout) findViewById(R.id.header_table_F);
        TableRow tr = new TableRow(this);

        TextView second_mrp = new TextView(this);
        second_mrp.setTextColor(Color.BLACK);
        second_mrp.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_seccond_mrp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        second_mrp.setLayoutParams(params_seccond_mrp);
        params_seccond_mrp.weight = 0.3f;

        TextView Max_mrp = new TextView(this);
        Max_mrp.setTextColor(Color.BLACK);
        Max_mrp.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_Max_price = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        Max_mrp.setLayoutParams(params_Max_price);
        params_Max_price.weight = 0.12f;

        TextView min_mrp = new TextView(this);
        min_mrp.setTextColor(Color.BLACK);
        min_mrp.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_min_mrp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        min_mrp.setLayoutParams(params_min_mrp);
        params_min_mrp.weight = 0.12f;


        second_mrp.setBackgroundResource(R.drawable.row_border);
        Max_mrp.setBackgroundResource(R.drawable.row_border);
        min_mrp.setBackgroundResource(R.drawable.row_border);

        if (qualifierOn.equals("CRT")) {
            Max_mrp.setText("Ctn");
        } else if (qualifierOn.equals("QTY")) {
            Max_mrp.setText("Pcs");
        }

        second_mrp.setText("Item");
        min_mrp.setText("Factor");

        tr.addView(second_mrp);
        tr.addView(Max_mrp);
        tr.addView(min_mrp);

        H_table_F.addView(tr);

    }

    /**
     * Appends one free row to tableFree. The cells are 0 label, 1 quantity, 2 factor, and hidden 3
     * factor, 4 price, 5 category, 6 name and 7 id. The free button reads cells by these indices,
     * so reordering them breaks it.
     */
    private void tableFreeItems(String item_id, String Categoryid, String item_name, String selected_data_price, String item_factor) {

        final GradientDrawable gd = new GradientDrawable();
        gd.setColor(Color.parseColor("#ffffff"));
        gd.setCornerRadius(5);
        gd.setStroke(1, Color.parseColor("#9900FF"));

        TableRow tr = new TableRow(this);

        TextView second_mrp = new TextView(this);
        second_mrp.setTextColor(Color.BLACK);
        second_mrp.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_seccond_mrp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        second_mrp.setLayoutParams(params_seccond_mrp);
        params_seccond_mrp.weight = 0.3f;

        editText_ctn = new EditText(this);
        editText_ctn.setTextColor(Color.BLACK);
        editText_ctn.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_Max_price_edittext = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        // Pieces accept integers only, while cartons accept decimals, the same as in the buy rows.
        if (qualifierOn.equals("QTY")) {
            editText_ctn.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            editText_ctn.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        editText_ctn.setLayoutParams(params_Max_price_edittext);
        params_Max_price_edittext.weight = 0.12f;

        editText_pcs = new EditText(this);
        editText_pcs.setTextColor(Color.BLACK);
        editText_pcs.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_min_mrp_edittext = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        editText_pcs.setEnabled(false);
        editText_pcs.setLayoutParams(params_min_mrp_edittext);

        params_min_mrp_edittext.weight = 0.12f;

        EditText EditTextItemid = new EditText(this);
        EditTextItemid.setTextColor(Color.BLACK);
        EditTextItemid.setGravity(Gravity.CENTER);
        TableRow.LayoutParams EditText_Item_id = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        EditTextItemid.setVisibility(View.GONE);
        EditTextItemid.setLayoutParams(EditText_Item_id);
        EditText_Item_id.weight = 0.12f;

        EditText EditTextItem_Selling_Price = new EditText(this);
        EditTextItem_Selling_Price.setTextColor(Color.BLACK);
        EditTextItem_Selling_Price.setGravity(Gravity.CENTER);
        TableRow.LayoutParams EditTextItem_Selling_Price2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        EditTextItem_Selling_Price.setVisibility(View.GONE);
        EditTextItem_Selling_Price.setLayoutParams(EditTextItem_Selling_Price2);
        EditTextItem_Selling_Price2.weight = 0.12f;

        EditText EditTextItem_category_id = new EditText(this);
        EditTextItem_category_id.setTextColor(Color.BLACK);
        EditTextItem_category_id.setGravity(Gravity.CENTER);
        TableRow.LayoutParams EditTexgitem_category_id = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        EditTextItem_category_id.setVisibility(View.GONE);
        EditTextItem_category_id.setLayoutParams(EditTexgitem_category_id);
        EditTexgitem_category_id.weight = 0.12f;

        EditText EditTextItem_Name_s2 = new EditText(this);
        EditTextItem_Name_s2.setTextColor(Color.BLACK);
        EditTextItem_Name_s2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams EditText_Item_Name = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        EditTextItem_Name_s2.setVisibility(View.GONE);
        EditTextItem_Name_s2.setLayoutParams(EditText_Item_Name);
        EditText_Item_Name.weight = 0.12f;

        TextView EditTextItem_id2 = new TextView(this);
        EditTextItem_id2.setTextColor(Color.BLACK);
        EditTextItem_id2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams EditText_Item_id2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        EditTextItem_id2.setVisibility(View.GONE);
        EditTextItem_id2.setLayoutParams(EditText_Item_id2);
        EditText_Item_id2.weight = 0.12f;


        second_mrp.setBackgroundResource(R.drawable.row_border);
        editText_ctn.setBackgroundResource(R.drawable.row_border);
        editText_pcs.setBackgroundResource(R.drawable.row_border);

        second_mrp.setText(item_id + "-" + item_name);

        editText_ctn.setText("0");
        editText_pcs.setText(item_factor);

        // hidden columns: factor, price, category, name, id
        EditTextItemid.setText(item_factor);
        EditTextItem_Selling_Price.setText(selected_data_price);

        EditTextItem_category_id.setText(Categoryid);
        EditTextItem_Name_s2.setText(item_name);
        EditTextItem_id2.setText(item_id);

        tr.addView(second_mrp);
        tr.addView(editText_ctn);
        tr.addView(editText_pcs);
        tr.addView(EditTextItemid);
        tr.addView(EditTextItem_Selling_Price);
        tr.addView(EditTextItem_category_id);
        tr.addView(EditTextItem_Name_s2);
        tr.addView(EditTextItem_id2);

        ScrollView sv = new ScrollView(this);
        HorizontalScrollView hsv = new HorizontalScrollView(this);

        tableFree.addView(tr);

        // Each new row replaces the free button listener, but every version scans the whole table,
        // so the last assignment behaves the same as any other.
        btnFree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sums the free quantities of all rows into CTN_free. Each quantity cell starts at
                // "0" and must stay a number for the parse.
                CTN_free = 0;
                PCS_free = 0;
                int_CTN_From_pice = 0;
                float CTN_QTY_ctn = 0;
                for (int n = 0; n < tableFree.getChildCount(); n++) {

                    View nextChild = tableFree.getChildAt(n);
                    if (nextChild instanceof TableRow) {
                        final TableRow row = (TableRow) nextChild;

                        EditText CTN = (EditText) row.getChildAt(1);
                        String ctn = CTN.getText().toString();

                        float selectedME_Price = Float.parseFloat(ctn);
                        CTN_QTY_ctn = selectedME_Price;

                        CTN_free = CTN_free + (CTN_QTY_ctn);
                    }
                }

                // CTN_QTY_ctn holds only the last row's value, so this toast appears only when the
                // last row is non-zero.
                if (CTN_QTY_ctn != 0) {
                    Utils.showToast(getApplicationContext(), "You added CTN qty= " + CTN_free + "\n" + "You will get= " + GET_Free_ITEM_CTN_final);

                }
                // A non-empty free label means a slab was clicked, because a group expand clears
                // it.
                if (!tv_Free_Item_qty.getText().toString().equals("")) {
                    // The free rows must exactly equal the entitlement from the buy check. For
                    // example, an entitlement of 4.0 needs rows that sum to 4.
                    if (CTN_free == GET_Free_ITEM_CTN_final) {
                        Utils.showToast(getApplicationContext(), "You added qty= " + CTN_free + "\n" + "You will get= " + GET_Free_ITEM_CTN_final);
                        Free_Check_Ok = 1;
                        // Free lines are written only if the buy check succeeded in this same
                        // session.
                        if (Buy_Check_Ok == 1 && Free_Check_Ok == 1) {

                            float CTN_QTY_Free = 0;
                            boolean inserted = false;

                            for (int n = 0; n < tableFree.getChildCount(); n++) {

                                View nextChild = tableFree.getChildAt(n);
                                if (nextChild instanceof TableRow) {
                                    final TableRow row = (TableRow) nextChild;

                                    EditText CTN = (EditText) row.getChildAt(1);
                                    String ctn = CTN.getText().toString();

                                    float selectedME_Price = Float.parseFloat(ctn);
                                    CTN_QTY_Free = selectedME_Price;

                                    CTN_free_last = CTN_free_last + CTN_QTY_Free;

                                    EditText PCS = (EditText) row.getChildAt(3);
                                    String pcs = PCS.getText().toString();
                                    float Pcs_Qty_Free = Float.parseFloat(pcs);

                                    EditText Item_Price = (EditText) row.getChildAt(4);
                                    Float.parseFloat(Item_Price.getText().toString());

                                    // Under CRT the free cartons are converted to pieces with the
                                    // hidden factor. For example, 2 ctn × 12 gives 24; the result
                                    // is floored and stored as an int.
                                    float price = CTN_QTY_Free;
                                    if (qualifierOn.equals("CRT")) {
                                        Pcs_Qty_Free = Pcs_Qty_Free * CTN_QTY_Free;
                                        price = Pcs_Qty_Free;
                                    }
                                    Float tot_price = (float) Math.floor(price);

                                    // Cell 5 holds the category and cell 7 the product id, despite
                                    // the variable names.
                                    EditText Free_name = (EditText) row.getChildAt(5);
                                    String free_name = Free_name.getText().toString();

                                    TextView Buy_name2 = (TextView) row.getChildAt(7);
                                    String Buy_name3 = Buy_name2.getText().toString();

                                    EditText Free_Price = (EditText) row.getChildAt(2);

                                    // Rows left at 0 are skipped, so only the chosen free items
                                    // become order lines.
                                    if (CTN_QTY_Free == 0) {
                                    } else {

                                        // Each free line has a zero price and reuses promoVM.tagId
                                        // from the buy insert, which ties it to the same promotion
                                        // tag.
                                        Order order = new Order();
                                        order.setProductId(Utils.parseInt(Buy_name3));
                                        order.setTotalPrice(0);
                                        order.setQuantity((int) tot_price.floatValue());
                                        order.setTagId(promoVM.tagId);
                                        order.setPromoDisc(Utils.parseDouble(""));

                                        int add_order_sql = orderDao.insertOrder(order);

                                        // If any insert succeeds, BackUpProductsFragment opens
                                        // once after the loop and this screen finishes.
                                        if (add_order_sql > 0) {
                                            inserted = true;
                                        }
                                    }
                                }

                            }
                            if (inserted) {
                                Intent intent = new Intent(UAEGetFOCSlabActivity.this, BackUpProductsFragment.class);
                                startActivity(intent);
                                finish();
                            }

                        } else {
                            Toast.makeText(getApplicationContext(), "Please Properly Check And Add Buy Item Qty..", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Outside the exact-match case, the toast repeats the added and entitled
                    // quantities, so the user can correct the rows.
                    if (CTN_free > GET_Free_ITEM_CTN_final) {
                        Utils.showToast(getApplicationContext(), "You ADDED Qty= " + CTN_free + "\n" + "You Will Get= " + GET_Free_ITEM_CTN_final);
                    } else if (CTN_free <= 0 || CTN_free < GET_Free_ITEM_CTN_final) {
                        Utils.showToast(getApplicationContext(), "You ADDED Qty= " + CTN_free + "\n" + "You Will Get= " + GET_Free_ITEM_CTN_final);
                    }
                } else {
                    Utils.showToast(getApplicationContext(), "Please Select Favorite Slab....");
                }
            }
        });

    }

    /**
     * True for anything Double.parseDouble accepts, including exponent forms such as "1e3". Only
     * NumberFormatException is caught, so callers check for null first.
     */
    private boolean isNumber(String s) {

        try {
            double v = Double.parseDouble(s);
            return true;

        } catch (NumberFormatException ee) {
        }
        return false;
    }

    /**
     * Appends one buy row for a product. The cells are 0 label, 1 quantity, 2 factor (disabled),
     * and hidden 3 price, 4 category, 5 name and 6 id. The buy button and the confirm dialog read
     * cells by these indices.
     */
    private void tableBuy(Product product) {

        TableRow tr = new TableRow(this);

        TextView second_mrp = new TextView(this);
        second_mrp.setTextColor(Color.BLACK);
        second_mrp.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_seccond_mrp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        second_mrp.setLayoutParams(params_seccond_mrp);
        params_seccond_mrp.weight = 0.3f;

        EditText Max_mrp = new EditText(this);
        Max_mrp.setTextColor(Color.BLACK);
        Max_mrp.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_Max_price = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        if (qualifierOn.equals("QTY")) {
            Max_mrp.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            Max_mrp.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
        Max_mrp.setLayoutParams(params_Max_price);
        params_Max_price.weight = 0.12f;

        EditText min_mrp = new EditText(this);
        min_mrp.setTextColor(Color.BLACK);
        min_mrp.setGravity(Gravity.CENTER);
        TableRow.LayoutParams params_min_mrp = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        min_mrp.setEnabled(false);
        min_mrp.setLayoutParams(params_min_mrp);
        params_min_mrp.weight = 0.12f;

        EditText editTextItemPrice = new EditText(this);
        editTextItemPrice.setTextColor(Color.BLACK);
        editTextItemPrice.setGravity(Gravity.CENTER);
        TableRow.LayoutParams editText_price = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        editTextItemPrice.setVisibility(View.GONE);
        editTextItemPrice.setLayoutParams(editText_price);
        editText_price.weight = 0.12f;

        EditText EditTextItem_category_id = new EditText(this);
        EditTextItem_category_id.setTextColor(Color.BLACK);
        EditTextItem_category_id.setGravity(Gravity.CENTER);
        TableRow.LayoutParams EditTexgitem_category_id = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        EditTextItem_category_id.setVisibility(View.GONE);
        EditTextItem_category_id.setLayoutParams(EditTexgitem_category_id);
        EditTexgitem_category_id.weight = 0.12f;

        EditText EditTextItem_Name_s2 = new EditText(this);
        EditTextItem_Name_s2.setTextColor(Color.BLACK);
        EditTextItem_Name_s2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams EditText_Item_Name = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        EditTextItem_Name_s2.setVisibility(View.GONE);
        EditTextItem_Name_s2.setLayoutParams(EditText_Item_Name);
        EditText_Item_Name.weight = 0.12f;

        TextView EditTextItem_id2 = new TextView(this);
        EditTextItem_id2.setTextColor(Color.BLACK);
        EditTextItem_id2.setGravity(Gravity.CENTER);
        TableRow.LayoutParams EditText_Item_id2 = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        EditTextItem_id2.setVisibility(View.GONE);
        EditTextItem_id2.setLayoutParams(EditText_Item_id2);
        EditText_Item_id2.weight = 0.12f;


        second_mrp.setBackgroundResource(R.drawable.row_border);
        Max_mrp.setBackgroundResource(R.drawable.row_border);
        min_mrp.setBackgroundResource(R.drawable.row_border);

        second_mrp.setText(product.getId() + "-" + product.getName());
        Max_mrp.setText("0");
        min_mrp.setText(product.getItemFactor() + "");

        editTextItemPrice.setText(product.getPrice() + "");
        EditTextItem_category_id.setText(product.getCategory());
        EditTextItem_Name_s2.setText(product.getName());
        EditTextItem_id2.setText(product.getId() + "");

        tr.addView(second_mrp);
        tr.addView(Max_mrp);
        tr.addView(min_mrp);
        tr.addView(editTextItemPrice);
        tr.addView(EditTextItem_category_id);
        tr.addView(EditTextItem_Name_s2);
        tr.addView(EditTextItem_id2);

        tableBuy.addView(tr);

        // Each new row replaces the buy button listener. Every version scans the whole table,
        // validates the total against the slab, and inserts buy lines.
        btnBuy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The totals are rebuilt from zero on every press, so earlier presses never add
                // up.
                selectedItemAmount = 0;
                CTN_Factor = 0;
                float CTN_QTY_Factor = 0;
                float vat = Float.parseFloat(Vat);

                for (int n = 0; n < tableBuy.getChildCount(); n++) {

                    View nextChild = tableBuy.getChildAt(n);
                    if (nextChild instanceof TableRow) {
                        final TableRow row = (TableRow) nextChild;

                        EditText CTN = (EditText) row.getChildAt(1);
                        String ctn = CTN.getText().toString();
                        float aFloat_CTN = 0;
                        // Empty or non-numeric quantity cells count as 0 instead of throwing.
                        if (ctn != null && !ctn.isEmpty() && isNumber(ctn)) {
                            aFloat_CTN = Float.parseFloat(ctn);
                        } else {
                            aFloat_CTN = 0;//not a valid number
                        }
                        EditText UNIT_Factor = (EditText) row.getChildAt(2);
                        String UNIT_Factor_str = UNIT_Factor.getText().toString();
                        float UNIT_Factor_flt = Float.parseFloat(UNIT_Factor_str);

                        // For example, rows of 2 ctn × 12 and 3 ctn × 6 give CTN_Factor 42 and
                        // selectedItemAmount 5.
                        CTN_QTY_Factor = (aFloat_CTN * UNIT_Factor_flt);
                        CTN_Factor = CTN_Factor + CTN_QTY_Factor;
                        selectedItemAmount = selectedItemAmount + aFloat_CTN;
                    }
                }
                if (!tv_buy_Item_qty.getText().toString().equals("")) {

                    int order_max_qty = user.appCountry.getOrderMaxQty();
                    // Like the single watcher, this limits the number of characters: 42.0 becomes
                    // "42.0", which is 4 characters.
                    if (("" + CTN_Factor).length() > order_max_qty) {
                        Utils.showToast(UAEGetFOCSlabActivity.this, "You can not add more than / " + order_max_qty + " CTN !!!");
                    } else {

                        if (selectedItemAmount >= BUY_Start_ITEM_CTN) {

                            float selectedItemAmount_new_slab;
                            // The entitlement is floor(total / threshold) × free per threshold.
                            // For example, threshold 4, free 1 and total 9 give floor(2.25) = 2
                            // free.
                            float CTN_check = selectedItemAmount / BUY_Start_ITEM_CTN;
                            float CTN_check1 = (float) Math.floor(CTN_check);
                            selectedItemAmount_new_slab = CTN_check1 * GET_Free_ITEM_CTN;

                            tv_buy_Item_qty.setText("Buy Item Ctn : " + selectedItemAmount);
                            GET_Free_ITEM_CTN_final = selectedItemAmount_new_slab;
                            tv_Free_Item_qty.setText("Get Item Ctn : " + selectedItemAmount_new_slab);
                            Buy_Check_Ok = 1;

                            if (Buy_Check_Ok == 1) {
                                float CTN_QTY_Factor_NEW = 0;
                                float gst_Item_Factor = 0;
                                float vat_Item_Factor = 0;

                                for (int n = 0; n < tableBuy.getChildCount(); n++) {

                                    View nextChild = tableBuy.getChildAt(n);
                                    if (nextChild instanceof TableRow) {
                                        final TableRow row = (TableRow) nextChild;

                                        EditText CTN = (EditText) row.getChildAt(1);
                                        String ctn = CTN.getText().toString();
                                        float aFloat_CTN = 0;

                                        if (ctn != null && !ctn.isEmpty() && isNumber(ctn)) {
                                            aFloat_CTN = Float.parseFloat(ctn);
                                        } else {
                                            aFloat_CTN = 0;//not a valid number
                                        }

                                        EditText UNIT_Factor = (EditText) row.getChildAt(2);
                                        String UNIT_Factor_str = UNIT_Factor.getText().toString();
                                        float UNIT_Factor_flt = Float.parseFloat(UNIT_Factor_str);

                                        EditText Round_price = (EditText) row.getChildAt(3);
                                        String Round_price_str = Round_price.getText().toString();
                                        float Round_price_float = Float.parseFloat(Round_price_str);

                                        // Under CRT a row's quantity becomes pieces, quantity ×
                                        // factor; under QTY the entered amount is used as is.
                                        if (qualifierOn.equals("CRT")) {
                                            CTN_QTY_Factor_NEW = (aFloat_CTN * UNIT_Factor_flt);
                                        } else {
                                            CTN_QTY_Factor_NEW = aFloat_CTN;
                                        }

                                        float Sum_MRP = Round_price_float * CTN_QTY_Factor_NEW;
                                        String Sum_MRP_STr_FOC = "" + Sum_MRP;

                                        gst_Item_Factor = (gst * Sum_MRP) / 100f;
                                        vat_Item_Factor = ((Sum_MRP - 0f + gst_Item_Factor) * vat) / 100f;

                                        EditText Free_name = (EditText) row.getChildAt(4);
                                        String free_name = Free_name.getText().toString();

                                        // Cell 6 holds the product id, which becomes the order's
                                        // product.
                                        TextView category = (TextView) row.getChildAt(6);
                                        String category1 = category.getText().toString();

                                        if (aFloat_CTN <= 0) {
                                        } else {

                                            if (Gst == null) {
                                                Gst = "0";
                                            }

                                            // Every non-zero buy row becomes an order line with
                                            // its own tag id from orderDao. promoVM.tagId keeps
                                            // the last one, so the free lines join that tag.
                                            Order order = new Order();
                                            order.setQuantity((int) CTN_QTY_Factor_NEW);
                                            order.setTotalPrice(Utils.parseDouble(Sum_MRP_STr_FOC));
                                            order.setTagId(orderDao.getUId());
                                            order.setPromoDisc(Utils.parseDouble(""));
                                            order.setProductId(Utils.parseInt(category1));

                                            orderDao.insertOrder(order);
                                            promoVM.tagId = order.getTagId();
                                            // Buy_Tag_Info marks that rows exist, so a later group
                                            // expand deletes them. Hiding the buy button stops a
                                            // second insert, and showing the free button moves the
                                            // user to the next step.
                                            Buy_Tag_Info=1;
                                            btnBuy.setVisibility(View.GONE);
                                            btnFree.setVisibility(View.VISIBLE);

                                        }
                                    }
                                }
                            }

                        } else {
                            // A partial amount below the threshold offers a normal order instead.
                            // A total of zero or less resets the check and clears the free table.
                            if (selectedItemAmount > 0 && selectedItemAmount < BUY_Start_ITEM_CTN) {
                                show_Check_Promo_Dis_Dialog();
                            } else {
                                Buy_Check_Ok = 0;

                                if (counter_free == 1) {
                                    tableFree.removeAllViews();
                                    counter_free = 0;
                                }

                                Utils.showToast(UAEGetFOCSlabActivity.this, "You Select Slab = >" + BUY_Start_ITEM_CTN + "\n" + "You ADD Qty= " + selectedItemAmount);

                            }
                        }
                    }
                } else {
                    // Without a selected slab, the check fails and the free table is cleared.
                    Buy_Check_Ok = 0;
                    if (counter_free == 1) {
                        tableFree.removeAllViews();

                    }
                    Utils.showToast(UAEGetFOCSlabActivity.this, "Please Select Favorite Slab....");

                }
            }
        });
    }

    /**
     * Asks whether to continue without the promotion. Only when the callback reports 1 are the buy
     * rows inserted as normal lines, each with a default discount and no free items.
     */
    public void show_Check_Promo_Dis_Dialog() {
        DialogManager.build(this)
                .setTitle("Confirmation")
                .setContent("You will not get promotional FOC. You added normal order. Do you want to continue?")
                .setPositiveTitle("Yes")
                .setNegativeTitle("No")
                .show(which -> {
                    if (which == 1) {

                        // Buy_Check_Ok is set to 2, so the free button's condition, which needs 1,
                        // will not write free lines afterwards.
                        Buy_Check_Ok = 2;

                        float order_tag_vat = Float.parseFloat(Vat);


                        if (Buy_Check_Ok == 2) {

                            float CTN_QTY_Factor_NEW = 0;
                            boolean inserted = false;

                            for (int n = 0; n < tableBuy.getChildCount(); n++) {

                                View nextChild = tableBuy.getChildAt(n);
                                if (nextChild instanceof TableRow) {
                                    final TableRow row = (TableRow) nextChild;

                                    EditText CTN = (EditText) row.getChildAt(1);
                                    String ctn = CTN.getText().toString();
                                    float aFloat_CTN = 0;

                                    if (ctn != null && !ctn.isEmpty() && isNumber(ctn)) {
                                        aFloat_CTN = Float.parseFloat(ctn);
                                    } else {
                                        aFloat_CTN = 0;//not a valid number
                                    }

                                    EditText UNIT_Factor = (EditText) row.getChildAt(2);
                                    String UNIT_Factor_str = UNIT_Factor.getText().toString();
                                    float UNIT_Factor_flt = Float.parseFloat(UNIT_Factor_str);

                                    EditText Round_price = (EditText) row.getChildAt(3);
                                    String Round_price_str = Round_price.getText().toString();
                                    float Round_price_float = Float.parseFloat(Round_price_str);

                                    if (qualifierOn.equals("CRT")) {
                                        CTN_QTY_Factor_NEW = (aFloat_CTN * UNIT_Factor_flt);
                                    } else {
                                        CTN_QTY_Factor_NEW = aFloat_CTN;
                                    }

                                    String Sum_MRP_STr_FOC = "" + (Round_price_float * CTN_QTY_Factor_NEW);

                                    TextView category = (TextView) row.getChildAt(6);
                                    String category1 = category.getText().toString();

                                    if (aFloat_CTN <= 0) {
                                    } else {

                                        if (Gst == null) {
                                            Gst = "0";
                                        }

                                        int parseInt = Utils.parseInt(category1);
                                        double priceT = Utils.parseDouble(Sum_MRP_STr_FOC);
                                        Product product = orderDao.getProduct(parseInt);
                                        // The default discount is the line amount × the product's
                                        // percent × 0.01. For example, 90 × 5 × 0.01 = 4.5.
                                        double dp = (priceT * product.getDefaultDiscountPercent()) * 0.01;

                                        Order order = new Order();
                                        order.setTotalPrice(priceT);
                                        order.setQuantity((int) CTN_QTY_Factor_NEW);
                                        order.setProductId(parseInt);
                                        order.setPromoDisc(Utils.parseDouble(""));
                                        order.setDefaultDisc(dp);
                                        order.setTagId(orderDao.getUId());

                                        int add_order_sql = orderDao.insertOrder(order);

                                        // If any insert succeeds, BackUpProductsFragment opens
                                        // once after the loop and this screen finishes.
                                        if (add_order_sql > 0) {
                                            btn_Add_To_Order_M.setVisibility(View.GONE);
                                            inserted = true;
                                        }
                                    }
                                }
                            }
                            if (inserted) {
                                Intent intent = new Intent(UAEGetFOCSlabActivity.this, BackUpProductsFragment.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    }
                });
    }

    /**
     * POSTs the item code, country id and promotion id, and reads the slabs from "Slab"."data".
     * For each slab it appends to every parallel list in step, then builds the single-group
     * adapter.
     */
    public void Server_Result_FOC_List(final String Code, final String Item_name1) {
        // The progress dialog cannot be dismissed by the user. Success, an empty list, a JSON
        // error and a network error each dismiss it.
        pDialog_next = new ProgressDialog(UAEGetFOCSlabActivity.this);
        pDialog_next.setMessage("Sending Request..1");
        pDialog_next.setIndeterminate(false);
        pDialog_next.setCancelable(false);
        pDialog_next.setCanceledOnTouchOutside(false);
        pDialog_next.show();

        final String URL = user.appCountry.getAppUrl() + "api/v2/OrderModuleDataUAE/GetPromoSingleFOCSlabDetails";

        // One Volley queue serves both slab requests and is stopped in onDestroy.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(UAEGetFOCSlabActivity.this);
        StringRequest request = new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    JSONObject o1 = jsonObject.getJSONObject("Slab");
                    JSONArray jsonArray1 = o1.getJSONArray("data");
                    if (jsonArray1.length() > 0) {

                        for (int i = 0; i < jsonArray1.length(); i++) {
                            JSONObject jb = jsonArray1.getJSONObject(i);

                            String Buy_Item_ID_Get = jb.getString("Buy_Item_ID");
                            String Free_Item_ID_Get = jb.getString("Free_Item_ID");

                            // Server item ids are converted to local item codes first, and all
                            // later name, category and factor lookups use those codes.
                            String Buy_Item_Code = db.get_Item_codeSingle(Buy_Item_ID_Get);
                            String Free_Item_Code = db.get_Item_codeSingle(Free_Item_ID_Get);

                            String From_QTY_Str = jb.getString("From_QTY");
                            String To_QTY_Str = jb.getString("To_QTY");
                            String Free_QTY_Str = jb.getString("Given_QTY");
                            String Pro_Modifier_id_sl1 = jb.getString("Pro_Modifier_id_sl");
                            From_QTY.add(From_QTY_Str);
                            To_QTY.add(To_QTY_Str);
                            Given_QTY.add(Free_QTY_Str);
                            Pro_Modifier_id_sl.add(Pro_Modifier_id_sl1);

                            Buy_Item_ID.add(Buy_Item_Code);

                            Free_Item_ID.add(Free_Item_Code);

                            String Buy_Item_Category_name_STR = db.get_Item_Category(Buy_Item_Code);
                            String Free_Item_Category_name_STR = db.get_Item_Category(Free_Item_Code);

                            // As in the click listener, the names are crossed: Buy_Unit_Factor
                            // receives the buy item's factor, even though the local variable is
                            // called Free_Item_Factor.
                            String Free_Item_Factor = db.get_Item_Factor(Buy_Item_Code);
                            String Buy_Item_Factor = db.get_Item_Factor(Free_Item_Code);

                            Buy_Unit_Factor.add(Free_Item_Factor);
                            Given_Unit_Factor.add(Buy_Item_Factor);

                            String Buy_Item_Name_STR = db.get_Item_NameSingle(Buy_Item_Code);
                            String Free_Item_Name_STR = db.get_Item_NameSingle(Free_Item_Code);

                            Buy_Item_Category_Name.add(Buy_Item_Category_name_STR);
                            Buy_Item_Name.add(Buy_Item_Name_STR);

                            Free_Item_Name.add(Free_Item_Name_STR);
                            Free_Item_Category_Name.add(Free_Item_Category_name_STR);


                        }

                        // The single group entry is added once, after all slabs, so the list has
                        // one group.
                        ITEM_ID.add(Promotion_ID);
                        ITEM_NAME.add(Item_name1);

                        ListViewAdapter = new CustomAdapterFOCSlabUAE(UAEGetFOCSlabActivity.this, From_QTY, To_QTY, Given_QTY,
                                Pro_Modifier_id_sl, ITEM_ID, ITEM_NAME, Buy_Unit_Factor, Given_Unit_Factor,
                                Free_Item_ID, Buy_Item_ID, Free_Item_Name, Buy_Item_Name,
                                Free_Item_Category_Name, Buy_Item_Category_Name,
                                qualifierOn);

                        expandableListView_s.setAdapter(ListViewAdapter);


                        pDialog_next.dismiss();

                    } else {

                        pDialog_next.dismiss();
                    }
                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                    pDialog_next.dismiss();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
                pDialog_next.dismiss();
            }
        }) {
            // The form parameters the endpoint receives with the POST.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("Item_Code", Code);
                params.put("country_id", user.getCountryId() + "");
                params.put("Promotion_ID", Promotion_ID);
                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };

        // Each attempt waits 35000 ms, and Volley's default retry count and backoff are used.
        request.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Fills the slab lists from the view model and attaches the multiple-group adapter. The item
     * id, name, category and factor lists stay empty here, because the buy and free tables supply
     * items instead.
     */
    private void prepareSlabsList() {
        List<PromoSlab> slabs = promoVM.getSlabs();
        for (PromoSlab s : slabs) {
            From_QTY.add("" + s.getFromQuantity());
            To_QTY.add("" + s.getToQuantity());
            Given_QTY.add("" + s.getQuantity());
            Pro_Modifier_id_sl.add("" + s.getPromoModifierId());
        }
        ITEM_ID.add(Promotion_ID);
        ITEM_NAME.add(Item_name1);
        ListViewAdapter_M = new CustomAdapterMultipleFOCSlabUAE(this, From_QTY,
                To_QTY, Given_QTY, Pro_Modifier_id_sl,
                ITEM_ID, ITEM_NAME,
                Buy_Unit_Factor, Given_Unit_Factor,
                Free_Item_ID, Buy_Item_ID,
                Free_Item_Name, Buy_Item_Name,
                Free_Item_Category_Name, Buy_Item_Category_Name,
                qualifierOn);

        expandableListView_m.setAdapter(ListViewAdapter_M);
    }

    /**
     * POSTs the promotion and country id, and reads the "Buy", "Free" and "Slab" arrays. Buy and
     * free items are appended to the lists and saved locally with their price, category and
     * factor. Slab rows append six lists, then each view-model slab adds its from, to and modifier
     * values.
     */
    public void Server_Result_Multiple_FOC_List(final String Code, final String Item_name1) {
        pDialog = new ProgressDialog(UAEGetFOCSlabActivity.this);


        pDialog.setMessage("Sending Request..");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(true);
        pDialog.show();

        final String URL = user.appCountry.getAppUrl() + "api/v2/OrderModuleDataUAE/GetPromoFOCSlabDetails";

        if (requestQueue == null) requestQueue = Volley.newRequestQueue(UAEGetFOCSlabActivity.this);
        StringRequest request = new StringRequest(Request.Method.POST, URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    JSONObject o = jsonObject.getJSONObject("Buy");
                    JSONObject o2 = jsonObject.getJSONObject("Free");
                    JSONObject o3 = jsonObject.getJSONObject("Slab");
                    JSONArray jsonArray = o.getJSONArray("data");
                    JSONArray jsonArray2 = o2.getJSONArray("data");
                    JSONArray jsonArray3 = o3.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jb2 = jsonArray.getJSONObject(i);

                        Buy_Item_ID.add(jb2.getString("Buy_Item_ID"));
                        Buy_Item_Name.add(jb2.getString("Buy_Item_Name"));

                        String Buy_Item_Code = jb2.getString("Buy_Item_ID");
                        String Buy_Item_Name2 = jb2.getString("Buy_Item_Name");

                        String Buy_Item_PRICE2 = db.get_Item_Price(Buy_Item_Code);
                        String Buy_Item_Category_name_STR2 = db.get_Item_Category(Buy_Item_Code);
                        String Buy_Item_Factor = db.get_Item_Factor(Buy_Item_Code);

                        Buy_Item_Category_Name.add(Buy_Item_Category_name_STR2);

                        // Saves each buy item with the price, category and factor just looked up
                        // locally.
                        db.Insert_Buy_Item_detail(Buy_Item_Code, Buy_Item_Category_name_STR2, Buy_Item_Name2, Buy_Item_PRICE2, Buy_Item_Factor);

                    }

                    for (int i = 0; i < jsonArray2.length(); i++) {
                        JSONObject jb3 = jsonArray2.getJSONObject(i);

                        Free_Item_ID.add(jb3.getString("Free_Item_ID"));
                        Free_Item_Name.add(jb3.getString("Free_Item_Name"));

                        String Final_Free_Item_Code = jb3.getString("Free_Item_ID");
                        String Final_Free_Item_Name = jb3.getString("Free_Item_Name");

                        String Final_Free_Item_PRICE = db.get_Item_Price(Final_Free_Item_Code);

                        String Final_Free_Item_Category_name_STR = db.get_Item_Category(Final_Free_Item_Code);
                        String Final_Free_Item_Factor = db.get_Item_Factor(Final_Free_Item_Code);
                        Free_Item_Category_Name.add(Final_Free_Item_Category_name_STR);

                        db.Insert_Free_Item_detail(Final_Free_Item_Code, Final_Free_Item_Category_name_STR, Final_Free_Item_Name, Final_Free_Item_PRICE, Final_Free_Item_Factor);


                    }

                    for (int i1 = 0; i1 < jsonArray3.length(); i1++) {
                        JSONObject jb1 = jsonArray3.getJSONObject(i1);

                        From_QTY.add(jb1.getString("From_QTY"));
                        To_QTY.add(jb1.getString("To_QTY"));
                        Given_QTY.add(jb1.getString("Given_QTY"));
                        Pro_Modifier_id_sl.add(jb1.getString("Pro_Modifier_id_sl"));
                        Buy_Unit_Factor.add(jb1.getString("Unit_Factor"));
                        Given_Unit_Factor.add(jb1.getString("Given_Unit_Factor"));

                    }

                    List<PromoSlab> slabs = promoVM.getSlabs();
                    for (PromoSlab s : slabs) {
                        From_QTY.add("" + s.getFromQuantity());
                        To_QTY.add("" + s.getToQuantity());
                        Pro_Modifier_id_sl.add("" + s.getPromoModifierId());
                    }
                    ITEM_ID.add(Promotion_ID);
                    ITEM_NAME.add(Item_name1);
                    ListViewAdapter_M = new CustomAdapterMultipleFOCSlabUAE(UAEGetFOCSlabActivity.this, From_QTY,
                            To_QTY, Given_QTY, Pro_Modifier_id_sl,
                            ITEM_ID, ITEM_NAME,
                            Buy_Unit_Factor, Given_Unit_Factor,
                            Free_Item_ID, Buy_Item_ID,
                            Free_Item_Name, Buy_Item_Name,
                            Free_Item_Category_Name, Buy_Item_Category_Name,
                            qualifierOn);

                    expandableListView_m.setAdapter(ListViewAdapter_M);

                    // The dialog is dismissed after the adapter is set.
                    pDialog.dismiss();

                } catch (JSONException e) {
                    Log.d("Response Data Status:", e.getLocalizedMessage());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("login_error", error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("Promotion_ID", Promotion_ID);
                params.put("country_id", user.getCountryId() + "");
                return params;

            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();

                headers.put("ApiKey", "YOUR_API_KEY");
                return headers;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(35000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }


    /**
     * Rebuilds the free table from the view model's free products. Each call to tableFreeItems
     * also replaces the free button listener.
     */
    void loadFreeItems() {
        List<Product> products = promoVM.getFreeProducts();
        tableFree.removeAllViews();
        for (Product p : products) {
            tableFreeItems("" + p.getId(), p.getCategory(), p.getName(), "" + p.getPrice(), "" + p.getItemFactor());
        }
    }

    /**
     * Rebuilds the buy table with one row per promotion product. The values are built from each
     * product, but tableBuy reads the product itself.
     */
    void loadBuyItems() {
        List<Product> products = promoVM.getPromoProducts();
        tableBuy.removeAllViews();
        for (Product p : products) {
            String code = "" + p.getId();
            String category = p.getCategory();
            String name = p.getName();
            String price = "" + p.getPrice();
            String factor = "" + p.getItemFactor();
            tableBuy(p);
        }
    }


    /**
     * pDialog_next belongs to the single-slab request and pDialog to the multiple-slab request.
     */
    private ProgressDialog pDialog, pDialog_next;
    private RequestQueue requestQueue;
    /**
     * Created first in onCreate; the watchers, the buy check and the requests read appCountry and
     * the country id from it.
     */
    public User user;
    private ExpandableListView expandableListView_s, expandableListView_m;
    /**
     * Created in onCreate. It supplies the slabs and the buy and free products, and its tagId
     * carries the buy tag over to the free insert.
     */
    private PromotionUAEViewModel promoVM;

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
