/*
 * Gives typed access to the views of the fragment_survey_form layout. bind, reached directly or
 * through either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;
import com.velsator.core.ui.spinner.SearchableSpinner;

/**
 * Holds twelve views under a LinearLayout root: four Buttons, five EditTexts and three
 * SearchableSpinner views. bind resolves the ids in field order and stops at the first one absent,
 * naming it in a NullPointerException. Only when all twelve resolve does the private constructor
 * run, so every field of an instance is non-null. Both inflate overloads end in bind.
 */
public final class FragmentSurveyFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddImage;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtTp;

  @NonNull
  public final EditText edtMrp;

  @NonNull
  public final EditText edtWeight;

  @NonNull
  public final EditText edtCompanyName;

  @NonNull
  public final EditText edtPromo;

  /**
   * btnExpDate and btnManuDate are plain Buttons, not date fields, so whatever date they handle is
   * kept outside this binding.
   */
  @NonNull
  public final Button btnExpDate;

  @NonNull
  public final Button btnManuDate;

  @NonNull
  public final SearchableSpinner searchableSpinnerOutlet;

  @NonNull
  public final SearchableSpinner searchableSpinnerCountry;

  @NonNull
  public final SearchableSpinner searchableSpinnerProduct;

  /**
   * Arguments are positional, and five EditTexts sit side by side; swapping, say, edtTp and edtMrp
   * would compile and silently bind each field to the other's view.
   */
  private FragmentSurveyFormBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddImage,
      @NonNull Button btnSubmit, @NonNull EditText edtTp, @NonNull EditText edtMrp, @NonNull
      EditText edtWeight, @NonNull EditText edtCompanyName, @NonNull EditText edtPromo, @NonNull
      Button btnExpDate, @NonNull Button btnManuDate, @NonNull SearchableSpinner
      searchableSpinnerOutlet, @NonNull SearchableSpinner searchableSpinnerCountry, @NonNull
      SearchableSpinner searchableSpinnerProduct) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnSubmit = btnSubmit;
    this.edtTp = edtTp;
    this.edtMrp = edtMrp;
    this.edtWeight = edtWeight;
    this.edtCompanyName = edtCompanyName;
    this.edtPromo = edtPromo;
    this.btnExpDate = btnExpDate;
    this.btnManuDate = btnManuDate;
    this.searchableSpinnerOutlet = searchableSpinnerOutlet;
    this.searchableSpinnerCountry = searchableSpinnerCountry;
    this.searchableSpinnerProduct = searchableSpinnerProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the LinearLayout root is returned; addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_survey_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyFormBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that, after a break, the code past the block can name the
    // absent view.
    int id;
    missingId: {
      id = R.id.btnAddImage;
      Button btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      // R.id.btnSubmit is shared with other layouts; the search is confined to views under
      // rootView.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtTp;
      EditText edtTp = ViewBindings.findChildViewById(rootView, id);
      if (edtTp == null) {
        break missingId;
      }

      id = R.id.edtMrp;
      EditText edtMrp = ViewBindings.findChildViewById(rootView, id);
      if (edtMrp == null) {
        break missingId;
      }

      id = R.id.edtWeight;
      EditText edtWeight = ViewBindings.findChildViewById(rootView, id);
      if (edtWeight == null) {
        break missingId;
      }

      id = R.id.edtCompanyName;
      EditText edtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (edtCompanyName == null) {
        break missingId;
      }

      id = R.id.edtPromo;
      EditText edtPromo = ViewBindings.findChildViewById(rootView, id);
      if (edtPromo == null) {
        break missingId;
      }

      id = R.id.btnExpDate;
      Button btnExpDate = ViewBindings.findChildViewById(rootView, id);
      if (btnExpDate == null) {
        break missingId;
      }

      id = R.id.btnManuDate;
      Button btnManuDate = ViewBindings.findChildViewById(rootView, id);
      if (btnManuDate == null) {
        break missingId;
      }

      id = R.id.searchableSpinnerOutlet;
      // The type is inferred from the variable, so a view under this id that is not a
      // SearchableSpinner throws a ClassCastException here instead of giving null.
      SearchableSpinner searchableSpinnerOutlet = ViewBindings.findChildViewById(rootView, id);
      if (searchableSpinnerOutlet == null) {
        break missingId;
      }

      id = R.id.searchableSpinnerCountry;
      SearchableSpinner searchableSpinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (searchableSpinnerCountry == null) {
        break missingId;
      }

      id = R.id.searchableSpinnerProduct;
      SearchableSpinner searchableSpinnerProduct = ViewBindings.findChildViewById(rootView, id);
      if (searchableSpinnerProduct == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw after all twelve lookups have
      // passed.
      return new FragmentSurveyFormBinding((LinearLayout) rootView, btnAddImage, btnSubmit, edtTp, edtMrp, edtWeight, edtCompanyName, edtPromo, btnExpDate, btnManuDate, searchableSpinnerOutlet, searchableSpinnerCountry, searchableSpinnerProduct);
    }
    // With edtWeight and btnExpDate both absent, the message ends in id/edtWeight and nothing
    // after it is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so it passes out of both inflate overloads unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
