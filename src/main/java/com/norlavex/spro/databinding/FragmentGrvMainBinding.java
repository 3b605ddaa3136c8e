// Generated-style ViewBinding for the fragment_grv_main layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Binds a LinearLayout root to a Button, a RecyclerView, an EditText, a TextView and a nested
 * DropdownBinding; bind finds each by id beneath the root and builds the nested binding from the
 * view found for spnCategory.
 */
public final class FragmentGrvMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final RecyclerView listview;

  @NonNull
  public final EditText search;

  /**
   * Holds the result of DropdownBinding.bind for the view with id spnCategory, not that view
   * itself.
   */
  @NonNull
  public final DropdownBinding spnCategory;

  @NonNull
  public final TextView tvCount;

  private FragmentGrvMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull RecyclerView listview, @NonNull EditText search, @NonNull DropdownBinding spnCategory, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.listview = listview;
    this.search = search;
    this.spnCategory = spnCategory;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrvMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrvMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the layout root itself; parent,
    // possibly null, only informs layout params here.
    View root = inflater.inflate(R.layout.fragment_grv_main, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrvMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.listview;
      RecyclerView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.spnCategory;
      // Kept as a plain View; the null check runs before DropdownBinding.bind, so a missing
      // spnCategory is reported by id like the other views.
      View spnCategory = ViewBindings.findChildViewById(rootView, id);
      if (spnCategory == null) {
        break missingId;
      }
      DropdownBinding binding_spnCategory = DropdownBinding.bind(spnCategory);

      // tvCount is looked up after the nested binding is built, so a missing tvCount is reported
      // only once spnCategory has been found and bound.
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new FragmentGrvMainBinding((LinearLayout) rootView, btnAdd, listview, search, binding_spnCategory, tvCount);
    }
    // Reached only through a break; with btnAdd and listview found but search missing, id is
    // R.id.search and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

