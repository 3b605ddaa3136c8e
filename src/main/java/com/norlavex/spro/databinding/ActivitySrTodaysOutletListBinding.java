/*
 * Binds the activity_sr_todays_outlet_list layout: a LinearLayout root holding a scan button, a
 * ListView and three TextViews. bind resolves the five ids in order. It either returns a complete
 * binding or throws, naming the first missing one.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Field names follow the layout ids with underscores dropped and the next letter capitalised. For
 * example, button_scan becomes buttonScan and textView_type1 becomes textViewType1.
 */
public final class ActivitySrTodaysOutletListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonScan;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView textViewType1;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTitle;

  private ActivitySrTodaysOutletListBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonScan, @NonNull ListView list, @NonNull TextView textViewType1,
      @NonNull TextView tvCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.buttonScan = buttonScan;
    this.list = list;
    this.textViewType1 = textViewType1;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySrTodaysOutletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and adds the root only when attachToParent is true, which then
   * needs a non-null parent.
   */
  @NonNull
  public static ActivitySrTodaysOutletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sr_todays_outlet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySrTodaysOutletListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses the underscored id R.id.button_scan, while the local variable and the
      // field use the camel-case name.
      id = R.id.button_scan;
      Button buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.textView_type1;
      TextView textViewType1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewType1 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all five views were found. The root must be a LinearLayout for this cast
      // to succeed.
      return new ActivitySrTodaysOutletListBinding((LinearLayout) rootView, buttonScan, list,
          textViewType1, tvCount, tvTitle);
    }
    // The resource name of the failing id goes into the message, so the missing view is identified
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
