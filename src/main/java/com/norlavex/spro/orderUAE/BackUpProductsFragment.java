/*
 * Supplies a fragment whose view is the UAE order-form layout, inflated through its view binding.
 * onResume adds nothing beyond the superclass behaviour.
 */
package com.norlavex.spro.orderUAE;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import com.norlavex.spro.common.db.dao.OrderDaoUAE;
import com.norlavex.spro.databinding.ActivityOrderFormUaeBinding;
import com.norlavex.spro.order.model.OrderProduct;
import com.norlavex.spro.orderUAE.adapter.OrderItemUAEAdapter;
import com.norlavex.spro.orderUAE.viewModel.OrderUaeViewModel;

import java.util.ArrayList;
import java.util.List;

public class BackUpProductsFragment extends Fragment {
    private OrderDaoUAE orderDao;
    private ArrayAdapter dataAdapter;
    private SharedPreferences appData;
    private OrderUaeViewModel viewModel;
    private ActivityOrderFormUaeBinding binding;
    private OrderItemUAEAdapter orderItemUAEAdapter;
    private Context context;
    /**
     * Both lists are created once per fragment instance and are final. Callers can clear and
     * refill them but can never swap in other list objects.
     */
    private final List<String> categories = new ArrayList<>();
    private final List<OrderProduct> items = new ArrayList<>();
    private String selectedCategory;

    public BackUpProductsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflates with attachToRoot false because the fragment manager attaches the returned root
        // to the container itself. The binding is kept in a field so later code can reach its
        // views.
        binding = ActivityOrderFormUaeBinding.inflate(getLayoutInflater(), container, false);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
