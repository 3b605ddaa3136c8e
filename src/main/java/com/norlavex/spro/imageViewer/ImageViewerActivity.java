/*
 * Shows one stored image full screen. The image name and folder name arrive as intent extras. The
 * folder is resolved inside the app's external files area, and the image is decoded from there
 * when it exists. If that file is missing, the app logo is shown instead.
 */
package com.norlavex.spro.imageViewer;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.norlavex.spro.R;

import java.io.File;

public class ImageViewerActivity extends AppCompatActivity {
    String imageName;
    String folderName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the title bar and fullscreen
        // flags are set first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_viewer);
        ImageView ivImage = (ImageView) findViewById(R.id.ivImage);
        // Without extras both names stay null. getExternalFilesDir then returns the root of the
        // app's external files directory.
        if(getIntent().getExtras()!=null){
            imageName = getIntent().getExtras().getString("imageName");
            folderName = getIntent().getExtras().getString("folderName");
        }

        File rootPath = getApplicationContext().getExternalFilesDir(folderName);

        // An empty image name skips loading, so the ImageView keeps whatever the layout gives it.
        if (rootPath.exists() && !"".equals(imageName)) {
            File imageFile = new File(rootPath, imageName);
            // isFile is false both for a missing path and for a directory, and either case falls
            // back to the logo.
            if (imageFile.isFile()){
                ivImage.setImageBitmap(BitmapFactory.decodeFile(imageFile.getPath()));
            }else{
                ivImage.setImageBitmap(BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.ic_logo_pran_rfl));
            }

        }

    }


}
