/*
 * Binds the fragment_d_m_item_list_stock layout to typed fields, and one of them is itself a
 * binding. The spnCategory entry is an included layout wrapped by DropdownBinding, so its inner
 * views are reached through that nested object. inflate creates the tree unattached, optionally
 * adds it to a parent, and calls bind. bind checks each id in order and throws a
 * NullPointerException naming the first one missing. The nested DropdownBinding.bind runs only
 * after the included view's root has been found.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentDMItemListStockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnUpdateStock;

    @NonNull
    public final RecyclerView dmStockRv;

    @NonNull
    public final ConstraintLayout laySwitches;

    /**
     * Holds a DropdownBinding rather than a View. Callers go through its own fields to reach the
     * dropdown's widgets.
     */
    @NonNull
    public final DropdownBinding spnCategory;

    /**
     * Only located here. bind registers no refresh listener and sets no refreshing state.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The two switches are found independently. bind adds no listeners and does nothing to keep
     * their checked states related.
     */
    @NonNull
    public final SwitchCompat switchAvailable;

    @NonNull
    public final SwitchCompat switchUnavailable;

    @NonNull
    public final TextView tvTotalCount;

    /**
     * Parameter order matters because the two SwitchCompat arguments share a type. Swapping them
     * in the call from bind would compile but assign each field the other switch.
     */
    private FragmentDMItemListStockBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull Button btnUpdateStock, @NonNull RecyclerView dmStockRv,
                                           @NonNull ConstraintLayout laySwitches,
                                           @NonNull DropdownBinding spnCategory,
                                           @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                           @NonNull SwitchCompat switchAvailable,
                                           @NonNull SwitchCompat switchUnavailable,
                                           @NonNull TextView tvTotalCount) {
        this.rootView = rootView;
        this.btnUpdateStock = btnUpdateStock;
        this.dmStockRv = dmStockRv;
        this.laySwitches = laySwitches;
        this.spnCategory = spnCategory;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.switchAvailable = switchAvailable;
        this.switchUnavailable = switchUnavailable;
        this.tvTotalCount = tvTotalCount;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDMItemListStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDMItemListStockBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives this layout's ConstraintLayout
        // root, not the parent.
        View root = inflater.inflate(R.layout.fragment_d_m_item_list_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs eight lookups in declaration order, including the include for spnCategory. Example: if
     * switchAvailable is missing, btnUpdateStock through swipeRefreshLayout have already been
     * found and the dropdown already bound. The exception then names switchAvailable.
     */
    @NonNull
    public static FragmentDMItemListStockBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnUpdateStock;
            Button btnUpdateStock = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdateStock == null) {
                break missingId;
            }

            id = R.id.dmStockRv;
            RecyclerView dmStockRv = ViewBindings.findChildViewById(rootView, id);
            if (dmStockRv == null) {
                break missingId;
            }

            id = R.id.laySwitches;
            ConstraintLayout laySwitches = ViewBindings.findChildViewById(rootView, id);
            if (laySwitches == null) {
                break missingId;
            }

            id = R.id.spnCategory;
            // Fetched as a plain View because only the included layout's root is needed here. Its
            // concrete type is handled by DropdownBinding.
            View spnCategory = ViewBindings.findChildViewById(rootView, id);
            if (spnCategory == null) {
                break missingId;
            }
            // Runs after the null check, so DropdownBinding.bind always gets a non-null view. From
            // here on, the binding object replaces the raw view.
            DropdownBinding binding_spnCategory = DropdownBinding.bind(spnCategory);

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.switchAvailable;
            SwitchCompat switchAvailable = ViewBindings.findChildViewById(rootView, id);
            if (switchAvailable == null) {
                break missingId;
            }

            id = R.id.switchUnavailable;
            SwitchCompat switchUnavailable = ViewBindings.findChildViewById(rootView, id);
            if (switchUnavailable == null) {
                break missingId;
            }

            id = R.id.tvTotalCount;
            TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalCount == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw view, for spnCategory. The root must be a
            // ConstraintLayout for the cast to succeed.
            return new FragmentDMItemListStockBinding((ConstraintLayout) rootView, btnUpdateStock,
                    dmStockRv, laySwitches, binding_spnCategory, swipeRefreshLayout, switchAvailable,
                    switchUnavailable, tvTotalCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
