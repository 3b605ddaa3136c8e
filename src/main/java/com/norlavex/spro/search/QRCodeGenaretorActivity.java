/*
 * Shows a screen where the user types text and taps a button to turn it into a QR code bitmap.
 * onCreate inflates the layout, sets up the toolbar's up arrow, and attaches a click listener that
 * encodes the field's text through SSImage and shows both the image and the text.
 * onOptionsItemSelected closes the screen when the up arrow is pressed.
 */
package com.norlavex.spro.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.WriterException;
import com.norlavex.spro.R;
import com.norlavex.spro.common.utility.SSImage;
import com.norlavex.spro.databinding.ActivityQRCodeGenaretorBinding;

import java.util.Objects;

public class QRCodeGenaretorActivity extends AppCompatActivity {

    SSImage ssImage;
    private ActivityQRCodeGenaretorBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQRCodeGenaretorBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("QR Code Generator");
        setSupportActionBar(binding.layToolbar.toolbar);
        // The action bar was installed on the line above, so it is present here; requireNonNull
        // would throw if it were not.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        ssImage = new SSImage(getApplicationContext());
        Button button = (Button) findViewById(R.id.btnGenerate);
        final EditText svQRText = (EditText) findViewById(R.id.svQRText);
        final TextView txtQrCode = (TextView) findViewById(R.id.txtQrCode);
        final ImageView ivQrCode = (ImageView) findViewById(R.id.ivQrCode);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //here we can produce the image
                if (!TextUtils.isEmpty(svQRText.getText())) {
                    try {
                        ivQrCode.setImageBitmap(SSImage.Create2DCode(svQRText.getText().toString()));
                        txtQrCode.setText(svQRText.getText().toString());
                    } catch (WriterException e) {
                        e.printStackTrace();
                        Toast.makeText(QRCodeGenaretorActivity.this, "Could not generate QR code", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home id is the up arrow enabled in onCreate; other items fall through to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
