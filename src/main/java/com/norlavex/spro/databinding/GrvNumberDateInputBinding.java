/*
 * Binds the grv_number_date_input layout: a LinearLayout root with two EditTexts, etGRVDate and
 * etGRVNumber. inflate always ends in bind. bind looks up the date field first and the number
 * field second, and throws a NullPointerException naming the first one missing.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class GrvNumberDateInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGRVDate;

  @NonNull
  public final EditText etGRVNumber;

  /**
   * Private; bind is the only caller, so both EditText fields are always non-null.
   */
  private GrvNumberDateInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etGRVDate,
      @NonNull EditText etGRVNumber) {
    this.rootView = rootView;
    this.etGRVDate = etGRVDate;
    this.etGRVNumber = etGRVNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GrvNumberDateInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GrvNumberDateInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. With attachToParent true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.grv_number_date_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GrvNumberDateInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Example: if etGRVDate is present but etGRVNumber is not, the break occurs with id set to
      // etGRVNumber, and that name appears in the exception.
      id = R.id.etGRVDate;
      EditText etGRVDate = ViewBindings.findChildViewById(rootView, id);
      if (etGRVDate == null) {
        break missingId;
      }

      id = R.id.etGRVNumber;
      EditText etGRVNumber = ViewBindings.findChildViewById(rootView, id);
      if (etGRVNumber == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new GrvNumberDateInputBinding((LinearLayout) rootView, etGRVDate, etGRVNumber);
    }
    // getResourceName gives the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
