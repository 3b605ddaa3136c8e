/*
 * Binds the fragment_survey_topics layout, whose root is a CoordinatorLayout, to typed references
 * for its back and menu buttons, report card, list and empty-state text. inflate builds the view
 * tree and passes it to bind. bind looks up the six required children in order and only then calls
 * the private constructor, so every field is non-null once an instance exists. A missing child
 * stops the process with an exception naming that child's resource.
 */
package com.velsator.manage_outlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velsator.manage_outlet.R;

public final class FragmentSurveyTopicsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final MaterialCardView btnReport;

  @NonNull
  public final RecyclerView rvNoteTypes;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvNoData;

  /**
   * Reachable only from bind, after every argument has been found.
   */
  private FragmentSurveyTopicsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull ImageButton btnMenu, @NonNull MaterialCardView btnReport,
      @NonNull RecyclerView rvNoteTypes, @NonNull LinearLayout toolbar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.btnReport = btnReport;
    this.rvNoteTypes = rvNoteTypes;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static FragmentSurveyTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent, which bind relies
    // on.
    View root = inflater.inflate(R.layout.fragment_survey_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyTopicsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup. After a break it holds the missing view's id, which the
    // lines after the block turn into a resource name for the message.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnReport;
      MaterialCardView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.rvNoteTypes;
      RecyclerView rvNoteTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvNoteTypes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout throws ClassCastException if bind is handed a tree with a
      // different root type, even after all six children were found.
      return new FragmentSurveyTopicsBinding((CoordinatorLayout) rootView, btnBack, btnMenu,
          btnReport, rvNoteTypes, toolbar, tvNoData);
    }
    // Only the first missing child in lookup order is named; later ones are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
