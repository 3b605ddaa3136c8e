/*
 * Binds the fragment_around_me layout, whose root is a CoordinatorLayout, to typed references for
 * its twenty-two required child views. These include two ViewPager2 pagers, a bottom app bar with
 * a BubbleTabBar, outlet and person cards, and a search field. inflate builds the tree without
 * attaching it, optionally adds it to a parent, then calls bind. bind looks up every child in
 * field order and either returns a fully populated binding or throws on the first absent ID. All
 * fields are final and set only in the private constructor, so callers never see a partially bound
 * instance.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velsator.search.R;

import io.ak1.BubbleTabBar;

public final class FragmentAroundMeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is a CoordinatorLayout, unlike the nested
   * parentFilter ConstraintLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final ImageButton btnAddShop;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final CardView btnClearText;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final LinearLayout btnOutlet;

  @NonNull
  public final LinearLayout btnPerson;

  @NonNull
  public final ImageButton btnRefresh;

  @NonNull
  public final BubbleTabBar bubbleTabBar;

  @NonNull
  public final MaterialCardView cardOutlet;

  @NonNull
  public final MaterialCardView cardPerson;

  @NonNull
  public final FloatingActionButton fabChangeViewType;

  @NonNull
  public final ViewPager2 filterViewPager;

  /**
   * A ConstraintLayout inside the tree, distinct from the root. It is found by its own ID like any
   * other child.
   */
  @NonNull
  public final ConstraintLayout parentFilter;

  @NonNull
  public final EditText search;

  @NonNull
  public final ViewPager2 searchViewPager;

  @NonNull
  public final TextView textOutlet;

  @NonNull
  public final TextView textPerson;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentAroundMeBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView back,
      @NonNull BottomAppBar bottomAppBar, @NonNull ImageButton btnAddShop,
      @NonNull LinearLayout btnBack, @NonNull CardView btnClearText,
      @NonNull MaterialButton btnFilter, @NonNull ImageButton btnMenu,
      @NonNull LinearLayout btnOutlet, @NonNull LinearLayout btnPerson,
      @NonNull ImageButton btnRefresh, @NonNull BubbleTabBar bubbleTabBar,
      @NonNull MaterialCardView cardOutlet, @NonNull MaterialCardView cardPerson,
      @NonNull FloatingActionButton fabChangeViewType, @NonNull ViewPager2 filterViewPager,
      @NonNull ConstraintLayout parentFilter, @NonNull EditText search,
      @NonNull ViewPager2 searchViewPager, @NonNull TextView textOutlet,
      @NonNull TextView textPerson, @NonNull TextView tvTitleCount,
      @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.back = back;
    this.bottomAppBar = bottomAppBar;
    this.btnAddShop = btnAddShop;
    this.btnBack = btnBack;
    this.btnClearText = btnClearText;
    this.btnFilter = btnFilter;
    this.btnMenu = btnMenu;
    this.btnOutlet = btnOutlet;
    this.btnPerson = btnPerson;
    this.btnRefresh = btnRefresh;
    this.bubbleTabBar = bubbleTabBar;
    this.cardOutlet = cardOutlet;
    this.cardPerson = cardPerson;
    this.fabChangeViewType = fabChangeViewType;
    this.filterViewPager = filterViewPager;
    this.parentFilter = parentFilter;
    this.search = search;
    this.searchViewPager = searchViewPager;
    this.textOutlet = textOutlet;
    this.textPerson = textPerson;
    this.tvTitleCount = tvTitleCount;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAroundMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAroundMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, but attachment is always false here.
    // Attaching happens manually below, so bind always receives the layout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_around_me, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAroundMeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. Because it is set before each lookup, a break leaves
    // it pointing at the first view that was not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below. The locals
    // declared inside are in scope only here, so the constructor call must stay inside the block.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of rootView for this ID and returns null if
      // none exists.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.btnAddShop;
      ImageButton btnAddShop = ViewBindings.findChildViewById(rootView, id);
      if (btnAddShop == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearText;
      CardView btnClearText = ViewBindings.findChildViewById(rootView, id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnOutlet;
      LinearLayout btnOutlet = ViewBindings.findChildViewById(rootView, id);
      if (btnOutlet == null) {
        break missingId;
      }

      id = R.id.btnPerson;
      LinearLayout btnPerson = ViewBindings.findChildViewById(rootView, id);
      if (btnPerson == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.bubbleTabBar;
      BubbleTabBar bubbleTabBar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTabBar == null) {
        break missingId;
      }

      id = R.id.cardOutlet;
      MaterialCardView cardOutlet = ViewBindings.findChildViewById(rootView, id);
      if (cardOutlet == null) {
        break missingId;
      }

      id = R.id.cardPerson;
      MaterialCardView cardPerson = ViewBindings.findChildViewById(rootView, id);
      if (cardPerson == null) {
        break missingId;
      }

      id = R.id.fabChangeViewType;
      FloatingActionButton fabChangeViewType = ViewBindings.findChildViewById(rootView, id);
      if (fabChangeViewType == null) {
        break missingId;
      }

      id = R.id.filterViewPager;
      // filterViewPager and searchViewPager are separate IDs with the same type, each checked on
      // its own. A layout containing only one of them still fails at the other.
      ViewPager2 filterViewPager = ViewBindings.findChildViewById(rootView, id);
      if (filterViewPager == null) {
        break missingId;
      }

      id = R.id.parentFilter;
      ConstraintLayout parentFilter = ViewBindings.findChildViewById(rootView, id);
      if (parentFilter == null) {
        break missingId;
      }

      id = R.id.search;
      // Example trace: if the layout lacks the search field, the first seventeen lookups succeed,
      // id becomes R.id.search, and the null result breaks out. The error then names search, and
      // the remaining four lookups never run.
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchViewPager;
      ViewPager2 searchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPager == null) {
        break missingId;
      }

      id = R.id.textOutlet;
      TextView textOutlet = ViewBindings.findChildViewById(rootView, id);
      if (textOutlet == null) {
        break missingId;
      }

      id = R.id.textPerson;
      TextView textPerson = ViewBindings.findChildViewById(rootView, id);
      if (textPerson == null) {
        break missingId;
      }

      id = R.id.tvTitleCount;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups succeed. The cast throws ClassCastException if the
      // layout root is not a CoordinatorLayout.
      return new FragmentAroundMeBinding((CoordinatorLayout) rootView, back, bottomAppBar,
          btnAddShop, btnBack, btnClearText, btnFilter, btnMenu, btnOutlet, btnPerson, btnRefresh,
          bubbleTabBar, cardOutlet, cardPerson, fabChangeViewType, filterViewPager, parentFilter,
          search, searchViewPager, textOutlet, textPerson, tvTitleCount, tvTotalCount);
    }
    // Reached only through a break. Converts the failing ID to its resource name, in the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, not as a checked exception, so callers
    // that do not catch it fail at inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
