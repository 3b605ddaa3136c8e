/*
 * Inflates the fragment_site_verify layout and adds a back item to the options menu that swaps in
 * a fresh RouteListFragment.
 */
package com.norlavex.spro.siteVerify;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norlavex.spro.R;

public class SiteVerifyFragment extends Fragment{

    public static SiteVerifyFragment newInstance(String param1, String param2) {
        SiteVerifyFragment fragment = new SiteVerifyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without setHasOptionsMenu(true) the fragment's onCreateOptionsMenu and
        // onOptionsItemSelected are never called.
        setHasOptionsMenu(true);
        getArguments();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_site_verify, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.back, menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Back replaces this fragment with a new RouteListFragment in R.id.container. So the route
        // list reloads from the server rather than restoring an earlier instance.
        if(item.getItemId()==R.id.back){
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(
                    R.id.container, RouteListFragment.newInstance());
            fragmentTransaction.commit();
        }
        return super.onOptionsItemSelected(item);
    }
}
