/*
 * Binds the item_visit_chart layout: a LinearLayout root holding a plain View, colorCircle, and
 * two TextViews, name and value. inflate builds the tree and passes it to bind. bind looks up the
 * three ids in order and either returns a binding with all fields set or throws, naming the first
 * id it cannot find.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dashboard.R;

public final class ItemVisitChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View colorCircle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView value;

  private ItemVisitChartBinding(@NonNull LinearLayout rootView, @NonNull View colorCircle,
      @NonNull TextView name, @NonNull TextView value) {
    this.rootView = rootView;
    this.colorCircle = colorCircle;
    this.name = name;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the new root is returned. addView runs only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_visit_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.colorCircle;
      // Typed as plain View, so a view of any class with this id is accepted and no cast can fail
      // here.
      View colorCircle = ViewBindings.findChildViewById(rootView, id);
      if (colorCircle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ItemVisitChartBinding((LinearLayout) rootView, colorCircle, name, value);
    }
    // For example, if name is absent, colorCircle is found first, id then holds R.id.name, and the
    // message carries its resource name; value is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
