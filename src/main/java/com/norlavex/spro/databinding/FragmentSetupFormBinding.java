/*
 * Gives typed access to the views of the fragment_setup_form layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;
import com.velsator.core.ui.spinner.SearchableSpinner;
import com.velsator.core.ui.spinner.SearchableSpinnerDms;

/**
 * Binds a Button, three TextViews and two spinner views of different classes, SearchableSpinnerDms
 * and SearchableSpinner. bind returns an instance only when all six are found.
 */
public final class FragmentSetupFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView thana;

  @NonNull
  public final TextView dealer;

  /**
   * Typed SearchableSpinnerDms, unlike searchableSpinnerDistrict. A view under this id that is not
   * a SearchableSpinnerDms makes bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final SearchableSpinnerDms searchableSpinnerBase;

  @NonNull
  public final SearchableSpinner searchableSpinnerDistrict;

  /**
   * Private. bind is its only caller and passes views already checked for null.
   */
  private FragmentSetupFormBinding(@NonNull LinearLayout rootView, @NonNull Button button, @NonNull
      TextView district, @NonNull TextView thana, @NonNull TextView dealer, @NonNull
      SearchableSpinnerDms searchableSpinnerBase, @NonNull SearchableSpinner
      searchableSpinnerDistrict) {
    this.rootView = rootView;
    this.button = button;
    this.district = district;
    this.thana = thana;
    this.dealer = dealer;
    this.searchableSpinnerBase = searchableSpinnerBase;
    this.searchableSpinnerDistrict = searchableSpinnerDistrict;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false means inflate returns the layout root rather than parent, and bind needs that
    // root. parent only provides layout params; attaching is left to addView.
    View root = inflater.inflate(R.layout.fragment_setup_form, parent, false);
    // If attachToParent is true and parent is null, addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, with id still naming that view. The order is button,
    // district, thana, dealer, searchableSpinnerBase, searchableSpinnerDistrict. Example: if
    // dealer and searchableSpinnerDistrict are both missing, only dealer is reported.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.district;
      TextView district = ViewBindings.findChildViewById(rootView, id);
      if (district == null) {
        break missingId;
      }

      id = R.id.thana;
      TextView thana = ViewBindings.findChildViewById(rootView, id);
      if (thana == null) {
        break missingId;
      }

      id = R.id.dealer;
      TextView dealer = ViewBindings.findChildViewById(rootView, id);
      if (dealer == null) {
        break missingId;
      }

      id = R.id.searchableSpinnerBase;
      SearchableSpinnerDms searchableSpinnerBase = ViewBindings.findChildViewById(rootView, id);
      if (searchableSpinnerBase == null) {
        break missingId;
      }

      id = R.id.searchableSpinnerDistrict;
      SearchableSpinner searchableSpinnerDistrict = ViewBindings.findChildViewById(rootView, id);
      if (searchableSpinnerDistrict == null) {
        break missingId;
      }

      // All six children exist at this point. The root is cast to LinearLayout, the type getRoot
      // returns.
      return new FragmentSetupFormBinding((LinearLayout) rootView, button, district, thana, dealer, searchableSpinnerBase, searchableSpinnerDistrict);
    }
    // Converts the failing id into its resource name for the message of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
