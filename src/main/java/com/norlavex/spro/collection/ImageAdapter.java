/*
 * Shows the photos taken for a collection (cheque images) in a grid, one picture per photo read
 * from its file.
 */
package com.norlavex.spro.collection;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.velsator.core.utils.Image;

import java.util.List;

public class ImageAdapter extends ArrayAdapter<Image> {

    public ImageAdapter(Context context, List<Image> images) {
        super(context, 0, images);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
        imageView.setLayoutParams(new GridView.LayoutParams(240, 240));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath()));
        return imageView;
    }
}
