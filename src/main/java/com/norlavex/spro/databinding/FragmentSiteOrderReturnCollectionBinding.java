/*
 * Binds the fragment_site_order_return_collection layout: a FrameLayout root with a single
 * ListView. The inflate overloads create the tree and delegate to bind, which finds lvSiteList and
 * builds the object only when it exists, so lvSiteList is never null afterwards.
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

public final class FragmentSiteOrderReturnCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvSiteList;

  private FragmentSiteOrderReturnCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvSiteList) {
    this.rootView = rootView;
    this.lvSiteList = lvSiteList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteOrderReturnCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteOrderReturnCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in all cases; parent contributes only layout parameters, and addView
    // below performs the attachment, which needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_site_order_return_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteOrderReturnCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lvSiteList;
      ListView lvSiteList = ViewBindings.findChildViewById(rootView, id);
      if (lvSiteList == null) {
        break missingId;
      }

      return new FragmentSiteOrderReturnCollectionBinding((FrameLayout) rootView, lvSiteList);
    }
    // Only lvSiteList can be missing here, so the message always names that id, resolved to its
    // resource name through the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
