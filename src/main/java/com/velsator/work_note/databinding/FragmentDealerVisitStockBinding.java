/*
 * Binds the fragment_dealer_visit_stock layout under a LinearLayout root and exposes ten required
 * children. They are a back image, a retry control, a submit text, a category spinner, a search
 * field, the stock item list, a shimmer container and three state views named errorState,
 * successResult and unsuccessResult. The inflate overloads end in bind, which resolves each child
 * in order and either returns a complete holder or throws with the name of the first missing id.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.velsator.work_note.R;

public final class FragmentDealerVisitStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here btnBack is an AppCompatImageView, while the same field name is a LinearLayout in the
   * asset tracking and damage stock bindings. Its type follows this layout, so code shared across
   * screens cannot assume one class for it.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LinearLayout btnRetry;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final AppCompatSpinner categoryDropdown;

  /**
   * errorState, like the shimmer container and the two result views, must exist in the layout at
   * all times. Lookup ignores visibility, so hidden views bind fine, but a removed one makes bind
   * throw.
   */
  @NonNull
  public final LinearLayout errorState;

  @NonNull
  public final TextInputEditText etSearchItem;

  @NonNull
  public final RecyclerView rvStockItem;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final LinearLayout successResult;

  @NonNull
  public final AppCompatTextView unsuccessResult;

  private FragmentDealerVisitStockBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull LinearLayout btnRetry,
      @NonNull TextView btnSubmit, @NonNull AppCompatSpinner categoryDropdown,
      @NonNull LinearLayout errorState, @NonNull TextInputEditText etSearchItem,
      @NonNull RecyclerView rvStockItem, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull LinearLayout successResult, @NonNull AppCompatTextView unsuccessResult) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRetry = btnRetry;
    this.btnSubmit = btnSubmit;
    this.categoryDropdown = categoryDropdown;
    this.errorState = errorState;
    this.etSearchItem = etSearchItem;
    this.rvStockItem = rvStockItem;
    this.shimmerLayout = shimmerLayout;
    this.successResult = successResult;
    this.unsuccessResult = unsuccessResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDealerVisitStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDealerVisitStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is this layout's LinearLayout root even when
    // a parent is given. Attachment, if asked for, follows as a separate addView.
    View root = inflater.inflate(R.layout.fragment_dealer_visit_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDealerVisitStockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every search, so after a break it names exactly the view that was
    // absent. The ten lookups run in declared order and stop at the first miss.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      LinearLayout btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.categoryDropdown;
      AppCompatSpinner categoryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (categoryDropdown == null) {
        break missingId;
      }

      id = R.id.errorState;
      LinearLayout errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }

      id = R.id.etSearchItem;
      TextInputEditText etSearchItem = ViewBindings.findChildViewById(rootView, id);
      if (etSearchItem == null) {
        break missingId;
      }

      id = R.id.rvStockItem;
      RecyclerView rvStockItem = ViewBindings.findChildViewById(rootView, id);
      if (rvStockItem == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.successResult;
      LinearLayout successResult = ViewBindings.findChildViewById(rootView, id);
      if (successResult == null) {
        break missingId;
      }

      id = R.id.unsuccessResult;
      AppCompatTextView unsuccessResult = ViewBindings.findChildViewById(rootView, id);
      if (unsuccessResult == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentDealerVisitStockBinding((LinearLayout) rootView, btnBack, btnRetry,
          btnSubmit, categoryDropdown, errorState, etSearchItem, rvStockItem, shimmerLayout,
          successResult, unsuccessResult);
    }
    // Example: if btnBack through shimmerLayout are all found but successResult is absent, id
    // holds R.id.successResult and unsuccessResult is never searched. The message ends in
    // successResult's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
