/*
 * Gives typed access to the single ListView of the fragment_responsibility layout, whose root is a
 * FrameLayout. inflate builds the tree and passes it to bind, which constructs the binding only if
 * lvAttendanceList exists beneath the root and otherwise throws, naming that id.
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

public final class FragmentResponsibilityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView lvAttendanceList;

  private FragmentResponsibilityBinding(@NonNull FrameLayout rootView,
      @NonNull ListView lvAttendanceList) {
    this.rootView = rootView;
    this.lvAttendanceList = lvAttendanceList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResponsibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResponsibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens below so that bind gets the layout root
    // rather than parent, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_responsibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResponsibilityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block with one lookup; a null result breaks to the throw after it.
    missingId: {
      id = R.id.lvAttendanceList;
      ListView lvAttendanceList = ViewBindings.findChildViewById(rootView, id);
      if (lvAttendanceList == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the lookup succeeds, so a root of another type
      // fails here with a ClassCastException.
      return new FragmentResponsibilityBinding((FrameLayout) rootView, lvAttendanceList);
    }
    // Builds the message from the resource name of lvAttendanceList, the only id that can fail
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
