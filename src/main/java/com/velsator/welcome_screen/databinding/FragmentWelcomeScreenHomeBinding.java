/*
 * Binds the fragment_welcome_screen_home layout: a ConstraintLayout root holding a CardView, a
 * FloatingActionButton, a LinearLayout, a TextView and a ViewPager2. The two inflate overloads
 * build that tree and pass it to bind, which finds the five children by id in a fixed order and
 * hands them to the private constructor. A missing child stops binding with a NullPointerException
 * that names it, so a returned binding always holds five non-null views.
 */
package com.velsator.welcome_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velsator.welcome_screen.R;

public final class FragmentWelcomeScreenHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton fabNext;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, with views already checked against null.
   */
  private FragmentWelcomeScreenHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull FloatingActionButton fabNext,
      @NonNull LinearLayout llItems, @NonNull TextView pageTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.fabNext = fabNext;
    this.llItems = llItems;
    this.pageTitle = pageTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeScreenHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout_ attributes get no parent to produce
    // LayoutParams, and the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeScreenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the addView below attaches only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_welcome_screen_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeScreenHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is cardView, fabNext, llItems, pageTitle, viewPager. With only pageTitle missing,
    // id ends as R.id.pageTitle and viewPager is never looked up.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.fabNext;
      FloatingActionButton fabNext = ViewBindings.findChildViewById(rootView, id);
      if (fabNext == null) {
        break missingId;
      }

      id = R.id.llItems;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FragmentWelcomeScreenHomeBinding((ConstraintLayout) rootView, cardView, fabNext,
          llItems, pageTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
