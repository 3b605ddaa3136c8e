/*
 * Hosts the leader board screen: a toolbar whose up arrow closes the activity, and a TabLayout
 * kept in step with a ViewPager2 whose pages are leader board fragments. init reads the user's
 * role id after the layout is inflated. Role 2 gets two tabs and two pages (Super Hero, Super
 * Manager); every other role gets only the Super Hero tab and page. The shared tabCount field is
 * written in init and read by TabAdapter, which decides both how many pages exist and which
 * fragment each position builds.
 */
package com.norlavex.spro.leaderBoard.view;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.databinding.ActivityLeaderBoardBinding;

public class LeaderBoardActivity extends AppCompatActivity {
    private com.norlavex.spro.databinding.ActivityLeaderBoardBinding binding;
    private static Context context;
    User user;
    TabLayout tabLayout;
    TabAdapter adapter;
    ViewPager2 viewPager2;
    /**
     * Number of pages and tabs; stays 1 unless init finds role id 2.
     */
    int tabCount = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLeaderBoardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
    }

    private void init() {

        context = getApplicationContext();
        user = new User(context);

        if (context == null) {
            return;
        }

        setSupportActionBar(binding.layToolbar.toolbar);
        setTitle("Leader Board");

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        tabLayout = findViewById(com.norlavex.spro.R.id.tab_layout);
        viewPager2 = findViewById(com.norlavex.spro.R.id.view_pager);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter is attached before tabCount is changed below. It reads tabCount on each call
        // rather than copying it, so the value set just below is what it reports when the pager
        // next asks for its count.
        adapter = new TabAdapter(fragmentManager, getLifecycle());
        viewPager2.setAdapter(adapter);

        if (user.getRoleId() == 2) {
            tabCount = 2;
            tabLayout.addTab(tabLayout.newTab().setText("Super Hero"));
            tabLayout.addTab(tabLayout.newTab().setText("Super Manager"));
        } else {
            tabLayout.addTab(tabLayout.newTab().setText("Super Hero"));
        }

        // Tab clicks move the pager, and the page callback below moves the tab back. Selecting a
        // tab that is already selected goes to the empty onTabReselected, so the two listeners do
        // not call each other in a loop.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                viewPager2.setCurrentItem(pos);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.selectTab(tabLayout.getTabAt(position));
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    class TabAdapter extends FragmentStateAdapter {

        public TabAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle) {
            super(fm, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {

            if (tabCount == 2) {
                if (position == 0) {
                    return new SuperHeroBoardFragment();
                } else if (position == 1) {
                    return new SuperManagerBoardFragment();
                }
            }

            return new SuperHeroBoardFragment();
        }

        @Override
        public int getItemCount() {
            return tabCount;
        }
    }

}
