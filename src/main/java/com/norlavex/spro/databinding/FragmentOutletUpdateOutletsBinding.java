/*
 * Gives typed access to the views of the fragment_outlet_update_outlets layout. bind, reached
 * directly or through either inflate, looks each one up and throws, naming its id, when one is
 * absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Built only through bind and the private constructor, after all three lookups return views.
 * btnLoadOutlet, rvOutlets and tvCount are therefore non-null.
 */
public final class FragmentOutletUpdateOutletsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLoadOutlet;

  @NonNull
  public final RecyclerView rvOutlets;

  @NonNull
  public final TextView tvCount;

  private FragmentOutletUpdateOutletsBinding(@NonNull LinearLayout rootView, @NonNull Button
      btnLoadOutlet, @NonNull RecyclerView rvOutlets, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnLoadOutlet = btnLoadOutlet;
    this.rvOutlets = rvOutlets;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOutletUpdateOutletsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, no layout params can come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletUpdateOutletsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false makes inflate return the layout root rather than parent. A non-null parent
    // still sizes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_outlet_update_outlets, parent, false);
    if (attachToParent) {
      // A caller asking to attach must pass a non-null parent, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOutletUpdateOutletsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup. If rvOutlets is missing, btnLoadOutlet passes, the break
      // leaves id at R.id.rvOutlets, and tvCount is never sought.
      id = R.id.btnLoadOutlet;
      Button btnLoadOutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadOutlet == null) {
        break missingId;
      }

      id = R.id.rvOutlets;
      RecyclerView rvOutlets = ViewBindings.findChildViewById(rootView, id);
      if (rvOutlets == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // All three views were found. A root of a class other than LinearLayout makes this cast
      // throw ClassCastException.
      return new FragmentOutletUpdateOutletsBinding((LinearLayout) rootView, btnLoadOutlet, rvOutlets, tvCount);
    }
    // getResourceName produces the package:type/entry name, or throws Resources.NotFoundException
    // when the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
