/*
 * Binds each catalog item to a row that shows its code and name, a thumbnail, a carton count and a
 * selection checkbox, and turns the actions on that row into order-table writes through DBHandler.
 * The constructor takes parallel lists indexed by position, so every list must be at least as long
 * as Item_Code. Ticking a row either inserts the order line directly, with or without the item's
 * default discount, or opens a slab screen chosen by the promotion type. The plus and minus
 * buttons then change the stored quantity one pack factor at a time. orderIdList,
 * orderQuantityList and checkBoxState are updated in place and redrawn with notifyDataSetChanged,
 * and unticking deletes the line along with any tagged buy and free rows.
 */
package com.norlavex.spro.orderUAE;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.db.dao.OrderDao;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.Utils;

import java.io.File;
import java.util.ArrayList;

public class OrderFormUAEActivityAdapter extends BaseAdapter {
    /**
     * These are static, so every adapter instance shares them. getView overwrites gst with the
     * current row's percentage on each bind; the click handlers and insertItem take the GST of
     * their own row instead. P_price, D_amnt and DF_per hold the working values of insertItem.
     */
    public static float D_amnt, DF_per, P_price, p_qty, gst;
    /**
     * getView sets this to the row's promotion id, turning stored text "null" or an empty value
     * into "". It is read only to choose the promotion badge for that row.
     */
    public static String Item_Promotion_id = "";
    public static String Login_Type;
    ArrayList<byte[]> Item_Image;
    SharedPreferences appData;
    ViewHolder viewHolder;
    Context context;
    /**
     * Holds the order-table row id for each position. It is filled when an insert returns a
     * positive id, and the plus and minus buttons use it to update that row.
     */
    ArrayList<Integer> orderIdList;
    /**
     * Holds the ordered quantity in units for each position. Zero or less means the item is not
     * yet in the order, and getCartoon divides it by the pack factor for display.
     */
    ArrayList<Integer> orderQuantityList;
    ArrayList<String> Item_Code;
    ArrayList<String> Item_Category;
    ArrayList<String> Item_Name;
    ArrayList<String> Item_gst;
    ArrayList<String> Item_Vat_Per;
    ArrayList<String> Item_Price;
    ArrayList<String> Item_Factor;
    /**
     * Holds one tick flag per item and is what the checkbox actually shows. Binding sets it from
     * the database selection, a successful insert sets it, and unticking clears it.
     */
    boolean[] checkBoxState;
    DBHandler db;
    OrderDao orderDao;

    public OrderFormUAEActivityAdapter(Context context, ArrayList<Integer> orderIdList,
                                       ArrayList<Integer> orderQuantityList, ArrayList<String> Item_Code,
                                       ArrayList<String> Item_Category, ArrayList<String> Item_Name,
                                       ArrayList<String> Item_gst, ArrayList<String> Item_Vat_Per,
                                       ArrayList<String> Item_Price, ArrayList<String> Item_Factor) {
        super();

        this.context = context;
        this.orderIdList = orderIdList;
        this.orderQuantityList = orderQuantityList;
        this.Item_Code = Item_Code;
        this.Item_Category = Item_Category;
        this.Item_Name = Item_Name;
        this.Item_gst = Item_gst;
        this.Item_Vat_Per = Item_Vat_Per;
        this.Item_Price = Item_Price;
        this.Item_Factor = Item_Factor;
        // The array size is fixed here, so the item list must not grow after construction, or a
        // later position would index past the end of the array.
        checkBoxState = new boolean[Item_Code.size()]; //set checkbox state
        // The adapter keeps this handle for its whole lifetime, and every lookup, insert, update
        // and delete goes through it.
        db = DBHandler.open(this.context);
        orderDao = new OrderDao(this.context);
    }

    @Override
    public int getCount() {
        return Item_Code.size();
    }

    @Override
    public Object getItem(int position) {
        return Item_Code.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View MyView;
        // Rows are recycled: a new row is inflated only when no recycled view is supplied. Its
        // child views are cached in a ViewHolder stored as the tag, so later binds skip
        // findViewById.
        if (convertView == null) {
                viewHolder = new ViewHolder();
                LayoutInflater inflater = LayoutInflater.from(context);
                MyView = inflater.inflate(R.layout.row_order_item_uae, parent, false);
                viewHolder.Item_icon = (ImageView) MyView.findViewById(R.id.Item_icon);
                viewHolder.imgPlus = (ImageView) MyView.findViewById(R.id.imgAdd);
                viewHolder.imgMinus = (ImageView) MyView.findViewById(R.id.imgMinus);
                viewHolder.tv_Name = (TextView) MyView.findViewById(R.id.text_item_name);
                viewHolder.tvQuantity = (TextView) MyView.findViewById(R.id.tvQuantity);
                viewHolder.tvRate = (TextView) MyView.findViewById(R.id.tvRate);
                viewHolder.checkBox = (CheckBox) MyView.findViewById(R.id.checkBox);
                // The promotion badge and the discount button are hidden in the shared row
                // layout, so this list shows them.
                viewHolder.Item_FOC_icon = (ImageView) MyView.findViewById(R.id.Item_FOC_icon);
                viewHolder.Item_FOC_icon.setVisibility(View.VISIBLE);
                viewHolder.dis = (Button) MyView.findViewById(R.id.btn_dis);
                viewHolder.dis.setVisibility(View.VISIBLE);

                MyView.setTag(viewHolder);
        } else {
            MyView = convertView;
            // viewHolder is a field, so it always points at the holder of the row bound most
            // recently.
            viewHolder = (ViewHolder) MyView.getTag();
        }

        final String name = Item_Name.get(position);
        final String Gst = Item_gst.get(position);
        final String Vat_Per = Item_Vat_Per.get(position);
        final String code = Item_Code.get(position);
        final String price = Item_Price.get(position);
        final String category = Item_Category.get(position);
        final String item_factor = Item_Factor.get(position);
        // Each bind makes four database lookups keyed by item code: the promotion id, the default
        // discount percentage, the promotion's type and the stored image path.
        final String Item_Promotion_Id = db.get_Promotion_ID(code);
        final String Item_Deafult_Dis1 = db.get_Default_Discount(code);
        final String promoType = db.getPromoType(Item_Promotion_Id);
        String item_image = db.get_UAE_Item_image(code);

        String source = item_image;
        // Only the file name after the last slash is kept, so "a/b/x.png" becomes "x.png". A path
        // with no slash is used whole, because lastIndexOf returns -1 and the substring starts at
        // 0.
        String image1 = source.substring(source.lastIndexOf("/") + 1);

        // Images are looked up in the app's private files directory under sku_image. When no such
        // file exists, the row shows the ic_fms mipmap instead.
        File directory = new File(context.getFilesDir(), "sku_image");
        File f = new File(directory, image1);

        if (f.isFile()) {
            String s = f.getPath();
            Bitmap b = BitmapFactory.decodeFile(s);
            // The bitmap is scaled to 150 by 120 pixels without filtering, whatever the source
            // aspect ratio.
            Bitmap b1 = Bitmap.createScaledBitmap(b, 150, 120, false);

            viewHolder.Item_icon.setImageBitmap(b1);
        } else {
            viewHolder.Item_icon.setImageResource(R.mipmap.ic_fms);
        }

        // If the stored GST text is not numeric, Float.parseFloat throws NumberFormatException and
        // the bind stops here.
        gst = Float.parseFloat(Gst);

        // Only a result of 1 ticks the row. Any other value leaves checkBoxState as it was.
        int check = db.get_Selected_ItemUAE(code);
        String Item_Deafult_Dis = Item_Deafult_Dis1;

        // A default discount of "0" counts as no discount, so no percentage badge is shown and
        // ticking takes the plain insert path.
        if (Item_Deafult_Dis.equalsIgnoreCase("0")) {
            Item_Deafult_Dis = "";
        }
        if (Item_Promotion_Id.equalsIgnoreCase("null")) {
            Item_Promotion_id = "";
        } else if (Item_Promotion_Id.equalsIgnoreCase("")) {
            Item_Promotion_id = "";
        } else {
            Item_Promotion_id = Item_Promotion_Id;
        }

        // This only ever sets the flag. It is cleared elsewhere, by unticking or by a failed
        // insert.
        if (check == 1) {
            viewHolder.checkBox.setChecked(true);
            checkBoxState[position] = true;
        }
        if (Item_Promotion_id.equalsIgnoreCase("")) {
            viewHolder.Item_FOC_icon.setBackgroundResource(android.R.color.transparent);
        } else {
            viewHolder.Item_FOC_icon.setBackgroundResource(R.drawable.dddd);
        }
        if (Item_Deafult_Dis.equals("")) {
            viewHolder.dis.setBackgroundResource(android.R.color.transparent);
            viewHolder.dis.setText("");

        } else {
            viewHolder.dis.setBackgroundResource(R.drawable.dddd);
            viewHolder.dis.setText(Item_Deafult_Dis + "%");
        }


        viewHolder.tv_Name.setText(code + "\n" + name);
        // The row shows cartons rather than units (see getCartoon).
        viewHolder.tvQuantity.setText(getCartoon(position));
        viewHolder.tvRate.setText("");
        viewHolder.checkBox.setChecked(checkBoxState[position]);
        final String item_factor2 = item_factor;
        final String Gst2 = Gst;
        final String Vat_Per2 = Vat_Per;
        final String category2 = category;
        final String name2 = name;
        final String Item_Deafult_Dis2 = Item_Deafult_Dis;
        final String price2 = price;
        // On the first press for an item not yet ordered, insertItem adds one pack. Later presses
        // add one pack factor to the stored quantity, for example 12 becomes 24 with factor 12,
        // then update the order row by its id and refresh.
        viewHolder.imgPlus.setOnClickListener(v -> {

            int factor = Integer.parseInt(Item_Factor.get(position));
            int quantity = orderQuantityList.get(position);

            if (quantity <= 0) {
                insertItem(position, item_factor2, price2,
                        code, category2, name2, Gst2,
                        Vat_Per2);
            } else {
                quantity += factor;
                db.updateOrderQuantityUAE(orderIdList.get(position), quantity);
                orderQuantityList.set(position, quantity);
            }

            notifyDataSetChanged();
        });

        // Removes one pack factor only while more than one pack remains, so the quantity never
        // drops below one pack here. With factor 12, 24 becomes 12 but 12 stays 12. To remove the
        // item entirely, the user unticks it.
        viewHolder.imgMinus.setOnClickListener(v -> {


            int factor = Integer.parseInt(Item_Factor.get(position));
            int quantity = orderQuantityList.get(position);

            if (quantity > factor) {

                quantity -= factor;

                db.updateOrderQuantityUAE(orderIdList.get(position), quantity);
                orderQuantityList.set(position, quantity);
                notifyDataSetChanged();

            }
        });
        // Ticking checks four cases in order. An item with both a promotion and a default discount
        // asks the user which to apply. A promotion alone opens the slab screen that matches its
        // type. An item with neither goes through insertItem. A default discount alone is priced
        // and inserted here. Unticking deletes the line.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckBox cb = (CheckBox) v;


                String factor = item_factor;
                String itemCode = code;
                String Price = price;
                String Gst = Gst2;
                String item_name = name2;
                String Category = category2;
                String Item_Deafult_Dis = Item_Deafult_Dis2;
                String Vat_Per = Vat_Per2;
                String Promotion_Type = promoType;

                // VAT is parsed before the branch, so non-numeric VAT text throws even when the
                // box is being unticked.
                float vat = Float.parseFloat(Vat_Per);


                if (cb.isChecked()) {
                    if (!Item_Promotion_Id.equals("") && !Item_Deafult_Dis.equals("")) {
                        Check_Discount_Promotion_Dialog(itemCode, item_name, Gst, Item_Promotion_Id, Price, Category, factor, Item_Deafult_Dis, Promotion_Type,Vat_Per);
                    } else if (!Item_Promotion_Id.equals("")) {


                        // A promotion type other than FOC, Discount or Value starts no screen and
                        // inserts nothing.
                        if (Promotion_Type.equalsIgnoreCase("FOC")) {
                            Intent intent = new Intent(context, UAEGetFOCSlabActivity.class);
                            intent.putExtra("code", itemCode);
                            intent.putExtra("name", item_name);
                            intent.putExtra("Item_Promotion_Id", Item_Promotion_Id);
                            intent.putExtra("price", Price);
                            intent.putExtra("category", Category);
                            intent.putExtra("Gst", Gst);
                            intent.putExtra("Vat",Vat_Per);
                            intent.putExtra("item_factor", factor);
                            context.startActivity(intent);
                        } else if (Promotion_Type.equalsIgnoreCase("Discount")) {
                            Intent intent = new Intent(context, UAEGetDiscountSlabActivity.class);
                            intent.putExtra("code", itemCode);
                            intent.putExtra("name", item_name);
                            intent.putExtra("Item_Promotion_Id", Item_Promotion_Id);
                            intent.putExtra("price", Price);
                            intent.putExtra("category", Category);
                            intent.putExtra("Gst", Gst);
                            intent.putExtra("Vat",Vat_Per);
                            intent.putExtra("item_factor", factor);
                            context.startActivity(intent);
                        } else if (Promotion_Type.equalsIgnoreCase("Value")) {
                            Intent intent = new Intent(context, UAEGetValueSlabActivity.class);
                            intent.putExtra("code", itemCode);
                            intent.putExtra("name", item_name);
                            intent.putExtra("Item_Promotion_Id", Item_Promotion_Id);
                            intent.putExtra("price", Price);
                            intent.putExtra("category", Category);
                            intent.putExtra("Gst", Gst);
                            intent.putExtra("Vat",Vat_Per);
                            intent.putExtra("item_factor", factor);
                            context.startActivity(intent);
                        }
                    } else if (Item_Deafult_Dis.equals("")) {
                        insertItem(position, factor, Price, itemCode, Category, item_name, Gst, Vat_Per);
                    } else {

                        // Prices one pack with the default discount. For example, price 10 and
                        // factor 12 give a total of 120, and a 5 percent discount gives a discount
                        // amount of 6.
                        float Total_Price = 0, Total_Discount_Amt = 0, Distributotion_Cost = 0;

                        // A parse failure is only printed. The totals then keep whatever was
                        // computed before the failure, starting from zero.
                        try {
                            Total_Price = Float.parseFloat(Price) * Float.parseFloat(factor);
                            Total_Price = 1 * Total_Price;

                            if (!Item_Deafult_Dis.equals("")) {
                                Distributotion_Cost = Float.parseFloat(Item_Deafult_Dis);
                                Total_Discount_Amt = (Total_Price * Distributotion_Cost) / 100;
                            }


                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }


                        // GST is taken on the full price, before the discount
                        float gst_amt = Total_Price * Float.parseFloat(Gst) / 100;
                        float total_amt = (Total_Price - Total_Discount_Amt + gst_amt);
                        float vat_amt = total_amt * vat/100;

                        String Item_total_Price = Float.toString(Total_Price);
                        String Item_total_Discount = Float.toString(Total_Discount_Amt);
                        String Item_Distributotion_Discount = Float.toString(Distributotion_Cost);
                        String Item_grand_total = Float.toString(vat_amt);


                        int id = db.insertOrderUAE(itemCode, Category, item_name, Price, factor, "0.0",
                                Item_total_Price, Item_total_Discount, Item_Distributotion_Discount, Gst,
                                Item_grand_total,Vat_Per);

                        // A positive id means the row was written. The id and one pack's quantity
                        // are then recorded for this position so plus and minus can update it.
                        if (id > 0) {

                            orderIdList.set(position, id);
                            orderQuantityList.set(position, Integer.parseInt(factor));
                            notifyDataSetChanged();
                        }
                    }

                } else {
                    // Unticking clears the flag first, then deletes this item's order line. The
                    // related promotion and tag tables are cleared, using the tag id looked up for
                    // the item, only when both the delete and the buy-tag check return 1.
                    checkBoxState[position] = false;
                    int a = db.Uae_delete_Non_P_Order_Last_UploadUAE(itemCode);
                    orderQuantityList.set(position, 0);
                    notifyDataSetChanged();

                    int c = db.Check_Item_ID_From_Buy_Tag_Table(itemCode);
                    String id = db.Check_Get_FOC_Item_TagUAE(itemCode);
                    if (a == 1 && c == 1) {
                        db.delete_All_Item_Tag_Promo_Discount_From_Order_Table(id);
                        db.delete_BUY_Item_From_Order_Table(id);
                        db.delete_BUY_Item_From_FOC_Tag_Table(id);
                        db.delete_Free_Item_From_Order_table(id);
                        db.delete_FREE_Item_FOC_Tag_Table(id);
                    }
                }
            }

        });
        // Tapping the thumbnail opens a detail screen with the item's code, name, image file name,
        // price, category and pack factor.
        viewHolder.Item_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, UAEImageViewActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("name",name2);
                intent.putExtra("image",image1);
                intent.putExtra("price",price2);
                intent.putExtra("category", category2);
                intent.putExtra("item_factor", item_factor2);
                context.startActivity(intent);

            }
        });

        return MyView;
    }

    /**
     * Inserts one pack of an item with no discount, setting DF_per and D_amnt to zero. gst_per is
     * stored as given, and the GST amount is computed from it. With a positive
     * id, the position's id and quantity are recorded and the list refreshed. Otherwise the flag
     * is cleared, the checkbox is unticked and a duplicate-item toast is shown.
     */
    void insertItem(int position, String factor, String price, String itemCode,
                           String category, String name, String gst_per, String Vat_Per) {
        checkBoxState[position] = true;


        // P_price is static, so if parsing fails it keeps its value from the previous call.
        try {
            float quantity = Float.parseFloat(factor);
            P_price = (Float.parseFloat(price) * quantity);
            P_price = 1 * P_price;


            DF_per = 0;
            D_amnt = 0;

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        float gst_amt = P_price * Float.parseFloat(gst_per) / 100;
        // Unlike price and factor, bad VAT text is not caught here and propagates to the caller.
        float vat = Float.parseFloat(Vat_Per);
        float total = (P_price - D_amnt + gst_amt);
        total = total * vat/100;
        String P_code = itemCode;
        String Price = price;
        String Category = category;
        String I_name = name;
        String Item_Total_Price = Float.toString(P_price);
        String Item_total_Discount = Float.toString(D_amnt);
        String Item_Distributotion_Discount = Float.toString(DF_per);
        String Item_Distributotion_Discount_amt = Float.toString(D_amnt);
        String Item_grand_total = Float.toString(total);
        String Gst = gst_per;
        String vat_Per = Vat_Per;
        String factor1 = factor;

        int id = db.insertOrderUAE(P_code, Category, I_name, Price, factor1, Item_Distributotion_Discount_amt,
                Item_Total_Price, Item_total_Discount, Item_Distributotion_Discount,
                Gst, Item_grand_total,vat_Per);

        if (id > 0) {
            orderIdList.set(position, id);
            // Integer.parseInt needs a whole-number factor, so "12.0" throws here even though the
            // float parse above accepted it.
            orderQuantityList.set(position, Integer.parseInt(factor1));
            notifyDataSetChanged();
        } else {
            checkBoxState[position] = false;
            notifyDataSetChanged();
            Utils.showToast(context, "Already Added Same Item Same Quantity!");
        }


    }

    // Number of cartons: ordered quantity divided by the item's pack factor
    String getCartoon(int position) {
        // Integer division drops partial cartons, so 30 units with factor 12 shows 2, and a
        // quantity of zero shows 0.
        int f = Integer.parseInt(Item_Factor.get(position));
        int q = orderQuantityList.get(position);
        int Ct = q / f;
        return Ct + "";
    }


    /**
     * Opens the slab screen that matches the promotion type, passing the item's code, name,
     * promotion id, price, category, GST, VAT and pack factor as string extras. An unrecognised
     * type opens nothing.
     */
    void focSlabDetails(String code, String name, String Item_Promotion_Id, String price,
                        String category, String item_factor, String promoType, String Gst,String Vat_Per) {


        if (promoType.equalsIgnoreCase("FOC")) {
            Intent intent = new Intent(context, UAEGetFOCSlabActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("name", name);
            intent.putExtra("Item_Promotion_Id", Item_Promotion_Id);
            intent.putExtra("price", price);
            intent.putExtra("category", category);
            intent.putExtra("item_factor", item_factor);
            intent.putExtra("Gst", Gst);
            intent.putExtra("Vat",Vat_Per);

            context.startActivity(intent);
        } else if (promoType.equalsIgnoreCase("Discount")) {
            Intent intent = new Intent(context, UAEGetDiscountSlabActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("name", name);
            intent.putExtra("Item_Promotion_Id", Item_Promotion_Id);
            intent.putExtra("price", price);
            intent.putExtra("category", category);
            intent.putExtra("item_factor", item_factor);
            intent.putExtra("Gst", Gst);
            intent.putExtra("Vat",Vat_Per);

            context.startActivity(intent);

        } else if (promoType.equalsIgnoreCase("Value")) {
            Intent intent = new Intent(context, UAEGetValueSlabActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("name", name);
            intent.putExtra("Item_Promotion_Id", Item_Promotion_Id);
            intent.putExtra("price", price);
            intent.putExtra("category", category);
            intent.putExtra("Gst", Gst);
            intent.putExtra("Vat",Vat_Per);
            intent.putExtra("item_factor", item_factor);

            context.startActivity(intent);

        }

    }

    /**
     * Asks the user to choose between the item's FOC promotion and its default discount. Choice 1
     * hands off to focSlabDetails with the stored promotion type. Choice 2 prices one pack with
     * the default discount, the same way as the checkbox handler, inserts it and shows a toast
     * when the insert returns a positive id.
     */
    public void Check_Discount_Promotion_Dialog(String code, String name, String Gst, String Item_Promotion_Id,
                                                String price, String category, String item_factor,
                                                String Item_Deafult_Dis, String promoType,String Vat_Per) {


        DialogManager.build(context)
                .setTitle("Confirmation")
                .setContent("This item contains FOC and discount both. What do you want?")
                .setPositiveTitle("FOC")
                .setNegativeTitle("Discount")
                .show((index) -> {
                    switch (index) {
                        case 1:
                            focSlabDetails(code, name, Item_Promotion_Id, price, category, item_factor, promoType, Gst,Vat_Per);
                            break;
                        case 2:

                            String Item_Gst = Gst;
                            String P_code = code;
                            String I_category = category;
                            String I_name = name;
                            String i_price = price;
                            String factor = item_factor;
                            String Distributotion_disc = Item_Deafult_Dis;
                            String vat = Vat_Per;
                            // VAT is parsed outside the try, so bad VAT text is not caught by the
                            // handler below.
                            float vat2 = Float.parseFloat(vat);

                            float Total_Price = 0, Total_Discount_Amt = 0, Distributotion_Cost = 0;

                            try {

                                // For example, price 10 and factor 12 give 120, and a default
                                // discount of 5 percent gives a discount amount of 6.
                                Total_Price = Float.parseFloat(i_price) * Float.parseFloat(factor);
                                Total_Price = 1 * Total_Price;

                                if (!Distributotion_disc.equals("")) {
                                    Distributotion_Cost = Float.parseFloat(Distributotion_disc);
                                    Total_Discount_Amt = (Total_Price * Distributotion_Cost) / 100;
                                }

                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                            // GST is taken on the full price, before the discount
                            float gst_amt = Total_Price * Float.parseFloat(Gst) / 100;

                            float grand_total = (Total_Price - Total_Discount_Amt + gst_amt);
                            grand_total = grand_total * vat2/100;

                            String Item_total_Price = Float.toString(Total_Price);
                            String Item_total_Discount = Float.toString(Total_Discount_Amt);
                            String Item_Distributotion_Discount = Float.toString(Distributotion_Cost);
                            String Item_grand_total = Float.toString(grand_total);

                            int id = db.insertOrderUAE(P_code, I_category, I_name, i_price, factor, "0.0",
                                    Item_total_Price, Item_total_Discount,
                                    Item_Distributotion_Discount, Item_Gst, Item_grand_total,vat);


                            if (id > 0) {
                                int pos = Item_Code.indexOf(P_code);
                                orderIdList.set(pos, id);
                                orderQuantityList.set(pos, Integer.parseInt(factor));
                                notifyDataSetChanged();
                                Utils.showToast(context, "Add Item SuccessFully!");
                            }

                            break;


                        // Any other index does nothing.
                        default:
                    }
                });

    }



    /**
     * Holds the child views of one inflated row, so a recycled row can be bound again without
     * searching the layout.
     */
    static class ViewHolder {
        TextView tv_code;
        TextView tv_category;
        TextView tv_Name;
        TextView tvQuantity;
        TextView tvRate;
        ImageView imgPlus;
        ImageView imgMinus;
        ImageView Item_icon;
        ImageView Item_FOC_icon;
        CheckBox checkBox;
        Button dis;

    }

}
