/*
 * Records image files in the image table through the content resolver so they can be uploaded
 * later, and tracks which ones have been sent. New rows always start with is_synced at 0.
 * getImages returns only those unsent rows, keyed by their stored name. updateSynced sets a name
 * to 1 once its upload is done, so callers pass back the same name they got as a key from the map.
 */
package com.norlavex.spro.model;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

import com.norlavex.spro.businessObject.ImageSync;
import com.norlavex.spro.common.db.DataContract;
import com.norlavex.spro.common.utility.User;

import java.util.HashMap;

public class ImageModel {
    ContentResolver contentResolver;

    public ImageModel(ContentResolver cr) {
        contentResolver = cr;
    }

    public void saveImage(String folder_path, String img_category) {
        // The name is everything after the last slash, so "/a/b/img1.jpg" gives "img1.jpg"; with
        // no slash, lastIndexOf returns -1 and the whole path is kept.
        String imgname = folder_path.substring(folder_path.lastIndexOf("/")+1);
        Log.e("Image_Name",imgname);

        ContentValues cv = new ContentValues();
        cv.put("image_name", imgname);
        cv.put("image_path", folder_path);
        // The second argument is stored as folder_name, not as part of the image name.
        cv.put("folder_name",img_category);
        cv.put("is_synced", 0);
        contentResolver.insert(DataContract.ImageEntry.CONTENT_URI, cv);
    }
    public String saveUniqueImage(String folder_path, String img_name) {
        User user = User.getInstance();
        String imgname = folder_path.substring(folder_path.lastIndexOf("/")+1);
        // Prefix the file name with user and country so names stay unique across devices
        String uniqueImg = user.getUserId()+"_"+user.getCountryId()+"_"+imgname;
        Log.e("ATN_IMG_123", "saveImage: " +uniqueImg);
        ContentValues cv = new ContentValues();
        cv.put("image_name", uniqueImg);
        cv.put("image_path", folder_path);
        cv.put("folder_name",img_name);
        cv.put("is_synced", 0);
        contentResolver.insert(DataContract.ImageEntry.CONTENT_URI, cv);
    // The returned prefixed name is the value stored in image_name, so it is the key later used by
    // getImages and updateSynced, not the bare file name.
    return  uniqueImg;
    }

    public HashMap<String,ImageSync>getImages() {
        HashMap<String,ImageSync> images = new HashMap<String,ImageSync>();
        Cursor cursor = contentResolver.query(DataContract.ImageEntry.CONTENT_URI, new String[]{"image_name", "image_path","folder_name"}, "is_synced=0",null,null);
        if (cursor.moveToFirst()) {
            do {
                String fname = cursor.getString(0);
                ImageSync imageSync = new ImageSync(fname,cursor.getString(1),cursor.getString(2));
                // Rows sharing an image_name collapse into one entry, the later row replacing the
                // earlier; with no unsynced rows the map comes back empty.
                images.put(cursor.getString(0), imageSync);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return images;
    }

    public void updateSynced(String img_name) {
        ContentValues cv = new ContentValues();
        cv.put("is_synced", 1);
        // Every row with this name is marked, so duplicate rows are all cleared together.
        contentResolver.update(DataContract.ImageEntry.CONTENT_URI, cv, "image_name=?", new String[]{img_name});
    }
}
