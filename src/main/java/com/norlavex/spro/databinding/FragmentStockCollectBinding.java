/*
 * Binds the fragment_stock_collect layout, a ConstraintLayout root, to a Button, two
 * LinearLayouts, a RecyclerView and an EditText. The inflate overloads create the tree and defer
 * to bind. bind resolves the five children in declaration order and constructs the holder only
 * when every one exists. The first missing child ends the chain and is reported as a
 * NullPointerException carrying its resource name.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentStockCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCollect;

  @NonNull
  public final LinearLayout cardView2;

  @NonNull
  public final LinearLayout holderSearch;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final EditText search;

  /**
   * Private, so instances come only from bind. The two LinearLayout parameters, cardView2 and
   * holderSearch, share a type, so their order here and in the call at the end of bind must agree.
   */
  private FragmentStockCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCollect, @NonNull LinearLayout cardView2,
      @NonNull LinearLayout holderSearch, @NonNull RecyclerView rvProductList,
      @NonNull EditText search) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.cardView2 = cardView2;
    this.holderSearch = holderSearch;
    this.rvProductList = rvProductList;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStockCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStockCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the ConstraintLayout itself, not the parent. When
    // attachToParent is true, the parent must be non-null because it is added to directly below.
    View root = inflater.inflate(R.layout.fragment_stock_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStockCollectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnCollect;
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.cardView2;
      LinearLayout cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.holderSearch;
      LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
        break missingId;
      }

      id = R.id.rvProductList;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      // search is checked last: if only it is missing, the four earlier views were all found and
      // the message names search.
      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // Throws ClassCastException when the root handed to bind is not a ConstraintLayout.
      return new FragmentStockCollectBinding((ConstraintLayout) rootView, btnCollect, cardView2,
          holderSearch, rvProductList, search);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
