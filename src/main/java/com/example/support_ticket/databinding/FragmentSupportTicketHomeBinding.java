/*
 * Binds the support-ticket home layout: a LinearLayout root whose descendants include back,
 * date-picker, menu and print buttons, a search holder, a BubbleTabBar and a ViewPager2. inflate
 * inflates the layout without attaching, optionally adds it to parent, then passes the root to
 * bind. bind looks up the eleven children in a fixed order and builds the instance only when all
 * are present. The fields are final references to those views and carry no other state.
 */
package com.example.support_ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.support_ticket.R;

import io.ak1.BubbleTabBar;

public final class FragmentSupportTicketHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final ImageButton btnDatePicker;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnPrint;

  /**
   * BubbleTabBar comes from the io.ak1 library; the layout element with ID bubbleTabBar must be
   * that class for the lookup in bind to succeed.
   */
  @NonNull
  public final BubbleTabBar bubbleTabBar;

  @NonNull
  public final LinearLayout holderSearch;

  /**
   * Filled from the ID iv_call; tvTitle below likewise comes from tv_title.
   */
  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final LinearLayout topAppBar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSupportTicketHomeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull ImageButton btnDatePicker,
      @NonNull ImageButton btnMenu, @NonNull ImageButton btnPrint,
      @NonNull BubbleTabBar bubbleTabBar, @NonNull LinearLayout holderSearch,
      @NonNull ImageView ivCall, @NonNull LinearLayout topAppBar, @NonNull TextView tvTitle,
      @NonNull TextView txtBack, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDatePicker = btnDatePicker;
    this.btnMenu = btnMenu;
    this.btnPrint = btnPrint;
    this.bubbleTabBar = bubbleTabBar;
    this.holderSearch = holderSearch;
    this.ivCall = ivCall;
    this.topAppBar = topAppBar;
    this.tvTitle = tvTitle;
    this.txtBack = txtBack;
    this.viewPager = viewPager;
  }

  /**
   * Returns the root typed as LinearLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportTicketHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportTicketHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so the returned view is the layout's own root rather than
    // parent; attaching, if requested, happens through addView.
    View root = inflater.inflate(R.layout.fragment_support_ticket_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportTicketHomeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its ID.
    int id;
    // Uses the same labeled-block pattern as the details binding: any null breaks out with id set
    // to the failed lookup, and only the code after the block throws.
    missingId: {
      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDatePicker;
      ImageButton btnDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePicker == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      ImageButton btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.bubbleTabBar;
      BubbleTabBar bubbleTabBar = ViewBindings.findChildViewById(rootView, id);
      if (bubbleTabBar == null) {
        break missingId;
      }

      id = R.id.holderSearch;
      LinearLayout holderSearch = ViewBindings.findChildViewById(rootView, id);
      if (holderSearch == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      LinearLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtBack;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      // viewPager is the last lookup, so its absence is reported only when the ten earlier views
      // were all found.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type fails here with ClassCastException
      // after every child was found.
      return new FragmentSupportTicketHomeBinding((LinearLayout) rootView, btnBack, btnDatePicker,
          btnMenu, btnPrint, bubbleTabBar, holderSearch, ivCall, topAppBar, tvTitle, txtBack,
          viewPager);
    }
    // The resource name of the first missing ID, for example one ending in id/iv_call, goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
