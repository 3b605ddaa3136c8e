/*
 * Gives typed access to the views of the activity_search_data layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Built only by bind via the private constructor; it holds the toolbar include, a list, a total
 * label, search and scan controls and a radio group.
 */
public final class ActivitySearchDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layToolbar;

  /**
   * Held as a RecyclerView; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView lvSiteList;

  @NonNull
  public final TextView tvTotal;

  /**
   * radioOutlet is the one RadioButton bound here; radioType below is the RadioGroup itself.
   */
  @NonNull
  public final RadioButton radioOutlet;

  /**
   * This is the androidx.appcompat SearchView, so a framework android.widget.SearchView under this
   * id fails the cast at its assignment in bind.
   */
  @NonNull
  public final SearchView svSearchText;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final RadioGroup radioType;

  private ActivitySearchDataBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding
      layToolbar, @NonNull RecyclerView lvSiteList, @NonNull TextView tvTotal, @NonNull RadioButton
      radioOutlet, @NonNull SearchView svSearchText, @NonNull Button btnSearch, @NonNull Button
      btnScan, @NonNull RadioGroup radioType) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.lvSiteList = lvSiteList;
    this.tvTotal = tvTotal;
    this.radioOutlet = radioOutlet;
    this.svSearchText = svSearchText;
    this.btnSearch = btnSearch;
    this.btnScan = btnScan;
    this.radioType = radioType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is left unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; addView does it, and throws NullPointerException
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_search_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchDataBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run toolbar, list, total, radioOutlet, search field, the two buttons, then
    // radioType; e.g. if btnSearch is absent, id stays R.id.btnSearch and btnScan and radioType
    // are never checked.
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found; a later miss discards this binding.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.lvSiteList;
      RecyclerView lvSiteList = ViewBindings.findChildViewById(rootView, id);
      if (lvSiteList == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.radioOutlet;
      RadioButton radioOutlet = ViewBindings.findChildViewById(rootView, id);
      if (radioOutlet == null) {
        break missingId;
      }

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

      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.radioType;
      RadioGroup radioType = ViewBindings.findChildViewById(rootView, id);
      if (radioType == null) {
        break missingId;
      }

      // Arguments must match the constructor's order; the cast requires a LinearLayout root.
      return new ActivitySearchDataBinding((LinearLayout) rootView, binding_layToolbar, lvSiteList, tvTotal, radioOutlet, svSearchText, btnSearch, btnScan, radioType);
    }
    // Only a break reaches here, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
