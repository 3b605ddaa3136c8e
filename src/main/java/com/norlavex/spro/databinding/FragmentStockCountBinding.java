/*
 * Binds the fragment_stock_count layout, rooted in a RelativeLayout, to a Button, a ListView and
 * an androidx SearchView held in final fields. inflate produces the tree and calls bind. bind
 * requires btnSave, lvSkuList and skuSearch in that order and throws a NullPointerException naming
 * the first one absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentStockCountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ListView lvSkuList;

  /**
   * The field's type is androidx.appcompat.widget.SearchView, so the layout must use that class. A
   * framework android.widget.SearchView under the same id would fail the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final SearchView skuSearch;

  private FragmentStockCountBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull ListView lvSkuList, @NonNull SearchView skuSearch) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.lvSkuList = lvSkuList;
    this.skuSearch = skuSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the RelativeLayout rather than the
    // parent. When attachToParent is true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_stock_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockCountBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.lvSkuList;
      ListView lvSkuList = ViewBindings.findChildViewById(rootView, id);
      if (lvSkuList == null) {
        break missingId;
      }

      id = R.id.skuSearch;
      SearchView skuSearch = ViewBindings.findChildViewById(rootView, id);
      if (skuSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout.
      return new FragmentStockCountBinding((RelativeLayout) rootView, btnSave, lvSkuList,
          skuSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
