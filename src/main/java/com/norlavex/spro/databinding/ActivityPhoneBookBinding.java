/*
 * Gives typed access to the views of the activity_phone_book layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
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
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * The five views are held in final fields, and getRoot returns the outer LinearLayout.
 */
public final class ActivityPhoneBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Toolbar include, wrapped in its own binding.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  /**
   * Typed as the AppCompat SearchView, so the layout has to declare that class under this id; a
   * framework SearchView here would fail the cast in bind.
   */
  @NonNull
  public final SearchView svSearchText;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ListView lvPhoneBookList;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private and called only from bind, once every lookup has returned a view.
   */
  private ActivityPhoneBookBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding
      layToolbar, @NonNull SearchView svSearchText, @NonNull Button btnSearch, @NonNull ListView
      lvPhoneBookList, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.svSearchText = svSearchText;
    this.btnSearch = btnSearch;
    this.lvPhoneBookList = lvPhoneBookList;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching manually after inflating with false keeps the layout root as the returned view,
    // which bind expects.
    View root = inflater.inflate(R.layout.activity_phone_book, parent, false);
    // addView is called on parent here, so a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBookBinding bind(@NonNull View rootView) {
    // Set ahead of each lookup so it identifies the view whose absence caused the break.
    int id;
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The include is found as a View, then bound by the nested binding for its own children.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.svSearchText;
      SearchView svSearchText = ViewBindings.findChildViewById(rootView, id);
      if (svSearchText == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.lvPhoneBookList;
      ListView lvPhoneBookList = ViewBindings.findChildViewById(rootView, id);
      if (lvPhoneBookList == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityPhoneBookBinding((LinearLayout) rootView, binding_layToolbar, svSearchText, btnSearch, lvPhoneBookList, tvTotal);
    }
    // If svSearchText is missing, for example, id is R.id.svSearchText at the break, and its full
    // resource name appears in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
