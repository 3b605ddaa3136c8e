/*
 * Shows one item's picture and details, taken from the extras of the intent that opened this
 * screen. The image is read from the "sku_image" folder on external storage, scaled to a fixed
 * size and wrapped in a PhotoViewAttacher so it can be zoomed. When the file is missing or can't
 * be decoded, a mipmap icon is shown instead. The item values and most views are kept in public
 * static fields, so they are class-wide state that outlives any single instance. The menu's back
 * item and the back key both end the screen through goback.
 */
package com.norlavex.spro.orderUAE;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norlavex.spro.R;
import com.norlavex.spro.common.db.DBHandler;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

/** Shows an item's image with zoom support, together with the item's details.
 */
public class UAEImageViewActivity extends AppCompatActivity {
	Matrix matrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	// Touch modes
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	int mode = NONE;
	PointF startPoint = new PointF();
	PointF midPoint = new PointF();
	float oldDist = 1f;
	public static ImageView imageView;
	Bitmap theImage;
	RelativeLayout productImageLayout;
	public static TextView tv1,tView,tv4,tv5,tv6,textView_Added_Factor;
	public static ImageView label_tv;
	public static TextView tv_factor;
	private ProgressDialog pDialog;
	private final String Ulr_Item_Stock_List = "http://api.example/moapi/sss/Item_Stock_List.php";
	SharedPreferences appData;
	PhotoViewAttacher mAttacher; // a class of external library for full Image zooming
	
	public static String Code,ProductName,P_Id,P_Quantity,P_Discount,P_Price,ITEM_MRP,ITEM_WS_Price,Price,Item_category,Route_ID_get,Day_Name_get,GetBase_Name_get;
	public static String Get_Outlet_Id,Get_OutLet_Name,DealerName_get,Get_Outlet_type,Item_GST,Item_Factor,Login_Sr_ID_order,D_Id_get,GetP_Name;
	
	public static int counter;
	public static EditText D_Amount,D_Percent,edt_carton,edt_quantity;
	String img,Item_Name;
	Button button_add_Item, button_check_foc ;
	private final String Ulr_Get_FOC_Program_Outlet_AND_Item_Wise =  "http://api.example/moapi/sss/Check_FOC_OR_Modern_Trade_Single_Item_Wise.php";
	DBHandler db;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uaeimage_view);
		label_tv = (ImageView)findViewById(R.id.label_tv_uae);

		db = DBHandler.open(getApplicationContext());
		appData = getSharedPreferences("App_settings", MODE_PRIVATE);

		// item details passed by the calling activity
	    Bundle extras = getIntent().getExtras();
	    productImageLayout = (RelativeLayout) findViewById(R.id.mainSlidingImage_uae);
	    
	    // The launching intent must carry extras, or getExtras returns null and these reads throw.
	    // The "image" extra must also be present, because it is used below as a child file name
	    // and File rejects a null child.
	    Code = extras.getString("code");
	    Item_Name = extras.getString("name");
	    img = extras.getString("image");
		Price = extras.getString("price");
		Item_category = extras.getString("category");
		Item_Factor = extras.getString("item_factor");

		imageView = (ImageView) findViewById(R.id.Uae_Image);
        // item images are stored in the "sku_image" folder on external storage
        File imgFile = new  File(Environment.getExternalStorageDirectory(), "sku_image");
        File img_URL = new  File(imgFile, img);
		// isFile is false both for a missing path and for a directory, so either case falls
		// through to the fallback icon.
		if(img_URL.isFile()) {
			Bitmap myBitmap1 = BitmapFactory.decodeFile(img_URL.getPath());
            // decodeFile returns null when the file exists but isn't a decodable image, which is
            // why a second fallback is needed here.
            if (myBitmap1 != null) {
                // The bitmap is forced to 258x373 whatever its aspect ratio, and the false flag
                // skips filtering during scaling.
                Bitmap bMapScaled = Bitmap.createScaledBitmap(myBitmap1, 258, 373, false);
				imageView.setImageBitmap(bMapScaled);
            } else {
				imageView.setImageResource(R.mipmap.ic_fms);
            }
		} else {
			imageView.setImageResource(R.mipmap.ic_fms);
		}
		TextView labelzoom = (TextView)findViewById(R.id.labelzoom);
		labelzoom.setText(Item_Name);

		// attach zoom support to the image
		mAttacher = new PhotoViewAttacher(imageView);
		// Starts the zoom helper from the container layout's current transform matrix rather than
		// from its own default.
		mAttacher.setDisplayMatrix(productImageLayout.getMatrix());

		tv1 = (TextView)findViewById(R.id.tvCode);
		tv1.setText(Code);
		tView = (TextView)findViewById(R.id.tvName);
		tView.setText(Item_Name);
		tv4 = (TextView)findViewById(R.id.textView_price1);
		tv4.setText(Price);

		// tv5 and tv6 are looked up but given no text here, so they show whatever the layout
		// defines until something else sets them.
		tv5 = (TextView)findViewById(R.id.textView_Stock);
		tv6 = (TextView)findViewById(R.id.textView_Sold_item);

		TextView tv8 = (TextView)findViewById(R.id.tvCategory);
		tv8.setText(Item_category);

		TextView tv9 = (TextView)findViewById(R.id.tvFactor);
		tv9.setText(Item_Factor);



	}
	@Override
	protected void onDestroy() {
		if (tv1 == findViewById(R.id.tvCode)) {
			imageView = null; label_tv = null; tv1 = null; tView = null; tv4 = null; tv5 = null; tv6 = null;
		}
		super.onDestroy();
	}
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.back_1, menu);
		return true;
	}
	/**
	 * Closing the screen with finish returns the user to the activity that started it.
	 */
	void goback()
	{
		finish();
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Only the back item is handled here; every other menu id goes to the superclass.
		case R.id.back:
			goback();

			return true;

		}
		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		goback();
	}


}
