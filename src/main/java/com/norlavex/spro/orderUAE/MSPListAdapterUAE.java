/*
 * Shows a checklist of must-sell products, one row per item code, each with an image and a
 * checkbox that writes an order straight to the database. The row data arrive as parallel lists
 * indexed by position; `orderIds` is shared with the caller and holds the order row id for each
 * item, with a positive value meaning the item is already ordered. `getView` binds a row from
 * these lists and reads an app setting that decides whether ordered rows keep their checkbox.
 * Checking a box inserts an order of quantity 1 at the item price and stores the new id in
 * `orderIds`; unchecking deletes that order row.
 */
package com.norlavex.spro.orderUAE;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.norlavex.spro.common.db.dao.OrderDaoUAE;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.dataStore.Order;

import java.io.File;
import java.util.ArrayList;


/**
 * `BaseAdapter` over parallel per-item lists. Every list must be at least as long as `Item_Code`,
 * because `getCount` uses `Item_Code` and `getView` indexes all of them by the same position.
 */
public class MSPListAdapterUAE extends BaseAdapter {
    ArrayList<String> Item_Code, Item_Category,Item_Vat_Per, Item_Name,Item_gst, Item_Price, Item_Factor;

    ArrayList<byte[]> Item_Image;
    Context context;
    public static String MSP_ID, Send_MSP_To_Server_Ok;
    public static float D_amnt, p_qty, P_price, gst, DF_per;
    /**
     * Checked flag per row, sized once from `Item_Code` in the constructor. Growing the lists
     * later without recreating the adapter would push positions past its end.
     */
    boolean[] checkBoxState;
    SharedPreferences appData;
    ViewHolder viewHolder;
    /**
     * The caller's own list instance, not a copy. The `set` done after an insert is therefore
     * visible to the activity that built it.
     */
    ArrayList<Integer> orderIds;
    DBHandler db;
    OrderDaoUAE orderDao;

    /**
     * Keeps references to the lists passed in rather than copying them. It also opens the database
     * handler and the order DAO that the checkbox listener uses.
     */
    public MSPListAdapterUAE(Context context, ArrayList<Integer> orderIds,
                             ArrayList<String> Item_Code_ArrayList,
                             ArrayList<String> Item_Category_ArrayList, ArrayList<String> Item_Name_ArrayList,
                             ArrayList<String> Item_gst_ArrayList,ArrayList<String> Item_Vat_Per_ArrayList,ArrayList<String> Item_Price_ArrayList,
                             ArrayList<String> Item_Factor_ArrayList, String MSP_ID) {
        this.context = context;
        Item_Code = Item_Code_ArrayList;
        Item_Category = Item_Category_ArrayList;
        Item_Name = Item_Name_ArrayList;
        Item_gst = Item_gst_ArrayList;
        Item_Vat_Per = Item_Vat_Per_ArrayList;
        Item_Price = Item_Price_ArrayList;
        Item_Factor = Item_Factor_ArrayList;
        this.orderIds = orderIds;
        this.MSP_ID = MSP_ID;
        db = DBHandler.open(context);
        orderDao = new OrderDaoUAE(context);
        checkBoxState = new boolean[Item_Code.size()];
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

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View v, ViewGroup parent) {
        if (v == null) {
            viewHolder = new ViewHolder();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // The setting is re-read only when a new row view is inflated. Recycled rows keep
            // whatever value was last read into the shared static.
            appData = context.getSharedPreferences("App_settings", Context.MODE_PRIVATE);
            Send_MSP_To_Server_Ok = appData.getString("Send_MSP_To_Server_Ok", "");
            v = layoutInflater.inflate(R.layout.uae_list_item_check_outlet, parent, false);
            viewHolder.Item_icon = v.findViewById(R.id.Item_icon);
            viewHolder.Item_FOC_icon = v.findViewById(R.id.Item_FOC_icon);
            // The free-item icon and the discount button exist in the shared row layout but are
            // always hidden in this list.
            viewHolder.Item_FOC_icon.setVisibility(View.GONE);
            viewHolder.tv_Name = v.findViewById(R.id.text_item_name);
            viewHolder.checkBox = v.findViewById(R.id.checkBox);
            viewHolder.dis = v.findViewById(R.id.btn_dis);
            viewHolder.dis.setVisibility(View.GONE);
            v.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) v.getTag();
        }
        final String Item_Name_Serial = Item_Name.get(position);
        final String Item_gst_Serial = Item_gst.get(position);
        final String Item_Vat_Per_Serial = Item_Vat_Per.get(position);
        final String Item_Code_Serial = Item_Code.get(position);
        final String Item_Price_Serial = Item_Price.get(position);
        final String Item_Category_Serial = Item_Category.get(position);
        final String Item_Factor_Serial = Item_Factor.get(position);

        // Item images are looked up by code under `<filesDir>/fms_image`. For example, code `1234`
        // maps to `fms_image/1234.jpg`.
        File myPath = new File(context.getFilesDir(), "fms_image");
        File img_path = new File(myPath, Item_Code_Serial + ".jpg");
        if (img_path.isFile()) {
            Bitmap bgimage = BitmapFactory.decodeFile(img_path.getPath());
            // The image is scaled to exactly 150x120 pixels without filtering, so its aspect ratio
            // is not kept.
            Bitmap scaled = Bitmap.createScaledBitmap(bgimage, 150, 120, false);
            viewHolder.Item_icon.setImageBitmap(scaled);
        } else {
            // Used when no image file exists for the code.
            viewHolder.Item_icon.setImageResource(R.drawable.ic_druti);
        }

        viewHolder.checkBox.setVisibility(View.VISIBLE);
        // A positive stored order id marks the row as already ordered, so the box is forced on and
        // that is recorded in `checkBoxState`.
        if(orderIds.get(position) > 0){
            viewHolder.checkBox.setChecked(true);
            checkBoxState[position] = true;
            // The checkbox is hidden only when the setting equals `Send_MSP_To_Server`. Rows
            // without a stored order are not affected here.
            if (Send_MSP_To_Server_Ok.equals("Send_MSP_To_Server"))
                viewHolder.checkBox.setVisibility(View.GONE);
        }

        viewHolder.tv_Name.setText(Item_Code_Serial + "\n" + Item_Name_Serial);
        // Applied after the order-id check, so a recycled view shows this position's flag rather
        // than the previous row's state.
        viewHolder.checkBox.setChecked(checkBoxState[position]);

        // The listener is replaced on every bind, so it always captures this position and this
        // row's code and price.
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                // A newly checked item becomes an order with quantity 1 and a total equal to the
                // parsed unit price, tagged with the DAO's current id. For example, price `"12.5"`
                // stores 12.5.
                if(checked) {
                    Order order = new Order();
                    order.setQuantity(1);
                    order.setTotalPrice(Utils.parseDouble(Item_Price_Serial));
                    order.setTagId(orderDao.getUId());
                    order.setProductId(Utils.parseInt(Item_Code_Serial));
                    int id = orderDao.insertOrder(order);
                    orderIds.set(position, id);
                    // The row stays checked in the state array only if the insert returned a
                    // positive id.
                    checkBoxState[position] = id > 0;
                }else {
                    // An unchecked row deletes its order only when a positive id was stored for
                    // that position.
                    checkBoxState[position] = false;
                    int insertedRowId = orderIds.get(position);
                    if (insertedRowId > 0) {
                        orderDao.deleteOrder(insertedRowId);
                        orderIds.set(position, 0);
                    }
                }
            }
        });

        viewHolder.Item_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return v;
    }

    /**
     * Caches row child views so recycled rows skip `findViewById`. Only the icon, free-item icon,
     * name, checkbox and discount button are filled in.
     */
    static class ViewHolder {
        ImageView Item_icon;
        TextView tv_Name, tv_category, tv_code, Price, quantity;
        Button Item_FOC_icon;
        CheckBox checkBox;
        Button dis;
    }
}
