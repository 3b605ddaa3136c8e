/*
 * Hosts the over-due block release: OverDueBlockFragment's order list and, in the same container,
 * the lines of the order tapped there.
 */
package com.norlavex.spro.overDueBlock;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norlavex.spro.R;

public class OverDueBlockActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_due_block);
        setTitle("Over Due Block");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, OverDueBlockFragment.newInstance()).commit();
        }
    }
}
