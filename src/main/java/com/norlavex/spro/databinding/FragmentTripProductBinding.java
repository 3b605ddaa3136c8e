// Generated-style ViewBinding for the fragment_trip_product layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Every field is filled by bind after its lookup succeeds, so all four views are non-null for as
 * long as the binding exists.
 */
public final class FragmentTripProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTotal;

  /**
   * Button and CheckBox both extend TextView, so passing either where tvTotal is expected would
   * compile; the argument order has to be kept in step with bind's lookups by hand.
   */
  private FragmentTripProductBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept, @NonNull CheckBox checkAll, @NonNull RecyclerView recycler, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.checkAll = checkAll;
    this.recycler = recycler;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays off during inflation, so the root, not parent, reaches bind; parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_trip_product, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.checkAll;
      // findChildViewById's result is cast by this assignment, so a view with this id that is not
      // a CheckBox fails with ClassCastException here instead of reaching the missing-id message.
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Checked last, so if both checkAll and tvTotal were missing, the message would name
      // checkAll, the first failure.
      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new FragmentTripProductBinding((LinearLayout) rootView, btnAccept, checkAll, recycler, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

