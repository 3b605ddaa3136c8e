/*
 * Wraps the searchable selection dialog layout: a LinearLayout root with cancel and done
 * AppCompatButtons, a select-all CheckBox, a search EditText and a RecyclerView. The inflate
 * methods inflate the layout and defer to bind. bind finds all five children by id and builds the
 * binding only when each one exists. The binding sets no listeners, adapter or text; it only holds
 * the references.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class CustomSpinnerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final CheckBox checkBoxSelectAll;

  @NonNull
  public final EditText editTextSearch;

  /**
   * Holds the view only; this code sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private CustomSpinnerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnDone,
      @NonNull CheckBox checkBoxSelectAll, @NonNull EditText editTextSearch,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.checkBoxSelectAll = checkBoxSelectAll;
    this.editTextSearch = editTextSearch;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so the dialog root is returned rather than the parent;
    // the parent still resolves layout parameters.
    View root = inflater.inflate(R.layout.custom_spinner_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Searched in declaration order. With btnCancel and btnDone found but checkBoxSelectAll
    // missing, id stays R.id.checkBoxSelectAll, and editTextSearch and recycler_view are never
    // checked.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.checkBoxSelectAll;
      CheckBox checkBoxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelectAll == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      // The layout id is recycler_view while the field is recyclerView; a rename in the layout
      // must update this reference too.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new CustomSpinnerDialogBinding((LinearLayout) rootView, btnCancel, btnDone,
          checkBoxSelectAll, editTextSearch, recyclerView);
    }
    // Turns the failing id into its full resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
