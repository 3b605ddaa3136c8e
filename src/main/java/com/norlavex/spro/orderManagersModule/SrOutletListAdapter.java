/*
 * Binds parallel lists of outlet fields to list rows, colours each row by the visit status stored
 * in the local database, and turns a row tap into a check-in selection. Each list is read at the
 * same position, so the caller must pass lists of equal length; OutLet_ID sets the row count. A
 * tap writes that row's values to the App_settings MG_Check_* keys and starts
 * MGCheckInMainActivity, the same keys MGQRCodeCheckinActivity writes after a scan.
 */
package com.norlavex.spro.orderManagersModule;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;
import com.norlavex.spro.common.utility.User;

import java.util.ArrayList;

public class SrOutletListAdapter extends BaseAdapter {
    DBHandler db;
    private Context context;

    /**
     * The constructor replaces these initial lists with the caller's list references themselves.
     */
    private ArrayList<String> OutLet_ID = new ArrayList<String>();
    private ArrayList<String> Outlet_Code = new ArrayList<String>();
    private ArrayList<String> Outlet_Address = new ArrayList<String>();
    private ArrayList<String> Outlet_Name = new ArrayList<String>();
    private ArrayList<String> Owner_Name = new ArrayList<String>();
    private ArrayList<String> Distance = new ArrayList<String>();
    private ArrayList<String> Outlet_Mobile = new ArrayList<String>();
    private ArrayList<String> Outlet_Lat = new ArrayList<String>();
    private ArrayList<String> Outlet_Lon  = new ArrayList<String>();
    private ArrayList<String> Route_ID = new ArrayList<String>();
    private ArrayList<String> Group_ID = new ArrayList<String>();

    private ArrayList<String> Outlet_Serial = new ArrayList<String>();
    /**
     * Static and reassigned on every bind, so it holds the serial view of whichever row was bound
     * most recently.
     */
    public static TextView Serial;
    public static SharedPreferences appData;
    public static SharedPreferences.Editor editor1;
    public static String Day_Name_get, get_send_Route_ID, SR_Group_ID, SR_ID;
    public static int count = 0;
    public User user;
    boolean app_installed;
    private ProgressDialog pDialog;

    /**
     * Parameter order differs from the field layout (name before address, owner and serial after
     * group), so callers must follow this signature exactly.
     */
    public SrOutletListAdapter(Context context, ArrayList<String> outlet_id, ArrayList<String> outlet_code, ArrayList<String> outlet_name,
                           ArrayList<String> outlet_address, ArrayList<String> outlet_Mobile, ArrayList<String> r_Route_Id, ArrayList<String> r_Route_Group_Id,
                           ArrayList<String> owner_Name, ArrayList<String> Outlet_Serial1,
                           ArrayList<String> Outlet_Lat1, ArrayList<String> Outlet_Lon1,ArrayList<String> Distance1) {
        super();

        this.context = context;
        this.OutLet_ID = outlet_id;
        this.Outlet_Code = outlet_code;
        this.Outlet_Name = outlet_name;
        this.Outlet_Address = outlet_address;
        this.Outlet_Mobile = outlet_Mobile;
        this.Route_ID = r_Route_Id;
        this.Group_ID = r_Route_Group_Id;
        this.Owner_Name = owner_Name;
        this.Outlet_Serial = Outlet_Serial1;
        this.Outlet_Lat = Outlet_Lat1;
        this.Outlet_Lon = Outlet_Lon1;
        this.Distance = Distance1;
        appData = context.getSharedPreferences("App_settings", Context.MODE_PRIVATE);

        // Records in app_installed whether a specific package is installed, using the
        // NameNotFoundException from getPackageInfo as the negative answer.
        PackageManager pm = context.getPackageManager();

        // Check whether WhatsApp is installed
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
    }

    @Override
    public int getCount() {
        // Row count comes from OutLet_ID alone; any other list shorter than it makes getView throw
        // IndexOutOfBoundsException at that position.
        return OutLet_ID.size();
    }

    @Override
    public Object getItem(int position) {
        return OutLet_ID.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        // A recycled row keeps its old colours and listener, which is why every branch below
        // resets the background and a new click listener is set on each bind.
        if (convertView == null) {
            View view = new View(context);
            vi = LayoutInflater.from(context).inflate(R.layout.listitemcheckoutletmap, parent, false);
        }

        // These values are re-read from the database, User and preferences on every bind.
        db = DBHandler.open(context);
        user = new User(context);
        get_send_Route_ID = appData.getString("New_send_Route_ID", "");

        SR_Group_ID = appData.getString("Send_SR_Group_ID", "");

        SR_ID = user.getEmpId() + "";

        LinearLayout layout = (LinearLayout) vi.findViewById(R.id.List_layout);
        final TextView Outlet_code = (TextView) vi.findViewById(R.id.text1);
        final TextView Outlet_address = (TextView) vi.findViewById(R.id.text1_owner);
        final TextView Mobile_Number = (TextView) vi.findViewById(R.id.text);
        TextView Distance = (TextView) vi.findViewById(R.id.text10);
        final ImageView imageView = (ImageView) vi.findViewById(R.id.icon);
        Serial = vi.findViewById(R.id.Tv_Serial);
        final String Outlet_Id = OutLet_ID.get(position);
        final String outlet_code = Outlet_Code.get(position);
        final String Outlet_name = Outlet_Name.get(position);
        final String Outlet_Address1 = Outlet_Address.get(position);
        final String outlet_mobile = Outlet_Mobile.get(position);
        final String Owner_Name1 = Owner_Name.get(position);
        final String Outlet_lat = Outlet_Lat.get(position);
        final String Outlet_lon = Outlet_Lon.get(position);
        final String Outlet_distance = this.Distance.get(position);
        final String Route_Id = Route_ID.get(position);
        final String Group_Id = Group_ID.get(position);

        //set values
        Outlet_code.setText(outlet_code + " - " + Outlet_name);
        Outlet_address.setText(Owner_Name1 + "\n" + Outlet_Address1);
        imageView.setBackgroundResource(R.drawable.call_ic);
        Mobile_Number.setText(outlet_mobile);
        // Distance is shown as given with a unit suffix, e.g. "120" becomes "120 Meter".
        Distance.setText(Outlet_distance + " Meter");
        String visited = db.get_Visited(Outlet_Id);
        Log.i("Rs SS Outlet_Id ", Outlet_Id + "---" + outlet_code + "----Visited  " + visited);

        // "Productive" gives a light green row, "Non_Productive" a lemonchiffon row, and any other
        // status a darksalmon row.
        if (visited.equals("Productive")) {
            Serial.setTextColor(Color.GREEN);
            layout.setBackgroundColor(context.getResources().getColor(R.color.greenLight1));
        } else if (visited.equals("Non_Productive")) {
            Serial.setTextColor(context.getResources().getColor(R.color.lemonchiffon));
            layout.setBackgroundColor(context.getResources().getColor(R.color.lemonchiffon));
        } else {
            layout.setBackgroundColor(context.getResources().getColor(R.color.darksalmon));
        }
        // Serial numbers are 1-based, e.g. position 0 shows "1". The red colour set next is
        // applied after the status branches, so it is the text colour that remains.
        Serial.setText((position + 1) + "");
        Serial.setTextColor(Color.RED);
        Serial.setTextSize(18);

        // The captured final values belong to this position, so a recycled view always reports the
        // row it currently shows.
        layout.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                Log.e("Rs Check SR ", Outlet_Id + "---" + outlet_code + "---" +  Outlet_name + "---" + outlet_mobile);
                SharedPreferences.Editor editor1 = appData.edit();
                editor1.putString("MG_Check_OutLet_Id", Outlet_Id);
                editor1.putString("MG_Check_Outlet_Code", outlet_code);
                editor1.putString("MG_Check_Outlet_name", Outlet_name);
                editor1.putString("MG_Check_Outlet_Owner_Name", Owner_Name1);
                editor1.putString("MG_Check_Outlet_Address", Outlet_Address1);
                editor1.putString("MG_Check_outlet_mobile", outlet_mobile);
                editor1.putString("MG_Check_Outlet_lat", Outlet_lat);
                editor1.putString("MG_Check_Outlet_lon", Outlet_lon);
                editor1.putString("MG_Check_Outlet_distance", Outlet_distance);
                editor1.putString("MG_Check_Outlet_Route_Id", Route_Id);
                editor1.putString("MG_Check_Outlet_Group_Id", Group_Id);
                // commit() stores the selection synchronously before the next activity is started.
                editor1.commit();
                Intent myIntent = new Intent(context, MGCheckInMainActivity.class);

                context.startActivity(myIntent);

            }
        });

        return vi;
    }

}
