/*
 * Gives typed access to the views of the activity_new_outlet_report layout. bind, reached directly
 * or through either inflate, looks each one up and throws, naming its id, when one is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds the activity_new_outlet_report views: the toolbar binding, a RecyclerView, a date button
 * and two TextViews. The private constructor leaves bind, directly or through either inflate, as
 * the only way to build one.
 */
public final class ActivityNewOutletReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the nested binding created from the included toolbar view.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvCount;

  /**
   * Parameters follow the argument order used in bind. tvNoData and tvCount are both TextViews, so
   * swapping them would compile but bind the wrong views.
   */
  private ActivityNewOutletReportBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding
      layToolbar, @NonNull RecyclerView recycler, @NonNull Button btnDate, @NonNull TextView
      tvNoData, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.recycler = recycler;
    this.btnDate = btnDate;
    this.tvNoData = tvNoData;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewOutletReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewOutletReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching, leaving parent only for layout params. The addView
    // that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_outlet_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewOutletReportBinding bind(@NonNull View rootView) {
    // Stores each lookup's id before the lookup, so a break leaves it naming the absent view.
    int id;
    // Order is layToolbar, recycler, btnDate, tvNoData, tvCount. The first absent view ends the
    // block, so a layout missing both btnDate and tvCount reports only btnDate.
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // Builds the toolbar's nested binding before the remaining lookups run.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.btnDate;
      Button btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityNewOutletReportBinding((LinearLayout) rootView, binding_layToolbar, recycler, btnDate, tvNoData, tvCount);
    }
    // Turns the failed id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
