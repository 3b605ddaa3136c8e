/*
 * Binds the fragment_zone_leader_board layout, a LinearLayout root holding one RecyclerView, into
 * a typed holder. Both inflate overloads end in bind, which looks the child up by ID once and
 * keeps the reference, so callers read recyclerView directly instead of searching the view tree
 * again.
 */
package com.velsator.welcome_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.welcome_screen.R;

public final class FragmentZoneLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentZoneLeaderBoardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false still lets a non-null parent supply layout
    // parameters; the view is then added by hand below.
    View root = inflater.inflate(R.layout.fragment_zone_leader_board, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws here, since nothing guards parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneLeaderBoardBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below, reporting the last looked-up ID.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentZoneLeaderBoardBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
