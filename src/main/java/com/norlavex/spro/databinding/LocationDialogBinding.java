/*
 * Binds the location_dialog layout, a LinearLayout root holding one ListView, to a typed field.
 * inflate creates the view tree and bind resolves lvDataList by id before constructing the
 * binding. If that id is not found, bind throws NullPointerException naming it.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class LocationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind checks this lookup before construction, so the field is never null.
   */
  @NonNull
  public final ListView lvDataList;

  private LocationDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView lvDataList) {
    this.rootView = rootView;
    this.lvDataList = lvDataList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a true attachToParent adds the view afterwards and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so any failure reported by bind names lvDataList.
      id = R.id.lvDataList;
      ListView lvDataList = ViewBindings.findChildViewById(rootView, id);
      if (lvDataList == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a LinearLayout.
      return new LocationDialogBinding((LinearLayout) rootView, lvDataList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
