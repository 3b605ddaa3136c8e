/*
 * Holds typed references to every id-bearing view of the fragment_add_machine_home layout, so a
 * caller can reach its buttons, search box, machine list, empty-state animation and six searchable
 * spinners without repeated lookups. Callers either let inflate build the view tree from the
 * layout resource or pass an already inflated tree to bind, and both paths end in bind. bind
 * resolves each id and hands the results to the private constructor, failing fast when any
 * required view is absent, so a returned instance never holds a null field. Instances are
 * immutable after construction and keep the tree's ConstraintLayout root for getRoot.
 */
package com.velsator.addmachine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.velsator.addmachine.R;
import com.velsator.core.ui.spinner.SearchableSpinnerWithTitle;

public final class FragmentAddMachineHomeBinding implements ViewBinding {
    /**
     * The public view fields are final and assigned once in the constructor; bind only reaches the
     * constructor after every lookup returned non-null, so none of them is null on a returned
     * instance.
     */
    public final LinearLayout btnBack;
    public final MaterialCardView btnReport;
    public final FrameLayout btnReset;
    public final MaterialButton btnSubmit;
    public final CardView holderSearch;
    public final LinearLayout level1;
    public final LinearLayout level2;
    public final LinearLayout level3;
    public final LottieAnimationView noDataFound;
    /**
     * Kept private and exposed through getRoot; typed as ConstraintLayout because bind casts the
     * inflated root to that class before construction.
     */
    private final ConstraintLayout rootView;
    public final RecyclerView rvMachine;
    public final EditText searchEditText;
    /**
     * The six spinner fields share one type, so swapping two constructor arguments would still
     * compile; bind passes them in id order building, business, level, line, location, section,
     * and the parameter list must keep that same order.
     */
    public final SearchableSpinnerWithTitle spinnerBuilding;
    public final SearchableSpinnerWithTitle spinnerBusiness;
    public final SearchableSpinnerWithTitle spinnerLevel;
    public final SearchableSpinnerWithTitle spinnerLine;
    public final SearchableSpinnerWithTitle spinnerLocation;
    public final SearchableSpinnerWithTitle spinnerSection;
    public final LinearLayout toolbar;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the same root view bind received, which is the view to place on screen for this
        // layout.
        return this.rootView;
    }

    /**
     * Private so that instances come only from bind, which guarantees every argument was found;
     * the parameter order must match the argument order in bind's final call, since the five
     * LinearLayouts and six spinners could be swapped without any compile error.
     */
    private FragmentAddMachineHomeBinding(ConstraintLayout rootView, LinearLayout btnBack, MaterialCardView btnReport, FrameLayout btnReset, MaterialButton btnSubmit, CardView holderSearch, LinearLayout level1, LinearLayout level2, LinearLayout level3, LottieAnimationView noDataFound, RecyclerView rvMachine, EditText searchEditText, SearchableSpinnerWithTitle spinnerBuilding, SearchableSpinnerWithTitle spinnerBusiness, SearchableSpinnerWithTitle spinnerLevel, SearchableSpinnerWithTitle spinnerLine, SearchableSpinnerWithTitle spinnerLocation, SearchableSpinnerWithTitle spinnerSection, LinearLayout toolbar) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnReport = btnReport;
        this.btnReset = btnReset;
        this.btnSubmit = btnSubmit;
        this.holderSearch = holderSearch;
        this.level1 = level1;
        this.level2 = level2;
        this.level3 = level3;
        this.noDataFound = noDataFound;
        this.rvMachine = rvMachine;
        this.searchEditText = searchEditText;
        this.spinnerBuilding = spinnerBuilding;
        this.spinnerBusiness = spinnerBusiness;
        this.spinnerLevel = spinnerLevel;
        this.spinnerLine = spinnerLine;
        this.spinnerLocation = spinnerLocation;
        this.spinnerSection = spinnerSection;
        this.toolbar = toolbar;
    }

    public static FragmentAddMachineHomeBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the tree is not attached anywhere and
        // root layout attributes that need a parent's LayoutParams are not resolved.
        return inflate(inflater, null, false);
    }

    public static FragmentAddMachineHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, because LayoutInflater returns the parent
        // instead of the new view when it attaches; getting the new root back lets bind search
        // from the layout's own top view, and the explicit addView below performs the attach
        // instead.
        View root = inflater.inflate(R.layout.fragment_add_machine_home, parent, false);
        // Attaching requires a non-null parent; the one-argument overload pairs null with false,
        // so it never reaches the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so a layout missing a view still throws even though its
        // root may already be attached to the parent.
        return bind(root);
    }

    public static FragmentAddMachineHomeBinding bind(View rootView) {
        // viewId is set before each lookup so that, when a lookup returns null, it still names the
        // failing id as control drops out of the nested ifs; for example, if btnBack, btnReport
        // and btnReset resolve but btnSubmit does not, the exception names btnSubmit, and the
        // fourteen later lookups never run, so only the first absence is reported.
        int viewId = R.id.btnBack;
        // Each cast assumes the layout declares that id on a view of the listed class; a view of
        // another class under the same id raises ClassCastException rather than the missing-view
        // error.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btnBack);
        if (linearLayout != null) {
            viewId = R.id.btnReport;
            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.btnReport);
            if (materialCardView != null) {
                viewId = R.id.btnReset;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.btnReset);
                if (frameLayout != null) {
                    viewId = R.id.btnSubmit;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnSubmit);
                    if (materialButton != null) {
                        viewId = R.id.holderSearch;
                        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.holderSearch);
                        if (cardView != null) {
                            viewId = R.id.level1;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.level1);
                            if (linearLayout2 != null) {
                                viewId = R.id.level2;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.level2);
                                if (linearLayout3 != null) {
                                    viewId = R.id.level3;
                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.level3);
                                    if (linearLayout4 != null) {
                                        viewId = R.id.noDataFound;
                                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.noDataFound);
                                        if (lottieAnimationView != null) {
                                            viewId = R.id.rvMachine;
                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rvMachine);
                                            if (recyclerView != null) {
                                                viewId = R.id.searchEditText;
                                                EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.searchEditText);
                                                if (editText != null) {
                                                    viewId = R.id.spinnerBuilding;
                                                    SearchableSpinnerWithTitle searchableSpinnerWithTitle = (SearchableSpinnerWithTitle) ViewBindings.findChildViewById(rootView, R.id.spinnerBuilding);
                                                    if (searchableSpinnerWithTitle != null) {
                                                        viewId = R.id.spinnerBusiness;
                                                        SearchableSpinnerWithTitle searchableSpinnerWithTitle2 = (SearchableSpinnerWithTitle) ViewBindings.findChildViewById(rootView, R.id.spinnerBusiness);
                                                        if (searchableSpinnerWithTitle2 != null) {
                                                            viewId = R.id.spinnerLevel;
                                                            SearchableSpinnerWithTitle searchableSpinnerWithTitle3 = (SearchableSpinnerWithTitle) ViewBindings.findChildViewById(rootView, R.id.spinnerLevel);
                                                            if (searchableSpinnerWithTitle3 != null) {
                                                                viewId = R.id.spinnerLine;
                                                                SearchableSpinnerWithTitle searchableSpinnerWithTitle4 = (SearchableSpinnerWithTitle) ViewBindings.findChildViewById(rootView, R.id.spinnerLine);
                                                                if (searchableSpinnerWithTitle4 != null) {
                                                                    viewId = R.id.spinnerLocation;
                                                                    SearchableSpinnerWithTitle searchableSpinnerWithTitle5 = (SearchableSpinnerWithTitle) ViewBindings.findChildViewById(rootView, R.id.spinnerLocation);
                                                                    if (searchableSpinnerWithTitle5 != null) {
                                                                        viewId = R.id.spinnerSection;
                                                                        SearchableSpinnerWithTitle searchableSpinnerWithTitle6 = (SearchableSpinnerWithTitle) ViewBindings.findChildViewById(rootView, R.id.spinnerSection);
                                                                        if (searchableSpinnerWithTitle6 != null) {
                                                                            viewId = R.id.toolbar;
                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                                                            if (linearLayout5 != null) {
                                                                                // Casting the root requires the layout's top element
                                                                                // to be a ConstraintLayout; the arguments follow the
                                                                                // constructor's parameter order exactly.
                                                                                return new FragmentAddMachineHomeBinding((ConstraintLayout) rootView, linearLayout, materialCardView, frameLayout, materialButton, cardView, linearLayout2, linearLayout3, linearLayout4, lottieAnimationView, recyclerView, editText, searchableSpinnerWithTitle, searchableSpinnerWithTitle2, searchableSpinnerWithTitle3, searchableSpinnerWithTitle4, searchableSpinnerWithTitle5, searchableSpinnerWithTitle6, linearLayout5);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name in package:type/entry
        // form, so the message identifies the missing view by its layout id.
        String missingId = rootView.getResources().getResourceName(viewId);
        // A missing view ends in NullPointerException, and callers never receive a partially
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
