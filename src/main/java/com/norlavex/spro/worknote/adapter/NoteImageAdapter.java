/*
 * Lists local images as numbered rows, each showing a serial number, the image name and a picture
 * decoded from the image's file path. Each row carries its Image object as a tag on the
 * serial-number view.
 */
package com.norlavex.spro.worknote.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.velsator.core.utils.Image;

import java.util.List;

public class NoteImageAdapter extends ArrayAdapter<Image> {

    LayoutInflater inflater;

    public NoteImageAdapter(Context context, List<Image> posts) {
        super(context, 0, posts);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View r, ViewGroup parent) {

        // Each call inflates a new row and ignores the recycled view r.
        View rowView = inflater.inflate(R.layout.note_image_item, null);
        // Get the data item for this position
        Image image = getItem(position);

        LinearLayout llbg = (LinearLayout) rowView.findViewById(R.id.llbg);
        TextView txtSl = rowView.findViewById(R.id.txtSL);
        TextView txtImageName = (TextView) rowView.findViewById(R.id.txtImageName);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.ivImage);

        // Serial numbers start at 1, so position 0 shows "1".
        txtSl.setText(""+(position + 1));
        // The file is decoded at full size on the calling thread on every call; if decoding fails
        // BitmapFactory returns null and the ImageView shows no bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(image.getPath());
        txtImageName.setText(image.getName());
        imageView.setImageBitmap(bitmap);

        txtSl.setTag(image);

        // Return the completed view to render on screen
        return rowView;
    }
}
