/*
 * Binds fragment_dms_trip_product to a print button, a top CardView, a RecyclerView, two total
 * text views and an included toolbar. The toolbar is held as its own ToolbarBinding rather than as
 * a raw view. Inflation ends in bind, which builds the nested binding as soon as the toolbar view
 * is found, before checking the remaining ids. Any missing view ends the whole call with a
 * NullPointerException naming it.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentDmsTripProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final CardView cardTop;

  /**
   * Typed as the nested binding built from the included view, not as the view itself.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalQty;

  private FragmentDmsTripProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPrint, @NonNull CardView cardTop, @NonNull ToolbarBinding layToolbar,
      @NonNull RecyclerView recycler, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalQty) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.cardTop = cardTop;
    this.layToolbar = layToolbar;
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
  public static FragmentDmsTripProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDmsTripProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than parent, which is what bind
    // expects; parent, if non-null, still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_dms_trip_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDmsTripProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.layToolbar;
      // Found as a plain View because it is only handed on to ToolbarBinding.bind; the null check
      // still runs first so a missing include is reported under this id.
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // Runs before recycler and the totals are looked up, so if ToolbarBinding.bind throws, that
      // exception leaves this method and the later ids are never checked.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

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

      return new FragmentDmsTripProductBinding((ConstraintLayout) rootView, btnPrint, cardTop,
          binding_layToolbar, recycler, tvTotalAmount, tvTotalQty);
    }
    // For example, a layout lacking only tvTotalQty passes the first five checks and leaves with
    // id set to R.id.tvTotalQty, so the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
