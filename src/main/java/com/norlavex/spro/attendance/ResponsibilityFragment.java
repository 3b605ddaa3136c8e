/*
 * The responsibility screen of the attendance report: a list view under the report's container.
 * Nothing in the app sends responsibilities yet, so the list starts empty.
 */
package com.norlavex.spro.attendance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norlavex.spro.databinding.FragmentResponsibilityBinding;

public class ResponsibilityFragment extends Fragment {

    public static ResponsibilityFragment newInstance() {
        return new ResponsibilityFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentResponsibilityBinding.inflate(inflater, container, false).getRoot();
    }
}
