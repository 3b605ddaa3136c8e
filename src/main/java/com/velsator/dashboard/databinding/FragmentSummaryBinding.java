/*
 * Gives typed, non-null access to every view of the fragment_summary layout, so callers never look
 * views up by id themselves. inflate builds the view tree without attaching it, optionally adds it
 * to a parent, and hands the root to bind. bind resolves each id in a fixed order inside one
 * labelled block, then either builds the object through the private constructor or throws a
 * NullPointerException naming the first id it could not find. The root must be a VeilLayout. Three
 * included card sections are wrapped in their own CardSummaryListBinding objects instead of being
 * exposed as raw views. Once built, an instance only holds references and keeps no other state.
 */
package com.velsator.dashboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.skydoves.androidveil.VeilLayout;
import com.skydoves.androidveil.VeilRecyclerFrameView;
import com.velsator.dashboard.R;

/**
 * Every public field is final and assigned exactly once in the constructor, so a binding never
 * changes which views it points to. To work with a new view tree, call bind or inflate again and
 * use the new instance; the old one keeps pointing at the old views.
 */
public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It is the same object that bind casts and also
   * stores in veilLayout, so both give back one VeilLayout instance.
   */
  @NonNull
  private final VeilLayout rootView;

  @NonNull
  public final TextView amountDelivery;

  @NonNull
  public final TextView amountDue;

  @NonNull
  public final MaterialCardView boxAmountDue;

  @NonNull
  public final MaterialCardView boxCountSku;

  @NonNull
  public final MaterialCardView boxCountSubCtg;

  @NonNull
  public final MaterialCardView boxLPC;

  @NonNull
  public final MaterialCardView boxNumOfMemo;

  @NonNull
  public final MaterialCardView boxNumOfShop;

  /**
   * The btn-prefixed text entries, such as this one, btnGRV, btnMaps and btnRoutes, are typed as
   * AppCompatTextView rather than as a button class. The view under each id must be an instance of
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView btnAttendance;

  /**
   * Typed as a MaterialCardView despite its prefix, as are btnOrderSummary and btnShare. Click
   * handling goes through the View listener API, and button-specific methods are not available on
   * this field.
   */
  @NonNull
  public final MaterialCardView btnCall;

  @NonNull
  public final AppCompatTextView btnGRV;

  @NonNull
  public final AppCompatTextView btnMaps;

  @NonNull
  public final AppCompatTextView btnNote;

  @NonNull
  public final AppCompatTextView btnOrder;

  @NonNull
  public final MaterialCardView btnOrderSummary;

  @NonNull
  public final AppCompatTextView btnProduct;

  @NonNull
  public final AppCompatTextView btnRoutes;

  @NonNull
  public final MaterialCardView btnShare;

  @NonNull
  public final TextView bucketSize;

  @NonNull
  public final MaterialCardView cardAttendanceReport;

  @NonNull
  public final MaterialCardView cardOutletCategoryWiseDispatch;

  @NonNull
  public final MaterialCardView cardViewCategory;

  /**
   * Held only as a plain View, so the field offers just the View API. Any widget-specific call
   * needs a cast that this class does not check.
   */
  @NonNull
  public final View cardViewCategoryClick;

  @NonNull
  public final MaterialCardView cardViewJourneyPlanDeviation;

  @NonNull
  public final MaterialCardView cardViewNDReport;

  @NonNull
  public final MaterialCardView cardViewProductivity;

  /**
   * A PieChart from the charting library imported above. The binding only locates it; all chart
   * data and styling are left to the caller.
   */
  @NonNull
  public final PieChart categoryPieChart;

  @NonNull
  public final LinearLayout categoryPieChartTxt;

  /**
   * Unlike visitRV and the other lists, this is a VeilRecyclerFrameView rather than a
   * RecyclerView. It cannot be passed where a RecyclerView is expected.
   */
  @NonNull
  public final VeilRecyclerFrameView categoryRV;

  @NonNull
  public final TextView collectionAmt;

  @NonNull
  public final TextView countSku;

  @NonNull
  public final TextView countSubCtg;

  @NonNull
  public final LinearLayout countSubCtgBox;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dayForceLeave;

  @NonNull
  public final TextView dayIOM;

  @NonNull
  public final TextView dayLeave;

  @NonNull
  public final TextView dayPresent;

  @NonNull
  public final TextView delivery3;

  @NonNull
  public final TextView deviationLMTD;

  @NonNull
  public final TextView deviationMTD;

  /**
   * The only field typed as MaterialButton, so callers get that class's methods directly without
   * casting.
   */
  @NonNull
  public final MaterialButton deviationPercentage;

  @NonNull
  public final LinearLayout firstLinearLayout;

  /**
   * Not a view but a nested binding, built from the view found under R.id.focusedItem. Its root
   * and child views are reached through that binding's own members.
   */
  @NonNull
  public final CardSummaryListBinding focusedItem;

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
  public final MaterialCardView holderNd;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final LinearLayout leftDeviation;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The loading indicators and progShopMemo, progShopVisit and progressCategory are circular,
   * while the prog day and target bars are linear. Both classes extend BaseProgressIndicator, so
   * code shared between them should take that base type.
   */
  @NonNull
  public final CircularProgressIndicator loadingNDReport;

  @NonNull
  public final CircularProgressIndicator loadingOutletCategoryDispatch;

  @NonNull
  public final TextView lpc;

  @NonNull
  public final TextView ndCount;

  @NonNull
  public final LinearLayout ndReportHeader;

  /**
   * A plain RecyclerView. The binding attaches no adapter, so whatever fills it happens outside
   * this class.
   */
  @NonNull
  public final RecyclerView ndReportRecyclerView;

  @NonNull
  public final TextView noDataNDReport;

  @NonNull
  public final TextView noDataOutletCategoryWiseDispatch;

  /**
   * Same type as focusedItem but built over a different include. Each nested binding searches only
   * under its own root, so the same child field names refer to different views in each.
   */
  @NonNull
  public final CardSummaryListBinding nonFocusedItem;

  @NonNull
  public final MaterialCardView notOrderBox;

  @NonNull
  public final TextView notOrderCnt;

  @NonNull
  public final MaterialCardView noteCard;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final TextView numOfMemo;

  @NonNull
  public final TextView numOfShop;

  @NonNull
  public final TextView order1;

  @NonNull
  public final TextView order2;

  @NonNull
  public final TextView order3;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final RecyclerView outletCategoryWiseDispatchRecyclerView;

  @NonNull
  public final LinearLayout outletFlexboxOutletCategoryDispatch;

  @NonNull
  public final TextView perShopMemo;

  @NonNull
  public final TextView perShopVisit;

  /**
   * Each attendance bar is a separate required lookup in bind. Removing one from the layout makes
   * bind throw even if no caller ever reads it.
   */
  @NonNull
  public final LinearProgressIndicator progAbsentDay;

  @NonNull
  public final LinearProgressIndicator progDeliveryOrder;

  @NonNull
  public final LinearProgressIndicator progIOMDay;

  @NonNull
  public final LinearProgressIndicator progLeaveDay;

  @NonNull
  public final LinearProgressIndicator progPresentDay;

  @NonNull
  public final CircularProgressIndicator progShopMemo;

  @NonNull
  public final CircularProgressIndicator progShopVisit;

  @NonNull
  public final LinearProgressIndicator progTargetOrderDateRange;

  @NonNull
  public final LinearProgressIndicator progTargetOrderMTD;

  @NonNull
  public final CircularProgressIndicator progressCategory;

  @NonNull
  public final RecyclerView recyclerViewDaySummary;

  @NonNull
  public final RecyclerView recyclerViewNoteSummary;

  @NonNull
  public final LinearLayout rightDeviation;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final MaterialCardView shopVisitedBox;

  @NonNull
  public final TextView shopVisitedCnt;

  @NonNull
  public final TextView strikeRate;

  @NonNull
  public final TextView target1;

  @NonNull
  public final TextView target2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewProductivity;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final TextView timeAvgStart;

  @NonNull
  public final TextView timeFirstOrder;

  @NonNull
  public final TextView timeLastOrder;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView titleDeviation;

  @NonNull
  public final TextView titleNDReport;

  @NonNull
  public final TextView titleOutletCategoryWiseDispatch;

  /**
   * Third CardSummaryListBinding, after focusedItem and nonFocusedItem. A change to the layout
   * behind that binding class affects all three sections at once.
   */
  @NonNull
  public final CardSummaryListBinding topFiveItem;

  @NonNull
  public final TextView totalOrderAmountCG;

  @NonNull
  public final TextView txtDesignation;

  @NonNull
  public final AppCompatTextView txtEmpPhone;

  @NonNull
  public final TextView txtForceLeave;

  @NonNull
  public final TextView txtIOMDay;

  @NonNull
  public final TextView txtLeaveDay;

  @NonNull
  public final TextView txtNamePlusId;

  @NonNull
  public final TextView txtPresentDay;

  /**
   * Always the same object as rootView, because bind assigns it by casting the root rather than by
   * looking up a child.
   */
  @NonNull
  public final VeilLayout veilLayout;

  @NonNull
  public final PieChart visitPieChart;

  @NonNull
  public final RecyclerView visitRV;

  /**
   * Like cardViewCategoryClick, this exposes only the View API. It is the last id bind checks
   * before it constructs the object.
   */
  @NonNull
  public final View visitSummaryCardClick;

  /**
   * Private, so the only way to get an instance is through bind or inflate. Parameters follow the
   * field order and must line up one by one with the argument list at the end of bind. Many share
   * the TextView type, so two swapped arguments would still compile and silently point fields at
   * the wrong views.
   */
  private FragmentSummaryBinding(@NonNull VeilLayout rootView, @NonNull TextView amountDelivery,
      @NonNull TextView amountDue, @NonNull MaterialCardView boxAmountDue,
      @NonNull MaterialCardView boxCountSku, @NonNull MaterialCardView boxCountSubCtg,
      @NonNull MaterialCardView boxLPC, @NonNull MaterialCardView boxNumOfMemo,
      @NonNull MaterialCardView boxNumOfShop, @NonNull AppCompatTextView btnAttendance,
      @NonNull MaterialCardView btnCall, @NonNull AppCompatTextView btnGRV,
      @NonNull AppCompatTextView btnMaps, @NonNull AppCompatTextView btnNote,
      @NonNull AppCompatTextView btnOrder, @NonNull MaterialCardView btnOrderSummary,
      @NonNull AppCompatTextView btnProduct, @NonNull AppCompatTextView btnRoutes,
      @NonNull MaterialCardView btnShare, @NonNull TextView bucketSize,
      @NonNull MaterialCardView cardAttendanceReport,
      @NonNull MaterialCardView cardOutletCategoryWiseDispatch,
      @NonNull MaterialCardView cardViewCategory, @NonNull View cardViewCategoryClick,
      @NonNull MaterialCardView cardViewJourneyPlanDeviation,
      @NonNull MaterialCardView cardViewNDReport, @NonNull MaterialCardView cardViewProductivity,
      @NonNull PieChart categoryPieChart, @NonNull LinearLayout categoryPieChartTxt,
      @NonNull VeilRecyclerFrameView categoryRV, @NonNull TextView collectionAmt,
      @NonNull TextView countSku, @NonNull TextView countSubCtg,
      @NonNull LinearLayout countSubCtgBox, @NonNull TextView date,
      @NonNull TextView dayForceLeave, @NonNull TextView dayIOM, @NonNull TextView dayLeave,
      @NonNull TextView dayPresent, @NonNull TextView delivery3, @NonNull TextView deviationLMTD,
      @NonNull TextView deviationMTD, @NonNull MaterialButton deviationPercentage,
      @NonNull LinearLayout firstLinearLayout, @NonNull CardSummaryListBinding focusedItem,
      @NonNull TextView headerDayRange, @NonNull TextView headerLastWeek,
      @NonNull TextView headerLastWeekDateRange, @NonNull TextView headerTwoWeeksAgo,
      @NonNull TextView headerTwoWeeksAgoDateRange, @NonNull MaterialCardView holderNd,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull AppCompatImageView iv3,
      @NonNull LinearLayout leftDeviation, @NonNull LinearLayout linearLayout,
      @NonNull CircularProgressIndicator loadingNDReport,
      @NonNull CircularProgressIndicator loadingOutletCategoryDispatch, @NonNull TextView lpc,
      @NonNull TextView ndCount, @NonNull LinearLayout ndReportHeader,
      @NonNull RecyclerView ndReportRecyclerView, @NonNull TextView noDataNDReport,
      @NonNull TextView noDataOutletCategoryWiseDispatch,
      @NonNull CardSummaryListBinding nonFocusedItem, @NonNull MaterialCardView notOrderBox,
      @NonNull TextView notOrderCnt, @NonNull MaterialCardView noteCard,
      @NonNull TextView noteTitle, @NonNull TextView numOfMemo, @NonNull TextView numOfShop,
      @NonNull TextView order1, @NonNull TextView order2, @NonNull TextView order3,
      @NonNull TextView orderAmount, @NonNull RecyclerView outletCategoryWiseDispatchRecyclerView,
      @NonNull LinearLayout outletFlexboxOutletCategoryDispatch, @NonNull TextView perShopMemo,
      @NonNull TextView perShopVisit, @NonNull LinearProgressIndicator progAbsentDay,
      @NonNull LinearProgressIndicator progDeliveryOrder,
      @NonNull LinearProgressIndicator progIOMDay, @NonNull LinearProgressIndicator progLeaveDay,
      @NonNull LinearProgressIndicator progPresentDay,
      @NonNull CircularProgressIndicator progShopMemo,
      @NonNull CircularProgressIndicator progShopVisit,
      @NonNull LinearProgressIndicator progTargetOrderDateRange,
      @NonNull LinearProgressIndicator progTargetOrderMTD,
      @NonNull CircularProgressIndicator progressCategory,
      @NonNull RecyclerView recyclerViewDaySummary, @NonNull RecyclerView recyclerViewNoteSummary,
      @NonNull LinearLayout rightDeviation, @NonNull LinearLayout secondLinearLayout,
      @NonNull MaterialCardView shopVisitedBox, @NonNull TextView shopVisitedCnt,
      @NonNull TextView strikeRate, @NonNull TextView target1, @NonNull TextView target2,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textViewProductivity, @NonNull LinearLayout thirdLinearLayout,
      @NonNull TextView timeAvgStart, @NonNull TextView timeFirstOrder,
      @NonNull TextView timeLastOrder, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView titleDeviation, @NonNull TextView titleNDReport,
      @NonNull TextView titleOutletCategoryWiseDispatch, @NonNull CardSummaryListBinding topFiveItem,
      @NonNull TextView totalOrderAmountCG, @NonNull TextView txtDesignation,
      @NonNull AppCompatTextView txtEmpPhone, @NonNull TextView txtForceLeave,
      @NonNull TextView txtIOMDay, @NonNull TextView txtLeaveDay, @NonNull TextView txtNamePlusId,
      @NonNull TextView txtPresentDay, @NonNull VeilLayout veilLayout,
      @NonNull PieChart visitPieChart, @NonNull RecyclerView visitRV,
      @NonNull View visitSummaryCardClick) {
    // Plain reference copies with no checks. The non-null guarantee comes entirely from bind, the
    // only caller.
    this.rootView = rootView;
    this.amountDelivery = amountDelivery;
    this.amountDue = amountDue;
    this.boxAmountDue = boxAmountDue;
    this.boxCountSku = boxCountSku;
    this.boxCountSubCtg = boxCountSubCtg;
    this.boxLPC = boxLPC;
    this.boxNumOfMemo = boxNumOfMemo;
    this.boxNumOfShop = boxNumOfShop;
    this.btnAttendance = btnAttendance;
    this.btnCall = btnCall;
    this.btnGRV = btnGRV;
    this.btnMaps = btnMaps;
    this.btnNote = btnNote;
    this.btnOrder = btnOrder;
    this.btnOrderSummary = btnOrderSummary;
    this.btnProduct = btnProduct;
    this.btnRoutes = btnRoutes;
    this.btnShare = btnShare;
    this.bucketSize = bucketSize;
    this.cardAttendanceReport = cardAttendanceReport;
    this.cardOutletCategoryWiseDispatch = cardOutletCategoryWiseDispatch;
    this.cardViewCategory = cardViewCategory;
    this.cardViewCategoryClick = cardViewCategoryClick;
    this.cardViewJourneyPlanDeviation = cardViewJourneyPlanDeviation;
    this.cardViewNDReport = cardViewNDReport;
    this.cardViewProductivity = cardViewProductivity;
    this.categoryPieChart = categoryPieChart;
    this.categoryPieChartTxt = categoryPieChartTxt;
    this.categoryRV = categoryRV;
    this.collectionAmt = collectionAmt;
    this.countSku = countSku;
    this.countSubCtg = countSubCtg;
    this.countSubCtgBox = countSubCtgBox;
    this.date = date;
    this.dayForceLeave = dayForceLeave;
    this.dayIOM = dayIOM;
    this.dayLeave = dayLeave;
    this.dayPresent = dayPresent;
    this.delivery3 = delivery3;
    this.deviationLMTD = deviationLMTD;
    this.deviationMTD = deviationMTD;
    this.deviationPercentage = deviationPercentage;
    this.firstLinearLayout = firstLinearLayout;
    this.focusedItem = focusedItem;
    this.headerDayRange = headerDayRange;
    this.headerLastWeek = headerLastWeek;
    this.headerLastWeekDateRange = headerLastWeekDateRange;
    this.headerTwoWeeksAgo = headerTwoWeeksAgo;
    this.headerTwoWeeksAgoDateRange = headerTwoWeeksAgoDateRange;
    this.holderNd = holderNd;
    this.imageView = imageView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.leftDeviation = leftDeviation;
    this.linearLayout = linearLayout;
    this.loadingNDReport = loadingNDReport;
    this.loadingOutletCategoryDispatch = loadingOutletCategoryDispatch;
    this.lpc = lpc;
    this.ndCount = ndCount;
    this.ndReportHeader = ndReportHeader;
    this.ndReportRecyclerView = ndReportRecyclerView;
    this.noDataNDReport = noDataNDReport;
    this.noDataOutletCategoryWiseDispatch = noDataOutletCategoryWiseDispatch;
    this.nonFocusedItem = nonFocusedItem;
    this.notOrderBox = notOrderBox;
    this.notOrderCnt = notOrderCnt;
    this.noteCard = noteCard;
    this.noteTitle = noteTitle;
    this.numOfMemo = numOfMemo;
    this.numOfShop = numOfShop;
    this.order1 = order1;
    this.order2 = order2;
    this.order3 = order3;
    this.orderAmount = orderAmount;
    this.outletCategoryWiseDispatchRecyclerView = outletCategoryWiseDispatchRecyclerView;
    this.outletFlexboxOutletCategoryDispatch = outletFlexboxOutletCategoryDispatch;
    this.perShopMemo = perShopMemo;
    this.perShopVisit = perShopVisit;
    this.progAbsentDay = progAbsentDay;
    this.progDeliveryOrder = progDeliveryOrder;
    this.progIOMDay = progIOMDay;
    this.progLeaveDay = progLeaveDay;
    this.progPresentDay = progPresentDay;
    this.progShopMemo = progShopMemo;
    this.progShopVisit = progShopVisit;
    this.progTargetOrderDateRange = progTargetOrderDateRange;
    this.progTargetOrderMTD = progTargetOrderMTD;
    this.progressCategory = progressCategory;
    this.recyclerViewDaySummary = recyclerViewDaySummary;
    this.recyclerViewNoteSummary = recyclerViewNoteSummary;
    this.rightDeviation = rightDeviation;
    this.secondLinearLayout = secondLinearLayout;
    this.shopVisitedBox = shopVisitedBox;
    this.shopVisitedCnt = shopVisitedCnt;
    this.strikeRate = strikeRate;
    this.target1 = target1;
    this.target2 = target2;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textViewProductivity = textViewProductivity;
    this.thirdLinearLayout = thirdLinearLayout;
    this.timeAvgStart = timeAvgStart;
    this.timeFirstOrder = timeFirstOrder;
    this.timeLastOrder = timeLastOrder;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.titleDeviation = titleDeviation;
    this.titleNDReport = titleNDReport;
    this.titleOutletCategoryWiseDispatch = titleOutletCategoryWiseDispatch;
    this.topFiveItem = topFiveItem;
    this.totalOrderAmountCG = totalOrderAmountCG;
    this.txtDesignation = txtDesignation;
    this.txtEmpPhone = txtEmpPhone;
    this.txtForceLeave = txtForceLeave;
    this.txtIOMDay = txtIOMDay;
    this.txtLeaveDay = txtLeaveDay;
    this.txtNamePlusId = txtNamePlusId;
    this.txtPresentDay = txtPresentDay;
    this.veilLayout = veilLayout;
    this.visitPieChart = visitPieChart;
    this.visitRV = visitRV;
    // Adding a view takes a new field, a parameter, an assignment, a lookup in bind and an
    // argument in the final call. The parameter and argument positions must stay matched.
    this.visitSummaryCardClick = visitSummaryCardClick;
  }

  /**
   * Narrows the ViewBinding return type from View to VeilLayout, so callers can use VeilLayout
   * methods on the root without a cast. It returns the exact object bind received.
   */
  @Override
  @NonNull
  public VeilLayout getRoot() {
    // Returns the same reference as the public veilLayout field.
    return rootView;
  }

  /**
   * Convenience form with no parent. LayoutInflater does not generate layout parameters for the
   * layout's root against any container here, so the returned root carries none until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false is required: the three-argument form would call addView on the null parent if
    // attachToParent were true.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given but attachToParent is false, the parent only supplies layout parameters
   * for the inflated root and nothing is added to it. Precondition: if attachToParent is true,
   * parent must be non-null, or the addView call below runs on null.
   */
  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for attachment. With
    // attachment, LayoutInflater returns the parent instead of the new root, so bind would receive
    // the wrong view to cast. Attaching by hand afterwards keeps root pointing at the layout's own
    // top view.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    if (attachToParent) {
      // The view is added before binding. If bind then throws, the parent already holds the view
      // tree, with no binding object returned.
      parent.addView(root);
    }
    // bind behaves the same whether or not root was attached, because it searches only beneath
    // root and casts root itself.
    return bind(root);
  }

  /**
   * Accepts any view, but it succeeds only for a VeilLayout whose subtree contains every required
   * id. It is also the entry point for a tree inflated elsewhere, such as a view already created
   * by a fragment. Lookups run in a fixed, mostly alphabetical order and stop at the first miss.
   */
  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and overwritten before every lookup. After a break it
    // still holds the id that failed, which the error path reads. Java's definite-assignment rule
    // is met because the first assignment comes before any break.
    int id;
    // A labelled block, not a loop. Each break missingId jumps straight to the error lines after
    // the block, skipping all later lookups and the constructor. Reaching the return statement
    // means every required view was found.
    missingId: {
      id = R.id.amountDelivery;
      // findChildViewById is generic, so the declared type of the local variable decides the cast.
      // If the layout puts an unrelated class under this id, the assignment throws
      // ClassCastException instead of taking the null path.
      TextView amountDelivery = ViewBindings.findChildViewById(rootView, id);
      // Null means no view beneath rootView carries this id, for example when a layout variant
      // leaves it out. That is treated as fatal rather than stored as a null field.
      if (amountDelivery == null) {
        break missingId;
      }

      // Worked example of the ordering: if both amountDue and bucketSize are missing, this break
      // fires first, so the message names only amountDue.
      id = R.id.amountDue;
      TextView amountDue = ViewBindings.findChildViewById(rootView, id);
      if (amountDue == null) {
        break missingId;
      }

      id = R.id.boxAmountDue;
      MaterialCardView boxAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (boxAmountDue == null) {
        break missingId;
      }

      id = R.id.boxCountSku;
      MaterialCardView boxCountSku = ViewBindings.findChildViewById(rootView, id);
      if (boxCountSku == null) {
        break missingId;
      }

      id = R.id.boxCountSubCtg;
      MaterialCardView boxCountSubCtg = ViewBindings.findChildViewById(rootView, id);
      if (boxCountSubCtg == null) {
        break missingId;
      }

      id = R.id.boxLPC;
      MaterialCardView boxLPC = ViewBindings.findChildViewById(rootView, id);
      if (boxLPC == null) {
        break missingId;
      }

      id = R.id.boxNumOfMemo;
      MaterialCardView boxNumOfMemo = ViewBindings.findChildViewById(rootView, id);
      if (boxNumOfMemo == null) {
        break missingId;
      }

      id = R.id.boxNumOfShop;
      MaterialCardView boxNumOfShop = ViewBindings.findChildViewById(rootView, id);
      if (boxNumOfShop == null) {
        break missingId;
      }

      id = R.id.btnAttendance;
      AppCompatTextView btnAttendance = ViewBindings.findChildViewById(rootView, id);
      if (btnAttendance == null) {
        break missingId;
      }

      id = R.id.btnCall;
      MaterialCardView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnGRV;
      AppCompatTextView btnGRV = ViewBindings.findChildViewById(rootView, id);
      if (btnGRV == null) {
        break missingId;
      }

      id = R.id.btnMaps;
      AppCompatTextView btnMaps = ViewBindings.findChildViewById(rootView, id);
      if (btnMaps == null) {
        break missingId;
      }

      id = R.id.btnNote;
      AppCompatTextView btnNote = ViewBindings.findChildViewById(rootView, id);
      if (btnNote == null) {
        break missingId;
      }

      id = R.id.btnOrder;
      AppCompatTextView btnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnOrder == null) {
        break missingId;
      }

      id = R.id.btnOrderSummary;
      MaterialCardView btnOrderSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderSummary == null) {
        break missingId;
      }

      id = R.id.btnProduct;
      AppCompatTextView btnProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnProduct == null) {
        break missingId;
      }

      id = R.id.btnRoutes;
      AppCompatTextView btnRoutes = ViewBindings.findChildViewById(rootView, id);
      if (btnRoutes == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialCardView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.bucketSize;
      TextView bucketSize = ViewBindings.findChildViewById(rootView, id);
      if (bucketSize == null) {
        break missingId;
      }

      id = R.id.cardAttendanceReport;
      MaterialCardView cardAttendanceReport = ViewBindings.findChildViewById(rootView, id);
      if (cardAttendanceReport == null) {
        break missingId;
      }

      id = R.id.cardOutletCategoryWiseDispatch;
      MaterialCardView cardOutletCategoryWiseDispatch = ViewBindings.findChildViewById(rootView, id);
      if (cardOutletCategoryWiseDispatch == null) {
        break missingId;
      }

      id = R.id.cardViewCategory;
      MaterialCardView cardViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCategory == null) {
        break missingId;
      }

      id = R.id.cardViewCategoryClick;
      // Looked up as a plain View, so any widget class under this id passes. Only a missing view
      // fails here.
      View cardViewCategoryClick = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCategoryClick == null) {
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

      id = R.id.cardViewProductivity;
      MaterialCardView cardViewProductivity = ViewBindings.findChildViewById(rootView, id);
      if (cardViewProductivity == null) {
        break missingId;
      }

      id = R.id.categoryPieChart;
      // The layout must hold a PieChart or a subclass under this id. A different chart class
      // passes the null check but fails the cast on assignment.
      PieChart categoryPieChart = ViewBindings.findChildViewById(rootView, id);
      if (categoryPieChart == null) {
        break missingId;
      }

      id = R.id.categoryPieChartTxt;
      LinearLayout categoryPieChartTxt = ViewBindings.findChildViewById(rootView, id);
      if (categoryPieChartTxt == null) {
        break missingId;
      }

      id = R.id.categoryRV;
      // Requires a VeilRecyclerFrameView or a subclass. A bare RecyclerView placed under
      // categoryRV would fail the cast here.
      VeilRecyclerFrameView categoryRV = ViewBindings.findChildViewById(rootView, id);
      if (categoryRV == null) {
        break missingId;
      }

      id = R.id.collectionAmt;
      TextView collectionAmt = ViewBindings.findChildViewById(rootView, id);
      if (collectionAmt == null) {
        break missingId;
      }

      id = R.id.countSku;
      TextView countSku = ViewBindings.findChildViewById(rootView, id);
      if (countSku == null) {
        break missingId;
      }

      id = R.id.countSubCtg;
      TextView countSubCtg = ViewBindings.findChildViewById(rootView, id);
      if (countSubCtg == null) {
        break missingId;
      }

      id = R.id.countSubCtgBox;
      LinearLayout countSubCtgBox = ViewBindings.findChildViewById(rootView, id);
      if (countSubCtgBox == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dayForceLeave;
      TextView dayForceLeave = ViewBindings.findChildViewById(rootView, id);
      if (dayForceLeave == null) {
        break missingId;
      }

      id = R.id.dayIOM;
      TextView dayIOM = ViewBindings.findChildViewById(rootView, id);
      if (dayIOM == null) {
        break missingId;
      }

      id = R.id.dayLeave;
      TextView dayLeave = ViewBindings.findChildViewById(rootView, id);
      if (dayLeave == null) {
        break missingId;
      }

      id = R.id.dayPresent;
      TextView dayPresent = ViewBindings.findChildViewById(rootView, id);
      if (dayPresent == null) {
        break missingId;
      }

      id = R.id.delivery3;
      TextView delivery3 = ViewBindings.findChildViewById(rootView, id);
      if (delivery3 == null) {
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

      id = R.id.focusedItem;
      // The include is fetched as a plain View first. Its children are not checked here but inside
      // CardSummaryListBinding.bind on the next step.
      View focusedItem = ViewBindings.findChildViewById(rootView, id);
      if (focusedItem == null) {
        break missingId;
      }
      // Runs before any later lookup. A failure inside this nested bind ends the outer one before
      // headerDayRange is ever checked, and the id variable still holds R.id.focusedItem at that
      // moment.
      CardSummaryListBinding binding_focusedItem = CardSummaryListBinding.bind(focusedItem);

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
      MaterialCardView holderNd = ViewBindings.findChildViewById(rootView, id);
      if (holderNd == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.leftDeviation;
      LinearLayout leftDeviation = ViewBindings.findChildViewById(rootView, id);
      if (leftDeviation == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loadingNDReport;
      CircularProgressIndicator loadingNDReport = ViewBindings.findChildViewById(rootView, id);
      if (loadingNDReport == null) {
        break missingId;
      }

      id = R.id.loadingOutletCategoryDispatch;
      CircularProgressIndicator loadingOutletCategoryDispatch = ViewBindings.findChildViewById(rootView, id);
      if (loadingOutletCategoryDispatch == null) {
        break missingId;
      }

      id = R.id.lpc;
      TextView lpc = ViewBindings.findChildViewById(rootView, id);
      if (lpc == null) {
        break missingId;
      }

      id = R.id.ndCount;
      TextView ndCount = ViewBindings.findChildViewById(rootView, id);
      if (ndCount == null) {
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

      id = R.id.noDataNDReport;
      TextView noDataNDReport = ViewBindings.findChildViewById(rootView, id);
      if (noDataNDReport == null) {
        break missingId;
      }

      id = R.id.noDataOutletCategoryWiseDispatch;
      TextView noDataOutletCategoryWiseDispatch = ViewBindings.findChildViewById(rootView, id);
      if (noDataOutletCategoryWiseDispatch == null) {
        break missingId;
      }

      id = R.id.nonFocusedItem;
      // Found by its own id, so the nested binding for this include searches only under this view
      // and never picks up children of focusedItem.
      View nonFocusedItem = ViewBindings.findChildViewById(rootView, id);
      if (nonFocusedItem == null) {
        break missingId;
      }
      // Second nested bind. Its result is passed to the constructor between
      // noDataOutletCategoryWiseDispatch and notOrderBox, matching the parameter order.
      CardSummaryListBinding binding_nonFocusedItem = CardSummaryListBinding.bind(nonFocusedItem);

      id = R.id.notOrderBox;
      MaterialCardView notOrderBox = ViewBindings.findChildViewById(rootView, id);
      if (notOrderBox == null) {
        break missingId;
      }

      id = R.id.notOrderCnt;
      TextView notOrderCnt = ViewBindings.findChildViewById(rootView, id);
      if (notOrderCnt == null) {
        break missingId;
      }

      id = R.id.noteCard;
      MaterialCardView noteCard = ViewBindings.findChildViewById(rootView, id);
      if (noteCard == null) {
        break missingId;
      }

      id = R.id.noteTitle;
      TextView noteTitle = ViewBindings.findChildViewById(rootView, id);
      if (noteTitle == null) {
        break missingId;
      }

      id = R.id.numOfMemo;
      TextView numOfMemo = ViewBindings.findChildViewById(rootView, id);
      if (numOfMemo == null) {
        break missingId;
      }

      id = R.id.numOfShop;
      TextView numOfShop = ViewBindings.findChildViewById(rootView, id);
      if (numOfShop == null) {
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

      id = R.id.orderAmount;
      TextView orderAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderAmount == null) {
        break missingId;
      }

      id = R.id.outletCategoryWiseDispatchRecyclerView;
      RecyclerView outletCategoryWiseDispatchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (outletCategoryWiseDispatchRecyclerView == null) {
        break missingId;
      }

      id = R.id.outletFlexboxOutletCategoryDispatch;
      LinearLayout outletFlexboxOutletCategoryDispatch = ViewBindings.findChildViewById(rootView, id);
      if (outletFlexboxOutletCategoryDispatch == null) {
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

      id = R.id.progAbsentDay;
      LinearProgressIndicator progAbsentDay = ViewBindings.findChildViewById(rootView, id);
      if (progAbsentDay == null) {
        break missingId;
      }

      id = R.id.progDeliveryOrder;
      LinearProgressIndicator progDeliveryOrder = ViewBindings.findChildViewById(rootView, id);
      if (progDeliveryOrder == null) {
        break missingId;
      }

      id = R.id.progIOMDay;
      LinearProgressIndicator progIOMDay = ViewBindings.findChildViewById(rootView, id);
      if (progIOMDay == null) {
        break missingId;
      }

      id = R.id.progLeaveDay;
      LinearProgressIndicator progLeaveDay = ViewBindings.findChildViewById(rootView, id);
      if (progLeaveDay == null) {
        break missingId;
      }

      id = R.id.progPresentDay;
      LinearProgressIndicator progPresentDay = ViewBindings.findChildViewById(rootView, id);
      if (progPresentDay == null) {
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

      id = R.id.progressCategory;
      CircularProgressIndicator progressCategory = ViewBindings.findChildViewById(rootView, id);
      if (progressCategory == null) {
        break missingId;
      }

      id = R.id.recyclerViewDaySummary;
      RecyclerView recyclerViewDaySummary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDaySummary == null) {
        break missingId;
      }

      id = R.id.recyclerViewNoteSummary;
      RecyclerView recyclerViewNoteSummary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNoteSummary == null) {
        break missingId;
      }

      id = R.id.rightDeviation;
      LinearLayout rightDeviation = ViewBindings.findChildViewById(rootView, id);
      if (rightDeviation == null) {
        break missingId;
      }

      id = R.id.secondLinearLayout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.shopVisitedBox;
      MaterialCardView shopVisitedBox = ViewBindings.findChildViewById(rootView, id);
      if (shopVisitedBox == null) {
        break missingId;
      }

      id = R.id.shopVisitedCnt;
      TextView shopVisitedCnt = ViewBindings.findChildViewById(rootView, id);
      if (shopVisitedCnt == null) {
        break missingId;
      }

      id = R.id.strikeRate;
      TextView strikeRate = ViewBindings.findChildViewById(rootView, id);
      if (strikeRate == null) {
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

      // Generic ids such as textView, textView2 and textView3 are still required. Removing any of
      // them from the layout makes bind throw even if no caller reads the field.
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

      id = R.id.thirdLinearLayout;
      LinearLayout thirdLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdLinearLayout == null) {
        break missingId;
      }

      id = R.id.timeAvgStart;
      TextView timeAvgStart = ViewBindings.findChildViewById(rootView, id);
      if (timeAvgStart == null) {
        break missingId;
      }

      id = R.id.timeFirstOrder;
      TextView timeFirstOrder = ViewBindings.findChildViewById(rootView, id);
      if (timeFirstOrder == null) {
        break missingId;
      }

      id = R.id.timeLastOrder;
      TextView timeLastOrder = ViewBindings.findChildViewById(rootView, id);
      if (timeLastOrder == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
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

      id = R.id.topFiveItem;
      // Fetched as a plain View like the other two includes. Only its presence is checked before
      // the nested bind.
      View topFiveItem = ViewBindings.findChildViewById(rootView, id);
      if (topFiveItem == null) {
        break missingId;
      }
      // Third and last nested bind. Its result fills the topFiveItem parameter, placed between
      // titleOutletCategoryWiseDispatch and totalOrderAmountCG in the final call.
      CardSummaryListBinding binding_topFiveItem = CardSummaryListBinding.bind(topFiveItem);

      id = R.id.totalOrderAmountCG;
      TextView totalOrderAmountCG = ViewBindings.findChildViewById(rootView, id);
      if (totalOrderAmountCG == null) {
        break missingId;
      }

      id = R.id.txtDesignation;
      TextView txtDesignation = ViewBindings.findChildViewById(rootView, id);
      if (txtDesignation == null) {
        break missingId;
      }

      // The declared type is AppCompatTextView, unlike the plain TextView lookups around it. The
      // view under this id must be an instance of that class or a subclass.
      id = R.id.txtEmpPhone;
      AppCompatTextView txtEmpPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtEmpPhone == null) {
        break missingId;
      }

      id = R.id.txtForceLeave;
      TextView txtForceLeave = ViewBindings.findChildViewById(rootView, id);
      if (txtForceLeave == null) {
        break missingId;
      }

      id = R.id.txtIOMDay;
      TextView txtIOMDay = ViewBindings.findChildViewById(rootView, id);
      if (txtIOMDay == null) {
        break missingId;
      }

      id = R.id.txtLeaveDay;
      TextView txtLeaveDay = ViewBindings.findChildViewById(rootView, id);
      if (txtLeaveDay == null) {
        break missingId;
      }

      id = R.id.txtNamePlusId;
      TextView txtNamePlusId = ViewBindings.findChildViewById(rootView, id);
      if (txtNamePlusId == null) {
        break missingId;
      }

      id = R.id.txtPresentDay;
      TextView txtPresentDay = ViewBindings.findChildViewById(rootView, id);
      if (txtPresentDay == null) {
        break missingId;
      }

      // The root is not looked up by id but cast directly, so veilLayout and getRoot() are the
      // same object. The cast throws ClassCastException if rootView is not a VeilLayout, but it
      // runs only after every earlier lookup has passed. A wrong root type that also lacks
      // amountDelivery fails with the NullPointerException path instead.
      VeilLayout veilLayout = (VeilLayout) rootView;

      // Lookups resume after the root cast. The cast sits between txtPresentDay and visitPieChart
      // because veilLayout holds that position in the field and parameter order.
      id = R.id.visitPieChart;
      PieChart visitPieChart = ViewBindings.findChildViewById(rootView, id);
      if (visitPieChart == null) {
        break missingId;
      }

      id = R.id.visitRV;
      RecyclerView visitRV = ViewBindings.findChildViewById(rootView, id);
      if (visitRV == null) {
        break missingId;
      }

      // Last required view. Passing this check is what lets the constructor call below run.
      id = R.id.visitSummaryCardClick;
      View visitSummaryCardClick = ViewBindings.findChildViewById(rootView, id);
      if (visitSummaryCardClick == null) {
        break missingId;
      }

      // Arguments are positional and must match the constructor parameters one for one. The three
      // nested bindings are passed here in place of the raw include views found earlier. rootView
      // is cast again rather than reusing veilLayout, though both are the same object.
      return new FragmentSummaryBinding((VeilLayout) rootView, amountDelivery, amountDue,
          boxAmountDue, boxCountSku, boxCountSubCtg, boxLPC, boxNumOfMemo, boxNumOfShop,
          btnAttendance, btnCall, btnGRV, btnMaps, btnNote, btnOrder, btnOrderSummary, btnProduct,
          btnRoutes, btnShare, bucketSize, cardAttendanceReport, cardOutletCategoryWiseDispatch,
          cardViewCategory, cardViewCategoryClick, cardViewJourneyPlanDeviation, cardViewNDReport,
          cardViewProductivity, categoryPieChart, categoryPieChartTxt, categoryRV, collectionAmt,
          countSku, countSubCtg, countSubCtgBox, date, dayForceLeave, dayIOM, dayLeave, dayPresent,
          delivery3, deviationLMTD, deviationMTD, deviationPercentage, firstLinearLayout,
          binding_focusedItem, headerDayRange, headerLastWeek, headerLastWeekDateRange,
          headerTwoWeeksAgo, headerTwoWeeksAgoDateRange, holderNd, imageView, iv1, iv2, iv3,
          leftDeviation, linearLayout, loadingNDReport, loadingOutletCategoryDispatch, lpc, ndCount,
          ndReportHeader, ndReportRecyclerView, noDataNDReport, noDataOutletCategoryWiseDispatch,
          binding_nonFocusedItem, notOrderBox, notOrderCnt, noteCard, noteTitle, numOfMemo,
          numOfShop, order1, order2, order3, orderAmount, outletCategoryWiseDispatchRecyclerView,
          outletFlexboxOutletCategoryDispatch, perShopMemo, perShopVisit, progAbsentDay,
          progDeliveryOrder, progIOMDay, progLeaveDay, progPresentDay, progShopMemo, progShopVisit,
          progTargetOrderDateRange, progTargetOrderMTD, progressCategory, recyclerViewDaySummary,
          recyclerViewNoteSummary, rightDeviation, secondLinearLayout, shopVisitedBox,
          shopVisitedCnt, strikeRate, target1, target2, textView, textView2, textView3,
          textViewProductivity, thirdLinearLayout, timeAvgStart, timeFirstOrder, timeLastOrder,
          title1, title2, title3, titleDeviation, titleNDReport, titleOutletCategoryWiseDispatch,
          binding_topFiveItem, totalOrderAmountCG, txtDesignation, txtEmpPhone, txtForceLeave,
          txtIOMDay, txtLeaveDay, txtNamePlusId, txtPresentDay, veilLayout, visitPieChart, visitRV,
          visitSummaryCardClick);
    }
    // Reached only through a break. getResourceName turns the failing integer id into its full
    // name in the package:type/entry form, so a missing amountDue shows up ending in id/amountDue,
    // which a crash log makes easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a dedicated type, so a catch block cannot tell this
    // failure apart from any other null dereference by type; only the message text identifies it.
    // No binding is returned when this runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
