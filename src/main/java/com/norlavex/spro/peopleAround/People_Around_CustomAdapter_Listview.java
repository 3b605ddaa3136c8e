/*
 * Turns six parallel string lists of people (ID, name, mobile, zone, group, base) into rows of a
 * ListView, and opens a call-or-SMS dialog when a row is tapped. The constructor keeps the
 * caller's lists by reference, so getCount, getItem and getView read whatever those lists hold at
 * that moment, all indexed by the same position. getView fills a recycled or newly inflated row
 * and attaches a click listener that passes the row's name and mobile to showLogRowData_2, which
 * builds the dialog and starts the call or SMS intent.
 */
package com.norlavex.spro.peopleAround;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.norlavex.spro.R;

import java.util.ArrayList;

public class People_Around_CustomAdapter_Listview extends BaseAdapter
{
    /**
     * The context this adapter uses, including for dialogs and intents.
     */
    private Context context;
    private  ArrayList<String> ID;
    private ArrayList<String> Name;
    private ArrayList<String> Mobile;
    private ArrayList<String> i_price;
    private ArrayList<String> i_code;
    private ArrayList<String> Get_zone_name;
    private ArrayList<String> Get_group_name;
    private ArrayList<String> Get_base_name;


    SharedPreferences appData;
    /**
     * Static and overwritten by every constructor; only the value "retailer" changes the row
     * labels.
     */
    public static String People_type;
    String[] PERMISSIONS = {Manifest.permission.CALL_PHONE};
    int PERMISSION_ALL = 1;





    public People_Around_CustomAdapter_Listview(Context con,
                                             ArrayList<String> ids,
                                             ArrayList<String> names,
                                             ArrayList<String> mobiles,

                                             final String people_type,
                                             ArrayList<String> get_zone_name,
                                             ArrayList<String> get_group_name,
                                             ArrayList<String> get_base_name)

    {

        // Lists are stored by reference; each must have at least as many entries as ids, since
        // getView indexes all of them by the same position.
        context = con;
        ID=ids;
        Name=names;
        Mobile=mobiles;
        People_type=people_type;
        Get_zone_name=get_zone_name;
        Get_group_name=get_group_name;
        Get_base_name=get_base_name;



    }
    @Override
    public int getCount() {

        // Row count follows the ID list alone; a shorter companion list makes getView throw
        // IndexOutOfBoundsException.
        return ID.size() ;
    }

    @Override
    public Object getItem(int i) {
        return ID.get(i) ;
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so rows are told apart only by position.
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View v;

        // A non-null convertView is a previously inflated around_list_item row, so it is reused
        // and only its texts and listener are reset.
        if (convertView == null) {

            v = new View(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            v = inflater.inflate(R.layout.around_list_item, parent, false);

        } else {
            v = convertView;
        }

        LinearLayout List_layout = (LinearLayout) v.findViewById(R.id.List_layout);
        TextView tv_ID = (TextView) v.findViewById(R.id.text1);
        TextView tv_M_Name = (TextView) v.findViewById(R.id.text);
        TextView tv_Mobile= (TextView) v.findViewById(R.id.text3);

        TextView tv_base_code= (TextView) v.findViewById(R.id.tv_base);
        TextView tv_group_code= (TextView) v.findViewById(R.id.tv_group);
        TextView tv_zone_code= (TextView) v.findViewById(R.id.tv_zone);

        final String  T_ID = ID.get(position);
        final String   T_name = Name.get(position);
        final String   T_mobile = Mobile.get(position);

        String   t_zone_name = Get_zone_name.get(position);
        String   t_group_name = Get_group_name.get(position);
        String   t_base_name = Get_base_name.get(position);

        // For retailers the ID is labelled Outlet; any other type, including an empty string, gets
        // the ID label. A null People_type would throw here.
        if (People_type.equals("retailer") )
        {
            tv_ID.setText("Outlet:"+T_ID);
            tv_M_Name.setText("Name:"+T_name);
            tv_Mobile.setText("Mobile:"+T_mobile);

        }
        else
        {
            tv_ID.setText("ID:"+T_ID);
            tv_M_Name.setText("Name:"+T_name);
            tv_Mobile.setText("Mobile:"+T_mobile);

        }

        tv_zone_code.setText("Zone:"+t_zone_name);
        tv_group_code.setText("Group:"+t_group_name);
        tv_base_code.setText("Base:"+t_base_name);

        // The listener captures this row's name and mobile as finals, so a recycled view gets a
        // new listener bound to its current position's values.
        List_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {

                showLogRowData_2(T_name,T_mobile);
            }
        });



        return v;
    }

    /**
     * Shows a dialog with the given name and number and two buttons, Call (positive) and SMS
     * (neutral); one shared listener tells them apart by the which code.
     */
    public void showLogRowData_2(final String name, final String Number)
    {

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        // Call button clicked
                        String temp = "tel:" + Number;
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(temp));

                        // The call is placed only if CALL_PHONE is granted; otherwise the tap just
                        // closes the dialog, and nothing here asks for the permission.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            context.startActivity(intent);
                        }

                        break;

                    case DialogInterface.BUTTON_NEUTRAL:
                        // Opens the system messaging view with the number in the address extra,
                        // using the SMS/MMS directory MIME type.
                        Intent smsIntent = new Intent(Intent.ACTION_VIEW);
                        smsIntent.setType("vnd.android-dir/mms-sms");
                        smsIntent.putExtra("address", Number.toString());
                        context.startActivity(smsIntent);


                        break;
                }
            }
        };


        // Uses the Material light alert theme on the adapter's context.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context , android.R.style.Theme_Material_Light_Dialog_Alert);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(context);
        tv.setText("Do You Want to Call OR SMS ????");
        tv.setGravity(Gravity.CENTER);
        tv.setCompoundDrawablePadding(20);
        tv.setTextColor(Color.parseColor("#FFFFFF"));
        tv.setPadding(10,10,10,10);
        tv.setBackgroundColor(Color.parseColor("#4bb131"));
        tv.setTextSize(18);

        TextView tv1 = new TextView(context);
        tv1.setTypeface(Typeface.SERIF); //sets the font type for the text
        // For example, name "X" and number "123" yields " Name: X", a blank line, then "Number:
        // 123".
        tv1.setText(" Name: "+name+"\n\nNumber: "+Number);
        tv1.setTextColor(Color.parseColor("#000000"));
        tv1.setPadding(20,20,20,20);
        tv1.setBackgroundColor(Color.parseColor("#F5F5F5"));
        tv1.setTextSize(15);

        layout.addView(tv);
        layout.addView(tv1);


        // An empty horizontal row is appended below the two texts.
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(linearLayout2);



        builder.setView(layout);


        // Html.fromHtml renders the labels in bold; the dialog dismisses itself after either
        // button runs the listener.
        builder.setPositiveButton(Html.fromHtml("<b>Call<b>"), dialogClickListener );
        builder.setNeutralButton(Html.fromHtml("<b>SMS<b>"), dialogClickListener);

        builder.show();


    }
}
