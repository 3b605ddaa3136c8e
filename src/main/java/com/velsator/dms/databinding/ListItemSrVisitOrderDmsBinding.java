/*
 * Binds the list_item_sr_visit_order_dms layout, whose only exposed view is its CardView root.
 * There are no child fields, so bind performs no id lookups and has no missing-view error.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.velsator.dms.R;

public final class ListItemSrVisitOrderDmsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ListItemSrVisitOrderDmsBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSrVisitOrderDmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSrVisitOrderDmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_sr_visit_order_dms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSrVisitOrderDmsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard before the cast. A root
    // that is not a CardView still throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemSrVisitOrderDmsBinding((CardView) rootView);
  }
}
