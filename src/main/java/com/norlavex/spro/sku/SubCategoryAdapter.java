/*
 * Binds SubCategory objects to rows showing the name, the number of SKUs and an image. Each
 * getView call inflates a new row, fills the text and looks up the image named by the sub-category
 * in the external "sku_image" folder, scaling it to 250x250 pixels. The SubCategory is set as the
 * tag of the image view so it can be read back from the row.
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
import com.norlavex.spro.businessObject.SubCategory;

import java.io.File;
import java.util.List;

public class SubCategoryAdapter extends ArrayAdapter<SubCategory> {
    public Context mContext;
    LayoutInflater inflater;
    public SubCategoryAdapter(Context context, List<SubCategory> subCategoryList) {
        super(context, 0, subCategoryList);
        mContext = context;
        inflater = (LayoutInflater) context
                .getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = inflater.inflate(R.layout.sub_category_item, null);
        ImageView imgSubCategoryImage = (ImageView) rowView.findViewById(R.id.imgSubCategoryImage);
        SubCategory subCategory = getItem(position);
        TextView txtSubCategoryName = rowView.findViewById(R.id.txtSubCategoryName);
        TextView txtSkuCount=rowView.findViewById(R.id.txtSkuCount);
        imgSubCategoryImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        txtSubCategoryName.setText(subCategory.getName());
        // Appending an empty string turns the count into text; passing the int straight to setText
        // would make Android treat it as a string resource id.
        txtSkuCount.setText(subCategory.getSkuCount()+"");
        File path = getContext().getExternalFilesDir("sku_image");
        // The image is only swapped when the folder exists, an icon name is set and the file is
        // present; in every other case the row keeps the image from its layout.
        if (path.exists() && subCategory.getImageIcon() != "") {
            File file = new File(path, subCategory.getImageIcon());
            if (file.isFile()) {
                Bitmap src = BitmapFactory.decodeFile(file.getPath());
                Bitmap dest = Bitmap.createScaledBitmap(src, 250, 250, false);
                imgSubCategoryImage.setImageBitmap(dest);
            }
            else{
                Bitmap src = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_logo_pran_rfl);
            }
        }

        imgSubCategoryImage.setTag(subCategory);
        return rowView;
    }

}
