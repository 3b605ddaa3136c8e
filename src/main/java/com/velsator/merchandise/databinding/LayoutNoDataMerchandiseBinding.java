/*
 * Binds the no-data view shown in place of an empty merchandise list.
 */
package com.velsator.merchandise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.velsator.merchandise.R;

/**
 * The layout's views are not looked up by id, so the binding holds only its root;
 * FragmentMerchandiseOutletsBinding wraps its included noDataView through bind.
 */
public final class LayoutNoDataMerchandiseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutNoDataMerchandiseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataMerchandiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataMerchandiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_data_merchandise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataMerchandiseBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked, and it is reported by
    // the parameter name rather than a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a LinearLayout throws ClassCastException at this cast.
    return new LayoutNoDataMerchandiseBinding((LinearLayout) rootView);
  }
}
