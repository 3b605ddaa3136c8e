/*
 * Binds the fragment_market_return layout, whose one required child is the list view
 * lvMarketReturn under a FrameLayout root. inflate builds the tree and calls bind. bind looks the
 * list up by id and throws a NullPointerException naming the id when it is absent, so a returned
 * binding never holds a null list.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentMarketReturnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvMarketReturn;

  private FragmentMarketReturnBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvMarketReturn) {
    this.rootView = rootView;
    this.lvMarketReturn = lvMarketReturn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used here only for layout parameters; attaching happens separately, so bind always
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_market_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketReturnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.lvMarketReturn;
      ListView lvMarketReturn = ViewBindings.findChildViewById(rootView, id);
      if (lvMarketReturn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentMarketReturnBinding((FrameLayout) rootView, lvMarketReturn);
    }
    // With a single lookup, id can only be R.id.lvMarketReturn at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
