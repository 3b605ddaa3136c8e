/*
 * Gives typed access to the views of the fragment_date_wise_collection_report layout. bind,
 * reached directly or through either inflate, looks each one up and throws, naming its id, when
 * one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * The root is a LinearLayout, and the three bound views are a RadioGroup, a date button and the
 * report RecyclerView, all required and fixed at construction.
 */
public final class FragmentDateWiseCollectionReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a RadioGroup so callers can read or set the checked choice without casting.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button btnSelectDate;

  @NonNull
  public final RecyclerView rvCollectionReport;

  private FragmentDateWiseCollectionReportBinding(@NonNull LinearLayout rootView, @NonNull
      RadioGroup radioGroup, @NonNull Button btnSelectDate, @NonNull RecyclerView
      rvCollectionReport) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.btnSelectDate = btnSelectDate;
    this.rvCollectionReport = rvCollectionReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDateWiseCollectionReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root carries no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDateWiseCollectionReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent while not attaching lets the parent supply layout params; the
    // addView below then attaches the root, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_date_wise_collection_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDateWiseCollectionReportBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go radioGroup, btnSelectDate, rvCollectionReport and stop at the first one not
    // found: if btnSelectDate is absent, id holds R.id.btnSelectDate at the break and
    // rvCollectionReport is never searched for.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.btnSelectDate;
      Button btnSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectDate == null) {
        break missingId;
      }

      id = R.id.rvCollectionReport;
      RecyclerView rvCollectionReport = ViewBindings.findChildViewById(rootView, id);
      if (rvCollectionReport == null) {
        break missingId;
      }

      // Reached only after all three views are found; the cast throws ClassCastException when the
      // root is not a LinearLayout.
      return new FragmentDateWiseCollectionReportBinding((LinearLayout) rootView, radioGroup, btnSelectDate, rvCollectionReport);
    }
    // The id left in id at the break is turned into its package:type/name form, so the message
    // names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
