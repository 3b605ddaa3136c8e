/*
 * Gives typed access to the views of the fragment_outlet_search_uae layout. bind, reached directly
 * or through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * The constructor is private and called only from bind after both lookups succeed, so list and
 * tvOutletCount are always set.
 */
public final class FragmentOutletSearchUaeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvOutletCount;

  private FragmentOutletSearchUaeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView tvOutletCount) {
    this.rootView = rootView;
    this.list = list;
    this.tvOutletCount = tvOutletCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutletSearchUaeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletSearchUaeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false, inflate returns the layout root, which bind must search; true would
    // return parent.
    View root = inflater.inflate(R.layout.fragment_outlet_search_uae, parent, false);
    if (attachToParent) {
      // Requesting attachment without a parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutletSearchUaeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id names the view currently sought. If list is missing, the break leaves it at R.id.list
      // and tvOutletCount is not looked up.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tvOutletCount;
      TextView tvOutletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOutletCount == null) {
        break missingId;
      }

      // Both views were found. The cast still throws ClassCastException if rootView is not a
      // LinearLayout.
      return new FragmentOutletSearchUaeBinding((LinearLayout) rootView, list, tvOutletCount);
    }
    // The package:type/entry name from getResourceName goes into the message.
    // Resources.NotFoundException is thrown instead if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
