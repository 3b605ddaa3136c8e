/*
 * Holds typed references to the two buttons, the RecyclerView and the eight TextViews of the
 * fragment_sr_list layout, so callers can reach them without their own lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind is the only way to get an instance,
 * because the constructor is private. It resolves every view by id in a fixed order and either
 * returns a fully populated binding or throws, so no field can be null. All fields are final and
 * set once, so a binding keeps pointing at the same views for its whole life.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSrListBinding implements ViewBinding {
  /**
   * The root of the inflated layout. bind casts the passed view to FrameLayout, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnByOrder;

  @NonNull
  public final Button btnByProduct;

  @NonNull
  public final RecyclerView lvSrList;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMTDDelivery;

  @NonNull
  public final TextView txtMTDMDelivery;

  @NonNull
  public final TextView txtMTDOrder;

  @NonNull
  public final TextView txtMTDYDelivery;

  @NonNull
  public final TextView txtTargetAmount;

  @NonNull
  public final TextView txtTotalAmount;

  private FragmentSrListBinding(@NonNull FrameLayout rootView, @NonNull Button btnByOrder,
      @NonNull Button btnByProduct, @NonNull RecyclerView lvSrList, @NonNull TextView txtDate,
      @NonNull TextView txtMTDDelivery, @NonNull TextView txtMTDMDelivery,
      @NonNull TextView txtMTDOrder, @NonNull TextView txtMTDYDelivery,
      @NonNull TextView txtTargetAmount, @NonNull TextView txtTotalAmount) {
    this.rootView = rootView;
    this.btnByOrder = btnByOrder;
    this.btnByProduct = btnByProduct;
    this.lvSrList = lvSrList;
    this.txtDate = txtDate;
    this.txtMTDDelivery = txtMTDDelivery;
    this.txtMTDMDelivery = txtMTDMDelivery;
    this.txtMTDOrder = txtMTDOrder;
    this.txtMTDYDelivery = txtMTDYDelivery;
    this.txtTargetAmount = txtTargetAmount;
    this.txtTotalAmount = txtTotalAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's own layout attributes are not turned into layout
   * parameters and the root is not attached anywhere. The caller must add it to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentSrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching is
    // always false here and is done by hand below, so inflate returns the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_sr_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup fails and breaks out of this
    // labeled block, id still names the missing view. Lookups stop at the first miss: if
    // btnByOrder and btnByProduct are found but lvSrList is not, id equals R.id.lvSrList and the
    // later views are never searched.
    missingId: {
      id = R.id.btnByOrder;
      Button btnByOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnByOrder == null) {
        break missingId;
      }

      id = R.id.btnByProduct;
      Button btnByProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnByProduct == null) {
        break missingId;
      }

      id = R.id.lvSrList;
      RecyclerView lvSrList = ViewBindings.findChildViewById(rootView, id);
      if (lvSrList == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtMTDDelivery;
      TextView txtMTDDelivery = ViewBindings.findChildViewById(rootView, id);
      if (txtMTDDelivery == null) {
        break missingId;
      }

      id = R.id.txtMTDMDelivery;
      TextView txtMTDMDelivery = ViewBindings.findChildViewById(rootView, id);
      if (txtMTDMDelivery == null) {
        break missingId;
      }

      id = R.id.txtMTDOrder;
      TextView txtMTDOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtMTDOrder == null) {
        break missingId;
      }

      id = R.id.txtMTDYDelivery;
      TextView txtMTDYDelivery = ViewBindings.findChildViewById(rootView, id);
      if (txtMTDYDelivery == null) {
        break missingId;
      }

      id = R.id.txtTargetAmount;
      TextView txtTargetAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTargetAmount == null) {
        break missingId;
      }

      id = R.id.txtTotalAmount;
      TextView txtTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmount == null) {
        break missingId;
      }

      return new FragmentSrListBinding((FrameLayout) rootView, btnByOrder, btnByProduct, lvSrList,
          txtDate, txtMTDDelivery, txtMTDMDelivery, txtMTDOrder, txtMTDYDelivery, txtTargetAmount,
          txtTotalAmount);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
