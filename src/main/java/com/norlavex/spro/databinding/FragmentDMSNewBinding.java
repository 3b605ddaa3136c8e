/*
 * Wraps the view tree of the fragment_d_m_s_new layout, whose root is a LinearLayout, and exposes
 * 39 child views as typed public fields. These are twelve MaterialCardView cards, twenty-three
 * TextViews, a HorizontalScrollView, a CardView, an ImageView and a ProgressBar. The inflate
 * overloads create the tree and pass its root to bind. bind resolves every child id in a fixed
 * order and constructs the binding only after all 39 are found. Only bind calls the private
 * constructor, so every field of an instance refers to a view inside the tree returned by getRoot.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlavex.spro.R;

public final class FragmentDMSNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and returned unchanged by getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public final fields are assigned once in the constructor. Callers may change a view's
   * properties but cannot replace which view a field points to.
   */
  @NonNull
  public final TextView achievement;

  /**
   * First of twelve MaterialCardView fields. Field declaration order, lookup order in bind and
   * constructor parameter order all match, which keeps the positional constructor call lined up.
   */
  @NonNull
  public final MaterialCardView cardCreateVanTrip;

  @NonNull
  public final MaterialCardView cardDistributorStock;

  @NonNull
  public final MaterialCardView cardDueReport;

  @NonNull
  public final MaterialCardView cardLoadRequest;

  @NonNull
  public final MaterialCardView cardManageDm;

  @NonNull
  public final MaterialCardView cardManageTrip;

  @NonNull
  public final MaterialCardView cardManageVehicle;

  @NonNull
  public final MaterialCardView cardOcChallan;

  @NonNull
  public final MaterialCardView cardOutletAnalytics;

  @NonNull
  public final MaterialCardView cardPartyLedger;

  @NonNull
  public final MaterialCardView cardReport;

  @NonNull
  public final MaterialCardView cardTransitTrip;

  @NonNull
  public final TextView createVanTrip;

  @NonNull
  public final TextView distributorStock;

  /**
   * Declared as HorizontalScrollView, so the view carrying this id must be that type or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView holderSetupContainer;

  /**
   * A plain androidx CardView, a different type from the MaterialCardView fields above, so it
   * cannot be handled as one of them.
   */
  @NonNull
  public final CardView holderSetupTitle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView loadRequest;

  @NonNull
  public final TextView manageDm;

  @NonNull
  public final TextView manageVehicle;

  @NonNull
  public final TextView ocReport;

  @NonNull
  public final TextView outletAnalytics;

  @NonNull
  public final TextView partyLedger;

  /**
   * The only ProgressBar in the binding; like every field here, it is non-null once bind returns.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView quickAccess;

  @NonNull
  public final TextView report;

  @NonNull
  public final TextView setup;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView todayDelivered;

  @NonNull
  public final TextView todayOrder;

  @NonNull
  public final TextView todayOutlet;

  @NonNull
  public final TextView todayVisited;

  @NonNull
  public final TextView transmitTrip;

  @NonNull
  public final TextView tvDisable1;

  @NonNull
  public final TextView tvDisable2;

  @NonNull
  public final TextView tvDisable3;

  @NonNull
  public final TextView tvManageTrip;

  @NonNull
  public final TextView txtReport;

  /**
   * Takes 40 views positionally, the root first and then the 39 children. Many share the TextView
   * type, so swapping two arguments would still compile; the call in bind must follow this
   * parameter order exactly.
   */
  private FragmentDMSNewBinding(@NonNull LinearLayout rootView, @NonNull TextView achievement,
      @NonNull MaterialCardView cardCreateVanTrip,
      @NonNull MaterialCardView cardDistributorStock, @NonNull MaterialCardView cardDueReport,
      @NonNull MaterialCardView cardLoadRequest, @NonNull MaterialCardView cardManageDm,
      @NonNull MaterialCardView cardManageTrip, @NonNull MaterialCardView cardManageVehicle,
      @NonNull MaterialCardView cardOcChallan, @NonNull MaterialCardView cardOutletAnalytics,
      @NonNull MaterialCardView cardPartyLedger, @NonNull MaterialCardView cardReport,
      @NonNull MaterialCardView cardTransitTrip, @NonNull TextView createVanTrip,
      @NonNull TextView distributorStock, @NonNull HorizontalScrollView holderSetupContainer,
      @NonNull CardView holderSetupTitle, @NonNull ImageView imageView2,
      @NonNull TextView loadRequest, @NonNull TextView manageDm, @NonNull TextView manageVehicle,
      @NonNull TextView ocReport, @NonNull TextView outletAnalytics,
      @NonNull TextView partyLedger, @NonNull ProgressBar progressBar,
      @NonNull TextView quickAccess, @NonNull TextView report, @NonNull TextView setup,
      @NonNull TextView textView, @NonNull TextView todayDelivered, @NonNull TextView todayOrder,
      @NonNull TextView todayOutlet, @NonNull TextView todayVisited,
      @NonNull TextView transmitTrip, @NonNull TextView tvDisable1, @NonNull TextView tvDisable2,
      @NonNull TextView tvDisable3, @NonNull TextView tvManageTrip, @NonNull TextView txtReport) {
    this.rootView = rootView;
    this.achievement = achievement;
    this.cardCreateVanTrip = cardCreateVanTrip;
    this.cardDistributorStock = cardDistributorStock;
    this.cardDueReport = cardDueReport;
    this.cardLoadRequest = cardLoadRequest;
    this.cardManageDm = cardManageDm;
    this.cardManageTrip = cardManageTrip;
    this.cardManageVehicle = cardManageVehicle;
    this.cardOcChallan = cardOcChallan;
    this.cardOutletAnalytics = cardOutletAnalytics;
    this.cardPartyLedger = cardPartyLedger;
    this.cardReport = cardReport;
    this.cardTransitTrip = cardTransitTrip;
    this.createVanTrip = createVanTrip;
    this.distributorStock = distributorStock;
    this.holderSetupContainer = holderSetupContainer;
    this.holderSetupTitle = holderSetupTitle;
    this.imageView2 = imageView2;
    this.loadRequest = loadRequest;
    this.manageDm = manageDm;
    this.manageVehicle = manageVehicle;
    this.ocReport = ocReport;
    this.outletAnalytics = outletAnalytics;
    this.partyLedger = partyLedger;
    this.progressBar = progressBar;
    this.quickAccess = quickAccess;
    this.report = report;
    this.setup = setup;
    this.textView = textView;
    this.todayDelivered = todayDelivered;
    this.todayOrder = todayOrder;
    this.todayOutlet = todayOutlet;
    this.todayVisited = todayVisited;
    this.transmitTrip = transmitTrip;
    this.tvDisable1 = tvDisable1;
    this.tvDisable2 = tvDisable2;
    this.tvDisable3 = tvDisable3;
    this.tvManageTrip = tvManageTrip;
    this.txtReport = txtReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view on every call, with no lookup or cast.
    return rootView;
  }

  @NonNull
  public static FragmentDMSNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDMSNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false; a given parent only supplies layout params here. Attaching happens
    // in the next lines, so the root passed to bind stays the layout's own root.
    View root = inflater.inflate(R.layout.fragment_d_m_s_new, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDMSNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // The labelled block lets any failed lookup jump straight past the constructor call. id always
    // holds the last id tried, so after a break it names the missing view.
    missingId: {
      id = R.id.achievement;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its generic result is cast to TextView at this assignment.
      TextView achievement = ViewBindings.findChildViewById(rootView, id);
      if (achievement == null) {
        break missingId;
      }

      id = R.id.cardCreateVanTrip;
      MaterialCardView cardCreateVanTrip = ViewBindings.findChildViewById(rootView, id);
      if (cardCreateVanTrip == null) {
        break missingId;
      }

      id = R.id.cardDistributorStock;
      MaterialCardView cardDistributorStock = ViewBindings.findChildViewById(rootView, id);
      if (cardDistributorStock == null) {
        break missingId;
      }

      id = R.id.cardDueReport;
      MaterialCardView cardDueReport = ViewBindings.findChildViewById(rootView, id);
      if (cardDueReport == null) {
        break missingId;
      }

      id = R.id.cardLoadRequest;
      MaterialCardView cardLoadRequest = ViewBindings.findChildViewById(rootView, id);
      if (cardLoadRequest == null) {
        break missingId;
      }

      id = R.id.cardManageDm;
      MaterialCardView cardManageDm = ViewBindings.findChildViewById(rootView, id);
      if (cardManageDm == null) {
        break missingId;
      }

      id = R.id.cardManageTrip;
      MaterialCardView cardManageTrip = ViewBindings.findChildViewById(rootView, id);
      if (cardManageTrip == null) {
        break missingId;
      }

      id = R.id.cardManageVehicle;
      MaterialCardView cardManageVehicle = ViewBindings.findChildViewById(rootView, id);
      if (cardManageVehicle == null) {
        break missingId;
      }

      // The ids of the next three cards use underscores (card_oc_challan, card_outlet_analytics,
      // card_party_ledger), while their fields are camelCase. Renaming either side means updating
      // the matching lookup.
      id = R.id.card_oc_challan;
      MaterialCardView cardOcChallan = ViewBindings.findChildViewById(rootView, id);
      if (cardOcChallan == null) {
        break missingId;
      }

      id = R.id.card_outlet_analytics;
      MaterialCardView cardOutletAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (cardOutletAnalytics == null) {
        break missingId;
      }

      id = R.id.card_party_ledger;
      MaterialCardView cardPartyLedger = ViewBindings.findChildViewById(rootView, id);
      if (cardPartyLedger == null) {
        break missingId;
      }

      id = R.id.cardReport;
      MaterialCardView cardReport = ViewBindings.findChildViewById(rootView, id);
      if (cardReport == null) {
        break missingId;
      }

      id = R.id.cardTransitTrip;
      MaterialCardView cardTransitTrip = ViewBindings.findChildViewById(rootView, id);
      if (cardTransitTrip == null) {
        break missingId;
      }

      id = R.id.createVanTrip;
      TextView createVanTrip = ViewBindings.findChildViewById(rootView, id);
      if (createVanTrip == null) {
        break missingId;
      }

      id = R.id.distributorStock;
      TextView distributorStock = ViewBindings.findChildViewById(rootView, id);
      if (distributorStock == null) {
        break missingId;
      }

      // Lookups follow field order, not position in the layout, so when several views are absent
      // the one reported is whichever comes first in this sequence.
      id = R.id.holderSetupContainer;
      HorizontalScrollView holderSetupContainer = ViewBindings.findChildViewById(rootView, id);
      if (holderSetupContainer == null) {
        break missingId;
      }

      id = R.id.holderSetupTitle;
      CardView holderSetupTitle = ViewBindings.findChildViewById(rootView, id);
      if (holderSetupTitle == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.loadRequest;
      TextView loadRequest = ViewBindings.findChildViewById(rootView, id);
      if (loadRequest == null) {
        break missingId;
      }

      id = R.id.manageDm;
      TextView manageDm = ViewBindings.findChildViewById(rootView, id);
      if (manageDm == null) {
        break missingId;
      }

      id = R.id.manageVehicle;
      TextView manageVehicle = ViewBindings.findChildViewById(rootView, id);
      if (manageVehicle == null) {
        break missingId;
      }

      id = R.id.ocReport;
      TextView ocReport = ViewBindings.findChildViewById(rootView, id);
      if (ocReport == null) {
        break missingId;
      }

      id = R.id.outletAnalytics;
      TextView outletAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (outletAnalytics == null) {
        break missingId;
      }

      id = R.id.partyLedger;
      TextView partyLedger = ViewBindings.findChildViewById(rootView, id);
      if (partyLedger == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quickAccess;
      TextView quickAccess = ViewBindings.findChildViewById(rootView, id);
      if (quickAccess == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.setup;
      TextView setup = ViewBindings.findChildViewById(rootView, id);
      if (setup == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.todayDelivered;
      TextView todayDelivered = ViewBindings.findChildViewById(rootView, id);
      if (todayDelivered == null) {
        break missingId;
      }

      id = R.id.todayOrder;
      TextView todayOrder = ViewBindings.findChildViewById(rootView, id);
      if (todayOrder == null) {
        break missingId;
      }

      id = R.id.todayOutlet;
      TextView todayOutlet = ViewBindings.findChildViewById(rootView, id);
      if (todayOutlet == null) {
        break missingId;
      }

      id = R.id.todayVisited;
      TextView todayVisited = ViewBindings.findChildViewById(rootView, id);
      if (todayVisited == null) {
        break missingId;
      }

      id = R.id.transmitTrip;
      TextView transmitTrip = ViewBindings.findChildViewById(rootView, id);
      if (transmitTrip == null) {
        break missingId;
      }

      // The three tvDisable lookups run one after another. If only tvDisable2 is absent,
      // tvDisable1 is found, id becomes R.id.tvDisable2, the block exits, and the found locals are
      // discarded.
      id = R.id.tvDisable1;
      TextView tvDisable1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable1 == null) {
        break missingId;
      }

      id = R.id.tvDisable2;
      TextView tvDisable2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable2 == null) {
        break missingId;
      }

      id = R.id.tvDisable3;
      TextView tvDisable3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDisable3 == null) {
        break missingId;
      }

      id = R.id.tvManageTrip;
      TextView tvManageTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvManageTrip == null) {
        break missingId;
      }

      // Last of 39 lookups. If only txtReport were absent, 38 lookups would succeed, id would hold
      // R.id.txtReport, and the exception would name that entry.
      id = R.id.txtReport;
      TextView txtReport = ViewBindings.findChildViewById(rootView, id);
      if (txtReport == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout assumes that root type; any other root throws
      // ClassCastException here, even though all child lookups succeeded.
      return new FragmentDMSNewBinding((LinearLayout) rootView, achievement, cardCreateVanTrip,
          cardDistributorStock, cardDueReport, cardLoadRequest, cardManageDm, cardManageTrip,
          cardManageVehicle, cardOcChallan, cardOutletAnalytics, cardPartyLedger, cardReport,
          cardTransitTrip, createVanTrip, distributorStock, holderSetupContainer, holderSetupTitle,
          imageView2, loadRequest, manageDm, manageVehicle, ocReport, outletAnalytics, partyLedger,
          progressBar, quickAccess, report, setup, textView, todayDelivered, todayOrder,
          todayOutlet, todayVisited, transmitTrip, tvDisable1, tvDisable2, tvDisable3,
          tvManageTrip, txtReport);
    }
    // getResourceName converts the numeric id into its full name in package:type/entry form, so
    // the message identifies the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this runs on every failed bind, a layout lacking any of the 39 ids fails each time a
    // binding is requested.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
