/*
 * Wraps one inflated dashboard layout and exposes its views as typed, final fields, so callers
 * reach each card, chart, list, counter and progress indicator without looking it up by ID.
 * Callers get an instance from inflate, which builds the view tree and hands its root to bind, or
 * they call bind directly on a root they already hold. bind looks up every required child in a
 * fixed order inside a labeled block and stops at the first one that is absent, throwing with that
 * ID's resource name; only when all are found does it call the private constructor. The root
 * itself must be a VeilLayout, and one included sub-layout is wrapped in its own
 * LayoutPmReportBinding rather than exposed as a plain view.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.skydoves.androidveil.VeilLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.velsator.dashboard.R;

/**
 * Instances never change: every field is final and set once by the private constructor, which only
 * bind calls, so a binding keeps the view references it was built with and never looks them up
 * again. Each inflate or bind call produces a separate instance, and two bindings made from the
 * same root refer to the same view objects.
 */
public final class FragmentMTDBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same object as the public veilLayout field,
   * because bind passes the cast root in both positions.
   */
  @NonNull
  private final VeilLayout rootView;

  /**
   * Bound as a FrameLayout, so the layout element with this ID must be a FrameLayout or a
   * subclass; any other class makes the typed lookup in bind fail with a ClassCastException
   * instead of the absent-view exception.
   */
  @NonNull
  public final FrameLayout btnCloseDemandVsSales;

  /**
   * Kept as a separate field from btnCloseDemandVsSales even though the names pair them; the
   * binding links neither to the other, so each has to be handled on its own.
   */
  @NonNull
  public final AppCompatImageView btnCloseDemandVsSalesIcon;

  /**
   * Same shape as btnCloseDemandVsSales, except that this control also has a TextView,
   * btnCloseNDReportText, bound alongside its icon.
   */
  @NonNull
  public final FrameLayout btnCloseNDReport;

  @NonNull
  public final AppCompatImageView btnCloseNDReportIcon;

  @NonNull
  public final TextView btnCloseNDReportText;

  /**
   * The MaterialCardView fields share one rule: each ID must exist in the layout on a
   * MaterialCardView or subclass element, or bind cannot finish; a plain CardView there would fail
   * the cast.
   */
  @NonNull
  public final MaterialCardView cardOutletCategoryWiseDispatch;

  @NonNull
  public final MaterialCardView cardUserWiseDispatch;

  @NonNull
  public final MaterialCardView cardViewCategory;

  /**
   * Typed only as View, so bind accepts any element carrying this ID; unlike the MaterialCardView
   * fields beside it, this element's class can change in the layout without changing this class.
   */
  @NonNull
  public final View cardViewCategoryClick;

  @NonNull
  public final MaterialCardView cardViewDemandVsSales;

  @NonNull
  public final MaterialCardView cardViewJourneyPlanDeviation;

  @NonNull
  public final MaterialCardView cardViewNDReport;

  @NonNull
  public final MaterialCardView cardViewOutlets;

  @NonNull
  public final MaterialCardView cardViewProductivity;

  @NonNull
  public final MaterialCardView cardViewUserSummary;

  @NonNull
  public final MaterialCardView cardViewVisitSummary;

  /**
   * The binding only holds the chart reference, so chart data, legends and styling are left
   * entirely to the caller.
   */
  @NonNull
  public final PieChart categoryPieChart;

  /**
   * Despite its Txt suffix this is a LinearLayout, not a TextView, so it has no text of its own to
   * set; any text lives in its child views.
   */
  @NonNull
  public final LinearLayout categoryPieChartTxt;

  /**
   * Typed as the androidveil VeilRecyclerFrameView, a different type from the RecyclerView fields
   * such as outletRecyclerView, so code written against those fields cannot be applied to this one
   * unchanged.
   */
  @NonNull
  public final VeilRecyclerFrameView categoryRV;

  /**
   * The count, per, total and order TextViews start with whatever text the layout gives them; this
   * class never writes to any view, so every displayed number comes from the caller.
   */
  @NonNull
  public final TextView countLPC;

  @NonNull
  public final TextView countNd;

  @NonNull
  public final TextView countOrder;

  @NonNull
  public final TextView countOutletTotal;

  @NonNull
  public final TextView countSrAbsent;

  @NonNull
  public final TextView countSrActive;

  @NonNull
  public final TextView countSrInactive;

  @NonNull
  public final TextView countSrLeave;

  @NonNull
  public final TextView countSrPresent;

  @NonNull
  public final TextView countSrTotal;

  @NonNull
  public final TextView countVisit;

  /**
   * date and txtDate are two distinct TextViews with their own IDs; nothing here relates them or
   * keeps them in step.
   */
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView delivery3;

  /**
   * One of several RecyclerViews; none gets a layout manager or adapter here, so each must be
   * configured by the caller before it shows any rows.
   */
  @NonNull
  public final RecyclerView demandVsSalesRecyclerView;

  @NonNull
  public final TextView deviationLMTD;

  @NonNull
  public final TextView deviationMTD;

  /**
   * A MaterialButton rather than a TextView, which matters when editing the layout: replacing it
   * with a plain TextView would break the typed lookup in bind.
   */
  @NonNull
  public final MaterialButton deviationPercentage;

  @NonNull
  public final LinearLayout firstLinearLayout;

  /**
   * The header TextViews come in pairs by name (headerDayName with headerDayRange, headerLastWeek
   * with headerLastWeekDateRange, headerTwoWeeksAgo with headerTwoWeeksAgoDateRange); the pairing
   * exists only in the names and nothing here enforces it.
   */
  @NonNull
  public final TextView headerDayName;

  @NonNull
  public final TextView headerDayRange;

  @NonNull
  public final TextView headerLastWeek;

  @NonNull
  public final TextView headerLastWeekDateRange;

  @NonNull
  public final TextView headerTwoWeeksAgo;

  @NonNull
  public final TextView headerTwoWeeksAgoDateRange;

  @NonNull
  public final LinearLayout holderNd;

  /**
   * Not a View but the nested LayoutPmReportBinding that bind builds from the view carrying this
   * ID; views of the included layout are reached through this object, not through fields of this
   * class.
   */
  @NonNull
  public final LayoutPmReportBinding includePmReport;

  @NonNull
  public final LinearLayout leftDeviation;

  /**
   * A plain androidx CardView, unlike the many MaterialCardView fields, so calls defined only on
   * MaterialCardView are not available through this field's type.
   */
  @NonNull
  public final CardView linearGraphView;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The loading indicators are references only; their visibility at start is whatever the layout
   * declares, and nothing here shows or hides them.
   */
  @NonNull
  public final CircularProgressIndicator loadingDemandVsSales;

  @NonNull
  public final CircularProgressIndicator loadingDispatch;

  @NonNull
  public final CircularProgressIndicator loadingNDReport;

  @NonNull
  public final CircularProgressIndicator loadingOutlet;

  @NonNull
  public final CircularProgressIndicator loadingOutletCategoryDispatch;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout ndReportHeader;

  @NonNull
  public final RecyclerView ndReportRecyclerView;

  /**
   * Each noData TextView matches a list or card by name, for example noDataOutlet with
   * outletRecyclerView, but the binding enforces no link; showing one and hiding the other is left
   * to callers.
   */
  @NonNull
  public final TextView noDataDemandVsSales;

  @NonNull
  public final TextView noDataDispatch;

  @NonNull
  public final TextView noDataNDReport;

  @NonNull
  public final TextView noDataOutlet;

  @NonNull
  public final TextView noDataOutletCategoryWiseDispatch;

  @NonNull
  public final TextView order1;

  @NonNull
  public final TextView order2;

  @NonNull
  public final TextView order3;

  @NonNull
  public final RecyclerView outletCategoryWiseDispatchRecyclerView;

  /**
   * outletFlexbox, outletFlexboxLayout and outletFlexboxUserWiseDispatch are FlexboxLayouts, while
   * the similarly named outletFlexboxOutletCategoryDispatch is not; check each field's type before
   * reusing code across them.
   */
  @NonNull
  public final FlexboxLayout outletFlexbox;

  @NonNull
  public final FlexboxLayout outletFlexboxLayout;

  /**
   * Named like the FlexboxLayout fields around it but typed LinearLayout, so the element with this
   * ID must be a LinearLayout and FlexboxLayout calls do not apply to it.
   */
  @NonNull
  public final LinearLayout outletFlexboxOutletCategoryDispatch;

  @NonNull
  public final FlexboxLayout outletFlexboxUserWiseDispatch;

  @NonNull
  public final RecyclerView outletRecyclerView;

  @NonNull
  public final TextView perShopMemo;

  @NonNull
  public final TextView perShopVisit;

  @NonNull
  public final TextView perStrikeRate;

  @NonNull
  public final TextView perVisited;

  /**
   * The prog fields mix LinearProgressIndicator and CircularProgressIndicator; each field's class
   * must match its layout element, so switching an indicator between styles needs a matching
   * change to this field, the constructor parameter and the lookup in bind.
   */
  @NonNull
  public final LinearProgressIndicator progDeliveryOrder;

  @NonNull
  public final LinearProgressIndicator progOutletTotal;

  @NonNull
  public final CircularProgressIndicator progShopMemo;

  @NonNull
  public final CircularProgressIndicator progShopVisit;

  @NonNull
  public final LinearProgressIndicator progSrAbsent;

  @NonNull
  public final LinearProgressIndicator progSrActive;

  @NonNull
  public final LinearProgressIndicator progSrInactive;

  @NonNull
  public final LinearProgressIndicator progSrLeave;

  @NonNull
  public final LinearProgressIndicator progSrPresent;

  @NonNull
  public final LinearProgressIndicator progSrTotal;

  @NonNull
  public final CircularProgressIndicator progStrikeRate;

  @NonNull
  public final LinearProgressIndicator progTargetOrderDateRange;

  @NonNull
  public final LinearProgressIndicator progTargetOrderMTD;

  @NonNull
  public final CircularProgressIndicator progVisited;

  /**
   * Spelled progressCategory rather than with the prog prefix of its neighbours, so a search for
   * that prefix misses it; it is a CircularProgressIndicator like the loading fields.
   */
  @NonNull
  public final CircularProgressIndicator progressCategory;

  @NonNull
  public final LinearLayout rightDeviation;

  /**
   * Bound as android.widget.ScrollView, so a different scrolling container with this ID would fail
   * the cast unless this type changes with it.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * searchBar and searchLayout are bound separately by their own IDs, so the edit text is
   * available here directly without going through searchLayout.
   */
  @NonNull
  public final TextInputEditText searchBar;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  /**
   * The five section fields are plain Views; any element class carrying these IDs satisfies bind,
   * and only their presence is required.
   */
  @NonNull
  public final View sectionActive;

  @NonNull
  public final View sectionDormant;

  @NonNull
  public final View sectionNew;

  @NonNull
  public final View sectionNotVisited;

  @NonNull
  public final View sectionVisited;

  @NonNull
  public final TextView target1;

  @NonNull
  public final TextView target2;

  /**
   * textView, textView2 and textView3 carry generic IDs whose meaning is set only by the layout;
   * the field names match the R.id names looked up in bind, so an ID renamed in the layout must be
   * renamed there as well.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewProductivity;

  @NonNull
  public final TextView tg;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final TextView titleDemandVsSales;

  @NonNull
  public final TextView titleDeviation;

  @NonNull
  public final TextView titleNDReport;

  @NonNull
  public final TextView titleOutletCategoryWiseDispatch;

  @NonNull
  public final TextView titleOutlets;

  @NonNull
  public final TextView titleUserWiseDispatch;

  /**
   * totalOrderAmount and totalOrderAmountCG are separate TextViews; nothing here derives one from
   * the other.
   */
  @NonNull
  public final TextView totalOrderAmount;

  @NonNull
  public final TextView totalOrderAmountCG;

  @NonNull
  public final TextView totalOutlet;

  @NonNull
  public final TextView totalTarget;

  @NonNull
  public final TextView totalZone;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView tz;

  @NonNull
  public final RecyclerView userWiseDispatchRecyclerView;

  /**
   * The same instance as rootView and as getRoot's result, so any state set through veilLayout
   * shows on the root.
   */
  @NonNull
  public final VeilLayout veilLayout;

  /**
   * Looked up last in bind, after the root cast, so a layout lacking only this ID still passes
   * every earlier lookup and the cast before bind fails on it.
   */
  @NonNull
  public final View viewNd;

  /**
   * Private and without checks: it relies on bind to pass non-null views in exactly this parameter
   * order. With over a hundred parameters, many of them TextView, swapping two arguments of the
   * same type still compiles, so when adding or removing a view keep the field, this parameter
   * list, the assignments and the call in bind in the same order.
   */
  private FragmentMTDBinding(@NonNull VeilLayout rootView,
      @NonNull FrameLayout btnCloseDemandVsSales,
      @NonNull AppCompatImageView btnCloseDemandVsSalesIcon, @NonNull FrameLayout btnCloseNDReport,
      @NonNull AppCompatImageView btnCloseNDReportIcon, @NonNull TextView btnCloseNDReportText,
      @NonNull MaterialCardView cardOutletCategoryWiseDispatch,
      @NonNull MaterialCardView cardUserWiseDispatch, @NonNull MaterialCardView cardViewCategory,
      @NonNull View cardViewCategoryClick, @NonNull MaterialCardView cardViewDemandVsSales,
      @NonNull MaterialCardView cardViewJourneyPlanDeviation,
      @NonNull MaterialCardView cardViewNDReport, @NonNull MaterialCardView cardViewOutlets,
      @NonNull MaterialCardView cardViewProductivity,
      @NonNull MaterialCardView cardViewUserSummary,
      @NonNull MaterialCardView cardViewVisitSummary, @NonNull PieChart categoryPieChart,
      @NonNull LinearLayout categoryPieChartTxt, @NonNull VeilRecyclerFrameView categoryRV,
      @NonNull TextView countLPC, @NonNull TextView countNd, @NonNull TextView countOrder,
      @NonNull TextView countOutletTotal, @NonNull TextView countSrAbsent,
      @NonNull TextView countSrActive, @NonNull TextView countSrInactive,
      @NonNull TextView countSrLeave, @NonNull TextView countSrPresent, @NonNull TextView countSrTotal,
      @NonNull TextView countVisit, @NonNull TextView date, @NonNull TextView delivery3,
      @NonNull RecyclerView demandVsSalesRecyclerView, @NonNull TextView deviationLMTD,
      @NonNull TextView deviationMTD, @NonNull MaterialButton deviationPercentage,
      @NonNull LinearLayout firstLinearLayout, @NonNull TextView headerDayName,
      @NonNull TextView headerDayRange, @NonNull TextView headerLastWeek,
      @NonNull TextView headerLastWeekDateRange, @NonNull TextView headerTwoWeeksAgo,
      @NonNull TextView headerTwoWeeksAgoDateRange, @NonNull LinearLayout holderNd,
      @NonNull LayoutPmReportBinding includePmReport, @NonNull LinearLayout leftDeviation,
      @NonNull CardView linearGraphView, @NonNull LinearLayout linearLayout,
      @NonNull CircularProgressIndicator loadingDemandVsSales,
      @NonNull CircularProgressIndicator loadingDispatch,
      @NonNull CircularProgressIndicator loadingNDReport,
      @NonNull CircularProgressIndicator loadingOutlet,
      @NonNull CircularProgressIndicator loadingOutletCategoryDispatch,
      @NonNull ConstraintLayout mainLayout, @NonNull LinearLayout ndReportHeader,
      @NonNull RecyclerView ndReportRecyclerView, @NonNull TextView noDataDemandVsSales,
      @NonNull TextView noDataDispatch, @NonNull TextView noDataNDReport,
      @NonNull TextView noDataOutlet, @NonNull TextView noDataOutletCategoryWiseDispatch,
      @NonNull TextView order1, @NonNull TextView order2, @NonNull TextView order3,
      @NonNull RecyclerView outletCategoryWiseDispatchRecyclerView,
      @NonNull FlexboxLayout outletFlexbox, @NonNull FlexboxLayout outletFlexboxLayout,
      @NonNull LinearLayout outletFlexboxOutletCategoryDispatch,
      @NonNull FlexboxLayout outletFlexboxUserWiseDispatch,
      @NonNull RecyclerView outletRecyclerView, @NonNull TextView perShopMemo,
      @NonNull TextView perShopVisit, @NonNull TextView perStrikeRate, @NonNull TextView perVisited,
      @NonNull LinearProgressIndicator progDeliveryOrder,
      @NonNull LinearProgressIndicator progOutletTotal,
      @NonNull CircularProgressIndicator progShopMemo,
      @NonNull CircularProgressIndicator progShopVisit,
      @NonNull LinearProgressIndicator progSrAbsent,
      @NonNull LinearProgressIndicator progSrActive,
      @NonNull LinearProgressIndicator progSrInactive,
      @NonNull LinearProgressIndicator progSrLeave,
      @NonNull LinearProgressIndicator progSrPresent,
      @NonNull LinearProgressIndicator progSrTotal,
      @NonNull CircularProgressIndicator progStrikeRate,
      @NonNull LinearProgressIndicator progTargetOrderDateRange,
      @NonNull LinearProgressIndicator progTargetOrderMTD,
      @NonNull CircularProgressIndicator progVisited,
      @NonNull CircularProgressIndicator progressCategory,
      @NonNull LinearLayout rightDeviation, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText searchBar, @NonNull TextInputLayout searchLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull View sectionActive,
      @NonNull View sectionDormant, @NonNull View sectionNew, @NonNull View sectionNotVisited,
      @NonNull View sectionVisited, @NonNull TextView target1, @NonNull TextView target2,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textViewProductivity, @NonNull TextView tg,
      @NonNull LinearLayout thirdLinearLayout, @NonNull TextView titleDemandVsSales,
      @NonNull TextView titleDeviation, @NonNull TextView titleNDReport,
      @NonNull TextView titleOutletCategoryWiseDispatch, @NonNull TextView titleOutlets,
      @NonNull TextView titleUserWiseDispatch, @NonNull TextView totalOrderAmount,
      @NonNull TextView totalOrderAmountCG, @NonNull TextView totalOutlet,
      @NonNull TextView totalTarget, @NonNull TextView totalZone, @NonNull TextView txtDate,
      @NonNull TextView tz, @NonNull RecyclerView userWiseDispatchRecyclerView,
      @NonNull VeilLayout veilLayout, @NonNull View viewNd) {
    // Plain stores with no validation; each field points at the live view in the tree, so changes
    // made through a field appear on screen.
    this.rootView = rootView;
    this.btnCloseDemandVsSales = btnCloseDemandVsSales;
    this.btnCloseDemandVsSalesIcon = btnCloseDemandVsSalesIcon;
    this.btnCloseNDReport = btnCloseNDReport;
    this.btnCloseNDReportIcon = btnCloseNDReportIcon;
    this.btnCloseNDReportText = btnCloseNDReportText;
    this.cardOutletCategoryWiseDispatch = cardOutletCategoryWiseDispatch;
    this.cardUserWiseDispatch = cardUserWiseDispatch;
    this.cardViewCategory = cardViewCategory;
    this.cardViewCategoryClick = cardViewCategoryClick;
    this.cardViewDemandVsSales = cardViewDemandVsSales;
    this.cardViewJourneyPlanDeviation = cardViewJourneyPlanDeviation;
    this.cardViewNDReport = cardViewNDReport;
    this.cardViewOutlets = cardViewOutlets;
    this.cardViewProductivity = cardViewProductivity;
    this.cardViewUserSummary = cardViewUserSummary;
    this.cardViewVisitSummary = cardViewVisitSummary;
    this.categoryPieChart = categoryPieChart;
    this.categoryPieChartTxt = categoryPieChartTxt;
    this.categoryRV = categoryRV;
    this.countLPC = countLPC;
    this.countNd = countNd;
    this.countOrder = countOrder;
    this.countOutletTotal = countOutletTotal;
    this.countSrAbsent = countSrAbsent;
    this.countSrActive = countSrActive;
    this.countSrInactive = countSrInactive;
    this.countSrLeave = countSrLeave;
    this.countSrPresent = countSrPresent;
    this.countSrTotal = countSrTotal;
    this.countVisit = countVisit;
    this.date = date;
    this.delivery3 = delivery3;
    this.demandVsSalesRecyclerView = demandVsSalesRecyclerView;
    this.deviationLMTD = deviationLMTD;
    this.deviationMTD = deviationMTD;
    this.deviationPercentage = deviationPercentage;
    this.firstLinearLayout = firstLinearLayout;
    this.headerDayName = headerDayName;
    this.headerDayRange = headerDayRange;
    this.headerLastWeek = headerLastWeek;
    this.headerLastWeekDateRange = headerLastWeekDateRange;
    this.headerTwoWeeksAgo = headerTwoWeeksAgo;
    this.headerTwoWeeksAgoDateRange = headerTwoWeeksAgoDateRange;
    this.holderNd = holderNd;
    // Stores the nested binding that bind passes in as binds, not the raw included view.
    this.includePmReport = includePmReport;
    this.leftDeviation = leftDeviation;
    this.linearGraphView = linearGraphView;
    this.linearLayout = linearLayout;
    this.loadingDemandVsSales = loadingDemandVsSales;
    this.loadingDispatch = loadingDispatch;
    this.loadingNDReport = loadingNDReport;
    this.loadingOutlet = loadingOutlet;
    this.loadingOutletCategoryDispatch = loadingOutletCategoryDispatch;
    this.mainLayout = mainLayout;
    this.ndReportHeader = ndReportHeader;
    this.ndReportRecyclerView = ndReportRecyclerView;
    this.noDataDemandVsSales = noDataDemandVsSales;
    this.noDataDispatch = noDataDispatch;
    this.noDataNDReport = noDataNDReport;
    this.noDataOutlet = noDataOutlet;
    this.noDataOutletCategoryWiseDispatch = noDataOutletCategoryWiseDispatch;
    this.order1 = order1;
    this.order2 = order2;
    this.order3 = order3;
    this.outletCategoryWiseDispatchRecyclerView = outletCategoryWiseDispatchRecyclerView;
    this.outletFlexbox = outletFlexbox;
    this.outletFlexboxLayout = outletFlexboxLayout;
    this.outletFlexboxOutletCategoryDispatch = outletFlexboxOutletCategoryDispatch;
    this.outletFlexboxUserWiseDispatch = outletFlexboxUserWiseDispatch;
    this.outletRecyclerView = outletRecyclerView;
    this.perShopMemo = perShopMemo;
    this.perShopVisit = perShopVisit;
    this.perStrikeRate = perStrikeRate;
    this.perVisited = perVisited;
    this.progDeliveryOrder = progDeliveryOrder;
    this.progOutletTotal = progOutletTotal;
    this.progShopMemo = progShopMemo;
    this.progShopVisit = progShopVisit;
    this.progSrAbsent = progSrAbsent;
    this.progSrActive = progSrActive;
    this.progSrInactive = progSrInactive;
    this.progSrLeave = progSrLeave;
    this.progSrPresent = progSrPresent;
    this.progSrTotal = progSrTotal;
    this.progStrikeRate = progStrikeRate;
    this.progTargetOrderDateRange = progTargetOrderDateRange;
    this.progTargetOrderMTD = progTargetOrderMTD;
    this.progVisited = progVisited;
    this.progressCategory = progressCategory;
    this.rightDeviation = rightDeviation;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
    this.searchLayout = searchLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.sectionActive = sectionActive;
    this.sectionDormant = sectionDormant;
    this.sectionNew = sectionNew;
    this.sectionNotVisited = sectionNotVisited;
    this.sectionVisited = sectionVisited;
    this.target1 = target1;
    this.target2 = target2;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textViewProductivity = textViewProductivity;
    this.tg = tg;
    this.thirdLinearLayout = thirdLinearLayout;
    this.titleDemandVsSales = titleDemandVsSales;
    this.titleDeviation = titleDeviation;
    this.titleNDReport = titleNDReport;
    this.titleOutletCategoryWiseDispatch = titleOutletCategoryWiseDispatch;
    this.titleOutlets = titleOutlets;
    this.titleUserWiseDispatch = titleUserWiseDispatch;
    this.totalOrderAmount = totalOrderAmount;
    this.totalOrderAmountCG = totalOrderAmountCG;
    this.totalOutlet = totalOutlet;
    this.totalTarget = totalTarget;
    this.totalZone = totalZone;
    this.txtDate = txtDate;
    this.tz = tz;
    this.userWiseDispatchRecyclerView = userWiseDispatchRecyclerView;
    // Receives the same root object that was stored in rootView above.
    this.veilLayout = veilLayout;
    this.viewNd = viewNd;
  }

  /**
   * Covariant override: ViewBinding declares a View, and this returns the VeilLayout, so callers
   * get VeilLayout methods without a cast.
   */
  @Override
  @NonNull
  public VeilLayout getRoot() {
    // Returns the same root on every call: the object inflate produced or the one handed to bind.
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent the inflater has no container from
   * which to build layout params for the root, and the returned root is attached to nothing, so
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMTDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false; when
   * it is true, parent.addView runs with no null check, so a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentMTDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching: with true, LayoutInflater returns
    // the parent rather than the inflated root, and bind would then search and cast the parent.
    // Passing parent anyway still lets the inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_m_t_d, parent, false);
    // Attaching by hand afterward keeps root as the inflated view, so the same object goes to both
    // addView and bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is absent the exception leaves root
    // already added to parent.
    return bind(root);
  }

  /**
   * Builds a binding around an existing root. Every required view must be present and of its
   * declared class; the first absent one ends the method with a NullPointerException naming its
   * ID, and a wrong class fails at its lookup with a ClassCastException. Each call repeats every
   * lookup and returns a new instance.
   */
  @NonNull
  public static FragmentMTDBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it survives a break: after any failed lookup it still
    // holds the ID just tried, which the code after the block turns into the message.
    int id;
    // A labeled block, not a loop: break missingId jumps past the closing brace to the error code.
    // The only way out of the block without breaking is the return at its end, so the lines after
    // it run only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several IDs are absent
      // the message names only the earliest in this sequence. For example, if both
      // cardViewCategory and countNd are absent, cardViewCategory is reported and countNd is never
      // tried.
      id = R.id.btnCloseDemandVsSales;
      // findChildViewById is generic, so its result type comes from this declaration; the cast to
      // FrameLayout happens at this assignment, and an element of another class fails here rather
      // than through the null check.
      FrameLayout btnCloseDemandVsSales = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDemandVsSales == null) {
        break missingId;
      }

      id = R.id.btnCloseDemandVsSalesIcon;
      AppCompatImageView btnCloseDemandVsSalesIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDemandVsSalesIcon == null) {
        break missingId;
      }

      id = R.id.btnCloseNDReport;
      FrameLayout btnCloseNDReport = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseNDReport == null) {
        break missingId;
      }

      id = R.id.btnCloseNDReportIcon;
      AppCompatImageView btnCloseNDReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseNDReportIcon == null) {
        break missingId;
      }

      id = R.id.btnCloseNDReportText;
      TextView btnCloseNDReportText = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseNDReportText == null) {
        break missingId;
      }

      id = R.id.cardOutletCategoryWiseDispatch;
      MaterialCardView cardOutletCategoryWiseDispatch = ViewBindings.findChildViewById(rootView, id);
      if (cardOutletCategoryWiseDispatch == null) {
        break missingId;
      }

      id = R.id.cardUserWiseDispatch;
      MaterialCardView cardUserWiseDispatch = ViewBindings.findChildViewById(rootView, id);
      if (cardUserWiseDispatch == null) {
        break missingId;
      }

      id = R.id.cardViewCategory;
      MaterialCardView cardViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCategory == null) {
        break missingId;
      }

      // Declared as View, so this lookup casts to nothing narrower and passes for any element with
      // the ID.
      id = R.id.cardViewCategoryClick;
      View cardViewCategoryClick = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCategoryClick == null) {
        break missingId;
      }

      id = R.id.cardViewDemandVsSales;
      MaterialCardView cardViewDemandVsSales = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDemandVsSales == null) {
        break missingId;
      }

      id = R.id.cardViewJourneyPlanDeviation;
      MaterialCardView cardViewJourneyPlanDeviation = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJourneyPlanDeviation == null) {
        break missingId;
      }

      id = R.id.cardViewNDReport;
      MaterialCardView cardViewNDReport = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNDReport == null) {
        break missingId;
      }

      id = R.id.cardViewOutlets;
      MaterialCardView cardViewOutlets = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOutlets == null) {
        break missingId;
      }

      id = R.id.cardViewProductivity;
      MaterialCardView cardViewProductivity = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProductivity == null) {
        break missingId;
      }

      id = R.id.cardViewUserSummary;
      MaterialCardView cardViewUserSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUserSummary == null) {
        break missingId;
      }

      id = R.id.cardViewVisitSummary;
      MaterialCardView cardViewVisitSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardViewVisitSummary == null) {
        break missingId;
      }

      // The PieChart cast happens here; an element with this ID of another class throws
      // ClassCastException from this line.
      id = R.id.categoryPieChart;
      PieChart categoryPieChart = ViewBindings.findChildViewById(rootView, id);
      if (categoryPieChart == null) {
        break missingId;
      }

      id = R.id.categoryPieChartTxt;
      LinearLayout categoryPieChartTxt = ViewBindings.findChildViewById(rootView, id);
      if (categoryPieChartTxt == null) {
        break missingId;
      }

      // Cast to VeilRecyclerFrameView rather than RecyclerView; the layout element with this ID
      // must be of that class.
      id = R.id.categoryRV;
      VeilRecyclerFrameView categoryRV = ViewBindings.findChildViewById(rootView, id);
      if (categoryRV == null) {
        break missingId;
      }

      id = R.id.countLPC;
      TextView countLPC = ViewBindings.findChildViewById(rootView, id);
      if (countLPC == null) {
        break missingId;
      }

      id = R.id.countNd;
      TextView countNd = ViewBindings.findChildViewById(rootView, id);
      if (countNd == null) {
        break missingId;
      }

      id = R.id.countOrder;
      TextView countOrder = ViewBindings.findChildViewById(rootView, id);
      if (countOrder == null) {
        break missingId;
      }

      id = R.id.countOutletTotal;
      TextView countOutletTotal = ViewBindings.findChildViewById(rootView, id);
      if (countOutletTotal == null) {
        break missingId;
      }

      id = R.id.countSrAbsent;
      TextView countSrAbsent = ViewBindings.findChildViewById(rootView, id);
      if (countSrAbsent == null) {
        break missingId;
      }

      id = R.id.countSrActive;
      TextView countSrActive = ViewBindings.findChildViewById(rootView, id);
      if (countSrActive == null) {
        break missingId;
      }

      id = R.id.countSrInactive;
      TextView countSrInactive = ViewBindings.findChildViewById(rootView, id);
      if (countSrInactive == null) {
        break missingId;
      }

      id = R.id.countSrLeave;
      TextView countSrLeave = ViewBindings.findChildViewById(rootView, id);
      if (countSrLeave == null) {
        break missingId;
      }

      id = R.id.countSrPresent;
      TextView countSrPresent = ViewBindings.findChildViewById(rootView, id);
      if (countSrPresent == null) {
        break missingId;
      }

      id = R.id.countSrTotal;
      TextView countSrTotal = ViewBindings.findChildViewById(rootView, id);
      if (countSrTotal == null) {
        break missingId;
      }

      id = R.id.countVisit;
      TextView countVisit = ViewBindings.findChildViewById(rootView, id);
      if (countVisit == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delivery3;
      TextView delivery3 = ViewBindings.findChildViewById(rootView, id);
      if (delivery3 == null) {
        break missingId;
      }

      id = R.id.demandVsSalesRecyclerView;
      RecyclerView demandVsSalesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (demandVsSalesRecyclerView == null) {
        break missingId;
      }

      id = R.id.deviationLMTD;
      TextView deviationLMTD = ViewBindings.findChildViewById(rootView, id);
      if (deviationLMTD == null) {
        break missingId;
      }

      id = R.id.deviationMTD;
      TextView deviationMTD = ViewBindings.findChildViewById(rootView, id);
      if (deviationMTD == null) {
        break missingId;
      }

      // The MaterialButton cast happens here; replacing the button with another widget in the
      // layout fails at this line.
      id = R.id.deviationPercentage;
      MaterialButton deviationPercentage = ViewBindings.findChildViewById(rootView, id);
      if (deviationPercentage == null) {
        break missingId;
      }

      id = R.id.firstLinearLayout;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.headerDayName;
      TextView headerDayName = ViewBindings.findChildViewById(rootView, id);
      if (headerDayName == null) {
        break missingId;
      }

      id = R.id.headerDayRange;
      TextView headerDayRange = ViewBindings.findChildViewById(rootView, id);
      if (headerDayRange == null) {
        break missingId;
      }

      id = R.id.headerLastWeek;
      TextView headerLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (headerLastWeek == null) {
        break missingId;
      }

      id = R.id.headerLastWeekDateRange;
      TextView headerLastWeekDateRange = ViewBindings.findChildViewById(rootView, id);
      if (headerLastWeekDateRange == null) {
        break missingId;
      }

      id = R.id.headerTwoWeeksAgo;
      TextView headerTwoWeeksAgo = ViewBindings.findChildViewById(rootView, id);
      if (headerTwoWeeksAgo == null) {
        break missingId;
      }

      id = R.id.headerTwoWeeksAgoDateRange;
      TextView headerTwoWeeksAgoDateRange = ViewBindings.findChildViewById(rootView, id);
      if (headerTwoWeeksAgoDateRange == null) {
        break missingId;
      }

      id = R.id.holderNd;
      LinearLayout holderNd = ViewBindings.findChildViewById(rootView, id);
      if (holderNd == null) {
        break missingId;
      }

      // The included layout's root is found by the ID given on the include and typed only as View,
      // so this method checks only its presence; its contents are handled by the next call.
      id = R.id.includePmReport;
      View includePmReport = ViewBindings.findChildViewById(rootView, id);
      if (includePmReport == null) {
        break missingId;
      }
      // Checking of the included layout's own views is left to LayoutPmReportBinding.bind;
      // whatever that call does on failure happens before any of the remaining lookups below.
      LayoutPmReportBinding binds = LayoutPmReportBinding.bind(includePmReport);

      id = R.id.leftDeviation;
      LinearLayout leftDeviation = ViewBindings.findChildViewById(rootView, id);
      if (leftDeviation == null) {
        break missingId;
      }

      // Cast to CardView, not MaterialCardView; a MaterialCardView element would still pass, since
      // it extends CardView.
      id = R.id.linearGraphView;
      CardView linearGraphView = ViewBindings.findChildViewById(rootView, id);
      if (linearGraphView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingDemandVsSales;
      CircularProgressIndicator loadingDemandVsSales = ViewBindings.findChildViewById(rootView, id);
      if (loadingDemandVsSales == null) {
        break missingId;
      }

      id = R.id.loadingDispatch;
      CircularProgressIndicator loadingDispatch = ViewBindings.findChildViewById(rootView, id);
      if (loadingDispatch == null) {
        break missingId;
      }

      id = R.id.loadingNDReport;
      CircularProgressIndicator loadingNDReport = ViewBindings.findChildViewById(rootView, id);
      if (loadingNDReport == null) {
        break missingId;
      }

      id = R.id.loadingOutlet;
      CircularProgressIndicator loadingOutlet = ViewBindings.findChildViewById(rootView, id);
      if (loadingOutlet == null) {
        break missingId;
      }

      id = R.id.loadingOutletCategoryDispatch;
      CircularProgressIndicator loadingOutletCategoryDispatch = ViewBindings.findChildViewById(rootView, id);
      if (loadingOutletCategoryDispatch == null) {
        break missingId;
      }

      // mainLayout is looked up like any other child; its ConstraintLayout class is required, but
      // its position within the tree is not checked.
      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.ndReportHeader;
      LinearLayout ndReportHeader = ViewBindings.findChildViewById(rootView, id);
      if (ndReportHeader == null) {
        break missingId;
      }

      id = R.id.ndReportRecyclerView;
      RecyclerView ndReportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ndReportRecyclerView == null) {
        break missingId;
      }

      id = R.id.noDataDemandVsSales;
      TextView noDataDemandVsSales = ViewBindings.findChildViewById(rootView, id);
      if (noDataDemandVsSales == null) {
        break missingId;
      }

      id = R.id.noDataDispatch;
      TextView noDataDispatch = ViewBindings.findChildViewById(rootView, id);
      if (noDataDispatch == null) {
        break missingId;
      }

      id = R.id.noDataNDReport;
      TextView noDataNDReport = ViewBindings.findChildViewById(rootView, id);
      if (noDataNDReport == null) {
        break missingId;
      }

      id = R.id.noDataOutlet;
      TextView noDataOutlet = ViewBindings.findChildViewById(rootView, id);
      if (noDataOutlet == null) {
        break missingId;
      }

      id = R.id.noDataOutletCategoryWiseDispatch;
      TextView noDataOutletCategoryWiseDispatch = ViewBindings.findChildViewById(rootView, id);
      if (noDataOutletCategoryWiseDispatch == null) {
        break missingId;
      }

      id = R.id.order1;
      TextView order1 = ViewBindings.findChildViewById(rootView, id);
      if (order1 == null) {
        break missingId;
      }

      id = R.id.order2;
      TextView order2 = ViewBindings.findChildViewById(rootView, id);
      if (order2 == null) {
        break missingId;
      }

      id = R.id.order3;
      TextView order3 = ViewBindings.findChildViewById(rootView, id);
      if (order3 == null) {
        break missingId;
      }

      id = R.id.outletCategoryWiseDispatchRecyclerView;
      RecyclerView outletCategoryWiseDispatchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (outletCategoryWiseDispatchRecyclerView == null) {
        break missingId;
      }

      // outletFlexbox and outletFlexboxLayout are distinct IDs, and each element must be a
      // FlexboxLayout.
      id = R.id.outletFlexbox;
      FlexboxLayout outletFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (outletFlexbox == null) {
        break missingId;
      }

      id = R.id.outletFlexboxLayout;
      FlexboxLayout outletFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (outletFlexboxLayout == null) {
        break missingId;
      }

      // Cast to LinearLayout despite the Flexbox in the name; the element with this ID must be a
      // LinearLayout.
      id = R.id.outletFlexboxOutletCategoryDispatch;
      LinearLayout outletFlexboxOutletCategoryDispatch = ViewBindings.findChildViewById(rootView, id);
      if (outletFlexboxOutletCategoryDispatch == null) {
        break missingId;
      }

      id = R.id.outletFlexboxUserWiseDispatch;
      FlexboxLayout outletFlexboxUserWiseDispatch = ViewBindings.findChildViewById(rootView, id);
      if (outletFlexboxUserWiseDispatch == null) {
        break missingId;
      }

      id = R.id.outletRecyclerView;
      RecyclerView outletRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (outletRecyclerView == null) {
        break missingId;
      }

      id = R.id.perShopMemo;
      TextView perShopMemo = ViewBindings.findChildViewById(rootView, id);
      if (perShopMemo == null) {
        break missingId;
      }

      id = R.id.perShopVisit;
      TextView perShopVisit = ViewBindings.findChildViewById(rootView, id);
      if (perShopVisit == null) {
        break missingId;
      }

      id = R.id.perStrikeRate;
      TextView perStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (perStrikeRate == null) {
        break missingId;
      }

      id = R.id.perVisited;
      TextView perVisited = ViewBindings.findChildViewById(rootView, id);
      if (perVisited == null) {
        break missingId;
      }

      // From here through progressCategory each lookup casts to the exact indicator class declared
      // on its line, linear or circular.
      id = R.id.progDeliveryOrder;
      LinearProgressIndicator progDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (progDeliveryOrder == null) {
        break missingId;
      }

      id = R.id.progOutletTotal;
      LinearProgressIndicator progOutletTotal = ViewBindings.findChildViewById(rootView, id);
      if (progOutletTotal == null) {
        break missingId;
      }

      id = R.id.progShopMemo;
      CircularProgressIndicator progShopMemo = ViewBindings.findChildViewById(rootView, id);
      if (progShopMemo == null) {
        break missingId;
      }

      id = R.id.progShopVisit;
      CircularProgressIndicator progShopVisit = ViewBindings.findChildViewById(rootView, id);
      if (progShopVisit == null) {
        break missingId;
      }

      id = R.id.progSrAbsent;
      LinearProgressIndicator progSrAbsent = ViewBindings.findChildViewById(rootView, id);
      if (progSrAbsent == null) {
        break missingId;
      }

      id = R.id.progSrActive;
      LinearProgressIndicator progSrActive = ViewBindings.findChildViewById(rootView, id);
      if (progSrActive == null) {
        break missingId;
      }

      id = R.id.progSrInactive;
      LinearProgressIndicator progSrInactive = ViewBindings.findChildViewById(rootView, id);
      if (progSrInactive == null) {
        break missingId;
      }

      id = R.id.progSrLeave;
      LinearProgressIndicator progSrLeave = ViewBindings.findChildViewById(rootView, id);
      if (progSrLeave == null) {
        break missingId;
      }

      id = R.id.progSrPresent;
      LinearProgressIndicator progSrPresent = ViewBindings.findChildViewById(rootView, id);
      if (progSrPresent == null) {
        break missingId;
      }

      id = R.id.progSrTotal;
      LinearProgressIndicator progSrTotal = ViewBindings.findChildViewById(rootView, id);
      if (progSrTotal == null) {
        break missingId;
      }

      id = R.id.progStrikeRate;
      CircularProgressIndicator progStrikeRate = ViewBindings.findChildViewById(rootView, id);
      if (progStrikeRate == null) {
        break missingId;
      }

      id = R.id.progTargetOrderDateRange;
      LinearProgressIndicator progTargetOrderDateRange = ViewBindings.findChildViewById(rootView, id);
      if (progTargetOrderDateRange == null) {
        break missingId;
      }

      id = R.id.progTargetOrderMTD;
      LinearProgressIndicator progTargetOrderMTD = ViewBindings.findChildViewById(rootView, id);
      if (progTargetOrderMTD == null) {
        break missingId;
      }

      id = R.id.progVisited;
      CircularProgressIndicator progVisited = ViewBindings.findChildViewById(rootView, id);
      if (progVisited == null) {
        break missingId;
      }

      id = R.id.progressCategory;
      CircularProgressIndicator progressCategory = ViewBindings.findChildViewById(rootView, id);
      if (progressCategory == null) {
        break missingId;
      }

      id = R.id.rightDeviation;
      LinearLayout rightDeviation = ViewBindings.findChildViewById(rootView, id);
      if (rightDeviation == null) {
        break missingId;
      }

      // Cast to android.widget.ScrollView; only that class or its subclasses pass.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // searchBar is checked before searchLayout; if both are absent, only searchBar is reported.
      id = R.id.searchBar;
      TextInputEditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.secondLinearLayout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      // Plain View lookups: only presence is checked, not the element class.
      id = R.id.sectionActive;
      View sectionActive = ViewBindings.findChildViewById(rootView, id);
      if (sectionActive == null) {
        break missingId;
      }

      id = R.id.sectionDormant;
      View sectionDormant = ViewBindings.findChildViewById(rootView, id);
      if (sectionDormant == null) {
        break missingId;
      }

      id = R.id.sectionNew;
      View sectionNew = ViewBindings.findChildViewById(rootView, id);
      if (sectionNew == null) {
        break missingId;
      }

      id = R.id.sectionNotVisited;
      View sectionNotVisited = ViewBindings.findChildViewById(rootView, id);
      if (sectionNotVisited == null) {
        break missingId;
      }

      id = R.id.sectionVisited;
      View sectionVisited = ViewBindings.findChildViewById(rootView, id);
      if (sectionVisited == null) {
        break missingId;
      }

      id = R.id.target1;
      TextView target1 = ViewBindings.findChildViewById(rootView, id);
      if (target1 == null) {
        break missingId;
      }

      id = R.id.target2;
      TextView target2 = ViewBindings.findChildViewById(rootView, id);
      if (target2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewProductivity;
      TextView textViewProductivity = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductivity == null) {
        break missingId;
      }

      id = R.id.tg;
      TextView tg = ViewBindings.findChildViewById(rootView, id);
      if (tg == null) {
        break missingId;
      }

      id = R.id.thirdLinearLayout;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.titleDemandVsSales;
      TextView titleDemandVsSales = ViewBindings.findChildViewById(rootView, id);
      if (titleDemandVsSales == null) {
        break missingId;
      }

      id = R.id.titleDeviation;
      TextView titleDeviation = ViewBindings.findChildViewById(rootView, id);
      if (titleDeviation == null) {
        break missingId;
      }

      id = R.id.titleNDReport;
      TextView titleNDReport = ViewBindings.findChildViewById(rootView, id);
      if (titleNDReport == null) {
        break missingId;
      }

      id = R.id.titleOutletCategoryWiseDispatch;
      TextView titleOutletCategoryWiseDispatch = ViewBindings.findChildViewById(rootView, id);
      if (titleOutletCategoryWiseDispatch == null) {
        break missingId;
      }

      id = R.id.titleOutlets;
      TextView titleOutlets = ViewBindings.findChildViewById(rootView, id);
      if (titleOutlets == null) {
        break missingId;
      }

      id = R.id.titleUserWiseDispatch;
      TextView titleUserWiseDispatch = ViewBindings.findChildViewById(rootView, id);
      if (titleUserWiseDispatch == null) {
        break missingId;
      }

      id = R.id.totalOrderAmount;
      TextView totalOrderAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderAmount == null) {
        break missingId;
      }

      id = R.id.totalOrderAmountCG;
      TextView totalOrderAmountCG = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderAmountCG == null) {
        break missingId;
      }

      id = R.id.totalOutlet;
      TextView totalOutlet = ViewBindings.findChildViewById(rootView, id);
      if (totalOutlet == null) {
        break missingId;
      }

      id = R.id.totalTarget;
      TextView totalTarget = ViewBindings.findChildViewById(rootView, id);
      if (totalTarget == null) {
        break missingId;
      }

      id = R.id.totalZone;
      TextView totalZone = ViewBindings.findChildViewById(rootView, id);
      if (totalZone == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.tz;
      TextView tz = ViewBindings.findChildViewById(rootView, id);
      if (tz == null) {
        break missingId;
      }

      // Last child lookup before the root cast; every view above has already passed its null check
      // when the cast runs.
      id = R.id.userWiseDispatchRecyclerView;
      RecyclerView userWiseDispatchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userWiseDispatchRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not searched for, and no null check follows: a root of another class
      // throws ClassCastException here, after every earlier lookup has passed. The return repeats
      // the cast, so rootView and veilLayout end up as the same object.
      VeilLayout veilLayout = (VeilLayout) rootView;

      id = R.id.viewNd;
      View viewNd = ViewBindings.findChildViewById(rootView, id);
      if (viewNd == null) {
        break missingId;
      }

      // Reaching this line means every local is non-null, which is what backs the @NonNull on each
      // field. binds fills the includePmReport slot, and the root appears twice, first as rootView
      // and near the end as veilLayout.
      return new FragmentMTDBinding((VeilLayout) rootView, btnCloseDemandVsSales,
          btnCloseDemandVsSalesIcon, btnCloseNDReport, btnCloseNDReportIcon, btnCloseNDReportText,
          cardOutletCategoryWiseDispatch, cardUserWiseDispatch, cardViewCategory,
          cardViewCategoryClick, cardViewDemandVsSales, cardViewJourneyPlanDeviation,
          cardViewNDReport, cardViewOutlets, cardViewProductivity, cardViewUserSummary,
          cardViewVisitSummary, categoryPieChart, categoryPieChartTxt, categoryRV, countLPC,
          countNd, countOrder, countOutletTotal, countSrAbsent, countSrActive, countSrInactive,
          countSrLeave, countSrPresent, countSrTotal, countVisit, date, delivery3,
          demandVsSalesRecyclerView, deviationLMTD, deviationMTD, deviationPercentage,
          firstLinearLayout, headerDayName, headerDayRange, headerLastWeek, headerLastWeekDateRange,
          headerTwoWeeksAgo, headerTwoWeeksAgoDateRange, holderNd, binds, leftDeviation,
          linearGraphView, linearLayout, loadingDemandVsSales, loadingDispatch, loadingNDReport,
          loadingOutlet, loadingOutletCategoryDispatch, mainLayout, ndReportHeader,
          ndReportRecyclerView, noDataDemandVsSales, noDataDispatch, noDataNDReport, noDataOutlet,
          noDataOutletCategoryWiseDispatch, order1, order2, order3,
          outletCategoryWiseDispatchRecyclerView, outletFlexbox, outletFlexboxLayout,
          outletFlexboxOutletCategoryDispatch, outletFlexboxUserWiseDispatch, outletRecyclerView,
          perShopMemo, perShopVisit, perStrikeRate, perVisited, progDeliveryOrder, progOutletTotal,
          progShopMemo, progShopVisit, progSrAbsent, progSrActive, progSrInactive, progSrLeave,
          progSrPresent, progSrTotal, progStrikeRate, progTargetOrderDateRange, progTargetOrderMTD,
          progVisited, progressCategory, rightDeviation, scrollView, searchBar, searchLayout,
          secondLinearLayout, sectionActive, sectionDormant, sectionNew, sectionNotVisited,
          sectionVisited, target1, target2, textView, textView2, textView3, textViewProductivity,
          tg, thirdLinearLayout, titleDemandVsSales, titleDeviation, titleNDReport,
          titleOutletCategoryWiseDispatch, titleOutlets, titleUserWiseDispatch, totalOrderAmount,
          totalOrderAmountCG, totalOutlet, totalTarget, totalZone, txtDate, tz,
          userWiseDispatchRecyclerView, veilLayout, viewNd);
    }
    // Resolves the failed ID to its resource name in the package:type/entry form. For example, if
    // only outletRecyclerView is absent, every lookup up to outletFlexboxUserWiseDispatch passes,
    // id is set to R.id.outletRecyclerView, the lookup returns null, the break lands here, and the
    // name ends in id/outletRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException whose message is the fixed prefix followed by that name,
    // so a caller that wants to handle an absent view must catch NullPointerException, not a
    // layout-specific exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
