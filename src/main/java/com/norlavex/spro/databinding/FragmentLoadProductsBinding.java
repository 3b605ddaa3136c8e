/*
 * Gives typed access to the seven child views of the fragment_load_products layout, whose root
 * must be a ConstraintLayout. Both inflate overloads end in bind. bind checks each view in a fixed
 * order and throws on the first missing one, so an instance exists only when the layout has them
 * all. The fields are final and never reassigned after the private constructor runs.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentLoadProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final LinearLayout holderButtons;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalQty;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private FragmentLoadProductsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnPrint, @NonNull CardView cardTop, @NonNull LinearLayout holderButtons,
      @NonNull RecyclerView recycler, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalQty) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnPrint = btnPrint;
    this.cardTop = cardTop;
    this.holderButtons = holderButtons;
    this.recycler = recycler;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalQty = tvTotalQty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so inflate returns the layout root and not parent. Attaching is done
    // by the explicit addView below, and that call throws if attachToParent is true while parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_load_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   * The child views are found by id anywhere beneath it.
   */
  @NonNull
  public static FragmentLoadProductsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before each lookup, so on a null result the break leaves id holding that
    // view's id. If btnPrint is missing, for example, btnAccept passes and the message names
    // btnPrint.
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.holderButtons;
      LinearLayout holderButtons = ViewBindings.findChildViewById(rootView, id);
      if (holderButtons == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalQty;
      TextView tvTotalQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQty == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new FragmentLoadProductsBinding((ConstraintLayout) rootView, btnAccept, btnPrint,
          cardTop, holderButtons, recycler, tvTotalAmount, tvTotalQty);
    }
    // getResourceName turns the failing id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
