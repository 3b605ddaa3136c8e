/*
 * Gives typed access to the views of the fragment_setup_form2 layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;
import com.velsator.core.ui.spinner.SearchableSpinner;

/**
 * Binds six SearchableSpinner views and one Button. All seven must be present under the root for
 * bind to produce an instance.
 */
public final class FragmentSetupForm2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each spinner field is typed SearchableSpinner, and bind's generic lookup casts to that type. A
   * view of another class under that id throws ClassCastException.
   */
  @NonNull
  public final SearchableSpinner satSpinner;

  @NonNull
  public final SearchableSpinner sunSpinner;

  @NonNull
  public final SearchableSpinner monSpinner;

  @NonNull
  public final SearchableSpinner tueSpinner;

  @NonNull
  public final SearchableSpinner wedSpinner;

  @NonNull
  public final SearchableSpinner thuSpinner;

  @NonNull
  public final Button btnSubmit;

  /**
   * Private. The arguments arrive in the same order bind looks them up.
   */
  private FragmentSetupForm2Binding(@NonNull LinearLayout rootView, @NonNull SearchableSpinner
      satSpinner, @NonNull SearchableSpinner sunSpinner, @NonNull SearchableSpinner monSpinner,
      @NonNull SearchableSpinner tueSpinner, @NonNull SearchableSpinner wedSpinner, @NonNull
      SearchableSpinner thuSpinner, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.satSpinner = satSpinner;
    this.sunSpinner = sunSpinner;
    this.monSpinner = monSpinner;
    this.tueSpinner = tueSpinner;
    this.wedSpinner = wedSpinner;
    this.thuSpinner = thuSpinner;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupForm2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching. The caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupForm2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects.
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setup_form2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupForm2Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order is satSpinner, sunSpinner, monSpinner, tueSpinner, wedSpinner, thuSpinner,
    // btnSubmit. id tracks the current lookup, so a break reports the first miss. Example: with
    // wedSpinner missing, four spinners are found and the message names wedSpinner.
    missingId: {
      id = R.id.satSpinner;
      SearchableSpinner satSpinner = ViewBindings.findChildViewById(rootView, id);
      if (satSpinner == null) {
        break missingId;
      }

      id = R.id.sunSpinner;
      SearchableSpinner sunSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sunSpinner == null) {
        break missingId;
      }

      id = R.id.monSpinner;
      SearchableSpinner monSpinner = ViewBindings.findChildViewById(rootView, id);
      if (monSpinner == null) {
        break missingId;
      }

      id = R.id.tueSpinner;
      SearchableSpinner tueSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tueSpinner == null) {
        break missingId;
      }

      id = R.id.wedSpinner;
      SearchableSpinner wedSpinner = ViewBindings.findChildViewById(rootView, id);
      if (wedSpinner == null) {
        break missingId;
      }

      id = R.id.thuSpinner;
      SearchableSpinner thuSpinner = ViewBindings.findChildViewById(rootView, id);
      if (thuSpinner == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Reached only if all seven lookups returned non-null. The root cast can still throw if the
      // root is not a LinearLayout.
      return new FragmentSetupForm2Binding((LinearLayout) rootView, satSpinner, sunSpinner, monSpinner, tueSpinner, wedSpinner, thuSpinner, btnSubmit);
    }
    // id here is the one assigned just before the failing lookup. getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
