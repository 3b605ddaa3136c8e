/*
 * Binds the two date text inputs of the dialog_custom_date_filter layout. inflate loads the
 * layout, attaching it to a parent only when asked, and hands the root to bind. bind finds both
 * inputs by id under the LinearLayout root and throws if either is missing.
 */
package com.velsator.visitor_request.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.velsator.visitor_request.R;

public final class DialogCustomDateFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editFromDate;

  @NonNull
  public final TextInputEditText editToDate;

  private DialogCustomDateFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editFromDate, @NonNull TextInputEditText editToDate) {
    this.rootView = rootView;
    this.editFromDate = editFromDate;
    this.editToDate = editToDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_custom_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomDateFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup so that, after a break, it holds the id of the missing field;
    // the from-date field is checked first.
    missingId: {
      id = R.id.edit_from_date;
      TextInputEditText editFromDate = ViewBindings.findChildViewById(rootView, id);
      if (editFromDate == null) {
        break missingId;
      }

      id = R.id.edit_to_date;
      TextInputEditText editToDate = ViewBindings.findChildViewById(rootView, id);
      if (editToDate == null) {
        break missingId;
      }

      return new DialogCustomDateFilterBinding((LinearLayout) rootView, editFromDate, editToDate);
    }
    // The resource name makes the message readable; control only reaches here when one of the two
    // ids is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
