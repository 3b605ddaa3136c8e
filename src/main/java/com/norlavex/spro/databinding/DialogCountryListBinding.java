/*
 * Gives typed access to the views of the dialog_country_list layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds the dialog's root and four child views. The constructor is private, so bind is the only
 * way to build one, and every field is set and non-null once it returns.
 */
public final class DialogCountryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearch;

  private DialogCountryListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView tvCount, @NonNull EditText edtSearch, @NonNull ImageView ivSearch) {
    this.rootView = rootView;
    this.list = list;
    this.tvCount = tvCount;
    this.edtSearch = edtSearch;
    this.ivSearch = ivSearch;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers get the root's real
   * layout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root gets no layout params from a parent and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent but false lets the inflater take layout params from parent while attaching
    // stays a separate step. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryListBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break out of missingId the message
    // names that view. Lookups run in field order, so if tvCount and ivSearch are both absent,
    // only tvCount is reported.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated or supplied root is not a
      // LinearLayout.
      return new DialogCountryListBinding((LinearLayout) rootView, list, tvCount, edtSearch, ivSearch);
    }
    // getResourceName turns the numeric id into package:type/entry form, which for the first
    // lookup ends in id/list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
