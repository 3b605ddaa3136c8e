/*
 * Gives typed access to the views of the activity_outlet_add layout. bind, reached directly or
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class ActivityOutletAddBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the given view to LinearLayout before storing it
   * here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The AndroidX appcompat SearchView; a platform android.widget.SearchView under this id fails
   * bind's cast with ClassCastException.
   */
  @NonNull
  public final SearchView buttonSearchView;

  @NonNull
  public final Button btnLoadOutlet;

  @NonNull
  public final Button buttonSearch;

  @NonNull
  public final Button buttonScan;

  @NonNull
  public final Button buttonVerify;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityOutletAddBinding(@NonNull LinearLayout rootView, @NonNull SearchView
      buttonSearchView, @NonNull Button btnLoadOutlet, @NonNull Button buttonSearch, @NonNull Button
      buttonScan, @NonNull Button buttonVerify, @NonNull TextView tvCount, @NonNull RecyclerView
      recyclerView) {
    this.rootView = rootView;
    this.buttonSearchView = buttonSearchView;
    this.btnLoadOutlet = btnLoadOutlet;
    this.buttonSearch = buttonSearch;
    this.buttonScan = buttonScan;
    this.buttonVerify = buttonVerify;
    this.tvCount = tvCount;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOutletAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOutletAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment happens only through addView, which throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_outlet_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOutletAddBinding bind(@NonNull View rootView) {
    int id;
    // All seven steps assign id first and break on a null result, so id always names the view that
    // was absent.
    missingId: {
      id = R.id.buttonSearchView;
      SearchView buttonSearchView = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchView == null) {
        break missingId;
      }

      id = R.id.btnLoadOutlet;
      // The four buttons are looked up one by one, so the first absent one in field order is the
      // one reported.
      Button btnLoadOutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadOutlet == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      Button buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.buttonScan;
      Button buttonScan = ViewBindings.findChildViewById(rootView, id);
      if (buttonScan == null) {
        break missingId;
      }

      id = R.id.buttonVerify;
      Button buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only rootView's descendants are searched; a view under this id that is not a RecyclerView
      // throws ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Constructed only after all seven lookups returned a view, so every public field is
      // non-null.
      return new ActivityOutletAddBinding((LinearLayout) rootView, buttonSearchView, btnLoadOutlet, buttonSearch, buttonScan, buttonVerify, tvCount, recyclerView);
    }
    // Example: with buttonScan and buttonVerify both absent, the block breaks at buttonScan and
    // the message ends in a name of the form package:id/buttonScan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
