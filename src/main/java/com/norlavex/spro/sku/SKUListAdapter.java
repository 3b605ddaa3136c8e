/*
 * Binds a list of SKU objects to rows that show the SKU name, its code and an icon. Each getView
 * call inflates a new row and fills the two text fields. It then looks for the icon file named by
 * the SKU in the app's external "image_icon" folder and falls back to the bundled logo when that
 * file is absent. The SKU is stored as the tag of the code text view, so code that handles the row
 * can read the object back.
 */
package com.norlavex.spro.sku;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.SKU;

import java.io.File;
import java.util.List;

public class SKUListAdapter extends ArrayAdapter<SKU> {
    public Context mContext;
    LayoutInflater inflater;
    public SKUListAdapter(Context context, List<SKU> skuList) {
        super(context, 0, skuList);
        mContext = context;
        inflater = (LayoutInflater) context
                .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = inflater.inflate(R.layout.sku_view_list_item, null);
        ImageView imgSKUImage = (ImageView) rowView.findViewById(R.id.imgSKUImage);
        SKU sku = getItem(position);
        TextView txtSkuId = rowView.findViewById(R.id.txtSkuId);
        TextView txtSkuName=rowView.findViewById(R.id.txtSkuName);
        imgSKUImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        txtSkuName.setText(sku.getSkuName());
        txtSkuId.setText(sku.getSkuCode());
        File path = getContext().getExternalFilesDir("image_icon");
        // The icon is only replaced when the folder exists and the SKU names an icon; otherwise
        // the row keeps the image its layout defines.
        if (path.exists() && !"".equals(sku.getSkuIcon())) {
            File file = new File(path, sku.getSkuIcon());
            if (file.isFile()) {
                Bitmap src = BitmapFactory.decodeFile(file.getPath());
                if (src == null) {
                    src = BitmapFactory.decodeResource(mContext.getResources(),
                            R.drawable.ic_logo_pran_rfl);
                }
                // Both branches scale to a fixed 150x150 pixels with filtering off, so rows get
                // the same icon size whatever the source dimensions.
                Bitmap dest = Bitmap.createScaledBitmap(src, 150, 150, false);
                imgSKUImage.setImageBitmap(dest);
            }
            else{
                Bitmap src = BitmapFactory.decodeResource(mContext.getResources(),
                        R.drawable.ic_logo_pran_rfl);
                Bitmap dest = Bitmap.createScaledBitmap(src, 150, 150, false);
                imgSKUImage.setImageBitmap(dest);
            }
        }

        txtSkuId.setTag(sku);
        return rowView;
    }

}
