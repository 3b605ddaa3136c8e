/*
 * Shows the selected order items screen and keeps its labels in the stored language. Each time the
 * stored "selected_language" value is emitted and is non-null, the activity applies that locale
 * and then sets the four labels again from resources so they pick it up.
 */
package com.norlavex.spro.order.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norlavex.spro.R;
import com.norlavex.spro.databinding.ActivitySelectedOrderItemDisplayBinding;
import com.norlavex.spro.util.LocaleUtil;
import com.norlavex.spro.util.StoreHelper;

public class SelectedOrderItemsActivity extends AppCompatActivity {

    private ActivitySelectedOrderItemDisplayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectedOrderItemDisplayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        init();
    }

    private void init(){
        // The observer is tied to this activity's lifecycle, so it stops when the activity is
        // destroyed, and it runs again whenever the stored value changes.
        StoreHelper.readStringAsLiveData("selected_language").observe(this, s -> {
            if (s != null) {
                LocaleUtil.setLocale(SelectedOrderItemsActivity.this, s);
                updateLanguage();
            }
        });
    }

    /**
     * Labels are set again after setLocale because text already on screen does not change by
     * itself when the locale changes.
     */
    private void updateLanguage() {
        binding.tvDeliveryDateTitle.setText(R.string.delivery_date);
        binding.btnInvoice.setText(R.string.invoice_dis);
        binding.btnSpecial.setText(R.string.special_dis);
        binding.btnNote.setText(R.string.note);
    }
}
