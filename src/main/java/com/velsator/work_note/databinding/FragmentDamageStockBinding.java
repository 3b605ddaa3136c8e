/*
 * Binds the fragment_damage_stock layout, whose root is a ConstraintLayout rather than a
 * FrameLayout, so getRoot and the cast in bind both use that type. It holds six required children:
 * a back control, a submit text view, the damage list, a search input, a no-data text and a nested
 * toolbar. The toolbar is also a ConstraintLayout but is a separate view from the root. bind
 * resolves the children in order and throws if any is missing.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.velsator.work_note.R;

public final class FragmentDamageStockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final AppCompatTextView btnSubmit;

  @NonNull
  public final RecyclerView damageRecyclerView;

  @NonNull
  public final TextInputEditText etSearch;

  /**
   * A child ConstraintLayout distinct from rootView. It is found by R.id.toolbar beneath the root,
   * never by the root's own id.
   */
  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView txtDataNotAvailable;

  private FragmentDamageStockBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull AppCompatTextView btnSubmit,
      @NonNull RecyclerView damageRecyclerView, @NonNull TextInputEditText etSearch,
      @NonNull ConstraintLayout toolbar, @NonNull TextView txtDataNotAvailable) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.damageRecyclerView = damageRecyclerView;
    this.etSearch = etSearch;
    this.toolbar = toolbar;
    this.txtDataNotAvailable = txtDataNotAvailable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The return type narrows ViewBinding's View to ConstraintLayout, so callers can use
    // layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentDamageStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamageStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's ConstraintLayout
    // itself and not the parent. bind's cast and child search depend on receiving exactly that
    // root.
    View root = inflater.inflate(R.layout.fragment_damage_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamageStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      AppCompatTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.damageRecyclerView;
      RecyclerView damageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (damageRecyclerView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      // TextInputEditText is the input view of a Material text field, and it is looked up directly
      // by its own id.
      TextInputEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtDataNotAvailable;
      TextView txtDataNotAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtDataNotAvailable == null) {
        break missingId;
      }

      // The cast requires the outermost element of fragment_damage_stock to be a ConstraintLayout;
      // any other root type throws ClassCastException instead of the missing-view error.
      return new FragmentDamageStockBinding((ConstraintLayout) rootView, btnBack, btnSubmit,
          damageRecyclerView, etSearch, toolbar, txtDataNotAvailable);
    }
    // Example: if btnBack, btnSubmit and damageRecyclerView are found but etSearch is absent, the
    // block breaks with id equal to R.id.etSearch. toolbar and txtDataNotAvailable are never
    // searched, and the exception names etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
