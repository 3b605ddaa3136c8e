/*
 * Binds the promotion list layout, a FrameLayout root holding one ListView, so callers reach the
 * list through lvPromoList. The inflate overloads inflate the layout and pass its root to bind.
 * bind throws if the list is absent and otherwise returns a binding whose fields are both
 * non-null.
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

public final class FragmentPromotionViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvPromoList;

  private FragmentPromotionViewBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvPromoList) {
    this.rootView = rootView;
    this.lvPromoList = lvPromoList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. With attachToParent true it is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_promotion_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.lvPromoList;
      ListView lvPromoList = ViewBindings.findChildViewById(rootView, id);
      if (lvPromoList == null) {
        break missingId;
      }

      // Casting assumes the layout root is a FrameLayout, and another root type throws
      // ClassCastException.
      return new FragmentPromotionViewBinding((FrameLayout) rootView, lvPromoList);
    }
    // Only reachable when lvPromoList was missing, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
