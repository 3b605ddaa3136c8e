/*
 * Gives typed references to every view the outlet details layout needs, so callers read fields
 * instead of calling findViewById. Control enters through inflate, which expands the layout and
 * hands its root to bind. bind looks up each required child by ID in a fixed order and wraps each
 * included sub-layout in its own binding object. Only then does it call the private constructor.
 * Any absent ID stops the whole lookup with a NullPointerException naming that resource, so an
 * instance never exists with a missing view, and the object holds no state beyond these final
 * references.
 */
package com.velsator.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.velsator.search.R;
import com.willy.ratingbar.RotationRatingBar;

public final class FragmentOutletDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts whatever view it is given to
   * RelativeLayout, so the layout's outermost element must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final Button btnCheckIn;

  @NonNull
  public final AppCompatImageView btnDatePicker;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final AppCompatImageView btnMenu;

  @NonNull
  public final MaterialCardView btnModify;

  @NonNull
  public final TextView btnNote;

  @NonNull
  public final TextView btnOrder;

  @NonNull
  public final TextView btnReport;

  @NonNull
  public final MaterialCardView cardButtons;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final TextView date;

  /**
   * Holds the binding of an included sub-layout rather than a plain view; reach its inner views
   * through that binding's own fields.
   */
  @NonNull
  public final OutletFrequentlySkuCardBinding frequentlySkuCard;

  /**
   * groupMissing, groupNotAssigned, groupVisited and nonFocusedItemsCard all use
   * OutletDetailsCardBinding, but bind wraps four separate views, one instance each, so their
   * inner views are independent objects.
   */
  @NonNull
  public final OutletDetailsCardBinding groupMissing;

  @NonNull
  public final OutletDetailsCardBinding groupNotAssigned;

  @NonNull
  public final OutletDetailsCardBinding groupVisited;

  @NonNull
  public final LinearLayout holderButton;

  @NonNull
  public final LinearLayout holderPeriod;

  /**
   * Shares its type with sitePromotionsCard, yet each is bound from its own view, so setting
   * values on one does not touch the other.
   */
  @NonNull
  public final SitePromotionsCardBinding managerActivityCard;

  @NonNull
  public final OutletDetailsCardBinding nonFocusedItemsCard;

  @NonNull
  public final TextView outletName;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView ownerPhone;

  @NonNull
  public final RotationRatingBar ratingBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SitePromotionsCardBinding sitePromotionsCard;

  @NonNull
  public final OutletReportSummaryCardBinding summaryReport;

  @NonNull
  public final OutletSalesSummaryCardBinding summarySales;

  @NonNull
  public final TextView title;

  /**
   * Typed ConstraintLayout here, while FragmentSiteOrdersBinding types its topAppBar as
   * LinearLayout; each binding takes the type from its own layout, so a shared ID name does not
   * imply a shared type.
   */
  @NonNull
  public final ConstraintLayout topAppBar;

  @NonNull
  public final OutletTopFiveCategoryReprtCardBinding topFiveCategoryReport;

  @NonNull
  public final TextView txtDate;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check; it only stores references and does no lookups of its own.
   */
  private FragmentOutletDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnBack, @NonNull Button btnCheckIn,
      @NonNull AppCompatImageView btnDatePicker, @NonNull TextView btnEdit,
      @NonNull AppCompatImageView btnMenu, @NonNull MaterialCardView btnModify,
      @NonNull TextView btnNote, @NonNull TextView btnOrder, @NonNull TextView btnReport,
      @NonNull MaterialCardView cardButtons, @NonNull ShapeableImageView cover,
      @NonNull TextView date, @NonNull OutletFrequentlySkuCardBinding frequentlySkuCard,
      @NonNull OutletDetailsCardBinding groupMissing,
      @NonNull OutletDetailsCardBinding groupNotAssigned,
      @NonNull OutletDetailsCardBinding groupVisited, @NonNull LinearLayout holderButton,
      @NonNull LinearLayout holderPeriod, @NonNull SitePromotionsCardBinding managerActivityCard,
      @NonNull OutletDetailsCardBinding nonFocusedItemsCard, @NonNull TextView outletName,
      @NonNull TextView ownerName, @NonNull TextView ownerPhone, @NonNull RotationRatingBar ratingBar,
      @NonNull NestedScrollView scrollView, @NonNull SitePromotionsCardBinding sitePromotionsCard,
      @NonNull OutletReportSummaryCardBinding summaryReport,
      @NonNull OutletSalesSummaryCardBinding summarySales, @NonNull TextView title,
      @NonNull ConstraintLayout topAppBar,
      @NonNull OutletTopFiveCategoryReprtCardBinding topFiveCategoryReport,
      @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheckIn = btnCheckIn;
    this.btnDatePicker = btnDatePicker;
    this.btnEdit = btnEdit;
    this.btnMenu = btnMenu;
    this.btnModify = btnModify;
    this.btnNote = btnNote;
    this.btnOrder = btnOrder;
    this.btnReport = btnReport;
    this.cardButtons = cardButtons;
    this.cover = cover;
    this.date = date;
    this.frequentlySkuCard = frequentlySkuCard;
    this.groupMissing = groupMissing;
    this.groupNotAssigned = groupNotAssigned;
    this.groupVisited = groupVisited;
    this.holderButton = holderButton;
    this.holderPeriod = holderPeriod;
    this.managerActivityCard = managerActivityCard;
    this.nonFocusedItemsCard = nonFocusedItemsCard;
    this.outletName = outletName;
    this.ownerName = ownerName;
    this.ownerPhone = ownerPhone;
    this.ratingBar = ratingBar;
    this.scrollView = scrollView;
    this.sitePromotionsCard = sitePromotionsCard;
    this.summaryReport = summaryReport;
    this.summarySales = summarySales;
    this.title = title;
    this.topAppBar = topAppBar;
    this.topFiveCategoryReport = topFiveCategoryReport;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, narrowed to RelativeLayout through a
    // covariant return of ViewBinding's View-returning method.
    return rootView;
  }

  @NonNull
  public static FragmentOutletDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root element's layout_ attributes, so the caller
    // supplies layout params when adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOutletDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment: the parent still lets LayoutInflater build matching
    // layout params, and attaching separately below means the view handed to bind is the inflated
    // layout itself, not the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_outlet_details, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws a NullPointerException;
      // parent may be null only when attachToParent is false.
      parent.addView(root);
    }
    // Every inflate path ends here, so the ID checks run whether or not the view was attached; if
    // bind throws after an attach, the root stays inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOutletDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and control breaks out of the labeled block,
    // id still holds the missing resource ID; for example, if btnBack is found but btnCheckIn is
    // not, id equals R.id.btnCheckIn at the throw.
    int id;
    // The label and the String named missingId after the block do not clash, because Java keeps
    // labels in a separate namespace; break is the only way to reach the throw, since the success
    // path returns from inside the block.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches the children of rootView, not rootView itself, and its generic
      // result is cast at this assignment, so a view of another type under this ID throws
      // ClassCastException instead of taking the break.
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCheckIn;
      Button btnCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckIn == null) {
        break missingId;
      }

      id = R.id.btnDatePicker;
      AppCompatImageView btnDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnDatePicker == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      AppCompatImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnModify;
      MaterialCardView btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btnNote;
      TextView btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      TextView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnReport;
      TextView btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.cardButtons;
      MaterialCardView cardButtons = ViewBindings.findChildViewById(rootView, id);
      if (cardButtons == null) {
        break missingId;
      }

      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.frequentlySkuCard;
      // Held as a plain View because it is the root of an included layout; it is then passed to
      // that layout's own bind, which runs its own ID checks and can throw for an ID inside the
      // sub-layout.
      View frequentlySkuCard = ViewBindings.findChildViewById(rootView, id);
      if (frequentlySkuCard == null) {
        break missingId;
      }
      // Bound right after its null check, so a failure inside the nested bind surfaces before any
      // later ID in this method is looked up.
      OutletFrequentlySkuCardBinding binding_frequentlySkuCard = OutletFrequentlySkuCardBinding.bind(frequentlySkuCard);

      id = R.id.groupMissing;
      View groupMissing = ViewBindings.findChildViewById(rootView, id);
      if (groupMissing == null) {
        break missingId;
      }
      OutletDetailsCardBinding binding_groupMissing = OutletDetailsCardBinding.bind(groupMissing);

      id = R.id.groupNotAssigned;
      View groupNotAssigned = ViewBindings.findChildViewById(rootView, id);
      if (groupNotAssigned == null) {
        break missingId;
      }
      OutletDetailsCardBinding binding_groupNotAssigned = OutletDetailsCardBinding.bind(groupNotAssigned);

      id = R.id.groupVisited;
      View groupVisited = ViewBindings.findChildViewById(rootView, id);
      if (groupVisited == null) {
        break missingId;
      }
      OutletDetailsCardBinding binding_groupVisited = OutletDetailsCardBinding.bind(groupVisited);

      id = R.id.holderButton;
      LinearLayout holderButton = ViewBindings.findChildViewById(rootView, id);
      if (holderButton == null) {
        break missingId;
      }

      id = R.id.holderPeriod;
      LinearLayout holderPeriod = ViewBindings.findChildViewById(rootView, id);
      if (holderPeriod == null) {
        break missingId;
      }

      id = R.id.managerActivityCard;
      View managerActivityCard = ViewBindings.findChildViewById(rootView, id);
      if (managerActivityCard == null) {
        break missingId;
      }
      SitePromotionsCardBinding binding_managerActivityCard = SitePromotionsCardBinding.bind(managerActivityCard);

      id = R.id.nonFocusedItemsCard;
      View nonFocusedItemsCard = ViewBindings.findChildViewById(rootView, id);
      if (nonFocusedItemsCard == null) {
        break missingId;
      }
      OutletDetailsCardBinding binding_nonFocusedItemsCard = OutletDetailsCardBinding.bind(nonFocusedItemsCard);

      id = R.id.outletName;
      TextView outletName = ViewBindings.findChildViewById(rootView, id);
      if (outletName == null) {
        break missingId;
      }

      id = R.id.ownerName;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.ownerPhone;
      TextView ownerPhone = ViewBindings.findChildViewById(rootView, id);
      if (ownerPhone == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RotationRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sitePromotionsCard;
      View sitePromotionsCard = ViewBindings.findChildViewById(rootView, id);
      if (sitePromotionsCard == null) {
        break missingId;
      }
      SitePromotionsCardBinding binding_sitePromotionsCard = SitePromotionsCardBinding.bind(sitePromotionsCard);

      id = R.id.summaryReport;
      View summaryReport = ViewBindings.findChildViewById(rootView, id);
      if (summaryReport == null) {
        break missingId;
      }
      OutletReportSummaryCardBinding binding_summaryReport = OutletReportSummaryCardBinding.bind(summaryReport);

      id = R.id.summarySales;
      View summarySales = ViewBindings.findChildViewById(rootView, id);
      if (summarySales == null) {
        break missingId;
      }
      OutletSalesSummaryCardBinding binding_summarySales = OutletSalesSummaryCardBinding.bind(summarySales);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      ConstraintLayout topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.topFiveCategoryReport;
      View topFiveCategoryReport = ViewBindings.findChildViewById(rootView, id);
      if (topFiveCategoryReport == null) {
        break missingId;
      }
      OutletTopFiveCategoryReprtCardBinding binding_topFiveCategoryReport = OutletTopFiveCategoryReprtCardBinding.bind(topFiveCategoryReport);

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      // Reached only after all thirty-two lookups succeed; the cast throws ClassCastException if
      // the root passed in is not a RelativeLayout.
      return new FragmentOutletDetailsBinding((RelativeLayout) rootView, btnBack, btnCheckIn,
          btnDatePicker, btnEdit, btnMenu, btnModify, btnNote, btnOrder, btnReport, cardButtons,
          cover, date, binding_frequentlySkuCard, binding_groupMissing, binding_groupNotAssigned,
          binding_groupVisited, holderButton, holderPeriod, binding_managerActivityCard,
          binding_nonFocusedItemsCard, outletName, ownerName, ownerPhone, ratingBar, scrollView,
          binding_sitePromotionsCard, binding_summaryReport, binding_summarySales, title, topAppBar,
          binding_topFiveCategoryReport, txtDate);
    }
    // getResourceName turns the failing integer ID into its full package:type/entry name for the
    // message; only the first missing ID in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
