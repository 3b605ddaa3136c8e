/*
 * Gives typed access to the views of the fragment_user_list layout: a LinearLayout root, a
 * RecyclerView and an included summary card wrapped in its own OutletAreaSummaryCardBinding. Both
 * inflate overloads build the view tree and then call bind, which resolves each child once and
 * passes it to the private constructor. Only bind can construct an instance, so every instance
 * holds non-null references and callers read views from these final fields instead of looking them
 * up by ID.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.search.R;

public final class FragmentUserListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final OutletAreaSummaryCardBinding summarySales;

  private FragmentUserListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull OutletAreaSummaryCardBinding summarySales) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.summarySales = summarySales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view itself just below, so the parent
    // here only supplies layout params; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by its ID.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.summarySales;
      View summarySales = ViewBindings.findChildViewById(rootView, id);
      if (summarySales == null) {
        break missingId;
      }
      // The card's own bind can throw the same missing-view error if the card lacks one of its
      // required children.
      OutletAreaSummaryCardBinding binding_summarySales = OutletAreaSummaryCardBinding.bind(summarySales);

      return new FragmentUserListBinding((LinearLayout) rootView, recyclerView, binding_summarySales
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
