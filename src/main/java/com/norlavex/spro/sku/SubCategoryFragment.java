/*
 * Shows the stored SKUs' sub-categories in a grid, each with its image and SKU count
 * (MasterDataModel.getSubCategory). Tapping a sub-category lists its SKUs in a dialog.
 */
package com.norlavex.spro.sku;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.norlavex.spro.businessObject.SubCategory;
import com.norlavex.spro.businessObject.SubCategoryList;
import com.norlavex.spro.databinding.FragmentSubCategoryBinding;
import com.norlavex.spro.model.MasterDataModel;

public class SubCategoryFragment extends Fragment {

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static SubCategoryFragment newInstance() {
        SubCategoryFragment fragment = new SubCategoryFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSubCategoryBinding binding = FragmentSubCategoryBinding.inflate(inflater, container, false);
        // The model reads through the activity's content resolver, so the grid is filled from
        // stored master data each time the view is created.
        MasterDataModel masterDataModel = new MasterDataModel(requireActivity().getContentResolver());
        // Loaded once and reused by the click handler, so the position of a tapped cell indexes
        // the same array the adapter shows.
        SubCategoryList subCategoryList = masterDataModel.getSubCategory();
        binding.gvSubCategoryList.setAdapter(new SubCategoryAdapter(getContext(), subCategoryList.getSubCategoryArray()));
        binding.gvSubCategoryList.setOnItemClickListener((parent, view, position, id) -> {
            // Example: tapping the third cell gives position 2 and opens the third sub-category of
            // that array.
            SubCategory subCategory = subCategoryList.getSubCategoryArray().get(position);
            // The SKU list is read for the tapped sub-category on each tap; the dialog's list has
            // no click listener, so its rows are only shown and Close just dismisses it.
            new AlertDialog.Builder(requireContext())
                    .setTitle(subCategory.getName())
                    .setAdapter(new SKUListAdapter(getContext(), masterDataModel.getSkuList(subCategory).getSkuArray()), null)
                    .setNegativeButton("Close", null)
                    .show();
        });
        return binding.getRoot();
    }
}
