/*
 * Gives typed access to the views of the dialog_download_outlet layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norlavex.spro.R;

/**
 * Holds the dialog root plus six parts: a nested DropdownBinding for spnThan, the outlet count
 * text, a RecyclerView, a floating refresh button, and submit and cancel buttons.
 */
public final class DialogDownloadOutletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropdownBinding spnThan;

  @NonNull
  public final TextView tvOutletCount;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FloatingActionButton fabRefresh;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnCancel;

  /**
   * Private, so instances come only from bind, which hands over views it has already checked for
   * null.
   */
  private DialogDownloadOutletBinding(@NonNull LinearLayout rootView, @NonNull DropdownBinding
      spnThan, @NonNull TextView tvOutletCount, @NonNull RecyclerView list, @NonNull
      FloatingActionButton fabRefresh, @NonNull Button btnSubmit, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.spnThan = spnThan;
    this.tvOutletCount = tvOutletCount;
    this.list = list;
    this.fabRefresh = fabRefresh;
    this.btnSubmit = btnSubmit;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadOutletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadOutletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params to the inflater but is not attached here. A true
    // attachToParent then adds the root, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_download_outlet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadOutletBinding bind(@NonNull View rootView) {
    // id is set before each lookup and still holds the failing id on a break. If btnSubmit and
    // btnCancel are both missing, only btnSubmit is named.
    int id;
    missingId: {
      id = R.id.spnThan;
      // Looked up as a plain View and then passed to DropdownBinding.bind, which gives the typed
      // binding stored in spnThan.
      View spnThan = ViewBindings.findChildViewById(rootView, id);
      if (spnThan == null) {
        break missingId;
      }
      DropdownBinding binding_spnThan = DropdownBinding.bind(spnThan);

      id = R.id.tvOutletCount;
      TextView tvOutletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletCount == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.fabRefresh;
      // findChildViewById is generic and the cast to FloatingActionButton happens at this
      // assignment. A view of another class under this id therefore fails here with
      // ClassCastException rather than returning null.
      FloatingActionButton fabRefresh = ViewBindings.findChildViewById(rootView, id);
      if (fabRefresh == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and any other root class throws ClassCastException.
      return new DialogDownloadOutletBinding((LinearLayout) rootView, binding_spnThan, tvOutletCount, list, fabRefresh, btnSubmit, btnCancel);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
