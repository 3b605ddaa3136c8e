/*
 * Gives typed access to the views of the fragment_survey layout. bind, reached directly or through
 * either inflate, looks each one up and throws, naming its id, when one is absent.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norlavex.spro.R;

/**
 * Holds eight views under a LinearLayout root: a search ImageView and EditText, a site-close
 * ImageView, a submit Button, a TextInputLayout, a RecyclerView, a selected-site TextView and a
 * nested LinearLayout named holderSite. The constructor is private and reached only from bind, so
 * an instance exists only with all eight views found and non-null. getRoot returns the same
 * LinearLayout that bind received.
 */
public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearchOutlet;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSiteClose;

  @NonNull
  public final Button btnSubmit;

  /**
   * Typed as TextInputLayout, the Material container, so its text is read through its inner edit
   * text rather than from this field directly.
   */
  @NonNull
  public final TextInputLayout etCommonNote;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvSelectedSite;

  /**
   * A LinearLayout inside the root, distinct from rootView even though both have the same type.
   */
  @NonNull
  public final LinearLayout holderSite;

  /**
   * ivSearchOutlet and ivSiteClose share a type, so swapping them in this positional call would
   * compile and bind each field to the other image.
   */
  private FragmentSurveyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearchOutlet,
      @NonNull EditText etSearch, @NonNull ImageView ivSiteClose, @NonNull Button btnSubmit,
      @NonNull TextInputLayout etCommonNote, @NonNull RecyclerView recycler, @NonNull TextView
      tvSelectedSite, @NonNull LinearLayout holderSite) {
    this.rootView = rootView;
    this.ivSearchOutlet = ivSearchOutlet;
    this.etSearch = etSearch;
    this.ivSiteClose = ivSiteClose;
    this.btnSubmit = btnSubmit;
    this.etCommonNote = etCommonNote;
    this.recycler = recycler;
    this.tvSelectedSite = tvSelectedSite;
    this.holderSite = holderSite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the returned root belongs to this layout; attaching afterwards needs
    // parent non-null.
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block, so the missing view can be
    // named.
    int id;
    missingId: {
      id = R.id.ivSearchOutlet;
      ImageView ivSearchOutlet = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchOutlet == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSiteClose;
      ImageView ivSiteClose = ViewBindings.findChildViewById(rootView, id);
      if (ivSiteClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      // R.id.btnSubmit is an app-wide id that other layouts use too; only views under rootView are
      // searched.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etCommonNote;
      // The type is inferred from the variable, so a view of another class under this id throws a
      // ClassCastException here instead of giving null.
      TextInputLayout etCommonNote = ViewBindings.findChildViewById(rootView, id);
      if (etCommonNote == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvSelectedSite;
      TextView tvSelectedSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSite == null) {
        break missingId;
      }

      id = R.id.holderSite;
      LinearLayout holderSite = ViewBindings.findChildViewById(rootView, id);
      if (holderSite == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentSurveyBinding((LinearLayout) rootView, ivSearchOutlet, etSearch, ivSiteClose, btnSubmit, etCommonNote, recycler, tvSelectedSite, holderSite);
    }
    // If etCommonNote is missing the message ends in id/etCommonNote, and the last three ids are
    // never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
